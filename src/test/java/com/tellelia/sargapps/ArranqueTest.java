package com.tellelia.sargapps;

import com.tellelia.sargapps.Pantallas.NuevoMenu;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The loading screen runs the asset queue to 100 and the main menu is shown.
 */
public class ArranqueTest {

	@Test
	public void laCargaLlegaAlCienYAbreElMenu() throws Exception {
		MyGdxGame game = Juego.arrancar();
		assertEquals(1f, game.getManager().getProgress(), 0f);
		assertTrue(game.getManager().isFinished());
		Juego.frames(5);
		assertTrue(game.getScreen() instanceof NuevoMenu);
	}
}
