/*
 * One playable level on an icy vertical tower, built on libGDX with Box2D physics. The constructor
 * makes three stages (background, play area and HUD) and a physics world with a contact listener;
 * show() then builds the hero, weapons, colliders, enemies, coins, potions, saws, catapult and win
 * portal through the factory and adds them to the stages in draw order. Each render frame moves
 * the camera, reads the touchpad, applies pending damage and checks for a fall before the stages
 * act and the world steps. The interface methods only change fields such as estadoVida, dinero and
 * the jump power, and render() or delayed stage actions act on those fields. show() must run
 * before render(), because render() uses the objects that show() creates.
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
import com.tellelia.sargapps.entidades.Catapulta;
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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * The screen implements both gameplay interfaces and passes itself to the factory and the contact
 * listener, so those objects can call back into the interface methods below.
 */
public class MisionFrio3 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    private GlobalEntity factory; // objeto para crear objetos automatico del juego...
    private MediatorAudio audioFactory;
    private Particulas1 particulas, particulas2, particulas3; // partículas de nieve del escenario.
    private ControlTouchPad controlTouchPad; // control del juego, mueve en todas direcciones sin limitación.
    private MuniecoPrincipalE muniecoPrincipalE; // hero principal del juego.
    private Sound pocion0, pocion1, moneda0, moneda1, moneda2, soundGolpe; // sonidos del juego...
    private Music musica; // musicas de fondo
    /**
     * Only a hand-off value. comprobarPulsacionTouch sets it, passes it to the hero and the
     * weapons, and sets it back to 0 at once.
     */
    private float speedX;  // Velocidad de movimiento.
    private ControlRifle rifle;
    private BotonDisparo botonDisparo;
    private ControlHachas controlHacha;
    private float ladoHacha, powerHacha;
    private ControlSalto cSalto; // control saltar para que dar fuerza al muñeco saltar.
    private List<HachaE> hacha; // lista de hachas.
    /**
     * Holds the decorative tiles and also the platforms that take the world. hide() dispenses
     * every entry and then clears the list.
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<>();
    private List<MonedasE> listMonedas = new ArrayList<>();
    private List<Pociones> listPociones = new ArrayList<>();
    private List<SierraCircular> listSierra = new ArrayList<>();
    private List<Catapulta> listCatapulta = new ArrayList<>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<>();
    /**
     * Switches the potion refill. show() sets it after 6 s, and aniadirPocion uses it up;
     * aniadirPocion2 sets it again 60 s after it runs.
     */
    private boolean masPocion = false;
    /**
     * The second half of the refill cycle. aniadirPocion sets it 60 s after it runs, and
     * aniadirPocion2 uses it up.
     */
    private boolean masPocion2 = false;
    private FondoE fondo;
    /**
     * Read when the object is created, so Gdx.graphics must already be up when the screen is
     * built; the camera dead zones in posicionCamara also depend on these values.
     */
    private int pantallaWidth = Gdx.graphics.getWidth(); // variable para obtener el ancho del dispositivo movil... para que el juego se adapte.
    private int pantallaHeight = Gdx.graphics.getHeight(); // variable para obtener el alto pantalla en dispositivo...
    private Stage stage, stage2, stagefondo;
    private boolean posicondefect; // para colocar la cámara en su posición inicial una sola vez.
    private int id; // empezamos a contar a los enemigos para saber quien es...
    private boolean saltoSeta; // para limitar el salto pequeño.
    private Group group, groupAgua; // este grupo es para meter los hijos (muñeco, enemigos, armas...).
    private Vector3 position, position2, position3; // para iniciar la cámara.
    /**
     * Set to 0 in show(); no other code in this class reads it.
     */
    private float camaraspeed;
    private ControlVida controlVida;
    private Vector3 position4;
    /**
     * True until hide(); after that, sonidoMoneda and sonidoPocion ignore calls, so a late pickup
     * plays no sound and adds no money.
     */
    private boolean noMaas = true;
    /**
     * The coin value collected in this run. The HUD shows it, and victoria() adds it to the stored
     * total.
     */
    private int dinero;
    /**
     * Set to false while the knob points right and to true while it points left.
     */
    private boolean direccion;
    private List<EnemigoBasic1> listEnemib1;
    private List<PinchoE> listaPinchos;
    /**
     * Damage cooldown gate. It turns false when a hit is applied and back to true 1.5 s later, and
     * the hero blinks while it is false.
     */
    private boolean danioOK = true;
    private List<ObjetoTroncoE> troncoFisico;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ParticulasHuesos> huesos;
    private BotonStop botonStop;
    /**
     * One shared flag written to every potion. It is false during the 7 s jump boost, and new
     * potions from the refill methods take its current value.
     */
    private boolean tomar;
    private List<Arma> listArma;
    /**
     * render() turns this into a zero time step for the world and the play stage.
     */
    private boolean isPause = false;
    private PortalWin portalWin;
    /**
     * The "totaldedinero" file keeps the running money total under the key "dinero"; prefVictoria
     * keeps the win counter under "victoriaFrio".
     */
    private Preferences pref;
    private Preferences prefVictoria;

    private SueloAccionE sueloAccion;

    // CLASE MUNDOBOX2D ,  FÍSICA DEL MODELO.
    private World world; // Variables de MUNDO physic....
    /**
     * The contact listener is given the rifle, the portal, the enemy list and the hero during
     * show(), and a new rifle each time the weapon changes.
     */
    private Colisiones_v3_mf0 colisiones_v3_mf0;
    Box2DDebugRenderer renderer;
    /**
     * The debug camera is 84 by 42 world units; show() passes it to the hero when the hero is
     * created.
     */
    public OrthographicCamera oCamBox2D;


    // algunos variables de comprobaciones... vida, estado muerte, etc...
    private boolean estadoVida;

    // Constructor, inicia las variables... para los stages las pantallas.
    public MisionFrio3(MyGdxGame game, float camaraZoom) {
        // The superclass must be set up before the stages and the world are built.
        super(game);
        // Only the play stage is scaled by camaraZoom. For example, a 1920x1080 screen with zoom
        // 1.5 gives a 2880x1620 viewport, while the HUD and the background always use a factor of
        // 1.2.
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        // These are copies of the starting camera positions; show() puts the cameras back to them
        // each time the screen is shown.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);

        // Gravity is 14 units downward, and the second argument lets resting bodies go to sleep so
        // they are not simulated every step.
        world = new World(new Vector2(0, -14), true); // gravedades...y otros...
        colisiones_v3_mf0 = new Colisiones_v3_mf0(this);
        // The listener is set before show() creates any bodies, so every contact from the first
        // step goes through it.
        world.setContactListener(colisiones_v3_mf0);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(80 + 4, 40 + 2);

        estadoVida = false;
        // Both preference files are opened once, here, and written only in victoria().
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");

    }

    @Override
    public void show() {
        // These lists are built again on each show(), while the list fields set at declaration
        // keep whatever entries earlier calls added.
        hacha = new ArrayList<HachaE>();
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        huesos = new ArrayList<ParticulasHuesos>();
        listaPinchos = new ArrayList<PinchoE>();
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();
        camaraspeed = 0;

        stage.setDebugAll(false);
        // variable para el audio del juego...
        factory = new GlobalEntity(game.getManager()); // para crear cualquier objeto automatico estableciendo la posición x,y.
        audioFactory = new MediatorAudio(game.getManager());

        // monedas() is called once per line, and indices 0 to 2 give the three coin sounds that
        // sonidoMoneda plays.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];

        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];

        soundGolpe = audioFactory.golpeSimple();

// objetos, instanciaciones necesario para el juego.
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();
        // The hero starts at world point (58, 15), directly above the floor collider that starts
        // the column of ledges.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(58, 15), oCamBox2D); // crear una instancia del muñeco principal...
        muniecoPrincipalE.getMediatorAudio(audioFactory); // para obtener el sonido del muñeco...
        // factory es nuestra clase global....
        rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        // The listener keeps the rifle it was last given, so this call is repeated in each
        // cambiarArma method.
        colisiones_v3_mf0.getInstanciaRifle(rifle);


        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);
        // The fire button sits at width minus width/8 and height/1.75; on 1920x1080 that is about
        // (1680, 617).
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);

        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight - (pantallaHeight / 20));

        particulas = factory.crearParticulasNieve(8000, 800);
        particulas2 = factory.crearParticulasNieve(16000, 980);
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - pantallaWidth / 6, pantallaHeight / 6);
        // 415 is the base jump power. A type-0 potion raises it to 600 and sets it back to 415
        // after 7 s.
        cSalto.getPowerJump(415);

        // crear colisiones invisibles...
        // muros de izquierda / derecha...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 47.35f, 50, 0.05f, 50));
        // This wall and the one at 47.35 bound the play column, which spans about 22 world units
        // of x.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 69.64f, 50, 0.05f, 50));

        // crear un suelo sin mover... se queda quieto
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 57.60f, 15, 2f, 0.05f)); // debajo...
        // The colliders marked below and above the ledges give the level its solid footing, while
        // the platform tiles made later only draw it.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 64.60f, 17, 2f, 0.05f)); // debajo...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 50.60f, 17, 2f, 0.05f)); // debajo...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 58.80f, 19.57f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 65.00f, 27.60f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 59.00f, 31.60f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 51.00f, 35.60f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 61.00f, 35.60f, 5.60f, 0.05f)); // debajo...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 56.55f, 42.00f, 2f, 0.05f)); // debajo...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 52.75f, 47.70f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 58.75f, 53.70f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 55.05f, 55.70f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 52.90f, 57.70f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 59.00f, 59.55f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 63.00f, 63.55f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 67.00f, 67.55f, 1.25f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 51.20f, 73.55f, 9f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 56.45f, 79.55f, 9f, 0.05f)); // encima...
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 51.20f, 85.55f, 9f, 0.05f)); // encima...

        // id++ gives the four enemies ids 0 to 3, so id is 4 when it is logged during show().
        listEnemib1.add(factory.crearEnemigoB1(world, this, 58, 46, 2, 58, 68, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 49, 74, 2, 49, 64, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 52, 81, 2, 52, 68, id++, false));
        listEnemib1.add(factory.crearEnemigoB1(world, this, 52, 86, 2, 49, 64, id++, false));



        // crear las monedas...
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 16, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64f, 18, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65f, 18, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66f, 18, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 20, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 21, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65, 28, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 32, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 33, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 51, 36, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 36, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, 36, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62, 36, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, 36, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64, 36, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 43, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 43, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 53, 48, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 53, 49, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 54, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 55, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55, 56, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 53, 58, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 60, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 61, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, 64, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67, 68, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67, 69, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67, 70, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, 74, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, 74, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 74, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 74, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55, 74, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 53, 80, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55, 80, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 80, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 80, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, 80, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55, 86, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 54, 86, 2));


        // These are the same nine positions that aniadirPocion and aniadirPocion2 use when they
        // put potions back.
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 65, 28, 0));

        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 59, 32, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 36, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 57, 43, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 53, 48, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 59, 60, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 68, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 49, 74, 0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 80, 0));

        // aquí creamos las plataformas... pero también habrá unas colisiones invisible...
        for (int i = 0; i < 106; i += 2) {

            listaPlataformas.add(factory.crearPlataformaFrioFondo(46f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(48f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(50f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(68f, i, 29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(70f, i, 29));
        }

        // creo los pilares para las plataformas.
        for (int i = 0; i < 106; i += 2) {
            listaPlataformas.add(factory.crearPlataformaFrioFondo(46f, i, 6));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(70f, i, 4));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(44f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(42f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(40f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(38f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(36f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(34f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(32f, i, 5));

            listaPlataformas.add(factory.crearPlataformaFrioFondo(72f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(74f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(76f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(78f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(80f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(82f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(84f, i, 5));
        }

        // Unlike the Fondo tiles, these platforms are given the physics world.
        listaPlataformas.add(factory.crearPlataformaFrio(world, 57f, 14, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 59f, 14, 35));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 50f, 16, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 52f, 16, 35));

        listaPlataformas.add(factory.crearPlataformaFrio(world, 64f, 16, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 66f, 16, 35));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 18, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 18, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, 26, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, 26, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 30, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 30, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(50f, 34, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, 34, 32));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 34, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 34, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, 34, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, 34, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, 34, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(68f, 34, 32));

        listaPlataformas.add(factory.crearPlataformaFrio(world, 56f, 41, 33));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 58f, 41, 35));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, 46, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, 46, 32));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 52, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 52, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, 54, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, 54, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 58, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 58, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, 56, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, 56, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, 62, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, 62, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, 66, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(68f, 66, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(48f, 72, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(50f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, 72, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, 72, 32));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, 78, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, 78, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(68f, 78, 32));


        listaPlataformas.add(factory.crearPlataformaFrioFondo(48f, 84, 27));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(50f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(52f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(54f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, 84, 24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(64f, 84, 32));

        // The catapult is the only one in the level. It is added to the play stage later, together
        // with the other lists.
        listCatapulta.add(factory.crearCatapulta(world, 52f, 20));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(50f, 85.9f, 16));


        // creo las mini plataformas, solamente los suelos...
        listaPlataformas.add(factory.crearPlataformaFrioFondo(58f, 15.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(65f, 17.25f, 22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(59f, 19.90f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, 28f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(50.7f, 35.90f, 22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(63f, 35.90f, 21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(57f, 42.20f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(53f, 57.92f, 20));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(55f, 55.90f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(62.1f, 63.95f, 22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(63f, 63.95f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, 73.95f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(51f, 73.95f, 14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(66f, 79.90f, 22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(59f, 85.90f, 21));
        // Eleven saws, at x from 49 to 69 in steps of 2, all with the same arguments and a
        // starting y of -5.
        listSierra.add(factory.crearSierra2(world, 49, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 51, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 53, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 55, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 57, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 59, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 61, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 63, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 65, -5, 50, 90, 7));
        listSierra.add(factory.crearSierra2(world, 67, -5, 50, 90, 7));

        listSierra.add(factory.crearSierra2(world, 69, -5, 50, 90, 7));


        // creación del portal win
        portalWin = factory.crearPuertaWinIgloo(world, game, stage, audioFactory, this, 49.50000f, 85.57f, 4f, 0.05f, 13);
        colisiones_v3_mf0.getInstanciaPortal(portalWin);


// música de fondo...
        musica = audioFactory.musicaFondo(2);
        // The music loops until hide() stops it, and dispose() releases it.
        musica.setVolume(0.8f);
        musica.setLooping(true); // repetir la música después que termine...
        musica.play();

        // Scene2D draws children in the order they were added. Colliders and tiles come first, so
        // the group of characters and the particles added later are drawn on top.
        for (ColisionesInvisibles arr : listaColisionesInvisibles) {
            stage.addActor(arr);
        }

        for (PlataformaE arr : listaPlataformas) {
            stage.addActor(arr);
        }

        for (MonedasE arr : listMonedas) {
            stage.addActor(arr);
        }

        for (Pociones arr : listPociones) {
            stage.addActor(arr);
        }

        for (SierraCircular arr : listSierra) {
            stage.addActor(arr);
        }

        for (Catapulta arr : listCatapulta) {
            stage.addActor(arr);
        }

        for (PinchoE arr : listaPinchos) {
            stage.addActor(arr);
        }

        for (ObjetosFisicosE arr : objetofisicos) {
            group.addActor(arr);
        }

        for (ObjetoTroncoE arr : troncoFisico) {
            group.addActor(arr);
        }

        // The touchpad receives the hero itself so it can change the hero's values directly.
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE); // se enviado asi para coger y modificar valus en el propio método.
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // The listener gets the enemy list before the enemies are set up, so it holds the same
        // list that the loop below fills in.
        colisiones_v3_mf0.getInstanciaIaEnemigos(listEnemib1);

        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);

            // Each enemy receives the stage, the group, the factory and the hero.
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }

        for (Arma arr : listArma) {
            group.addActor(arr);
        }

        // The weapons receive the listener, and the listener already has the rifle from the start
        // of show(), so the link runs both ways.
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        controlHacha.getInstanciaColisiones(colisiones_v3_mf0);

        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory); // para ellos tienen que estar visible al haber sonido...
        }


        // The hero and the rifle are added after the enemies, so they are drawn above them inside
        // the group.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);

        stage.addActor(portalWin);
        for (PlataformaE arr : listaPlataformasAgua) {
            groupAgua.addActor(arr);
        }


        // The group is added after the portal and the tiles, so characters are drawn above the
        // scenery; the snow particles are added later still and are drawn above everything.
        stage.addActor(group);
        stage.addActor(groupAgua);

        stage2.addActor(controlTouchPad.getTouchpad());

        // The life and money HUD lives on stage2, so it is drawn last and is not affected by the
        // play camera.
        controlVida = factory.crearVidas(3, 12);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);
        stage.addActor(particulas);
        stage.addActor(particulas2);

        // Puts back the camera positions saved in the constructor; on the first frame,
        // posicionCamara then moves the play camera to its own start point.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();

        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();

        colisiones_v3_mf0.getInstanciaMunieco(muniecoPrincipalE, this);

        // Only the HUD stage receives touch input, so actors on the play stage get no input
        // events.
        Gdx.input.setInputProcessor(stage2);

        muniecoPrincipalE.cogerStage(stage);
        // The life control receives the HUD stage, the play stage and the game.
        controlVida.setInstanciaStagesGame(stage2, stage, game);
        // Starts the potion refill cycle 6 s after show(). The delay runs on the play stage, so it
        // waits while the game is paused.
        stage.addAction(sequence(delay(6f), run(new Runnable() {
            @Override
            public void run() {
                masPocion = true;
            }
        })));
    }

    // Contiene comandos, para mover la cámara, actualizar y dibujar el juego...
    @Override
    public void render(float delta) {
        // One frame. While paused, the world and the play stage are stepped with 0 seconds, so
        // bodies freeze and the play stage's timed actions wait. Input, damage
        // and fall checks run before the stages act and the world steps. stagefondo is drawn first
        // and stage2 last, so the HUD stays on top.
        float tiempo = isPause ? 0 : delta;
        // OpenGL clamps each color value to the range 0 to 1, so the blue value of 3 acts as 1 and
        // the clear color is white.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        caida();
        // The background and the HUD act with the real frame time even while paused, so HUD
        // buttons and their timers keep working during a pause.
        stagefondo.act();
        // The play stage's step is capped at 1/30 s. For example, a 50 ms frame advances its
        // actions by only about 33 ms.
        stage.act(Math.min(tiempo, 1 / 30f));
        stage2.act();
        // The world step is not capped like the stage step: it uses the full frame time, with 6
        // velocity and 2 position iterations.
        world.step(tiempo, 6, 2);
        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }


    // Cuando salimos de esta pantalla, eliminados todo lo del stage para que no consuma memoria.
    // y se repare otra pantalla... para otro stage...
    @Override
    public void hide() {
        // Turned off first, so pickups that arrive during teardown no longer add money or play
        // sounds.
        noMaas = false;
        particulas.dispensar();
        particulas2.dispensar();
        for (ColisionesInvisibles arr : listaColisionesInvisibles) {
            arr.dispensar();
        }
        // Input is removed before the actors are dispensed, so no touch reaches a control that is
        // being torn down.
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        // The music is only stopped here; it is released in dispose().
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();
        for (PlataformaE arr : listaPlataformas) {
            arr.dispensar();
        }

        for (MonedasE arr : listMonedas) {
            arr.dispensar();
        }

        for (Pociones arr : listPociones) {
            arr.dispensar();
        }

        for (SierraCircular arr : listSierra) {
            arr.dispensar();
        }

        for (Catapulta arr : listCatapulta) {
            arr.dispensar();
        }

        for (PinchoE arr : listaPinchos) {
            arr.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Only the platform list is emptied; the other lists keep their references after their
        // entries are dispensed.
        listaPlataformas.clear();
        for (HachaE arr : hacha) {
            arr.dispensar();
        }
        // Removes every actor from the play stage and the background stage; the stages themselves
        // stay usable until dispose().
        stage.clear();

        stagefondo.clear();

    }

    // Contiene un código que se llama cuando se destruye el juego.
    @Override
    public void dispose() {
        // Releases the music, the three stages, the physics world and its debug renderer when the
        // game is destroyed.
        musica.dispose();
        // Each stage is disposed once here, after hide() has already cleared the play and
        // background stages.
        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        world.dispose();
        renderer.dispose();
        controlTouchPad.dispensar();
    }


    @Override
    public void comprobarPulsacionTouch() {
        // A knob pushed past 0.7 makes two calls in the same frame: first walk at 5 and then run
        // at 6.5, so the last call wins. For example, knob 0.8 ends at speed 6.5 with direction 1.
        // When the knob is exactly 0, nothing is called at all.
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.0f) {
// aquí comprueba si el lado del muñeco derecho o izquierdo para que las hachas se lanzen hacia el lado...

            speedX = 5f;
            // The hero, the rifle and the axe control all receive the same speed, and its sign
            // tells the weapons which side to aim at.
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;

// este código es para hacer correr al muñeco rápido...
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7) {
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }

        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0.0) {
// aquí comprueba si el lado del muñeco derecho o izquierdo para que las hachas se lanzen hacia el lado...

            speedX = -5f;
            muniecoPrincipalE.setDireccionTouch(speedX, -1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = true;

// este código es para hacer correr al muñeco rápido hacia la izquierda...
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

        // Runs once on the first frame and moves the play camera to (5500, 1800), replacing the
        // position restored in show().
        if (posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(5500, 1800, 0);
        }

        // la cámara sigue al muñeco en x...
        if ((muniecoPrincipalE.getX()) > stage.getCamera().position.x) {
            stage.getCamera().translate(8f, 0, 0);
        }

        if ((muniecoPrincipalE.getX() + (pantallaWidth / 4)) < stage.getCamera().position.x) {
            stage.getCamera().translate(-8f, 0, 0);
        }

        // ...y en y, bajando más rápido de lo que sube.
        if ((muniecoPrincipalE.getY()) > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 7, 0);
        }

        if (((muniecoPrincipalE.getY() + (pantallaHeight / 4)) < stage.getCamera().position.y)) {
            stage.getCamera().translate(0, -22, 0);
        }

    }

    @Override
    public void crearManchasDeSangre() {
        // A hit flagged while danioOK is false stays in estadoVida and is applied on the first
        // frame after the cooldown ends.
        if (estadoVida) {
            if (danioOK) {
                soundGolpe.play(1f);
                danioOK = false;
                estadoVida = false;

                controlVida.setDaniado(true);
                // A jump force of 110 gives a short knock-up, and it is set back to 0 after 0.2 s
                // of play-stage time.
                muniecoPrincipalE.setFuerzaSalto(110);
                stage.addAction(sequence(delay(0.2f), run(new Runnable() {
                    @Override
                    public void run() {
                        muniecoPrincipalE.setFuerzaSalto(0);
                    }
                })));

                // The cooldown timer runs on the HUD stage, so it keeps counting during a pause,
                // while the 0.2 s knock-up timer on the play stage waits.
                stage2.addAction(sequence(delay(1.5f), run(new Runnable() {
                    @Override
                    public void run() {
                        danioOK = true;

                        muniecoPrincipalE.getSprite().setAlpha(1f);
                    }
                })));
            }
        }
        // Logged on every frame.
        Gdx.app.log("deserto0", "danioOKKKKKKKK    " + danioOK);
        if (!danioOK) {
            // The hero blinks on every frame of the cooldown; the action above sets its alpha back
            // to 1 when the cooldown ends.
            muniecoPrincipalE.Parpadear();
        }
    }

    // MÉTODOS DE LA INTERFACE JUGABILIDAD....
    @Override
    public void setSalto(boolean salto) {
        // Passes the jump flag straight to the jump control.
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        // Only stores the flag. The damage is applied in the next render, through
        // crearManchasDeSangre.
        this.estadoVida = estadoVida;
    }

    @Override
    public void cambiarArmaRifle() {
        // The old rifle is dispensed before the new one is built, so only one rifle is linked to
        // the listener at a time.
        rifle.dispensar();
        ControlRifle controlRifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        controlRifle.getMediatorAudio(audioFactory);
        controlRifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(controlRifle);
        group.addActor(controlRifle);
        // The field is replaced last, so the next weapon change dispenses this new rifle.
        rifle = controlRifle;

        // 0.3 s later the entry of listArma for this weapon is dispensed. Index 0 belongs to the
        // rifle, 1 to the assault weapon and 2 to the shotgun.
        stage.addAction(sequence(delay(0.3f), run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaAsalto() {
        // Same steps as cambiarArmaRifle, but it builds the assault weapon and uses listArma index
        // 1.
        rifle.dispensar();
        ControlRifle controlRifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        controlRifle.getMediatorAudio(audioFactory);
        controlRifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(controlRifle);
        group.addActor(controlRifle);
        rifle = controlRifle;

        stage.addAction(sequence(delay(0.3f), run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaEscopeta() {
        // Same steps again, with the shotgun and listArma index 1 replaced by index 2.
        rifle.dispensar();
        ControlRifle controlRifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        controlRifle.getMediatorAudio(audioFactory);
        controlRifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(controlRifle);
        group.addActor(controlRifle);
        rifle = controlRifle;

        stage.addAction(sequence(delay(0.3f), run(new Runnable() {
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
        // saltoSeta lets only one jump force through per window. Every call still schedules a
        // reset after 1 s, so with calls at 0 s and 0.5 s the gate opens again at 1.0 s, counted
        // from the first call.
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(sequence((delay(1f)), run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;
            }
        })));
    }

    @Override
    public void sonidoMoneda(int tipo) {
        // Each coin type adds a fixed amount: 0 adds 10, 1 adds 20, 2 adds 50 and 3 adds 500, and
        // the HUD gets the new total. For example, two type-2 coins and one type-3 coin give 600.
        // Any other type plays a sound and adds nothing.
        if (noMaas) {
            switch (tipo) {
                case 0:
                    moneda0.play(1f);
                    dinero += 10;
                    controlVida.setDinero(dinero);
                    break;
                case 1:
                    moneda1.play(1f);
                    dinero += 20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1f);
                    dinero += 50;
                    controlVida.setDinero(dinero);
                    break;

                case 3:
                    moneda2.play(1f);
                    dinero += 500;
                    controlVida.setDinero(dinero);
                    break;
                default:
                    moneda2.play(1f);

            }
        }
    }

    @Override
    public void sonidoPocion(int tipo) {
        // A type-0 potion raises the jump power to 600 and sets tomar to false on every potion in
        // the list. After 7 s of play-stage time, which waits during a pause, the power goes back
        // to 415 and potions can be taken again.
        if (noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1f);
                    cSalto.getPowerJump(600);
                    for (Pociones arr : listPociones) {
                        tomar = false;
                        arr.setTomar(tomar);
                    }
                    stage.addAction(sequence(delay(7f), run(new Runnable() {
                        @Override
                        public void run() {
                            for (Pociones arr : listPociones) {
                                tomar = true;
                                arr.setTomar(tomar);

                            }
                            cSalto.getPowerJump(415);
                        }
                    })));


                    break;
                case 1:

                    pocion1.play(1f);
                    break;
                case 2:

                    pocion0.play(1f);
                case 3:

                default:
                    pocion0.play(1f);

            }
        }
    }


    @Override
    public void botsMatados() {
    }

    public void caida() {
        // Checked on every frame, and the game-over call repeats on each frame while the body
        // stays below y=8. The lowest floor collider is at about y=15.
        if (muniecoPrincipalE.getBodyY() < 8) {
            game.setPantallaScreenGameOver(4, 12); // el muñeco se ha caído...
        }

    }

    // método que genera las pociones básicas después de un periodo de tiempo...
    public void aniadirPocion2() {
        // Clears the list and builds the nine potions again at their fixed positions, gives each
        // the current tomar flag, and sets masPocion again 60 s later. This makes it alternate
        // with aniadirPocion.
        if (masPocion2) {
            masPocion2 = false;
            listPociones.clear();
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 65, 28, 0));

            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 59, 32, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 36, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 57, 43, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 53, 48, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 59, 60, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 68, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 49, 74, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 80, 0));
            for (Pociones arr : listPociones) {
                stage.addActor(arr);
                arr.setTomar(tomar);
            }
            stage.addAction(sequence(delay(60f), run(new Runnable() {
                @Override
                public void run() {
                    masPocion = true;


                }
            })));
        }
    }

    // método que genera las pociones básicas después de un periodo de tiempo...
    public void aniadirPocion() {
        // Mirrors aniadirPocion2: it uses masPocion, builds the same nine potions, and sets
        // masPocion2 again 60 s later.
        if (masPocion) {
            masPocion = false;
            listPociones.clear();
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 65, 28, 0));

            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 59, 32, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 36, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 57, 43, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 53, 48, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 59, 60, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 68, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 49, 74, 0));
            listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 80, 0));
            for (Pociones arr : listPociones) {
                stage.addActor(arr);
                arr.setTomar(tomar);
            }
            stage.addAction(sequence(delay(60f), run(new Runnable() {
                @Override
                public void run() {
                    masPocion2 = true;


                }
            })));
        }
    }

    public void posicionCamaraLibreDebug() {
        // MÉTODO IMPLEMENTADO PARA USAR DEBUG.
        if (controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.0f) {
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

    @Override
    public void pause(boolean pause) {
        // render() reads this flag at the start of the next frame.
        isPause = pause;
    }

    // guarda el dinero ganado y las victorias del jugador...
    @Override
    public void victoria() {

        // Adds this run's money to the stored total; libGDX returns 0 for a key that is not there
        // yet, so the first win stores dinero as it is.
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        // The win count goes up by one only while it is below 4. For example, 3 becomes 4, and 4
        // stays 4.
        if (prefVictoria.getInteger("victoriaFrio") < 4) {
            prefVictoria.putInteger("victoriaFrio", (prefVictoria.getInteger("victoriaFrio") + (1)));

        }

        // Nothing is written to storage until flush is called, so both files are saved here.
        pref.flush();
        prefVictoria.flush();

    }
}
