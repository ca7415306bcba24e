/*
 * On-screen fire button that loads its own texture and draws it at the given position, at native
 * size and 30% opacity. It adds itself to the passed stage during construction.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class BotonDisparo extends Actor {
    private Texture textura = new Texture(Gdx.files.internal("controles/btn_disparo.png"));
    private Sprite sprite = new Sprite(textura);


    public BotonDisparo(Stage stage2, float x, float y){
        sprite.setPosition(x,y);
        sprite.setSize(textura.getWidth(),textura.getHeight());
        sprite.setAlpha(0.3f);
        stage2.addActor(this);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch);//dibujamos el sprite
    }

    @Override
    public void act(float r) {
        sprite.setPosition(sprite.getX(),sprite.getY());
    }

    /**
     * Detaches the actor from its stage and frees its texture.
     */
    public void dispensar(){
        // After this the actor must not be drawn again, because its texture is gone.
        this.remove();
        textura.dispose();
    }
}
