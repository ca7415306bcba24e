package com.tellelia.sargapps.anuncios;

import com.badlogic.gdx.Gdx;

/**
 * STAND-IN for the ad network that serves the interstitial ads of the mobile build. It is not the
 * ad network: it fetches nothing and shows no ad, it only logs each request so that the game can
 * run without one.
 */
public class AnuncioIntersticial {

	// Registra la peticion del anuncio; no se muestra ninguno.
	public void mostrar() {
		Gdx.app.log("AnuncioIntersticial", "anuncio intersticial pedido, no se muestra ninguno");
	}

	// Sin red de anuncios nunca hay un anuncio cargado.
	public boolean estaCargado() {
		return false;
	}
}
