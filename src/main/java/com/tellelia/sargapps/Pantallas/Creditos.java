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
public class Creditos extends PantallasScreen {

    // La interfaz de Android----------------------
    private AndroidFunciones androidFunciones;

    /**
     * Screen size is read once in the constructor, and every later position, including the text
     * drawn by Dinero, uses these values, so a later resize does not move anything.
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
     * Builds the whole stage here, but the button's listener is only attached in show().
     */
    public Creditos(MyGdxGame game, AndroidFunciones androidFunciones) {
        super(game);

        this.androidFunciones = androidFunciones;

        //--------------------------------------------------
        ancho = Gdx.graphics.getWidth();
        alto = Gdx.graphics.getHeight();

        // Dinero is an inner class: it reads ancho, alto and stage from this screen when it draws,
        // so those must be set before the first render.
        money = new Dinero();
        // Dejar espacios alededores de los botones
        bordesLaterales = Gdx.graphics.getWidth() / 16;
        bordesSuperiores = Gdx.graphics.getWidth() / 12;

        //-------------Conrsturccion y inicializacion de fabrica ------------
        fabrica = new GlobalEntity(game.getManager());
        // The background is 1.2 times the screen size from the origin, e.g. 1536x864 on a 1280x720
        // screen, so it runs past the right and top edges.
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
        // (alto - alto) is 0, so the button sits alto/14 above the bottom and 7/8 of the way
        // across. On 1280x720 it is at 1120, about 51, with size 128x72.
        botonSiguente.setPosition(ancho - ancho/8, ( alto - alto ) + (alto / 14f));

    }

    /**
     * Each call adds one more listener to the same button. Input goes to this stage only after the
     * screen is shown.
     */
    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);

        // añadir un recibidor de los eventos
        botonSiguente.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // cambiar pantalla a la siguente
                game.setPantallaScreen(28);
            }
        });



    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Stage.act() with no argument uses the frame delta, capped at 1/30 s.
        stage.act();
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
            // Stage.draw passes the stage's own batch, so stage.getBatch() is the same batch as
            // the parameter. The title's x is ancho - ancho/3.6, about 924 on a 1280-wide screen,
            // and its y is alto*19/20, which is 684 on a 720-high screen.
            controlFont.getInstance().getFont(esLocale).draw(stage.getBatch(),
                    "CREDITS ",ancho - ancho / 3.6f,
                    alto - alto / 20);

            //------fuente para creditos ------
            fontCreditos.getInstance().getFont(esLocale).draw(stage.getBatch(),
                    "www.freepik.com Diseñado por pixelmaker \n" +
                            "www.zapsplat.com   (Sound) \nwww.gamedeveloperstudio.com \n" +
                            "craftpix.net/ \n" +
                            "www.gameart2d.com \n" +
                            "artist-studio.example \n" +
                            "pixabay.com \n" +
                            "freesound.org/people/SoundUserA/sounds/179005 \n" +
                            "freesound.org/people/SoundUserB/sounds/107342 \n" +
                            "freesound.org/people/SoundUserC/sounds/156904 \n" +
                            "opengameart.org/content/sci-fi-platform-tiles \n" +
                            "ctatz.com \n" +
                            "www.kenney.nl \n"

                    ,0,alto- (alto / 4));
        }

        /**
         * Left empty, so nothing in this actor changes over time.
         */
        @Override
        public void act(float deltaTime) {

        }

    }

}
