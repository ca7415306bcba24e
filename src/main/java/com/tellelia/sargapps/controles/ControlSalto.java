/*
 * Shows a faint jump button and applies the jump force to the character when stage2 gets a touch
 * past half the screen width and below half its height. A single salto flag allows one jump, and
 * outside code re-enables it through getSalto. The strength comes from getPowerJump. The
 * constructor adds the actor to the stage and registers the listener itself.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

public class ControlSalto extends Actor {

    private Stage stage2;
    private boolean salto = true;
    private MuniecoPrincipalE munieco;
    private float pantallaWidth,pantallaHeight,powerjump;
    private Texture textura;
    private Rectangle rectangle;
    private Sprite sprite;
    private float xMin,yMax,xMax,yMin;

    public ControlSalto(Stage stage, MuniecoPrincipalE instanciaMunieco,int x,int y) {

        this.stage2 = stage;
        this.munieco = instanciaMunieco;

        this.pantallaWidth = Gdx.graphics.getWidth();
        this.pantallaHeight = Gdx.graphics.getHeight();

        this.textura = new Texture(Gdx.files.internal("controles/btn_salto.png"));
        sprite = new Sprite(textura);
        // The rectangle is a third larger than the texture each way, and act places the sprite a
        // third of the texture in from its corner. For a 90x90 texture, the rectangle is 120x120
        // and the sprite sits at x+30, y+30.
        rectangle = new Rectangle(x,y,
                textura.getWidth() + textura.getWidth()/3,textura.getHeight() + textura.getHeight()/3);

        xMin = rectangle.x;
        yMax = rectangle.y + rectangle.height;

        xMax = rectangle.x + rectangle.width;
        yMin = rectangle.y;

        this.sprite.setSize(textura.getWidth(),textura.getHeight());
        this.sprite.setAlpha(0.3f);
        stage.addActor(this);

        botonSalto();

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {

        sprite.setPosition(rectangle.x + textura.getWidth()/3 ,rectangle.y + textura.getHeight()/3);

    }
    public void botonSalto(){

        stage2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                // The hit test uses the screen halves, not the rectangle, whose bounds are only
                // logged.
                if(x > pantallaWidth/2 && y <  pantallaHeight/2){

                    Gdx.app.log("controlSalto <<<",
                            "#########################################################        "+xMin+
                                    "   "+xMax+"  "+yMin+"  "+yMax+"   "+salto);


                    if( salto == true){


                        salto = false;
                        munieco.setFuerzaSalto(powerjump);


                        if(pointer > 0 && salto==true ){


                            munieco.setFuerzaSalto(powerjump);


                        }

                    }

                }

                // Every touch, in the region or not, leaves salto false, so no jump happens until
                // getSalto(true) is called.
                salto = false;

                return true;
            }

        });
    }

    public void getSalto(boolean salto){
        this.salto = salto;
    }
    public void getPowerJump(float pJ){

        // Until this is called, setFuerzaSalto receives 0.
        this.powerjump = pJ;
    }

    public void dispensar(){
        this.remove();
        textura.dispose();
    }

}
