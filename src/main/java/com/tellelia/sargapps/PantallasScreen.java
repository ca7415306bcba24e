package com.tellelia.sargapps;

import com.badlogic.gdx.Screen;

/**
 * Base de todas las pantallas del juego. Guarda el juego para que cada pantalla pueda cambiar a
 * otra con game.setPantallaScreen(...) y deja vacios los metodos de Screen que no sobrescribe.
 */
public abstract class PantallasScreen implements Screen {
	protected MyGdxGame game;

	public PantallasScreen(MyGdxGame game) {
		this.game = game;
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
