/*
 * Game-over screen that draws a background and two image buttons on a screen-sized stage, and
 * hands a value to the game's setPantallaScreen when a button is picked. The constructor builds
 * and lays out every actor. show routes input to the stage, asks the platform for an interstitial
 * and wires the buttons. render clears and draws each frame, and dispose frees the stage and skin.
 */
package com.tellelia.sargapps.Pantallas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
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
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;

public class PantallaGameOver extends PantallasScreen {

    private Stage stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
    private Skin skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

    private GlobalEntity fabrica;
    private FondoE fondo;

    private final float ancho;
    private final float alto;
    /**
     * The replay button hands this value back to setPantallaScreen unchanged from the constructor.
     */
    private int mapa;

    //botones
    private ImageButton.ImageButtonStyle btn_repeat;
    private ImageButton.ImageButtonStyle btn_menu;
    private final Button repeat;
    private final Button menu;


    public PantallaGameOver(MyGdxGame game, int mapa) {
        super(game);
        this.mapa = mapa;
        fabrica = new GlobalEntity(game.getManager());
        ancho = Gdx.graphics.getWidth();
        alto = Gdx.graphics.getHeight();
        // The background starts at the origin and is 1.2 times the screen in each direction, so it
        // runs past the right and top edges.
        fondo = fabrica.FondoMenu1(0f, 0f, Gdx.graphics.getWidth() * 1.2f, Gdx.graphics.getHeight() * 1.2f, 6);

        TextureAtlas atlas = fabrica.uiAtlas();
        btn_repeat = new ImageButton.ImageButtonStyle();
        btn_repeat.imageUp = new TextureRegionDrawable(atlas.findRegion("SYMB_REPLAY"));
        btn_menu = new ImageButton.ImageButtonStyle();
        btn_menu.imageUp = new TextureRegionDrawable(atlas.findRegion("SYMB_MENU"));

        repeat = new ImageButton(btn_repeat);
        menu = new ImageButton(btn_menu);

        //posiciones
        repeat.setSize(ancho / 8, alto / 8);
        // Each button is an eighth of the screen on each side. On an 800 by 480 screen they are
        // 100 by 60, with replay at (500, 180) and menu at (200, 180), which leaves the 300 to 500
        // gap centred on x 400.
        repeat.setPosition(ancho / 2 + (ancho / 8), (alto / 2) - (alto / 8));
        menu.setSize(ancho / 8, alto / 8);
        menu.setPosition(ancho/2 - ((ancho / 8)*2), (alto/2) - (alto / 8));

        //añadir al stage
        stage.addActor(fondo);
        stage.addActor(repeat);
        stage.addActor(menu);
    }

    @Override
    public void show() {
        // From here on, input goes only to this stage and replaces whatever processor the previous
        // screen set.
        Gdx.input.setInputProcessor(stage);

        // Requests an interstitial from the platform code, through the game's AndroidFunciones,
        // each time the screen is shown.
        game.androidFunciones.showInterstitial();

        repeat.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Reads the mapa kept by this screen at the moment the button fires.
                game.setPantallaScreen(mapa);
            }
        });

        menu.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                game.setPantallaScreen(27);
            }
        });
    }

    @Override
    public void render(float r) {
        Gdx.gl20.glClearColor(0, 0, 0, .2f);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Disposing the stage also frees the batch it created, and the skin loaded in the field
        // initializer is freed with it.
        stage.dispose();
        skin.dispose();
    }
}
