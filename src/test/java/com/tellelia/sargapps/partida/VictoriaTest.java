package com.tellelia.sargapps.partida;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.Pantallas.MenuMundosVerde;
import com.tellelia.sargapps.Pantallas.WinGame;
import com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos.MisionDesert0;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrio0;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrioBoss;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerde1;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerde2;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerdeBoss;
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * A win (the portal, or a boss killed) saves the run's money and the world's victory
 * count, opens the win screen, whose next button opens the next mission, and the world menu then
 * shows that mission unlocked. A boss win pays the run once.
 */
public class VictoriaTest {
	private static final int AHORRADO = 1000;
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Jugador.arrancar();
	}

	@Test
	public void elPortalGuardaLaPartidaYLaSiguienteMisionQuedaAbierta() {
		Preferences dinero = ahorros();
		Preferences victorias = Juego.preferencias("desertVictorias");
		final Screen mision = Juego.enHilo(() -> {
			game.setPantallaScreen(5);
			return game.getScreen();
		});
		assertTrue(mision instanceof MisionVerde1);
		int partida = Jugador.recogerMoneda(mision);
		final Vector2 portal = Juego.enHilo(() -> Jugador.cuerpo(Juego.campo(mision, "portalWin"), "bodyPlataforma").getPosition().cpy());
		Juego.limpiarLog();
		Juego.enHilo(() -> Juego.colocarHeroe(mision, portal.x, portal.y));

		WinGame win = Jugador.esperarPantalla(WinGame.class, 3);
		assertEquals(AHORRADO + partida, (int) Juego.enHilo(() -> dinero.getInteger("dinero")));
		assertEquals(1, (int) Juego.enHilo(() -> victorias.getInteger("victoriaVerde")));
		assertTrue("interstitial asked on the win", Juego.enLog("AnuncioIntersticial"));
		Jugador.tocar(win, "next");
		Jugador.esperarPantalla(MisionVerde2.class, 2);

		// The green world's menu: the second mission is open now, the third is still locked.
		Juego.pantalla(20);
		MenuMundosVerde menu = (MenuMundosVerde) Jugador.pantalla();
		assertEquals(0f, candado(menu, "mis1").getColor().a, 0f);
		assertEquals(0.6f, candado(menu, "mis2").getColor().a, 0.001f);
		Jugador.tocar(menu, "mis2");
		assertSame(menu, Jugador.pantalla());
		Jugador.tocar(menu, "mis1");
		Jugador.esperarPantalla(MisionVerde2.class, 2);
	}

	@Test
	public void matarAlJefeGanaYPagaLaPartidaUnaSolaVez() {
		jefe(9, MisionVerdeBoss.class, "victoriaVerde", MisionFrio0.class);
		jefe(13, MisionFrioBoss.class, "victoriaFrio", MisionDesert0.class);
	}

	/** The third desert mission is won by gathering its goal of 1500: reaching it exactly wins. */
	@Test
	public void juntarJustoLaMetaDeDineroGanaLaSupervivencia() {
		final Screen mision = Juego.enHilo(() -> {
			game.setPantallaScreen(16);
			return game.getScreen();
		});
		// Three coins of 500, as each coin contact hands its value to the mission.
		for (int i = 0; i < 3; i++) Juego.enHilo(() -> ((BaseJugabilida) mision).sonidoMoneda(3));
		assertEquals(1500, (int) Juego.<Integer>campo(mision, "dinero"));
		Jugador.esperarPantalla(WinGame.class, 3);
	}

	private void jefe(final int codigo, Class<? extends Screen> clase, String clave, Class<? extends Screen> siguiente) {
		Preferences dinero = ahorros();
		// The count starts below the cap, so a second payment would show in it too.
		Preferences victorias = Juego.preferencias("desertVictorias");
		final Screen mision = Juego.enHilo(() -> {
			game.setPantallaScreen(codigo);
			return game.getScreen();
		});
		assertTrue(clase.isInstance(mision));
		Jugador.recogerMoneda(mision);

		// One hit a frame, as the contact handler deals a weapon's hit, until the boss breaks up.
		final EnemiBoss jefe = Juego.campo(mision, "boss");
		Juego.esperar("boss killed", () -> {
			if (!Juego.<Boolean>campo(jefe, "dibujar")) return true;
			jefe.setDanio(100);
			return false;
		}, 5);

		WinGame win = Jugador.esperarPantalla(WinGame.class, 6);
		int partida = Juego.campo(mision, "dinero");
		assertTrue(partida > 0);
		assertEquals(clase.getSimpleName(), AHORRADO + partida, (int) Juego.enHilo(() -> dinero.getInteger("dinero")));
		assertEquals(clase.getSimpleName(), 1, (int) Juego.enHilo(() -> victorias.getInteger(clave)));
		Jugador.tocar(win, "next");
		Jugador.esperarPantalla(siguiente, 2);
	}

	private static Preferences ahorros() {
		final Preferences p = Juego.preferencias("totaldedinero");
		Juego.enHilo(() -> {
			p.putInteger("dinero", AHORRADO);
			p.flush();
		});
		return p;
	}

	/** The lock the menu draws over a mission's thumbnail. */
	private static Sprite candado(Screen menu, String boton) {
		Actor miniatura = Juego.campo(menu, boton);
		Stage stage = Juego.campo(menu, "stage");
		for (Actor a : stage.getActors()) {
			if (!(a instanceof MenuMundosVerde.Candado)) continue;
			Sprite s = Juego.campo(a, "sprite");
			if (s.getX() > miniatura.getX() && s.getX() < miniatura.getX() + miniatura.getWidth()
					&& s.getY() > miniatura.getY() && s.getY() < miniatura.getY() + miniatura.getHeight()) return s;
		}
		fail("no lock over " + boton);
		return null;
	}
}
