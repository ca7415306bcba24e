/*
 * Builds the main menu: four world thumbnails that each open a screen, two social buttons that
 * pass page addresses to the platform bridge, a credits button and a money counter. The
 * constructor reads the stored money once, loads textures through the entity factory and lays out
 * every actor on one Stage as fractions of the screen size. show routes input to the stage and
 * attaches the click listeners. render clears to red, then steps and draws the stage, and the
 * counter redraws the stored amount each frame.
 */
package com.tellelia.sargapps.Pantallas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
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
import com.tellelia.sargapps.Pantallas.BaseGame.AndroidFunciones;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.controles.ControlFont;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;

import java.util.Locale;

public class NuevoMenu extends PantallasScreen {
	// ************************OBJETOS
	private GlobalEntity fabrica;
	private FondoE fondo;
	// ************************BOTONES
	private ImageButton.ImageButtonStyle btn_menu, btn_Facebook, btn_Twitter,
			btn_mundoVerde, btn_mundoDesert, btn_mundoCity, btn_mundoNieve, btn_Creditos;
	// ************************BOTONES
	private final Button botonCreditos, botonFace, botonTwitter, botonVerde, botonDesert,
			botonCity, botonNieve;
	// ************************DIMENSIONES
	private float ancho, alto, bordesLaterales, bordesSuperiores;
	// ************************STAGE
	private Stage stage;
	private Skin skin;
	// ************************ANDROID FUNCIONES
	private AndroidFunciones androidFunciones;
	// ************************MONEY
	private Dinero money;
	private Preferences pref;
	/**
	 * Read once from preferences, 0 when the key is missing; the int widens to float.
	 */
	private float dinero;
	boolean toggle;

	public NuevoMenu(MyGdxGame game, AndroidFunciones androidFunciones) {
		super(game);
		this.androidFunciones = androidFunciones;
		// *****************DIMENSIONES
		ancho = Gdx.graphics.getWidth();
		alto = Gdx.graphics.getHeight();
		// The counter is built before dinero is read, which works because it reads the outer field
		// only when drawing.
		money = new Dinero();
		bordesLaterales = Gdx.graphics.getWidth() / 16;
		bordesSuperiores = Gdx.graphics.getWidth() / 12;
		// **************MONEY
		pref = Gdx.app.getPreferences("totaldedinero");
		dinero = pref.getInteger("dinero");
		// **************FABRICA-FONDO-***********
		fabrica = new GlobalEntity(game.getManager());
		fondo = fabrica.FondoMenu1(0, 0, Gdx.graphics.getWidth() * 1.2f, Gdx.graphics.getHeight() * 1.2f,
				1);
		// ********************************ICONOS
		TextureAtlas atlas = fabrica.uiAtlas();
		// ********************************BOTON MENU
		btn_menu = new ImageButton.ImageButtonStyle();
		TextureRegion region = atlas.findRegion("TEXT_MENU");
		btn_menu.imageUp = new TextureRegionDrawable(region);
		// ********************************IMAGENES BOTONES
		Texture textura = fabrica.redesSociales(1);
		TextureRegion region2 = new TextureRegion();
		region2.setTexture(textura);
		region2.setRegion(0, 0, textura.getWidth(), textura.getHeight());
		Texture textura2 = fabrica.redesSociales(2);
		TextureRegion region3 = new TextureRegion();
		region3.setTexture(textura2);
		region3.setRegion(0, 0, textura2.getWidth(), textura2.getHeight());
		Texture textura3 = fabrica.miniatura(2);
		TextureRegion region4 = new TextureRegion();
		region4.setTexture(textura3);
		region4.setRegion(0, 0, textura3.getWidth(), textura3.getHeight());
		Texture textura4 = fabrica.miniatura(6);
		TextureRegion region5 = new TextureRegion();
		region5.setTexture(textura4);
		region5.setRegion(0, 0, textura4.getWidth(), textura4.getHeight());
		Texture textura5 = fabrica.miniatura(11);
		TextureRegion region6 = new TextureRegion();
		region6.setTexture(textura5);
		region6.setRegion(0, 0, textura5.getWidth(), textura5.getHeight());
		// textura verde
		Texture textura6 = fabrica.miniatura(17);
		TextureRegion region7 = new TextureRegion();
		region7.setTexture(textura6);
		region7.setRegion(0, 0, textura6.getWidth(), textura6.getHeight());
		btn_Facebook = new ImageButton.ImageButtonStyle();
		btn_Facebook.imageUp = new TextureRegionDrawable(region3);
		btn_Twitter = new ImageButton.ImageButtonStyle();
		btn_Twitter.imageUp = new TextureRegionDrawable(region2);
		btn_mundoVerde = new ImageButton.ImageButtonStyle();
		btn_mundoVerde.imageUp = new TextureRegionDrawable(region7);
		btn_mundoDesert = new ImageButton.ImageButtonStyle();
		btn_mundoDesert.imageUp = new TextureRegionDrawable(region5);
		btn_mundoCity = new ImageButton.ImageButtonStyle();
		btn_mundoCity.imageUp = new TextureRegionDrawable(region4);
		btn_mundoNieve = new ImageButton.ImageButtonStyle();
		btn_mundoNieve.imageUp = new TextureRegionDrawable(region6);
		btn_Creditos = new ImageButton.ImageButtonStyle();
		region = atlas.findRegion("SYMB_WARNING");
		btn_Creditos.imageUp = new TextureRegionDrawable(region);
		// ********************************BUTTONS
		botonCreditos = new ImageButton(btn_Creditos);
		botonFace = new ImageButton(btn_Facebook);
		botonTwitter = new ImageButton(btn_Twitter);
		botonVerde = new ImageButton(btn_mundoVerde);
		botonDesert = new ImageButton(btn_mundoDesert);
		botonCity = new ImageButton(btn_mundoCity);
		botonNieve = new ImageButton(btn_mundoNieve);
		// ***********************STAGE
		stage = new Stage(new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
		// ***********************ACTORES
		stage.addActor(fondo);
		stage.addActor(botonCity);
		stage.addActor(botonDesert);
		stage.addActor(botonVerde);
		stage.addActor(botonNieve);
		stage.addActor(botonFace);
		stage.addActor(botonTwitter);
		stage.addActor(money);
		stage.addActor(botonCreditos);

		botonDesert.setSize(ancho / 4, alto / 4);
		botonCity.setSize(ancho / 4, alto / 4);
		botonVerde.setSize(ancho / 4, alto / 4);
		botonNieve.setSize(ancho / 4, alto / 4);
		// The four worlds share one left column at x 120 on a 1920-wide screen and step down by a
		// quarter height. At 1080 high, Verde, Nieve, Desert and City sit at y 810, 540, 270 and
		// 0.
		botonVerde.setPosition((ancho - ancho / 4 * 3) - bordesLaterales * 3, alto - alto / 4);
		botonNieve.setPosition((ancho - ancho / 4 * 3) - bordesLaterales * 3, alto - alto / 4 * 2);
		botonDesert.setPosition((ancho - ancho / 4 * 3) - bordesLaterales * 3, alto - alto / 4 * 3);
		botonCity.setPosition((ancho - ancho / 4 * 3) - bordesLaterales * 3, alto - alto / 4 * 4);
		// The small buttons are an eighth of the screen each and sit flush with the right edge. At
		// 1080 high, Face is at y 135, Twitter at 270 and credits at 540.
		botonTwitter.setSize(ancho / 8, alto / 8);
		botonFace.setSize(ancho / 8, alto / 8);
		botonCreditos.setSize(ancho / 8, alto / 8);
		botonTwitter.setPosition(ancho - ancho / 8, alto - alto + alto / 8 * 2);
		botonFace.setPosition(ancho - ancho / 8, alto - alto + alto / 8);
		botonCreditos.setPosition(ancho - ancho / 8, alto - alto + alto / 8 * 4);
	}

	/**
	 * Money counter with no size of its own. It only draws text, and reads the outer dinero,
	 * ancho, alto and stage on each frame.
	 */
	public class Dinero extends Actor {

		// ***********************CONTROL FUENTES
		private ControlFont controlFont;
		private Locale esLocale;

		public Dinero() {
			// The font controller is reached through getInstance and initialized before draw asks
			// it for a Spanish-locale font.
			controlFont.getInstance().initialize();
			esLocale = new Locale("es", "ES");
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Drawn near the top right, at about x 1386.7, y 1026 on 1920x1080. Because dinero is
			// a float, a stored 150 shows as 150.0 followed by the dollar sign.
			controlFont.getInstance().getFont(esLocale).draw(stage.getBatch(), " " + dinero + "$",
					(ancho - ancho / 3.6f), (alto - alto / 20));
		}

		/**
		 * Empty override, so actions added to the counter never run.
		 */
		public void act(float delta) {
		}
	}

	@Override
	public void show() {
		// **********************************GESTION ENTRADA BOTONES
		Gdx.input.setInputProcessor(stage);
		// ************************************** MUNDOS
		botonNieve.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				game.setPantallaScreen(19);
			}
		});
		botonCity.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				game.setPantallaScreen(21);
			}
		});
		botonVerde.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				game.setPantallaScreen(20);
			}
		});
		botonDesert.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				game.setPantallaScreen(18);
			}
		});
		// ************************************** REDES
		botonTwitter.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// The social buttons pass an address to the platform bridge and do not change
				// screens here.
				androidFunciones.urlOpen("https://twitter.example/examplestudio");
			}
		});
		botonFace.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				androidFunciones.urlOpen("https://facebook.example/ExampleStudio/");
			}
		});
		// *************************************CREDITOS
		botonCreditos.addCaptureListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				game.setPantallaScreen(3);
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClearColor(1, 0, 0, 1);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Disposes the stage and skin built in the constructor.
		stage.dispose();
		skin.dispose();
	}

}
