/*
 * Heads-up display actor that draws three heart icons, the player's money and an optional
 * boss-life or goal counter, and empties hearts as damage arrives. setDaniado flags a hit; each
 * act call then queues a delayed step on the stage2 stage that empties one heart and lowers the
 * life count. On the last life, that step plays the sound taken from getMediatorAudio and asks the
 * game for its game-over screen. masVida refills hearts up to three. setInstanciaStagesGame and
 * getMediatorAudio must be called before the first hit.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.MyGdxGame;

import java.util.Locale;

public class ControlVida extends Actor {
	private int numeroVidas, bossVida;
	private Texture corazonLleno, corazonVacio;
	private float ancho, alto;
	private int mapa,num;
	private float posicionX;
	private boolean daniado;
	private Stage stage, stage2;
	private Locale esLocale;
	private TextureRegion region;
	private Sprite sprite, sprite2, sprite3;
	private float posh;
	private MyGdxGame game;
	private int dinero,dineroWin;
	private ControlFont controlFont;
	private Sound sound;
	private ControlFont controlFont2;
	private float anchoTextura, altoTextura;
	private BitmapFont font;
	private String numeroAMatar = "";

	public ControlVida(int numeroVidas, Texture corazonLleno, Texture corazonVacio, int mapa) {
		this.numeroVidas = numeroVidas;
		this.corazonLleno = corazonLleno;
		this.corazonVacio = corazonVacio;
		ancho = Gdx.graphics.getWidth();
		alto = Gdx.graphics.getHeight();
		this.mapa = mapa;
		posicionX = 30;
		daniado = false;
		ControlFont.getInstance().initialize();
		esLocale = new Locale("es", "ES");
		
	
		// The height is raised by half the full-heart texture height before posh is derived from
		// it, and the same raised value places the text lines in draw.
		alto += corazonLleno.getHeight() / 2;

		// se utilizan las tres con la misma textura
		region = new TextureRegion(corazonLleno);
		// The sprites are built while the actor still has zero position and size, so each region
		// is reset to a fixed 156 by 154 rectangle and the 50 by 50 display size comes from
		// setSize afterwards.
		sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
		sprite.setRegion(0, 0, 156, 154);
		sprite2 = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
		sprite2.setRegion(0, 0, 156, 154);
		sprite3 = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
		sprite3.setRegion(0, 0, 156, 154);
		setSize(50f, 50f);
		
		posh = alto - alto / 16;
		font = new BitmapFont();
		font.setColor(22f, 304f, 2f, 1f);
	
	
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Hearts sit at x 30, 80 and 130, 50 pixels apart, so sprite is the leftmost and sprite3
		// the rightmost.
		batch.draw(sprite, posicionX, posh , getWidth(), getHeight());
		batch.draw(sprite2, 80, posh, getWidth(), getHeight());
		batch.draw(sprite3, 130, posh , getWidth(), getHeight());
		controlFont.getInstance().getFont(esLocale).draw(batch, " " + dinero+ "$", ancho - (ancho / 18), alto - (alto / 20));
	
		if (bossVida > 0) {
			controlFont2.getInstance().getFont(esLocale).draw(batch, " life :" + bossVida, ancho - (ancho / 18), alto - (alto / 10));
	
		} 
		if(dineroWin > 0 ) {
		
			// Prints the count followed by the label set through getBotAMatar, in the same screen
			// slot as the boss life.
			controlFont2.getInstance().getFont(esLocale).draw(batch, dineroWin +" "+numeroAMatar  , ancho - (ancho / 18), alto - (alto / 10));
		}
	
	}

	@Override
	public void act(float deltaTime) {
		comprobarDanios();
	}

	public void setDaniado(boolean daniado) {
		this.daniado = daniado;
	}

	public void comprobarDanios() {

		// While daniado stays true, every frame queues another delayed action. The re-check inside
		// run lets only the first one that fires take a heart, since that one clears the flag.
		if (daniado) {
			stage2.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {

				@Override
				public void run() {
					if (daniado) {
						// Hearts empty from right to left: three lives empties sprite3 and two
						// empties sprite2. One life empties the leftmost, plays the game-over
						// sound and, 0.3 seconds later on the other stage, switches to the
						// game-over screen with code 4 and the map number.
						switch (numeroVidas) {
						case 1:
							sprite.setTexture(corazonVacio);
							sound.play(1f);
							stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
								@Override
								public void run() {
									Gdx.app.log("colsiones_v3", "---------------------------buscando errores 1----");
								game.setPantallaScreenGameOver(4, mapa);
								}
							})));

							break;
						case 2:
							sprite2.setTexture(corazonVacio);
							break;
						case 3:
							sprite3.setTexture(corazonVacio);

							break;

						}

						// The count drops even for values outside 1 to 3, where no sprite changes.
						numeroVidas--;
						daniado = false;
					}
				}

			})));

	
		}
	}

	public void setInstanciaStagesGame(Stage stage2, Stage stage, MyGdxGame game) {
		this.stage2 = stage2;
		this.stage = stage;
		this.game = game;
	}

	/**
	 * Disposes the textures handed to the constructor, so the caller must not draw with them
	 * afterwards.
	 */
	public void dispensar() {
		corazonVacio.dispose();
		corazonLleno.dispose();
		font.dispose();
	}

	public void getMediatorAudio(MediatorAudio med) {
		sound = med.gameOver();
	}

	public int getVidas() {
		return numeroVidas;
	}
	public void numBots(int num) {
		this.num = num;
	}
	public void masVida(int numeroVidas) {
	
		
		// The argument is not read; the current count picks the sprite to refill. For example, one
		// life refills sprite2 and becomes two, while three stays at three.
		switch (this.numeroVidas) {
		case 1:
			sprite2.setTexture(corazonLleno);
			break;
		case 2:
			sprite3.setTexture(corazonLleno);
			break;
	
		case 3:
			sprite3.setTexture(corazonLleno);
			break;

		}
		
		if(this.numeroVidas < 3 ) {
			this.numeroVidas ++;
		}
	

	}
	public void setDinero(int dinero) {
		this.dinero = dinero;
	}
	public void getVidaBoss(int bossVida) {
		this.bossVida = bossVida;
	}
	public void getDineroParaGanar(int dineroWin) {
		this.dineroWin = dineroWin;
	}
	public void getBotAMatar(int dineroWin , String numeroAMatar) {
		this.dineroWin = dineroWin;
		this.numeroAMatar = numeroAMatar;
	
	}
}
