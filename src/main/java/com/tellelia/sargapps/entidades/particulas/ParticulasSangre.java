/*
 * Plays a blood spray effect that follows an enemy, anchored 35 pixels right of and 60 pixels
 * above the enemy's actor position. A hit is reported through getEstadoDanio(true). The next act
 * consumes that flag and restarts the effect only if the previous burst has completed.
 * getInstanciaBotb1 must be called before the first act, because act reads the enemy position
 * every frame.
 */
package com.tellelia.sargapps.entidades.particulas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

public class ParticulasSangre extends Actor {

    private MuniecoPrincipalE munieco;
    private EnemigoBasic1 botb1;
    private ParticleEffect particulas;
    private Vector2 vector;
    private TextureRegion region;
    private Sprite sprite;
    private boolean daniado;

    public ParticulasSangre(ParticleEffect particle){
        this.particulas = particle;
        this.daniado = false;

        vector = new Vector2();
        // The actor has zero size at construction, so this offset is (0, 110).
        vector.set(getWidth() / 2, getHeight() / 2 + 110);
        // This is overwritten on the first act by the enemy-relative position.
        particulas.setPosition(400,400);
        particulas.load(Gdx.files.internal("particulas/ParticulasSangre"), Gdx.files.internal("particulas/"));
        particulas.start();

        Texture texture = new Texture("particulas/particulasSangre.png");

        region = new TextureRegion(texture);
        sprite = new Sprite(region,(int)getX(),(int)getY(),(int)getWidth(),(int)getHeight());

        sprite.setRegion(0,0,256,256);
        texture.dispose();

        setSize(110,110);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        particulas.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);

        if(daniado){
            // The flag is cleared whether or not the reset happens, so a hit reported mid-burst is
            // dropped rather than replayed later.
            daniado = false;
            if(particulas.isComplete()){
                Gdx.app.log("ParticulasSangre","-----------:::::::::::::________::::::::: true");
                particulas.reset();
            }
        }

        localToStageCoordinates(vector);
        // Example: an enemy at (200, 50) puts the effect at (235, 110).
        particulas.setPosition(botb1.getX()+35, botb1.getY()+60);
        particulas.update(deltaTime);
    }

    public void getEstadoDanio(boolean danio){
        this.daniado = danio;
    }
    public void getInstanciaMunieco(MuniecoPrincipalE munieco){
        this.munieco = munieco;
    }
    public void getInstanciaBotb1(EnemigoBasic1 botb1){
        this.botb1 = botb1;
    }

}
