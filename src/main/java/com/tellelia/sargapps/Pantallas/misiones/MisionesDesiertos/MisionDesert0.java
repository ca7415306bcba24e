/*
 * Runs one desert survival mission on libGDX with Box2D physics. show() builds the hero, the
 * weapon controls, the touch HUD, a tiled platform map and the win portal. render() then does the
 * same steps each frame: move the camera, read the touchpad, apply any pending damage, spawn
 * enemies, check the money goal, advance the three stages and the physics world, and draw them.
 * The collision listener is built with this screen, and the interface methods it can reach
 * (isDead, sonidoMoneda, sonidoPocion, fuerzaSalto, the weapon swaps) mostly set flags or values
 * that the next render reads. Enemies arrive in an endless stream that alternates between two
 * spawn points with shrinking delays. The mission is won once collected money reaches 2500, and
 * that money is then added to stored preferences.
 */
package com.tellelia.sargapps.Pantallas.misiones.MisionesDesiertos;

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
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MD.Colisiones_survi_dese;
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
 * Screen for one desert mission. It also implements the gameplay callback interfaces, so the
 * collision listener and the HUD buttons can act on its state.
 */
public class MisionDesert0 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    private FondoE fondo;
    private SueloAccionE sueloAccion;
    private ControlTouchPad controlTouchPad;
    private GlobalEntity factory;
    private ControlSalto cSalto;
    private ControlHachas controlHacha;
    /**
     * Scratch value passed to the hero and the weapon controls. It is reset to 0 right after each
     * use.
     */
    private float speedX;
    private MuniecoPrincipalE muniecoPrincipalE;

    private List<Arma> listArma;
    private ControlRifle rifle;

    private List<ObjetosFisicosE> objetofisicos;
    private List<ParticulasHuesos> huesos;

    private BotonDisparo botonDisparo;
    private BotonStop botonStop;

    /**
     * Money collected in this run only. sonidoMoneda raises it and caida compares it with the 2500
     * goal.
     */
    private int dinero;
    private ControlVida controlVida;
    private PortalWin portalWin;
    /**
     * Stays true while the screen is active. hide() sets it to false, so coin and potion callbacks
     * that arrive after leaving make no sound and add no money.
     */
    private boolean noMaas = true;
    /**
     * Damage gate: false during the 1.5 s window after a hit, while the hero blinks and further
     * hits wait.
     */
    private boolean danioOK = true;
    /**
     * Set through pause(). render turns it into a zero delta.
     */
    private boolean isPause = false;

    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<Pociones> listPociones = new ArrayList<Pociones>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private List<PinchoE> listaPinchos;
    private List<HachaE> hacha;
    private List<ObjetoTroncoE> troncoFisico;

    private Music musica;
    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;
    private Sound pocion0;
    private Sound pocion1;
    private Sound soundGolpe;
    private MediatorAudio audioFactory;

    /**
     * Enemies spawned through aniadirBot and aniadirBot2 are added to the stage and the collision
     * listener directly, not to this list.
     */
    private List<EnemigoBasic1> listEnemib1;
    private EnemigoBasic1 bot;
    /**
     * Spawn turn flags. masbot lets aniadirBot spawn, and masbot2 lets aniadirBot2 spawn. Each
     * spawner sets the other one's flag after a delay, so spawns alternate.
     */
    private boolean masbot = false;
    private boolean masbot2 = false;
    /**
     * Running count of spawned enemies, reported to controlVida.
     */
    private int numeroBots;
    /**
     * One-shot guard that lets victoria() save results only once.
     */
    private boolean ganado = true;
    /**
     * Delay in seconds between alternating spawns. Both spawners share it, and it shrinks as id
     * passes fixed thresholds.
     */
    private float duracion = 5f;
    private SierraCircular sierra, sierra2;

    private Particulas1 particulas, particulas2, particulas3;
    /**
     * True after the last leftward touch and false after the last rightward touch.
     */
    private boolean direccion;
    private float powerHacha;
    private float ladoHacha;
    /**
     * Read once, when the screen object is created. A later window resize does not change these
     * sizes.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();
    private Stage stage, stage2, stagefondo;
    /**
     * True until the first posicionCamara call, which uses it to jump the camera to its start
     * point once.
     */
    private boolean posicondefect;
    /**
     * Enemy identifier counter. Every spawn consumes two values, so it is always even after a
     * spawn.
     */
    private int id;
    private Vector3 position4;
    /**
     * Cooldown flag for fuerzaSalto: a forced jump is applied only while it is true.
     */
    private boolean saltoSeta;
    /**
     * group holds the hero, rifle and enemies. groupAgua is added to the stage after group, so it
     * is drawn on top of it.
     */
    private Group group, groupAgua;
    private float camaraspeed;

    // variables fisicas
    private Vector3 position;
    /**
     * Starting camera positions of the HUD and background stages, copied here and restored in
     * show().
     */
    private Vector3 position2;
    private Vector3 position3;
    private World world; // es la clase donde actua la fisica
    private Colisiones_survi_dese colisiones_survi_desert; // esta clase va a gestionar las colisione
    Box2DDebugRenderer renderer;
    public OrthographicCamera oCamBox2D;
    /**
     * Pending hit flag. isDead sets it and crearManchasDeSangre consumes it.
     */
    private boolean estadoVida;

    private Preferences pref;
    private Preferences prefVictoria;

    /**
     * Creates the three stages. The play stage is scaled by camaraZoom, while the HUD and
     * background stages are fixed at 1.2 times the screen size. It also creates the physics world
     * with gravity 14 downward on y and a collision listener that holds this screen. Preferences
     * are opened here, but values are only read and written in victoria().
     */
    public MisionDesert0(MyGdxGame game, float camaraZoom) {
        super(game);
        // Example: on a 1280x720 screen with camaraZoom 1.5, the play viewport is 1920x1080 world
        // units.
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));

        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();

        // variables fisicas
        position = new Vector3(stage.getCamera().position); // instanciar en cada pantalla
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);
        world = new World(new Vector2(0, -14), true); //configuracion de lo que es la gravedad en nuestro mundo
        colisiones_survi_desert = new Colisiones_survi_dese(this); // el this envia todo el lo que hay en la clase que implementa la interfaz
        world.setContactListener(colisiones_survi_desert); // aqui envio a world las configuraciones de colisiones
        renderer = new Box2DDebugRenderer(); // me dibuja las lineas de los objetos box2d si los hay
        // Box2D camera with an 84x42 viewport, passed to the hero in show().
        oCamBox2D = new OrthographicCamera(84, 42); // acojo el orthographicCamera y se lo asigno aqui
        estadoVida = false;

        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

    /**
     * Builds the whole level each time the screen is shown. Entities must exist before they are
     * added to stages, and the hero must exist before the weapons, controls and collision listener
     * that reference it. The first enemy spawn is armed one second after the level is built.
     */
    @Override
    public void show() {
        // listas
        hacha = new ArrayList<HachaE>();
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        huesos = new ArrayList<ParticulasHuesos>();
        listaPinchos = new ArrayList<PinchoE>();
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();

        // variables de control
        camaraspeed = 0;


        stage.setDebugAll(false);

        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.bofetonAudio();

        controlTouchPad = new ControlTouchPad(); // esto dibuja el stick
        controlTouchPad.iniciarTouchPadStyle(); // estandar

        // mis entidades
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(38, 5), oCamBox2D);  // personaje heroico
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        // The starting weapon is the assault variant. The collision listener is told about it
        // right away, so contacts refer to the weapon in use.
        rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        controlHacha = factory.crearControlHacha(world,factory, audioFactory,
                stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - (pantallaWidth/8), pantallaHeight / 1.75f );
        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight-(pantallaHeight/20));
        fondo = factory.crearFondoDesert(0, 0, pantallaWidth*1.2f, pantallaHeight*1.2f, 1);
        stagefondo.addActor(fondo);
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - (pantallaWidth/6), pantallaHeight / 6); // aniado el boton de salto, controlado por la clase ControlSalto
        // 410 is the base jump power. The potion in sonidoPocion raises it to 600 and later
        // restores this value.
        cSalto.getPowerJump(410);

        // Colisiones invisibles
        // añado linea negativa de abajo para que no me salga del stage al suelo
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 50, 1.73f, 65, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 139.67f, 20, 0.05f, 20));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 19.38f, 20, 0.05f, 20));

        // Montones de Plataformas
        listaPlataformas.add(factory.crearPlataformaDesertFondo(24.3f, 2,27));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(24, 2,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(36, 2,29));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(35.8f, 2,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(37, 2,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(58, 1.9f,26));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(67, 2,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(80, 2,17));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(85, 2,19));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(99, 2,27));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(99, 2,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(100.3f, 2,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(101, 2,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(85, 2,19));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(88, 2,20));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(111, 2,19));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(127.8f, 2,29));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(128.7f, 2,27));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(127, 2,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(128, 2,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(128.4f, 2,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(43, 2,25));

        // Floor: 60 columns from x 20 to 138, each four tiles deep (y 0, -2, -4, -6), so 240 tiles
        // in total.
        for(int i = 20; i<140; i+=2){
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, 0,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -2,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -4,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -6,5));
        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 16, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 14, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 12, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 10, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 8, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 6, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 4, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 2, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 0, 10));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, -2, 5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, -4, 5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, -6, 5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, -8, 5));

        // Left and right solid blocks: 12 rows from y -6 to 16 and 16 columns (x 2 to 16 and 142
        // to 156), so 192 tiles.
        for(int i = -6; i<17; i+=2){
            listaPlataformas.add(factory.crearPlataformaDesertFondo(16, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(14, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(12, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(10, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(8, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(6, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(4, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(2, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(142, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(144, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(146, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(148, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(150, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(152, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(154, i, 5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(156, i, 5));
        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo(18, 18,3));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(16, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(14, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(12, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(10, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(8, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(6, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(4, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(2, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 18,1));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(142, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(144, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(146, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(148, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(150, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(152, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(154, 18,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(156, 18,2));

        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 2,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 4,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 6,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 8,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 10,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 12,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 14,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, 16,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140,  0, 8));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, -2, 5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, -4, 5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(140, -6, 5));

        // Win portal. victoria() later triggers it when the money goal is reached.
        portalWin = factory.crearPuertaWinIgloo(world, game, stage, audioFactory, this, 0, -30, 0, 0, 15);

        musica = audioFactory.musicaFondo(4);
        musica.setVolume(0.8f);
        // The background music loops until hide() stops it.
        musica.setLooping(true);
        musica.play();
        // añado todo al stage

        for (ColisionesInvisibles colision : listaColisionesInvisibles){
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

        // group
        for (ObjetosFisicosE objeto : objetofisicos) {
            group.addActor(objeto);
        }
        for (ObjetoTroncoE tronco : troncoFisico) {
            group.addActor(tronco);
        }


        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // Hands the enemy list to the collision listener before any enemy is added. Later spawns
        // are registered one by one through masBot.
        colisiones_survi_desert.getInstanciaIaEnemigos(listEnemib1);
        
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }
        for (Arma arma : listArma) {
            group.addActor(arma);
        }
        rifle.getInstanciaColisiones(colisiones_survi_desert);

        controlHacha.getInstanciaColisiones(colisiones_survi_desert);

        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory);
        }
        // The hero and rifle are added to group after any enemies, so they are drawn above them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);
        for (PlataformaE plataformaAgua : listaPlataformasAgua) {
            groupAgua.addActor(plataformaAgua);
        }
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage2.addActor(controlTouchPad.getTouchpad());
        // The 2500 money goal given to the HUD must match the threshold checked in caida().
        controlVida = factory.crearVidas(3, 14);
        controlVida.getMediatorAudio(audioFactory);
        controlVida.getDineroParaGanar(2500);
        stage2.addActor(controlVida);
        // Restores the cameras to the positions captured in the constructor. On the next frame,
        // posicionCamara moves the play camera to its fixed start point.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        colisiones_survi_desert.getInstanciaMunieco(muniecoPrincipalE, this);

        // Only the HUD stage receives touch input, so the touchpad and buttons on stage2 work and
        // play-stage actors get no input events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage, game);
        // This timer runs on the play stage, so pausing delays the first spawn.
        stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                masbot = true;
            }
        })));
    }

    /**
     * The order of steps matters. Camera, input, damage, spawns and the win check all run before
     * the stages act and physics steps, so their changes show in the frame drawn below.
     */
    @Override
    public void render(float delta) {
        // Pausing zeroes the delta given to world.step and to the play stage, so its timed actions
        // stop. The background and HUD stages call act() without it and keep counting.
        delta = isPause ? 0 : delta;
        // OpenGL clamps each clear component to the 0 to 1 range, so the 3 acts as 1.
        Gdx.gl.glClearColor(1,1,3,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        aniadirBot();
        aniadirBot2();

        caida();



        stagefondo.act();
        // The play stage clamps its delta to 1/30 s, so a 0.1 s frame advances its timed actions
        // by only about 0.033 s. world.step gets the unclamped delta.
        stage.act(Math.min(delta, 1 / 30f));
        stage2.act();
        // Uses 6 velocity and 2 position iterations per step.
        world.step(delta, 6,2);

        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }

    /**
     * Releases entities and stops music when the screen is left. noMaas is cleared first so late
     * pickup callbacks are ignored. stage and stagefondo are cleared, but stage2 keeps its actors
     * until dispose().
     */
    @Override
    public void hide() {
        noMaas = false;
        for (ColisionesInvisibles colision : listaColisionesInvisibles){
            colision.dispensar();
        }
        // Removes this screen's HUD from input so its buttons stop reacting after it is hidden.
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
        for (Pociones pocion : listPociones) {
            pocion.dispensar();
        }
        for (PinchoE pincho : listaPinchos) {
            pincho.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();

        listaPlataformas.clear();
        for (HachaE h : hacha) {
            h.dispensar();
        }
        stage.clear();
        stagefondo.clear();
    }

    /**
     * Frees the native resources: the music, the three stages, the Box2D world and the debug
     * renderer.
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
     * Maps the touchpad's horizontal position to hero movement, and sends the same speed to the
     * rifle and the axe control. Past 0.7 in either direction, the 5 speed is sent first and then
     * 6.5, so the last value sent that frame is the faster one. Example: knob X 0.8 sends 5 and
     * then 6.5, while 0.3 sends only 5. A knob exactly at 0 sends nothing, so no stop value is
     * sent from here.
     */
    @Override
    public void comprobarPulsacionTouch() {
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
            speedX = 5f;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;
            if(controlTouchPad.getTouchpad().getKnobPercentX() > 0.7){
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }else if(controlTouchPad.getTouchpad().getKnobPercentX() < 0){
            speedX = -5f;
            muniecoPrincipalE.setDireccionTouch(speedX, -1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = true;
            if(controlTouchPad.getTouchpad().getKnobPercentX() < -0.7){
                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, -1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }
    }

    /**
     * Moves the play camera toward the hero by fixed steps each frame instead of snapping to it.
     * Horizontally, the camera rests while its x lies between hero x and hero x plus a quarter of
     * the screen width. Example on a 1280-wide screen: with the hero at 1000, it stays still for
     * camera x in 1000 to 1320, and otherwise moves 8.5 per frame. Vertically, it rests between
     * hero y plus a third and hero y plus half of the screen height, rising by 6 and falling by 7
     * per frame.
     */
    @Override
    public void posicionCamara() {
        if(posicondefect){
            posicondefect = false;
            // The first call overrides the position restored in show() and places the camera at
            // 3500, 400, after which the follow steps take over.
            stage.getCamera().position.set(3500, 400, 0);
        }
        if( muniecoPrincipalE.getX() > stage.getCamera().position.x){
            stage.getCamera().translate(8.5f,0,0);
        }
        if( muniecoPrincipalE.getX() + pantallaWidth / 4 < stage.getCamera().position.x ){
            stage.getCamera().translate(-8.5f,0,0);
        }
        // controlo la altura de la camara, y que no la supere cuando salte
        if( muniecoPrincipalE.getY() + pantallaHeight / 3 > stage.getCamera().position.y ){
            stage.getCamera().translate(0,6,0);
        }
        if( muniecoPrincipalE.getY() + pantallaHeight / 2f < stage.getCamera().position.y ){
            stage.getCamera().translate(0,-7,0);
        }
    }
    /**
     * Free camera pan driven by the touchpad at 13 units per frame on each axis. A zero component
     * on one axis falls into the else branch, so it pans in the negative direction on that axis.
     */
    public void posicionCamaraLibreDebug(){
        if(controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {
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
    /**
     * Consumes a pending hit. On a hit it plays the impact sound, marks the HUD as damaged, and
     * applies a jump force of 110 that is reset to 0 after 0.2 s. It then blocks further hits for
     * 1.5 s, and the hero blinks every frame of that window. A hit reported during the window
     * leaves estadoVida true, so it is applied on the first frame after danioOK returns.
     */
    @Override
    public void crearManchasDeSangre() {
        if(estadoVida && danioOK) {
            soundGolpe.play(1f);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(Actions.sequence(Actions.delay(0.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            muniecoPrincipalE.setFuerzaSalto(0);
                        }
                    })));
            // This timer runs on stage2, which acts even while paused, so the damage window can
            // end during a pause. The 0.2 s reset on the play stage waits for the pause to end.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            danioOK = true;
                            // Restores full opacity, because Parpadear may have left the sprite
                            // partly transparent.
                            muniecoPrincipalE.getSprite().setAlpha(1);
                        }
                    })));
        }
        if(!danioOK){
            muniecoPrincipalE.Parpadear();
        }
    }

    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Replaces the current weapon with the rifle variant. The old control is released, and the new
     * one is wired to audio and to the collision listener in both directions before it replaces
     * the field. The Arma entry at index 0 of listArma is released 0.3 s later, on the play
     * stage's clock.
     */
    @Override
    public void cambiarArmaRifle() {
        rifle.dispensar();  // destruimos el arma actual
        // The local rifle shadows the field until this.rifle is assigned below, so the dispensar
        // call above still acts on the old weapon.
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE); // control de rifle
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle); // la instancia rifle nueva se lo envio a colisiones
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(0).dispensar();
                    }
                })));
    }

    /**
     * Same sequence as cambiarArmaRifle, but it builds the assault variant and releases the
     * listArma entry at index 1.
     */
    @Override
    public void cambiarArmaAsalto() {
        rifle.dispensar();  // destruimos el arma actual
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE); // control de rifle
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle); // la instancia rifle nueva se lo envio a colisiones
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(1).dispensar();
                    }
                })));

    }

    /**
     * Same sequence as cambiarArmaRifle, but it builds the shotgun variant and releases the
     * listArma entry at index 2.
     */
    @Override
    public void cambiarArmaEscopeta() {
        rifle.dispensar(); // destruimos el arma actual
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE); // control de rifle
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle); // la instancia rifle nueva se lo envio a colisiones
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),
                Actions.run(new Runnable() {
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
     * Applies a forced jump of the given power at most once per cooldown. The one-second re-enable
     * action is scheduled on every call, even when the jump is skipped. Because it runs on the
     * play stage, a pause extends the cooldown.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(Actions.sequence(Actions.delay(1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        saltoSeta = true;
                    }
                })));
    }

    /**
     * Plays the coin sound for the given type and adds its value: type 0 adds 10, 1 adds 20, 2
     * adds 50 and 3 adds 500. Any other type only plays a sound. Example: five type-3 coins make
     * 2500, so caida calls victoria on the next frame.
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if(noMaas) {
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

    /**
     * Plays the potion sound. Type 0 also raises the jump power to 600 for 7 s. Each type-0 potion
     * schedules its own reset, so a second one taken within 7 s loses its boost when the first
     * reset fires. Type 2 falls through to the default branch.
     */
    @Override
    public void sonidoPocion(int tipo) {
        if(noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1);
                    cSalto.getPowerJump(600);
                    stage.addAction(Actions.sequence(Actions.delay(7),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    cSalto.getPowerJump(410);
                                }
                            })));
                    break;
                case 1:
                    pocion1.play(1);
                    break;
                case 2:
                    pocion0.play(1);
                default:
                    pocion0.play(1);
                    break;
            }
        }
    }

    @Override
    public void botsMatados() {

    }

    /**
     * Spawns one enemy at x 138 when its turn flag is set, registers it with the stage, the
     * collision listener and the HUD count, and then hands the turn to aniadirBot2 after duracion
     * seconds. The identifier advances twice per spawn: one value goes to the factory and the next
     * to the collision listener. So id reaches 8 after the 4th spawn (duracion 4), 18 after the
     * 9th (duracion 3), 50 after the 25th, 90 after the 45th, 130 after the 65th and 250 after the
     * 125th (duracion 1). Each threshold is met exactly once.
     */
    public void aniadirBot(){
        if(masbot) {
            masbot = false;
            bot = factory.crearEnemigoB2(world, this,138, 19, 6, 0, 0, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);

            numeroBots++;
            colisiones_survi_desert.masBot(bot, id++);  // le envio la instancia a colisiones
            controlVida.numBots(numeroBots); // se lo envio al control de vida
            if (id == 8) {
                duracion = 4f;
            }
            if (id == 18) {
                duracion = 3f;
            }
            if (id == 50) {
                duracion = 2.5f;
            }
            if (id == 90) {
                duracion = 1.9f;
            }
            if (id == 130) {
                duracion = 1.7f;
            }
            if (id == 250) {
                duracion = 1f;
            }
            // The turn timer runs on the play stage, so pausing stops the spawn stream.
            stage.addAction(Actions.sequence(Actions.delay(duracion),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            masbot2 = true;
                        }
                    })));
        }
    }
    /**
     * Mirror of aniadirBot that spawns at x 20 and hands the turn back. It shares id, numeroBots
     * and duracion, so the thresholds apply across both spawners.
     */
    public void aniadirBot2(){
        if(masbot2) {
            masbot2 = false;
            bot = factory.crearEnemigoB2(world, this, 20, 19, 6, 0, 0, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_desert.masBot(bot, id++);  // le envio la instancia a colisiones
            controlVida.numBots(numeroBots); // se lo envio al control de vida
            if (id == 8) {
                duracion = 4f;
            }
            if (id == 18) {
                duracion = 3f;
            }
            if (id == 50) {
                duracion = 2.5f;
            }
            if (id == 90) {
                duracion = 1.9f;
            }
            if (id == 130) {
                duracion = 1.7f;
            }
            if (id == 250) {
                duracion = 1f;
            }
            stage.addAction(Actions.sequence(Actions.delay(duracion),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            masbot = true;
                        }
                    })));
        }
    }


    /**
     * Only sets the flag. render reads it to stop physics and the play stage's timers.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

    /**
     * Checked every frame, so the mission is won on the first frame after money reaches 2500.
     */
    public void caida(){
        if(dinero >= 2500){
            victoria();
        }
    }

    /**
     * Runs once per screen instance, guarded by ganado. It adds this run's money to the stored
     * total and raises the desert victory count from 0 to 1, but never above 1. Example: a stored
     * total of 300 plus this run's 2550 becomes 2850. Both preference files are flushed to storage
     * before the portal's victory is triggered.
     */
    @Override
    public void victoria() {
        if(ganado) {
            ganado = false;
            // Preferences.getInteger returns 0 for a missing key, so the first saved run starts
            // from 0.
            pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
            if(prefVictoria.getInteger("victoria") < 1) {
                prefVictoria.putInteger("victoria", prefVictoria.getInteger("victoria") + 1);
            }
            pref.flush();
            prefVictoria.flush();
            portalWin.victoria();
        }
    }
}
