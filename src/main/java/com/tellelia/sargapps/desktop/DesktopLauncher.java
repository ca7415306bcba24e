package com.tellelia.sargapps.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.tellelia.sargapps.MyGdxGame;

/**
 * Arranque de escritorio: abre una ventana de 1280x720 con el juego y las funciones de la
 * plataforma de escritorio.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		new Lwjgl3Application(new MyGdxGame(new FuncionesEscritorio()), configuracion());
	}

	public static Lwjgl3ApplicationConfiguration configuracion() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Sargapps");
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		return config;
	}
}
