/*
 * Builds a faint on-screen touchpad, placed and sized from the screen dimensions, with a knob
 * drawn from one texture. iniciarTouchPadStyle must run before getTouchpad or dispensar.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

public class ControlTouchPad {


    private Touchpad touchpad;
    private Touchpad.TouchpadStyle style;
    private Skin skin;
    private float posX, posY, anchoX;
    private MuniecoPrincipalE munieco;

    public void iniciarTouchPadStyle() {

        calculosPosicionAnchoAltoPad();


        skin = new Skin();
        skin.add("controles/shadedLight01", new Texture("controles/shadedLight01.png"));

        style = new Touchpad.TouchpadStyle();
        style.knob = skin.getDrawable("controles/shadedLight01");

        // 10 is the dead-zone radius: knob moves within it count as no input.
        touchpad = new Touchpad(10, style);

        touchpad.getColor().a = 0.3f;

        touchpad.setBounds(posX, posY, anchoX, anchoX);


    }

    public Touchpad getTouchpad() {

        return touchpad;
    }

    public void setInstanceMunieco(MuniecoPrincipalE munieco) {

        this.munieco = munieco;

    }

    private void calculosPosicionAnchoAltoPad() {
        float ancho = Gdx.graphics.getWidth();
        float alto = Gdx.graphics.getHeight();




        // For a 1400x720 screen this gives x = 100, y = 120 and a square side of about 466.7.
        posX = ancho / 14;
        posY = alto / 6;
        anchoX = ancho / 3;



    }

    public void dispensar() {

        // The skin holds the knob texture, so disposing the skin frees it too.
        skin.dispose();
        touchpad.clear();


    }
}
