/*
 * Builds and runs one cold-world mission screen on libGDX with Box2D physics. The constructor
 * creates three stages (world, HUD controls, background), a physics world with gravity -14 and a
 * contact listener that is given this screen. show() uses the GlobalEntity factory to fill the
 * world and stages with tiles, invisible colliders, saws, coins, a potion, logs, enemies, a weapon
 * pickup and the igloo exit, then wires the character, weapons and listener together. render()
 * then runs every frame in a fixed order: camera, touch input, damage, fall checks, stage actions,
 * physics step, drawing. Coin pickups add to dinero, and victoria() writes that total and a capped
 * win count to preferences.
 */
package com.tellelia.sargapps.Pantallas.misiones.MundosFrios;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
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
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MF.Colisiones_v3_mf0;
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
import com.tellelia.sargapps.entidades.SierraCircular;
import com.tellelia.sargapps.entidades.SueloAccionE;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;
import com.tellelia.sargapps.entidades.armas_accesorios.Pociones;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetoTroncoE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetosFisicosE;
import com.tellelia.sargapps.entidades.particulas.Particulas1;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;

import java.util.ArrayList;
import java.util.List;

/**
 * Gameplay screen for the cold mission. It implements the BaseJugabilida and BaseJugabilidadExtend
 * callbacks, so anything holding this instance, such as the coins, enemies, stop button, portal
 * and contact listener it is handed to, can report hits, pickups, jump boosts, weapon swaps, pause
 * and the win back to it.
 */
public class MisionFrio1 extends PantallasScreen implements BaseJugabilida,BaseJugabilidadExtend {

    /**
     * Player character, created in show() at world position (52,8). The touchpad, jump button,
     * weapon controls, enemies, coins and contact listener all receive this same instance, so it
     * must exist before any of them is built.
     */
    private  MuniecoPrincipalE muniecoPrincipalE;
    /**
     * True while the screen is live. hide() sets it to false first thing, and from then on
     * sonidoMoneda and sonidoPocion do nothing, so pickups reported during teardown add no money
     * and play no sound.
     */
    private boolean noMaas =true;
    /**
     * Damage cooldown flag. It is false for 1.5 s after a hit is processed; during that time
     * crearManchasDeSangre processes no new hit and makes the character blink every frame.
     */
    private boolean danioOK =true;
    /**
     * Set through pause(). While true, render passes a step of 0 to world.step, so bodies freeze,
     * but the stages still act and draw.
     */
    private boolean isPause =false;

    private SueloAccionE sueloAccion;
    /**
     * Every tile of the level. Tiles from crearPlataformaFrio and crearPlataforma receive the
     * world, while crearPlataformaFrioFondo tiles do not. All are added to stage in show(),
     * released one by one in hide(), and the list is then cleared.
     */
    private java.util.List<PlataformaE> listaPlataformas =new ArrayList<>();

    private java.util.List<PlataformaE> listaPlataformasAgua =new ArrayList<>();
    private java.util.List<ObjetosFisicosE> objetofisicos;

    /**
     * Movable logs. show() fills the list with three entries and adds them to group, so they draw
     * with the other dynamic actors.
     */
    private java.util.List<ObjetoTroncoE> troncoFisico;
    private java.util.List<ParticulasHuesos> huesos;
    private java.util.List<PinchoE> listaPinchos;
    /**
     * Coins. Each one is created with the stage, the character and this screen, and its last
     * factory argument is one of 0 to 3, the same codes sonidoMoneda turns into money.
     */
    private java.util.List<MonedasE> listMonedas =new ArrayList<>();
    private java.util.List<Pociones> listPociones =new ArrayList<>();
    private java.util.List<SierraCircular> listSierra =new ArrayList<>();
    private java.util.List<ColisionesInvisibles> listaColisionesInvisibles =new ArrayList<>();

    /**
     * Enemies of both factory kinds (crearEnemigoB1 and crearEnemigoB2) in one list. show() adds
     * 13 of them. The contact listener receives this exact list, and each enemy is given the
     * stage, group, factory and character after creation.
     */
    private java.util.List<EnemigoBasic1> listEnemib1;
    /**
     * Weapon pickups. show() creates a single one, at index 0, and cambiarArmaRifle releases it by
     * that index 0.3 s after the swap.
     */
    private java.util.List<Arma> listArma;


    /**
     * Screen size in pixels, read once when the instance is built. It sizes the three viewports,
     * places the HUD controls, and sets the horizontal and vertical dead zones in posicionCamara.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();


    private FondoE fondo;
    /**
     * World stage. Its viewport is the screen size times the camaraZoom passed to the constructor,
     * and all level actors and snow live here.
     */
    private Stage stage;
    /**
     * HUD stage with a fixed 1.2× viewport. It owns the touchpad, buttons and life display, and it
     * is the only input processor set in show().
     */
    private Stage stage2;
    /**
     * Background stage, also 1.2× the screen, holding the full-size background image. It is drawn
     * first each frame.
     */
    private Stage stagefondo;
    private ControlTouchPad controlTouchPad;
    private BotonStop botonStop;
    private BotonDisparo botonDisparo;
    private ControlHachas controlHacha;
    private List<HachaE> hacha;
    private PortalWin portalWin;

    private ControlSalto cSalto;

    private float ladoHacha,powerHacha;

    /**
     * True until the first posicionCamara call, which uses it to jump the world camera once to
     * (5500,400) before normal following starts.
     */
    private boolean posicondefect =true;
    private boolean direccion;

    private MediatorAudio audioFactory;

    /**
     * Running enemy number. Each enemy takes id++ as it is created, so ids start at 0 and are
     * distinct; after show() it equals the enemy count, 13, which the log line prints.
     */
    private int id =0;

    /**
     * Sounds are fetched once in show() from MediatorAudio arrays: coin index 0, 1 and 2 and
     * potion index 0 and 1, plus the hit sound used by crearManchasDeSangre.
     */
    private Sound soundGolpe, moneda0, moneda1, moneda2, pocion0, pocion1;


    /**
     * group holds the moving actors (logs, enemies, weapon pickup, character, rifle). It is added
     * to stage after the tiles, coins, saws and portal, so everything in it draws above them.
     */
    private Group group,groupAgua ;

    private  ControlRifle rifle;
    /**
     * Money collected in this run only, starting at 0. sonidoMoneda raises it and pushes it to the
     * life display, and victoria adds it to the stored total.
     */
    private int dinero;

    private  Particulas1 particulas,particulas2,particulas3;

    private  GlobalEntity factory;
    private Music musica;


    /**
     * Camera positions copied in the constructor before anything moves the cameras; show()
     * restores them into the three stage cameras.
     */
    private Vector3 position ,position2, position3,position4 ;

    private float camaraspeed;

    private  ControlVida controlVida;


    /**
     * Physics world shared by every body-creating factory call. It is stepped in render and
     * disposed in dispose, which releases all bodies built on it.
     */
    private World  world;
    private Colisiones_v3_mf0 colisiones_v3_mf0;
    Box2DDebugRenderer renderer;

    /**
     * Orthographic camera 84 by 42 units wide, passed to the character factory.
     */
    public OrthographicCamera oCamBox2D; // Cámara para Box2D


    /**
     * Scratch speed value. comprobarPulsacionTouch sets it, passes it to the character and
     * weapons, and resets it to 0 in the same branch.
     */
    private float speedX;

    /**
     * Pending-hit flag. isDead sets it; crearManchasDeSangre consumes it only while danioOK is
     * true and then resets it to false.
     */
    private boolean estadoVida;

    /**
     * pref stores the running money total under key "dinero". prefVictoria stores the mission win
     * count under key "victoriaFrio". Both are written only in victoria().
     */
    private Preferences pref;
    private Preferences prefVictoria;


    /**
     * Builds only what does not depend on loaded content: stages, camera copies, physics world,
     * listener, debug renderer and preferences. camaraZoom scales only the world stage; on a
     * 1280×720 screen a zoom of 1.5 gives a 1920×1080 viewport, so more of the level fits, while
     * the HUD and background stay at 1.2× (1536×864).
     */
    public MisionFrio1(MyGdxGame game, float camaraZoom) {
        super(game);
        stage = new Stage(new FitViewport(pantallaWidth*camaraZoom,pantallaHeight*camaraZoom ));
        stage2 = new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f ));
        stagefondo=new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f ));


        group = new Group();
        groupAgua = new Group();

        // Copies of the cameras' starting positions, taken before show() or the camera code moves
        // them, so show() can reset the views each time it runs.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 =new Vector3(stagefondo.getCamera().position);


        // Gravity of -14 units/s² on y. The second argument lets resting bodies sleep, so Box2D
        // skips them until something touches them.
        world = new World(new Vector2(0f,-14f), true);
        // The listener is built with this screen and installed on the world before any body
        // exists, so every contact from the first step goes through it.
        colisiones_v3_mf0 = new Colisiones_v3_mf0(MisionFrio1.this);
        world.setContactListener(colisiones_v3_mf0);
        renderer = new Box2DDebugRenderer();
        // An 84×42-unit view. The character is created with it in show().
        oCamBox2D = new OrthographicCamera(84, 42);

        estadoVida = false; // false se considera vivo. true se considera muerto.

        //leemos las preferencias

        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");

    }

    /**
     * Fills the level. The order matters: factory and audio first, then the character, because the
     * rifle, axe, jump button, coins and enemies all take it. After that, entities are created
     * into their lists, the lists are added to stages in a fixed draw order, and the listener is
     * handed the rifle, portal, enemies and character it needs before render steps the world.
     */
    @Override
    public void show() {

        // New lists for these collections are made on every show(), while the coin, potion, saw,
        // collider and tile lists are created with the field declarations.
        hacha = new ArrayList<>();
        listaPinchos = new ArrayList<>();

        objetofisicos = new ArrayList<>();
        troncoFisico = new ArrayList<>();

        huesos = new ArrayList<>();

        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();

        camaraspeed =0;

        stage.setDebugAll(false);

        // Both the entity factory and the audio mediator are built on the game's asset manager, so
        // the sounds and textures they return come from that manager.
        factory = new GlobalEntity(super.game.getManager());
        audioFactory = new MediatorAudio(super.game.getManager());

        // The three coin sounds map to coin codes in sonidoMoneda: code 0 plays moneda0, code 1
        // plays moneda1, and codes 2, 3 and any other code play moneda2.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];

        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];


        soundGolpe = audioFactory.golpeSimple();


        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();



        // The character starts at x 52, y 8 in world units, above the first row of tiles at y 0
        // between x 48 and 70, so it lands on them at the start.
        muniecoPrincipalE =  factory.crearMuniecoPrincipal(world, new Vector2(52,8), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);

        // The run starts with the shotgun-style control from crearControlEscopeta. The listener
        // gets this instance right away so shots can be matched to contacts, and the weapon-swap
        // methods later replace it the same way.
        rifle = factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mf0.getInstanciaRifle(rifle);

        // The axe control gets the audio mediator directly and sits on the HUD at (width/6,
        // height/1.5); on a 720-pixel-high screen that is y 480.
        controlHacha = factory.crearControlHacha(world,factory,audioFactory,stage, stage2, muniecoPrincipalE, 0,pantallaWidth/6,pantallaHeight/1.5f);




        // Fire button placed from the right edge: on a 1280×720 screen, x = 1280 − 160 = 1120 and
        // y = 720 / 1.75 ≈ 411.
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - (pantallaWidth/8), pantallaHeight/1.75f );

        // Stop button centred at the top. For 1280×720 it sits at (640, 684), since 720 − 720/20 =
        // 684. It is handed the game and this screen.
        botonStop = factory.crearBotonStop(stage2,game,MisionFrio1.this,pantallaWidth/2, pantallaHeight-(pantallaHeight/20));

        // The background is sized to 1.2× the screen, the same as stagefondo's viewport, so it
        // covers the whole background view from the origin.
        fondo = factory.crearFondo6(0,0,pantallaWidth*1.2f, pantallaHeight*1.2f);
        stagefondo.addActor(fondo);

        // Six saws spread from x 110.5 to 172. The last three sit at 152, 162 and 172, each
        // between the pillars at 147, 157 and 167.
        listSierra.add(factory.crearSierra2(world,110.5f, 0.0f, -6.0f, 4,3));
        listSierra.add(factory.crearSierra2(world,116.5f, -3.0f, -8.0f, 2,3));
        listSierra.add(factory.crearSierra2(world,121.0f, -6.0f, -8.0f, 2,3));
        listSierra.add(factory.crearSierra2(world,152.0f, 0.0f, -6.0f, 6,3));
        listSierra.add(factory.crearSierra2(world,162.0f, 0.0f, -6.0f, 6,3));
        listSierra.add(factory.crearSierra2(world,172.0f, 0.0f, -6.0f, 6,3));

        // Two snow emitters made with different settings; both are added to the world stage last,
        // so snow draws over everything else there.
        particulas = factory.crearParticulasNieve(8000, 800);
        particulas2 = factory.crearParticulasNieve(16000, 980);



        //referenciamos el boton salto
        cSalto = new ControlSalto(stage2,muniecoPrincipalE,pantallaWidth - (pantallaWidth/6),pantallaHeight/6);
        // The normal jump power is 370. A type-0 potion in sonidoPocion raises it to 600 and sets
        // it back to 370 seven seconds later.
        cSalto.getPowerJump(370f);

        // Thin horizontal invisible colliders: height 0.05, first argument 13. Several line up
        // with the tiles below them, such as the 14-wide strip at x 52.2 over the first ground
        // block and the 20.3-wide strip at x 201.75 over the bridge.
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,52.2f,1.75f,14,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,55.0f,3.75f,3,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,63,3.75f,3,0.05f));

        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,63.6f,5.75f,1.9f,0.05f));


        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,79.2f,-1.75f,3,0.05f));

        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,89.35f,-3.75f,2,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,99.2f,-1.75f,3,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,106.9f,-1.75f,1,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,113,-3.75f,1,0.05f));

        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,118.1f,-8.75f,1,0.05f));

        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,127.2f,-3.75f,6.8f,0.05f));

        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,139.6f,-1.75f,2,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,147.0f,0.25f,1,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,157.0f,0.25f,1,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,167.0f,0.25f,1,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,177.0f,-0.45f,1.25f,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,177.0f,3.55f,1.25f,0.05f));

        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,180.76f,1.65f,1.25f,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,180.76f,5.65f,1.25f,0.05f));


        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,187.8f,5.74f,3.2f,0.05f));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,13,201.75f,1.75f,20.3f,0.05f));

        // Four tall, thin colliders (0.05 wide, 7 high, first argument 2) at x 45.4, 73.4, 191.55
        // and 232. The first and last sit just outside the first ground block and the bridge's end
        // columns.
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,2,45.4f,-6,0.05f,7));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,2,73.4f,-6,0.05f,7));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,2,191.55f,-5.5f,0.05f,7));
        listaColisionesInvisibles.add( factory.crearColisionesInvisibles(world,2,232f,-5.5f,0.05f,7));

        //enemigos Actores en escena
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,193, 2f,0,192f,220f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,219, 2f,0,192f,220f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,207, 2f,0,192f,220f, id++,false));

        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,200, 2f,2,192f,220f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,212, 2f,2,192f,220f, id++,false));

        // A different enemy kind from crearEnemigoB2, kept in the same list so the listener and
        // the setup loops treat it like the others.
        listEnemib1.add(factory.crearEnemigoB2(world, MisionFrio1.this,187, 7f,4,185f,193f, id++,false));
        //segundo bloque de enemigos
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,165, 2.1f,0,165f,169.8f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,155, 2.1f,0,155f,159.8f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,145, 2.1f,0,145f,149.8f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,126, 0f,2,124f,137f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,100, 0f,0,97.4f,103f, id++,false));
        //tercer bloque de enemigos
        listEnemib1.add(factory.crearEnemigoB1(world, MisionFrio1.this,80, 2.1f,0,78f,83f, id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world, MisionFrio1.this,63, 6f,4,61f,67f, id++,false));






        // Coin rows placed along the route. The last argument picks the coin code, from 0 to 3,
        // and the whole path holds one code-3 coin at x 220, which sonidoMoneda values at 500.
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,55,4f,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,57,4f,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,64,6f,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,65,6f,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,69,2f,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,70,2f,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,79,-1,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,80,-1,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,81,-1,1));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,99,-1,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,100,-1,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,101,-1,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,90,-2,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,90,-3,2));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,107,-1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,107,0,2));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,113,-2,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,113,-3,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,118,-6,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,118,-7,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,124,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,126,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,128,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,130,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,132,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,134,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,136,-3,1));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,140,0,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,140,-1,0));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,147,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,157,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,167,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,149,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,159,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,169,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,145,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,155,1,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,165,1,2));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,177,0,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,177,4,2));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,181,2,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,181,6,2));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,188,6,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,189,7,2));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,190,6,2));


        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,203,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,205,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,207,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,209,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,211,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,213,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,215,2,0));
        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,217,2,0));

        listMonedas.add(factory.crearMoneda(world,stage, muniecoPrincipalE, MisionFrio1.this,220,2,3));



        // The only potion, at (118.5,−8). It is drawn just above the decor tile at (118.5,−8.57)
        // and over the top of the pillar at x 118.
        listPociones.add(factory.crearPocion(world,stage, muniecoPrincipalE, MisionFrio1.this,118.5f, -8, 0));


        //objetos que se mueven
        troncoFisico.add(factory.crearTroncoFisico(world,146,3,1,1));
        // Three logs in total, at x 146, 156 and 166, all at y 3. Each sits just above a pillar
        // top at y −0.75 and next to the invisible strip at y 0.25 that tops that pillar.
        troncoFisico.add(factory.crearTroncoFisico(world,156,3,1,1));
        troncoFisico.add(factory.crearTroncoFisico(world,166,3,1,1));



        // The single weapon pickup at (90,−2), in the dip whose floor tiles are at y −4.75. It
        // becomes listArma index 0.
        listArma.add(factory.crearArma(world,90.0f,  -2.0f, 1));


        // Plataformas
        for(float i=48; i<70; i+=1.99f)
        {
            // A float loop from 48 in steps of 1.99 while below 70, which gives 12 columns: 48,
            // 49.99, … 69.89. The top row at y 0 is skipped when 54 ≤ i ≤ 58, which is only the
            // columns 55.96 and 57.95; lines further down fill that gap with tiles at 54, 56 and
            // 58. Each column also stacks seven tiles from y −2 to −14.
            if(i<54)listaPlataformas.add( factory.crearPlataformaFrioFondo(i,0.0f, 2));
            if(i>58)listaPlataformas.add( factory.crearPlataformaFrioFondo(i,0.0f, 2));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-2, 5));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-4, 5));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-6, 5));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-8, 5));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-10, 5));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-12, 5));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(i,-14, 5));
        }

        listaPlataformas.add(factory.crearPlataformaFrio(world,71.88f, 0.75f, 3));
        listaPlataformas.add(factory.crearPlataformaFrio(world,46.02f, 0.75f, 1));
        // i takes the values −2, −4, … −14, seven steps, building the edge columns under the
        // physical caps at x 46.02 and 71.88.
        for(int i=-2; i>-16; i+=-2)
        {
            listaPlataformas.add( factory.crearPlataformaFrioFondo(71.88f, i, 6));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(46.02f, i, 4));
        }

        listaPlataformas.add( factory.crearPlataformaFrioFondo(54,0.0f, 8));
        listaPlataformas.add( factory.crearPlataformaFrioFondo(56,0.0f, 5));
        listaPlataformas.add( factory.crearPlataformaFrioFondo(58,0.0f, 10));

        listaPlataformas.add(factory.crearPlataformaFrio(world,54,2.75f,1));
        listaPlataformas.add( factory.crearPlataformaFrioFondo(56, 2, 2));
        listaPlataformas.add(factory.crearPlataformaFrio(world,58,2.75f,3));

        //plataformas
        listaPlataformas.add(factory.crearPlataforma(world,62,1.0f,2.75f,14));
        // Five physical tiles of type 14 in a small pyramid: three at y 2.75 (x 62, 64, 66) and
        // two at y 4.75 (x 63, 65). The invisible strips at y 3.75 and 5.75 sit at their tops.
        listaPlataformas.add(factory.crearPlataforma(world,64,1.0f,2.75f,14));
        listaPlataformas.add(factory.crearPlataforma(world,66,1.0f,2.75f,14));

        listaPlataformas.add(factory.crearPlataforma(world,63,1.0f,4.75f,14));
        listaPlataformas.add(factory.crearPlataforma(world,65,1.0f,4.75f,14));

        //Suelo
        listaPlataformas.add(factory.crearPlataformaFrio(world,78.0f,-2.75f, 33));
        // Ground is built as short runs of tiles 2 units apart, each run starting with code 33 and
        // ending with 35. Runs with a middle tile use 34 there.
        listaPlataformas.add(factory.crearPlataformaFrio(world,80.0f,-2.75f, 34));
        listaPlataformas.add(factory.crearPlataformaFrio(world,82.0f,-2.75f, 35));

        listaPlataformas.add(factory.crearPlataformaFrio(world,89.0f,-4.75f, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world,91.0f,-4.75f, 35));

        listaPlataformas.add(factory.crearPlataformaFrio(world,98.0f,-2.75f, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world,100.0f,-2.75f, 34));
        listaPlataformas.add(factory.crearPlataformaFrio(world,102.0f,-2.75f, 35));

        // Pillars at x 107, 113 and 118 have a code-26 cap and code-31 tiles every 2 units below
        // it, down to −20.75 or −23.75. That stacks past the −14 fall limit in caida.
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-2.75f, 26));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-4.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-6.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-8.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-10.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-12.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-14.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-16.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-18.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,107.0f,-20.75f, 31));

        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-4.75f, 26));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-6.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-8.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-10.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-12.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-14.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-16.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-18.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,113.0f,-20.75f, 31));

        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-9.75f, 26));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-11.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-13.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-15.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-17.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-19.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-21.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,118.0f,-23.75f, 31));

        listaPlataformas.add(factory.crearPlataformaFrio(world,124.0f,-4.75f,33));


        listaPlataformas.add(factory.crearPlataformaFrio(world,126.0f,-4.75f, 34));
        listaPlataformas.add(factory.crearPlataformaFrio(world,128.0f,-4.75f, 34));
        listaPlataformas.add(factory.crearPlataformaFrio(world,130.0f,-4.75f, 34));
        listaPlataformas.add(factory.crearPlataformaFrio(world,132.0f,-4.75f, 34));
        listaPlataformas.add(factory.crearPlataformaFrio(world,134.0f,-4.75f, 34));



        listaPlataformas.add(factory.crearPlataformaFrio(world,136.0f,-4.75f, 35));

        listaPlataformas.add(factory.crearPlataformaFrio(world,139.0f,-2.75f, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world,141.0f,-2.75f, 35));

        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-0.75f, 26));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-2.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-4.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-6.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-8.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-10.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-12.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-14.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-16.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,147.0f,-18.75f, 31));

        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-0.75f, 26));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-2.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-4.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-6.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-8.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-10.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-12.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-14.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-16.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,157.0f,-18.75f, 31));

        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-0.75f, 26));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-2.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-4.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-6.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-8.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-10.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-12.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-14.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-16.75f, 31));
        listaPlataformas.add(factory.crearPlataformaFrio(world,167.0f,-18.75f, 31));



        //combate


        for(int i=176; i <200; i+=2)
        {
            //ELABORAR LA BASE
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i,14.0f,24));
        }
        // The roof row at y 14 is the loop just above (i = 176, 178, … 198, twelve code-24 tiles)
        // plus these two ends at 174 and 200.
        listaPlataformas.add(factory.crearPlataformaFrioFondo(174,14.0f,23));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(200,14.0f,25));






        // E runs from −12 to 12 in steps of 2, which gives 13 rows of back wall from x 174 to 192.
        // The columns from 194 to 200 are added only when E > −2, which is the seven rows E = 0 …
        // 12.
        for(int E=-12; E <14; E+=2)
        {
                listaPlataformas.add(factory.crearPlataformaFrioFondo(174, E, 28));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(176, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(178, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(180, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(182, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(184, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(186, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(188, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(190, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(192, E, 29));

                //MAR abierto por mini faro
            if(E>-2)
            {
                listaPlataformas.add(factory.crearPlataformaFrioFondo(194, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(196, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(198, E, 29));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(200, E, 30));
            }


        }

        // PARTE segunda PUENTE
        listaPlataformas.add(factory.crearPlataformaFrioFondo(192.02f,0.0f, 1));
        // The bridge end caps sit at 192.02 and 231.02. The loop after them adds six tiles below
        // each cap, at i = −2 … −12.
        listaPlataformas.add(factory.crearPlataformaFrioFondo(231.02f,0.0f, 3));
        for(int i=-2; i>-14; i+=-2)
        {
            listaPlataformas.add( factory.crearPlataformaFrioFondo(192.02f, i, 4));
            listaPlataformas.add( factory.crearPlataformaFrioFondo(231.02f, i, 6));
        }

        // Bridge fill from x 194 in steps of 1.98 while below 230. That gives 19 columns, the last
        // near 229.64, just before the end cap at 231.02. Each column stacks seven tiles from y 0
        // down to −12.
        float xPlataforma =194;
        while (xPlataforma <230) {


            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,0f, 2));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,-2f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,-4, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,-6, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,-8, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,-10, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(xPlataforma,-12, 5));
            xPlataforma += 1.98f;
        }

        //Mini Casa frio cubierta
        listaPlataformas.add(factory.crearPlataformaFrioFondo(176.0f,-2.0f, 27));
        // Small covered house inside the combat area, built as pairs of tiles: code 27 on the left
        // and 32 on the right, at y −2 to 4.
        listaPlataformas.add(factory.crearPlataformaFrioFondo(178.0f,-2.0f, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(180.0f,0.0f, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(182.0f,0.0f, 32));



        listaPlataformas.add(factory.crearPlataformaFrioFondo(176.0f,2.0f, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(178.0f,2.0f, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(180.0f,4.0f, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(182.0f,4.0f, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(186.0f,4.0f, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(188.0f,4.0f, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(190.0f,4.0f, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(192.0f,4.0f, 32));

        //cofres
        listaPlataformas.add(factory.crearPlataformaFrioFondo(48,1.97f,22));
        // Decor tiles placed at pickup spots, for example the one at (100,−1.57) over the coins at
        // x 99–101 and the one at (118.5,−8.57) under the potion. Together with the line above
        // they use codes 14, 16, 19, 21 and 22.
        listaPlataformas.add(factory.crearPlataformaFrioFondo(70,1.97f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56,3.97f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(100,-1.57f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(118.5f,-8.57f,14));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(134,-3.52f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(130,-3.52f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(127,-3.52f,22));


        listaPlataformas.add(factory.crearPlataformaFrioFondo(176.9f,-0.01f,14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(190,5.99f,14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(191,5.99f,14));



        listaPlataformas.add(factory.crearPlataformaFrioFondo(200,1.97f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(207,1.97f,21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(204.5f,1.97f,21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(210,1.97f,21));


        listaPlataformas.add(factory.crearPlataformaFrioFondo(217,1.97f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(220,1.97f,14));



        listaPlataformas.add(factory.crearPlataformaFrioFondo(226,1.97f,16));

        // Iglú puerta fin de misión
        portalWin = factory.crearPuertaWinIgloo(world, super.game, stage,audioFactory, this,227.0f, 1.76f, 5.0f, 0.05f, 11);
        // The listener needs the portal instance to react to the player touching it. The portal is
        // created with the game, the stage, the audio and this screen at (227,1.76), right after
        // the last decor tile at 226.
        colisiones_v3_mf0.getInstanciaPortal(portalWin);



        //music fondo

        musica = audioFactory.musicaFondo(1);
        // Background track 1 loops at 80% volume. hide() stops it and dispose() frees it.
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();


        // The order of addActor calls sets the draw order on the world stage: invisible colliders,
        // tiles, coins, potions, saws, spikes, the portal, group (logs, enemies, weapon,
        // character, rifle), groupAgua, and last the snow.
        for(ColisionesInvisibles colisiones: listaColisionesInvisibles)
        {
            stage.addActor(colisiones);
        }

        for(PlataformaE temp: listaPlataformas)
        {
            stage.addActor(temp);
        }


        for(MonedasE temp: listMonedas)
        {
            stage.addActor(temp);
        }


        for(Pociones temp: listPociones)
        {
            stage.addActor(temp);
        }

        for(SierraCircular temp: listSierra)
        {
            stage.addActor(temp);
        }


        for(PinchoE temp: listaPinchos)
        {
            stage.addActor(temp);
        }


        for(ObjetosFisicosE c: objetofisicos)
        {
            group.addActor(c);
        }
        for(ObjetoTroncoE d: troncoFisico)
        {
            group.addActor(d);
        }

        // From here on the touchpad works on this character.
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        Gdx.app.log("pantalla3" ,"veamos el aumento del identificador:    -----------------      "+id);

        // The listener gets the full enemy list before the enemies are added. Each enemy is then
        // added to group and given the stage, group, factory and character.
        colisiones_v3_mf0.getInstanciaIaEnemigos(listEnemib1);
        for(EnemigoBasic1 ac: listEnemib1)
        {
            group.addActor(ac);
            ac.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
        }

        for(Arma temparma: listArma)
        {
            group.addActor(temparma);
        }



        // Both weapon controls get the listener. Together with the earlier getInstanciaRifle call,
        // this links the rifle and the listener in both directions.
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        controlHacha.getInstanciaColisiones(colisiones_v3_mf0);



        for(EnemigoBasic1 ac: listEnemib1)
        {
            ac.getMediatorAudio(audioFactory);
        }






        // The character and rifle are added to group after the enemies and weapon pickup, so they
        // draw above them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);

        // The portal goes straight on the stage, before group is added, so the character and
        // enemies draw in front of it.
        stage.addActor(portalWin);


        for(PlataformaE temp: listaPlataformasAgua)
        {
            groupAgua.addActor(temp);
        }



        stage.addActor(group);
        stage.addActor(groupAgua);

        // Only the touchpad's widget is added here, along with the life display below. The buttons
        // were given stage2 through their constructors or the factory.
        stage2.addActor(controlTouchPad.getTouchpad());


        // Life display built with arguments 3 and 1. It receives the audio mediator, shows damage
        // through setDaniado and money through setDinero, and is later given both stages and the
        // game.
        controlVida =  factory.crearVidas(3,1);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        // particulas
        stage.addActor(particulas);
        // Snow is added after group and groupAgua, so it draws over every other world actor.
        stage.addActor(particulas2);





        // All three cameras are reset to the positions copied in the constructor. posicionCamara
        // still moves the world camera to (5500,400) on the first frame.
        stage.getCamera().position.set(position);
        stage.getCamera().update();

        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();

        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();



        // From here the listener can reach the character, and it gets this screen a second time
        // along with it.
        colisiones_v3_mf0.getInstanciaMunieco(muniecoPrincipalE, MisionFrio1.this);

        // Only the HUD stage gets touch input, so every control has to live on stage2 to respond.
        Gdx.input.setInputProcessor(stage2);


        muniecoPrincipalE.cogerStage(stage); // los disparos





        // The life display gets the HUD stage, the world stage and the game.
        controlVida.setInstanciaStagesGame(stage2,stage,game);


    }

    /**
     * Runs once per frame. Camera, input, damage and fall checks go first, so they act on the
     * previous frame's state. Then the stages run their actions and the world steps by paso.
     * Drawing comes last: background, then world, then HUD on top.
     */
    @Override
    public void render(float delta) {
        // A paused frame passes 0 to world.step, so no body moves. Stage actions still run, which
        // means the delayed Actions timers in this class keep counting during a pause.
        float paso = isPause ? 0 : delta ;

        // The values passed in are clamped by OpenGL, so the clear colour is white with full
        // alpha.
        Gdx.gl.glClearColor(1, 1, 3, 1); // limpiar pantalla
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // limpiar pantalla


        // The camera moves before the stages act and draw, so this frame is drawn with the new
        // camera position.
        posicionCamara();
        comprobarPulsacionTouch();

        crearManchasDeSangre();


        caida();


        stagefondo.act();
        stage.act();
        stage2.act();
        // A variable time step with 6 velocity and 2 position iterations. It runs after stage.act,
        // so actors read body positions from the previous step.
        world.step(paso, 6, 2);



        // The draw order sets the layering: the background stage at the back, the world stage over
        // it, and the HUD in front.
        stagefondo.draw();
        stage.draw();
        stage2.draw();


    }

    /**
     * Releases the mission content when the screen is left. noMaas goes false first so late
     * pickups are ignored, input is detached, music stops, and every entity's dispensar() is
     * called. listaPlataformas is emptied, and the world and background stages lose their actors.
     * stage2, the world and the music object remain for dispose().
     */
    @Override
    public void hide() {
        //cuando termine el juego esta funcion hace que paremos los eventos.
        noMaas = false;
        particulas.dispensar();
        particulas2.dispensar();

        for(ColisionesInvisibles colisiones: listaColisionesInvisibles)
        {
            colisiones.dispensar();
        }



        // With no input processor, HUD controls get no touches once the screen is hidden.
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();

        for(PlataformaE temp: listaPlataformas)
        {
            temp.dispensar();
        }


        for(MonedasE temp: listMonedas)
        {
            temp.dispensar();
        }

        for(Pociones temp: listPociones)
        {
            temp.dispensar();
        }

        for(SierraCircular temp: listSierra)
        {
            temp.dispensar();
        }


        for(PinchoE temp: listaPinchos)
        {
            temp.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Only the tile list is emptied here; its tiles have already been released one by one
        // above.
        listaPlataformas.clear();

        for(HachaE hachaE: hacha){
            hachaE.dispensar();
        }

        // Removes all actors and actions from the world and background stages, including any
        // delayed Actions still waiting.
        stage.clear();
        stagefondo.clear();


    }

    @Override
    public void dispose() {
        // Frees the music, all three stages, the physics world with every body in it and the debug
        // renderer. The touchpad is released again at the end.
        musica.dispose();

        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        world.dispose();
        renderer.dispose();



        controlTouchPad.dispensar();


    }

    /**
     * Turns the knob's horizontal position into movement. Above 0 the character gets speed 5 with
     * direction 1, and above 0.7 it gets 6.5 right after; below 0 it is the mirror, −5 or −6.5
     * with direction −1. At knob 0.8 the character, rifle and axe each receive 5 and then 6.5 in
     * the same frame. At exactly 0 nothing is called.
     */
    @Override
    public void comprobarPulsacionTouch() {
        // es para el terreno completo...
        if(controlTouchPad.getTouchpad().getKnobPercentX()>0) {
            speedX =5.0f;
            muniecoPrincipalE.setDireccionTouch(speedX,1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);

            speedX = 0;
            direccion=false;


            // A second call on the same frame, so the 6.5 value replaces the 5 one just sent to
            // the character and both weapons.
            if(controlTouchPad.getTouchpad().getKnobPercentX()>0.7) {
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }else if(controlTouchPad.getTouchpad().getKnobPercentX()<0){
            speedX =-5.0f;
            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion=true;

            if(controlTouchPad.getTouchpad().getKnobPercentX()<-0.7) {
                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX =0;
            }
        }
    }




    /**
     * Moves the world camera toward the character by a fixed amount per frame. Right by 8 when the
     * character is right of centre; left by 8 only when the character is more than width/4 left of
     * centre. Up by 7 when above centre; down by 22 when more than height/4 below. On a 1280-wide
     * screen, a character at x 5000 with the camera at 5400 gives 5000 + 320 = 5320 < 5400, so the
     * camera moves left.
     */
    @Override
    public void posicionCamara() {
        if(posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(5500, 400, 0);
        }

        // aqui pondremos el movimiento de la camara
         if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
             stage.getCamera().translate(8F, 0, 0);


         }
         // The width/4 margin is a dead zone: the camera does not follow left until the character
         // is more than a quarter screen width left of centre. At 60 frames per second the fixed
         // 8-unit step is 480 units per second.
         if (muniecoPrincipalE.getX() + pantallaWidth / 4 < stage.getCamera().position.x) {
             stage.getCamera().translate(-8F, 0, 0);

         }
        // la modificacion de y que se cambie a 7
         if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
             // The upward step is 7 per frame while the downward one below is 22, so the camera
             // catches up faster when the character drops than when it climbs.
             stage.getCamera().translate(0, 7f, 0);

         }
         if (muniecoPrincipalE.getY() + pantallaHeight / 4 < stage.getCamera().position.y) {
             stage.getCamera().translate(0, -22, 0);

         }
    }



    /**
     * Free camera moved by the touchpad in 13-unit steps per frame on both axes. Any non-zero knob
     * triggers both tests, and a component of exactly 0 takes the else branch, so pushing only
     * right also pans down.
     */
    public void posicionCamaraLibreDebug()
    {
        if(controlTouchPad.getTouchpad().getKnobPercentY()!=0 || controlTouchPad.getTouchpad().getKnobPercentX()!=0) {
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
                stage.getCamera().translate(13F, 0, 0);
            } else {
                stage.getCamera().translate(-13F, 0, 0);
            }
            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0) {
                stage.getCamera().translate(0, 13F, 0);
            } else {
                stage.getCamera().translate(0, -13F, 0);
            }

        }

    }


    /**
     * Handles a hit reported through isDead. It plays the hit sound, shows damage on the life
     * display, and gives a jump force of 110 that drops to 0 after 0.2 s. After 1.5 s it allows
     * damage again and sets the character fully visible. A hit that arrives during the cooldown
     * leaves estadoVida true, so it is handled on the first frame after danioOK returns.
     */
    @Override
    public void crearManchasDeSangre() {
        // Both flags must be set. A second hit inside the cooldown is not lost, only delayed,
        // because estadoVida is reset only inside this block.
        if (estadoVida&&danioOK) {
            soundGolpe.play(1F);
            danioOK=false;
            estadoVida = false;
            controlVida.setDaniado(true);
            // The bounce comes from setting the jump force to 110 and resetting it to 0 after 0.2
            // s on the world stage.
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));
            // The reset is queued on stage2, not the world stage, so hide() clearing the world
            // stage does not cancel it. Stage actions keep running while physics is paused.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK= true;
                    muniecoPrincipalE.getSprite().setAlpha(1f);
                }
            })));

        }
        Gdx.app.log("deserto0" , "danioOKKKKKKKK    "+danioOK);
        // Called every frame of the 1.5 s cooldown, so the blink is handled by the character
        // itself.
        if (!danioOK) muniecoPrincipalE.Parpadear();
    }

    /**
     * Passes the jump state straight to the jump button control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only records the state. The hit sound, life update and cooldown happen in
     * crearManchasDeSangre on the next render.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;

    }


    /**
     * Swaps the current weapon control for a rifle. The old one is released, then the new one is
     * built, given audio and linked with the listener both ways, added to group and stored in the
     * field. The listener gets the new instance before the next world step. The pickup at listArma
     * index 0 is released 0.3 s later through a world-stage action.
     */
    @Override
    public void cambiarArmaRifle() {
        this.rifle.dispensar();

        // A local variable with the same name as the field holds the new control until the field
        // is replaced at the end of the method.
        ControlRifle rifle = factory.crearControlRifle(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;

        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
               listArma.get(0).dispensar();
            }
        })));
    }

    /**
     * Same swap sequence as cambiarArmaRifle, using the assault control from crearControlAsalto.
     * The delayed release reads listArma index 1.
     */
    @Override
    public void cambiarArmaAsalto() {
        this.rifle.dispensar();

        ControlRifle rifle = factory.crearControlAsalto(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;

        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
    }

    /**
     * Same swap sequence, rebuilding the shotgun-style control used at the start. The delayed
     * release reads listArma index 2.
     */
    @Override
    public void cambiarArmaEscopeta() {
        this.rifle.dispensar();

        ControlRifle rifle = factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;

        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(2).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaLlamas() {
    }



    /**
     * Gate for boost jumps. While it is false, fuerzaSalto calls do not change the jump force.
     */
    private boolean saltoSeta =true;
    /**
     * Applies an external jump force only if saltoSeta is true, then closes the gate. Every call,
     * even a blocked one, queues its own reopening 1 s later, so the gate opens 1 s after the
     * earliest pending call. A call at t = 0 applies its power; calls at t = 0.5 are blocked, and
     * the gate reopens at t = 1.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------");
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta=true;
            }
        })));

    }


    /**
     * Turns a coin code into sound and money while noMaas is true: code 0 adds 10, 1 adds 20, 2
     * adds 50 and 3 adds 500, each time pushing the new total to the life display. Two code-1
     * coins and one code-2 coin give 20 + 20 + 50 = 90. Any other code plays moneda2 but adds
     * nothing.
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if(noMaas) {
            switch (tipo) {
                case 1:
                    moneda1.play(1F);
                    dinero += 20;
                    controlVida.setDinero(dinero);
                    break;
                case 0:
                    moneda0.play(1F);
                    dinero += 10;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1F);
                    dinero += 50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1F);
                    dinero += 500;
                    controlVida.setDinero(dinero);
                    break;
                default:
                    moneda2.play(1F);
            }
        }
    }

    //este metodo es el encargado de alertarnos del cambio de pociones...
    @Override
    public void sonidoPocion(int tipo) {
        // Does nothing after hide() has set noMaas to false. Code 0 raises the jump power from 370
        // to 600 for 7 s, with the restore queued as a world-stage action. Code 1 only plays its
        // sound.
        if(noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1F);
                    // The 7 s restore always sets the power back to the fixed value 370, not to
                    // whatever value was active before.
                    cSalto.getPowerJump(600);
                    stage.addAction(Actions.sequence(Actions.delay(7f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(370);
                        }
                    })));
                    break;
                case 1:
                    pocion1.play(1F);

                    break;
                case 2:
                    pocion0.play(1F);
                default:

                    pocion0.play(1F);

            }
        }
    }


    //caida y Game over
    public void caida(){
        // Game over when the body falls below a depth limit that depends on x. Anywhere below −14;
        // past x 175 below −9.5; before x 103 below −11; between x 132 and 175 below −8. A body at
        // (180,−10) meets the second rule; one at (120,−10) meets none, so it ends only at −14.
        if(muniecoPrincipalE.getBodyY()<-14){
            game.setPantallaScreenGameOver(4,1);
        }
        // Rules are checked against Box2D body coordinates from getBodyY/getBodyX, not the actor's
        // pixel position used by the camera code.
        if(muniecoPrincipalE.getBodyY()<-9.5f && muniecoPrincipalE.getBodyX()>=175){
            game.setPantallaScreenGameOver(4,1);
        }
        if(muniecoPrincipalE.getBodyY()<-11 && muniecoPrincipalE.getBodyX()<103){
            game.setPantallaScreenGameOver(4,1);
        }
        if(muniecoPrincipalE.getBodyY()<-8 && (muniecoPrincipalE.getBodyX()>132 && muniecoPrincipalE.getBodyX()<175 )){
            game.setPantallaScreenGameOver(4,1);
        }
    }

    @Override
    public void botsMatados() {

    }

    /**
     * Sets the pause flag that render uses to pass a physics step of 0.
     */
    @Override
    public void pause(boolean pause) {
        isPause=pause;
    }

    /**
     * Stores the result of a won run. This run's money is added to the stored total, and the win
     * count is raised by one only while it is below 2, so it goes 0, 1, 2 and then stays at 2.
     */
    @Override
    public void victoria() {
        // The stored total reads as 0 when the key is missing, so the first win stores just this
        // run's dinero.
        pref.putInteger("dinero",pref.getInteger("dinero")+dinero);
        if(prefVictoria.getInteger("victoriaFrio")<2) prefVictoria.putInteger("victoriaFrio",prefVictoria.getInteger("victoriaFrio")+1);
        // Both preference files are flushed here, so the values are written to storage before the
        // game moves on.
        pref.flush();
        prefVictoria.flush();
    }




}
