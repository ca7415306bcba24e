package com.tellelia.sargapps;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * En cada menu de mundo las miniaturas abiertas abren su mision, una cerrada no abre nada y
 * la flecha vuelve al menu principal. Regla: que miniaturas quedan abiertas con 0 a 5 victorias.
 */
public class MenusMundosTest {
	private static MyGdxGame game;

	private static final String[] BOTONES = {"mis0", "mis1", "mis2", "mis3", "misBoss"};

	/** Codigo del menu, clave de victorias en "desertVictorias" y misiones de sus cinco miniaturas. */
	private static final Object[][] MUNDOS = {
			{20, "victoriaVerde", new String[] {"MisionVerde1", "MisionVerde2", "MisionVerde3", "MisionVerde0",
					"MisionVerdeBoss"}},
			{19, "victoriaFrio", new String[] {"MisionFrio0", "MisionFrio1", "MisionFrio2", "MisionFrio3",
					"MisionFrioBoss"}},
			{18, "victoria", new String[] {"MisionDesert0", "MisionDesert1", "MisionDesert2", "MisionDesert3",
					"MisionDesertBoss"}},
			{21, "victoriaCity", new String[] {"MisionCity0", "MisionCity1", "MisionCity2", "PantallaJuego3",
					"FinalCity"}}};

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	/** Guarda las victorias del mundo y abre su menu, que las lee al construirse. */
	private static void abrirMenu(int codigo, final String clave, final int victorias) {
		final Preferences pref = Juego.preferencias("desertVictorias");
		Juego.enHilo(new Runnable() {
			public void run() {
				pref.putInteger(clave, victorias).flush();
			}
		});
		Juego.pantalla(codigo);
	}

	/** Toca la miniatura i del menu que se ve y devuelve la pantalla que queda. */
	private static String tocarMiniatura(int i) {
		Juego.tocar(Juego.<Actor>campo(game.getScreen(), BOTONES[i]));
		return game.getScreen().getClass().getSimpleName();
	}

	@Test
	public void lasMiniaturasAbiertasAbrenSuMisionLaCerradaNadaYLaFlechaVuelve() {
		for (Object[] mundo : MUNDOS) {
			int codigo = (Integer) mundo[0];
			String clave = (String) mundo[1];
			String[] misiones = (String[]) mundo[2];
			for (int i = 0; i < 5; i++) {
				abrirMenu(codigo, clave, 4);
				assertEquals(clave + " " + BOTONES[i], misiones[i], tocarMiniatura(i));
			}
			abrirMenu(codigo, clave, 0);
			String menu = game.getScreen().getClass().getSimpleName();
			assertEquals(clave + " mis1 cerrada", menu, tocarMiniatura(1));
			Juego.tocar(Juego.<Actor>campo(game.getScreen(), "btnAtras"));
			assertEquals(clave, "NuevoMenu", game.getScreen().getClass().getSimpleName());
		}
	}

	@Test
	public void losCandadosYLasMiniaturasAbiertasSiguenLasVictorias() {
		for (Object[] mundo : MUNDOS) {
			int codigo = (Integer) mundo[0];
			String clave = (String) mundo[1];
			for (int victorias = 0; victorias <= 5; victorias++) {
				String caso = clave + " = " + victorias;
				abrirMenu(codigo, clave, victorias);
				String menu = game.getScreen().getClass().getSimpleName();
				Set<Integer> cerradas = new TreeSet<Integer>();
				for (int i = victorias + 1; i < 5; i++) cerradas.add(i);
				assertEquals(caso + ", candados", cerradas, candadosVisibles());
				// Las cerradas no abren nada; la ultima abierta sale del menu.
				for (int i : cerradas) assertEquals(caso + ", " + BOTONES[i], menu, tocarMiniatura(i));
				int ultima = Math.min(victorias, 4);
				assertNotEquals(caso + ", " + BOTONES[ultima], menu, tocarMiniatura(ultima));
			}
		}
	}

	/** Miniaturas (0 a 4) que tienen encima un candado visible en el menu que se ve. */
	private static Set<Integer> candadosVisibles() {
		return Juego.enHilo(new Callable<Set<Integer>>() {
			public Set<Integer> call() {
				Set<Integer> visibles = new TreeSet<Integer>();
				Stage stage = Juego.campo(game.getScreen(), "stage");
				for (Actor actor : stage.getActors()) {
					if (!actor.getClass().getSimpleName().equals("Candado")) continue;
					Sprite candado = Juego.campo(actor, "sprite");
					if (candado.getColor().a == 0) continue;
					float x = candado.getX() + candado.getWidth() / 2, y = candado.getY() + candado.getHeight() / 2;
					for (int i = 0; i < 5; i++) {
						Actor boton = Juego.campo(game.getScreen(), BOTONES[i]);
						if (boton.hit(x - boton.getX(), y - boton.getY(), false) != null) visibles.add(i);
					}
				}
				return visibles;
			}
		});
	}
}
