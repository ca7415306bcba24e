package com.tellelia.sargapps;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tellelia.sargapps.Pantallas.NuevoMenu;
import com.tellelia.sargapps.desktop.DesktopLauncher;
import com.tellelia.sargapps.desktop.FuncionesEscritorio;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/**
 * Arranca una sola vez el juego real, como lo une DesktopLauncher, en la ventana de escritorio de
 * libGDX (bajo Xvfb), y deja a las pruebas actuar en el hilo del juego como lo haria un jugador.
 */
public final class Juego {
	private static MyGdxGame game;
	private static volatile Throwable error;
	/** Mensajes de Gdx.app.log, "etiqueta: mensaje", desde la ultima llamada a limpiarLog(). */
	public static final List<String> log = new CopyOnWriteArrayList<String>();

	private Juego() {
	}

	/** El juego ya pasado por la pantalla de carga hasta NuevoMenu. */
	public static synchronized MyGdxGame arrancar() throws Exception {
		if (game != null) {
			comprobarVivo();
			return game;
		}
		File prefs = java.nio.file.Files.createTempDirectory("prefs").toFile();
		final Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuracion();
		config.setPreferencesConfig(prefs.getAbsolutePath() + "/", Files.FileType.Absolute);
		game = new MyGdxGame(new FuncionesEscritorio());
		Thread hilo = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					new Lwjgl3Application(game, config);
				} catch (Throwable t) {
					error = t;
				}
			}
		}, "juego");
		hilo.setDaemon(true);
		hilo.start();
		long limite = System.currentTimeMillis() + 180000;
		while (Gdx.app == null || !(game.getScreen() instanceof NuevoMenu)) {
			comprobarVivo();
			if (System.currentTimeMillis() > limite) fail("la pantalla de carga no llego al menu");
			Thread.sleep(50);
		}
		enHilo(new Runnable() {
			@Override
			public void run() {
				final ApplicationLogger original = Gdx.app.getApplicationLogger();
				Gdx.app.setApplicationLogger(new ApplicationLogger() {
					public void log(String tag, String message) {
						log.add(tag + ": " + message);
					}

					public void log(String tag, String message, Throwable exception) {
						log.add(tag + ": " + message);
					}

					public void error(String tag, String message) {
						original.error(tag, message);
					}

					public void error(String tag, String message, Throwable exception) {
						original.error(tag, message, exception);
					}

					public void debug(String tag, String message) {
					}

					public void debug(String tag, String message, Throwable exception) {
					}
				});
			}
		});
		return game;
	}

	private static void comprobarVivo() {
		if (error != null) throw new AssertionError("el juego se cerro con un error", error);
	}

	/** Ejecuta la accion en el hilo del juego, entre dos frames, y devuelve su resultado. */
	public static <T> T enHilo(final Callable<T> accion) {
		comprobarVivo();
		final Object[] resultado = new Object[1];
		final Throwable[] fallo = new Throwable[1];
		final CountDownLatch hecho = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					resultado[0] = accion.call();
				} catch (Throwable t) {
					fallo[0] = t;
				}
				hecho.countDown();
			}
		});
		try {
			while (!hecho.await(100, TimeUnit.MILLISECONDS)) {
				comprobarVivo();
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (fallo[0] instanceof AssertionError) throw (AssertionError) fallo[0];
		if (fallo[0] != null) throw new AssertionError(fallo[0]);
		@SuppressWarnings("unchecked")
		T t = (T) resultado[0];
		return t;
	}

	public static void enHilo(final Runnable accion) {
		enHilo(new Callable<Object>() {
			@Override
			public Object call() {
				accion.run();
				return null;
			}
		});
	}

	/** Deja pasar n frames del juego. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++) enHilo(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/** Deja correr el juego hasta que se cumpla la condicion, leida en el hilo del juego. */
	public static void esperar(String que, Callable<Boolean> condicion, float segundos) {
		long limite = System.currentTimeMillis() + (long) (segundos * 1000);
		while (!enHilo(condicion)) {
			if (System.currentTimeMillis() > limite) fail("no se cumplio: " + que);
		}
	}

	/** Cambia de pantalla con el codigo del juego y deja pasar unos frames. */
	public static void pantalla(final int codigo) {
		enHilo(new Runnable() {
			@Override
			public void run() {
				game.setPantallaScreen(codigo);
			}
		});
		frames(3);
	}

	/** Toque y suelta en la posicion de pantalla (x, y), con y contada desde arriba. */
	public static void tocar(final float x, final float y) {
		enHilo(new Runnable() {
			@Override
			public void run() {
				InputProcessor entrada = Gdx.input.getInputProcessor();
				entrada.touchDown((int) x, (int) y, 0, 0);
				entrada.touchUp((int) x, (int) y, 0, 0);
			}
		});
		frames(2);
	}

	/** Toca el centro del actor, tal como queda en pantalla. */
	public static void tocar(Actor actor) {
		Vector2 punto = enPantalla(actor, actor.getWidth() / 2, actor.getHeight() / 2);
		tocar(punto.x, punto.y);
	}

	/** Posicion de pantalla (y desde arriba) de un punto local del actor. */
	public static Vector2 enPantalla(final Actor actor, final float x, final float y) {
		return enHilo(new Callable<Vector2>() {
			@Override
			public Vector2 call() {
				Stage stage = actor.getStage();
				return stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
			}
		});
	}

	/** Lee un campo privado de la pantalla o del objeto, buscando tambien en sus clases padre. */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object objeto, String nombre) {
		for (Class<?> c = objeto.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nombre);
				f.setAccessible(true);
				return (T) f.get(objeto);
			} catch (NoSuchFieldException e) {
				// sigue con la clase padre
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no hay campo " + nombre + " en " + objeto.getClass());
	}

	/** Cuerpo Box2D del heroe de la mision. */
	public static Body heroe(Object mision) {
		return campo(campo(mision, "muniecoPrincipalE"), "bodyMunieco");
	}

	/**
	 * Pone quieto el cuerpo del heroe de la mision en (x, y). Solo en el hilo del juego y solo si
	 * la mision sigue en pantalla: al ocultarse destruye el cuerpo.
	 */
	public static void colocarHeroe(Object mision, float x, float y) {
		if (game.getScreen() != mision) return;
		Body b = heroe(mision);
		b.setTransform(x, y, 0);
		b.setLinearVelocity(0, 0);
		b.setAwake(true);
	}

	/** Preferencias guardadas del juego, vacias al empezar una prueba. */
	public static Preferences preferencias(final String nombre) {
		return enHilo(new Callable<Preferences>() {
			@Override
			public Preferences call() {
				Preferences p = Gdx.app.getPreferences(nombre);
				p.clear();
				p.flush();
				return p;
			}
		});
	}

	public static void limpiarLog() {
		log.clear();
	}

	public static boolean enLog(String texto) {
		for (String linea : log) if (linea.contains(texto)) return true;
		return false;
	}
}
