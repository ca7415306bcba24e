/*
 * Builds a level-selection menu of five thumbnail buttons plus a back button on a scene2d stage,
 * and lays a padlock over each of the four later buttons. The constructor reads a win count from
 * preferences once, places the buttons in a grid sized from the screen, and fades out the locks
 * that the count has reached. show() makes the stage the input processor and attaches listeners
 * that check the same thresholds, so a button whose lock is still visible switches nothing.
 * render() clears to blue and lets the stage act and draw. The inner Candado actors read the outer
 * fields ancho, alto and fabrica.
 */
package com.tellelia.sargapps.Pantallas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;

/**
 * Este menu sirve para el usuario seleccionar el nivel donde va a jugar
 *
 */
public class MenuMundoFrio extends PantallasScreen {



    /**
     * Each Candado constructor assigns this field from the factory's UI atlas; the constructor's
     * local atlas variable shadows it.
     */
    private TextureAtlas atlas;

    //-----------fabrica---------------------------------------------------
    private GlobalEntity fabrica;
    private FondoE fondo;


    //-----------Botones aracteristicas y funcion-----------------------------------------
    private ImageButton.ImageButtonStyle btn_mis0, btn_mis1, btn_mis2, btn_mis3, btn_Boss, btn_atras;

    /**
     * Assigned once in the constructor and used later by show() to attach listeners, so show()
     * relies on construction having finished.
     */
    private final Button mis0, mis1, mis2, mis3, misBoss, btnAtras;

    // Dimenciones pantalla
    private float ancho,alto;

    // Dejar espcios lateral y superior
    private float bordesLaterales, bordesSuperiores;

    //---------------stage fitviewport y skin---------------------
    private Stage stage;
    private Skin skin;

    // Preferencias del juego
    private Preferences pref;

    // Cantidad de mision que se a pasa el usuario
    private int victorias;


    public MenuMundoFrio(MyGdxGame game) {
        super(game);

        fabrica = new GlobalEntity(game.getManager());

        // The background starts at the origin and is 1.2 times the screen in each direction, so it
        // runs past the top and right edges.
        fondo = fabrica.FondoMenu1(0,0, Gdx.graphics.getWidth() * 1.2f, Gdx.graphics.getHeight() * 1.2f, 2);

        //============================ BOTONES CON IMAGES============================
        //imagenes para todos los botentes
        Texture textura = fabrica.miniatura(11);
        // Each region spans its whole texture, from (0,0) to the texture's width and height, so
        // each button shows the full thumbnail; thumbnails 11 to 15 go in order to mis0, mis1,
        // mis2, mis3 and misBoss.
        TextureRegion derecha = new TextureRegion();
        derecha.setTexture(textura);
        derecha.setRegion(0, 0, textura.getWidth(), textura.getHeight());

        Texture textura2 = fabrica.miniatura(12);
        TextureRegion derecha2 = new TextureRegion();
        derecha2.setTexture(textura2);
        derecha2.setRegion(0, 0, textura2.getWidth(), textura2.getHeight());

        Texture textura3 = fabrica.miniatura(13);
        TextureRegion derecha3 = new TextureRegion();
        derecha3.setTexture(textura3);
        derecha3.setRegion(0, 0, textura3.getWidth(), textura3.getHeight());

        Texture textura4 = fabrica.miniatura(14);
        TextureRegion derecha4 = new TextureRegion();
        derecha4.setTexture(textura4);
        derecha4.setRegion(0, 0, textura4.getWidth(), textura4.getHeight());

        Texture textura5 = fabrica.miniatura(15);
        TextureRegion derecha5= new TextureRegion();
        derecha5.setTexture(textura5);
        derecha5.setRegion( 0, 0, textura5.getWidth(), textura5.getHeight());

        //==================BOTON ATRAS==============================
        //imagen
        TextureAtlas atlas = fabrica.uiAtlas();

        //--------asignar botones---------------
        btn_mis0 = new ImageButton.ImageButtonStyle();
        btn_mis0.imageUp = new TextureRegionDrawable(derecha);

        btn_mis1 = new ImageButton.ImageButtonStyle();
        btn_mis1.imageUp = new TextureRegionDrawable(derecha2);

        btn_mis2 = new ImageButton.ImageButtonStyle();
        btn_mis2.imageUp = new TextureRegionDrawable(derecha3);

        btn_mis3 = new ImageButton.ImageButtonStyle();
        btn_mis3.imageUp = new TextureRegionDrawable(derecha4);

        btn_Boss = new ImageButton.ImageButtonStyle();
        btn_Boss.imageUp = new TextureRegionDrawable(derecha5);

        btn_atras = new ImageButton.ImageButtonStyle();
        // This region's pixel height also sets how high the back button sits above the bottom
        // edge.
        TextureRegion atras = atlas.findRegion("SYMB_LEFTARROW");
        btn_atras.imageUp =(new TextureRegionDrawable(atras));

        //--------------------------------

        mis0 = new ImageButton(btn_mis0);
        mis1 = new ImageButton(btn_mis1);
        mis2 = new ImageButton(btn_mis2);
        mis3 = new ImageButton(btn_mis3);
        misBoss = new ImageButton(btn_Boss);

        btnAtras = new ImageButton(btn_atras);

        //============================ BOTONES CON IMAGES============================

        //------------Ancho y alto del Dispositivo---------------------
        ancho = Gdx.graphics.getWidth();
        // These must be set before any Candado is built, because lock size and position are
        // computed from them.
        alto = Gdx.graphics.getHeight();

        // dejara bordes , si  se pongen demaciados cerca del botones de la parte inferior
        // izquierda el usuario no la podra apretar
        bordesLaterales = Gdx.graphics.getWidth() / 16;
        // Both margins come from the width, using integer division: a screen 1600 wide gives 100
        // for the sides and 133 for the top (1600/12 truncated).
        bordesSuperiores = Gdx.graphics.getWidth() / 12;

        // ===========Stage fitViewport y skin
        stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

        //==================PREFERENCIAS====================
        pref = Gdx.app.getPreferences("desertVictorias");
        // cargar preferencia para saver que miciones ha ganado el usuario
        victorias = pref.getInteger("victoriaFrio");

        // probar que funciona
        Gdx.app.log("MENUDESERT ","        victoriassssssssssssssssssssssssssss    "+ victorias );

        //=== agregar a la stage
        stage.addActor(fondo);
        // Added after the background, so the buttons are drawn above it.
        stage.addActor(mis0);
        stage.addActor(mis1);
        stage.addActor(mis2);
        stage.addActor(mis3);
        stage.addActor(misBoss);
        stage.addActor(btnAtras);
        //-------------------------------------

        mis0.setSize(ancho / 4f, alto / 4f);
        mis1.setSize(ancho / 4f, alto / 4f);
        mis2.setSize(ancho / 4f, alto / 4f);
        mis3.setSize(ancho / 4f, alto / 4f);
        misBoss.setSize(ancho / 4f, alto / 4f);

        // tamaño del boton de atras
        btnAtras.setSize(ancho / 4f, alto / 4f);

        // For example, 1600 wide with a 100 margin gives mis2 x = 1600-400-100 = 1100, mis1 x =
        // 600 and mis0 x = 100: a top row of three buttons 400 wide, each column shifted one more
        // margin to the left. The y subtracts a third of the first thumbnail's pixel height
        // (integer division) plus the top margin.
        mis2.setPosition((ancho - ancho / 4f) - bordesLaterales, alto - (derecha.getRegionHeight() / 3) - bordesSuperiores);
        mis1.setPosition((ancho - ancho / 4f * 2) - (bordesLaterales * 2), alto - (derecha.getRegionHeight() / 3) - bordesSuperiores);
        mis0.setPosition((ancho - ancho / 4f * 3) - (bordesLaterales * 3), alto - (derecha.getRegionHeight() / 3) - bordesSuperiores);
        // The second row reuses the mis0 and mis1 columns and drops by another third of the
        // thumbnail height plus another top margin.
        mis3.setPosition((ancho - ancho / 4f * 3) - (bordesLaterales * 3), alto - (derecha.getRegionHeight() / 3) - (derecha.getRegionHeight() / 3) - (bordesSuperiores * 2));
        misBoss.setPosition((ancho - ancho / 4f * 2) - (bordesLaterales * 2), alto - (derecha.getRegionHeight() / 3) - (derecha.getRegionHeight() / 3) - (bordesSuperiores * 2));


        //-------- menu inferior ---------
        btnAtras.setPosition(ancho - ancho / 4f, alto - alto + atras.getRegionHeight());


        //CANDADOS
        Candado m1 = new Candado(mis1.getX() + ancho / 8 - ancho / 40, mis1.getY() + alto / 8 - alto / 40);
        Candado m2 = new Candado(mis2.getX() + ancho / 8 - ancho / 40, mis2.getY() + alto / 8 - alto / 40);
        Candado m3 = new Candado(mis3.getX() + ancho / 8 - ancho / 40, mis3.getY() + alto / 8 - alto / 40);
        Candado mBoss = new Candado(misBoss.getX() + ancho / 8 - ancho / 40, misBoss.getY() + alto / 8 - alto / 40);


        // A win count n clears the locks of the first n later buttons, so 2 clears m1 and m2. Both
        // 4 and any value that reaches default clear all four locks.
        switch (victorias){
            case 0:
                break;
            case 1:
                m1.quitarCandado();
                break;
            case 2:
                m2.quitarCandado();
                m1.quitarCandado();
                break;
            case 3:
                m3.quitarCandado();
                m2.quitarCandado();
                m1.quitarCandado();
                break;
            case 4:
                mBoss.quitarCandado();
                m3.quitarCandado();
                m2.quitarCandado();
                m1.quitarCandado();
                break;
            default:
                mBoss.quitarCandado();
                m3.quitarCandado();
                m2.quitarCandado();
                m1.quitarCandado();
                break;
        }

        // Added after the buttons, so the locks are drawn on top of their thumbnails.
        stage.addActor(m2);
        stage.addActor(m1);
        stage.addActor(m3);
        stage.addActor(mBoss);


    }


    @Override
    public void show() {
        // asignar al estado lo que tiene que detectar
        Gdx.input.setInputProcessor(stage);

        // The thresholds in these listeners match the lock thresholds above. mis0 needs zero wins,
        // which a count read as 0 for a missing key already meets.
        mis0.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if( victorias >= 0 ){
                    game.setPantallaScreen(0);
                }



            }
        });
        mis1.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if( victorias >= 1 ){
                    game.setPantallaScreen(1);
                }

            }
        });
        mis2.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if( victorias >= 2 ){
                    // The third and later buttons pass screen numbers 11, 12 and 13, not the next
                    // values after 1.
                    game.setPantallaScreen(11);
                }


            }
        });

        mis3.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if( victorias >= 3 ){
                    game.setPantallaScreen(12);
                }


            }
        });

        misBoss.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The boss button needs four wins, the same count at which its lock fades.
                if( victorias >= 4 ){
                    game.setPantallaScreen(13);
                }

            }
        });
        // boton para abandonar el menu
        btnAtras.addCaptureListener(new ChangeListener(){
            // Unlike the level buttons, this listener has no win check and always switches to
            // screen 27.
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // cambiar pantalla
                game.setPantallaScreen(27);

            }
        });
    }

    @Override
    public void render(float delta) {
        // Clears to blue before drawing; the background, larger than the screen, covers whatever
        // it overlaps.
        Gdx.gl.glClearColor(0, 0, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act() runs before draw() so actor updates show in the same frame; the stage reads the
        // frame delta itself, so the delta parameter goes unused.
        stage.act();
        stage.draw();

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases only the stage and skin created here; nothing else is disposed in this method.
        stage.dispose();
        skin.dispose();
    }


    /**
     * A lock overlay whose position, size and transparency live on its sprite, not on the actor's
     * own bounds.
     */
    public class Candado extends Actor {

        Sprite sprite;
        public Candado(float x,float y){

            atlas = fabrica.uiAtlas();
            sprite = atlas.createSprite("UI_LOCK");
            sprite.setAlpha(0.6f);

            // The lock is one twentieth of the screen width and one sixteenth of its height.
            sprite.setSize(ancho / 20, alto / 16f);
            sprite.setPosition(x, y);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            sprite.draw(batch);
        }

        public void quitarCandado(){
            // Zero alpha hides the lock but keeps it on the stage, where it is still drawn each
            // frame.
            sprite.setAlpha(0f);
        }

    }



// Fin clase
}
