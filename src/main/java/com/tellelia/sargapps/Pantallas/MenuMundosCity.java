/*
 * Builds a scene2d menu with five mission thumbnails and a back arrow, locks missions according to
 * a saved win count, and moves to another screen on tap. The constructor does all of the setup
 * once. It loads thumbnails through the GlobalEntity factory, wraps each one in an
 * ImageButtonStyle, and lays the buttons out in two rows from the screen size. It then reads the
 * win count from Preferences and places a Candado padlock over each of the four later missions.
 * show() routes input to the stage and attaches listeners that check the same count, so the
 * padlocks shown and the taps allowed both follow victorias.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;

public class MenuMundosCity extends PantallasScreen{
    /**
     * Factory built from the game's asset manager; it supplies the background, the thumbnails and
     * the UI atlas, and Candado reads it too.
     */
    private GlobalEntity fabrica;
    private FondoE fondo;

    private ImageButtonStyle btn_mis0;
    private ImageButtonStyle btn_mis1;
    private ImageButtonStyle btn_mis2;
    private ImageButtonStyle btn_mis3;
    private ImageButtonStyle btn_Boss;
    /**
     * UI atlas; it is assigned in the constructor and assigned again by every Candado constructor.
     */
    private TextureAtlas atlas;
    private ImageButtonStyle btn_atras;



    private final Button mis0;
    private final Button mis1;
    private final Button mis2;
    private final Button mis3;
    private final Button misBoss;
    private final Button btnAtras;


    /**
     * Screen size in pixels, captured once; every button and padlock size and position below is a
     * fraction of these two values.
     */
    private float ancho;
    private float alto;
    /**
     * Gaps between thumbnails. Both are integer divisions of the int screen width, so any
     * remainder is dropped: a 1920-wide screen gives 120 and 160.
     */
    private float bordesLaterales;
    private float bordesSuperiores;

    private Stage stage;
    private Skin skin;
    private Preferences pref;
    /**
     * Missions won, read once in the constructor; both the padlocks and the tap checks in show()
     * use this stored value.
     */
    private int victorias;



    public MenuMundosCity(MyGdxGame game) {
        super(game);
        fabrica = new GlobalEntity(game.getManager());

        //Carga de fondo
        fondo = fabrica.FondoMenu1(0, 0, Gdx.graphics.getWidth()*1.2f, Gdx.graphics.getHeight()*1.2f, 5);

        //............Boton miniatura Misiones
        Texture textura = fabrica.miniatura(1);
        // The region spans the whole texture, so the button shows the full thumbnail.
        TextureRegion region = new TextureRegion();
        region.setTexture(textura);
        region.setRegion(0, 0, textura.getWidth(), textura.getHeight());

        //............Boton miniatura Misiones 2
        Texture textura2 = fabrica.miniatura(2);
        TextureRegion region2 = new TextureRegion();
        region2.setTexture(textura2);
        region2.setRegion(0, 0, textura2.getWidth(), textura2.getHeight());

        //............Boton miniatura Misiones 3
        Texture textura3 = fabrica.miniatura(3);
        TextureRegion region3 = new TextureRegion();
        region3.setTexture(textura3);
        region3.setRegion(0, 0, textura3.getWidth(), textura3.getHeight());

        //............Boton miniatura Misiones 4
        Texture textura4 = fabrica.miniatura(4);
        TextureRegion region4 = new TextureRegion();
        region4.setTexture(textura4);
        region4.setRegion(0, 0, textura4.getWidth(), textura4.getHeight());

        //............Boton miniatura Misiones 5
        Texture textura5 = fabrica.miniatura(5);
        TextureRegion region5 = new TextureRegion();
        region5.setTexture(textura5);
        region5.setRegion(0, 0, textura5.getWidth(), textura5.getHeight());

        //........Definiendo botones...........
        //........Boton mision 1
        btn_mis0 = new ImageButtonStyle();
        btn_mis0.imageUp = new TextureRegionDrawable(region);

        //........Boton mision 2
        btn_mis1 = new ImageButtonStyle();
        btn_mis1.imageUp = new TextureRegionDrawable(region2);

        //........Boton mision 3
        btn_mis2 = new ImageButtonStyle();
        btn_mis2.imageUp = new TextureRegionDrawable(region3);

        //........Boton mision 4
        btn_mis3 = new ImageButtonStyle();
        btn_mis3.imageUp = new TextureRegionDrawable(region4);
        //........Boton mision 5
        btn_Boss = new ImageButtonStyle();
        btn_Boss.imageUp = new TextureRegionDrawable(region5);

        atlas = fabrica.uiAtlas();

        //Boton volver hacia atras
        btn_atras = new ImageButtonStyle();
        // The region height of SYMB_LEFTARROW is also used further down to lift the back button
        // off the bottom edge.
        TextureRegion atras = atlas.findRegion("SYMB_LEFTARROW");
        btn_atras.imageUp = new TextureRegionDrawable(atras);

        //........Botones con Button como base
        mis0 = new ImageButton(btn_mis0);
        mis1 = new ImageButton(btn_mis1);
        mis2 = new ImageButton(btn_mis2);
        mis3 = new ImageButton(btn_mis3);
        misBoss = new ImageButton(btn_Boss);
        btnAtras = new ImageButton(btn_atras);

        //.........Propiedades del viewport...........
        ancho = Gdx.graphics.getWidth();
        alto = Gdx.graphics.getHeight();
        bordesLaterales = Gdx.graphics.getWidth() / 16;
        bordesSuperiores = Gdx.graphics.getWidth() / 12;
        // The world size equals the starting screen size, so world units match pixels;
        // FillViewport scales to fill the screen while keeping the aspect ratio, cropping if
        // needed.
        stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

        //Cogemos las preferencias guardadas en el movil(Datos: las victorias)
        pref = Gdx.app.getPreferences("desertVictorias");
        victorias = pref.getInteger("victoriaCity");
        Gdx.app.log("MENUDESERT ", "        victoriassssssssssssssssssssssssssss    " + victorias);

        //Agregar al stage todos los objetos.
        stage.addActor(fondo);
        stage.addActor(mis0);
        stage.addActor(mis1);
        stage.addActor(mis2);
        stage.addActor(mis3);
        stage.addActor(misBoss);
        stage.addActor(btnAtras);

        //..........Posiciones y tamaños de botones...........
        mis0.setSize((float) (ancho/4), (float) (alto/4));
        mis1.setSize((float) (ancho/4), (float) (alto/4));
        mis2.setSize((float) (ancho/4), (float) (alto/4));
        mis3.setSize((float) (ancho/4), (float) (alto/4));
        misBoss.setSize((float) (ancho/4), (float) (alto/4));
        btnAtras.setSize((float) (ancho/4), (float) (alto/4));
        // Top row at 1920 wide: mis2 x = 1920-480-120 = 1320, mis1 x = 1920-960-240 = 720, mis0 x
        // = 1920-1440-360 = 120. The row's y subtracts a third of the first thumbnail's pixel
        // height, so the row height depends on that image as well as on the screen.
        mis2.setPosition(ancho - ancho / 4 - bordesLaterales, alto - (textura.getHeight() / 3) - bordesSuperiores);
        mis1.setPosition((ancho - ancho / 4 * 2 - bordesLaterales * 2), alto - (textura.getHeight() / 3) - bordesSuperiores);
        mis0.setPosition(ancho - ancho / 4 * 3 - (bordesLaterales * 3), alto - (textura.getHeight() / 3) - bordesSuperiores);
        // The second row drops by another third of the thumbnail height plus another gap: mis3
        // sits under mis0 and misBoss sits under mis1.
        mis3.setPosition(ancho - ancho / 4 * 3 - (bordesLaterales * 3), alto - (textura.getHeight() / 3) - (textura.getHeight() / 3) - (bordesSuperiores * 2));
        misBoss.setPosition((ancho - ancho / 4 * 2 - (bordesLaterales * 2)), alto - (textura.getHeight() / 3) - (textura.getHeight() / 3) - (bordesSuperiores * 2));
        // Right-most quarter; alto - alto is zero, so y is just the arrow region's pixel height.
        btnAtras.setPosition(ancho - ancho / 4, (alto - alto) + atras.getRegionHeight());

        //Creamos candados para las misiones
        Candado m1 = new Candado(mis1.getX()+ancho/8-ancho/40, mis1.getY()+alto/8-alto/40);
        Candado m2 = new Candado(mis2.getX()+ancho/8-ancho/40, mis2.getY()+alto/8-alto/40);
        Candado m3 = new Candado(mis3.getX()+ancho/8-ancho/40, mis3.getY()+alto/8-alto/40);
        Candado mBoss = new Candado(misBoss.getX()+ancho/8-ancho/40, misBoss.getY()+alto/8-alto/40);
        // Each win clears one more padlock in mission order, so 2 wins clears m1 and m2; counts
        // above 4 reach default and clear all four, the same as 4.
        switch (victorias){
            case 0:
                break;
            case 1:
                m1.quitarCandado();
                break;
            case 2:
                m1.quitarCandado();
                m2.quitarCandado();
                break;
            case 3:
                m1.quitarCandado();
                m2.quitarCandado();
                m3.quitarCandado();
                break;
            case 4:
                m1.quitarCandado();
                m2.quitarCandado();
                m3.quitarCandado();
                mBoss.quitarCandado();
                break;
            default:
                m1.quitarCandado();
                m2.quitarCandado();
                m3.quitarCandado();
                mBoss.quitarCandado();
                break;
        }
        //Agregamos los candados
        stage.addActor(m2);
        stage.addActor(m1);
        stage.addActor(m3);
        stage.addActor(mBoss);
    }

    @Override
    public void render(float delta) {
        // Fixed clear colour every frame before the stage draws over it.
        Gdx.gl20.glClearColor(0.5F, 0.38F, 0.49F, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act() with no argument uses the frame's delta time; draw() then renders every actor
        // through the stage's batch.
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        // Only the stage and skin are released here; the textures and atlas obtained from the
        // factory are not disposed.
        stage.dispose();
        skin.dispose();
    }

    @Override
    public void show() {
        // Without this the buttons would receive no taps.
        Gdx.input.setInputProcessor(stage);


        // A ChangeEvent fires when the button is clicked; each handler passes its screen number to
        // setPantallaScreen only when victorias reaches the mission's index, otherwise the tap
        // does nothing.
        mis0.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Holds for the default of 0, so the first mission is open from the start.
                if(victorias>=0){
                    game.setPantallaScreen(25);
                }
            }
        });
        mis1.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (victorias >= 1) {
                    game.setPantallaScreen(23);
                }
            }
        });
        mis2.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (victorias >= 2) {
                    game.setPantallaScreen(24);
                }
            }
        });
        mis3.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (victorias >= 3) {
                    game.setPantallaScreen(2);
                }
            }
        });
        misBoss.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (victorias >= 4) {
                    game.setPantallaScreen(26);
                }
            }
        });

        // No win check: back always goes to screen 27.
        btnAtras.addCaptureListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setPantallaScreen(27);
            }
        });
    }

    /**
     * Nothing is torn down when the screen hides; resources are freed only in dispose().
     */
    @Override
    public void hide() {

    }



    /**
     * Padlock overlay; as an inner class it reads fabrica, ancho and alto from the enclosing
     * screen. It draws the UI_LOCK sprite at 60% opacity, and quitarCandado hides it by setting
     * alpha to 0 rather than removing the actor. No actor bounds are set, so with scene2d's
     * default zero size it does not catch taps meant for the button beneath.
     */
    public class Candado extends Actor{
        Sprite sprite;
        public Candado(float x, float y) {

            // Writes the outer atlas field again.
            atlas = fabrica.uiAtlas();

            sprite = atlas.createSprite("UI_LOCK");
            sprite.setAlpha(0.6f);
            sprite.setSize(ancho/20, alto/16);
            sprite.setPosition(x, y);
        }

        @Override
        public void draw(Batch batch,float parentAlpha) {
            // Draws with the sprite's own position and alpha; the actor's position and parentAlpha
            // are not applied.
            sprite.draw(batch);
        }
        public void quitarCandado(){
            sprite.setAlpha(0.0f);
        }

    }


}
