/*
 * Drives the real main menu through Juego. It stores the money in the "totaldedinero" preferences,
 * reopens the menu so the counter shows it, then touches each button kept in a private field and
 * checks the class of the screen that follows. Every button leaves the menu, so tocarEnMenu
 * reopens it before each touch. The link test replaces Gdx.net with a recording Net on the game
 * thread and puts the real one back in a finally block. That way a failing touch does not leave
 * the recorder installed for later tests.
 */
package com.tellelia.sargapps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * El menu principal abre cada mundo y los creditos, y su contador muestra el dinero guardado.
 * Twitter y Facebook pasan cada uno su enlace a AndroidFunciones.urlOpen.
 */
public class MenuPrincipalTest {
	/**
	 * One game for all tests: Juego.arrancar returns the same instance each time, so the current
	 * screen and saved preferences carry over from test to test.
	 */
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	/** Abre el menu principal de nuevo y toca el boton guardado en su campo privado. */
	private static String tocarEnMenu(String boton) {
		// Code 27 is NuevoMenu in PantallasTest's table; opening it again gives a newly built
		// menu, so the field read next belongs to the screen now showing.
		Juego.pantalla(27);
		// The button is read by reflection from the current screen, so the name passed must match
		// the menu's private field exactly.
		Juego.tocar(Juego.<Actor>campo(game.getScreen(), boton));
		return game.getScreen().getClass().getSimpleName();
	}

	@Test
	public void cadaBotonAbreSuPantallaYElContadorMuestraElDinero() {
		// Juego.preferencias clears and flushes the store first, so 1500 is the only money value
		// present when the menu is built.
		final Preferences dinero = Juego.preferencias("totaldedinero");
		Juego.enHilo(new Runnable() {
			public void run() {
				dinero.putInteger("dinero", 1500).flush();
			}
		});
		// The menu is opened only after the write, so the value shown is the stored 1500, read
		// back here from a float field.
		Juego.pantalla(27);
		assertEquals(1500f, Juego.<Float>campo(game.getScreen(), "dinero"), 0f);

		assertEquals("MenuMundosVerde", tocarEnMenu("botonVerde"));
		assertEquals("MenuMundoFrio", tocarEnMenu("botonNieve"));
		assertEquals("MenuMundosDesert", tocarEnMenu("botonDesert"));
		assertEquals("MenuMundosCity", tocarEnMenu("botonCity"));
		assertEquals("Creditos", tocarEnMenu("botonCreditos"));
	}

	@Test
	public void twitterYFacebookPasanSuEnlace() {
		final Net original = Gdx.net;
		final Grabadora grabadora = new Grabadora(original);
		Juego.enHilo(new Runnable() {
			public void run() {
				// Swapped between frames on the game thread; FuncionesEscritorio.urlOpen calls
				// Gdx.net.openURI, so the touches below reach the recorder instead of a browser.
				Gdx.net = grabadora;
			}
		});
		try {
			tocarEnMenu("botonTwitter");
			tocarEnMenu("botonFace");
		} finally {
			Juego.enHilo(new Runnable() {
				public void run() {
					Gdx.net = original;
				}
			});
		}
		// Twitter is touched first, so its link must come first; an extra or missing open changes
		// the list and fails.
		assertEquals(Arrays.asList("https://twitter.example/examplestudio",
				"https://facebook.example/ExampleStudio/"), grabadora.enlaces);
	}

	/** Net que apunta los enlaces en vez de abrir el navegador y deja lo demas al original. */
	private static class Grabadora implements Net {
		private final Net original;
		/**
		 * Written on the game thread and read after enHilo has waited on its latch, which orders
		 * the writes before the read.
		 */
		final List<String> enlaces = new ArrayList<String>();

		Grabadora(Net original) {
			this.original = original;
		}

		/**
		 * Records the link and reports success without opening anything.
		 */
		public boolean openURI(String uri) {
			enlaces.add(uri);
			return true;
		}

		/**
		 * The remaining methods pass through to the real Net, so HTTP and sockets keep working
		 * while the recorder is installed.
		 */
		public void sendHttpRequest(HttpRequest request, HttpResponseListener listener) {
			original.sendHttpRequest(request, listener);
		}

		public void cancelHttpRequest(HttpRequest request) {
			original.cancelHttpRequest(request);
		}

		public ServerSocket newServerSocket(Protocol protocol, String host, int port, ServerSocketHints hints) {
			return original.newServerSocket(protocol, host, port, hints);
		}

		public ServerSocket newServerSocket(Protocol protocol, int port, ServerSocketHints hints) {
			return original.newServerSocket(protocol, port, hints);
		}

		public Socket newClientSocket(Protocol protocol, String host, int port, SocketHints hints) {
			return original.newClientSocket(protocol, host, port, hints);
		}
	}
}
