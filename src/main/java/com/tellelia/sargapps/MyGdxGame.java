/*
 * Acts as the libGDX game entry point. At create it queues every texture, atlas, sound and music
 * file into one shared AssetManager, then hands control to a loading screen that drives that
 * queue. Screen changes go through one integer code kept in tipoScreen. The three
 * setPantallaScreen methods store that code, plus an optional extra value in mapa or nextMap, and
 * then call pantallas, which builds the matching Screen and passes it to setScreen. Because
 * pantallas reads mapa and nextMap from fields, each setter assigns its fields before calling it.
 * Screens receive this game instance and reach the shared assets through getManager.
 */
package com.tellelia.sargapps;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.tellelia.sargapps.Pantallas.BaseGame.AndroidFunciones;
import com.tellelia.sargapps.Pantallas.Creditos;
import com.tellelia.sargapps.Pantallas.Creditos2;
import com.tellelia.sargapps.Pantallas.MenuMundoFrio;
import com.tellelia.sargapps.Pantallas.MenuMundosCity;
import com.tellelia.sargapps.Pantallas.MenuMundosDesert;
import com.tellelia.sargapps.Pantallas.MenuMundosVerde;
import com.tellelia.sargapps.Pantallas.NuevoMenu;
import com.tellelia.sargapps.Pantallas.PantallaGameOver;
import com.tellelia.sargapps.Pantallas.WinGame;
import com.tellelia.sargapps.Pantallas.misiones.FinalCity;
import com.tellelia.sargapps.Pantallas.misiones.MisionCity0;
import com.tellelia.sargapps.Pantallas.misiones.MisionCity1;
import com.tellelia.sargapps.Pantallas.misiones.MisionCity2;
import com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos.MisionDesert0;
import com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos.MisionDesert1;
import com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos.MisionDesert2;
import com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos.MisionDesert3;
import com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos.MisionDesertBoss;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrio0;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrio1;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrio2;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrio3;
import com.tellelia.sargapps.Pantallas.misiones.MundosFrios.MisionFrioBoss;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerde0;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerde1;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerde2;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerde3;
import com.tellelia.sargapps.Pantallas.misiones.MundosVerdes.MisionVerdeBoss;
import com.tellelia.sargapps.Pantallas.misiones.PantallaJuego3;

public class MyGdxGame extends Game {
	/**
	 * Created in cargarArchivos during create, so it is null before create runs. It is disposed in
	 * dispose, which makes every asset obtained from it unusable afterwards.
	 */
	public AssetManager assetManager;
	public PantallasScreen pantallaScreen;
	/**
	 * tipoScreen selects the screen that pantallas builds. mapa is forwarded only to the game-over
	 * screen (code 4) and nextMap only to the win screen (code 10). Each keeps its last value
	 * until a setter overwrites it.
	 */
	private int tipoScreen, mapa, nextMap;
	/**
	 * Recomputed on every pantallas call from the current back-buffer width, so it always matches
	 * the device the game runs on.
	 */
	private float zoom;

	/**
	 * Platform hooks supplied through the constructor and handed on to the loading screen, the
	 * menus and the credits screens.
	 */
	public AndroidFunciones androidFunciones;

	/**
	 * Only stores the hooks; asset queuing and the first screen wait for create.
	 */
	public MyGdxGame(AndroidFunciones androidFunciones) {
		this.androidFunciones = androidFunciones;
	}

	@Override
	public void create() {
		Gdx.app.log("MyGdxGame", "debajo de setScreen");
		// Must run before PantallaCarga is built, because that screen calls getManager().update()
		// and getProgress() on the queued manager every frame.
		cargarArchivos();
		// Resets the code to 0, but the loading screen goes to NuevoMenu directly with setScreen
		// rather than through pantallas.
		tipoScreen = 0;
		this.setScreen(new PantallaCarga(this, androidFunciones));

	}

	/**
	 * Builds a fresh Screen for the current tipoScreen on each call, so re-entering a code
	 * restarts that screen from its initial state. Game.setScreen calls hide on the previous
	 * screen and show on the new one.
	 */
	public void pantallas() {
		zoom = 2.4f;
		// Example: a 1280-pixel-wide device gets 1.9, while a device 1000 pixels wide or narrower
		// keeps 2.4. The comparison is strict, so a width of exactly 1000 uses 2.4.
		if (Gdx.graphics.getWidth() > 1000) zoom = 1.9f;// zoom para las tabletas.

		// Mission codes are not grouped by world: green uses 8, 5, 6, 7 and 9; desert uses 14 to
		// 17 and 22; cold uses 0, 1, 11, 12 and 13; city uses 25, 23, 24 and 26. Look up the case
		// instead of assuming a numbering pattern.
		switch (tipoScreen) {
			case 0:// ingame frio 1
				this.setScreen(new MisionFrio0(this, zoom));
				break;
			case 1:// ingame frio 2
				this.setScreen(new MisionFrio1(this, zoom));
				break;
			case 2:// ingame 3
				this.setScreen(new PantallaJuego3(this, zoom));
				break;
			case 3:// Creditos
				this.setScreen(new Creditos(this, androidFunciones));
				break;
			case 4:// Game Over
				// Passes the stored mapa, so callers should reach this code through
				// setPantallaScreenGameOver. Plain setPantallaScreen would hand over whatever mapa
				// was stored earlier, or 0 if it was never set.
				this.setScreen(new PantallaGameOver(this, mapa));
				break;
			case 5:// verde 2
				this.setScreen(new MisionVerde1(this, zoom));
				break;
			case 6:// verde 3
				this.setScreen(new MisionVerde2(this, zoom));
				break;
			case 7:// verde 4
				this.setScreen(new MisionVerde3(this, zoom));
				break;
			case 8:// verde 1 INICIAL
				this.setScreen(new MisionVerde0(this, zoom));
				break;
			case 9:// verde BOSS
				this.setScreen(new MisionVerdeBoss(this, zoom));
				break;
			case 10:// Win menu
				// Reads the stored nextMap, so setPantallaScreenNextMap is the setter that
				// supplies a current value for this code. Otherwise the value is stale, or 0 if it
				// was never set.
				this.setScreen(new WinGame(this, nextMap));
				break;
			case 11:// INGAME FROST 2
				this.setScreen(new MisionFrio2(this, zoom));
				break;
			case 12:// INGAME FROST 3
				this.setScreen(new MisionFrio3(this, zoom));
				break;
			case 13:// INGAME FROST BOSS
				this.setScreen(new MisionFrioBoss(this, zoom));
				break;
			case 14:// INGAME DESERT 1
				this.setScreen(new MisionDesert0(this, zoom));
				break;
			case 15:// INGAME DESERT 2
				this.setScreen(new MisionDesert1(this, zoom));
				break;
			case 16:// INGAME DESERT 3
				this.setScreen(new MisionDesert2(this, zoom));
				break;
			case 17:// INGAME DESERT 4
				this.setScreen(new MisionDesert3(this, zoom));
				break;
			case 18:// Menu desiertos
				this.setScreen(new MenuMundosDesert(this));
				break;
			case 19:// Menu Frio
				this.setScreen(new MenuMundoFrio(this));
				break;
			case 20:// Menu Verde
				this.setScreen(new MenuMundosVerde(this));
				break;
			case 21:// Menu City
				this.setScreen(new MenuMundosCity(this));
				break;
			case 22:// INGAME DESERT BOSS
				this.setScreen(new MisionDesertBoss(this, zoom));
				break;
			case 23:// MISION CITY 1
				this.setScreen(new MisionCity1(this, zoom));
				break;
			case 24:// MISION CITY 2
				this.setScreen(new MisionCity2(this, zoom));
				break;
			case 25:// MISION CITY 0 INICIAL
				this.setScreen(new MisionCity0(this, zoom));
				break;
			case 26:// MISION CITY FINAL
				// Unlike the other missions, this one ignores the width-based zoom and always
				// receives 1.6.
				this.setScreen(new FinalCity(this, 1.6f));
				break;
			case 27:// Menu
				this.setScreen(new NuevoMenu(this,androidFunciones));
				break;
			case 28:// Creditos Final
				this.setScreen(new Creditos2(this, androidFunciones));
				break;
			// Any unmapped code, including negatives and values above 28, falls back to the main
			// menu, the same screen as code 27.
			default:
				this.setScreen(new NuevoMenu(this, androidFunciones));
				break;
		}
	}

	/**
	 * Use this for codes that need no extra data. It leaves mapa and nextMap unchanged.
	 */
	public void setPantallaScreen(int tipo) {
		this.tipoScreen = tipo;
		this.pantallas();
	}

	// mapa se usa en pantalla screen game over para repintar de nuevo mapa.
	public void setPantallaScreenGameOver(int tipo, int mapa) {
		// Both fields are written before pantallas runs because the switch reads mapa when tipo is
		// 4. Any other tipo still stores mapa but never reads it.
		this.tipoScreen = tipo;
		this.mapa = mapa;
		this.pantallas();
	}

	public void setPantallaScreenNextMap(int tipo, int nextMapa) {
		// Counterpart for the win screen: nextMapa reaches WinGame only when tipo is 10. For any
		// other code it is stored and later read only if code 10 is selected.
		this.tipoScreen = tipo;
		this.nextMap = nextMapa;
		this.pantallas();
	}

	// metodo que pone en cola de carga todos los archivos del proyecto
	private void cargarArchivos() {
		Gdx.app.log("MyGdxGame", "dentro  de cargarArchivos");

		// AssetManager.load only queues a request. Nothing is read from disk until update is
		// called repeatedly, which PantallaCarga does once per frame. Screens must wait for
		// loading to finish and then call get with these exact paths and asset types.
		assetManager = new AssetManager();
		assetManager.load("plataformas_suelos/caja1.png", Texture.class);
		assetManager.load("plataformas_suelos/paktexturas.png", Texture.class);
		assetManager.load("triangulo1.png", Texture.class);
		assetManager.load("fondo/fondo_a_0.png", Texture.class);
		assetManager.load("fondo/fondo_a_1.png", Texture.class);
		assetManager.load("fondo/fondo_a_2.png", Texture.class);
		assetManager.load("fondo/fondo_a_3.png", Texture.class);
		assetManager.load("armas_accesorios/hacha.png", Texture.class);
		assetManager.load("nozinger_a_der1.png", Texture.class);
		assetManager.load("nozinger_a_iz1.png", Texture.class);
		assetManager.load("nozinger_s_v_d.png", Texture.class);
		assetManager.load("nozinger_s_v_iz.png", Texture.class);
		assetManager.load("particulas/particulasSangre.png", Texture.class);
		assetManager.load("particulas/particulasSangre_b.png", Texture.class);
		assetManager.load("particulas/particulasSangre_c.png", Texture.class);
		assetManager.load("particulas/particulasSangre_d.png", Texture.class);
		assetManager.load("particulas/particulaNaranja1.png", Texture.class);
		assetManager.load("controles/controlVida/corazonLleno.png", Texture.class);
		assetManager.load("controles/controlVida/corazonVacio.png", Texture.class);
		assetManager.load("particulas/hueso1.png", Texture.class);
		assetManager.load("armas_accesorios/bala1.png", Texture.class);
		assetManager.load("fondo/fondoACompleto.png", Texture.class);
		assetManager.load("fondo/fondoBCompleto.png", Texture.class);
		assetManager.load("armas_accesorios/bala2.png", Texture.class);
		assetManager.load("armas_accesorios/bala2b.png", Texture.class);
		assetManager.load("armas_accesorios/rifle1.png", Texture.class);
		assetManager.load("armas_accesorios/rifle1b.png", Texture.class);
		assetManager.load("armas_accesorios/saw.png", Texture.class);
		assetManager.load("plataformas_suelos/futurist_atlas/futuristPlataform.png", Texture.class);
		assetManager.load("plataformas_suelos/futurist_atlas/futuristPlataform.atlas", TextureAtlas.class);
		assetManager.load("plataformas_suelos/tronco1.png", Texture.class);
		assetManager.load("armas_accesorios/asalto1.png", Texture.class);
		assetManager.load("armas_accesorios/asalto1b.png", Texture.class);
		assetManager.load("particulas/casquillo.png", Texture.class);
		assetManager.load("particulas/casquillo_escopeta.png", Texture.class);
		assetManager.load("armas_accesorios/escopeta1.png", Texture.class);
		assetManager.load("armas_accesorios/escopeta1b.png", Texture.class);
		assetManager.load("plataformas_suelos/miedo_atlas/unnamed.png", Texture.class);
		assetManager.load("plataformas_suelos/miedo_atlas/unnamed.atlas", TextureAtlas.class);
		assetManager.load("nozinger_rojo.png", Texture.class);
		assetManager.load("personajes/blob1.png", Texture.class);
		assetManager.load("personajes/enemi2.png", Texture.class);
		assetManager.load("personajes/enemi2.atlas", TextureAtlas.class);
		assetManager.load("plataformas_suelos/senial.png", Texture.class);
		assetManager.load("plataformas_suelos/senial_gris.png", Texture.class);
		assetManager.load("plataformas_suelos/mundoVerde_atlas/mundoVerde.png", Texture.class);
		assetManager.load("plataformas_suelos/mundoVerde_atlas/mundoVerde.atlas", TextureAtlas.class);
		assetManager.load("plataformas_suelos/mundoVerde_atlas/flotante.png", Texture.class);
		assetManager.load("personajes/bicho_atlas.png", Texture.class);
		assetManager.load("personajes/bicho_atlas.atlas", TextureAtlas.class);
		assetManager.load("armas_accesorios/lanzallamas.png", Texture.class);
		assetManager.load("armas_accesorios/lanzallamasb.png", Texture.class);
		assetManager.load("fondo/cataratas/clouds1.png", Texture.class);
		assetManager.load("fondo/cataratas/clouds2.png", Texture.class);
		assetManager.load("fondo/cataratas/rocks.png", Texture.class);
		assetManager.load("fondo/cataratas/sky.png", Texture.class);
		assetManager.load("personajes/ogro/ogro.atlas", TextureAtlas.class);
		assetManager.load("personajes/ogro/ogro.png", Texture.class);
		assetManager.load("personajes/ogro/ogro2.png", Texture.class);
		assetManager.load("personajes/ogro/ogroiz.atlas", TextureAtlas.class);
		assetManager.load("personajes/ogro/ogroiz.png", Texture.class);
		assetManager.load("personajes/ogro/ogroiz2.png", Texture.class);
		assetManager.load("armas_accesorios/monedas/monedas.png", Texture.class);
		assetManager.load("armas_accesorios/monedas/monedas.atlas", TextureAtlas.class);
		assetManager.load("plataformas_suelos/mundoFrio/mundoFrio.png", Texture.class);
		assetManager.load("plataformas_suelos/mundoFrio/mundoFrio.atlas", TextureAtlas.class);
		assetManager.load("armas_accesorios/monedas/pociones.atlas", TextureAtlas.class);
		assetManager.load("armas_accesorios/monedas/pociones.png", Texture.class);
		assetManager.load("fondo/fondoN.png", Texture.class);
		assetManager.load("armas_accesorios/trampas/trampas.atlas", TextureAtlas.class);
		assetManager.load("plataformas_suelos/mundoDesert/mundoDesert.atlas", TextureAtlas.class);
		assetManager.load("plataformas_suelos/mundoDesert/mundoDesert.png", Texture.class);
		assetManager.load("fondo/desert/desert0.png", Texture.class);
		assetManager.load("fondo/desert/desert1.png", Texture.class);
		assetManager.load("fondo/desert/desert2.png", Texture.class);
		assetManager.load("fondo/desert/desert3.png", Texture.class);
		assetManager.load("personajes/more_enemis/enemis.atlas", TextureAtlas.class);
		assetManager.load("fondo/city/city_fondo0.png", Texture.class);
		assetManager.load("fondo/menu_fondo/menu_fondo.png", Texture.class);
		assetManager.load("fondo/menu_fondo/menu_snow.png", Texture.class);
		assetManager.load("fondo/menu_fondo/menu_desert.png", Texture.class);
		assetManager.load("fondo/menu_fondo/menu_gren.png", Texture.class);
		assetManager.load("fondo/menu_fondo/menu_city3.png", Texture.class);
		assetManager.load("ui/ui_zone.atlas", TextureAtlas.class);
		assetManager.load("ui/miniatura_city/mision0.png", Texture.class);
		assetManager.load("ui/miniatura_city/mision1.png", Texture.class);
		assetManager.load("ui/miniatura_city/mision2.png", Texture.class);
		assetManager.load("ui/miniatura_city/mision3.png", Texture.class);
		assetManager.load("ui/miniatura_city/misionBoss.png", Texture.class);
		assetManager.load("ui/miniatura_desert/mision0.png", Texture.class);
		assetManager.load("ui/miniatura_desert/mision1.png", Texture.class);
		assetManager.load("ui/miniatura_desert/mision2.png", Texture.class);
		assetManager.load("ui/miniatura_desert/mision3.png", Texture.class);
		assetManager.load("ui/miniatura_desert/misionBoss.png", Texture.class);
		assetManager.load("ui/miniatura_snow/mision0.png", Texture.class);
		assetManager.load("ui/miniatura_snow/mision1.png", Texture.class);
		assetManager.load("ui/miniatura_snow/mision2.png", Texture.class);
		assetManager.load("ui/miniatura_snow/mision3.png", Texture.class);
		assetManager.load("ui/miniatura_snow/misionBoss.png", Texture.class);
		assetManager.load("ui/miniatura_green/mision0.png", Texture.class);
		assetManager.load("ui/miniatura_green/mision1.png", Texture.class);
		assetManager.load("ui/miniatura_green/mision2.png", Texture.class);
		assetManager.load("ui/miniatura_green/mision3.png", Texture.class);
		assetManager.load("ui/miniatura_green/misionBoss.png", Texture.class);
		assetManager.load("ui/fondo_ventana.png", Texture.class);
		// Redes sociales
		assetManager.load("ui/twitter.png", Texture.class);
		assetManager.load("ui/facebook.png", Texture.class);

		// AUDIO
		assetManager.load("audio/weapons_audio/gun_disparo.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/gun_recarga.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/sniper1.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/sniper1_recarga.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/muertebot.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/game_over.ogg", Sound.class);
		assetManager.load("audio/weapons_audio/casquillo.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/escopeta_disparo.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/escopeta_semi_recarga.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/escopeta_recarga.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/escopeta_casquillo.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/you_win.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/lanzaProyectiles.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/finLlamas.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/tiro_hacha.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/accesorios/moneda0.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/accesorios/moneda1.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/accesorios/moneda2.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/accesorios/pocion0.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/accesorios/pocion1.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/danio.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/enfado0.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/risa_corta.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/risa_larga.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/golpe_simple.mp3", Sound.class);
		assetManager.load("audio/weapons_audio/phrases/guantazo.mp3", Sound.class);
		// The manager owns these tracks. A screen that plays one should stop it when done and
		// should not dispose it itself.
		assetManager.load("audio/weapons_audio/musica/accion_fuerte.mp3", Music.class);
		assetManager.load("audio/weapons_audio/musica/accion_tranquila.mp3", Music.class);
		assetManager.load("audio/weapons_audio/musica/suave.mp3", Music.class);
		assetManager.load("audio/weapons_audio/musica/horror.mp3", Music.class);
		assetManager.load("audio/weapons_audio/musica/naturaleza.mp3", Music.class);
	}

	/**
	 * Returns the single manager that every screen queries for its assets. It is null if called
	 * before create.
	 */
	public AssetManager getManager() {
		return assetManager;
	}

	public AndroidFunciones getAndroidFunciones() {
		return androidFunciones;
	}

	@Override
	public void dispose() {
		// Game.dispose hides the current screen first. The manager then frees every loaded
		// texture, atlas, sound and music in one call.
		super.dispose();
		assetManager.dispose();
	}
}
