package com.tellelia.sargapps.partida;

import com.badlogic.gdx.Screen;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.PantallaGameOver;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * Issue 4b: falling out of each of these seven missions opens a game over whose retry reopens
 * that same mission.
 */
public class CaidaTest {
	/** Mission code and the body y its caida() treats as a fall. */
	private static final float[][] MISIONES = {{26, -54}, {16, -54}, {22, -54}, {25, -54}, {23, -54}, {24, -54}, {13, -8}};
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Jugador.arrancar();
	}

	@Test
	public void caerAbreUnGameOverQueReintentaLaMismaMision() {
		for (float[] m : MISIONES) {
			final int codigo = (int) m[0];
			final float linea = m[1];
			// Another mission's game over first, so the stored retry code is not this one.
			final Screen mision = Juego.enHilo(() -> {
				game.setPantallaScreenGameOver(4, 8);
				game.setPantallaScreen(codigo);
				Screen s = game.getScreen();
				MuniecoPrincipalE heroe = Juego.campo(s, "muniecoPrincipalE");
				Juego.colocarHeroe(s, heroe.getBodyX(), linea - 5);
				return s;
			});
			Jugador.tocar(Jugador.esperarPantalla(PantallaGameOver.class, 2), "repeat");
			Screen otraVez = Jugador.pantalla();
			assertEquals("retry after a fall in " + codigo, mision.getClass(), otraVez.getClass());
			assertNotSame(mision, otraVez);
		}
		Juego.pantalla(27);
	}
}
