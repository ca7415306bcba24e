/*
 * Runs one side-scrolling level as a libGDX screen. The level lives in a Box2D world with downward
 * gravity, and its actors sit on three stages: a zoomed world stage, a HUD stage for touch
 * controls, and a background stage. show() builds the whole level through the GlobalEntity factory
 * and adds every actor to a stage or group. It also hands the player, weapon, portal, ground piece
 * and enemies to the contact listener, starts the music and routes input to the HUD stage. Each
 * render() frame moves the camera, reads the touchpad, applies pending damage, checks for a fall,
 * acts the stages, steps the world and draws. Callbacks such as isDead, sonidoMoneda, fuerzaSalto,
 * pause and the weapon swaps change fields that render() reads on the next frame. hide() releases
 * the entities, and dispose() frees the stages, the world and the debug renderer.
 */
package com.tellelia.sargapps.Pantallas.misiones.MundosVerdes;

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
import com.tellelia.sargapps.entidades.SueloAccionE;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetoTroncoE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetosFisicosE;
import com.tellelia.sargapps.entidades.particulas.Particulas1;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;
import com.tellelia.sargapps.entidades.particulas.ParticulasSangreMancha;

import java.util.ArrayList;
import java.util.List;

public class MisionVerde1 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    /**
     * Gate for coin pickups: true while the level is live. hide() sets it false first, so a coin
     * callback that arrives during teardown neither plays a sound nor adds money.
     */
    private boolean noMaas = true;
    /**
     * True while the player can take a hit. crearManchasDeSangre sets it false on a hit, and a
     * stage2 action restores it 1.5 s later.
     */
    private boolean danioOK = true;

    /**
     * Built in show() from the game's asset manager; every level entity, control and button is
     * created through it.
     */
    private GlobalEntity factory;

    private BotonStop botonStop;
    private BotonDisparo botonDisparo;
    private Music musica;
    private MediatorAudio audioFactory;

    private PortalWin portalWin;

    private MuniecoPrincipalE muniecoPrincipalE;

    /**
     * Both lists are filled in show(). Platforms here are added directly to the world stage, while
     * listaPlataformasAgua goes into groupAgua. groupAgua is added to the stage after group, so
     * those tiles draw over the player and enemies.
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private SueloAccionE sueloAccion;

    /**
     * Three leaf-particle emitters placed at x 10, 1300 and 9900. They are the last actors added
     * to the world stage, so they draw above everything else on it.
     */
    private Particulas1 particulas, particulas2, particulas3;
    private List<ParticulasHuesos> huesos;
    private List<ParticulasSangreMancha> manchasSangre;
    /**
     * Every MonedasE created in show() goes here; that is 67 coins, each also given this screen so
     * a pickup can call sonidoMoneda.
     */
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();

    /**
     * Invisible collider pieces, added to the world stage and released in hide().
     */
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private List<PinchoE> listaPinchos;

    private ControlTouchPad controlTouchPad;
    private ControlVida controlVida;

    //para moneda
    private int dinero;
    /**
     * The three coin sounds are indices 0, 1 and 2 of audioFactory.monedas(); sonidoMoneda picks
     * one per coin type, and types 2, 3 and any unknown type all use moneda2.
     */
    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;

    //para hacha/armas
    private FondoE fondo;
    private ControlRifle rifle;
    private List<Arma> listArma;
    /**
     * Set false when the knob points right and true when it points left; it is left unchanged
     * while the knob is centered.
     */
    private boolean direccion;
    /**
     * speedX only holds a value during a call in comprobarPulsacionTouch and is put back to 0
     * right after each hand-off.
     */
    private float camaraspeed, speedX;
    private ControlHachas controlHacha;
    private List<HachaE> hacha;
    private float powerHacha, ladoHacha;

    /**
     * Read from Gdx.graphics when the object is created, so all viewport sizes and HUD positions
     * use the window size at construction. The divisions of these ints by ints later on (for
     * example pantallaWidth / 4) truncate.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();

    /**
     * stage holds the level world and is scaled by camaraZoom; stage2 holds the HUD and controls
     * and is the only input processor; stagefondo holds the background. They are drawn in the
     * order stagefondo, stage, stage2.
     */
    private Stage stage, stage2, stagefondo;

    /**
     * Copies of the three cameras' starting positions, taken in the constructor and put back at
     * the end of show().
     */
    private Vector3 position, position2, position3, position4;
    /**
     * One-shot flag: on the first posicionCamara call it makes the world camera jump to (1000,
     * 400), after which normal following takes over.
     */
    private boolean posicondefect;

    private ControlSalto cSalto;
    /**
     * Cool-down flag for fuerzaSalto: while false, further calls do not change the player's jump
     * force.
     */
    private boolean saltoSeta;

    //identificador para cada enemigo
    private int id;
    /**
     * Every enemy gets the next value of id through id++. The 25 enemies in show() therefore get
     * ids 0 to 24, and id ends at 25. id is reset only in the constructor.
     */
    private List<EnemigoBasic1> listEnemib1;

    //colisiones
    private Colisiones_v3_mv1 colisiones_v3;
    /**
     * Set from outside through isDead and consumed by crearManchasDeSangre. It stays true until it
     * is handled, so a hit reported while danioOK is false is applied as soon as the cool-down
     * ends.
     */
    private boolean estadoVida;
    /**
     * pref is the "totaldedinero" store for the saved coin total, and prefVictoria is the
     * "desertVictorias" store; victoria() writes both.
     */
    private Preferences pref;

    //box 2d
    private Group group, groupAgua;
    private World world;
    Box2DDebugRenderer renderer;
    /**
     * An 84 by 42 camera, a 2:1 view, passed to the factory when the player is created.
     */
    public OrthographicCamera oCamBox2D;

    /**
     * When true, render passes a zero time step to the physics world, so bodies freeze while stage
     * actions keep running.
     */
    private boolean isPause = false;
    private Preferences prefVictoria;
    private List<ObjetosFisicosE> objetofisicos;
    /**
     * objetofisicos and troncoFisico are created empty in show(); their loops add each element to
     * group.
     */
    private List<ObjetoTroncoE> troncoFisico;

    /**
     * Hit sound played once per damage event in crearManchasDeSangre.
     */
    private Sound soundGolpe;


    /**
     * camaraZoom scales only the world stage's viewport. For example, a 1280x720 window with zoom
     * 1.5 gives a 1920x1080 world view, while the HUD and background always use 1.2 times the
     * window. Everything here is built once per screen object; show() creates the level contents.
     */
    public MisionVerde1(final MyGdxGame game, float camaraZoom) {
        super(game);
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));       //mi pantalla sobre el juego
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        // The Vector3 copy constructor takes a snapshot, so later camera moves do not change these
        // saved starting points.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);
        //box2d
        world = new World(new Vector2(0, -14f), true);
        // The contact listener is given this screen so collisions can call back into it. It is
        // also attached to the world here, before any body exists.
        colisiones_v3 = new Colisiones_v3_mv1(MisionVerde1.this);
        world.setContactListener(colisiones_v3);

        renderer = new Box2DDebugRenderer();
        // Created and disposed by this screen but not drawn in render().
        oCamBox2D = new OrthographicCamera(84, 42);

        // No damage is pending at start; danioOK is already true from its field initializer.
        estadoVida = false;
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }


    /**
     * Builds the level in a fixed order. Factory and audio come first, then the player and
     * weapons, then the HUD controls, colliders, platforms, enemies, coins and the portal. Actors
     * are added to the stages last, so their add order sets their draw order. The player must
     * exist before the rifle, axe control, coins and jump control, because each of them takes it
     * as an argument.
     */
    @Override
    public void show() {
        // These lists are new on each show() call, while the platform, water-platform, coin and
        // collider lists were created with the object and keep their contents.
        hacha = new ArrayList<HachaE>();
        manchasSangre = new ArrayList<ParticulasSangreMancha>();
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        //huesos para enemigos
        huesos = new ArrayList<ParticulasHuesos>();
        //pinchos
        listaPinchos = new ArrayList<PinchoE>();
        //ias enemigos
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        //armas
        listArma = new ArrayList<Arma>();
        camaraspeed = 0;

        stage.setDebugAll(false);


        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        // monedas() is called once per index, and each call's result is read at 0, 1 and 2.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];

        soundGolpe = audioFactory.golpeSimple();

        controlTouchPad = new ControlTouchPad();
        // The touchpad style must be set up before getTouchpad() is added to stage2 further down.
        controlTouchPad.iniciarTouchPadStyle();


        // The player body starts at (0, 2) in world units.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(0, 2), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        // The starting weapon comes from crearControlEscopeta, the same factory call that
        // cambiarArmaEscopeta uses. It is registered with the contact listener right after,
        // because the listener keeps its own reference to the active weapon.
        rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3.getInstanciaRifle(rifle);
        //controlHacha
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);

        //botones
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);//boton de la derecha
        // Stop button centered horizontally near the top: 640 by 684 for a 1280x720 window. It
        // gets both the game and this screen.
        botonStop = factory.crearBotonStop(stage2, MisionVerde1.this.game, MisionVerde1.this, pantallaWidth / 2, pantallaHeight - pantallaHeight / 20);


        //fondo principal
        fondo = factory.crearFondoE4(0, 0, pantallaWidth * 1.2f, pantallaHeight * 1.2f);
        stagefondo.addActor(fondo);

        //particulas
        particulas = factory.crearParticulasHojas(10, 0);
        particulas2 = factory.crearParticulasHojas(1300, 70);
        particulas3 = factory.crearParticulasHojas(9900, -500);


        //control real
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - pantallaWidth / 6, pantallaHeight / 6);
        cSalto.getPowerJump(370);

        //ColisionesInvisibles
        //inicio
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 8.3f, 1.72f, 22, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 7.98f, 3.7f, 5, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 9.05f, 5.7f, 2.85f, 0.05f));
        //primer campamento
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 26.95f, 3.7f, 2.85f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 44.0f, 3.7f, 3, 0.55f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 39.0f, 13.5f, 3, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 60.30f, 1.72f, 10, 0.05f));
        //segundo campamento
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 49f, 21.5f, 3, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 74.05f, 3.7f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 76.07f, 5.7f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 78.08f, 7.7f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 85.15f, 9.7f, 11, 0.05f));
        //tercer campamento
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 102.32f, -4.3f, 6, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 114.32f, -10.3f, 8, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 129.12f, -8.3f, 6.9f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 139.0f, -4.05f, 3.0f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 145.0f, -1.05f, 3.0f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 157.0f, 4.95f, 3.0f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 125.3f, 2.95f, 8f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 129f, 6.65f, 3f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 1, 168.5f, -8.3f, 10, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 184.1f, -6.3f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 186.1f, -4.3f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 188.1f, -2.3f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 190.1f, -0.3f, 1.2f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 194.5f, 1.7f, 6f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 3, 45f, -4f, 8f, 0.05f));

        // The ground piece is registered with the contact listener right away so the listener can
        // refer to it.
        sueloAccion = factory.crearSueloAccion(world, stage, 192, 3, 0.05f, 4);
        colisiones_v3.getInstanciaSueloAc(sueloAccion);

        //primera zona
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(2, 2, 1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(9.8f, 6, 13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(29, 4, 3));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(32.7f, 2, 4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(52.8f, 21.8f, 9));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(68, 2, 12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(87, 10, 13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(87.3f, 10, 4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(94, 10, 9));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(102, -4, 11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(112, -10, 2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(115.7f, -10, 4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(124, 3.25f, 12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(129.6f, 6.95f, 2));
        //segunda zona agua
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(168, -8, 12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(177, -8, 11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(179, -8, 3));


        //bots basicos oficiales
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 11, 6, 0, 7.6f, 13, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 8, 6, 0, 7.6f, 13, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 11, 6, 0, 16.2f, 24.7f, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 15, 6, 0, 16.2f, 24.7f, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 27, 6, 0, 26, 30, id++, true));

        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 39, 6, 0, 32.6f, 40, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 33, 6, 0, 32.6f, 40, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 41, 15, 0, 40, 43, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 49, 23, 0, 48, 52.5f, id++, true));

        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 82, 12, 0, 80.5f, 100, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 90, 12, 0, 80.5f, 100, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 100, 12, 0, 80.5f, 100, id++, true));

        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 113, -8, 0, 112.5f, 124.2f, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 118, -8, 0, 112.5f, 124.2f, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 123, -8, 0, 112.5f, 124.2f, id++, true));


        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 139, -4, 0, 138.2f, 141, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 144, 1, 0, 144, 147, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 157, 6, 0, 156, 159, id++, true));

        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 135, 4, 0, 122.5f, 136, id++, true));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 129, 7, 1, 128, 132, id++, true));

        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 193, 2, 0, 164.5f, 182.3f, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 194, 2, 0, 164.5f, 182.3f, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 195, 2, 0, 164.5f, 182.3f, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 196, 2, 0, 164.5f, 182.3f, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, MisionVerde1.this, 197, 2, 0, 164.5f, 182.3f, id++, false));


        //MONEDA
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 4, 2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 6, 4, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 6, 5, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 9, 7, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 10, 7, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 9, 8, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 10, 8, 0));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 18, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 19, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 21, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 22, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 27, 4, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 28, 4, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 34, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 35, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 36, 2, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 43, 5, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 44, 5, 0));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 46, 13, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 46, 12, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 46, 11, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 40, 14, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 41, 14, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 38, 21, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 38, 22, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 38, 20, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 48, 22, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 49, 22, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 50, 22, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 51, 22, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 52, 22, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 48, 23, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 49, 23, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 50, 23, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 51, 23, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 52, 23, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 64, 4, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 74, 4, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 76, 6, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 78, 8, 0));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 82, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 84, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 86, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 88, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 90, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 92, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 94, 10, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 96, 10, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 102, 8, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 102, 7, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 116, -9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 117, -9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 118, -9, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 122, 4, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 123, 4, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 124, 4, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 138, -2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 139, -2, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 145, -1, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 146, -1, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 156, 6, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 157, 6, 1));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 179, -7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 177, -7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 175, -7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 173, -7, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, MisionVerde1.this, 200, 2, 3));

        //arma
        listArma.add(factory.crearArma(world, 107, -3, 1));
        //primera zona
        for (int x = -2; x < 26; x += 2) {
            if (x < 6 || x > 14) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0, 24));
            }
            if (x >= 8 && x <= 12) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0, 27));
                if (x == 10) {
                    listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 4, 24));
                    listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 2, 27));
                }
            }
            if (x > 0 && x < 16) {
                //izquierdfa oficial
                listaPlataformas.add(factory.crearPlataformaVerde(world, -4, x + 0.75f, 28));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-6, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-8, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-10, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-12, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-14, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-16, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-18, x, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(-20, x, 27));
            }
        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(6, 0, 30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(8, 2, 30));
        //hacia arriba primera zona
        listaPlataformas.add(factory.crearPlataformaVerde(world, -4, 16.75f, 25));
        //bajo para la primera zona para seguir avanzando
        listaPlataformas.add(factory.crearPlataformaVerde(world, -4, 0.75f, 17));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(14, 0, 17));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(12, 2, 17));
        //parte del suelo0
        for (int x = -20; x < 40; x += 2) {
            if (x <= -6) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 16, 24));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -2, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -4, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -6, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -8, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -10, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -12, 27));
        }


        //lado derecho 12 a 16 de la zona uno
        listaPlataformas.add(factory.crearPlataformaVerde(world, 6, 2.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 8, 4.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 14, 2.75f, 25));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 12, 4.75f, 25));


        listaPlataformas.add(factory.crearPlataformaVerde(world, 26, 2.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(28, 2, 24));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 30, 2.75f, 25));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(26, 0, 30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(28, 0, 27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(30, 0, 17));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(32, 0, 24));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(34, 0, 24));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(36, 0, 24));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(38, 0, 24));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 40, 0.75f, 25));

        //bajo para el primer campemiento y zona inicial
        for (float x = 40; x < 58; x += 2) {
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(x, -4, 14));//mapa verde
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(x, -6, 15));
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(x, -8, 15));
        }

        //izquierda derecha en la zona de agua
        for (float x = -1.25f; x > -12.75; x -= 2) {
            listaPlataformasAgua.add(factory.crearPlataformaVerde(world, 40, x, 28));
            listaPlataformasAgua.add(factory.crearPlataformaVerde(world, 56, x, 26));
        }

        listaPlataformas.add(factory.crearPlataformaVerde(world, 56, 0.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 43, 3.25f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 45, 3.25f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 47, 3.25f, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 46, 4.7f, 7));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 38, 12.55f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 40, 12.55f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 42, 12.55f, 22));

        //segunda parte, primero camapamento
        for (int x = 58; x < 100; x += 2) {
            if (x < 76) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0, 24));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -2, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -4, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -6, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -8, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -10, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -12, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -14, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -16, 27));

            if (x < 68) {
                listaPlataformas.add(factory.crearPlataformaFutur(world, x - 2, 2.15f, 20));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerde(world, 38, 14f, 6));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 48, 20.55f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 50, 20.55f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 52, 20.55f, 22));

        //segundo camapamnet base
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(74, 0, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 74, 2.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 76, 4.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 78, 6.75f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 80, 8.75f, 16));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76, 2, 30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(78, 4, 30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(80, 6, 30));

        // Fills under the staircase: column 76 gets only y 0, 78 adds y 2, 80 adds y 4, and from
        // 82 on y 6 plus a top tile at y 8, so the fill rises with the steps.
        for (int x = 76; x < 100; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0, 27));
            if (x > 76) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 2, 27));
            }
            if (x > 78) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 4, 27));
            }
            if (x > 80) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 6, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 8, 24));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerde(world, 100, 8.75f, 25));

        // y = 6.75 down to -3.25 (six rows), making the world-backed wall at x = 100 below the top
        // tile at 8.75.
        for (float x = 6.75f; x > -4; x -= 2) {
            listaPlataformas.add(factory.crearPlataformaVerde(world, 100, x, 28));
        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100, -8, 27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100, -10, 27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100, -12, 27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100, -14, 27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100, -16, 27));


        //baaja para terminar camapamnet

        for (float x = 102; x < 110; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -6, 24));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -8, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -10, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -12, 27));
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100, -6, 17));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 110, -5.25f, 25));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 110, -7.25f, 28));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 110, -9.25f, 28));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(110, -12, 17));
        // x = 112 to 124, ground tiles at y -12 for the lower section.
        for (float x = 112; x < 126; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -12, 24));
        }

        // x = 100 to 136 lays deep fill from y -14 to -20. Only x = 128 to 136 (x > 126) also gets
        // tiles at -12 and a top at -10, raising the ground after x 126.
        for (float x = 100; x < 138; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -14, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -16, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -18, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -20, 27));
            if (x > 126) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -12, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -10, 24));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(126, -12, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 126, -9.25f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 138, -9.25f, 25));

        // y = -11.25 down to -19.25 (five rows), the wall at x = 138. The loop stops at -21.25
        // because that is below -20.25.
        for (float x = -11.25f; x > -20.25f; x -= 2) {
            listaPlataformas.add(factory.crearPlataformaVerde(world, 138, x, 28));
        }


        //plataformas para el camapamnet hacia 133
        listaPlataformas.add(factory.crearPlataformaVerde(world, 135, -7.77f, 7));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 138, -5.0f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 140, -5.0f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 142, -5.0f, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 142, -3.6f, 6));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 144, -2.0f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 146, -2.0f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 148, -2.0f, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 148, -0.6f, 7));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 150, 1f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 152, 1f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 154, 1f, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 154, 2.4f, 7));

        listaPlataformas.add(factory.crearPlataformaFutur(world, 150, 2.45f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 152, 2.45f, 20));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 156, 4f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 158, 4f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 160, 4f, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 160, 5.4f, 6));

        //cuadrado medio zona verde
        listaPlataformas.add(factory.crearPlataformaVerde(world, 136, 2f, 25));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 136, 0, 23));

        // x = 134 down to 120 (eight columns) lays world-backed tiles at y 0. Background tiles at
        // 1.25 go in only for x > 120, and x = 120 gets its own tile at 1.25 a few lines down.
        for (float x = 134; x > 118; x -= 2) {
            if (x > 120) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 1.25f, 24));
            }
            listaPlataformas.add(factory.crearPlataformaVerde(world, x, 0, 31));
        }
        listaPlataformas.add(factory.crearPlataformaVerde(world, 118, 0, 19));

        // y = 2 to 10: column 118 gets every row, while column 120 starts at 4, leaving y 2 open
        // at x 120.
        for (float x = 2; x < 12; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerde(world, 118, x, 26));
            if (x > 2) {
                listaPlataformas.add(factory.crearPlataformaVerde(world, 120, x, 28));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(120, 1.25f, 17));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 118, 12, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 120, 12, 25));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 128, 5.7f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 130, 5.7f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 132, 5.7f, 22));


        //baja para la segunda plataforma de agua
        listaPlataformas.add(factory.crearPlataformaVerde(world, 164, -9.25f, 16));
        // y = -11.25 down to -25.25 (eight rows), the wall at x = 164 below the platform at -9.25.
        for (float x = -11.25f; x > -26.25f; x -= 2) {
            listaPlataformas.add(factory.crearPlataformaVerde(world, 164, x, 26));
        }


        // x = 166 to 202 lays deep fill from -12 to -20. Only x < 184 gets a top tile at -10,
        // because the stair area from 184 on has its own tiles.
        for (float x = 166; x < 204; x += 2) {
            if (x < 184) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -10, 24));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -12, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -14, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -16, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -18, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -20, 27));
        }

        //hace arroba
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(184, -10, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 184, -7.25f, 16));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(186, -8, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 186, -5.25f, 16));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(188, -6, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 188, -3.25f, 16));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(190, -4, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 190, -1.25f, 16));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(192, -2, 30));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 192, 0.75f, 16));

        // x = 186 to 216. Each extra row (-8, -6, -4, -2) starts one column later, so the fill
        // follows the stairs. x = 194 to 202 gets a top tile at y 0. x >= 206 gets y 0 and a
        // ceiling tile at y 22, with 204 covered by the two tiles added right after.
        for (float x = 186; x < 218; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -10, 27));
            if (x > 186) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -8, 27));
            }
            if (x > 188) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -6, 27));
            }
            if (x > 190) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -4, 27));
            }
            if (x > 192) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, -2, 27));
            }
            if (x > 192 && x < 204) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0f, 24));
            }
            if (x > 204) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 0, 27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(x, 22, 24));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(204, 22, 26));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(204, 0, 30));
        // y = 2.75 to 20.75 (ten rows). Each row adds a world-backed column at x 204 and
        // background columns from 205.95 to 217.95, shifted down 0.75 so they line up with the
        // tile rows 2 to 20.
        for (float x = 2.75f; x < 22; x += 2) {
            listaPlataformas.add(factory.crearPlataformaVerde(world, 204, x, 26));//para la escalera
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(205.95f, x - 0.75f, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(207.95f, x - 0.75f, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(209.95f, x - 0.75f, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(211.95f, x - 0.75f, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(213.95f, x - 0.75f, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(215.95f, x - 0.75f, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(217.95f, x - 0.75f, 27));
        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(202, 2, 10));//salida

        //portal de victoria
        portalWin = factory.crearPuertaWin(world, game, stage, audioFactory, MisionVerde1.this, 202, 2.75f, 6);
        colisiones_v3.getInstanciaPortal(portalWin);


        //musica
        musica = audioFactory.musicaFondo(4);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();


        //ahora metemos y creamos cada una de las componentes al staige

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
        for (PinchoE pincho : listaPinchos) {
            stage.addActor(pincho);
        }
        for (ObjetosFisicosE objeto : objetofisicos) {
            group.addActor(objeto);
        }
        for (ObjetoTroncoE tronco : troncoFisico) {
            group.addActor(tronco);
        }


        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        // Logs the final id, 25 after a first show().
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // The listener is given the whole enemy list, and each enemy is given the stage, group,
        // factory and player so it can add things to them.
        colisiones_v3.getInstanciaIaEnemigos(listEnemib1);
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }

        for (Arma arma : listArma) {
            group.addActor(arma);
        }


        // Both weapon controls get the contact listener, and the listener already knows the rifle.
        // The weapon swap methods repeat both steps for each new weapon.
        rifle.getInstanciaColisiones(colisiones_v3);
        controlHacha.getInstanciaColisiones(colisiones_v3);

        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory);
        }


        // The player and rifle are added after the enemies and the weapon pickup, so they draw
        // above them within the group.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);

        stage.addActor(portalWin);

        for (PlataformaE plataformaAgua : listaPlataformasAgua) {
            groupAgua.addActor(plataformaAgua);
        }

        stage.addActor(group);
        stage.addActor(groupAgua);


        stage2.addActor(controlTouchPad.getTouchpad());
        // The life display goes on the HUD stage and gets the audio mediator before it can play
        // anything.
        controlVida = factory.crearVidas(3, 5);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        stage.addActor(particulas);
        stage.addActor(particulas2);
        stage.addActor(particulas3);

        // Puts each camera back to its starting snapshot. The world camera then jumps to (1000,
        // 400) on the first render through posicondefect.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();

        // Gives the listener the player and this screen. This happens after all actors are in
        // place.
        colisiones_v3.getInstanciaMunieco(muniecoPrincipalE, MisionVerde1.this);

        // Only stage2 receives input, so the touchpad and buttons work and the world stage gets no
        // touches. hide() sets this to null.
        Gdx.input.setInputProcessor(stage2);

        muniecoPrincipalE.cogerStage(stage);

        controlVida.setInstanciaStagesGame(stage2,stage,game);

    }


    /**
     * One frame: game logic (camera, touch input, damage, fall check), then act all stages, then
     * advance physics, then draw back to front. Because the world steps after stage.act(), actors
     * see body positions from the previous step during act.
     */
    @Override
    public void render(float delta) {
        // When paused the physics step is zero. stage.act() without an argument still uses the
        // frame time (libGDX caps it at 1/30 s), so delayed actions such as damage cool-downs keep
        // counting during a pause.
        float tiempo = isPause ? 0 : delta;
        // OpenGL clamps each clear component to [0, 1], so the blue value 3 acts as 1 and the
        // clear color is white.
        Gdx.gl.glClearColor(1, 1, 3, 1); //Color de fondo
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); //delete todo lo que se habia pintado despues lo siguiente

        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        caida();


        stagefondo.act();
        stage.act();
        stage2.act();


        // Variable time step with 6 velocity and 2 position iterations.
        world.step(tiempo, 6, 2);


        // Drawing background, world, then HUD keeps the controls on top.
        stagefondo.draw();
        stage.draw();
        stage2.draw();


    }

    /**
     * Sets noMaas to false first to stop coin rewards, then releases the player, portal, controls,
     * particles, colliders, platforms, coins, spikes and axes. It clears the platform list and the
     * world and background stages. Input is detached so the released HUD no longer gets touches.
     */
    @Override
    public void hide() {
        noMaas = false;

        particulas.dispensar();
        particulas2.dispensar();
        particulas3.dispensar();

        sueloAccion.dispensar();


        for (ColisionesInvisibles colision : listaColisionesInvisibles) {
            colision.dispensar();

        }

        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();

        for (PlataformaE plataforma : listaPlataformas) {
            plataforma.dispensar();
        }
        for (MonedasE moneda : listMonedas) {
            moneda.dispensar();
        }
        for (PinchoE pincho : listaPinchos) {
            pincho.dispensar();
        }


        botonStop.dispensar();

        controlTouchPad.dispensar();
        //hay que limpar todo
        listaPlataformas.clear();
        for (HachaE h : hacha) {
            h.dispensar();
        }
        stage.clear();
        stagefondo.clear();


    }

    /**
     * Frees the music, all three stages, the physics world and the debug renderer. The touchpad is
     * released here too, as it is in hide().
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
     * Reads the touchpad's x each frame. A knob above 0 sends speed 5 and direction 1 to the
     * player, rifle and axe control; above 0.7 it sends 6.5 right after in the same frame. For
     * example, at 0.9 both calls happen (5, then 6.5), while at 0.5 only 5 is sent. Negative
     * values mirror this with -5 and -6.5, and exactly 0 sends nothing.
     */
    @Override
    public void comprobarPulsacionTouch() {

        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
            //mueve hacia la derecha
            speedX = 5;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7) {
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }

        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {
            //mueve hacia la izquierda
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

    /**
     * The world camera moves a fixed step per frame, not scaled by delta, so its speed depends on
     * the frame rate. Horizontally it is pushed to keep its x between the player's x and x + W/4.
     * With W = 1280, a player at 500 pulls a camera at 1000 left by 8.5 per frame until it reaches
     * 820. Vertically it keeps y between the player's y + H/3 and y + H/1.5; with H = 720 that is
     * y + 240 to y + 480. It rises 6 per frame and falls 22 per frame.
     */
    @Override
    public void posicionCamara() {
        if (posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(1000, 400, 0);
        }
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(8.5f, 0, 0);
        }
        if (muniecoPrincipalE.getX() + pantallaWidth / 4 < stage.getCamera().position.x) {
            stage.getCamera().translate(-8.5f, 0, 0);
        }

        if (muniecoPrincipalE.getY() + pantallaHeight / 3 > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 6f, 0);
        }

        if (muniecoPrincipalE.getY() + pantallaHeight / 1.5f < stage.getCamera().position.y) {
            stage.getCamera().translate(0, -22f, 0);
        }

    }


    /**
     * Moves the world camera 13 units per call on both axes whenever the knob is off center. The
     * axis that reads 0 takes the else branch. For example, knob (0.5, 0) moves right 13 and down
     * 13.
     */
    public void posicionCamaraLibreDebug() {
        if (controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
                stage.getCamera().translate(13f, 0, 0);
            } else {
                stage.getCamera().translate(-13f, 0, 0);
            }

            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0) {
                stage.getCamera().translate(0, 13f, 0);
            } else {
                stage.getCamera().translate(0, -13f, 0);
            }
        }
    }

    /**
     * Handles one pending hit. It plays the hit sound, closes the damage window, marks the HUD as
     * damaged and sets the player's jump force to 110. A stage action sets that force back to 0
     * after 0.2 s. A stage2 action reopens damage and restores full sprite alpha after 1.5 s.
     * Until then the player blinks every frame.
     */
    @Override
    public void crearManchasDeSangre() {
        if (estadoVida && danioOK) {

            soundGolpe.play(1);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            muniecoPrincipalE.setFuerzaSalto(110);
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
        // Logs the damage flag on every frame.
        Gdx.app.log("deserto0", "danioOKKKKKKKK    " + danioOK);
        if (!danioOK) {
            muniecoPrincipalE.Parpadear();
        }

    }

    @Override
    public void setSalto(boolean salto) {
        // Forwards the jump state to the jump control.
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        // Only stores the flag; render picks it up through crearManchasDeSangre on the next frame.
        this.estadoVida = estadoVida;
    }

    /**
     * Releases the current weapon and builds a new one. The new weapon is wired to audio and to
     * the contact listener in both directions, then added to the group so it draws above the other
     * group members. Only after that does it replace the field. A stage action releases the weapon
     * pickup at index 0 of listArma 0.3 s later.
     */
    @Override
    public void cambiarArmaRifle() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3);
        colisiones_v3.getInstanciaRifle(rifle);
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
     * Same swap sequence as cambiarArmaRifle with crearControlAsalto; the delayed step releases
     * listArma index 1.
     */
    @Override
    public void cambiarArmaAsalto() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3);
        colisiones_v3.getInstanciaRifle(rifle);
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
     * Same swap sequence with crearControlEscopeta, the factory used for the starting weapon; the
     * delayed step releases listArma index 2.
     */
    @Override
    public void cambiarArmaEscopeta() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3);
        colisiones_v3.getInstanciaRifle(rifle);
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
     * Checked every frame from render. Once the player's body y drops below -16.3 world units, the
     * game switches to its game-over screen with arguments 4 and 5.
     */
    public void caida() {
        if (muniecoPrincipalE.getBodyY() < -16.3f) {
            game.setPantallaScreenGameOver(4, 5);
        }
    }


    /**
     * Applies power only if no jump force was applied in the last second. Every call schedules a
     * reset 1 s later, and the first call's reset comes first. For example, calls at t = 0 and t =
     * 0.5 apply power only at 0, and a call at t = 1.2 applies it again.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");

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

    /**
     * Pays out by coin type while the level is live: type 0 adds 10, 1 adds 20, 2 adds 50 and 3
     * adds 500, then the HUD shows the new running total. For example, coins of types 0, 2 and 3
     * give 560. Any other type only plays moneda2 and adds nothing.
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if (noMaas) {
            switch (tipo) {
                case 0:
                    moneda0.play(1);
                    dinero += 10;
                    controlVida.setDinero(dinero);
                    break;

                case 1:
                    moneda1.play(1);
                    dinero += 20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1);
                    dinero += 50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1);
                    dinero += 500;
                    controlVida.setDinero(dinero);
                    break;
                default:
                    moneda2.play(1);
                    break;
            }
        }
    }

    @Override
    public void sonidoPocion(int tipo) {

    }

    @Override
    public void botsMatados() {

    }

    @Override
    public void pause(boolean isPause) {
        // Stored for render, which then steps the physics world with zero time.
        this.isPause = isPause;
    }

    /**
     * Adds this session's coins to the saved "dinero" total. libGDX's getInteger returns 0 when
     * the key is missing, so the first win starts from 0. "victoriaVerde" is raised only while
     * below 1, so it never exceeds 1. Both stores are flushed so the values persist.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        if (prefVictoria.getInteger("victoriaVerde") < 1) {
            prefVictoria.putInteger("victoriaVerde", prefVictoria.getInteger("victoriaVerde") + 1);
        }
        pref.flush();
        prefVictoria.flush();
    }

}
