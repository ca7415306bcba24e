/*
 * Runs one city mission level as a libGDX screen backed by a Box2D world whose gravity is -14 on
 * y. The constructor builds three stages (a zoomable world stage, a HUD stage for the controls and
 * a background stage) plus the world and its contact listener. show() fills the level with
 * colliders, tiles, walls, spikes, saws, enemies, coins, potions and a win portal, and hands this
 * screen to the contact listener and to several factory calls so those objects can reach the
 * callbacks it overrides. Each frame render() follows the player with the camera, reads the
 * touchpad, applies pending damage, checks falls, then acts the stages, steps physics and draws.
 * show() must run before render(); hide() releases entities and victoria() saves the money
 * collected.
 */
package com.tellelia.sargapps.Pantallas.misiones;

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
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MV.Colisiones_v3_mv1;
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
import com.tellelia.sargapps.entidades.particulas.ParticulasSangreMancha;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen keeps every entity list itself, so hide() can walk them to release each body and
 * actor.
 */
public class MisionCity1 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    /**
     * Money picked up in this run. sonidoMoneda adds to it and victoria() adds it to the saved
     * total.
     */
    private int dinero;
    /**
     * Read once in the constructor; the HUD layout in show() and the camera dead zones in
     * posicionCamara are fractions of these sizes.
     */
    private int pantallaWidth;
    private int pantallaHeight;
    /**
     * stage holds the level and follows the player, stage2 holds the HUD and receives input,
     * stagefondo holds the background; render() draws them in the order fondo, stage, stage2.
     */
    private Stage stage, stage2, stagefondo;
    /**
     * Set by comprobarPulsacionTouch: false after a push to the right, true after a push to the
     * left.
     */
    private boolean direccion;
    /**
     * One-shot flag; posicionCamara moves the world camera to its start point on the first frame
     * and then clears it.
     */
    private boolean posicondefect;
    /**
     * speedX carries the speed passed to the player and weapons during comprobarPulsacionTouch and
     * is reset to 0 after each hand-off.
     */
    private float speedX, camaraspeed;
    private World world;

    private FondoE fondo;
    private MuniecoPrincipalE muniecoPrincipalE;
    /**
     * Copies of the initial camera positions taken in the constructor, so show() can put each
     * camera back where its viewport started.
     */
    private Particulas1 particulas, particulas2, particulas3;
    private GlobalEntity factory;
    private MediatorAudio audioFactory;
    private PortalWin portalWin;
    private Music musica;
    private Vector3 position, position2, position3, position4;
    private boolean isPause = false;
    private Sound soundGolpe, moneda0, moneda1, moneda2, pocion0, pocion1;
    /**
     * Gate for fuerzaSalto: false for 1 s after a boost so repeated calls in that window do not
     * stack jump force.
     */
    private boolean saltoSeta;//para no reventar
    /**
     * True until hide() runs; after that sonidoMoneda and sonidoPocion ignore every call.
     */
    private boolean noMaas = true;
    /**
     * One-shot flag so caida() adds the large saw to the stage only the first time the player
     * passes x 121.
     */
    private boolean noMaas2 = true;
    /**
     * Damage cooldown: false for 1.5 s after a hit, during which the player blinks and further
     * hits wait.
     */
    private boolean danioOK = true;
    /**
     * Incremented with post-increment for each enemy created in show(), so the nine enemies get 0
     * to 8 and the field ends at 9.
     */
    private int id;//nos controlara el identificador de los enemigos
    private List<PlataformaE> listaPlataformas;
    private List<PlataformaE> listaPlataformasAgua;
    private List<ColisionesInvisibles> listaColisionesInvisibles;
    private List<MonedasE> listMonedas;
    private List<Pociones> listPociones;
    private List<PinchoE> listaPinchos;
    /**
     * group holds enemies, weapons, the player and blood stains; groupAgua is added after it, so
     * its children draw on top.
     */
    private Group group, groupAgua;
    private ControlVida controlVida;
    private BotonStop botonStop;
    private ControlTouchPad controlTouchPad;
    private Colisiones_v3_mv1 colisiones_v3_mv1;
    private ControlRifle rifle;
    private ControlHachas controlHacha;
    private List<HachaE> hacha;
    private SueloAccionE sueloAccion;
    private SierraCircular sierra, sierra2, sierra3, sierra4;
    private ControlSalto cSalto;
    private BotonDisparo botonDisparo;
    /**
     * Declared here; no shown method reads or writes these two values.
     */
    private float powerHacha, ladoHacha;
    private List<ParticulasSangreMancha> manchasSangre;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ParticulasHuesos> huesos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<EnemigoBasic1> listEnemib1;
    private List<Arma> listArma;
    Box2DDebugRenderer renderer;
    public OrthographicCamera oCamBox2D;
    /**
     * Written by isDead and consumed by crearManchasDeSangre; a true value means a hit is waiting
     * to be applied.
     */
    private boolean estadoVida;
    /**
     * pref stores the running money total under "dinero"; prefVictoria stores the win count under
     * "victoriaCity".
     */
    private Preferences pref;
    private Preferences prefVictoria;



    /**
     * Only the world stage is scaled by camaraZoom: with a 1280 x 720 screen and zoom 1.5 its
     * viewport is 1920 x 1080 units, while the HUD and background stay at 1.2 times the screen
     * (1536 x 864).
     */
    public MisionCity1(MyGdxGame game, float camaraZoom) {
        super(game);
        this.pantallaWidth = Gdx.graphics.getWidth();
        this.pantallaHeight = Gdx.graphics.getHeight();
        this.stage = new Stage(new FitViewport(pantallaWidth*camaraZoom, pantallaHeight*camaraZoom));
        this.stage2 = new Stage(new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));//este no usa el zoom de la camara
        this.stagefondo = new Stage(new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));//este no usa el zoom de la camara
        this.posicondefect = true;
        this.id=0;
        this.saltoSeta=true;
        this.listaPlataformas = new ArrayList<PlataformaE>();
        this.listaPlataformasAgua = new ArrayList<PlataformaE>();
        this.listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
        this.listMonedas = new ArrayList<MonedasE>();
        this.listPociones = new ArrayList<Pociones>();
        this.group = new Group();
        this.groupAgua = new Group();
        // Copies are taken so later camera moves do not change the saved start points.
        this.position = new Vector3(stage.getCamera().position);
        this.position2= new Vector3(stage2.getCamera().position);
        this.position3 = new Vector3(stagefondo.getCamera().position);


        // The second argument lets resting bodies sleep, which saves simulation work.
        this.world = new World(new Vector2(0, -14), true);
        // The listener receives this screen so contacts can call the callbacks below; it is
        // installed before any body is created or the world is stepped.
        colisiones_v3_mv1 = new Colisiones_v3_mv1(this);// colisiones_v3
        world.setContactListener(colisiones_v3_mv1); // Inicializar contacto de objetos
        renderer = new Box2DDebugRenderer();
        // An 84 x 42 unit camera that is handed to the player in show(); it is not used to draw
        // anything in this class.
        oCamBox2D = new OrthographicCamera(84, 42);
        oCamBox2D.zoom = 1f;


        // Starts false so no damage is applied on the first frame.
        this.estadoVida = false;//para que no este siempre a true

        // Both preference files are opened here but only written in victoria().
        this.pref = Gdx.app.getPreferences("totaldedinero");//archivo de almacenamiento por nombre
        this.prefVictoria = Gdx.app.getPreferences("desertVictorias");

    }

    /**
     * Builds the whole level. Per-run lists are created anew here, while the level lists made in
     * the constructor are reused. Entities are first collected into lists and only later added to
     * stages, in an order that sets draw order. Weapons, the enemy list, the player and the portal
     * are each registered with the contact listener before the first frame.
     */
    @Override
    public void show() {
        this.hacha = new ArrayList<HachaE>();
        this.manchasSangre=new ArrayList<ParticulasSangreMancha>();
        this.objetofisicos=new ArrayList<ObjetosFisicosE>();
        this.troncoFisico=new ArrayList<ObjetoTroncoE>();
        this.huesos=new ArrayList<ParticulasHuesos>();
        this.listaPinchos = new ArrayList<PinchoE>();
        this.listEnemib1 = new ArrayList<EnemigoBasic1>();
        this.listArma = new ArrayList<Arma>();

        camaraspeed = 0;
        stage.setDebugAll(false);

        //crearemos las fabricas para crear entidades
        this.factory = new GlobalEntity(game.getManager());
        // Both factories read from the game's shared asset manager, so the assets they need have
        // to be loaded before this screen is shown.
        this.audioFactory = new MediatorAudio(game.getManager());

        // Sounds are fetched once; sonidoMoneda and sonidoPocion pick among these by type instead
        // of asking the mediator each time.
        this.moneda0 = audioFactory.monedas()[0];
        this.moneda1 = audioFactory.monedas()[1];
        this.moneda2 = audioFactory.monedas()[2];
        this.pocion0 = audioFactory.pociones()[0];
        this.pocion1 = audioFactory.pociones()[1];
        this.soundGolpe = audioFactory.golpeSimple();


        // The style has to exist before getTouchpad() is added to the HUD stage further down.
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();

        // Spawn point in Box2D units, just inside the left wall built at x 52.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(54.7f, 16f), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        // The starting weapon is the assault control. The listener is told about it so bullet
        // contacts resolve against it, and each cambiarArma method repeats this registration for
        // the new control.
        rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mv1.getInstanciaRifle(rifle);

        // HUD coordinates: on a 1280 x 720 screen the axe control sits at about (213, 480).
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);

        // On a 1280 x 720 screen the fire button sits at (1120, about 411) and the stop button
        // below at (640, 684), top centre.
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);
        this.botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight - pantallaHeight / 20);
        // The background is sized to the background stage's 1.2x viewport so it fills that stage.
        fondo = factory.crearFondoCity0(0, 0, pantallaWidth * 1.2f, pantallaHeight * 1.2f);
        stagefondo.addActor(fondo);

        // The large saw at (120, -8) is not added to a stage here; caida() adds it once the player
        // passes x 121. The three small saws are added near the end of show().
        sierra = factory.crearSierra2(world, 120f, -8f, 66, 68f, 5);
        sierra2 = factory.crearSierra2(world, 57.5f, 4f, 4, 16f, 3);
        sierra3 = factory.crearSierra2(world, 70.4f, 4f, 4, 16f, 3);
        sierra4 = factory.crearSierra2(world, 82.4f, 4f, 4, 16f, 3);
        sierra.getMunieco(muniecoPrincipalE, stage);
        sierra2.getMunieco(muniecoPrincipalE, stage);
        sierra3.getMunieco(muniecoPrincipalE, stage);
        sierra4.getMunieco(muniecoPrincipalE, stage);

        // 401 is the normal jump power; sonidoPocion raises it to 610 and restores 401 afterwards.
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - pantallaWidth / 6, pantallaHeight / 6);
        cSalto.getPowerJump(401f);
        // Invisible colliders (added to stage later). Each staircase collider sits 0.5 above a
        // matching step built further down, e.g. (59, 6.5) over the step at (59, 6).
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 76f, 1.72f, 46f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 75.80f, 15.74f, 2f, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 55f, 4.5f, 1f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 59f, 6.5f, 1f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 55f, 8.5f, 1f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 59f, 10.5f, 1f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 55f, 12.5f, 1f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 59f, 14.5f, 1f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 55f, 16.5f, 1f, 0.05f));//ESCALERAS

        // These sit 0.14 above the steps built at x 72/68, y 4 to 16 and follow the same zigzag.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 72.4f, 4.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.4f, 6.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 72.4f, 8.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.4f, 10.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 72.4f, 12.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.4f, 14.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 72.4f, 16.14f, 0.2f, 0.05f));//ESCALERAS

        // Same pattern for the second zigzag, over the steps at x 80/84.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 80.4f, 4.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 84.4f, 6.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 80.4f, 8.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 84.4f, 10.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 80.4f, 12.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 84.4f, 14.14f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 80.4f, 16.14f, 0.2f, 0.05f));//ESCALERAS

        //SEGUNDA PARTE
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 96.4f, 5.12f, 0.2f, 0.05f));//ESCALERAS
        // Colliders over the row of steps at y 5 (x 96 to 108) and the row at y 8.8 (x 94 to 103),
        // 0.12 to 0.16 above each.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 99.4f, 5.12f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 102.4f, 5.12f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 105.4f, 5.12f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 108.4f, 5.12f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 106.4f, 7.12f, 0.2f, 0.05f));//ESCALERAS

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 94.43f, 8.96f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 97.43f, 8.96f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 100.43f, 8.96f, 0.2f, 0.05f));//ESCALERAS
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 103.43f, 8.96f, 0.2f, 0.05f));//ESCALERAS

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 96.23f, 11.09f, 0.2f, 0.05f));//ESCALERAS

        // Colliders for the final ascent, each 0.1 above a step built in the block that starts at
        // x 120, y 7.1.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 120.44f, 7.2f, 0.2f, 0.05f));//ESCALERA 11
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 123.43f, 6.2f, 0.2f, 0.05f));//ESCALERA 13
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 126.43f, 6.2f, 0.2f, 0.05f));//ESCALERA 14
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 129.43f, 5.2f, 0.2f, 0.05f));//ESCALERA 15
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 123.43f, 9.2f, 0.2f, 0.05f));//ESCALERA 16
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 126.43f, 9.2f, 0.2f, 0.05f));//ESCALERA 17
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 129.43f, 10.2f, 0.2f, 0.05f));//ESCALERA 18
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 123.43f, 12.2f, 0.2f, 0.05f));//ESCALERA 19
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 126.43f, 12.2f, 0.2f, 0.05f));//ESCALERA 20
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 120.44f, 13.2f, 0.2f, 0.05f));//ESCALERA 21
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 123.43f, 15.2f, 0.2f, 0.05f));//ESCALERA 23
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 126.43f, 15.2f, 0.2f, 0.05f));//ESCALERA 24
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 129.43f, 16.2f, 0.2f, 0.05f));//ESCALERA 25

        // Spans the row of blocks built at y 12.27 and 13.27 between x 98 and 112.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 101.5f, 13.75f, 8f, 0.05f));


        // Background tiles with no world argument, so they have no bodies. x runs 38 to 50 in
        // steps of 2, giving 7 columns x 11 rows = 77 tiles to the left of the level.
        for (int i = 38; i < 52; i = i + 2) {
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 14f, 20));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 12f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 10f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 8f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 6f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 4f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 2f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 0f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -2f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -4f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -6f, 23));
        }

        // The same 11-row column for x 138 to 148: 6 columns, 66 tiles on the right.
        for (int i = 138; i < 150; i = i + 2) {
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 14f, 20));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 12f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 10f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 8f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 6f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 4f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 2f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, 0f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -2f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -4f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -6f, 23));
        }


        // Three rows under the floor from x 52 to 136: 43 columns, 129 tiles.
        for (int i = 52; i < 138; i = i + 2) {
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -2f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -4f, 23));
            listaPlataformas.add(factory.crearPlataformaMiedoFondo(i, -6f, 23));
        }
        // Dark interior fill: 41 columns (x 54 to 134) by 9 rows (y 2 to 18), 369 tiles with no
        // bodies.
        for (float b = 54f; b < 136f; b = b + 2f) {
            for (float a = 2f; a < 20; a = a + 2f) {
                listaPlataformas.add(factory.crearPlataformaFondo(b, a, 9));//INTERIOR OBSCURO
            }
        }


        // Nine enemies in three trios, each trio sharing the same two x values after the type
        // argument. Each receives this screen and a unique id from the post-increment.
        listEnemib1.add(factory.crearEnemigoB1(world, this, 98f, 14f, 2, 98f, 112.6f, id++,true));//SUELO1
        listEnemib1.add(factory.crearEnemigoB1(world, this, 105f, 14f, 0, 98f, 112.6f, id++,true));//SUELO1
        listEnemib1.add(factory.crearEnemigoB1(world, this, 112f, 14f, 2, 98f, 112.6f, id++,true));//SUELO1

        listEnemib1.add(factory.crearEnemigoB1(world, this, 80.7f, 2f, 0, 81f, 94f, id++,true));//SUELO1
        listEnemib1.add(factory.crearEnemigoB1(world, this, 87f, 2f, 0, 81f, 94f, id++,true));//SUELO1
        listEnemib1.add(factory.crearEnemigoB1(world, this, 94f, 2f, 0, 81f, 94f, id++,true));//SUELO1

        listEnemib1.add(factory.crearEnemigoB1(world, this, 72f, 2f, 0, 54.7f, 72f, id++,true));//SUELO1
        listEnemib1.add(factory.crearEnemigoB1(world, this, 55f, 2f, 0, 54.7f, 72f, id++,true));//SUELO1
        listEnemib1.add(factory.crearEnemigoB1(world, this, 64f, 2f, 2, 54.7f, 72f, id++,true));//SUELO1

        //MONEDAS PRIMERA PARTE
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 15f, 1));//MONEDA DE PLATA
        // The last argument is the coin kind (the file's comments mark 1 as silver and 0 as
        // bronze); sonidoMoneda pays 10, 20, 50 and 500 for kinds 0, 1, 2 and 3. These twelve
        // coins sit in pairs over the first staircase steps.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 16f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 13f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 11f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 12f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 9f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 10f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 7f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 8f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 5f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 6f, 1));//MONEDA DE PLATA

        // Sixteen kind-2 coins along the floor from x 55 to 70, one per unit.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 69f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 70f, 2f, 2));

        //MONEDAS SEGUNDAPARTE
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 72.4f, 5f, 2));
        // One coin just above each step of the first zigzag, then a 3 x 2 block of kind-0 coins at
        // x 75 to 77.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68.5f, 7f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 72.4f, 9f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68.5f, 11f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 72.4f, 13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68.5f, 15f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 72.5f, 17f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 75f, 17f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 76f, 17f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 77f, 17f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 75f, 16f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 76f, 16f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 77f, 16f, 0));

        //MONEDAS TERCERA PARTE
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 80.4f, 5f, 2));
        // Coins over the second zigzag, then twelve along the floor from x 82 to 93.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84.5f, 7f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 80.4f, 9f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84.5f, 11f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 80.4f, 13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84.5f, 15f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 80.4f, 17f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 82f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 83f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 85f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 86f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 87f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 88f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 89f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 90f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 91f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 92f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 93f, 2f, 2));

        //MONEDAS CUARTA PARTE
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 96.4f, 6f, 2));
        // One coin per step of the y 5 and y 8.8 rows. The coin at (108.4, 6) is the only kind 3
        // in the level and is worth 500.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 99.4f, 6f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102.4f, 6f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 105.4f, 6f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 108.4f, 6f, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 106.4f, 8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 103.4f, 10f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 100.4f, 10f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 97.4f, 10f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 94.4f, 10f, 2));


        //MONEDAS PILAS CUARTA PARTE
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 98.4f, 14f, 1));//MONEDA DE PLATA
        // Fifteen silver coins in a line at y 14, from x 98.4 to 112.4.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 99.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 100.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 101.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 103.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 104.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 105.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 106.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 107.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 108.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 109.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 110.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 111.4f, 14f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 112.4f, 14f, 1));//MONEDA DE PLATA


        ///MONEDA BRONCE
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 12f, 0));//MONEDA DE BRONCE
        // A vertical column of eleven bronze coins at x 114.7, then eight silver ones along the
        // floor at x 120 to 127.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 11f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 10f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 9f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 8f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 7f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 6f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 5f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 4f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 3f, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114.7f, 2f, 0));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 120f, 2f, 1));//MONEDA DE PLATA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 121f, 2f, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 122f, 2f, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 123f, 2f, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 124f, 2f, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 125f, 2f, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126f, 2f, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 127f, 2f, 1));

        //MONEDAS SUBIDA ULTIMA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 129.4f, 6f, 2));
        // Thirteen kind-2 coins, each one unit above a step of the final ascent.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126.4f, 7f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 123.4f, 7f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 120.4f, 8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 123.4f, 10f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126.4f, 10f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 129.4f, 11f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 120.4f, 14f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 123.4f, 13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126.4f, 13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 123.4f, 16f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126.4f, 16f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 129.4f, 17f, 2));

        // Both potions are kind 2, which sonidoPocion turns into one extra life.
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 96f, 12f, 2));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 130f, 2f, 2));


        //CREAR PLATAFORMAS INVISIBLES DEL SUELO PRIMERA PARTE
        for (int c = 54; c < 136; c = c + 2) {
            // 41 columns of two tiles each that form the visible floor; they get no world, so they
            // have no bodies.
            listaPlataformas.add(factory.crearPlataformaFondo(c, 2f, 1));
            listaPlataformas.add(factory.crearPlataformaFondo(c, 1.5f, 5));
        }

        // These platforms do get the world. l runs 2.25 to 18.25 (9 values), building the left
        // wall at x 52 and the right wall at x 136, and the next loop adds a ceiling at y 20.25
        // from x 52 to 136, closing the play area.
        for (float l = 2.25f; l < 20.25; l = l + 2f) {
            listaPlataformas.add(factory.crearPlataforma(world, 52, 1, l, 8));
            listaPlataformas.add(factory.crearPlataforma(world, 136, 1, l, 8));
        }

        for (int c = 52; c < 138; c = c + 2) {
            listaPlataformas.add(factory.crearPlataforma(world, c, 1, 20.25f, 8));
            listaPlataformas.add(factory.crearPlataformaFondo(c, -0.5f, 12));
        }
            // A single extra tile at the left edge of the floor row.
            listaPlataformas.add(factory.crearPlataformaFondo(52, 1.5f,10));

        // The seven physical steps of the first staircase, alternating x 55 and 59 every 2 units
        // of height.
        listaPlataformas.add(factory.crearPlataformaFutur(world, 55, 16, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 59, 14, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 55, 12, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 59, 10, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 55, 8, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 59, 6, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 55, 4, 29));

        // d takes 18.2, 16.2 ... 4.2 (8 values), stacking the wall pairs at x 63/65, 87/89 and
        // 116/118.
        for (float d = 18.2f; d > 4; d = d - 2f) {
            listaPlataformas.add(factory.crearPlataformaFutur(world, 63, d, 43));//paredes inclinadas
            listaPlataformas.add(factory.crearPlataformaFutur(world, 65, d, 40));//paredes inclinadas

            listaPlataformas.add(factory.crearPlataformaFutur(world, 87, d, 43));//paredes inclinadas
            listaPlataformas.add(factory.crearPlataformaFutur(world, 89, d, 40));//paredes inclinadas


            listaPlataformas.add(factory.crearPlataformaFutur(world, 116, d, 43));//paredes inclinadas
            listaPlataformas.add(factory.crearPlataformaFutur(world, 118, d, 40));//paredes inclinadas
        }

        // d takes 2.75 to 14.75 (7 values) for the wall pair at x 75/77, which starts lower than
        // the pairs above.
        for (float d = 2.75f; d < 16; d = d + 2f) {
            listaPlataformas.add(factory.crearPlataformaFutur(world, 75, d, 43));//paredes inclinadas
            listaPlataformas.add(factory.crearPlataformaFutur(world, 77, d, 40));//paredes inclinadas
        }

        ///PINCHOS PRIMERA
        for (float d = 18.2f; d > 4f; d = d - 2f) {
            // Spikes flank the 63/65 and 87/89 walls on both sides over the same 8 heights, 32 in
            // all; the last argument is 0 for the left column and 1 for the right.
            listaPinchos.add(factory.crearPincho2(world, 61.5f, d, 0));
            listaPinchos.add(factory.crearPincho2(world, 66.35f, d, 1));

            listaPinchos.add(factory.crearPincho2(world, 85.5f, d, 0));
            listaPinchos.add(factory.crearPincho2(world, 90.35f, d, 1));
        }

        // d takes 14.8 down to 2.8 (7 values), giving 14 spikes that flank the 75/77 wall.
        for (float d = 14.8f; d > 2.7; d = d - 2f) {
            listaPinchos.add(factory.crearPincho2(world, 73.6f, d, 0));
            listaPinchos.add(factory.crearPincho2(world, 78.4f, d, 1));
        }

        //         //"TOKEN  DE FUTURO TOKENS DE LA DERECHA,TOKENS INCLINADOS"
        listaPlataformas.add(factory.crearPlataforma(world, 72, 1, 4, 15));
        // Physical steps of the first zigzag. They alternate x 72 and 68 every 2 units and line up
        // with the colliders and coins placed above them.
        listaPlataformas.add(factory.crearPlataforma(world, 68, 1, 6, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 72, 1, 8, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 68, 1, 10, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 72, 1, 12, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 68, 1, 14, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 72, 1, 16, 15));

        // The second zigzag, mirrored at x 80/84.
        listaPlataformas.add(factory.crearPlataforma(world, 80, 1, 4, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 84, 1, 6, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 80, 1, 8, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 84, 1, 10, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 80, 1, 12, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 84, 1, 14, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 80, 1, 16, 15));


        //SEGUNDA PARTIDA DE LA PLATAFORMAS
        for (int b = 96; b < 110; b = b + 2) {
            // Seven floor blocks at y 2.35, from x 96 to 108.
            listaPlataformas.add(factory.crearPlataformaFutur(world, b, 2.35f, 20));
        }
        // d runs 2.75 to 14.75. Only the first five heights (below 12) get the 110/112 pair, so
        // that wall stops below the y 12.27 row, while the 132/134 pair gets all seven.
        for (float d = 2.75f; d < 16; d = d + 2f) {
            if (d < 12) {
                listaPlataformas.add(factory.crearPlataformaFutur(world, 110, d, 43));//paredes inclinadas
                listaPlataformas.add(factory.crearPlataformaFutur(world, 112, d, 40));//paredes inclinadas
            }
            listaPlataformas.add(factory.crearPlataformaFutur(world, 132, d, 43));//paredes inclinadas
            listaPlataformas.add(factory.crearPlataformaFutur(world, 134, d, 40));//paredes inclinadas
        }
        //BOTON  110/112
        for (int d = 110; d > 98; d = d - 2) {
            // d takes 110 down to 100 (6 values) for two stacked rows. The caps at x 112 and 98.08
            // use different tile arguments to close each end.
            listaPlataformas.add(factory.crearPlataformaFutur(world, d, 12.27f, 24));
            listaPlataformas.add(factory.crearPlataformaFutur(world, d, 13.27f, 45));
        }
        listaPlataformas.add(factory.crearPlataformaFutur(world, 112, 12.27f, 25));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 112, 13.27f, 47));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 98.08f, 12.27f, 44));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 98.08f, 13.27f, 46));



        //PLATAFORMAS TOKEN AHORA

        listaPlataformas.add(factory.crearPlataforma(world, 96, 1, 5, 15));
        // Five steps 3 units apart at y 5, then a higher row at y 8.8 and single steps at (95.8,
        // 11) and (106, 7).
        listaPlataformas.add(factory.crearPlataforma(world, 99, 1, 5, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 102, 1, 5, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 105, 1, 5, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 108, 1, 5, 15));


        listaPlataformas.add(factory.crearPlataforma(world, 95.8f, 1, 11, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 94, 1, 8.8f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 97, 1, 8.8f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 100, 1, 8.8f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 103, 1, 8.8f, 15));


        listaPlataformas.add(factory.crearPlataforma(world, 106, 1, 7, 15));

        //SUBIDA 118 120  123 126
      listaPlataformas.add(factory.crearPlataforma(world, 120, 1, 7.1f, 15));

        // Final ascent: steps at x 120 to 129 climbing from y 5.1 to 16.1, ending near the portal.
        listaPlataformas.add(factory.crearPlataforma(world, 123, 1, 6.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 126, 1, 6.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 129, 1, 5.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 123, 1, 9.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 126, 1, 9.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 129, 1, 10.1f, 15));

        listaPlataformas.add(factory.crearPlataforma(world, 120, 1, 13.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 123, 1, 12.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 126, 1, 12.1f, 15));


        //CUIDADO
        listaPlataformas.add(factory.crearPlataforma(world, 123, 1, 15.1f, 15));
        // The highest steps of the ascent, at y 15.1 and 16.1.
        listaPlataformas.add(factory.crearPlataforma(world, 126, 1, 15.1f, 15));
        listaPlataformas.add(factory.crearPlataforma(world, 129, 1, 16.1f, 15));


        // Portal at (134, 16.7), just left of the wall at x 136. It is registered with the contact
        // listener so touching it can be detected.
        this.portalWin = factory.crearPuertaWin(world, game, stage, audioFactory, this, 134f, 17f - 0.3f, 24);
        colisiones_v3_mv1.getInstanciaPortal(portalWin);

        //Cargaremos y reproduciremos La Musica de Fondo.
        this.musica = audioFactory.musicaFondo(2);
        // Track 2 looped at 80% volume; hide() stops it and dispose() frees it.
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();//empezar musica



        // A stage draws children in the order they were added, so colliders, tiles, coins, potions
        // and spikes end up under the portal, the actor group, groupAgua and the small saws added
        // after them.
        for (ColisionesInvisibles colision : listaColisionesInvisibles) {
            stage.addActor(colision);
        }
        for (PlataformaE plataforma : listaPlataformas) {
            stage.addActor(plataforma);
        }
        for (MonedasE moneda : listMonedas) {

            stage.addActor(moneda);
        }

        for (Pociones pocion : listPociones) {

            stage.addActor(pocion);
        }
        for (PinchoE pincho : listaPinchos) {
            stage.addActor(pincho);
        }


        for (ObjetosFisicosE objeto : objetofisicos) {

            group.addActor(objeto);
        }
        for (ObjetoTroncoE tronco : troncoFisico) {
            group.addActor(tronco);
        }
        // The touchpad needs the player before the first comprobarPulsacionTouch call.
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        // Logs the final id counter, 9 after the nine enemies above.
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // The listener gets the whole enemy list so contacts can be matched to a specific enemy.
        colisiones_v3_mv1.getInstanciaIaEnemigos(listEnemib1);
        for (EnemigoBasic1 bot : listEnemib1) {

            group.addActor(bot);
            // Each enemy gets the stage, group, factory and player, which it needs for its
            // animations.
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);//para sus animaciones
        }
        for (Arma arma : listArma) {

            group.addActor(arma);

        }

        // Both weapon controls are tied to the same listener that already holds the rifle, the
        // portal and the enemies.
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        controlHacha.getInstanciaColisiones(colisiones_v3_mv1);
        for (EnemigoBasic1 enemigo:listEnemib1){
            enemigo.getMediatorAudio(audioFactory);
        }



        // Added after the enemies so the player draws over them, and the rifle after the player so
        // it draws over the player.
        group.addActor(muniecoPrincipalE);//Nuestro Jugador Principal

        group.addActor(rifle);
        stage.addActor(portalWin);

        for (PlataformaE plataformaAgua : listaPlataformasAgua) {
            groupAgua.addActor(plataformaAgua);
        }


        stage.addActor(group);
        stage.addActor(groupAgua);

        stage.addActor(sierra2);
        stage.addActor(sierra3);
        stage.addActor(sierra4);
        // The touchpad lives on the HUD stage, unaffected by the world camera's zoom.
        stage2.addActor(controlTouchPad.getTouchpad());
        // controlVida also receives the audio mediator, the HUD stage, the world stage and the
        // game just below.
        controlVida = factory.crearVidas(3, 23);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);


        // Each camera is put back at the position copied in the constructor. posicionCamara still
        // moves the world camera to its start point on the first frame.
        stage.getCamera().position.set(position);//primera posicion del stage
        stage.getCamera().update();//actualizar pantalla
        stage2.getCamera().position.set(position2);//primera posicion del stage
        stage2.getCamera().update();//actualizar pantalla
        stagefondo.getCamera().position.set(position3);//primera posicion del stage
        stagefondo.getCamera().update();//actualizar pantalla
        colisiones_v3_mv1.getInstanciaMunieco(muniecoPrincipalE, this);//pasar la clase con la instcia de la que implemento, esta pantalla para usar sus metodos implementados

        // Only the HUD stage receives touch input; the world stage gets no input events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage, game);

    }

    /**
     * Order matters here. Camera, input, damage and fall checks run first. act() then advances
     * actions with real frame time even while paused. world.step uses delta2, which is 0 when
     * paused, so bodies freeze. Drawing happens after the step so bodies and actors show the same
     * frame.
     */
    @Override
    public void render(float delta) {
        float delta2 = isPause ? 0 : delta;
        // Colour components are clamped to 0..1 by OpenGL, so the blue value of 3 acts as 1 and
        // the clear colour is white.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        posicionCamara();

        comprobarPulsacionTouch();

        crearManchasDeSangre();

        caida();

        //actores del stage
        stagefondo.act();
        // act() with no argument uses the graphics frame time, not delta2, so timed actions such
        // as the damage cooldown keep running while paused.
        stage.act();//utilizar act para actualizar la pantalla
        stage2.act();
        world.step(delta2, 6, 2);
        //fisicas del mundo, 6 es velocidad, 2 es posicion del objeto


        //se dibujan despues de los step
        stagefondo.draw();
        // The background is drawn first and the HUD last, so controls always appear on top.
        stage.draw();
        stage2.draw();//para los botones y todo esto encima

    }

    /**
     * Clearing noMaas first makes any coin or potion callback during teardown a no-op. The input
     * processor is removed before the controls are released, so no touch reaches a released
     * control. Only listaPlataformas is emptied; the other lists keep their references.
     */
    @Override
    public void hide() {
        noMaas = false;

        for (ColisionesInvisibles colision : listaColisionesInvisibles) {
            colision.dispensar();
        }

        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        sierra.dispensar();
        sierra2.dispensar();
        sierra3.dispensar();


        musica.stop();//para la musica cuando salimos del gamescreen
        cSalto.dispensar();
        botonDisparo.dispensar();
        for (PlataformaE plataforma : listaPlataformas) {
            plataforma.dispensar();
        }
        for (MonedasE moneda : listMonedas) {
            moneda.dispensar();
        }

        for (Pociones pocion : listPociones) {
            pocion.dispensar();
        }

        for (PinchoE pincho : listaPinchos) {
            pincho.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();
        listaPlataformas.clear();
        for (HachaE hachaE : hacha) {
            hachaE.dispensar();
        }

        // Removes every actor from the world and background stages; the HUD stage keeps its actors
        // until dispose().
        stage.clear();//limpiar el stage
        stagefondo.clear();
    }

    /**
     * Frees the music, the three stages, the world and the debug renderer, then releases the
     * touchpad again.
     */
    @Override
    public void dispose() {
        musica.dispose();
        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        world.dispose();
        renderer.dispose();
        controlTouchPad.dispensar();
    }

    //sobreescribir metodos
    @Override
    public void comprobarPulsacionTouch() {

        //Comprobacion de las pulsaciones en el touchpad
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {//controlamos la vector
            // Right push: the player, rifle and axe get speed 5 with facing 1. Above 70% they are
            // sent 6.5 in the same frame, so for a knob value of 0.8 they receive 5 and then 6.5.
            // speedX goes back to 0 after each hand-off. A knob value of exactly 0 sends nothing.
            speedX = 5;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
           controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7) {//controlamos la vector
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {
            // Mirror of the right branch: -5 with facing -1, then -6.5 below -70%.
            speedX = -5;
            muniecoPrincipalE.setDireccionTouch(speedX, -1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = true;
            if (controlTouchPad.getTouchpad().getKnobPercentX() < -0.7) {//controlamos la vector
                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, -1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }


    }

    /**
     * Moves the camera a fixed step per frame, so its speed depends on frame rate (10 units per
     * frame is 600 per second at 60 fps). Horizontally it keeps the camera between the player's x
     * and x + width/4. With width 1280 and the camera at 5000, a player at 4700 (4700 + 320 =
     * 5020) causes no move, while a player at 4600 (4920) pulls it left. Vertically the downward
     * step is 12 rather than 10.
     */
    @Override
    public void posicionCamara() {

        if (posicondefect == true) {
            posicondefect = false;
            // Runs once, overriding the position restored in show(); this start point is in stage
            // units, not Box2D units.
            stage.getCamera().position.set(4500, 0, 0);
        }

        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(10, 0, 0);
        }
        if ((muniecoPrincipalE.getX()) + (pantallaWidth / 4) < stage.getCamera().position.x) {//esto funciona al reves le sumo porque al no llegar al centro lo quiero sumar para que se quede en el centro
            stage.getCamera().translate(-10, 0, 0);
        }

        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 10, 0);
        }
        if ((muniecoPrincipalE.getY()) + (pantallaHeight / 4) < stage.getCamera().position.y) {//esto funciona al reves le sumo porque al no llegar al centro lo quiero sumar para que se quede en el centro
            stage.getCamera().translate(0, -12, 0);
        }

    }

    /**
     * Moves the world camera 13 units per frame along each axis. An axis whose knob value is
     * exactly 0 falls into the else branch, so a knob at (0.5, 0) moves the camera right and down.
     */
    public void posicionCamaraLibreDebug() {

        //Para pruebas

        if (controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {//controlamos la vector
                stage.getCamera().translate(13, 0, 0);
            } else {
                stage.getCamera().translate(-13, 0, 0);
            }

            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0) {//controlamos la vector
                stage.getCamera().translate(0, 13, 0);
            } else {
                stage.getCamera().translate(0, -13, 0);
            }
        }


    }

    /**
     * Called every frame. It applies a pending hit only when the cooldown allows it. The hit plays
     * a sound, marks the HUD as damaged, drops a blood stain and sets jump force 110 for 0.2 s.
     * danioOK and full opacity come back after 1.5 s. A hit that arrives during the cooldown stays
     * pending in estadoVida and is applied when danioOK returns, unless isDead clears it first.
     */
    @Override
    public void crearManchasDeSangre() {

        if (estadoVida && danioOK) {
            soundGolpe.play(1F);

            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            manchasSangre.add(factory.crearManchasSangre(muniecoPrincipalE.getX(), muniecoPrincipalE.getY()));

            muniecoPrincipalE.setFuerzaSalto(110);//mientras sigue nuestro estado de vida
            // The 0.2 s reset runs on the world stage and the 1.5 s cooldown on the HUD stage;
            // both stages act every frame, including while paused.
            stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));

            stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1);
                }
            })));

        }

        if (!danioOK) {
            // Called every frame of the cooldown; the 1.5 s action restores alpha 1 afterwards.
            muniecoPrincipalE.Parpadear();
        }


        // Stains go in at index 0 so they draw behind everything else in the group. The list is
        // cleared each frame, so each stain is inserted only once.
        for (ParticulasSangreMancha mancha : manchasSangre) {

            group.addActorAt(0, mancha);

        }
        manchasSangre.clear();



    }

    /**
     * Forwards the jump state to the jump control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only stores the flag; crearManchasDeSangre acts on it during the next render.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Swaps weapons. The current control is released, a new one is built, wired to audio and to
     * the contact listener in both directions, appended to the group (so it draws above the
     * player) and then stored in the field; the local variable shadows the field until that
     * assignment. After 0.3 s the entry at index 0 of listArma is released.
     */
    @Override
    public void cambiarArmaRifle() {
        rifle.dispensar();//destruir la cabida de rifle
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        ////ADIOS ARMA
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));

    }

    /**
     * Same swap as cambiarArmaRifle but builds the assault control and, after 0.3 s, releases
     * listArma entry 1.
     */
    @Override
    public void cambiarArmaAsalto() {
        rifle.dispensar();//destruir la cabida de rifle
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        ////ADIOS ARMA
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaLlamas() {

    }

    /**
     * Same swap building the shotgun control, releasing listArma entry 2 after 0.3 s.
     */
    @Override
    public void cambiarArmaEscopeta() {
        rifle.dispensar();//destruir la cabida de rifle
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(2).dispensar();
            }
        })));

    }

    /**
     * Applies the given jump force only while saltoSeta is true. Every call, including ignored
     * ones, queues a 1 s reset: calls at t = 0 and t = 0.5 apply the force once and re-enable it
     * at t = 1.0. Unlike the damage path, this method does not set the force back to 0.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if (saltoSeta==true){
            saltoSeta=false;
            muniecoPrincipalE.setFuerzaSalto(power);//mientras sigue nuestro estado de vida
        }
        stage.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta=true;
            }
        })));

    }
    /**
     * Only works while noMaas is true. The kind sets the sound and the amount: for example three
     * kind-0 coins and the kind-3 coin give 3 x 10 + 500 = 530. The HUD total is updated after
     * each pickup. An unknown kind plays a sound but adds no money.
     */
    @Override
    public void sonidoMoneda(int tipo) {

        if (noMaas==true ) {
            switch (tipo) {
                case 0:
                    moneda0.play(1f);
                    dinero = dinero + 10;
                    controlVida.setDinero(dinero);
                    break;

                case 1:
                    moneda1.play(1f);
                    dinero = dinero + 20;
                    controlVida.setDinero(dinero);
                    break;

                case 2:
                    moneda2.play(1f);
                    dinero = dinero + 50;
                    controlVida.setDinero(dinero);
                    break;

                case 3:
                    moneda2.play(1f);
                    dinero = dinero + 500;
                    controlVida.setDinero(dinero);
                    break;

                default:
                    moneda2.play(1f);
                    break;

            }
        }
    }

    /**
     * Only works while noMaas is true. Kind 0 raises jump power to 610 for 7 s and then sets it
     * back to 401. A second kind-0 potion within those 7 s is still cut off by the first timer.
     * Kind 1 only plays a sound.
     */
    @Override
    public void sonidoPocion(int tipo) {

        if (noMaas==true ) {

            switch (tipo) {


                case 0:
                    pocion0.play(1f);
                    cSalto.getPowerJump(610f);
                    stage.addAction(Actions.sequence(Actions.delay(7f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(401f);
                        }
                    })));
                    break;

                case 1:
                    pocion1.play(1f);
                    break;

                case 2:
                    pocion0.play(1f);
                    // Falling into the default case plays pocion0 a second time for this pickup.
                    controlVida.masVida(1);
                    // sigue al caso por defecto

                default:
                    pocion0.play(1f);
                    break;

            }
        }

    }

    @Override
    public void botsMatados() {

    }

    /**
     * Stores the flag that render() uses to pass a zero step to the world; stage actions keep
     * running.
     */
    @Override
    public void pause(boolean pause) {
        this.isPause = pause;

    }

    /**
     * Called every frame with the player's body position in Box2D units. Below y -54 the game
     * switches to the game-over screen; passing x 121 adds the large saw once.
     */
    public void caida() {

        if (muniecoPrincipalE.getBodyY() < -54) {
            game.setPantallaScreenGameOver(4, 23);

        }
        if (muniecoPrincipalE.getBodyX() > 121 && noMaas2 == true) {
            noMaas2 = false;
            stage.addActor(sierra);
        }


    }

    /**
     * Adds this run's money to the saved total; getInteger returns 0 for a missing key, so the
     * first win starts from 0. The win count rises only while it is below 2, going 0 to 1 to 2 and
     * then staying at 2. flush() writes both files to storage.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        if (prefVictoria.getInteger("victoriaCity") < 2) {
            prefVictoria.putInteger("victoriaCity", prefVictoria.getInteger("victoriaCity") + 1);
        }

        prefVictoria.flush();
        pref.flush();
    }
}
