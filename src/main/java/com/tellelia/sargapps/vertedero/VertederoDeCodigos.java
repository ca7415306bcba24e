/*
 * Holds short collision bit values and a mask that is set equal to ARMA_BIT.
 */
package com.tellelia.sargapps.vertedero;

public class VertederoDeCodigos {
    private final short BOT_BIT = 1;
    private final short PERSONAJE_BIT = 2;
    private final short ESCEN_BIT = 4;
    private final short ARMA_BIT = 6;
    private final short GRUPO_BOT = -2;
    private final short MASK_BIT = ARMA_BIT; //Le indicamos con quien va tener colisiones


    public VertederoDeCodigos() {


    }
    public void colisionesBossFINALFRIO(){
    }
}
