package com.tellelia.sargapps.Pantallas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.AndroidFunciones;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.controles.ControlFont;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;

import java.util.Locale;

/**
 * En esta Clase se muestran los créditos a los creadores de los música y imagenes de personajes.
 * y si alguien es el creador o porque que mostra algo que no es suyo gente se puede ponerse en contacto con el
 * desarrollador del juego.
 *
 */
public class Creditos2 extends PantallasScreen {

    // La interfaz de Android----------------------
    private AndroidFunciones androidFunciones;

    /**
     * Taken once at construction. The text and button positions depend on it, so a resize does not
     * move them.
     */
    private float ancho,alto;

    //--------------------------------------------------
    private Dinero money;

    private float bordesLaterales,bordesSuperiores;

    //--------------fabrica y fondo de pantalla-------------------------
    private GlobalEntity fabrica;
    private FondoE fondo;

    //-----------Botones aracteristicas y funcion-----------------------------------------
    private ImageButton.ImageButtonStyle btn_siguente;
    private final Button botonSiguente;

    //---------------stage fitviewport y skin---------------------
private Stage stage;
private Skin skin;

    /**
     * Same layout as Creditos. Only the credit text and the destination screen differ.
     */
    public Creditos2(MyGdxGame game, AndroidFunciones androidFunciones) {
        super(game);

        this.androidFunciones = androidFunciones;

        //--------------------------------------------------
        ancho = Gdx.graphics.getWidth();
        alto = Gdx.graphics.getHeight();

        // Created before stage is assigned. This works only because Dinero reads stage when it
        // draws, which happens after the constructor has finished.
        money = new Dinero();
        // Dejar espacios alededores de los botones
        bordesLaterales = Gdx.graphics.getWidth() / 16;
        bordesSuperiores = Gdx.graphics.getWidth() / 12;

        //-------------Conrsturccion y inicializacion de fabrica ------------
        fabrica = new GlobalEntity(game.getManager());
        // The background is 20% larger than the screen and anchored at 0,0, so the extra part
        // falls outside on the right and the top.
        fondo = fabrica.FondoMenu1(0,0, Gdx.graphics.getWidth() * 1.2f, Gdx.graphics.getHeight() * 1.2f, 1);
        TextureAtlas atlas = fabrica.uiAtlas();

        //------------boton siguente -------------
        btn_siguente = new ImageButton.ImageButtonStyle();
        btn_siguente.imageUp = new TextureRegionDrawable(atlas.findRegion("SYMB_ RIGHTARROW"));
        botonSiguente = new ImageButton(btn_siguente);
        // poner boton transparente
        botonSiguente.setColor(255, 255, 255, 0.4f);

        //----------stage fitviewport skin-------------------
        stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) );
        skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

        //--------------añadir todo al stage----------
        stage.addActor(fondo);
        stage.addActor(money);
        stage.addActor(botonSiguente);

        //---------------poner en posicion el boton siguente-----------
        botonSiguente.setSize(ancho / 10f, alto / 10f);
        // The y offset is just alto/14 because (alto - alto) is zero. The x offset is ancho*7/8,
        // e.g. 1120 on a 1280-wide screen.
        botonSiguente.setPosition(ancho - ancho/8, ( alto - alto ) + (alto / 14f));

    }

    @Override
    public void show() {
        // Sends touches to this stage while it is shown. Every call to show() stacks another
        // listener on the button.
        Gdx.input.setInputProcessor(stage);

        // añadir un recibidor de los eventos
        botonSiguente.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // cambiar pantalla a la siguente
                game.setPantallaScreen(27);
            }
        });



    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        // Act runs before draw so that changes made this frame show in the same frame.
        stage.draw();


    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        skin.dispose();
        money.skin2.dispose();
    }


    /**
     *  Clase que dibuja todos los elementos en el actor
     */

    public class Dinero extends Actor {

        private ControlFont controlFont,fontCreditos;
        private Skin skin2;
        private Locale esLocale;

        public Dinero(){
            // recuperar la letra
            controlFont.getInstance().initialize();
            skin2 = new Skin(Gdx.files.internal("skin/uiskin.json"));
            esLocale = new Locale("es","ES");

        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The title's top sits at 19/20 of the height and its x at ancho - ancho/3.6, about
            // 924 for a width of 1280.
            controlFont.getInstance().getFont(esLocale).draw(stage.getBatch(),
                    "CREDITS ",ancho - ancho / 3.6f,
                    alto - alto / 20);

            //------fuente para creditos ------
            fontCreditos.getInstance().getFont(esLocale).draw(stage.getBatch(),
                    "Este juego ha sido desarrollado por Alex Ejemplo.\n" +
                    "La mayoria de los recursos como texturas" + "\n" +
                      "sonidos han sido descargados de internet.\n"+
                      "Si tus recrusos han aparecido en este juego y no estas \n" +
                       "nombrado en los créditos porfavor ponte en contacto\n" +
                     "conmigo para solucionarlo.\nmail: contacto@juegos.example"

                    ,0,alto- (alto / 4));
        }

        @Override
        public void act(float deltaTime) {

        }

    }

}
