package com.tellelia.sargapps.partida;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.NuevoMenu;
import com.tellelia.sargapps.Pantallas.PantallaGameOver;
import com.tellelia.sargapps.Pantallas.misiones.MisionCity0;
import com.tellelia.sargapps.controles.ControlVida;
import com.tellelia.sargapps.entidades.PinchoE;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The hero loses his hearts on the spikes; the game-over screen asks the ad stand-in for an
 * interstitial, its retry button reopens the same mission and its menu button the main menu.
 */
public class MuerteTest {
	private static final String ANUNCIO = "AnuncioIntersticial";
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Jugador.arrancar();
	}

	@Test
	public void losPinchosQuitanLasVidasYElGameOverReintentaOVuelveAlMenu() {
		// The game over of another mission is opened first, so retry can only be right if the
		// death itself passes this mission's code.
		final Screen mision = Juego.enHilo(() -> {
			game.setPantallaScreenGameOver(4, 8);
			game.setPantallaScreen(25);
			return game.getScreen();
		});
		assertTrue(mision instanceof MisionCity0);
		List<PinchoE> pinchos = Juego.campo(mision, "listaPinchos");
		final Vector2 pincho = Juego.enHilo(() -> Jugador.cuerpo(pinchos.get(0), "bodyPlataforma").getPosition().cpy());
		ControlVida vida = Juego.campo(mision, "controlVida");
		Juego.limpiarLog();

		// Onto the spike and back off, again and again, as a careless player would.
		long limite = System.currentTimeMillis() + 20000;
		while (!(Jugador.pantalla() instanceof PantallaGameOver)) {
			assertTrue("still alive with " + vida.getVidas() + " hearts", System.currentTimeMillis() < limite);
			Juego.enHilo(() -> Juego.colocarHeroe(mision, pincho.x, pincho.y));
			Juego.frames(3);
			Juego.enHilo(() -> Juego.colocarHeroe(mision, pincho.x - 4, pincho.y + 1));
			Juego.frames(6);
		}
		assertEquals(0, vida.getVidas());
		assertTrue("interstitial asked at game over", Juego.enLog(ANUNCIO));

		Jugador.tocar(Jugador.pantalla(), "repeat");
		final Screen otraVez = Jugador.esperarPantalla(MisionCity0.class, 2);
		assertNotSame(mision, otraVez);

		// Second death, by falling, then back to the main menu.
		Juego.limpiarLog();
		Juego.enHilo(() -> Juego.colocarHeroe(otraVez, 60, -60));
		PantallaGameOver fin = Jugador.esperarPantalla(PantallaGameOver.class, 2);
		assertTrue(Juego.enLog(ANUNCIO));
		Jugador.tocar(fin, "menu");
		Jugador.esperarPantalla(NuevoMenu.class, 2);
	}
}
