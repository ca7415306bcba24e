/*
 * Builds and runs one level of the cold world as a screen, on a Box2D world with gravity (0, -14)
 * and three scene2d stages: zoomed gameplay, HUD and background. show() uses the GlobalEntity
 * factory to create the player, weapons, invisible colliders, platforms, enemies, coins, potions,
 * saws, snow particles and a win portal. It hands the player, weapons, enemy list, action floor
 * and portal to the Colisiones_v3_mf0 contact listener. Each render() moves the camera, reads the
 * touchpad, applies pending damage, checks for a fall, advances the stages, steps the world, then
 * draws background, gameplay and HUD in that order. The overridden interface methods set the
 * shared flags, timers and money that render() and victoria() read; hide() releases the entities
 * and dispose() releases the stages and world.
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
 * The overrides from BaseJugabilida and BaseJugabilidadExtend act on this screen's state. isDead,
 * fuerzaSalto, the coin and potion methods and victoria change fields that render() or the saved
 * preferences use.
 */
public class MisionFrio0 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend{
    private FondoE fondo;
    private GlobalEntity factory;
    private PortalWin portalWin;
    private SueloAccionE sueloAccion;
    private Sound soundGolpe;
    private MuniecoPrincipalE muniecoPrincipalE;
    private ControlHachas controlHacha;
    private ControlRifle rifle;
    private ControlVida controlVida;
    private ControlTouchPad controlTouchPad;
    private BotonDisparo botonDisparo;
    private BotonStop botonStop;
    private SierraCircular sierra;
    private SierraCircular sierra2;
    private Particulas1 particulas;
    private Particulas1 particulas2;
    private Music musica;
    private ControlSalto cSalto;
    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;
    private Sound pocion0;
    private Sound pocion1;
    private MediatorAudio audioFactory;
    /**
     * Gates the coin and potion callbacks. It starts true and hide() sets it false first, so
     * pickups fired while entities are being torn down add no money and play no sound.
     */
    private boolean noMaas = true;
    /**
     * Damage cooldown flag. crearManchasDeSangre sets it false on a hit and a delayed action sets
     * it true 1.5 seconds later; while it is false the player blinks every frame.
     */
    private boolean danioOK = true;
    /**
     * Set through pause(); when true render() steps the physics with a time step of 0.
     */
    private boolean isPause = false;
    private List<Arma> listArma;
    private List<HachaE> hacha;
    /**
     * Scratch value for the speed sent to the player and the weapons. comprobarPulsacionTouch
     * resets it to 0 after each use.
     */
    private float speedX;
    private float camaraspeed;
    private List<EnemigoBasic1> listEnemib1;
    private List<ParticulasHuesos> huesos;
    private List<PinchoE> listaPinchos;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<Pociones> listPociones = new ArrayList<Pociones>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    /**
     * Mirrors the last value passed to setTomar on the potions while the jump-boost timer runs.
     */
    private boolean tomar;
    /**
     * Last horizontal input direction: false after a right push, true after a left push, unchanged
     * when the knob is centred.
     */
    private boolean direccion;
    /**
     * Screen size in pixels, captured when the field is initialised; the stage viewports, HUD
     * layout and camera thresholds are derived from it.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();
    /**
     * Money collected in this run. sonidoMoneda adds to it and victoria adds it to the stored
     * total.
     */
    private int dinero;
    private Stage stage,stage2,stagefondo;
    private Particulas1 particulas3;
    private float ladoHacha, powerHacha;
    private boolean posicondefect;
    /**
     * Next enemy id. Each crearEnemigo call in show() uses id++, so the eleven enemies get ids 0
     * to 10 and id ends at 11.
     */
    private int id;
    /**
     * Cooldown flag for fuerzaSalto: a push is applied only while it is true.
     */
    private boolean saltoSeta;
    private Group group, groupAgua;
    /**
     * Copies of each stage camera's starting position, taken in the constructor so show() can put
     * the cameras back where the viewports placed them.
     */
    private Vector3 position4,position,position2,position3;
    private World world;
    private Colisiones_v3_mf0 colisiones_v3_mf0;
    Box2DDebugRenderer renderer;
    /**
     * Separate 84 by 42 camera passed to the player when it is created.
     */
    public OrthographicCamera oCamBox2D;
    /**
     * Pending-hit flag written by isDead and consumed by crearManchasDeSangre on the next frame.
     */
    private boolean estadoVida;
    /**
     * Two preference stores: "totaldedinero" holds the lifetime money and "desertVictorias" holds
     * the cold-world win count.
     */
    private Preferences pref;
    private Preferences prefVictoria;


    /**
     * Sizes the gameplay stage to the screen times camaraZoom and the HUD and background stages to
     * the screen times 1.2. For example, at 1280x720 with zoom 1 the gameplay viewport is 1280x720
     * and the other two are 1536x864. The contact listener is built with this screen and
     * registered on the world before any body exists.
     */
    public MisionFrio0(MyGdxGame game, float camaraZoom) {
        super(game);
        this.stage=new Stage(new FitViewport(pantallaWidth*camaraZoom,pantallaHeight*camaraZoom));
        this.stage2=new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f));
        this.stagefondo=new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f));
        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        // Copies the cameras' start positions right after the stages are built; show() restores
        // them later.
        this.position=new Vector3(stage.getCamera().position);
        this.position2=new Vector3(stage2.getCamera().position);
        this.position3=new Vector3(stagefondo.getCamera().position);
        // Gravity of -14 on y. The second argument lets resting bodies sleep.
        world = new World(new Vector2(0, -14), true);
        colisiones_v3_mf0 = new Colisiones_v3_mf0(this);
        world.setContactListener(colisiones_v3_mf0);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84, 42);
        estadoVida=false;
        pref= Gdx.app.getPreferences("totaldedinero");
        prefVictoria= Gdx.app.getPreferences("desertVictorias");
    }

    /**
     * Creates the whole level each time the screen is shown and wires every piece together. Audio
     * comes first because the player, weapons and enemies are each given the MediatorAudio after
     * creation. Actors are added to the gameplay stage in draw order: colliders, action floor,
     * platforms, pickups, portal, then the character group, then saws and snow, so later entries
     * draw on top. The method ends by restoring the cameras and pointing input at the HUD stage.
     */
    @Override
    public void show() {
        // These lists are rebuilt here on every show(). The platform, coin, potion and collider
        // lists are created once with their fields.
        hacha = new ArrayList<HachaE>();
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        huesos = new ArrayList<ParticulasHuesos>();
        listaPinchos = new ArrayList<PinchoE>();
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();
        camaraspeed=0;
        stage.setDebugAll(false);
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        // Coin and potion sounds come from fixed indexes of the arrays returned by the audio
        // mediator; sonidoMoneda and sonidoPocion pick among them by type.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.golpeSimple();
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();
        // The player starts at (50, 8) in the Box2D world and gets the separate debug camera.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(50, 8), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        // The level starts with the shotgun control in the rifle slot. The listener gets a
        // reference to the current weapon, so the cambiarArma methods must pass it the new one
        // again.
        rifle = factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        // The axe control takes pixel positions. pantallaWidth/6 is integer division: 1280/6 gives
        // 213, while pantallaHeight/1.5f stays a float.
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth/6, pantallaHeight/1.5f);
        // HUD buttons are placed as fractions of the screen. At 1280x720 the fire button sits at x
        // 1120, y about 411, and the stop button at x 640, y 684.
        botonDisparo = new BotonDisparo(stage2, pantallaWidth-(pantallaWidth/8), pantallaHeight/1.75f);
        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth/2, pantallaHeight-(pantallaHeight/20));
        fondo = factory.crearFondo6(0,0, pantallaWidth*1.2f, pantallaHeight*1.2f);
        stagefondo.addActor(fondo);
        // Both saws share their remaining arguments and differ only in x (116 and 94).
        sierra = factory.crearSierra2(world,116, -0.8f,92, 118, 2);
        sierra2 = factory.crearSierra2(world,94, -0.8f,92, 118, 2);
        // Two snow emitters with different parameters; both are added to the gameplay stage near
        // the end so they draw over the characters.
        particulas = factory.crearParticulasNieve(8000, 800);
        particulas2 = factory.crearParticulasNieve(16000, 980);
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth -(pantallaWidth/6), pantallaHeight/6);
        // 370 is the base jump power. sonidoPocion raises it to 600 and sets it back to 370 after
        // seven seconds.
        cSalto.getPowerJump(370);
        // Invisible Box2D colliders. Every entry has one dimension of 0.05 and a larger one, in
        // either position; the first numeric argument varies between 13, 2 and 1.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 77, -0.25f, 43, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 46.9f, 5.75f, 3, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 50.27f, 3.75f, 2, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 52.27f, 1.75f, 2, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 72f, 1.75f, 5, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 47.3f, 11, 0.05f, 10));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 141, 1.75f, 3, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 147, 3.75f, 3, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 154, 5.75f, 5, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 167.5f, 7.75f, 4, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 165.7f, 1.73f, 0.05f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 173.2f, 1.73f, 0.05f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,1, 182.5f, 7.75f, 4, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 180.7f, 1.73f, 0.05f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 188.2f, 1.73f, 0.05f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 197.5f, 7.75f, 4, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 195.7f, 1.73f, 0.05f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 203.2f, 1.73f, 0.05f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 207.5f, 11.75f, 4, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 205.7f, 4.73f, 0.05f, 7));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 212.9f, 5.73f, 0.05f, 5));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 215f, 0.73f, 0.05f, 4));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 228.4f, 7.75f, 8, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 240.56f, 15, 0.05f, 9));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 213.1f, 5.75f, 1.8f, 0.05f));

        // The action floor is registered with the listener right after creation so its contacts
        // can be matched to this instance.
        sueloAccion = factory.crearSueloAccion(world, stage, 205.5f, 10f,  0.05f, 4);
        colisiones_v3_mf0.getInstanciaSueloAc(sueloAccion);
        // Platforms built with crearPlataformaFrioFondo receive no world, while
        // crearPlataformaFrio and crearPlataformaFutur receive it. Only the second kind can create
        // physics bodies; the first kind only draws.
        listaPlataformas.add(factory.crearPlataformaFrioFondo(48, 5.9f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(57, -0.1f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(73, 1.9f,21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(82, -0.1f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(89, -0.1f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(66, -0.1f,14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(120, -0.1f,22));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(137, -0.1f,14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(149, 3.9f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(154, 5.9f,21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(172, 7.9f,18));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(182, 7.9f,19));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(211, 11.9f,14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(209, 11.9f,14));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(236, 7.85f,16));

        // Each enemy call passes the world, this screen, a position, a small integer, two x values
        // and the next id. Two calls use crearEnemigoB2 but all are stored as EnemigoBasic1.
        listEnemib1.add(factory.crearEnemigoB1(world, this,78,2,0,56.4f,68,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,75,2,0,56.4f,68,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,82,2,2,80,90,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world, this,100,3,4,100,110,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,142,2,0,140,144,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,147,4,0,146,150,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,155,6,2,152,160,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world, this,165,9.5f,4,164,173,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world, this,183,9.5f,4,179,188,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,198,8,0,196,202,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world, this,206,12,1,206,206,id++,false));

        // Coins are created in world coordinates with a last argument from 0 to 3, the same range
        // sonidoMoneda switches on.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 73, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 74, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 75, 2, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 84, 0, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 85, 0, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 86, 0, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 92, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 95, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 98, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 101, 0, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 104, 0, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 105, 1, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 106, 1, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 107, 0, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 110, 0, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 113, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 116, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 119, 0, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 138, 1, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 138, 0, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 142, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 144, 2, 0));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 148, 4, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 150, 4, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 155, 6, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 157, 6, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 159, 6, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 164, 8, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 175, 10, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 176, 10, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 203, 11, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 208, 12, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 209, 12, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 210, 12, 1));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 204, 12, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 204, 11, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 204, 10, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 225, 11, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 226, 11, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 227, 11, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 230, 11, 3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 214, 10, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 214, 9, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 214, 8, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 214, 7, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 207, 13, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 208, 13, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 209, 13, 2));

        // Three potions, all created with last argument 0. They become pickable only when show()
        // later calls setTomar(true) on each.
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 121, 0,0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 202, 8,0));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 214, 6,0));

        //AQUI ZONA TERRESTRE-------------
        for(int pos=6; pos<28;pos=pos+2){
            // x 46, y from 6 to 26 in steps of 2: eleven tiles.
            listaPlataformas.add(factory.crearPlataformaFrioFondo(46, pos,6));
        }
        listaPlataformas.add(factory.crearPlataformaFrioFondo(46, 2,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(48, 2,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(50, 2,10));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(46, 0,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(48, 0,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(50, 0,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(52, 0,10));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(46, -2,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(48, -2,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(50, -2,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(52, -2,5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(54, -2,10));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(46, 4,10));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(48, 4,2));
        listaPlataformas.add(factory.crearPlataformaFrio(world,49.98f,4.75f,3));
        listaPlataformas.add(factory.crearPlataformaFrio(world,51.98f,2.75f,3));
        listaPlataformas.add(factory.crearPlataformaFrio(world,53.98f,0.75f,3));

        // Twenty rows (y -12 to 26) of five columns (x 36 to 44): a 100-tile block.
        for(int pos=-12; pos<28; pos=pos+2){
            listaPlataformas.add(factory.crearPlataformaFrioFondo(44, pos,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(42, pos,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(40, pos,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(38, pos,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(36, pos,5));
        }

        listaPlataformas.add(factory.crearPlataformaFrioFondo(70, -2,8));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(78, -2,10));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 70,0.75f,1));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 77.98f,0.75f,3));

        //ESCALERAS
        for(int pos=46; pos<160;pos=pos+2){
            if(pos>54 && pos<70){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -2,2));
            }
            if(pos>70 && pos<78){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, 0,2));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -2,5));
            }
            if(pos>78 && pos<90){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -2,2));
            }
            if(pos>90 && pos<120){
                listaPlataformas.add(factory.crearPlataformaFuturFondo(pos, -2,38));
            }
            if(pos>120 && pos<140){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -2,2));
            }
            if(pos>140){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -2,5));
            }

            listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -4,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -6,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, -8,5));

            if(pos>140 && pos<146){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, 0,2));
            }
            if(pos>146){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, 0,5));
            }
            if(pos>146 && pos<152){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, 2,2));
            }

            if(pos>152){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, 4,2));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(pos, 2,5));
            }
        }
        listaPlataformas.add(factory.crearPlataformaFrioFondo(90, -2,7));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(120, -2,11));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 123,0.32f,20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 125,0.32f,20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 127,0.32f,20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 129,0.32f,20));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 131,0.32f,20));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(140, -2,8));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 140,0.75f,1));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(146, 0,8));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 146,2.75f,1));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(152, 2,8));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 152,4.75f,1));

        listaPlataformas.add(factory.crearPlataformaFrio(world, 159.98f,4.75f,3));

        // Float steps of -2 from 2.75 give y 2.75, 0.75, -1.25 and -3.25; -5.25 fails the test, so
        // four platforms are made.
        for(float alt=2.75f; alt>-5;alt=alt-2){
            listaPlataformas.add(factory.crearPlataformaFrio(world, 160,alt,6));
        }


        //BASES
        //Base 1
        listaPlataformas.add(factory.crearPlataformaFrio(world, 166,6.75f,23));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(168,6f,24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(170,6f,24));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 172,6.75f,25));

        // alt takes 4, 2, 0 and -2, so each of the four columns under this base gets four tiles.
        // The same pattern repeats for bases 2 and 3.
        for(int alt=4;alt>-4;alt=alt-2){
            listaPlataformas.add(factory.crearPlataformaFrioFondo(166,alt,28));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(168,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(170,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(172,alt,30));
        }

        //Base 2
        listaPlataformas.add(factory.crearPlataformaFrio(world, 181,6.75f,23));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(183,6f,24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(185,6f,24));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 187,6.75f,25));

        for(int alt=4;alt>-4;alt=alt-2){
            listaPlataformas.add(factory.crearPlataformaFrioFondo(181,alt,28));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(183,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(185,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(187,alt,30));
        }

        //Base 3
        listaPlataformas.add(factory.crearPlataformaFrio(world, 196,6.75f,23));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(198,6f,24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(200,6f,24));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 202,6.75f,25));

        for(int alt=4;alt>-4;alt=alt-2){
            listaPlataformas.add(factory.crearPlataformaFrioFondo(196,alt,28));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(198,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(200,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(202,alt,30));
        }

        //Base 4
        listaPlataformas.add(factory.crearPlataformaFrio(world, 206,10.75f,23));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(208,10f,24));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(210,10f,24));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 212,10.75f,25));

        // Base 4 stands higher, so its loop runs alt 8 down to -2, six rows, over three columns
        // only. Column 212 below it is filled by the explicit base 5 tiles.
        for(int alt=8;alt>-4;alt=alt-2){
            listaPlataformas.add(factory.crearPlataformaFrioFondo(206,alt,28));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(208,alt,29));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(210,alt,29));
        }
        //Base 5
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,8,30));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,6,30));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,4,27));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 214,4.75f,25));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,2,29));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,0,29));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,-2,29));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(212,-4,29));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(214,2,30));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(214,0,30));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(214,-2,30));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(214,-4,30));

        //LLEGAR A LA BASES-----------------
        listaPlataformas.add(factory.crearPlataformaFrio(world, 225,6.75f,1));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 225,4.75f,4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 225,2.75f,4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 225,0.75f,4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 225,-1.25f,4));



        //SUELO 1
        for(int alt=227;alt<256;alt=alt+2){
            if(alt<240){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(alt,6,2));
            }
            if(alt>242){
                listaPlataformas.add(factory.crearPlataformaFrioFondo(alt,6,5));
            }
            listaPlataformas.add(factory.crearPlataformaFrioFondo(alt,4,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(alt,2,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(alt,0,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(alt,-2,5));
        }
        listaPlataformas.add(factory.crearPlataformaFrioFondo(241,6,8));


        //SUELO 2
        for(int alt=8;alt<38;alt=alt+2){
            listaPlataformas.add(factory.crearPlataformaFrioFondo(241,alt,4));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(243,alt,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(245,alt,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(247,alt,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(249,alt,5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(251,alt,5));
        }

        // The win portal is placed at (237, 7.78) and registered with the listener like the other
        // tracked entities.
        portalWin = factory.crearPuertaWinIgloo(world, game, stage, audioFactory, this, 237, 7.78f,3,0.05f,1);
        colisiones_v3_mf0.getInstanciaPortal(portalWin);
        // Background music track 2 loops at 0.8 volume until hide() stops it.
        musica = audioFactory.musicaFondo(2);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        // Actors are added in this order so scene2d draws later entries over earlier ones.
        for(ColisionesInvisibles colision: listaColisionesInvisibles){
            stage.addActor(colision);
        }
        stage.addActor(sueloAccion);
        for(PlataformaE plataforma : listaPlataformas){
            stage.addActor(plataforma);
        }

        for(MonedasE moneda : listMonedas){
            stage.addActor(moneda);
        }

        // setTomar(true) arms each potion so it can be picked up; sonidoPocion clears and restores
        // this flag.
        for(Pociones pocion : listPociones){
            stage.addActor(pocion);
            pocion.setTomar(true);
        }

        for(PinchoE pincho : listaPinchos){
            stage.addActor(pincho);
        }

        for(ObjetosFisicosE objeto : objetofisicos){
            group.addActor(objeto);
        }

        for(ObjetoTroncoE tronco : troncoFisico){
            group.addActor(tronco);
        }
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);
        // The listener receives the enemy list before the enemies get their stage, group, factory
        // and player references below.
        colisiones_v3_mf0.getInstanciaIaEnemigos(listEnemib1);
        for(EnemigoBasic1 bot : listEnemib1){
            group.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }
        for(Arma arma : listArma){
            group.addActor(arma);
        }
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        controlHacha.getInstanciaColisiones(colisiones_v3_mf0);

        for(EnemigoBasic1 enmi : listEnemib1){
            enmi.getMediatorAudio(audioFactory);
        }
        // The player and the current weapon are added to the group after the enemies, so they draw
        // over them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);
        for(PlataformaE plataformaAgua : listaPlataformasAgua)
        groupAgua.addActor(plataformaAgua);
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage2.addActor(controlTouchPad.getTouchpad());
        controlVida = factory.crearVidas(3,0);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);
        stage.addActor(sierra);
        stage.addActor(sierra2);

        stage.addActor(particulas);
        stage.addActor(particulas2);
        // Restores all three cameras to the positions saved in the constructor; posicionCamara
        // then replaces the gameplay camera position on the first frame.
        stage.getCamera().position.set(this.position);
        stage.getCamera().update();
        stage2.getCamera().position.set(this.position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(this.position3);
        stagefondo.getCamera().update();
        colisiones_v3_mf0.getInstanciaMunieco(muniecoPrincipalE, this);
        // Only the HUD stage receives input, so every touch goes to the touchpad and buttons.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage,game);
    }

    @Override
    public void render(float delta) {
        // When paused, the physics step is 0, so bodies freeze. The stages still call act(), which
        // uses the frame time, so delayed actions such as the damage cooldown and potion timer
        // keep counting.
        float paso = isPause?0:delta;
        // Clear colour components are clamped to the 0 to 1 range, so the blue value of 3 acts as
        // 1.
        Gdx.gl.glClearColor(1,1,3,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Camera, input, damage and fall checks run before act and step, so they see the body
        // positions from the previous step.
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        caida();
        stagefondo.act();
        stage.act();
        stage2.act();
        // 6 velocity and 2 position iterations per step.
        world.step(paso, 6, 2);
        // Background first and HUD last, so the controls draw over the level.
        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }

    /**
     * Sets noMaas false first so callbacks fired during teardown add no money. It then detaches
     * input, stops the music and releases every entity the level created. Only the gameplay and
     * background stages are cleared here; the HUD stage and the world are left for dispose().
     */
    @Override
    public void hide() {
        noMaas = false;
        particulas.dispensar();
        particulas2.dispensar();
        sueloAccion.dispensar();
        for(ColisionesInvisibles colision: listaColisionesInvisibles){
            colision.dispensar();
        }
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        sierra.dispensar();
        sierra2.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();
        for(PlataformaE plataforma : listaPlataformas){
            plataforma.dispensar();
        }
        for(MonedasE moneda : listMonedas){
            moneda.dispensar();
        }
        for(Pociones pocion : listPociones){
            pocion.dispensar();
        }
        for(PinchoE pincho : listaPinchos){
            pincho.dispensar();
        }
        botonStop.dispensar();
        controlTouchPad.dispensar();
        // The platform list is emptied after its entries are released. The coin, potion and
        // collider lists keep their entries.
        listaPlataformas.clear();
        for(HachaE h : hacha){
            h.dispensar();
        }
        stage.clear();
        stagefondo.clear();
    }

    /**
     * Releases what hide() leaves alive: the music, the three stages, the Box2D world and its debug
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
     * Turns the touchpad's horizontal knob into a speed for the player, rifle and axe: speed 5
     * beyond centre and 6.5 beyond 0.7. Past 0.7 both calls happen in the same frame and the
     * second one wins. For example, a knob at 0.8 sends 5 and then 6.5, and -0.8 sends -5 and then
     * -6.5. At exactly 0 neither branch runs and no direction is sent.
     */
    @Override
    public void comprobarPulsacionTouch() {
        if(controlTouchPad.getTouchpad().getKnobPercentX()>0){
                speedX = 5;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX=0;
                direccion=false;
                if(controlTouchPad.getTouchpad().getKnobPercentX()>0.7){
                    speedX = 6.5f;
                    muniecoPrincipalE.setDireccionTouch(speedX, 1);
                    rifle.getDireccionBot(speedX);
                    controlHacha.getDireccionBot(speedX);
                    speedX=0;
                }
        }
        else if(controlTouchPad.getTouchpad().getKnobPercentX()<0){
                speedX = -5;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX=0;
                direccion=true;
                if(controlTouchPad.getTouchpad().getKnobPercentX()<-0.7){
                    speedX = -6.5f;
                    muniecoPrincipalE.setDireccionTouch(speedX,-1);
                    rifle.getDireccionBot(speedX);
                    controlHacha.getDireccionBot(speedX);
                    speedX=0;
                }
        }
    }

    /**
     * Moves the gameplay camera a fixed step per frame toward a band around the player. On the
     * first frame it jumps to (5000, 400). Horizontally it holds the camera x between player x and
     * player x + width/4. Vertically it moves up 6 while the camera is below player y + height/3
     * and down 22 while it is above player y + height/1.5. At 1280x720 with the player at (1000,
     * 100), the camera moves right while x < 1000, left while x > 1320, up while y < 340 and down
     * while y > 580.
     */
    @Override
    public void posicionCamara() {
        if(posicondefect){
            posicondefect=false;
            stage.getCamera().position.set(5000, 400, 0);
        }
        if(muniecoPrincipalE.getX()>stage.getCamera().position.x){
            stage.getCamera().translate(7.5f,0,0);
        }
        if((muniecoPrincipalE.getX()+(pantallaWidth/4))<stage.getCamera().position.x){
            stage.getCamera().translate(-7.5f,0,0);
        }

        if((muniecoPrincipalE.getY()+(pantallaHeight/3))>stage.getCamera().position.y){
            stage.getCamera().translate(0,6,0);
        }
        if((muniecoPrincipalE.getY()+(pantallaHeight/1.5f))<stage.getCamera().position.y){
            stage.getCamera().translate(0,-22,0);
        }
    }

    /**
     * Free camera driven by the touchpad: 13 units per frame on both axes whenever the knob is off
     * centre on either axis. A zero axis counts as negative, so a knob at x 0.5, y 0 moves right
     * and down.
     */
    public void posicionCamaraLibreDebug() {
        if(controlTouchPad.getTouchpad().getKnobPercentY()!=0 || controlTouchPad.getTouchpad().getKnobPercentX()!=0){
            if(controlTouchPad.getTouchpad().getKnobPercentX()>0){
                stage.getCamera().translate(13,0,0);
            }else{
                stage.getCamera().translate(-13,0,0);
            }
            if(controlTouchPad.getTouchpad().getKnobPercentY()>0){
                stage.getCamera().translate(0,13,0);
            }else{
                stage.getCamera().translate(0,-13,0);
            }
        }
    }

    /**
     * Applies a pending hit once per cooldown: plays the hit sound, marks the life HUD as damaged
     * and sets jump force 110, which a stage action sets back to 0 after 0.2 seconds. A HUD-stage
     * action reopens danioOK and restores full sprite alpha after 1.5 seconds. estadoVida is
     * cleared only inside the branch, so a hit reported during the cooldown stays pending and
     * fires on the first frame after it ends.
     */
    @Override
    public void crearManchasDeSangre() {
        if(estadoVida && danioOK){
            soundGolpe.play(1.0f);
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
        Gdx.app.log("deserto0", "danioOKKKKKKKK    "+danioOK);
        if(danioOK==false){
            muniecoPrincipalE.Parpadear();
        }

    }

    /**
     * Forwards the jump request to the jump control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only records the flag; the damage itself is applied by crearManchasDeSangre in the next
     * render().
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Swaps the weapon slot: releases the current control, builds the new one, and links it to the
     * listener in both directions so contacts reach the new instance. It adds the control to the
     * character group. Then, 0.3 seconds later, it releases entry 0 of listArma. The other weapon
     * swaps follow the same steps with entries 1 and 2.
     */
    @Override
    public void cambiarArmaRifle() {
        rifle.dispensar();
        rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        group.addActor(rifle);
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
        rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        group.addActor(rifle);
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
    }

    @Override
    public void cambiarArmaEscopeta() {
        rifle.dispensar();
        rifle = factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mf0);
        colisiones_v3_mf0.getInstanciaRifle(rifle);
        group.addActor(rifle);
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
     * Applies the push only while saltoSeta is true. Every call queues its own one-second reset,
     * even an ignored one. For example, with calls at 0 s and 0.5 s, the first pushes and the
     * second is ignored; resets land at 1 s and 1.5 s, so a call at 1.2 s pushes again.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------");
        if(saltoSeta){
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta=true;
            }
        })));
    }

    /**
     * Plays a coin sound and adds money by type: 0 gives 10, 1 gives 20, 2 gives 50 and 3 gives
     * 500. The new total is pushed to the HUD each time. Any other type plays a sound and adds
     * nothing. For example, picking types 1, 2 and 3 gives 570.
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if(noMaas) {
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

    /**
     * Type 0 raises jump power from 370 to 600, turns off pickup on every potion, and after seven
     * seconds restores both. Types 1, 2 and others only play a sound. Nothing runs once hide() has
     * cleared noMaas.
     */
    @Override
    public void sonidoPocion(int tipo) {
        if(noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1.0f);
                    cSalto.getPowerJump(600);
                    for(Pociones pocion : listPociones){
                        tomar=false;
                        pocion.setTomar(tomar);
                    }
                    stage.addAction(Actions.sequence(Actions.delay(7),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            for(Pociones pocion : listPociones){
                                tomar=true;
                                pocion.setTomar(tomar);
                            }
                            cSalto.getPowerJump(370);
                        }
                    })));
                    break;
                case 1:
                    pocion1.play(1.0f);
                    break;
                case 2:
                    pocion0.play(1.0f);
                    break;
                default:
                    pocion0.play(1.0f);
                    break;
            }
        }
    }

    /**
     * Checked every frame: once the player's body y falls below -1, the screen switches to game
     * over with arguments 4 and 0.
     */
    public void caida(){
        if(muniecoPrincipalE.getBodyY()<-1){
            game.setPantallaScreenGameOver(4,0);
        }
    }

    @Override
    public void botsMatados() {

    }

    /**
     * Read by render(), which then steps the physics by 0.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

    /**
     * Adds this run's money to the stored total and raises the victory counter from 0 to 1 but
     * never past 1. getInteger returns 0 for a missing key, so the first win stores the run's
     * money and a count of 1. Both stores are flushed so the values are written to storage.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero", pref.getInteger("dinero")+dinero);
        if(prefVictoria.getInteger("victoriaFrio")<1){
            prefVictoria.putInteger("victoriaFrio", prefVictoria.getInteger("victoriaFrio")+1);
        }
        pref.flush();
        prefVictoria.flush();
    }
}
