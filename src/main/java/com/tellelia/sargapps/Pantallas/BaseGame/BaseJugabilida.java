/*
 * Gameplay callbacks that the running level's controls and entities invoke on it.
 */
package com.tellelia.sargapps.Pantallas.BaseGame;

public interface BaseJugabilida {

    public void comprobarPulsacionTouch();
    public void crearManchasDeSangre();
    public void posicionCamara();
    public void sonidoPocion(int cantidad);
    public void sonidoMoneda(int cantidad);
    /**
     * BotonStop passes its toggled flag here, so successive presses alternate true and false.
     */
    public void pause(boolean pausa);
    public void botsMatados();

    public void setSalto(boolean salto);
    public void cambiarArmaAsalto();
    public void cambiarArmaRifle();
    public void cambiarArmaEscopeta();
    public void cambiarArmaLlamas();
    public void fuerzaSalto(int fuerza);
    public void isDead(boolean muerto);


}
