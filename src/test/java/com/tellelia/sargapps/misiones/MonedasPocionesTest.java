package com.tellelia.sargapps.misiones;

import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.controles.ControlVida;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * La regla de valores: cada tipo de moneda suma su valor al dinero del HUD y suena su
 * sonido; una pocion da fuerza de salto o una vida.
 */
public class MonedasPocionesTest {
	private static final String ACCESORIOS = "audio/weapons_audio/accesorios/";
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	@Test
	public void cadaMonedaSumaSuValorAlDineroYSuenaSuSonido() {
		Mando.conAudio();
		Object mision = Mando.mision(game, 8);
		// MisionVerde0: una moneda de cada tipo, sin otra moneda al alcance del heroe.
		coger(mision, 66, 2, 10, "moneda0.mp3");
		coger(mision, 58, 4, 20, "moneda1.mp3");
		coger(mision, 220, 4, 50, "moneda2.mp3");
		coger(mision, 191.4f, -4, 500, "moneda2.mp3");
	}

	@Test
	public void unaPocionDaFuerzaDeSaltoYOtraUnaVida() {
		Mando.conAudio();
		// MisionFrio1: la pocion de tipo 0 en (118.5, -8) sube el salto de 370 a 600.
		final Object frio = Mando.mision(game, 1);
		final Object salto = Juego.campo(frio, "cSalto");
		assertEquals(370f, (Float) Juego.campo(salto, "powerjump"), 0f);
		int marca = Mando.marcaSonidos();
		colocar(frio, 118.5f, -8);
		Juego.esperar("la pocion sube el salto", new Callable<Boolean>() {
			public Boolean call() {
				return (Float) Juego.campo(salto, "powerjump") == 600f;
			}
		}, 3);
		assertTrue(Mando.sonidosDesde(marca).contains(Mando.sonido(game, ACCESORIOS + "pocion0.mp3")));

		// MisionCity1: la pocion de tipo 2 en (96, 12) devuelve el corazon perdido.
		final Object city = Mando.mision(game, 23);
		final ControlVida vida = Juego.campo(city, "controlVida");
		Juego.enHilo(new Runnable() {
			public void run() {
				vida.setDaniado(true);
			}
		});
		vidas(vida, 2);
		colocar(city, 96, 12);
		vidas(vida, 3);
	}

	private static void coger(final Object mision, float x, float y, int valor, String sonido) {
		final ControlVida vida = Juego.campo(mision, "controlVida");
		final int antes = Juego.campo(vida, "dinero");
		int marca = Mando.marcaSonidos();
		// Un frame sobre la moneda y de vuelta al inicio, lejos de otras monedas y enemigos.
		colocar(mision, x, y);
		Juego.frames(1);
		colocar(mision, 52, 3);
		Juego.esperar("la moneda en " + x + " paga", new Callable<Boolean>() {
			public Boolean call() {
				return (Integer) Juego.campo(vida, "dinero") != antes;
			}
		}, 3);
		assertEquals("moneda en " + x, antes + valor, (int) Juego.<Integer>campo(vida, "dinero"));
		assertTrue("sonido " + sonido, Mando.sonidosDesde(marca).contains(Mando.sonido(game, ACCESORIOS + sonido)));
	}

	private static void colocar(final Object mision, final float x, final float y) {
		Juego.enHilo(new Runnable() {
			public void run() {
				Juego.colocarHeroe(mision, x, y);
			}
		});
	}

	private static void vidas(final ControlVida vida, final int n) {
		Juego.esperar(n + " vidas", new Callable<Boolean>() {
			public Boolean call() {
				return vida.getVidas() == n;
			}
		}, 3);
	}
}
