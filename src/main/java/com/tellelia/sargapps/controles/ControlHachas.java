/*
 * Axe-throw control. It draws a faint button on the control stage, and on a qualifying touch it
 * spawns an axe through GlobalEntity into the game stage, plays the axe sound and passes the axe
 * to BaseContactos. tipo selects between two throws, and direccion, set from outside, selects the
 * side. A flag restored by a delayed stage action allows only one throw per 0.6 seconds. base must
 * be set through getInstanciaColisiones before the first throw.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseContactos;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;

public class ControlHachas extends Actor {
    private BaseContactos base;
    /**
     * Only the sign matters: below zero throws left, and zero or above throws right.
     */
    private float direccion;

    private HachaE hacha;
    /**
     * 0 selects tirarHacha and 1 selects tirarHachasRectas. Any other value throws nothing and
     * plays no sound, but it still starts the wait.
     */
    private int tipo=0;
    private boolean ok =true;

    //guardamos referencias
    private World world;
    private GlobalEntity fabrica;
    private MuniecoPrincipalE munieco;
    private Stage stage;
    private Stage stage2;

    //variable para el sonido
    private MediatorAudio audio;

    private float width;
    private float height;

    //variables sonido
    private Sound sound;

    private Texture textura;
    private Sprite sprite;
    private Rectangle rectangle;
    private float xMin;
    private float yMax;
    private float xMax;
    private float yMin;

    public ControlHachas(World world, GlobalEntity fabrica, MediatorAudio audio, Stage stage, Stage stage2, MuniecoPrincipalE munieco, int tipo, float x, float y) {
        this.world=world;
        this.fabrica=fabrica;
        this.munieco=munieco;
        this.stage=stage;
        this.stage2=stage2;
        this.tipo = tipo;
        this.audio=audio;

        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();

        // The sound is fetched once from MediatorAudio and replayed at full volume on each throw.
        sound = audio.Hacha();

        this.textura = new Texture(Gdx.files.internal("controles/btn_x.png"));
        this.sprite = new Sprite(textura);
        // Sized like the pause button: a third larger than the texture, with act drawing the
        // sprite in its upper-right part.
        this.rectangle = new Rectangle(x, y, textura.getWidth() + (textura.getWidth()/3), textura.getHeight() + (textura.getHeight()/3));
        this.xMin = rectangle.x;
        this.yMax = rectangle.y + rectangle.height;
        this.xMax = rectangle.x + rectangle.width;
        this.yMin = rectangle.y;
        sprite.setSize(textura.getWidth(),textura.getHeight());
        sprite.setAlpha(0.3f);

        botonHacha2();

        stage2.addActor(this);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch);//dibujamos el sprite
    }

    @Override
    public void act(float r) {
        sprite.setPosition(rectangle.x + (textura.getWidth()/3),rectangle.y + (textura.getHeight()/3));
    }

    public void botonHacha2(){
        stage2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The bounds xMin to yMax are only printed here; the throw condition does not test
                // them.
                Gdx.app.log("controlHachas","wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww"+"         "+ xMin + "   "+ xMax+  "  "  +yMin+ "  "+yMax+  "     ........   "+rectangle.height + "       " + rectangle.getHeight());
                // The trigger is the left half of the stage and the part above height/1.6 in stage
                // coordinates. On a 480-high screen that means y above 300, and ok must be true.
                if (x < width / 2 && y > height / 1.6 && ok!=false) {
                    ok = false;
                    switch (tipo) {
                        case 0:{
                            tirarHacha();
                            sound.play(1);
                            break;
                        }
                        case 1:{
                            tirarHachasRectas();
                            sound.play(1);
                            break;
                        }
                    }
                    // vuelve a permitir lanzar tras una breve espera
                    stage2.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            ok = true;
                        }
                    })));
                }
                return true;
            }
        });
    }

    private void tirarHacha(){
        if(direccion<0){
            // Lobbed throw: spawns 0.3 to the side of the body and 1 above it, passing -50 or 50
            // with the sign of the side.
            hacha = fabrica.crearHacha(world, new Vector2(munieco.getBodyX() - .3f, munieco.getBodyY() + 1f), stage, -50,tipo);
        }else {
            hacha = fabrica.crearHacha(world, new Vector2(munieco.getBodyX() + .3f, munieco.getBodyY() + 1f), stage, 50,tipo);
        }
        stage.addActor(hacha);
        // base must already be set through getInstanciaColisiones before this call.
        base.getInstanciaHahcas(hacha);
    }

    private void tirarHachasRectas(){
            if(direccion<0){
                // Straight throw: spawns 1 to the side and 0.4 above, passing -250 or 250.
                hacha = fabrica.crearHacha(world, new Vector2(munieco.getBodyX() - 1f, munieco.getBodyY() + .4f), stage, -250,tipo);
            }else {
                hacha = fabrica.crearHacha(world, new Vector2(munieco.getBodyX() + 1f, munieco.getBodyY() + .4f), stage, 250, tipo);
            }
        stage.addActor(hacha);
        base.getInstanciaHahcas(hacha);
    }

    public void getInstanciaColisiones(BaseContactos base){
        this.base=base;
    }

    /**
     * Called from outside to set the facing used by the next throw.
     */
    public void getDireccionBot(float direccion){
        this.direccion=direccion;
    }

    public void dispensar(){

    }
}
