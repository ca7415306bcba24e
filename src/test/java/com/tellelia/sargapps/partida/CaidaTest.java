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
import static org.junit.Assert.assertSame;

/**
 * Falling out of each of these seven missions opens a game over whose retry reopens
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

	/**
	 * The second cold mission's fall line depends on the stretch: between x 103 and 132 the hero
	 * may drop to -14; the -9.5 line holds only from x 175 on.
	 */
	@Test
	public void enLaMisionFria1LaLineaDeCaidaSigueElTramo() {
		final Screen mision = Juego.enHilo(() -> {
			game.setPantallaScreen(1);
			return game.getScreen();
		});
		for (int i = 0; i < 20; i++) Juego.enHilo(() -> Juego.colocarHeroe(mision, 110, -10));
		assertSame("at -10 near x 110", mision, Jugador.pantalla());
		Juego.enHilo(() -> Juego.colocarHeroe(mision, 110, -15));
		Jugador.esperarPantalla(PantallaGameOver.class, 2);
		Juego.pantalla(27);
	}
}
