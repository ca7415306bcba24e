/*
 * Shows a studio logo fading in over a light blue background, with the asset-loading percentage
 * drawn below it. Each frame it advances the shared AssetManager one step. Once update reports
 * that everything is loaded, it switches straight to NuevoMenu.
 */
package com.tellelia.sargapps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.tellelia.sargapps.Pantallas.BaseGame.AndroidFunciones;
import com.tellelia.sargapps.Pantallas.NuevoMenu;
import com.tellelia.sargapps.controles.ControlFont;

import java.util.Locale;

public class PantallaCarga implements Screen {
	private SpriteBatch batch;
	private MyGdxGame game;
	private Texture textura;
	private Sprite sprite;
	private float pantallaAncho, pantallaAlto;
	private float alpha = 0.001f;
	private ControlFont controlFont;
	private Locale esLocale;
	private Label label;
	private AndroidFunciones androidFunciones;

	public PantallaCarga(MyGdxGame game, AndroidFunciones androidFunciones) {
		this.androidFunciones = androidFunciones;
		this.game = game;
		batch = new SpriteBatch();
		// logo del estudio.
		textura = new Texture("fondo/gamestudio_icon.png");
		// Must run before render, which calls getFont on the same instance every frame.
		ControlFont.getInstance().initialize(true);// Generamos los fonts.
		esLocale = new Locale("es", "ES");
		// confeccionamos la img.
		float anchoTextura = textura.getWidth();
		float altoTextura = textura.getHeight();
		pantallaAncho = Gdx.graphics.getWidth();
		pantallaAlto = Gdx.graphics.getHeight();
		sprite = new Sprite(textura);
		// The logo is drawn at half its texture size, so subtracting a quarter of each dimension
		// centres it. Example: a 400 x 200 logo on an 800 x 480 screen gets size 200 x 100 at
		// (300, 190).
		sprite.setSize(anchoTextura / 2, altoTextura / 2);
		sprite.setPosition((pantallaAncho / 2) - (anchoTextura / 4),
				(pantallaAlto / 2) - (altoTextura / 4));
	}

	@Override
	public void render(float delta) {
		// Setear color de fondo en azul
		Gdx.gl.glClearColor(0.6078f, 0.925f, 0.933f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Inicio del spriteBatch y pintar sprite
		batch.begin();
		sprite.draw(batch);
		// Escribe en la pantalla numero de carga.
		ControlFont.getInstance().getFont(esLocale).draw(batch,
				" " + (int) (game.getManager().getProgress() * 100),
				pantallaAncho / 2f - (pantallaAncho / 40f), pantallaAlto
						- (pantallaAlto / 1.2f));
		// funcion fadeIn
		if (alpha <= 1.0f && alpha >= 0.0f) {
			// The fade runs at two speeds, counted per frame rather than by delta. Below 0.3, only
			// this block adds 0.002. From 0.3 both blocks fire, adding 0.010 per frame in total.
			// Once alpha passes 1, neither block runs and the last alpha set stays.
			alpha += 0.002;
			if (alpha < 1.0f)
				sprite.setAlpha(alpha);
		}

		if (alpha <= 1.0f && alpha >= 0.3f) {
			alpha += 0.008;
			if (alpha < 1.0f)
				sprite.setAlpha(alpha);
		}
		// Final del spritebatch
		batch.end();

		// actualizar la carga de archivos y si están listos para crear la
		// pantalla del juego
		if (game.getManager().update()) {// iniciar el método SHOWN
			game.setScreen(new NuevoMenu(game, androidFunciones));
		} else {
			// Logs getProgress times 100 as a float, the same figure drawn on screen without
			// truncation to an int.
			Gdx.app.log("PantallaCarga", "  "
					+ game.getManager().getProgress() * 100 + " %");
		}
	}

	@Override
	public void dispose() {
		textura.dispose();
		batch.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}
}
