package com.tellelia.sargapps.Pantallas.BaseGame;

/**
 * Interfaz utilizada para comunicar el codigo compartido con el codigo
 * especifico de la plataforma Android. Esto se hace con el objetivo de interactuar
 * con otros recursos nativos del SO que no se incluyen en libGDX. Dichos recursos
 * seran concretados en clases pertenecientes a la plataforma Android, las cuales
 * deberan implementar esta interfaz.
 * */

public interface AndroidFunciones {
    void urlOpen(String Url);
    /**
     * Called by the game-over screen every time it is shown.
     */
    void showInterstitial();
    boolean isInterstitialLoaded();
}
