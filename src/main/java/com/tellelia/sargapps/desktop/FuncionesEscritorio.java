package com.tellelia.sargapps.desktop;

import com.badlogic.gdx.Gdx;
import com.tellelia.sargapps.Pantallas.BaseGame.AndroidFunciones;
import com.tellelia.sargapps.anuncios.AnuncioIntersticial;

/**
 * Funciones de la plataforma de escritorio: los enlaces se abren con libGDX y los anuncios
 * intersticiales se piden a la red de anuncios.
 */
public class FuncionesEscritorio implements AndroidFunciones {
	private final AnuncioIntersticial intersticial = new AnuncioIntersticial();

	@Override
	public void urlOpen(String Url) {
		Gdx.net.openURI(Url);
	}

	@Override
	public void showInterstitial() {
		intersticial.mostrar();
	}

	@Override
	public boolean isInterstitialLoaded() {
		return intersticial.estaCargado();
	}
}
