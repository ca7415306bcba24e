/*
 * Builds a pause window whose title bar holds a close button and whose body holds a menu button.
 * Clicking close calls btnPausa on the given BotonStop. Clicking menu asks the game to switch to
 * screen 27. Both button images come from named regions of the given atlas.
 */
package com.tellelia.sargapps.user_interface;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.controles.BotonStop;

public class VentanaBase extends Window {

    private BotonStop reanude;
    private MyGdxGame juego;
    private final ImageButton.ImageButtonStyle closeButtonStyle, btn_menu;

    public VentanaBase(String title, Window.WindowStyle skin, TextureAtlas textureAtlas, MyGdxGame juego, BotonStop botonStop) {
        super(title, skin);
        this.reanude = botonStop;
        this.juego = juego;

        closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.imageUp = new TextureRegionDrawable(textureAtlas.findRegion("BTN_RED_CIRCLE_OUT"));
        btn_menu = new ImageButton.ImageButtonStyle();
        btn_menu.imageUp = new TextureRegionDrawable(textureAtlas.findRegion("TEXT_MENU"));
        Button closeButton = new ImageButton(closeButtonStyle);
        Button menuBoton = new ImageButton(btn_menu);
        menuBoton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The field is read when the click happens, not when the listener is created.
                VentanaBase.this.juego.setPantallaScreen(27);
            }
        });

        closeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                reanude.btnPausa();
            }
        });

        this.getTitleTable().add(closeButton).size(52, 52).padRight(10f).padTop(0f);
        // The top padding is an eighth of the window height at construction time, so later
        // resizing does not change it.
        this.add(menuBoton).padTop(getHeight() / 8);
        this.setClip(true);
        // Transform is enabled so scaling or rotating the window also applies to its children.
        this.setTransform(true);
    }
}
