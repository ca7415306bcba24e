/*
 * Builds and runs one side-scrolling level on three libGDX stages backed by a Box2D world. show()
 * creates every tile, coin, potion, enemy, hazard and control through the GlobalEntity factory and
 * adds them in draw order. Each frame, render() moves the camera, reads the touchpad, applies any
 * pending hit, checks for a fall, then acts the stages, steps physics and draws the background,
 * the level and the controls. The interface methods near the end change shared state such as
 * dinero, estadoVida, danioOK, saltoSeta and isPause, which render and delayed stage actions read.
 * hide() releases the level's actors and input and turns off the coin and potion callbacks.
 * victoria() writes this run's money and the city win to preferences.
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
import java.util.Iterator;
import java.util.List;

/**
 * Implements both gameplay interfaces, so every callback near the end is an override. The screen
 * owns the world, the three stages and every entity list for as long as it lives.
 */
public class MisionCity0 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    //stage
    private Stage stage;
    /**
     * Holds the on-screen controls and the life and money HUD. It is the input processor, and its
     * camera is only positioned in show, so the controls stay fixed on screen.
     */
    private Stage stage2;
    /**
     * Holds only the background image, which is drawn first each frame under a camera that is only
     * positioned in show.
     */
    private Stage stagefondo;

    /**
     * Built in show from the game's asset manager; almost every entity, control and background
     * piece comes from it.
     */
    private GlobalEntity factory;
    // valores para la pantalla
    private int pantallaWidth;
    private int pantallaHeight;

    // aqui los actores-----------------------------------------------------
    private MuniecoPrincipalE muniecoPrincipalE;
    private MediatorAudio audioFactory;

    private ControlSalto cSalto;
    private BotonStop botonStop;


    /**
     * Action layer inside stage. It holds the physics objects, enemies, weapon pickups, player,
     * rifle and blood stains, drawn in insertion order, except stains, which are inserted at index
     * 0.
     */
    private Group group;
    private Group groupAgua;
    private FondoE fondo;
    private SueloAccionE sueloAccion;
    private SierraCircular sierra;
    private List<ObjetoTroncoE> troncoFisico;


    /**
     * Every tile of the level, solid or background. hide calls dispensar on each one and then
     * clears the list.
     */
    private List<PlataformaE> listaPlataformas;
    private List<PlataformaE> listaPlataformasAgua;
    private List<ColisionesInvisibles> listaColisionesInvisibles;
    private ControlHachas controlHacha;
    private float powerHacha;
    private float ladoHacha;
    private List<HachaE> hacha;

    private List<MonedasE> listMonedas;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ParticulasSangreMancha> manchasSangre;
    private List<ParticulasHuesos> huesos;
    private List<PinchoE> listaPinchos;

    // particulas------------------------------
    private Particulas1 particulas;
    private Particulas1 particulas2;
    private Particulas1 particulas3;

    /**
     * The same list object is handed to the collision listener in show, so both share the enemies
     * created there.
     */
    private List<EnemigoBasic1> listEnemib1;

    //arma----------------------
    private ControlRifle rifle;
    /**
     * Read by index 0, 1 and 2 in the three weapon-change callbacks, 0.3 s after the swap.
     */
    private List<Arma> listArma;



    // stage2--------------------------------
    private ControlTouchPad controlTouchPad;
    private BotonDisparo botonDisparo;
    private ControlVida controlVida;
    /**
     * Set false while the knob points right and true while it points left; left unchanged when the
     * knob is centered.
     */
    private boolean direccion;
    /**
     * Damage gate. It is cleared when a hit is applied and set again by a stage2 action 1.5 s
     * later; in between the player blinks and further hits wait.
     */
    private boolean danioOK;
    /**
     * Written only through pause(). While it is true, render steps the world with a zero delta.
     */
    private boolean isPause;

    private PortalWin portalWin;
    private List<Pociones> listPociones;

    //otros------------
    private int dinero;
    /**
     * While true, the coin and potion callbacks play sounds and apply their effects; hide sets it
     * false.
     */
    private boolean noMaas;
    //sonidos------------
    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;
    private Sound pocion0;
    private Sound pocion1;
    private Sound soundGolpe;

    /**
     * Scratch value passed to the player and both weapons in comprobarPulsacionTouch, and set back
     * to 0 after each hand-off.
     */
    private float speedX;
    /**
     * True until the first posicionCamara call, which uses it to place the stage camera once.
     */
    private boolean posicondefect;
    /**
     * Next enemy identifier; each enemy creation in show takes the current value and increments
     * it.
     */
    private int id;

    /**
     * Camera positions copied in the constructor, before anything moves the cameras, so each show
     * can put all three cameras back there.
     */
    private Vector3 position;
    private Vector3 position2;
    private Vector3 position3;

    private float camaraspeed;//velocidad de la camara
    /**
     * Allows one external jump boost at a time in fuerzaSalto; a delayed action sets it back to
     * true.
     */
    private boolean saltoSeta;

    // mundo fisicas---
    private World world;
    private Colisiones_v3_mv1 colisiones_v3_mv1;
    /**
     * Box2D debug renderer. It is created and disposed here, but render never draws with it.
     */
    Box2DDebugRenderer renderer;
    /**
     * 84 by 42 unit orthographic camera, handed to the player when it is created.
     */
    public OrthographicCamera oCamBox2D;
    /**
     * Pending-hit flag. It is set through isDead and consumed by crearManchasDeSangre once danioOK
     * allows it.
     */
    private boolean estadoVida;

    // Musica
    private Music musica;
    /**
     * The "totaldedinero" store keeps the accumulated money under the key "dinero"; prefVictoria
     * keeps the "victoriaCity" win count. Both are written only in victoria.
     */
    private Preferences pref;
    private Preferences prefVictoria;


    /**
     * Creates only what must exist before show: the stages, the world with its contact listener,
     * the debug renderer and camera, the preference stores, a few lists and the starting flags.
     * The level content is built in show.
     */
    public MisionCity0(MyGdxGame game, float camaraZoom) {
        super(game);
        noMaas = true; //evitar peticiones muertas
        // These four lists are created once here, while the other entity lists are recreated at
        // the start of every show.
        listaPlataformas = new ArrayList<PlataformaE>();
        listaPlataformasAgua = new ArrayList<PlataformaE>();
        listMonedas = new ArrayList<MonedasE>();
        listPociones = new ArrayList<Pociones>();

        listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();

        pantallaWidth = Gdx.graphics.getWidth();
        pantallaHeight = Gdx.graphics.getHeight();

        // The viewport's world size scales with camaraZoom. At 1280x720 with a zoom of 1.5 the
        // stage spans 1920x1080 units, so a larger zoom shows more of the level. The controls and
        // background stages use a fixed factor of 1.2.
        this.stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));//controles
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));//fondo


        danioOK = true;
        isPause = false;

        posicondefect = true;
        id = 0;
        saltoSeta = true;


        group = new Group();
        groupAgua = new Group();
        // These are copies and not references, so the saved values stay put when the cameras move
        // later.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);

        // Gravity of 14 units per second squared pointing down. The true argument lets resting
        // bodies sleep.
        world = new World(new Vector2(0f, -14f), true);
        // Installed as the world's contact listener, so Box2D reports this world's begin and end
        // contacts to it during world.step.
        colisiones_v3_mv1 = new Colisiones_v3_mv1(this);
        world.setContactListener(colisiones_v3_mv1);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84, 42);

        // Preferences stores are read and written only in victoria.
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");

        // No pending hit at start, so the first frame applies no damage.
        estadoVida = false;
    }

    /**
     * Rebuilds the whole level each time the screen is shown. The factory, audio and controls come
     * first, because the player must exist before the rifle, the axe control, the jump button, the
     * coins and the potions that receive it. Next come the colliders, enemies, pickups, tiles and
     * portal. Then everything is added to the stages in draw order, the cameras are reset, and
     * input goes to stage2.
     */
    @Override
    public void show() {

        // Recreated on each show, unlike the lists built in the constructor.
        hacha = new ArrayList<HachaE>();
        manchasSangre = new ArrayList<ParticulasSangreMancha>();
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        huesos = new ArrayList<ParticulasHuesos>();

        listaPinchos = new ArrayList<PinchoE>();
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();
        camaraspeed = 0f;
        stage.setDebugAll(false);

        // One factory per show, built from the game's asset manager, so every entity below takes
        // its assets from there.
        factory = new GlobalEntity((game.getManager()));

        audioFactory = new MediatorAudio(game.getManager());

        // Indices 0 to 2 of monedas() and 0 to 1 of pociones() are read here. The sounds are
        // cached in fields so the callbacks only call play.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.golpeSimple();//golpe


        // creamos el controlPad
        controlTouchPad = new ControlTouchPad();
        // The style is set up here, before the touchpad is given the player and added to stage2
        // further down.
        controlTouchPad.iniciarTouchPadStyle();
//--------------------muñeco--------------------------------------------------------
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(57, 5), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
//---------------rifle-----------
        rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        // controlHacha------------------------------------------------------
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);
//        -----------------botones-----------------
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - (pantallaWidth / 8), pantallaHeight / 1.75f);
        // Centered at the top: at 1280x720 it sits at x 640 and y 720 - 36 = 684. It receives this
        // screen, like the other objects built with it.
        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight - (pantallaHeight / 20));

        // Sized to the background stage's 1.2 viewport, so it exactly fills that stage.
        fondo = factory.crearFondoCity0(0, 0, pantallaWidth * 1.2f, pantallaHeight * 1.2f);

// primero el fondo!!!
        stagefondo.addActor(fondo);
        // The saw is added to stage last, so it draws above the action group and the water group.
        sierra = factory.crearSierra2(world, 104, 13.3f, 104, 128, 2);
        // Placed at width minus width/6 and height/6 with integer division: at 1280x720 that is
        // (1067, 120).
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, (pantallaWidth - (pantallaWidth / 6)), (pantallaHeight / 6));//creamos el boton de salto directamente
        // Base jump power. sonidoPocion raises it to 610 for a while and puts it back to this same
        // 400.
        cSalto.getPowerJump(400);

//--------------------------------------------------------------------------------
//----------------------primera parte--------------------------
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 62, 1.72f, 20, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 1, 88.67f, 5.72f, 10.1f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 109.78f, 13.72f, 12.9f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 129.72f, 9.72f, 2.3f, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 121.56f, 1.72f, 12, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 110.75f, -13.83f, 20, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 107.35f, -3, 0.1f, 12));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 103.7f, 8, 0.3f, 4));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 112, 8.35f, 11, 0.4f));

//        pequeños cubos---*
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 60f, 3.75f, 1, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 62f, 5.75f, 1, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.5f, 6.98f, 2, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 76.55f, 6.98f, 2, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 110.02f, -1.55f, 1f, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 112.02f, -4.5f, 1f, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 110.02f, -7.5f, 1f, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 113.52f, -10.5f, 1f, 0.05f));
//---------------------
        sueloAccion = factory.crearSueloAccion(world, stage, 98, 4.5f, 0.05f, 6f);
        colisiones_v3_mv1.getInstanciaSueloAc(sueloAccion);
        // Each creation passes id++, so the enemies get ids 0, 1, 2 and so on in creation order.
        // The fourteen enemies below end with id at 14.
        listEnemib1.add(factory.crearEnemigoB1(world, this, 64.3f, 2, 2, 64.3f, 80, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 80f, 2, 2, 64.3f, 80, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 79.7f, 2, 1, 79.9f, 0, id++, true));

        // crearEnemigoB2 results go into the same list, so the collision listener and the setup
        // loops below treat both kinds alike.
        listEnemib1.add(factory.crearEnemigoB2(world, this, 102, 7f, 3, 0, 0, id++, false));
        listEnemib1.add(factory.crearEnemigoB2(world, this, 103, 7f, 3, 0, 0, id++, false));
        listEnemib1.add(factory.crearEnemigoB2(world, this, 102, 6f, 5, 0, 0, id++, false));
        listEnemib1.add(factory.crearEnemigoB2(world, this, 103, 6f, 6, 0, 0, id++, false));

        listEnemib1.add(factory.crearEnemigoB1(world, this, 116, 2, 0, 116, 136, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 136, 2, 0, 116, 136, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 124, 2f, 2, 116, 136, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 132, 2f, 2, 116, 136, id++, false));
//-------------frente a la fabrica------------
        listEnemib1.add(factory.crearEnemigoB2(world, this, 67, 8.5f, 4, 67, 79, id++, true));
        listEnemib1.add(factory.crearEnemigoB2(world, this, 79, 8.5f, 4, 67, 79, id++, true));

        listEnemib1.add(factory.crearEnemigoB2(world, this, 110, -8.7f, 4, 110, 117, id++, false));

//-----------MONEDAS-BILLETES---------------------------------------------------------------------------
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 2, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 4, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 5, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62, 6, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62, 7, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 69, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 70, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 71, 8, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 75, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 76, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 77, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 78, 8, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 69, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 70, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 71, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 72, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 73, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 74, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 75, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 76, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 77, 3, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 78, 2, 0));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84, 7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 86, 7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 88, 7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 90, 7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 92, 7, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 83, 8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 85, 8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 87, 8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 89, 8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 91, 8f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84, 9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 86, 9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 88, 9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 90, 9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 92, 9, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102, 9, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102, 11, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102, 12, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 102, 13, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 104, 16, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 106, 16, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 108, 16, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 110, 16, 1));
        // A kind-3 entry; that kind is worth 500 in sonidoMoneda, against 10, 20 or 50 for the
        // others.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 112, 15, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114, 16, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 116, 16, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 118, 16, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 120, 16, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 136, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 134, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 132, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 130, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 128, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 124, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 122, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 120, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 118, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 116, 2, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 110, -1f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 112, -4f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 110, -7f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 114, -10f, 3));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, -7f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, -8f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, -9f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, -10f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, -11f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, -12f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 126, -13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 127, -12f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 128, -13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 129, -12f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 130, -13f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 131, -12f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 134, -13f, 3));


//-----------------------POCIONES----------------

        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 103, 6, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 131, 10, 2));
//        ---------------objetos fisicos---------------
        objetofisicos.add(factory.crearObjetoFisico2(world, 78, 7.2f, 1));
        objetofisicos.add(factory.crearObjetoFisico(world, 82, 1f, 1.8f, 1));
        objetofisicos.add(factory.crearObjetoFisico(world, 82, 1f, 2.8f, 1));
        objetofisicos.add(factory.crearObjetoFisico(world, 81, 1f, 1.8f, 1));

//---------FONDO---------
        for (float yInicial = -15.94f; yInicial < 2f; yInicial = yInicial + 2) {
            listaPlataformas.add(factory.crearPlataformaFondo(102, yInicial, 12));
        }

        // Goes from 100 down to 54 in steps of 2, which makes 24 background tiles at y 0.
        for (int x = 100; x > 52; x = x - 2) {
            listaPlataformas.add(factory.crearPlataformaFondo(x, 0, 12));
        }
        // 14 columns from 56 to 82, each with two overlapping tiles of kinds 1 and 5 at heights 2
        // and 1.5.
        for (float x = 56; x < 84; x = x + 2) {
            listaPlataformas.add(factory.crearPlataformaFondo(x, 2f, 1));
            listaPlataformas.add(factory.crearPlataformaFondo(x, 1.5f, 5));
        }
        //  mitad izquierda nivel1
        for (float x = 56; x < 84; x = (float) (x + 1.65)) {
            for (float y = 2.15f; y < 12; y = y + 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
        ///--------------------------aqui mitad derecha---------------------------
        for (float x = 84; x < 104; x = (float) (x + 1.65)) {
            for (float y = 5.45F; y < 12; y = y + 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
        ///--------------------------ultimo cohete nivel arriba ---------------------------
        for (float x = 100; x < 104; x = (float) (x + 1.65)) {
            listaPlataformas.add(factory.crearPlataformaFondo(x, 12.05f, 2));

            listaPlataformas.add(factory.crearPlataformaFondo(x, 13.7f, 2));
            listaPlataformas.add(factory.crearPlataformaFondo(x, 15.35f, 2));
            listaPlataformas.add(factory.crearPlataformaFondo(x, 17.0f, 2));

            listaPlataformas.add(factory.crearPlataformaFondo(x, 18.65f, 2));

        }
///--------------------------final cohete nivel arriba ---------------------------
        ///--------------------------final cohete nivel abajo ---------------------------
        for (float x = 104; x < 138; x = (float) (x + 1.65)) {
            for (float y = 13.7f; y < 19; y = y + 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
//        nivel abajo derecha
        for (float x = 128; x < 138; x = (float) (x + 1.65)) {
            for (float y = 0.5f; y < 12.06; y = y + 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
//        nivel abajo centro
        for (float x = 108; x < 128; x = (float) (x + 1.65)) {
            for (float y = 0.5f; y < 8.76; y = y + 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
//        nivel abajo izquierda
        for (float x = 108; x < 118; x = (float) (x + 1.65)) {
            // Rows go downward from -1.15 by 1.65 while above -15, so they stop at -14.35 after
            // nine rows.
            for (float y = -1.15f; y > -15; y = y - 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
//        nivel abajo derecha
        for (float x = 119.45f; x < 138; x = (float) (x + 1.65)) {
            // Eight rows downward from -2.8 to -14.35.
            for (float y = -2.8f; y > -15; y = y - 1.65f) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, y, 2));
            }
        }
//---------SUELO--------
        for (float x = 2.75f; x < 14; x = (float) (x + 2.0f)) {
            listaPlataformas.add(factory.crearPlataforma(world, 54, 1, x, 8));

        }
        listaPlataformas.add(factory.crearPlataformaFondo(54, 1.5f, 10));//fondo
        // 22 solid tiles from 56 to 98 with the fourth argument at 12.75.
        for (int x = 56; x < 100; x = x + 2) {
            listaPlataformas.add(factory.crearPlataforma(world, x, 1, 12.75f, 8));
        }
        // Two solid rows (2.75 and 4.75) plus one background tile for each even x from 84 to 102.
        for (int x = 84; x < 104; x = x + 2) {
            listaPlataformas.add(factory.crearPlataforma(world, x, 1, 2.75f, 18));
            listaPlataformas.add(factory.crearPlataforma(world, x, 1, 4.75f, 18));
            listaPlataformas.add(factory.crearPlataformaFondo(x, 1.5f, 10));//fondo
        }
//coheteSubida
        for (int x = -14; x < 12; x = x + 2) {
            listaPlataformas.add(factory.crearPlataformaFuturFondo(104, x, 38));
            listaPlataformas.add(factory.crearPlataformaFuturFondo(106, x, 38));
        }

        listaPlataformas.add(factory.crearPlataforma(world, 98, 1, 14.75f, 8));
        listaPlataformas.add(factory.crearPlataforma(world, 98, 1, 16.75f, 8));
        listaPlataformas.add(factory.crearPlataforma(world, 98, 1, 18.75f, 8));

        // 20 solid tiles for even x from 98 to 136, all with the fourth argument at 20.75.
        for (int x = 98; x < 138; x = x + 2) {
            listaPlataformas.add(factory.crearPlataforma(world, x, 1, 20.75f, 8));
        }

        listaPlataformas.add(factory.crearPlataformaFutur(world, 103.9f, 12.75f, 38));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 127.8f, 12.75f, 39));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 127.8f, 10.75f, 40));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 127.8f, 8.75f, 42));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 129.8f, 8.75f, 41));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 131.8f, 8.75f, 39));

        // Eleven columns from 105.8 to 125.8. Only the columns past 107.8 get the two extra rows
        // at 10 and 8.
        for (float x = 105.8f; x < 126; x = (float) (x + 2)) {
            listaPlataformas.add(factory.crearPlataformaFuturFondo(x, 12, 39));
            if (x > 107.8) {
                listaPlataformas.add(factory.crearPlataformaFuturFondo(x, 10, 38));
                listaPlataformas.add(factory.crearPlataformaFuturFondo(x, 8f, 38));
            }
        }
        // 15 columns from 108 to 136, each with two overlapping tiles of kinds 1 and 5.
        for (int x = 108; x < 138; x = x + 2) {
            listaPlataformas.add(factory.crearPlataformaFondo(x, -13.48f, 1));
            listaPlataformas.add(factory.crearPlataformaFondo(x, -13.98f, 5));

        }

//        suelo acuatico-----------------------------------------------------------
        for (float x = 20.75f; x > -15; x = (float) (x - 2.0f)) {
            listaPlataformas.add(factory.crearPlataforma(world, 138, 1, x, 8));
        }

        // Ten background tiles from 136 down to 118 at height 0.
        for (float x = 136; x > 116; x = (float) (x - 2.0f)) {
            listaPlataformas.add(factory.crearPlataformaFuturFondo(x, 0, 39));
        }
        listaPlataformas.add(factory.crearPlataformaFutur(world, 116, 0.75f, 38));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 116, -1.25f, 5));

        // Steps by 4 from 136 while above 116, so x takes 136, 132, 128, 124 and 120. Each step
        // places kind 5 at x and kind 6 at x - 2, which alternates the two kinds across 136 to
        // 118.
        for (float x = 136; x > 116; x = (float) (x - 2.0f - 2.0f)) {
            if (x != 114)
                listaPlataformas.add(factory.crearPlataformaFutur(world, x, -1.25f, 5));
            listaPlataformas.add(factory.crearPlataformaFutur(world, x - 2, -1.25f, 6));

        }

        listaPlataformas.add(factory.crearPlataformaFutur(world, 124, -1.25f, 6));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 124, -3.25f, 5));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 124, -5.25f, 6));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 124, -7.25f, 5));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 124, -9.25f, 6));

        listaPlataformas.add(factory.crearPlataformaFutur(world, 122, -1.25f, 5));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 122, -3.25f, 6));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 122, -5.25f, 5));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 122, -7.25f, 6));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 122, -9.25f, 5));

        //fondo3
        for (float x = 138; x > 100; x = (float) (x - 2.0f)) {
            if (x > 102) {
                listaPlataformas.add(factory.crearPlataformaFondo(x, -15.61f, 12));
            }
            listaPlataformas.add(factory.crearPlataformaFondo(x, -17.61f, 13));//baja del todo
            listaPlataformas.add(factory.crearPlataformaFondo(x, -19.61f, 13));//baja del todo
            listaPlataformas.add(factory.crearPlataformaFondo(x, -21.61f, 13));//baja del todo
            listaPlataformas.add(factory.crearPlataformaFondo(x, -23.61f, 13));//baja del todo
        }

        // Five solid tiles of kind 20, two units apart, from 108 to 116 at height -13.3.
        listaPlataformas.add(factory.crearPlataformaFutur(world, 108, -13.3f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 110, -13.3f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 112, -13.3f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 114, -13.3f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 116, -13.3f, 20));

//-------------------PINCHOS------------------
        listaPinchos.add(factory.crearPincho2(world, 120.5f, -3.25f, 0));
        listaPinchos.add(factory.crearPincho2(world, 120.5f, -5.25f, 0));
        listaPinchos.add(factory.crearPincho2(world, 120.5f, -7.25f, 0));
        listaPinchos.add(factory.crearPincho2(world, 120.5f, -9.25f, 0));
//-----CAJAS--------------------
        listaPlataformas.add(factory.crearPlataforma(world, 60, 1, 2.75f, 19));
        listaPlataformas.add(factory.crearPlataforma(world, 62, 1, 2.75f, 19));
        listaPlataformas.add(factory.crearPlataforma(world, 62, 1, 4.75f, 19));

        listaPlataformas.add(factory.crearPlataforma(world, 69, 1, 6.75f, 12));
        listaPlataformas.add(factory.crearPlataforma(world, 77, 1, 6.75f, 12));

        //puerta
        portalWin = factory.crearPuertaWin(world, game, stage, audioFactory, this, 136f, -12.74f, 23);
        colisiones_v3_mv1.getInstanciaPortal(portalWin);
//final
        listaPlataformas.add(factory.crearPlataformaFutur(world, 110, -2, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 112, -5, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 110, -8, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 113.5f, -11, 29));
//---------------------MUSICA-------------------------
        musica = audioFactory.musicaFondo(1);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        //stage------------------------------------------------------------------------------------------------------------------------
        for (ColisionesInvisibles colision : listaColisionesInvisibles) {
            stage.addActor(colision);
        }
        stage.addActor(sueloAccion);
        for (PlataformaE plataforma : listaPlataformas) {
            stage.addActor(plataforma);
        }
        for (MonedasE moneda : listMonedas) {
            stage.addActor(moneda);
        }
        for (Pociones pocion : listPociones) {
            stage.addActor(pocion);
        }
        for (PinchoE p : listaPinchos) {
            stage.addActor(p);
        }

        // The physics objects go into group first, then the enemies and pickups, then the player
        // and rifle, so the player and rifle draw on top within the group.
        for (ObjetosFisicosE objeto : objetofisicos) {
            group.addActor(objeto);
        }
        for (ObjetoTroncoE tronco : troncoFisico) {
            group.addActor(tronco);
        }

        // The touchpad needs the player before render starts reading it.
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        // Logs the next enemy id. After the fourteen enemies above it prints 14.
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // The collision listener gets the enemy list before the enemies are wired to the stage.
        // Each enemy then receives the stage, the group, the factory and the player.
        colisiones_v3_mv1.getInstanciaIaEnemigos(listEnemib1);
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }
        for (Arma arma : listArma) {
            group.addActor(arma);
        }
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        controlHacha.getInstanciaColisiones(colisiones_v3_mv1);
        for (EnemigoBasic1 enemigo : listEnemib1) {
            enemigo.getMediatorAudio(audioFactory);
        }

        // Added after the enemies, so within group the player, and then the rifle, draw above
        // them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);
        for (PlataformaE plataformaAgua : listaPlataformasAgua) {
            groupAgua.addActor(plataformaAgua);
        }
// la accion-------------------------------------------

        stage.addActor(group);
        stage.addActor(groupAgua);
        stage.addActor(sierra);
// final
        stage2.addActor(controlTouchPad.getTouchpad());//stage2

        // The HUD goes on stage2, so it ignores the movement of the level camera.
        controlVida = factory.crearVidas(3, 25);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        //----- posicion de las camaras cuando llega por primera vez----------------
        stage.getCamera().position.set(position);
        stage.getCamera().update();

        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();

        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();

        // The collision listener gets the player and this screen last, after every entity it may
        // report on exists.
        colisiones_v3_mv1.getInstanciaMunieco(muniecoPrincipalE, this);

        // Only stage2, the controls, receives touch input; stage and stagefondo get no input
        // events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage, game);

    }

    /**
     * Frame order: camera, touch input, pending damage and fall check, then act on all stages,
     * step the world, and draw background, level and controls in that order, so the controls end
     * up on top.
     */
    @Override
    public void render(float delta) {
        // Pause only zeroes the physics step. stage.act() with no argument uses the frame's own
        // delta, so actors and delayed actions keep running while paused.
        float deltaEfectivo = isPause ? 0f : delta;
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera is moved before acting and drawing. Stage.draw updates the camera matrices,
        // so the new position shows in this same frame.
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        caida();
        stagefondo.act();
        stage.act();
        stage2.act();
        // Six velocity and two position iterations per step.
        world.step(deltaEfectivo, 6, 2);
        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }

    /**
     * Tears down the level when another screen takes over. It turns off the callbacks, stops the
     * music, removes input and calls dispensar on the shown entities.
     */
    @Override
    public void hide() {
        // Turning this off first makes any coin or potion callback arriving during teardown do
        // nothing.
        noMaas = false;
        sueloAccion.dispensar();
        for (ColisionesInvisibles colision : listaColisionesInvisibles) {
            colision.dispensar();
        }
        //    limpiamos el control del InputProcessor cuando cambiamos de pantalla
        Gdx.input.setInputProcessor(null);

        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        sierra.dispensar();
        musica.stop();
//eliminara todos los acoteres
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
        for (PinchoE p : listaPinchos) {
            p.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Cleared only after each tile has received dispensar.
        listaPlataformas.clear();
        for (HachaE hachaE : hacha) {
            hachaE.dispensar();
        }
        // Removes all actors from the level and background stages. stage2 keeps its actors.
        stage.clear();
        stagefondo.clear();
    }

    /**
     * Frees the music, the stages, the world and the debug renderer. These objects were created
     * once in the constructor or in show and are not recreated by hide.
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

    /**
     * Polls the touchpad each frame. A positive knob x gives speed 5 with direction 1, and a
     * negative one gives -5 with direction -1, sent to the player, rifle and axe. Beyond ±0.7 the
     * same calls are repeated with ±6.5, so the last value sent that frame is the faster one. At
     * exactly 0 nothing is sent.
     */
    @Override
    public void comprobarPulsacionTouch() {
        // logica del Touchpad y escalar para la velocidad
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {//derecha

            speedX = 5f;

            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;
            // Example: a knob x of 0.8 first sends 5 and then 6.5; at 0.5 only 5 is sent.
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7) {
                speedX = 6.5f;

                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;

            }
        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {//izquierda
            // Mirror of the right-hand branch, with negative speeds and the facing argument -1.
            speedX = -5f;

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

    /**
     * Moves the stage camera a fixed step per rendered frame. The step is not scaled by delta, so
     * the chase speed follows the frame rate.
     */
    @Override
    public void posicionCamara() {
        if (posicondefect) {
            posicondefect = false;
            // Runs only on the first call, putting the camera at x 6300 regardless of where show
            // placed it.
            stage.getCamera().position.set(6300, 0, 0);

        }
        // Horizontal dead zone: the camera moves +8 while the player is right of it and -8 while
        // the player plus width/4 is left of it. At 1280 wide the camera stays still while its x
        // is between the player's x and x + 320.
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(8, 0, 0);
        }
        if (muniecoPrincipalE.getX() + (pantallaWidth / 4) < stage.getCamera().position.x) {
            stage.getCamera().translate(-8, 0, 0);
        }
        // Vertical dead zone works the same way with height/4, but rises by 7 and falls by 12 per
        // frame, so the camera drops faster than it climbs.
        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 7, 0);
        }
        if (muniecoPrincipalE.getY() + (pantallaHeight / 4) < stage.getCamera().position.y) {
            stage.getCamera().translate(0, -12, 0);
        }
    }

    /**
     * Free camera driven by the touchpad: 13 units per frame on each axis while the knob is off
     * center. An axis at exactly 0 falls into the else branch, so a knob of (0.5, 0) moves +13 in
     * x and -13 in y.
     */
    public void posicionCamaraLibreDebug() {
        if (controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
                stage.getCamera().translate(13, 0, 0);
            } else {
                stage.getCamera().translate(-13, 0, 0);
            }

            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0) {
                stage.getCamera().translate(0, 13, 0);
            } else {
                stage.getCamera().translate(0, -13, 0);
            }
        }
    }


    //--------------------
    @Override
    public void crearManchasDeSangre() {
        // A hit is applied only when estadoVida and danioOK are both true. estadoVida is cleared
        // only inside this block, so an isDead(true) that arrives during the 1.5 s window stays
        // pending and takes effect as soon as danioOK returns.
        if (estadoVida && danioOK) {
            soundGolpe.play(1f);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            manchasSangre.add(factory.crearManchasSangre(muniecoPrincipalE.getX(), muniecoPrincipalE.getY()));
            // A jump force of 110 gives the knock-back. A stage action 0.2 s later sets it back to
            // 0, so the push lasts only that long.
            muniecoPrincipalE.setFuerzaSalto(110);//rebote externo
            stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));
            // The 1.5 s invulnerability timer runs on stage2. It re-enables damage and restores
            // full sprite opacity after the blinking.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1.0f);
                }
            })));
        }
        // Blinks every frame while damage is disabled; the delayed action above resets the alpha
        // when the blinking ends.
        if (!danioOK) {
            muniecoPrincipalE.Parpadear();//efecto parpadeo
        }
        // manchasSangre works as a queue that is drained each frame, so each stain is moved into
        // group exactly once and the list does not keep it.
        for (Iterator<ParticulasSangreMancha> it = manchasSangre.iterator(); it.hasNext(); ) {
            ParticulasSangreMancha mancha = it.next();
            //Sangre
            group.addActorAt(0, mancha);
            // Index 0 puts the stain behind everything else in group. Group keeps its place on
            // stage, so groupAgua and the saw still draw above it.
            it.remove();
        }

    }

    //--------------------------------------------------- interface ---------------------------------
    @Override
    public void setSalto(boolean salto) {
        // Passes the jump request straight to the jump control.
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        // Only records the hit; crearManchasDeSangre acts on it in the next render.
        this.estadoVida = estadoVida;
    }

    //-----------------interface ArmaBasica
    @Override
    public void cambiarArmaRifle() {
        // Frees the current weapon, then builds a replacement and wires it both ways to the
        // collision listener and to audio before adding it to group. The local variable shadows
        // the field until this.rifle is replaced, so until then the field still points to the old
        // weapon.
        rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);// nueva instancia
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        // The weapon entry at index 0 receives dispensar 0.3 s later, through a stage action.
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();

            }
        })));
    }

    /**
     * Same swap sequence as cambiarArmaRifle, with the assault weapon built by the factory; the
     * pickup removed after 0.3 s is the one at index 1.
     */
    @Override
    public void cambiarArmaAsalto() {

        rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);// nueva instancia
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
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
     * Same swap sequence with the shotgun; the pickup removed after 0.3 s is the one at index 2.
     */
    @Override
    public void cambiarArmaEscopeta() {

        rifle.dispensar();
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);// nueva instancia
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
    //---------------------------- interface para los controles

    @Override
    public void cambiarArmaLlamas() {

    }

    /**
     * Applies an external jump boost once. Further calls are ignored until saltoSeta is reset.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        // Only the first call while the gate is open sets the jump force.
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        // Every call, including ignored ones, schedules a reset 1 s later. After calls at 0 s and
        // 0.5 s, the first reset reopens the gate at 1 s.
        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;
            }
        })));
    }

    //-----------------INTERFACE p.2-----------------------
    @Override
    public void sonidoMoneda(int tipo) {
        // Each kind plays a sound, adds its value and refreshes the HUD: 0 adds 10, 1 adds 20, 2
        // adds 50 and 3 adds 500. Any other kind only plays a sound. After hide, noMaas is false
        // and nothing happens.
        if (noMaas) {
            switch (tipo) {
                case 0://moneda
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
     * Kind 0 plays a sound and raises the jump power from 400 to 610 for 7 s; kind 1 only plays a
     * sound; kind 2 adds one life. Nothing happens once hide has run.
     */
    @Override
    public void sonidoPocion(int tipo) {
        if (noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1f);
                    // Each kind-0 potion schedules its own reset. A second potion drunk 5 s after
                    // the first is cut short when the first reset fires 2 s later.
                    cSalto.getPowerJump(610);
                    stage.addAction(Actions.sequence(Actions.delay(7), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(400);
                        }
                    })));
                    break;
                case 1:
                    pocion1.play(1f);
                    break;
                case 2:
                    pocion0.play(1f);
                    controlVida.masVida(1);
                    // sigue al caso por defecto
                default:
                    pocion0.play(1f);
                    break;
            }
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void botsMatados() {

    }

    /**
     * Runs every frame from render. Once the player's body falls below y -54, it switches to the
     * game-over screen with the arguments 4 and 25.
     */
    public void caida() {
        // si cae por debajo del nivel se cambia de pantalla
        if (muniecoPrincipalE.getBodyY() < -54) {
            game.setPantallaScreenGameOver(4, 25);
        }
    }

    /**
     * Adds this run's dinero to the saved "dinero" total. getInteger returns 0 for a missing key,
     * so the first win stores just this run's money.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        // Increments only while below 1, so "victoriaCity" goes from 0 to 1 and then stays at 1 on
        // later wins.
        if (prefVictoria.getInteger("victoriaCity") < 1) {
            prefVictoria.putInteger("victoriaCity", prefVictoria.getInteger("victoriaCity") + 1);
        }
        // Both stores are flushed so the new values are written to storage.
        prefVictoria.flush();
        pref.flush();
    }

    /**
     * Only stores the flag; render reads it on the next frame to zero the physics step.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

}
