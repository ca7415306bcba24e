/*
 * Builds a level-select screen with five level thumbnails, a back arrow and lock icons, and
 * unlocks levels by a saved win count. The constructor loads textures through the entity factory
 * and places every actor on one Stage as fractions of the screen size. It then reads the win count
 * and hides the locks of levels already reached. show routes input to the stage and adds click
 * listeners that test the same count, so one value read at construction governs both the locks
 * shown and the clicks allowed.
 */
package com.tellelia.sargapps.Pantallas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;

public class MenuMundosVerde extends PantallasScreen {
	// ************************OBJETOS
	private GlobalEntity fabrica;
	private FondoE fondo;
	// ************************BOTONES
	private ImageButton.ImageButtonStyle btn_mis0, btn_mis1, btn_mis2, btn_mis3, btn_Boss;
	// ************************ICONOS
	private TextureAtlas atlas;
	private ImageButton.ImageButtonStyle btn_atras;
	// ************************BOTONES
	private final Button mis0, mis1, mis2, mis3, misBoss, btnAtras;
	// ************************DIMENSIONES
	private float ancho, alto, bordesLaterales, bordesSuperiores;
	// ************************OTROS
	private Stage stage;
	private Skin skin;
	private Preferences pref;
	/**
	 * Win count read once in the constructor; a count saved later shows only in a new instance of
	 * this screen.
	 */
	private int victorias;

	public MenuMundosVerde(MyGdxGame game) {
		super(game);
		// ********************************FABRICA ENTIDADES
		fabrica = new GlobalEntity(game.getManager());
		// ********************************FONDO
		fondo = fabrica.FondoMenu1(0, 0, Gdx.graphics.getWidth() * 1.2f, Gdx.graphics.getHeight() * 1.2f, 4);
		// ********************************IMAGENES BOTONES
		Texture textura = fabrica.miniatura(16);
		// Each region spans its whole texture, so each button draws the full thumbnail.
		TextureRegion region = new TextureRegion();
		region.setTexture(textura);
		region.setRegion(0, 0, textura.getWidth(), textura.getHeight());
		Texture textura2 = fabrica.miniatura(17);
		TextureRegion region2 = new TextureRegion();
		region2.setTexture(textura2);
		region2.setRegion(0, 0, textura2.getWidth(), textura2.getHeight());
		Texture textura3 = fabrica.miniatura(18);
		TextureRegion region3 = new TextureRegion();
		region3.setTexture(textura3);
		region3.setRegion(0, 0, textura3.getWidth(), textura3.getHeight());
		Texture textura4 = fabrica.miniatura(19);
		TextureRegion region4 = new TextureRegion();
		region4.setTexture(textura4);
		region4.setRegion(0, 0, textura4.getWidth(), textura4.getHeight());
		Texture textura5 = fabrica.miniatura(20);
		TextureRegion region5 = new TextureRegion();
		region5.setTexture(textura5);
		region5.setRegion(0, 0, textura5.getWidth(), textura5.getHeight());
		// ********************************BOTONES
		btn_mis0 = new ImageButton.ImageButtonStyle();
		btn_mis0.imageUp = new TextureRegionDrawable(region);
		btn_mis1 = new ImageButton.ImageButtonStyle();
		btn_mis1.imageUp = new TextureRegionDrawable(region2);
		btn_mis2 = new ImageButton.ImageButtonStyle();
		btn_mis2.imageUp = new TextureRegionDrawable(region3);
		btn_mis3 = new ImageButton.ImageButtonStyle();
		btn_mis3.imageUp = new TextureRegionDrawable(region4);
		btn_Boss = new ImageButton.ImageButtonStyle();
		btn_Boss.imageUp = new TextureRegionDrawable(region5);
		// ********************************ICONOS
		atlas = fabrica.uiAtlas();
		btn_atras = new ImageButton.ImageButtonStyle();
		TextureRegion atras = atlas.findRegion("SYMB_LEFTARROW");
		btn_atras.imageUp = new TextureRegionDrawable(atras);
		// ********************************BUTTONS
		mis0 = new ImageButton(btn_mis0);
		mis1 = new ImageButton(btn_mis1);
		mis2 = new ImageButton(btn_mis2);
		mis3 = new ImageButton(btn_mis3);
		misBoss = new ImageButton(btn_Boss);
		btnAtras = new ImageButton(btn_atras);
		// ********************************DIMENSIONES SCREEN
		ancho = Gdx.graphics.getWidth();
		alto = Gdx.graphics.getHeight();
		// getWidth returns an int, so these divide as integers: a 1920-wide screen gives side
		// margin 120 and top margin 160, both taken from the width.
		bordesLaterales = Gdx.graphics.getWidth() / 16;
		bordesSuperiores = Gdx.graphics.getWidth() / 12;
		// ********************************OTROS
		stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
		// ********************************RECOGEMOS LA PREFERENCIA
		pref = Gdx.app.getPreferences("desertVictorias");
		victorias = pref.getInteger("victoriaVerde");
		Gdx.app.log("MENUDESERT ", "        victoriassssssssssssssssssssssssssss    " + victorias);
		// **********************************ANADIMOS A STAGE**********************
		stage.addActor(fondo);
		stage.addActor(mis0);
		stage.addActor(mis1);
		stage.addActor(mis2);
		stage.addActor(mis3);
		stage.addActor(misBoss);
		stage.addActor(btnAtras);

		// ********************************REDIMENSIONAR BOTONES
		mis0.setSize(ancho / 4, alto / 4);
		mis1.setSize(ancho / 4, alto / 4);
		mis2.setSize(ancho / 4, alto / 4);
		mis3.setSize(ancho / 4, alto / 4);
		misBoss.setSize(ancho / 4, alto / 4);
		btnAtras.setSize(ancho / 4, alto / 4);
		// *********************************POSICION BOTONES
		mis2.setPosition((ancho - ancho / 4) - bordesLaterales, alto - textura.getHeight() / 3 - bordesSuperiores);
		mis1.setPosition((ancho - ancho / 4 * 2) - bordesLaterales * 2, alto - textura.getHeight() / 3 - bordesSuperiores);
		mis0.setPosition((ancho - ancho / 4 * 3) - bordesLaterales * 3, alto - textura.getHeight() / 3 - bordesSuperiores);
		// The second row subtracts both offsets twice, so with the same numbers mis3 sits under
		// mis0 and misBoss under mis1 at y 560.
		mis3.setPosition((ancho - ancho / 4 * 3) - bordesLaterales * 3,
				alto - textura.getHeight() / 3 - textura.getHeight() / 3 - bordesSuperiores * 2);
		misBoss.setPosition((ancho - ancho / 4 * 2) - bordesLaterales * 2,
				alto - textura.getHeight() / 3 - textura.getHeight() / 3 - bordesSuperiores * 2);
		// alto - alto is zero, so the arrow sits one atlas-region height above the bottom edge, in
		// the right-hand quarter.
		btnAtras.setPosition(ancho - ancho / 4, alto - alto + atras.getRegionHeight());
		// **********************************CREAMOS LOS CANDADOS***************
		Candado m1 = new Candado(mis1.getX() + ancho / 8 - ancho / 40, mis1.getY() + alto / 8 - alto / 40);
		Candado m2 = new Candado(mis2.getX() + ancho / 8 - ancho / 40, mis2.getY() + alto / 8 - alto / 40);
		Candado m3 = new Candado(mis3.getX() + ancho / 8 - ancho / 40, mis3.getY() + alto / 8 - alto / 40);
		Candado mBoss = new Candado(misBoss.getX() + ancho / 8 - ancho / 40, misBoss.getY() + alto / 8 - alto / 40);
		// A count of n hides the locks of the first n of mis1, mis2, mis3 and misBoss. Counts
		// above 4, and negative counts, reach default and hide all four.
		switch (victorias) {
			case 0:
				break;
			case 1:
				m1.quitarCandado();
				break;
			case 2:
				m2.quitarCandado();
				m1.quitarCandado();
				break;
			case 3:
				m3.quitarCandado();
				m2.quitarCandado();
				m1.quitarCandado();
				break;
			case 4:
				mBoss.quitarCandado();
				m3.quitarCandado();
				m2.quitarCandado();
				m1.quitarCandado();
				break;
			default:
				mBoss.quitarCandado();
				m3.quitarCandado();
				m2.quitarCandado();
				m1.quitarCandado();
				break;
		}
		// Added after the buttons so the locks draw on top of them.
		stage.addActor(m2);
		stage.addActor(m1);
		stage.addActor(m3);
		stage.addActor(mBoss);
	}

	/**
	 * Lock icon over a level button; it reads the outer factory and screen size and assigns the
	 * outer atlas field. Only its sprite is sized, so the actor keeps zero size. Clicks are gated
	 * by the count checks in show, not by the lock.
	 */
	public class Candado extends Actor {
		Sprite sprite;

		public Candado(float x, float y) {
			atlas = fabrica.uiAtlas();
			sprite = atlas.createSprite("UI_LOCK");
			sprite.setAlpha(0.6f);
			sprite.setSize(ancho / 20, alto / 16);
			sprite.setPosition(x, y);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			sprite.draw(batch);
		}

		/**
		 * Unlocking makes the sprite fully transparent; the actor stays on the stage.
		 */
		public void quitarCandado() {
			sprite.setAlpha(0);
		}
	}

	@Override
	public void show() {
		// **********************************GESTION ENTRADA bOTONES
		Gdx.input.setInputProcessor(stage);
		// ************************************** Mundos
		mis0.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// Each button needs one more win than the one before, which matches the locks
				// hidden in the constructor.
				if (victorias >= 0) {
					game.setPantallaScreen(5);
				}
			}
		});
		mis1.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (victorias >= 1) {
					game.setPantallaScreen(6);
				}
			}
		});
		mis2.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (victorias >= 2) {
					game.setPantallaScreen(7);
				}
			}
		});
		mis3.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (victorias >= 3) {
					game.setPantallaScreen(8);
				}
			}
		});
		misBoss.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (victorias >= 4) {
					game.setPantallaScreen(9);
				}
			}
		});
		btnAtras.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				game.setPantallaScreen(27);
			}
		});
	}

	@Override
	public void render(float delta) {
		// act with no argument advances actors by the frame's delta time.
		Gdx.gl20.glClearColor(0, 1, 0, 1);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Only the stage and skin created here are disposed.
		stage.dispose();
		skin.dispose();
	}
}
