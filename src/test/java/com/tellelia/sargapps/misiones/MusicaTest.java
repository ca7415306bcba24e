/*
 * Checks that opening a mission binds its music field to the exact track instance the game's asset
 * manager holds, set to loop and playing. suena opens a mission by code, checks identity and
 * looping, lets 30 frames run, then reads isPlaying on the game thread. The test plays mission 8,
 * then mission 0, and expects the first track to have stopped.
 */
package com.tellelia.sargapps.misiones;

import com.badlogic.gdx.audio.Music;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Cada mision pone su propia pista de musica, en bucle, en el backend OpenAL real.
 */
public class MusicaTest {
	private static final String MUSICA = "audio/weapons_audio/musica/";
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	@Test
	public void cadaMisionSuenaSuPistaEnBucle() {
		Mando.conAudio();
		Music naturaleza = suena(8, "naturaleza.mp3");
		suena(0, "suave.mp3");
		// Reads the reference returned by the first suena call, after the switch to mission 0.
		assertFalse("la pista de la mision anterior se para", naturaleza.isPlaying());
	}

	private static Music suena(int codigo, String pista) {
		final Music musica = Juego.campo(Mando.mision(game, codigo), "musica");
		// assertSame compares references, so a separately loaded copy of the same file would fail.
		assertSame(pista, game.getManager().get(MUSICA + pista, Music.class), musica);
		assertTrue(pista + " en bucle", musica.isLooping());
		Juego.frames(30);
		assertTrue(pista + " suena", Juego.enHilo(new Callable<Boolean>() {
			public Boolean call() {
				return musica.isPlaying();
			}
		}));
		return musica;
	}
}
