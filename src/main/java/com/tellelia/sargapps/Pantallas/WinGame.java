/*
 * Win screen laid out like the game-over screen: a background and two image buttons on a
 * screen-sized stage. One button passes nextMap to setPantallaScreen and the other passes 27.
 * Unlike the game-over screen, show requests no interstitial and only routes input to the stage
 * and wires the buttons. render draws each frame, and dispose frees the stage and skin.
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

public class WinGame extends PantallasScreen {

    private Stage stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
    private Skin skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

    private GlobalEntity fabrica;
    private FondoE fondo;

    private final float ancho;
    private final float alto;
    /**
     * The next button passes this value to setPantallaScreen, stored as given to the constructor.
     */
    private int nextMap;

    //botones
    private ImageButton.ImageButtonStyle btn_next;
    private ImageButton.ImageButtonStyle btn_menu;
    private final Button next;
    private final Button menu;


    public WinGame(MyGdxGame game, int nextMap) {
        super(game);
        this.nextMap = nextMap;
        ancho = Gdx.graphics.getWidth();
        alto = Gdx.graphics.getHeight();
        fabrica = new GlobalEntity(game.getManager());
        // The background is 1.2 screens wide and tall from the origin, so it overflows the right
        // and top edges.
        fondo = fabrica.FondoMenu1(0f, 0f, Gdx.graphics.getWidth() * 1.2f, Gdx.graphics.getHeight() * 1.2f, 6);

        TextureAtlas atlas = fabrica.uiAtlas();
        btn_next = new ImageButton.ImageButtonStyle();
        btn_next.imageUp = new TextureRegionDrawable(atlas.findRegion("SYMB_FF"));
        btn_menu = new ImageButton.ImageButtonStyle();
        btn_menu.imageUp = new TextureRegionDrawable(atlas.findRegion("SYMB_MENU"));

        next = new ImageButton(btn_next);
        menu = new ImageButton(btn_menu);

        //posiciones
        next.setSize(ancho / 8, alto / 8);
        // On a 1280 by 720 screen each button is 160 by 90, with next at (800, 270) right of
        // centre and menu at (320, 270) to the left.
        next.setPosition(ancho / 2 + (ancho / 8), (alto / 2) - (alto / 8));
        menu.setSize(ancho / 8, alto / 8);
        menu.setPosition(ancho / 2 - ((ancho / 8) * 2), (alto / 2) - (alto / 8));

        //añadir al stage
        stage.addActor(fondo);
        stage.addActor(next);
        stage.addActor(menu);
    }

    @Override
    public void show() {
        // Makes this stage the only input processor, replacing the previous screen's.
        Gdx.input.setInputProcessor(stage);

        menu.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                game.setPantallaScreen(27);
            }
        });

        next.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // nextMap is read when the button fires, so it is the value the screen was built
                // with.
                game.setPantallaScreen(nextMap);
            }
        });
    }

    @Override
    public void render(float r) {
        Gdx.gl20.glClearColor(50, 205, 148, .5f);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Freeing the stage also frees the batch it created, and the skin is freed alongside it.
        stage.dispose();
        skin.dispose();
    }
}
