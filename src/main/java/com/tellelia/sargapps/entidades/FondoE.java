/*
 * Draws a background as a scene2d actor. Each constructor records a rectangle and either one
 * texture or an array, and sets fondo to select how draw paints them. The array modes draw every
 * texture stretched to the same rectangle in array order, so later textures cover earlier ones.
 * Mode 3 draws the single texture. act and dispensar do nothing.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FondoE extends Actor {
    private Texture[] texturas;
    private Texture texture;
    private float x , y,width,height;
    private int fondo=0;
    private Sprite[] sprites;
    private TextureAtlas textureAtlas;
    private TextureRegion region;
    private Sprite sprite;
    private TextureAtlas.AtlasRegion atlasRegion;

    //-----------------
    public FondoE(float x, float y, float width, float height, Texture[] texturas) {
        this.texturas=texturas;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        fondo=2;
    }

    public FondoE(Texture textura, float x, float y, float width, float height) {
        this.texture=textura;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        fondo=3;
    }

    public FondoE(Texture[] textura, float x, float y, float width, float height) {
        this.texturas=textura;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        fondo=1;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only case 3 uses texture. Every other value, including the default, loops over texturas.
        switch (fondo){
            case 1:
                for (Texture t:texturas) {
                    // Drawing uses the stored x, y, width and height rather than the actor's own
                    // position or size. Calling setPosition on this actor therefore does not move
                    // the background.
                    batch.draw(t,x,y,width,height);
                }
                break;
            case 2:
                for (Texture t:texturas) {
                    batch.draw(t,x,y,width,height);
                }
                break;
            case 3:
                batch.draw(texture,x,y,width,height);
                break;
            default:
                for (Texture t:texturas) {
                    batch.draw(t,x,y,width,height);
                }
                break;
        }
    }



    @Override
    public void act(float delta) {

    }

    public void dispensar() {

    }
}
