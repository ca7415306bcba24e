/*
 * Runs one side-scrolling combat level with libGDX, Box2D and box2dLight. The level is a walled
 * strip of platforms from x 52 to 256, with a win portal near the right wall, where enemies keep
 * spawning around the player. The constructor creates the three stages, the physics world with its
 * contact listener and the saved preferences. show then builds the arena, player, weapon, controls
 * and HUD, starts the music and after one second arms the spawn flags. Each render call moves the
 * camera, reads the touchpad, applies a pending hit, checks for a fall and runs the spawn cycles,
 * then acts and draws background, level, lights and HUD in that order. The contact listener is
 * given this screen, and the interface methods such as isDead, sonidoMoneda, fuerzaSalto, the
 * weapon swaps and victoria are the entry points through which events change the level's state.
 */
package com.tellelia.sargapps.Pantallas.misiones;

import box2dLight.RayHandler;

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
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MC.Colisiones_survi_city;
import com.tellelia.sargapps.entidades.Arma;
import com.tellelia.sargapps.entidades.ColisionesInvisibles;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;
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
import com.tellelia.sargapps.entidades.particulas.ParticulasSangreMancha;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields split into those set once in the constructor (stages, world, cameras, preferences) and
 * those built in show (player, controls, lists), so show must run before render.
 */
public class FinalCity extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    private ControlTouchPad controlTouchPad;
    private ControlHachas controlHacha;
    private ControlSalto cSalto;
    private ControlRifle rifle;
    private ControlVida controlVida;
    /**
     * Cleared in hide so coin and potion pickups reported after the screen is hidden play no sound
     * and change neither money nor jump power.
     */
    private boolean noMaas = true;
    private boolean noMaas2 = true;
    private boolean noMaas3 = true;
    /**
     * False during the 1.5 s after a hit; while false the player blinks and any new hit waits.
     */
    private boolean danioOK = true;
    /**
     * Set through pause; render turns it into a zero delta.
     */
    private boolean isPause = false;

    private List<Arma> listArma;
    private Sound soundGolpe;
    private List<PlataformaE> listaPlataformas = new ArrayList<>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<>();
    /**
     * Screen size read once when the object is built; HUD placement and the camera dead zones use
     * these values, so a later resize does not change them.
     */
    private int pantallaWidth = Gdx.graphics.getWidth(), pantallaHeight = Gdx.graphics.getHeight();
    private float camaraspeed;
    private Music musica;
    private Particulas1 particulas, particulas2, particulas3;
    private List<ParticulasSangreMancha> manchasSangre;
    /**
     * Scratch value for the touchpad: set just before each movement call and reset to 0 after it.
     */
    private float speedX;
    private Group group, groupAgua;
    /**
     * Set only in the constructor, so the camera jump in posicionCamara happens on the first
     * rendered frame after construction and not again after a later show.
     */
    private boolean posicondefect;
    /**
     * Advanced twice per spawned enemy: once for the enemy itself and once for its entry in the
     * contact listener.
     */
    private int id;

    private EnemigoBasic1 bot;
    private EnemiBoss boss;
    private MuniecoPrincipalE muniecoPrincipalE;
    private List<MonedasE> listMonedas = new ArrayList<>();
    private List<Pociones> listPociones = new ArrayList<>();
    private List<HachaE> hacha;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<ParticulasHuesos> huesos;
    private List<PinchoE> listaPinchos;
    private float ladoHacha;
    private float powerHacha;
    private boolean direccion;
    /**
     * Gate for fuerzaSalto: false after a boost until a queued one-second reset sets it back.
     */
    private boolean saltoSeta;
    private List<EnemigoBasic1> listEnemib1;
    private List<SierraCircular> listSierra = new ArrayList<>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<>();
    /**
     * Spawn flags work in pairs. Each spawner clears its own flag and, after duracion seconds,
     * sets its partner's, so masbot/masbot2, masbot3/masbot4 and masbot5/masbot6 each form a
     * two-step loop.
     */
    private boolean masbot = false;
    private boolean masbot2 = false;
    private boolean masbot3 = false;
    private boolean masbot4 = false;
    private boolean masbot5 = false;
    private boolean masbot6 = false;
    /**
     * Delay before the partner flag is set; each spawner overwrites it before scheduling, with 3 s
     * for the first pair and 6 s for the others.
     */
    private float duracion = 5;
    /**
     * stage holds the level and follows camaraZoom; stage2 holds the touch controls and HUD and
     * receives input; stagefondo is drawn first as the background.
     */
    private Stage stage, stage2, stagefondo;
    /**
     * Camera positions copied in the constructor and written back to the cameras in show.
     */
    private Vector3 position, position2, position3;
    private BotonDisparo botonDisparo;
    private BotonStop botonStop;
    private GlobalEntity factory;
    private MediatorAudio audioFactory;
    private Sound moneda0, moneda1, moneda2, pocion0, pocion1;
    private PortalWin portalWin;
    /**
     * Money picked up during this run; it is added to the stored total only in victoria.
     */
    private int dinero;
    private SueloAccionE sueloAccion;
    private World world;
    private Colisiones_survi_city colisiones_survi_city;
    Box2DDebugRenderer renderer;
    /**
     * Box2D camera of 84 by 42 world units, handed to the player entity when it is created.
     */
    public OrthographicCamera oCamBox2D;
    private RayHandler rayHandler;
    /**
     * Count of enemies spawned so far, shown by the HUD through numBots; nothing here lowers it.
     */
    private int numeroBots;
    /**
     * Latched hit flag set by isDead and consumed by crearManchasDeSangre.
     */
    private boolean estadoVida;
    private Vector3 position4;
    /**
     * pref keeps the money total under the key dinero; prefVictoria keeps the win count under
     * victoriaCity.
     */
    private Preferences pref, prefVictoria;

    public FinalCity(MyGdxGame game, float camaraZoom) {
        super(game);//constructor pariente
        // Only the level stage follows camaraZoom; the controls and background stay at a fixed 1.2
        // times the screen size.
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);
        // Gravity of 14 units per second squared pointing down; the true flag lets resting bodies
        // sleep.
        world = new World(new Vector2(0, -14), true);
        //contactos
        colisiones_survi_city = new Colisiones_survi_city(this);
        // Registered before any body exists, so contacts between the level's bodies reach the
        // listener from the first step.
        world.setContactListener(colisiones_survi_city);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84, 42);
        oCamBox2D.zoom = 1;
        estadoVida = false;
        // libGDX Preferences return 0 for an absent integer key, so a fresh install starts both
        // counts at 0.
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

    @Override
    public void show() {
        // These lists are recreated on every show, so each show starts them empty.
        hacha = new ArrayList<>();
        manchasSangre = new ArrayList<>();
        objetofisicos = new ArrayList<>();
        troncoFisico = new ArrayList<>();
        huesos = new ArrayList<>();
        listaPinchos = new ArrayList<>();
        listEnemib1 = new ArrayList<>();
        listArma = new ArrayList<>();
        camaraspeed = 0f;
        stage.setDebugAll(false);
        //objeto para generar instancias de entidades
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        // Only elements 0 to 2 of the coin sounds and 0 to 1 of the potion sounds are used.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.golpeSimple();
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();
        //crear muñeco principal
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(54.7f, 3), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        // The starting weapon is the shotgun control; the listener gets the same instance, and
        // every weapon swap re-registers its replacement the same way.
        rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_survi_city.getInstanciaRifle(rifle);
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);
        botonStop = factory.crearBotonStop(stage2, this.game, this, pantallaWidth / 2, pantallaHeight - pantallaHeight / 20);
        rayHandler = new RayHandler(world);
        // An ambient light of 0 leaves everything dark except what the lights reach; the player's
        // light of 0.65 is attached below.
        rayHandler.setAmbientLight(0.0f);
        rayHandler.setBlurNum(1);
        //crea las sombras con ray handler
        rayHandler.setShadows(true);
        muniecoPrincipalE.getRayHandler(rayHandler, 0.65f);//ray handler en muñeco
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - pantallaWidth / 6, pantallaHeight / 6);
        // 440 is the normal jump power; the jump potion raises it to 610, and sonidoPocion later
        // restores 440.
        cSalto.getPowerJump(440);
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 100, 0, 105, 0.05f));
        //añadir plataformasFondo normales
        for (float i = 54; i < 256; i += 2) {
            for (float j = 0; j < 6; j += 2)
                listaPlataformas.add(factory.crearPlataformaFondo(i, j, 9));
        }
        // Three more background rows, at y 6, 0.3 and -0.2, with other tile types across the same
        // 101 columns.
        for (float i = 54; i < 256; i += 2) {
            listaPlataformas.add(factory.crearPlataformaFondo(i, 6, 7));
            listaPlataformas.add(factory.crearPlataformaFondo(i, 0.3f, 1));
            listaPlataformas.add(factory.crearPlataformaFondo(i, -0.2f, 5));
        }
        // Physical platforms: a ceiling row at y 8.75 and a floor row at y -1.3, across x 54 to
        // 254.
        for (int i = 54; i < 256; i += 2) {
            listaPlataformas.add(factory.crearPlataforma(world, i, 1, 8.75f, 8));
            listaPlataformas.add(factory.crearPlataforma(world, i, 1, -1.3f, 8));
        }
        // Side walls at x 52 and 256, six blocks each at y 8.75, 6.75, 4.75, 2.75, 0.75 and -1.25,
        // close off the strip at both ends.
        for (float i = 8.75f; i > -2; i -= 2) {
            listaPlataformas.add(factory.crearPlataforma(world, 52, 1, i, 8));
            listaPlataformas.add(factory.crearPlataforma(world, 256, 1, i, 8));
        }
        // The win portal sits at x 254, beside the right wall, and is also handed to the listener.
        portalWin = factory.crearPuertaWin(world, game, stage, audioFactory, this, 254, 1, 5);
        colisiones_survi_city.getInstanciaPortal(portalWin);
        muniecoPrincipalE.ActiveLight(true, true);
        musica = audioFactory.musicaFondo(3);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();
        // The order of addActor calls sets the draw order: invisible collisions, platforms and
        // pickups go onto stage before group and groupAgua, so they draw underneath.
        for (ColisionesInvisibles array : listaColisionesInvisibles) {
            stage.addActor(array);
        }
        for (PlataformaE arrays : listaPlataformas) {
            stage.addActor(arrays);
        }
        for (MonedasE arrays : listMonedas) {
            stage.addActor(arrays);
        }
        for (Pociones arrays : listPociones) {
            stage.addActor(arrays);
        }
        for (SierraCircular arrays : listSierra) {
            stage.addActor(arrays);
        }
        for (PinchoE p : listaPinchos) {
            stage.addActor(p);
        }
        for (ObjetosFisicosE arrays : objetofisicos) {
            group.addActor(arrays);
        }
        for (ObjetoTroncoE arrays : troncoFisico) {
            group.addActor(arrays);
        }
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        colisiones_survi_city.getInstanciaIaEnemigos(listEnemib1);
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }
        for (Arma a : listArma) {
            group.addActor(a);
        }
        rifle.getInstanciaColisiones(colisiones_survi_city);
        controlHacha.getInstanciaColisiones(colisiones_survi_city);
        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory);
        }
        colisiones_survi_city.getInstanciaBoss(boss);
        // The player and weapon join group after the enemies, so they draw above them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);
        for (PlataformaE a : listaPlataformasAgua) {
            groupAgua.addActor(a);
        }
        // group is added before groupAgua, so the water platforms draw over the characters.
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage2.addActor(controlTouchPad.getTouchpad());
        controlVida = factory.crearVidas(3, 26);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);
        //regresar posición a las variables
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        //regresar posición a las variables
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        //regresar posición
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        colisiones_survi_city.getInstanciaMunieco(muniecoPrincipalE, this);
        // Only stage2 receives input, so the touchpad and buttons work while the level stage gets
        // no touch events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage, game);
        // Spawning starts one second after show. The delay is timed on stage, so a pause at that
        // moment delays it too. Only the first flag of each pair is armed; its spawner arms the
        // partner.
        stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                masbot = true;
                masbot3 = true;
                masbot5 = true;
            }
        })));
    }

    @Override
    public void render(float delta) {
        // A zero delta freezes the physics step and the level stage's timers while paused.
        if (isPause) {
            delta = 0;
        }
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        //actualizar la posicion de la camara
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        caida();
        // The first spawn pair runs anywhere; the second runs only while the player's body is past
        // x 232, near the portal at 254.
        aniadirBot();
        aniadirBot2();
        if (muniecoPrincipalE.getBodyX() > 232) {
            aniadirBot3();
            aniadirBot4();
        }
        // stagefondo and stage2 act on the real frame time even while paused, so timers on stage2,
        // such as the 1.5 s damage cooldown, keep running.
        stagefondo.act();
        // Capping the level stage at 1/30 s keeps one long frame from advancing its delayed
        // actions by more than that.
        stage.act(Math.min(delta, 1 / 30f));
        stage2.act();
        // Physics uses the uncapped delta, with 6 velocity and 2 position iterations.
        world.step(delta, 6, 2);
        stagefondo.draw();
        stage.draw();
        // Lights render after the level and before the HUD, so the darkness covers the world but
        // not the controls. The matrix set on the next line is the one the following frame's
        // updateAndRender uses.
        rayHandler.updateAndRender();
        //sincronización de la cámara para las entidades iluminadas
        rayHandler.setCombinedMatrix(stage.getCamera().combined, 0f, 0f, 74.8f * pantallaWidth, 22.4f * pantallaHeight);
        stage2.draw();
    }

    @Override
    public void hide() {
        // Cleared first, so pickups reported while entities are being released change nothing.
        noMaas = false;
        for (ColisionesInvisibles array : listaColisionesInvisibles) {
            array.dispensar();
        }
        // Input is detached before the controls are released.
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();
        for (SierraCircular arrays : listSierra) {
            arrays.dispensar();
        }
        for (PlataformaE a : listaPlataformasAgua) {
            a.dispensar();
        }
        for (PlataformaE arrays : listaPlataformas) {
            arrays.dispensar();
        }
        for (MonedasE arrays : listMonedas) {
            arrays.dispensar();
        }
        for (Pociones arrays : listPociones) {
            arrays.dispensar();
        }
        botonStop.dispensar();
        for (PinchoE p : listaPinchos) {
            p.dispensar();
        }
        controlTouchPad.dispensar();
        // show appends to listaPlataformas, so emptying it here keeps a later show from adding the
        // old platforms again.
        listaPlataformas.clear();
        for (HachaE h : hacha) {
            h.dispensar();
        }
        // stage2 is not cleared here; dispose releases it.
        stage.clear();
        stagefondo.clear();
    }

    @Override
    public void dispose() {
        musica.dispose();
        // Frees native and GPU resources; the world is disposed after the ray handler that was
        // built on it.
        rayHandler.dispose();
        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        renderer.dispose();
        world.dispose();
        controlTouchPad.dispensar();

    }

    @Override
    public void comprobarPulsacionTouch() {
        // Right tilt sends speed 5 with facing 1. Past 0.7 a second call follows with 6.5, so a
        // knob at 0.9 issues both calls in one frame, 5 and then 6.5.
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
            speedX = 5;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            // direccion records facing: false after moving right, true after moving left. A
            // centred knob leaves it unchanged and sends no movement.
            direccion = false;
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7) {
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {
            speedX = -5;
            muniecoPrincipalE.setDireccionTouch(speedX, -1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = true;
            if (controlTouchPad.getTouchpad().getKnobPercentX() < -0.7) {
                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, -1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }
    }

    @Override
    public void posicionCamara() {
        // One-time jump of the level camera to (4500, -500), overriding the position restored in
        // show.
        if (posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(4500, -500, 0);
        }
        // Horizontal dead zone: the camera moves 8.5 right while the player is right of its
        // centre, and 8.5 left once the player is more than a quarter screen width to its left.
        // With a 1280-wide screen it stays still for player x between camera x − 320 and camera x.
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x)
            stage.getCamera().translate(8.5f, 0, 0);
        if (muniecoPrincipalE.getX() + pantallaWidth / 4 < stage.getCamera().position.x)
            stage.getCamera().translate(-8.5f, 0, 0);

        // The camera rises 6 while y + h/3 is above its centre and drops 7 while y + h/2 is below
        // it. With h = 720 it rises while y > camY − 240 and drops while y < camY − 360. Each axis
        // takes at most one step per frame, so the camera trails fast movement.
        if (muniecoPrincipalE.getY() + pantallaHeight / 3 > stage.getCamera().position.y)
            stage.getCamera().translate(0, 6f, 0);
        if (muniecoPrincipalE.getY() + pantallaHeight / 2f < stage.getCamera().position.y)
            stage.getCamera().translate(0, -7f, 0);
    }

    //cámara libre para depurar, movida con el touchpad
    public void posicionCamaraLibreDebug() {
        // Moves 13 per frame on both axes whenever the knob is off centre; an axis at exactly 0
        // falls into the else branch and moves in the negative direction.
        if (controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
                stage.getCamera().translate(13f, 0, 0);
            } else
                stage.getCamera().translate(-13f, 0, 0);
            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0)
                stage.getCamera().translate(0, 13f, 0);
            else
                stage.getCamera().translate(0, -13f, 0);
        }
    }

    @Override
    public void crearManchasDeSangre() {
        // Applies a hit only when one is pending and the cooldown is over. A hit reported during
        // the cooldown keeps estadoVida true and is applied on the first frame after danioOK
        // returns.
        if (estadoVida && danioOK) {
            soundGolpe.play(1.0f);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            manchasSangre.add(factory.crearManchasSangre(muniecoPrincipalE.getX(), muniecoPrincipalE.getY()));
            // Jump force of 110 for 0.2 s, timed on stage, then back to 0.
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));
            // The cooldown is timed on stage2, which acts on real time, so it ends even while
            // paused; it also restores full sprite alpha after the blinking.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1);
                }
            })));
        }

        // Blinks on every frame of the cooldown.
        if (!danioOK) {
            muniecoPrincipalE.Parpadear();
        }
        // Each stain goes in at index 0 of group so it draws behind the characters. Group keeps
        // its place on stage, under groupAgua.
        for (ParticulasSangreMancha s : manchasSangre) {
            group.addActorAt(0, s);
        }
        manchasSangre.clear();
    }

    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        // Only latches the flag. The hit is processed on the next render through
        // crearManchasDeSangre, so a call made during a physics callback changes no actors there.
        this.estadoVida = estadoVida;
    }

    @Override
    public void cambiarArmaRifle() {
        // The current weapon is released before its replacement is built. The new one is then
        // wired to audio and collisions and registered with the listener in place of the old one.
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_city);
        colisiones_survi_city.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        // 0.3 s later, on stage, the weapon at index 0 of listArma is released; the assault and
        // shotgun swaps use indices 1 and 2.
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaAsalto() {
        // Same sequence as cambiarArmaRifle, with the assault control and index 1.
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_city);
        colisiones_survi_city.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaEscopeta() {
        // Same sequence as cambiarArmaRifle, with the shotgun control and index 2.
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_city);
        colisiones_survi_city.getInstanciaRifle(rifle);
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

    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        // A boost is applied only when saltoSeta is set. Every call, even a blocked one, queues
        // its own one-second reset, so a reset queued by an earlier call can reopen the gate
        // sooner than one second after the latest boost.
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;
            }
        })));
    }

    @Override
    public void sonidoMoneda(int tipo) {
        // Coin types 0, 1, 2 and 3 add 10, 20, 50 and 500 and refresh the HUD total; other types
        // only play a sound. Picking up types 0, 2 and 3 gives dinero 560.
        if (noMaas) {
            switch (tipo) {
                case 0:
                    moneda0.play(1.0f);
                    dinero = dinero + 10;
                    controlVida.setDinero(dinero);
                    break;
                case 1:
                    moneda1.play(1.0f);
                    dinero = dinero + 20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1.0f);
                    dinero = dinero + 50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1.0f);
                    dinero = dinero + 500;
                    controlVida.setDinero(dinero);
                    break;
                default:
                    moneda2.play(1.0f);
                    break;
            }
        }
    }

    @Override
    public void sonidoPocion(int tipo) {
        if (noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1.0f);
                    // Jump power of 610 for 7 s of stage time, then back to the normal 440.
                    cSalto.getPowerJump(610);
                    stage.addAction(Actions.sequence(Actions.delay(7), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(440);
                        }
                    })));
                    break;
                case 1:
                    // Type 1 only plays its sound.
                    pocion1.play(1.0f);
                    break;
                case 2:
                    pocion0.play(1.0f);
                    controlVida.masVida(1);
                default:
                    pocion0.play(1.0f);
                    break;
            }
        }
    }

    @Override
    public void botsMatados() {

    }

    public void caida() {
        // A body y below -54, far under the floor at -1.3, ends the run; render checks this every
        // frame.
        if (muniecoPrincipalE.getBodyY() < -54) {
            game.setPantallaScreenGameOver(4, 26);
        }
    }

    @Override
    public void victoria() {
        // Adds this run's money to the stored total; an absent key reads as 0, so the first win
        // stores dinero itself.
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        // The win count rises by one per win up to 5: a stored 4 becomes 5, and a stored 5 stays
        // 5.
        if (prefVictoria.getInteger("victoriaCity") < 5)
            prefVictoria.putInteger("victoriaCity", prefVictoria.getInteger("victoriaCity") + 1);
        // Writes both preference sets to storage; until flush the changes are only in memory.
        pref.flush();
        prefVictoria.flush();
    }

    public void aniadirBot() {
        if (masbot) {
            masbot = false;
            // Spawns 25 units right of the player's body. The enemy takes the current id and the
            // listener gets the next one, so starting at id 0 the enemy gets 0, masBot gets 1 and
            // id ends at 2.
            bot = factory.crearEnemigoB2(world, this, 25 + muniecoPrincipalE.getBodyX(), 5, 6, 54.6f, 72, id++, false);
            // Spawned enemies go onto stage directly, after group and groupAgua, so they draw
            // above both.
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots = numeroBots + 1;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion = 3;
            // After 3 s of stage time aniadirBot2 is armed, and it re-arms this one in turn,
            // giving one spawn every 3 s of play.
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot2 = true;
                }
            })));
        }
    }

    public void aniadirBot2() {
        if (masbot2) {
            masbot2 = false;
            // Below body x 64, a spawn 15 units behind would land left of the wall at 52 (64 − 15
            // = 49), so the enemy appears 25 units ahead instead.
            if (muniecoPrincipalE.getBodyX() < 64)
                bot = factory.crearEnemigoB2(world, this, 25 + muniecoPrincipalE.getBodyX(), 5, 6, 54.6f, 72, id++, false);
            else
                bot = factory.crearEnemigoB2(world, this, muniecoPrincipalE.getBodyX() - 15, 5, 5, 54.6f, 72, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots = numeroBots + 1;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion = 3;
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot = true;
                }
            })));
        }
    }

    public void aniadirBot3() {
        if (masbot3) {
            masbot3 = false;
            // Fixed spawn at x 252, beside the portal. masbot3 is armed in show but waits until
            // render calls this pair once the player is past x 232.
            bot = factory.crearEnemigoB2(world, this, 252, 5, 6, 54.6f, 72, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots = numeroBots + 1;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion = 6;
            // Alternates with aniadirBot4 every 6 s of stage time.
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot4 = true;
                }
            })));
        }
    }

    public void aniadirBot4() {
        if (masbot4) {
            masbot4 = false;
            // Same spawn with a different fifth argument, then re-arms aniadirBot3 after 6 s.
            bot = factory.crearEnemigoB2(world, this, 252, 5, 5, 54.6f, 72, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots = numeroBots + 1;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion = 6;
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot3 = true;
                }
            })));
        }
    }

    public void aniadirBot5() {
        if (masbot5) {
            masbot5 = false;
            // Spawns at fixed x 251 and arms aniadirBot6 after 6 s; masbot5 is armed in show.
            bot = factory.crearEnemigoB2(world, this, 251, 5, 5, 54.6f, 72, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots = numeroBots + 1;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion = 6;
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot6 = true;
                }
            })));
        }
    }

    public void aniadirBot6() {
        if (masbot6) {
            masbot6 = false;
            // Spawns at fixed x 200 and re-arms aniadirBot5 after 6 s.
            bot = factory.crearEnemigoB2(world, this, 200, 5, 6, 54.6f, 72, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots = numeroBots + 1;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion = 6;
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot5 = true;
                }
            })));
        }
    }

    @Override
    public void pause(boolean pause) {
        // Read by render on the next frame; stage2 keeps acting and receiving input, so the HUD
        // and stop button still respond.
        this.isPause = pause;
    }
}
