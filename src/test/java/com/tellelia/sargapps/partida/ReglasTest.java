package com.tellelia.sargapps.partida;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilidadExtend;
import com.tellelia.sargapps.Pantallas.PantallaGameOver;
import com.tellelia.sargapps.controles.ControlVida;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Rules shared by every mission: the world's victory count each win may reach, and the three
 * hearts of ControlVida.
 */
public class ReglasTest {
	/** Victory key of each world, as its menu reads it. */
	private static final String[] CLAVES = {"victoriaVerde", "victoriaFrio", "victoria", "victoriaCity"};
	/** Each world's missions in the order its menu unlocks them: place i needs i victories. */
	private static final int[][] MUNDOS = {{5, 6, 7, 8, 9}, {0, 1, 11, 12, 13}, {14, 15, 16, 17, 22}, {25, 23, 24, 2, 26}};
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Jugador.arrancar();
	}

	/**
	 * Winning the mission at place i raises the count to i + 1, which unlocks the next mission,
	 * and never past it: the boss (place 4) stops at 5, the one before it at 4, and so on.
	 */
	@Test
	public void cadaVictoriaSubeLaCuentaHastaElTopeDeSuMision() {
		Preferences victorias = Juego.preferencias("desertVictorias");
		for (int mundo = 0; mundo < MUNDOS.length; mundo++) {
			for (int lugar = 0; lugar < MUNDOS[mundo].length; lugar++) {
				int codigo = MUNDOS[mundo][lugar];
				int tope = lugar + 1;
				assertEquals("mission " + codigo, tope, ganar(victorias, CLAVES[mundo], codigo, tope - 1));
				assertEquals("mission " + codigo, tope, ganar(victorias, CLAVES[mundo], codigo, tope));
			}
		}
		Juego.pantalla(27);
	}

	private static int ganar(final Preferences victorias, final String clave, final int codigo, final int antes) {
		return Juego.enHilo(() -> {
			victorias.putInteger(clave, antes);
			victorias.flush();
			game.setPantallaScreen(codigo);
			((BaseJugabilidadExtend) game.getScreen()).victoria();
			return victorias.getInteger(clave);
		});
	}

	/** In every mission two hits leave the mission running; the third opens its game over. */
	@Test
	public void tresGolpesAbrenElGameOverDeLaMisionYDosNo() throws Exception {
		for (int[] mundo : MUNDOS) {
			for (final int codigo : mundo) {
				final Screen mision = Juego.enHilo(() -> {
					game.setPantallaScreen(codigo);
					return game.getScreen();
				});
				ControlVida vida = Juego.campo(mision, "controlVida");
				golpe(vida, 2);
				golpe(vida, 1);
				Thread.sleep(500);
				assertSame("two hits in mission " + codigo, mision, Jugador.pantalla());
				golpe(vida, 0);
				PantallaGameOver fin = Jugador.esperarPantalla(PantallaGameOver.class, 2);
				assertEquals(codigo, (int) Juego.<Integer>campo(fin, "mapa"));
			}
		}
		Juego.pantalla(27);
	}

	/** One hit as crearManchasDeSangre hands it to ControlVida. */
	private static void golpe(final ControlVida vida, final int quedan) {
		Juego.enHilo(() -> vida.setDaniado(true));
		Juego.esperar(quedan + " hearts left", () -> vida.getVidas() == quedan, 2);
	}
}
