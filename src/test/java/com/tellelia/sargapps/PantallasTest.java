/*
 * Opens every screen code from 0 to 28 through Juego.pantalla and checks that the screen shown has
 * the class named at that index of CLASES, so the array index is the screen code. It then lets 20
 * frames pass and checks that the frame counter has advanced at least that far.
 */
package com.tellelia.sargapps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every screen code that MyGdxGame.pantallas() handles opens and renders frames.
 */
public class PantallasTest {
	private static MyGdxGame game;

	private static final String[] CLASES = {"MisionFrio0", "MisionFrio1", "PantallaJuego3", "Creditos",
			"PantallaGameOver", "MisionVerde1", "MisionVerde2", "MisionVerde3", "MisionVerde0",
			"MisionVerdeBoss", "WinGame", "MisionFrio2", "MisionFrio3", "MisionFrioBoss", "MisionDesert0",
			"MisionDesert1", "MisionDesert2", "MisionDesert3", "MenuMundosDesert", "MenuMundoFrio",
			"MenuMundosVerde", "MenuMundosCity", "MisionDesertBoss", "MisionCity1", "MisionCity2",
			"MisionCity0", "FinalCity", "NuevoMenu", "Creditos2"};

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	@Test
	public void cadaCodigoAbreSuPantallaYPintaFrames() {
		for (int codigo = 0; codigo < CLASES.length; codigo++) {
			Juego.pantalla(codigo);
			// The frame id is read on the game thread just after the screen opens, as a baseline.
			final long frame = Juego.enHilo(new Callable<Long>() {
				public Long call() {
					return Gdx.graphics.getFrameId();
				}
			});
			Screen pantalla = game.getScreen();
			assertEquals("codigo " + codigo, CLASES[codigo], pantalla.getClass().getSimpleName());
			Juego.frames(20);
			assertTrue(Juego.enHilo(new Callable<Long>() {
				public Long call() {
					return Gdx.graphics.getFrameId();
				}
			}) >= frame + 20);
		}
		// Ends on code 27, the main menu, where the other tests start.
		Juego.pantalla(27);
	}
}
