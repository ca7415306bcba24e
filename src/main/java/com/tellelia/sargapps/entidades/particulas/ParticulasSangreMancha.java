/*
 * Draws a static blood stain: a 52x52 texel corner of the texture stretched to 110x110 pixels at
 * the x, y given to the constructor. act does nothing, and draw uses the stored x, y instead of
 * the actor position, so moving the actor does not move the stain.
 */
package com.tellelia.sargapps.entidades.particulas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

public class ParticulasSangreMancha extends Actor {

    private Texture texture;
    private float y;
    private float x;
    private TextureRegion region;
    private Sprite sprite;
    private MuniecoPrincipalE munieco;
    private boolean daniado;

    public ParticulasSangreMancha(Texture textura,float x, float y){
        this.texture = textura;
        this.y = y;
        this.x = x;

        region = new TextureRegion(textura);
        sprite = new Sprite(region,(int)getX(),(int)getY(),(int)getWidth(),(int)getHeight());

        // The constructor's region is zero-sized because the actor's position and size are still
        // zero there, and this call replaces it.
        sprite.setRegion(0,0,52,52);

        setSize(110,110);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(sprite,x,y,getWidth(),getHeight());
    }

    @Override
    public void act(float delta) {

    }
}
