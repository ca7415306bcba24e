/*
 * Game level screen built on a Box2D world and three scene2d stages: stagefondo for the backdrop,
 * stage for the level itself, and stage2 for the on-screen controls. show() fills the world with
 * platforms, invisible colliders, enemies, spikes, weapons, coins and an exit portal, all through
 * the GlobalEntity factory, and hands this screen to the collision listener and to many entities.
 * render() runs camera follow, touch input and damage handling every frame, then acts the stages,
 * steps the physics and draws background, level and controls in that order. Entities report back
 * through the BaseJugabilida callbacks (isDead, sonidoMoneda, cambiarArma*, pause, victoria),
 * which set flags that later frames read. hide() disposes the entities, dispose() frees the stages
 * and world, and victoria() saves money and a win counter to Preferences.
 */
package com.tellelia.sargapps.Pantallas.misiones;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilidadExtend;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.controles.BotonDisparo;
import com.tellelia.sargapps.controles.BotonStop;
import com.tellelia.sargapps.controles.ControlHachas;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.controles.ControlSalto;
import com.tellelia.sargapps.controles.ControlTouchPad;
import com.tellelia.sargapps.controles.ControlVida;
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3;
import com.tellelia.sargapps.entidades.Arma;
import com.tellelia.sargapps.entidades.ColisionesInvisibles;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.MonedasE;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.PinchoE;
import com.tellelia.sargapps.entidades.PlataformaE;
import com.tellelia.sargapps.entidades.PortalWin;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetoTroncoE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetosFisicosE;
import com.tellelia.sargapps.entidades.particulas.Particulas1;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;
import com.tellelia.sargapps.entidades.particulas.ParticulasSangreMancha;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the libGDX Screen and also as the callback target for collisions, enemies, coins, the
 * stop button and the portal, all of which receive this object in show().
 */
public class PantallaJuego3 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
	
	private Vector3 position4;
	
	private FondoE fondo;
	/**
	 * Scratch value: each block in comprobarPulsacionTouch sets it, passes it to the player, rifle
	 * and axe controls, then resets it to 0.
	 */
	private float speedX;
	private MuniecoPrincipalE muniecoPrincipalE;
	private List <HachaE> hacha;
	private List<ObjetoTroncoE> troncoFisico;
	private List<ObjetosFisicosE> objetofisicos;
	/**
	 * Holds only the blood stains created in the current frame; crearManchasDeSangre moves them
	 * into group and then empties the list.
	 */
	private List<ParticulasSangreMancha> manchasSangre;
	private List<ParticulasHuesos> huesos;
	private List<EnemigoBasic1> listEnemib1;
	private float ladoHacha;
	private float powerHacha;
	private Sound soundGolpe;
	
	private ControlHachas controlHacha;
	
	/**
	 * Stays true while the level runs; hide() sets it false so that sonidoMoneda ignores coin
	 * events that arrive after the level has been torn down.
	 */
	private boolean noMaas =true;
	/**
	 * Damage gate: false during the 1.5 s window after a hit, when new hits are not applied and
	 * the player sprite blinks.
	 */
	private boolean danioOK = true;
	
	private GlobalEntity factory;
	private MediatorAudio audioFactory;
	
	private ControlTouchPad controlTouchPad;
	/**
	 * These three lists are created with the screen object, not in show(), and hide() clears only
	 * listaPlataformas.
	 */
	private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>(); 
	private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
	private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
	private List<PinchoE> listaPinchos;
	/**
	 * Set through pause(); while it is true, render() steps the physics world with a time step of
	 * 0.
	 */
	private boolean isPause = false;
	
	/**
	 * stage holds the level, stage2 the touch controls and the life/money display, and stagefondo
	 * the backdrop image; render acts and draws them in the order backdrop, level, controls.
	 */
	private Stage stagefondo,stage,stage2;
	private int pantallaWidth, pantallaHeight;
	
	/**
	 * Initial camera positions of the three stages, captured in the constructor and restored at
	 * the end of each show().
	 */
	private Vector3 position,position2,position3;
	/**
	 * True only from construction until the first call to posicionCamara, which uses it to place
	 * the level camera once.
	 */
	private boolean posicondefect;
	private World world; // esta clase del mundo almacena todos los cuerpos rigidos
	private Colisiones_v3 colisiones_v3;
	
	private BotonDisparo botonDisparo;
	private BotonStop botonStop;
	private ControlSalto cSalto;
	private ControlRifle rifle;
	
	private Particulas1 particulas ,particulas2,particulas3;
	private Sound moneda0,moneda1,moneda2;
	private Music musica;
	
	private PortalWin portalWin;
	/**
	 * Running counter handed to each enemy as its id through id++; after the 17 enemies in show()
	 * it ends at 17.
	 */
	private int id;
	/**
	 * Holds the player, the rifle, the enemies, the weapons and the physical objects, so that they
	 * are drawn as one layer above everything added to stage before it.
	 */
	private Group group;
	Box2DDebugRenderer renderer;
	/**
	 * Camera sized 84 by 42 that is passed to the player entity when it is created.
	 */
	public OrthographicCamera oCamBox2D;
	private float camaraspeed;
	
	private ControlVida controlVida;
	
	/**
	 * Last horizontal touch direction: false after a push to the right, true after a push to the
	 * left.
	 */
	private boolean direccion;
	/**
	 * Set through isDead(); true means a hit is waiting to be applied, and only
	 * crearManchasDeSangre clears it.
	 */
	private boolean estadoVida;
	
	/**
	 * pref keeps the total money under "dinero"; prefVictoria keeps the win counter under
	 * "victoriaCity".
	 */
	private Preferences pref,prefVictoria;
	/**
	 * Money picked up during this run; sonidoMoneda adds to it and victoria() adds it to the
	 * stored total.
	 */
	private int dinero;
	/**
	 * Weapon pickups in creation order; the cambiarArma* methods dispose them by index 0, 1 and 2,
	 * so that order must not change.
	 */
	private List<Arma>listArma;
	
	/**
	 * Builds the parts that live as long as the screen object: stages, physics world, collision
	 * listener and preferences; level content is built later, in show().
	 */
	public PantallaJuego3(MyGdxGame game, float zoom) {
		super(game);
		
		// The level stage shows 0.4 of the screen size in world units, so it is magnified 2.5
		// times; on a 1280x720 screen the viewport is 512x288.
		final float ESCALA=0.4f;
		pantallaWidth = Gdx.graphics.getWidth();
		pantallaHeight = Gdx.graphics.getHeight();

		stage = new Stage (new FitViewport(pantallaWidth*ESCALA, pantallaHeight*ESCALA));
		// The control and backdrop stages use 1.2 times the screen size, so on a 1280x720 screen
		// they cover 1536x864 units.
		stage2 = new Stage (new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));
		stagefondo = new Stage (new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));
		posicondefect=true;
		
		
		id=0;
		group = new Group();
		
		// Copies are taken, not references, so later camera moves do not change the saved starting
		// positions.
		position = new Vector3(stage.getCamera().position);
		position2 = new Vector3(stage2.getCamera().position);
		position3 = new Vector3(stagefondo.getCamera().position);
		
		// inicializamos 
		world = new World(new Vector2(0,-14),true);// gravedad de -14 en y, ninguna en x; true = los cuerpos pueden dormirse
		// The collision listener gets this screen so it can call the BaseJugabilida callbacks when
		// bodies touch.
		colisiones_v3 = new Colisiones_v3(this);// le pasamos esta pantalla para que las colisiones la avisen por la interfaz
		world.setContactListener(colisiones_v3);//ahora los contactos los controlamos en la clase Colisiones_v3
		renderer = new Box2DDebugRenderer();    
		oCamBox2D = new OrthographicCamera(84f, 42f);
		estadoVida=false;// false es que tengo vida
		// Gdx.app.getPreferences returns named persistent stores; nothing is written to them until
		// victoria() flushes.
		pref =  Gdx.app.getPreferences("totaldedinero");
		prefVictoria = Gdx.app.getPreferences("desertVictorias");
	}
	
	@Override
	public void show() {
		
		
		// These lists are created again on every show(), unlike the three lists that are
		// initialised with the fields.
		hacha = new ArrayList<HachaE>();
		manchasSangre = new ArrayList<ParticulasSangreMancha>();
		objetofisicos = new ArrayList<ObjetosFisicosE>();
		troncoFisico = new ArrayList<ObjetoTroncoE>();
		huesos = new ArrayList<ParticulasHuesos>();
		listaPinchos= new ArrayList<PinchoE>();
		listEnemib1 = new ArrayList<EnemigoBasic1>();
		listArma = new ArrayList<Arma>();
		
		camaraspeed=0;
		
		stage.setDebugAll(false);
		// The factory and the audio mediator both draw their assets from the game's asset manager,
		// so those assets must already be loaded when show() runs.
		factory=new GlobalEntity(game.getManager());
		audioFactory = new MediatorAudio(game.getManager());
		
		// Three coin sounds are taken from the array returned by monedas(); sonidoMoneda plays one
		// of them depending on the coin type.
		moneda0 = audioFactory.monedas()[0];	
		moneda1 = audioFactory.monedas()[1];
		moneda2 = audioFactory.monedas()[2];
		soundGolpe = audioFactory.golpeSimple();
		
		controlTouchPad = new ControlTouchPad();
		controlTouchPad.iniciarTouchPadStyle();
		// The player is created at world position (-64, 23), near the left wall and the top floor,
		// and gets the Box2D camera.
		muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(-64,23), oCamBox2D);
		muniecoPrincipalE.getMediatorAudio(audioFactory);
		
		// The level starts with the shotgun control, which is the same factory call that
		// cambiarArmaEscopeta uses.
		rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
		rifle.getMediatorAudio(audioFactory);
		// The collision listener keeps this rifle instance, so every weapon swap must register the
		// new control here again.
		colisiones_v3.getInstanciaRifle(rifle);
		// The axe control's button is placed at one sixth of the screen width and at the screen
		// height divided by 1.5, in screen-sized units.
		controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth/6, pantallaHeight/1.5f);
		botonDisparo = new BotonDisparo(stage2, pantallaWidth-pantallaWidth/8, pantallaHeight/1.75f);
		
		// The stop button gets the game and this screen, so it can call pause() on the screen.
		botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth/2, pantallaHeight-pantallaHeight/20);
		
		// The backdrop is sized to the 1.2-scaled backdrop viewport so that it fills stagefondo.
		fondo = factory.crearFondoE3(0,0, pantallaWidth*1.2f, pantallaHeight*1.2f);
		stagefondo.addActor(fondo);
		
		//introducimos el efecto particulas de humo ----
		particulas = new Particulas1(new ParticleEffect(), -3500, 2000);
		// Three smoke emitters placed far to the left and in different heights, in level stage
		// units.
		particulas2 = new Particulas1(new ParticleEffect(), -5000, 1800);
		particulas3 = new Particulas1(new ParticleEffect(), -5000, -500);
		
		
		// The jump button sits at five sixths of the width and one sixth of the height; 370 is the
		// jump power handed to it.
		cSalto = new ControlSalto(stage2, muniecoPrincipalE,pantallaWidth-pantallaWidth/6, pantallaHeight/6);
		cSalto.getPowerJump(370);
		
		// Each background loop below runs 40 passes, and its own x counters decide which passes
		// actually add pieces.
		int cuantosVeces = 40;
		//--------------------------------------------------------------------------
		//---                   fondo capa fondo principal                       ---
		//--------------------------------------------------------------------------
		float planchas=-64f;
		// Each counter starts at the left wall and walks right at its own step; pieces are added
		// only while the counter is still below 0.
		float planchas2=-66f;
		float planchas3=-64f;
		float planchas4=-64f;
		float planchas5=-64f;
		// planchas3 steps by 2, so it is below 0 for 32 passes (x from -64 to -2); planchas5 steps
		// by 1.6 over all 40 passes (x from -64 to about -1.6).
		for (int i = 0; i < cuantosVeces; i++) {
			if (planchas3<0) {
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 20.25f, 1));
			}

			// Six type-2 pieces are stacked every 1.64 units from y = 20.4, giving a column for
			// each planchas5 position.
			listaPlataformas.add(factory.crearPlataformaFondo(planchas5, 20.4f, 2));
			listaPlataformas.add(factory.crearPlataformaFondo(planchas5, 20.4f+1.64f, 2));
			listaPlataformas.add(factory.crearPlataformaFondo(planchas5, 20.4f+3.28f, 2));
			listaPlataformas.add(factory.crearPlataformaFondo(planchas5, 20.4f+4.92f, 2));
			listaPlataformas.add(factory.crearPlataformaFondo(planchas5, 20.4f+6.56f, 2));
			listaPlataformas.add(factory.crearPlataformaFondo(planchas5, 20.4f+8.2f, 2));
			
			
			// This block moves planchas by 4 per pass, laying a type-7 piece and a type-8 piece
			// side by side; it fills x = -64 to -2 in 16 passes and then stops adding.
			if (planchas<0) {
				listaPlataformas.add(factory.crearPlataformaFondo(planchas, 17.3f, 7));
				planchas+=2;
				listaPlataformas.add(factory.crearPlataformaFondo(planchas, 17.3f, 8));
				planchas+=2;
			}
			
			// A full column of type-9 pieces from y = 15.5 down to -30.5 in steps of 2 for each
			// planchas3 position; y = -12.5 is left out of the column.
			if (planchas3<0) {
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 15.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 13.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 11.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 9.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 7.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 5.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 3.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, 1.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -0.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -2.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -4.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -6.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -8.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -10.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -14.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -16.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -18.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -20.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -22.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -24.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -26.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -28.5f, 9));
				listaPlataformas.add(factory.crearPlataformaFondo(planchas3, -30.5f, 9));
			}
			listaPlataformas.add(factory.crearPlataformaFondo(-2, -12.5f, 9));
			// The counters advance after all rows of the pass have used them; moving this earlier
			// would shift every column by one step.
			planchas3+=2;
			planchas5+=1.6f;
		}
		//-------fin de fondo ------------
		
		listaPlataformas.add(factory.crearPlataformaFondo(-66, 19.75f, 10));
		// The left edge of the level is at x = -66; pieces made with crearPlataforma take the
		// world and get physics bodies, while crearPlataformaFondo pieces are only drawn.
		listaPlataformas.add(factory.crearPlataforma(world, -66,1,  19.25f, 11));//muro izquierdo principal
		
		//-----------------------------------------------------------------------
		//---                   plataformas fisicas del muro izquierdo         ---
		//-----------------------------------------------------------------------
		for (int i = 18; i > -32; i-=2) {
			listaPlataformas.add(factory.crearPlataforma(world, -66,1,  i, 9));
		}
		listaPlataformas.add(factory.crearPlataforma(world, -66,1,  21, 8));
		listaPlataformas.add(factory.crearPlataforma(world, -66,1,  23, 8));
		listaPlataformas.add(factory.crearPlataforma(world, -66,1,  25, 8));
		listaPlataformas.add(factory.crearPlataforma(world, -66,1,  27, 8));
		listaPlataformas.add(factory.crearPlataforma(world, -66,1,  29, 8));
		
		listaPlataformas.add(factory.crearPlataformaFondo(-3.6f, 22, 14));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -66+3.7f,6.49f, 23));
		
		// The float step of 1.7 gives 36 pieces from -60.6 up to about -1.1; float rounding can
		// move the last x a little.
		for (float i = -60.6f; i < 0; i+=1.7f) {  
			listaPlataformas.add(factory.crearPlataformaFutur(world, i,6.49f, 30));	
		}
		
		listaPlataformas.add(factory.crearPlataformaFutur(world, -22.5f,8.4f, 5));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -22.5f,10.4f, 6));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -20.5f,8.4f, 7));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -20.5f,10.4f, 8));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -18.3f,8.4f, 12));
		
		listaPlataformas.add(factory.crearPlataformaFutur(world, -27,13.7f, 29));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -35,15.5f, 29));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -43,13.7f, 29));
		
		listaPlataformas.add(factory.crearPlataformaFutur(world, -51,8.4f, 5));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -51,10.4f, 6));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -49,8.4f, 7));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -49,10.4f, 8));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -53.4f,8.4f, 12));
		
		
		// Includes both ends, giving 12 pieces from x = -47 to -25 at y = 8.
		for (int i = -47; i <= -25; i+=2) {  
			listaPlataformas.add(factory.crearPlataformaFutur(world, i,8f, 20));
			
		}
		// fabrica inferior
		for (int i = -64; i < -2; i+=2) {  
			listaPlataformas.add(factory.crearPlataformaFutur(world, i,-10f, 20));		
		}
		// 30 backdrop pieces from -64 to -6, one slot shorter than the floor above them.
		for (int i = -64; i <-4; i+=2) {  
			listaPlataformas.add(factory.crearPlataformaFuturFondo(i,-12.36f, 4));	
		}
		// cada vuelta pone una pieza de tipo 4 y, salvo en x = -2, otra de tipo 3 en la siguiente posicion
		for (int i = -60; i < 0; i+=2) {  
			listaPlataformas.add(factory.crearPlataformaFuturFondo(i, -22.4f, 4));
			if (i!=-2) {
				i+=2;
				listaPlataformas.add(factory.crearPlataformaFuturFondo(i, -22.4f, 3));
			}
		}
		listaPlataformas.add(factory.crearPlataformaFutur(world, -64+2,-21.65f, 3));
		
		listaPlataformas.add(factory.crearPlataformaFutur(world, -64+60,-11.6f, 4));
		
		
		//-----------------------------------------------------------------------
		//---                   ladrillos al fondo                             ---
		//-----------------------------------------------------------------------
		for (int i = -64; i < -2; i+=2) {
			listaPlataformas.add(factory.crearPlataformaFutur(world, i,-13.6f, 5));
			if (i!=-4) {
				i+=2;
				listaPlataformas.add(factory.crearPlataformaFutur(world, i,-13.6f, 6));
			}
		}
		
		// Three more type-12 blocks at y = 8.4 spaced 10 apart, in line with the ones placed
		// above.
		listaPlataformas.add(factory.crearPlataformaFutur(world, -45,8.4f, 12));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -35,8.4f, 12));
		listaPlataformas.add(factory.crearPlataformaFutur(world, -25,8.4f, 12));
		listaPlataformas.add(factory.crearPlataforma(world,  -56, 1,20.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -56, 1,21.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -46, 1,20.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -39, 1,20.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -26, 1,20.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -25, 1,20.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -25, 1,21.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -24, 1,20.5f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -62.5f, 1,-20.13f,13));
		listaPlataformas.add(factory.crearPlataforma(world,  -62.5f, 1,-19.13f,13));
		
		listaPlataformas.add(factory.crearPlataformaFondo(-4, 19.75f, 15));
		
		
		//------------ colisiones invisibles ------------
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -52.4f, 19.95f, 32,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -55.65f, 21.95f, 0.5f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -45.69f, 20.95f, 0.5f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -38.69f, 20.95f, 0.5f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -25.69f, 20.95f, 0.5f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -24.69f, 21.95f, 0.5f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -23.69f, 20.95f, 0.5f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -31.5f, 24.2f, 2,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -18.5f, 24.2f, 2,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -2.1f, 20, 1,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -22, 11.36f, 2,    0.05f));
		
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -18.3f, 9.37f, 1,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -27, 14.2f, 1,0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -35, 16f, 1,0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -43, 14.2f, 1, 0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -53.4f, 9.4f, 1, 0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -51, 11.4f, 1, 0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -49, 11.4f, 1, 0.05f));
		// A long thin collider, 31.5 wide, running along the middle floor at y = 7.3.
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -46.7f,  7.3f, 31.5f,  0.05f));
		
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -45, 9.37f, 1, 0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -35, 9.37f, 1, 0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -25, 9.37f, 1, 0.05f));
		
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -64, -4.5f, 1,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -60.6f, -2.9f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -56.6f, -0.9f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -52.6f, 2.1f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -52.6f, -3.4f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -47.6f, -0.7f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -37.6f, -0.4f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -30.3f, 2f, 0.2f, 0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -25.6f, -1.8f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -17.6f, -2.9f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -9.6f, -4.9f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -4.6f, -1.9f, 0.2f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -1.6f, -16.9f, 0.2f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -16.6f, -17.9f, 0.2f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -31.6f, -17.9f, 0.2f,    0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -62.3f, -18.65f, 0.5f, 0.05f));
		// Long colliders at y = -20.65 and y = -30 cover the lower floor and the bottom of the
		// level.
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -46.7f, -20.65f, 31.5f,  0.05f));
		listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, -49.7f, -30f, 33f, 0.05f));
		
		
		//--------------------------------------------------------------------------
		//---                         crear enemigos                             ---
		//--------------------------------------------------------------------------
		listEnemib1.add(factory.crearEnemigoB1(world, this, -42, 21, 0, -44.4f, -39.6f,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -34, 21, 0, -37.3f, -29,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -32, 21, 0, -37.3f, -29,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -30, 21, 0, -37.3f, -29,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -18, 24, 1, -18f,0,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -24, 13, 1, -24f,0,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -34, 13,1, -34f,0,id++,true));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -44, 13,1, -44f,0,id++,true));
		// Nine enemies on the lower floor, one unit apart from x = -58 to -50, share the range
		// -60.4 to -2 and are created with the last flag false; they take ids 8 to 16.
		listEnemib1.add(factory.crearEnemigoB1(world, this, -58, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -57, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -56, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -55, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -54, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -53, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -52, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -51, -19, 0, -60.4f,-2,id++,false));
		listEnemib1.add(factory.crearEnemigoB1(world, this, -50, -19, 0, -60.4f,-2,id++,false));
		
		
		//--------------------------------------------------------------------------
		//---                         fabrica de pinchos                         ---
		//--------------------------------------------------------------------------
		listaPinchos.add(factory.crearPincho(world, -54.5f, 19.5f));
		// Four spikes in a row, one unit apart, from x = -54.5 to -51.5 at y = 19.5.
		listaPinchos.add(factory.crearPincho(world, -53.5f, 19.5f));
		listaPinchos.add(factory.crearPincho(world, -52.5f, 19.5f));
		listaPinchos.add(factory.crearPincho(world,-51.5f , 19.5f));
		
		
		//--------------------------------------------------------------------------
		//---                   fila superior de fondo                           ---
		//--------------------------------------------------------------------------
		float planchas7=-64;
		// Top backdrop row: 32 pieces from x = -64 to -2 at y = 30.1.
		for (int i = 0; i < cuantosVeces; i++) {
			if (planchas7<0)listaPlataformas.add(factory.crearPlataformaFondo(planchas7, 30.1f, 1));
			planchas7+=2;
		}
		
		
		//plataformas medio vaso
		listaPlataformas.add(factory.crearPlataforma(world, -31,1,  24, 12));
		listaPlataformas.add(factory.crearPlataforma(world, -18,1,  24, 12));
		
		// planchas2 starts 2 units left of planchas4, so the ceiling row is offset from the floor
		// row by one slot.
		for (int i = 0; i < cuantosVeces; i++) {
			// The test uses planchas4, but the x passed is planchas2: 34 passes qualify (planchas4
			// from -64 to 2), which gives ceiling pieces from x = -66 to 0 at y = 31.
			if (planchas4<3)listaPlataformas.add(factory.crearPlataforma(world, planchas2, 1, 31, 8));
			if (planchas4<-4)listaPlataformas.add(factory.crearPlataforma(world, planchas4, 1,19.75f, 4));
			if (planchas4<0) {
				listaPlataformas.add(factory.crearPlataformaFondo(planchas4, 19.25f, 6));
			}
			planchas2+=2;
			planchas4+=2;
		}
		// The right wall at x = 0 mirrors the left wall at -66 and is built the same way below.
		listaPlataformas.add(factory.crearPlataforma(world, -2,1,19.75f, 4));
		listaPlataformas.add(factory.crearPlataforma(world, 0,1,  21, 8));
		listaPlataformas.add(factory.crearPlataforma(world, 0,1,  23, 8));
		listaPlataformas.add(factory.crearPlataforma(world, 0,1,  25, 8));
		listaPlataformas.add(factory.crearPlataforma(world, 0,1,  27, 8));
		listaPlataformas.add(factory.crearPlataforma(world, 0,1,  29, 8));
		
		// plataforma verde superior
		listaPlataformas.add(factory.crearPlataformaFondo(0, 19.75f, 10));
		listaPlataformas.add(factory.crearPlataforma(world, 0,1,  19.25f, 11));
		
		// Same 25-piece wall as on the left, here at x = 0.
		for (int i = 18; i > -32; i-=2) {
			listaPlataformas.add(factory.crearPlataforma(world, 0,1,  i, 9));
			
		}
		listaPlataformas.add(factory.crearPlataformaFutur(world, -64,-5, 29));
		
		// Stepping stones of type 15 across the middle area; their heights vary between -5 and 2.
		listaPlataformas.add(factory.crearPlataforma(world, -61,1, -3, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -57,1, -1, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -53,1, 2, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -53,1, -3.5f, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+16,1, -0.8f, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+26,1, -0.5f, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -30.7f,1, 1.9f, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+38,1, -1.9f, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+46,1, -3, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+54,1, -5, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+59,1, -2, 15));
		
		listaPlataformas.add(factory.crearPlataforma(world, -17,1, -18, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+62,1, -17, 15));
		listaPlataformas.add(factory.crearPlataforma(world, -64+32,1, -18, 15));
		// One log and one more physical object sit on the middle floor; both are added to group
		// later so they are drawn with the characters.
		troncoFisico.add(factory.crearTroncoFisico(world,-39,3, -0.3f, 1));
		objetofisicos.add(factory.crearObjetoFisico(world,-26,1, -0.9f, 1));
		// Order matters: index 0 is the rifle pickup, 1 the assault pickup and 2 the shotgun
		// pickup, as the cambiarArma* methods dispose them by these indices.
		listArma.add(factory.crearArma(world, -55.7f, 22, 1));
		listArma.add(factory.crearArma(world, -7, 22, 2));
		listArma.add(factory.crearArma(world, -10, 17, 3));
		
		//esta no es nada mas fondo
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(3, -29.8f, 7));
		// Decorative pieces outside the playable walls, at x = -72 and x = 3 to 6.
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-72, -24, 6));
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(6, -29.8f, 30));
		
		
		// Passes start at -62, -58, ..., -6 and lay type-5/type-6 pairs; at -6 the inner step is
		// skipped, so the next pass starts at -4 and lays a type-5 piece there and a type-6 piece
		// at -2.
		for (int i = -62; i < 0; i+=2) {  
			listaPlataformas.add(factory.crearPlataformaFutur(world, i,-23.6f, 5));
			if (i!=-6) {
				i+=2;
				listaPlataformas.add(factory.crearPlataformaFutur(world, i, -23.6f, 6));
			}
		}// ladrillos al fondo
		
		// 50 passes from x = -80 to 18: x from -66 to 0 gets type-13 backdrop pieces and x from 2
		// to 18 gets decorative type-20 pieces; x below -66 is filled by the next loop.
		for (int i = -80; i < 100-80; i+=2) {
			if (i>=-66 && i<1)listaPlataformas.add(factory.crearPlataformaFondo(i, -31.7f, 13));
			if (i>1)listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -31.7f, 20));
		}
		
		// Only x from -80 to -68 (7 passes) gets the four upper rock rows; all 50 positions get
		// the five rows from y = -33.7 down to -41.7.
		for (int i = -80; i < 100-80; i+=2) {
			if (i<-66) {
				listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -25.7f, 20));// suelo piedras
				listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -27.7f, 23));// suelo piedras
				listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -29.7f, 23));// suelo piedras
				listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -31.7f, 23));// suelo piedras
			}
			listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -33.7f, 23));// suelo piedras
			listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -35.7f, 23));// suelo piedras
			listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -37.7f, 23));// suelo piedras
			listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -39.7f, 23));// suelo piedras
			listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -41.7f, 23));// suelo piedras
		}
		
		
		// The exit portal at (-2, -28.9) sits at the bottom right; it gets this screen, through
		// which victoria() can be reached.
		portalWin = factory.crearPuertaWin(world,game,stage,audioFactory, this, -2, -28.9f ,26);
		// The collision listener needs the portal instance to tell its contacts apart.
		colisiones_v3.getInstanciaPortal(portalWin);
		
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-64+4, -38f, 2));// amarillos
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-43, -36f, 3));// amarillos
		
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-72, -26, 4));// amarillos
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-13, -34, 5));// amarillos
		
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-27, -36.5f, 2));// amarillos
		
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-68, -32, 5));// amarillos
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(-64+32, -33, 4));// amarillos
		listaPlataformas.add(factory.crearPlataformaMiedoFondo(5, -35, 3));// amarillos
		
		
		//--------------------------------------------------------------------------
		//---                              monedas                               ---
		//--------------------------------------------------------------------------
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59, -28, 2));
		// Two rows of 23 coins each, from x = -59 to -37, at y = -28 and y = -27, all created with
		// type 2.
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+1, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+2, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+3, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+4, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+5, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+6, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+7, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+8, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+9, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+10, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+11, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+12, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+13, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+14, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+15, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+16, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+17, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+18, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+19, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+20, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+21, -28, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+22, -28, 2));

		
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+1, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+2, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+3, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+4, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+5, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+6, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+7, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+8, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+9, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+10, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+11, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+12, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+13, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+14, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+15, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+16, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+17, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+18, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+19, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+20, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+21, -27, 2));
		listMonedas.add(factory.crearMoneda(world,stage ,muniecoPrincipalE, this,-59+22, -27, 2));
		
		// musica de fondo ------ recursos ------
		musica = audioFactory.musicaFondo(0);
		// The background music loops at 0.8 volume until hide() stops it.
		musica.setVolume(0.8f);
		musica.setLooping(true);
        musica.play();
		
		// scene2d draws actors in the order they are added, so colliders and platforms end up
		// behind coins, spikes, the portal and the group.
		for (ColisionesInvisibles array : listaColisionesInvisibles) {
			stage.addActor(array);
		}
		for (PlataformaE array : listaPlataformas) {
				stage.addActor(array);
		}
		
		for (MonedasE array : listMonedas) {
			stage.addActor(array);
		}

		for (PinchoE pichos : listaPinchos) {
			stage.addActor(pichos);
		}
		// Physical objects go into group, not stage, so that they share the group's drawing layer
		// with the player and the enemies.
		for (ObjetosFisicosE obj : objetofisicos) {
			group.addActor(obj);
		}
		for (ObjetoTroncoE obj : troncoFisico) {
			group.addActor(obj);
		}
	
		controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
		// Logs the final id counter, which is 17 after all the enemies are created.
		Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      "+ id);
		
		// The collision listener gets the whole enemy list, so enemies added after this call would
		// not be included in it.
		colisiones_v3.getInstanciaIaEnemigos(listEnemib1);
		// Each enemy gets the level stage, the group, the factory and the player, which lets it
		// add its own actors and follow the player.
		for (EnemigoBasic1 array : listEnemib1) {
			group.addActor(array);
			array.getInstanciaStage(stage,group, factory, muniecoPrincipalE);
		}
		for (Arma arma : listArma) {
			group.addActor(arma);
		}
		// Both weapon controls keep the collision listener; weapon swaps repeat this wiring for
		// the new rifle control.
		rifle.getInstanciaColisiones(colisiones_v3);
		controlHacha.getInstanciaColisiones(colisiones_v3);
		for (EnemigoBasic1 array : listEnemib1) {
			array.getMediatorAudio(audioFactory);// esta linea para el sonido
		}
		
		
		// The player and the rifle are added after enemies and weapons, so they are drawn on top
		// of them inside the group.
		group.addActor(muniecoPrincipalE);// colocamos el objeto en el stage
		group.addActor(rifle);
		stage.addActor(portalWin);
		// The group goes in after platforms and the portal, and the smoke emitters added below are
		// drawn on top of the group.
		stage.addActor(group);
		// The touchpad lives on stage2, which gets input, so it keeps its screen position while
		// the level camera moves.
		stage2.addActor(controlTouchPad.getTouchpad()); // colocamos el objeto en el stage
		// The life and money display is created with the values 3 and 2 and lives on the control
		// stage.
		controlVida = factory.crearVidas(3, 2);
		controlVida.getMediatorAudio(audioFactory);
		stage2.addActor(controlVida);
		stage.addActor(particulas);
		stage.addActor(particulas2);
		stage.addActor(particulas3);
		
		// Restoring the saved positions lets a second show() start from the same view; the
		// one-time jump in posicionCamara happens only once per screen object.
		stage.getCamera().position.set(position);
		stage.getCamera().update();
		
		stage2.getCamera().position.set(position2);
		stage2.getCamera().update();
		
		stagefondo.getCamera().position.set(position3);
		stagefondo.getCamera().update();
		
		
		// The player is registered with the collision listener only after every body exists in the
		// world.
		colisiones_v3.getInstanciaMunieco(muniecoPrincipalE, this);
		// Only stage2 receives input, so touches reach the touchpad and buttons, not the level
		// actors.
		Gdx.input.setInputProcessor(stage2);
		// The player gets the level stage, which it can use to add its own actors.
		muniecoPrincipalE.cogerStage(stage);
		// The life display gets both stages and the game, so it can act on them when lives change.
		controlVida.setInstanciaStagesGame(stage2,stage,game);
	}

	@Override
	public void render(float delta) {
		// While paused, the world is stepped with 0, which freezes the bodies, but the stages
		// still act with the real frame time, so scene2d actions keep running.
		float timeStep = isPause?0:delta;
		
		// OpenGL clamps clear colour values to the range 0 to 1, so the blue value 3 acts as 1 and
		// the clear colour is white.
		Gdx.gl.glClearColor(1, 1, 3, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		//--------------------------------------------------------------------
		//---  Camera position dynamic:
		posicionCamara();
		
		//--------------------------------------------------------------------
		//--- metodos que comprueban funcionalidades de botones
		comprobarPulsacionTouch();
		
		//--------------------------------------------------------------------
		//--- Metodo que activa las particulas de manchas de sangre
		//--------------------------------------------------------------------
		crearManchasDeSangre();
		
		//--------------------------------------------------------------------
		//---               render stages
		//--------------------------------------------------------------------
		stagefondo.act();
		// Actors act before the physics step, so actor logic in this frame sees the body positions
		// from the last step.
		stage.act();
		stage2.act();//menu
		
		world.step(timeStep, 6, 2);// paso de tiempo, iteraciones de velocidad, iteraciones de posicion
		
		// Draw order sets the layers: backdrop first, then the level, then the controls on top.
		stagefondo.draw();
		stage.draw();
		stage2.draw();
	}

	@Override
	public void hide() {
		// Set first so that coin callbacks fired during the teardown below no longer play sounds
		// or add money.
		noMaas=false;
		// Removing the input processor stops touches from reaching controls that are about to be
		// disposed.
		Gdx.input.setInputProcessor(null);
		muniecoPrincipalE.dispensar();
		portalWin.dispensar();
		for (PlataformaE array : listaPlataformas) {
				
				array.dispensar();
		}
		for (MonedasE array : listMonedas) {
			array.dispensar();
		}
		for (PinchoE p : listaPinchos) {
			p.dispensar();
		}
		botonStop.dispensar();
		musica.stop();
		cSalto.dispensar();
		botonDisparo.dispensar();
		controlTouchPad.dispensar();
		listaPlataformas.clear();
		for (HachaE hachasJug : hacha) {
			hachasJug.dispensar();
		}
		// Only the level and backdrop stages are cleared; stage2 keeps its actors until dispose().
		stage.clear();
		stagefondo.clear();
	}

	@Override
	public void dispose() {
		// Frees the music, the stages, the Box2D world and the debug renderer; the touchpad is
		// disposed here as well as in hide().
		musica.dispose();
		stage.dispose();
		stage2.dispose();
		stagefondo.dispose();
		world.dispose();
		renderer.dispose();
		controlTouchPad.dispensar();
	}
	//***********************************************************************************************
	@Override
	public void comprobarPulsacionTouch() {
		// Knob percent is in the range -1 to 1; a value of exactly 0 leaves every control
		// untouched in this frame.
		if (controlTouchPad.getTouchpad().getKnobPercentX()>0) {
			speedX= 5;
			muniecoPrincipalE.setDireccionTouch((speedX), 1);
			rifle.getDireccionBot(speedX);
			controlHacha.getDireccionBot(speedX);
			speedX = 0;
			direccion=false;
			// Above 0.7 the same calls are repeated with 6.5, so a strong push sends 5 and then
			// 6.5 within one frame; for example, a knob at 0.9 ends with 6.5.
			if(controlTouchPad.getTouchpad().getKnobPercentX()>0.7) {
				speedX= 6.5f;
				muniecoPrincipalE.setDireccionTouch((speedX), 1);
				rifle.getDireccionBot(speedX);
				controlHacha.getDireccionBot(speedX);
				speedX = 0;
			}
		}else if (controlTouchPad.getTouchpad().getKnobPercentX()<0) {
			speedX = -5;
			muniecoPrincipalE.setDireccionTouch((speedX), -1);
			rifle.getDireccionBot(speedX);
			controlHacha.getDireccionBot(speedX);
			speedX = 0;
			direccion=true;
			// Mirrors the right side: below -0.7 the calls are repeated with -6.5 after -5.
			if(controlTouchPad.getTouchpad().getKnobPercentX()<-0.7) {
				speedX = -6.5f;
				muniecoPrincipalE.setDireccionTouch((speedX), -1);
				rifle.getDireccionBot(speedX);
				controlHacha.getDireccionBot(speedX);
				speedX = 0;
			}
		}
		
	}
	@Override
	public void posicionCamara() {
		// The first call moves the level camera to (-2300, -700), the start area, instead of the
		// viewport's default centre.
		if (posicondefect) {
			posicondefect=false;
			stage.getCamera().position.set(-2300, -700, 0);
		}
		
		// Moves the camera a fixed 7.5 units per frame, not scaled by delta, so the speed of
		// following depends on the frame rate.
		if(muniecoPrincipalE.getX()>stage.getCamera().position.x)stage.getCamera().translate(7.5f, 0, 0);
		// Horizontal dead zone: the camera stays still while the player's x is between camera x
		// minus pantallaWidth/4 and camera x; on a 1280-wide screen that is 320 units.
		if(muniecoPrincipalE.getX()+(pantallaWidth/4)<stage.getCamera().position.x)stage.getCamera().translate(-7.5f, 0, 0);
		// The camera moves up 6 per frame but down 12 per frame, so it catches a falling player
		// faster than a rising one.
		if(muniecoPrincipalE.getY()>stage.getCamera().position.y)stage.getCamera().translate(0, 6.0f, 0);
		// This if has no braces, so it controls the translate line that comes after the blank
		// lines.
		if(muniecoPrincipalE.getY()+(pantallaHeight/4)<stage.getCamera().position.y)
		
		stage.getCamera().translate(0, -12, 0);
	}
	
	
	
	
	/**
	 * Free camera movement: any knob movement moves the level camera 13 units along both axes; a
	 * knob x of exactly 0 with nonzero y goes into the left branch.
	 */
	public void posicionCamaraLibreDebug() {
		if(controlTouchPad.getTouchpad().getKnobPercentY()!=0 || controlTouchPad.getTouchpad().getKnobPercentX()!=0) {
			if(controlTouchPad.getTouchpad().getKnobPercentX()> 0){
				if(controlTouchPad.getTouchpad().getKnobPercentY()> 0){
					stage.getCamera().translate(+13f, +13, 0);
				}else {
					stage.getCamera().translate(+13f, -13, 0);
				}
			}else {
				if(controlTouchPad.getTouchpad().getKnobPercentY()> 0){
					stage.getCamera().translate(-13f, +13, 0);
				}else {
					stage.getCamera().translate(-13f, -13, 0);
				}
			}
		}
	}
	
	
	@Override
	public void crearManchasDeSangre() {
		// estadoVida is only cleared inside this block, so a hit reported while danioOK is false
		// waits and is applied as soon as the 1.5 s window ends.
		if(estadoVida && danioOK) {
			soundGolpe.play(1);
			danioOK=false;
			estadoVida = false;
			controlVida.setDaniado(true);
			// The stain is placed at the player's current position and moved into the group at the
			// end of this call.
			manchasSangre.add(factory.crearManchasSangre(muniecoPrincipalE.getX(), muniecoPrincipalE.getY()));
			// Jump force is set to 110 and reset to 0 after 0.2 s by an action on the level stage,
			// which gives the player a short push on each hit.
			muniecoPrincipalE.setFuerzaSalto(110);
			stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
				
				@Override
				public void run() {
					muniecoPrincipalE.setFuerzaSalto(0);
					
				}
			})));
			// The timer runs on stage2 and restores full sprite opacity, undoing the blinking
			// started below.
			stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
				
				@Override
				public void run() {
					danioOK=true;
					muniecoPrincipalE.getSprite().setAlpha(1);
					
				}
			})));
			
		}
		// Logs the damage gate on every frame.
		Gdx.app.log("deserto0","danioOKKKKKKKK    "+danioOK);
		// The player blinks on each frame while damage is blocked.
		if(!danioOK) {
			muniecoPrincipalE.Parpadear();
		}
		// addActorAt(0, ...) puts stains first in the group, so they are drawn behind the player
		// and the enemies.
		for (ParticulasSangreMancha array : manchasSangre) {
			group.addActorAt(0,array);
		}
		manchasSangre.clear();
		
	}

	@Override
	public void setSalto(boolean salto) {
		// Passes the jump state on to the jump button control.
		cSalto.getSalto(salto);
	}

	@Override
	public void isDead(boolean estadoVida) {
		// Only stores the flag; the damage itself is handled on the next frame by
		// crearManchasDeSangre.
		this.estadoVida=estadoVida;
		
	}

	@Override
	public void cambiarArmaRifle() {
		rifle.dispensar();
		ControlRifle array = factory.crearControlRifle(world, factory,stage,stage2,muniecoPrincipalE);
		array.getMediatorAudio(audioFactory);
		array.getInstanciaColisiones(colisiones_v3);
		colisiones_v3.getInstanciaRifle(array);
		group.addActor(array);
		rifle=array;
		// The pickup at index 0 is disposed after 0.3 s, not at once, through an action on the
		// level stage.
		stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				listArma.get(0).dispensar();
				
			}
		})));
	}

	@Override
	public void cambiarArmaAsalto() {
		rifle.dispensar();
		ControlRifle array = factory.crearControlAsalto(world, factory,stage,stage2,muniecoPrincipalE);
		array.getMediatorAudio(audioFactory);
		array.getInstanciaColisiones(colisiones_v3);
		colisiones_v3.getInstanciaRifle(array);
		group.addActor(array);
		rifle=array;
		stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// Index 1 is the pickup created second in show(), at (-7, 22).
				listArma.get(1).dispensar();
				
			}
		})));
	}

	@Override
	public void cambiarArmaEscopeta() {
		rifle.dispensar();
		ControlRifle array = factory.crearControlEscopeta(world, factory,stage,stage2,muniecoPrincipalE);
		array.getMediatorAudio(audioFactory);
		array.getInstanciaColisiones(colisiones_v3);
		colisiones_v3.getInstanciaRifle(array);
		group.addActor(array);
		rifle=array;
		stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// Index 2 is the pickup created third in show(), at (-10, 17).
				listArma.get(2).dispensar();
			}
		})));
	}

	@Override
	public void cambiarArmaLlamas() {
		
	}

	@Override
	public void sonidoMoneda(int tipo) {
		// The if has no braces and controls the whole switch; after hide() no coin type plays a
		// sound or adds money.
		if (noMaas)
		switch (tipo) {
		// Coin values: type 0 adds 10, type 1 adds 20, type 2 adds 50 and type 3 adds 500; each
		// case then updates the money display.
		case 0:
			moneda0.play(1);
			dinero+=10;
			controlVida.setDinero(dinero);
			break;
			
		case 1:
			moneda1.play(1);
			dinero+=20;
			controlVida.setDinero(dinero);
			break;
		case 2:
			moneda2.play(1);
			dinero+=50;
			controlVida.setDinero(dinero);
			break;
		case 3:
			// Type 3 reuses the type-2 sound but adds 500.
			moneda2.play(1);
			dinero+=500;
			controlVida.setDinero(dinero);
			break;

		// Any other type plays the sound but adds no money and does not update the display.
		default:
			moneda2.play(1);
			break;
		}
	}

	@Override
	public void sonidoPocion(int tipo) {
		
	}

	@Override
	public void fuerzaSalto(int Sfuerza) {
		
	}

	@Override
	public void botsMatados() {
		
	}

	@Override
	public void pause(boolean pause) {
		// Stores the flag that render() reads to set the physics time step.
		this.isPause=pause;
		
	}

	@Override
	public void victoria() {
		// getInteger returns 0 for a missing key, so the first win stores just this run's money;
		// for example a stored 120 plus a run of 250 gives 370.
		pref.putInteger("dinero",pref.getInteger("dinero")+dinero);
		// The win counter rises by one per victory and stops at 4: a stored 3 becomes 4, and a
		// stored 4 stays 4.
		if (prefVictoria.getInteger("victoriaCity")<4) {
			prefVictoria.putInteger("victoriaCity", prefVictoria.getInteger("victoriaCity")+1);
		}
		// Nothing is written to disk before flush(); both stores are flushed after all their
		// values are set.
		prefVictoria.flush();
		pref.flush();
	}
	

}
