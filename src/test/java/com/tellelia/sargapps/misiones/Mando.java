package com.tellelia.sargapps.misiones;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;

/**
 * Lo que hace el jugador en una mision: tocar un punto del HUD (stage2), arrastrar el touch pad, y
 * lo que se puede leer despues: el cuerpo Box2D del heroe y los sonidos que OpenAL ha tocado.
 */
final class Mando {
	private Mando() {
	}

	/** Abre la mision con su codigo y devuelve la pantalla ya construida. */
	static Object mision(MyGdxGame game, int codigo) {
		Juego.pantalla(codigo);
		Juego.frames(10);
		return game.getScreen();
	}

	static float leer(final Callable<Float> que) {
		return Juego.enHilo(que);
	}

	/** Toca el punto (x, y) de stage2, el unico stage que recibe toques. */
	static void tocar(final Object mision, final float x, final float y) {
		Vector2 p = Juego.enHilo(new Callable<Vector2>() {
			public Vector2 call() {
				Stage stage2 = Juego.campo(mision, "stage2");
				return stage2.stageToScreenCoordinates(new Vector2(x, y));
			}
		});
		Juego.tocar(p.x, p.y);
	}

	/** Pone el dedo en el centro del pad y lo lleva una fraccion de su radio (negativa: izquierda). */
	static void arrastrarPad(final Actor pad, float fraccion) {
		final Vector2 centro = Juego.enPantalla(pad, pad.getWidth() / 2, pad.getHeight() / 2);
		final Vector2 destino = Juego.enPantalla(pad, pad.getWidth() / 2 * (1 + fraccion), pad.getHeight() / 2);
		Juego.enHilo(new Runnable() {
			public void run() {
				InputProcessor entrada = Gdx.input.getInputProcessor();
				entrada.touchDown((int) centro.x, (int) centro.y, 0, 0);
				entrada.touchDragged((int) destino.x, (int) destino.y, 0);
			}
		});
		Juego.frames(2);
	}

	static void soltarPad(final Actor pad) {
		final Vector2 centro = Juego.enPantalla(pad, pad.getWidth() / 2, pad.getHeight() / 2);
		Juego.enHilo(new Runnable() {
			public void run() {
				Gdx.input.getInputProcessor().touchUp((int) centro.x, (int) centro.y, 0, 0);
			}
		});
		Juego.frames(2);
	}

	/** El sonido cargado en el AssetManager del juego con esa ruta. */
	static Sound sonido(MyGdxGame game, String ruta) {
		return game.getManager().get(ruta, Sound.class);
	}

	/** Sin dispositivo, OpenAL no toca nada y no hay sonido que observar. */
	static void conAudio() {
		assertFalse("OpenAL no abrio dispositivo de salida; las pruebas de sonido lo necesitan"
				+ " (surefire pone ALSOFT_DRIVERS=null)", (Boolean) Juego.campo(Gdx.audio, "noDevice"));
	}

	/** Posicion actual del anillo de sonidos recientes de OpenAL (cada play() avanza uno). */
	static int marcaSonidos() {
		return Juego.enHilo(new Callable<Integer>() {
			public Integer call() {
				return Juego.campo(Gdx.audio, "mostRecetSound");
			}
		});
	}

	/** Sonidos a los que el backend OpenAL ha dado play() desde la marca. */
	static List<Object> sonidosDesde(final int marca) {
		return Juego.enHilo(new Callable<List<Object>>() {
			public List<Object> call() {
				Object[] anillo = Juego.campo(Gdx.audio, "recentSounds");
				int ahora = Juego.campo(Gdx.audio, "mostRecetSound");
				List<Object> tocados = new ArrayList<Object>();
				for (int i = marca; i != ahora; ) {
					i = (i + 1) % anillo.length;
					tocados.add(anillo[i]);
				}
				return tocados;
			}
		});
	}
}
