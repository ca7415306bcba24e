package com.tellelia.sargapps;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * La flecha de Creditos abre la segunda pagina y la flecha de esta vuelve al menu principal.
 */
public class CreditosTest {
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	@Test
	public void laFlechaPasaACreditos2YSuFlechaVuelveAlMenu() {
		Juego.pantalla(3);
		Juego.tocar(Juego.<Actor>campo(game.getScreen(), "botonSiguente"));
		assertEquals("Creditos2", game.getScreen().getClass().getSimpleName());
		Juego.tocar(Juego.<Actor>campo(game.getScreen(), "botonSiguente"));
		assertEquals("NuevoMenu", game.getScreen().getClass().getSimpleName());
	}
}
