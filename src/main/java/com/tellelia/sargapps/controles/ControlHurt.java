/*
 * Shows a damage number that rises and fades, then removes itself. The constructor loads the
 * numbers atlas and picks a sprite and a size from the hurt value. Each draw call renders the
 * sprite and then advances the motion by one step, so the animation follows frames drawn rather
 * than elapsed time. Once the lifetime counter reaches zero, the actor leaves its stage and
 * disposes its atlas.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ControlHurt extends Actor {


    /**
     * tiempoDeVida counts the steps left and starts at 100; yPrincipal2 is the sprite's current y
     * and starts at yPx.
     */
    private  float xPx,yPx,tiempoDeVida,yPrincipal2,alpha;

    private TextureAtlas atlas ;
    private Sprite sprite;

    public ControlHurt(Texture texture,float xPx,float yPx,int hurt){

        this.xPx = xPx;
        this.yPx = yPx;
        tiempoDeVida = 100f;
        yPrincipal2 = yPx;
        // Loses 0.01 per step, so it fades from 1 to 0 over the 100 steps of tiempoDeVida.
        this.alpha = 1;
        // Each instance loads its own atlas and disposes it in movimientoSprite when its lifetime
        // ends.
        atlas = new TextureAtlas(Gdx.files.internal("skin/numbers/numeros.atlas"));

        // Only exact tens from 10 to 100 get their own sprite, growing 48, 50, 55 and then 5 more
        // per step up to 90. Any other value, such as 25, falls back to num10 at 48x48.
        switch (hurt){

            case 10:
                this.sprite = atlas.createSprite("num10");
                sprite.setSize(48,48);
                break;
            case 20:
                sprite = atlas.createSprite("num20");
                sprite.setSize(50,50);
                break;
            case 30:
                sprite = atlas.createSprite("num30");
                sprite.setSize(55,55);
                break;
            case 40:
                sprite = atlas.createSprite("num40");
                sprite.setSize(60,60);
                break;
            case 50:
                sprite = atlas.createSprite("num50");
                sprite.setSize(65,65);
                break;

            case 60:
                sprite = atlas.createSprite("num60");
                sprite.setSize(70,70);
                break;

            case 70:
                sprite = atlas.createSprite("num70");
                sprite.setSize(75,75);
                break;

            case 80:
                sprite = atlas.createSprite("num80");
                sprite.setSize(80,80);
                break;

            case 90:
                sprite = atlas.createSprite("num90");
                sprite.setSize(85,85);
                break;

            case 100:
                sprite = atlas.createSprite("num100");
                sprite.setSize(90,90);
                break;

            default:

                sprite = atlas.createSprite("num10");
                sprite.setSize(48,48);
                break;
        }


    }
    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Drawing comes before the step, so the first frame shows the sprite before
        // movimientoSprite has positioned it.
        sprite.draw(batch);
        movimientoSprite();
    }

    @Override
    public void act(float delta) {


    }
    public void movimientoSprite(){

        // The sprite rises 4 per step while more than 50 steps remain and 3 per step after that,
        // so it climbs 50*4 + 50*3 = 350 above yPx in total.
        if(tiempoDeVida > 0.0f){


            if(tiempoDeVida <= 50f ){
                yPrincipal2 += 3f;

            }else yPrincipal2 += 4f;


            sprite.setPosition(xPx,yPrincipal2);

            alpha-=0.01f;
            sprite.setAlpha(alpha);
            tiempoDeVida-=1;

        }else{

            // This branch is reached on the first call after the counter hits exactly zero, since
            // whole steps of 1 are subtracted from 100.
            remove();
            atlas.dispose();
        }


    }
}
