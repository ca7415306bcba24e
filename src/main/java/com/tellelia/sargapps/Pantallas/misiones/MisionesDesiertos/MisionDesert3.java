/*
 * Builds and runs one side-scrolling desert level on libGDX and Box2D. show() fills a physics
 * world and three scene2d stages with terrain tiles, invisible colliders, enemies, coins, trap
 * platforms, saws and an exit portal, and hands this screen to many of them so they can call back.
 * Each render() pass moves the camera, reads the touchpad, applies pending damage, spawns extra
 * enemies and checks falls, then acts the stages, steps the world and draws. The callbacks only
 * change shared flags and counters that the next pass reads, and many timed effects are delayed
 * scene2d Actions. Level money stays in memory until victoria() runs once and adds it, with a
 * capped victory count, to Preferences.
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
 * Implements both gameplay interfaces so a single screen object can be passed as this to the
 * contact listener, enemies, coins, potions, the stop button and the portal.
 */
public class MisionDesert3 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    private ControlTouchPad controlTouchPad;
    private ControlHachas controlHacha;
    private GlobalEntity factory;
    private FondoE fondo;
    private MuniecoPrincipalE muniecoPrincipalE;
    private EnemigoBasic1 bot;
    private PortalWin portalWin;
    private SueloAccionE sueloAccion;
    /**
     * Set by comprobarPulsacionTouch: false after a rightward knob push, true after a leftward
     * one; it keeps its last value while the knob is centred.
     */
    private boolean direccion;
    private MediatorAudio audioFactory;
    private Sound soundGolpe, moneda0, moneda1, moneda2, pocion0, pocion1;
    private Music musica;
    private ControlRifle rifle;
    /**
     * speedX is only a scratch value: comprobarPulsacionTouch sets it, hands it to the three
     * movers and puts it back to 0, so between frames it reads 0.
     */
    private float ladoHacha,speedX;
    private float powerHacha;
    /**
     * noMaas turns false in hide() and then mutes coin and potion handling; danioOK is the damage
     * gate that stays false for 1.5 s after a hit; isPause makes render() feed a zero delta to the
     * level stage and the world.
     */
    private boolean noMaas = true, danioOK = true, isPause = false;
    private SierraCircular sierra,sierra2;
    private BotonStop botonStop;
    /**
     * Starts true and victoria() flips it to false on its first run, so money and the victory
     * count are saved at most once per screen object.
     */
    private boolean ganado = true;


    /**
     * Every tile and platform of the level goes into this list so show() can add them all to the
     * stage and hide() can release them in one pass.
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<Pociones> listPociones = new ArrayList<Pociones>();
    private List<HachaE> hacha;
    private List<EnemigoBasic1>listEnemib1;
    private List<Arma>listArma;
    private List<ObjetosFisicosE>objetofisicos;
    private List<ObjetoTroncoE>troncoFisico;
    private List<ColisionesInvisibles>listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private List<PinchoE>listaPinchos;
    private List<ParticulasHuesos> huesos;

    /**
     * Ping-pong flags for the timed spawners: masbot and masbot2 pass the next enemy spawn back
     * and forth, masPocion and masPocion2 do the same for potions, and soltarBots opens enemy
     * spawning once the muñeco passes x 286.
     */
    private boolean masbot = false, masbot2 = false, masPocion2 = false, masPocion = false, soltarBots = false;
    /**
     * Gap in seconds between two runtime enemy spawns; it starts at 0.3 and the spawners replace
     * it when id reaches certain values.
     */
    private float duracion = 0.3f;
    private Pociones pocion;

    private Particulas1 particulas,particulas2,particulas3;

    /**
     * Screen size in pixels, read once when the object is built; the viewports, HUD positions and
     * the camera window in posicionCamara are all derived from it.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();

    /**
     * stage holds the scrolling level, stage2 the fixed HUD that also receives input, and
     * stagefondo the background; render() acts and draws them in background, level, HUD order.
     */
    private Stage stage,stage2,stagefondo;
    /**
     * Money picked up in this level only; controlVida shows it and victoria() adds it to the
     * stored total.
     */
    private int dinero;
    private ControlVida controlVida;
    /**
     * True until the first posicionCamara call, which uses it to place the level camera once at
     * its start point.
     */
    private boolean posicondefect;
    private ControlSalto cSalto;
    /**
     * Running enemy identifier; the sixteen enemies made in show() take 0 to 15 and leave it at
     * 16, and each runtime spawn then advances it by two.
     */
    private int id;
    private BotonDisparo botonDisparo;
    /**
     * Gate for fuerzaSalto so that one mushroom boost is applied per 1 s window.
     */
    private boolean saltoSeta;
    private Group group,groupAgua;
    /**
     * Copies of each stage camera's position taken in the constructor and put back in show().
     */
    private Vector3 position,position2,position3;
    private World world;
    private Colisiones_survi_dese colisiones_survi_desert;
    Box2DDebugRenderer renderer;
    private float camaraspeed;
    /**
     * Count of enemies added at runtime, sent to controlVida after each spawn.
     */
    private int numeroBots;
    public OrthographicCamera oCamBox2D;
    private boolean estadoVida;// indica si el muñeco ha recibido un daño
    /**
     * pref keeps the accumulated money under the key dinero and prefVictoria the victory counter
     * under the key victoria; both are written only in victoria().
     */
    private Preferences pref,prefVictoria;
    private Vector3 position4;



    /**
     * Builds what must exist before show(): the three stages, the physics world with its contact
     * listener, and the two preference files. camaraZoom scales only the level viewport: for a
     * 1920x1080 screen and zoom 1.5 it spans 2880x1620 units, while the HUD and background always
     * use factor 1.2, 2304x1296.
     */
    public MisionDesert3(MyGdxGame game,float camaraZoom) {
        super(game);
        stage= new Stage(new FitViewport(pantallaWidth *camaraZoom,pantallaHeight*camaraZoom));// stage dónde estan todas los actors principales

        stage2 = new Stage(new FitViewport(pantallaWidth *1.2f,pantallaHeight*1.2f));// stage para los elementos que no se mueven en pantalla(jostick, boton boton salto..)
        stagefondo = new Stage(new FitViewport(pantallaWidth *1.2f,pantallaHeight*1.2f));// stage para el fondo
        posicondefect = true;
        id=0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        // the position of the actual camera
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);

        // the world for collisions
        world = new World(new Vector2(0,-14),true);
        // The listener receives this screen now; show() later also gives it the rifle, the portal,
        // the enemy list and the muñeco as each one is created.
        colisiones_survi_desert = new Colisiones_survi_dese(this);
        world.setContactListener(colisiones_survi_desert);
        renderer = new Box2DDebugRenderer();
        // para poder ver los objetos fisicos
        oCamBox2D = new OrthographicCamera(84,42);
        estadoVida = false;

        // We create the preference, dinero will have the accumulated money, and victorias to keep the level
        pref = Gdx.app.getPreferences("totaldedinero");///aqui almacenaremos el dinero total.
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }


    /**
     * Creates every entity of the level and wires them together, in an order where each object
     * exists before it is passed on: the muñeco before the rifle, hacha control, jump control and
     * coins that take it, and each object before the collision listener is given it. Lists that
     * hide() walks over, such as hacha and listaPinchos, are made anew here, while
     * listaPlataformas, listMonedas, listPociones and listaColisionesInvisibles are created with
     * the object and only appended to.
     */
    @Override
    public void show() {
        hacha = new ArrayList<HachaE>();// craamos la lista + de armas y bots y tlo dems
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        huesos = new ArrayList<ParticulasHuesos>();
        listaPinchos = new ArrayList<PinchoE>();
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();
        camaraspeed = 0;
        stage.setDebugAll(false);
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        // The three coin sounds and two potion sounds are fetched once here, so sonidoMoneda and
        // sonidoPocion only play stored handles.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.golpeSimple();

        //controller touchpad
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();
        //1-inicialize the entities
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(53,2),oCamBox2D); // lamamos la isntancia
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        rifle = factory.crearControlRifle(world,factory,stage,stage2,muniecoPrincipalE);// creamos el arma principal
        rifle.getMediatorAudio(audioFactory);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        // The hacha control sits at x = width/6 and y = height/1.5 on the HUD; on a 1920x1080
        // screen that is (320, 720), with the integer division giving 320.
        controlHacha = factory.crearControlHacha(world,factory,audioFactory,stage,stage2,muniecoPrincipalE,0,pantallaWidth/6,pantallaHeight/1.5f);
        // The fire button sits one eighth of the width from the right edge; on 1920x1080 that is x
        // 1680 and y about 617.
        botonDisparo = new BotonDisparo(stage2,pantallaWidth - pantallaWidth/8,pantallaHeight/1.75f);
        botonStop = factory.crearBotonStop(stage2,game,this,pantallaWidth/2,pantallaHeight-pantallaHeight/20);
        // The background is sized width*1.2 by height*1.2, the same as the stagefondo viewport, so
        // it fills that stage exactly.
        fondo = factory.crearFondoDesert(0,0,pantallaWidth*1.2f,pantallaHeight*1.2f,4);
        stagefondo.addActor(fondo);
        // Both saws take the pair 186 and 234, the x span of the corridor built by the loop over
        // 186 to 234; one sits near y −14.8 and the other near −10.7.
        sierra = factory.crearSierra2(world,186,-14.82f,186,234,2);
        sierra2 = factory.crearSierra2(world,234,-10.7f,186,234,2);
        cSalto = new ControlSalto(stage2,muniecoPrincipalE,pantallaWidth - pantallaWidth/6,pantallaHeight/6);
        // 380 is the normal jump power; a type 0 potion raises it to 600 for 7 s and then sets
        // this value back.
        cSalto.getPowerJump(380);


        /*** Invisible collisions, // world //activity,//x, //y, //width, //height***/

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,60.62f,1.72f,31,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,106.77f,-5.5f,0.05f,7));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,61.57f,3.72f,4,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,80.53f,3.72f,2,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,95.57f,3.72f,4,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,48,18.73f,1,18));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,113.1f,-1.77f, 2.93f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,128.1f,-7.77f,4.87f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,141.19f,-9.77f,2.93f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,173.23f,-14.25f,43,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,163,-12.25f,3,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,244.92f,-16.78f,2.93f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,254.74f,-16.78f,5.98f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,266.92f,-16.78f,2.93f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,285.77f,-16.29f,25,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,308.34f,-14.25f,0.22f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,311.34f,-14.25f,0.22f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,314.34f,-14.25f,0.22f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,317.34f,-12.16f,0.22f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,320.34f,-12.16f,0.22f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,324.45f,-9f,2f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,198,-9.7f,25,0.5f));


        /*** Platforms for enemies and for the muñeco. The parameters are: //position x,position y, //type***/

        listaPlataformas.add(factory.crearPlataformaDesertFondo(52.0f,2,29));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(51,2,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(52,2,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(52.2f,2,23));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(53,2,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(54.5f,2,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(64.5f,4,17));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(63.4f,4,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(71.4f,2,18));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(70.4f,2,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(72.4f,2,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(74.4f,2,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(81.4f,4,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(86.4f,2,27));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(86.4f,2,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(87.4f,2,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(88.0f,2,23));

                        listaPlataformas.add(factory.crearPlataformaDesertFondo(85.3f,2,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(98.0f,3.85f,26));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(104.0f,2,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(105.0f,2,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(103.6f,2,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(114.0f,-1.5f,27));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(125.86f,-7.6f,29));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(126.8f,-7.6f,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(126.2f,-7.6f,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(132.2f,-7.6f,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(143.0f,-9.6f,20));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(153.0f, -14,29));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(164.0f,-12,19));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(165.0f,-12,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(174.0f,-14,21));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(175.5f,-14,27));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(176.0f,-14,20));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(179.0f,-14,19));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(174.0f,-14,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(175.0f,-14,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(179.0f,-14,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(180.0f,-14,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(243.0f, -16.55f,29));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(245.0f, -16.5f,22));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(246.0f, -16.55f,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(255.0f, -16.55f,18));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(257.0f, -16.55f,18));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(268.0f, -16.55f,23));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(282.0f, -16.55f,19));

               listaPlataformas.add(factory.crearPlataformaDesertFondo(280.0f, -16,29));
               listaPlataformas.add(factory.crearPlataformaDesertFondo(294.0f, -16,29));
                   listaPlataformas.add(factory.crearPlataformaDesertFondo(290.0f, -16,22));
                   listaPlataformas.add(factory.crearPlataformaDesertFondo(293.0f, -16,23));
                   listaPlataformas.add(factory.crearPlataformaDesertFondo(298.0f, -16,17));
                   listaPlataformas.add(factory.crearPlataformaDesertFondo(301.0f, -16,18));
               listaPlataformas.add(factory.crearPlataformaDesertFondo(295.0f, -16,17));
               listaPlataformas.add(factory.crearPlataformaDesertFondo(280.0f, -16,19));
               listaPlataformas.add(factory.crearPlataformaDesertFondo(288.0f, -16,21));
               listaPlataformas.add(factory.crearPlataformaDesertFondo(284.0f, -16,20));


        /*** position for the bots  // world, //activity, //x, //y, number of skin, //limit back, //limit front, id ***/
        listEnemib1.add(factory.crearEnemigoB1(world,this,61,4,0,60,66,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,69,3,2,68.5f,78,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,78,4,2,68.5f,78,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,85,3,0,84.6f,92,id++,false));
       listEnemib1.add(factory.crearEnemigoB2(world,this,92,4,4,92,102,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,114,0,0,112,117,id++,true));

        listEnemib1.add(factory.crearEnemigoB1(world,this,141,-8,2,140,145,id++,true));
        listEnemib1.add(factory.crearEnemigoB2(world,this,149,-11,4,149,164,id++,true));
        listEnemib1.add(factory.crearEnemigoB2(world,this,182,-13,6,0,0,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,244,-15,0,244,248.9f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,262,-15,1,262,262,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,267,-15,2,265.7f,271,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,275,-15,2,294,307,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,286,-15,2,288,307,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,297,-15,2,283,307,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,300,-15,2,274,307,id++,true));


        /*** position for the coins // world,stage,muñeco,activity,x,y,tipo moneda***/
                ///monedas
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,54,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,55,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,56,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,57,2,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,61,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,63,4,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,69,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,71,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,73,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,75,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,77,2,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,81,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,81,5,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,81,6,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,87,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,88,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,87,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,88,4,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,96,4,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,97,4,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,104,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,105,2,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,114,0,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,114,1,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,126,-5,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,128,-5,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,130,-5,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,1142,-8,3));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,163, -11,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,165, -11,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,170, -13,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,172, -13,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,174, -13,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,176, -13,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,178, -13,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,188, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,190, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,192, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,194, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,196, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,198, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,200, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,202, -13,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,204, -13,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,206, -13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,208, -13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,210, -13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,212, -13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,214, -13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,216, -13,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,245, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,246, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,257, -15,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,258, -15,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,257,-14,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,258,-14,2));


        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,284, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,286, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,288, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,290, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,292, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,294, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,296, -15,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,298 ,-15,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,308, -14,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,311, -14,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,314, -14,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,317, -12,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,320, -12,3));


        /*** platforms for the ground // x, // y, // type ***/
        for (int i = 48 ; i < 106 ; i +=2) {
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,0,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -2,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -4,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -6,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -8,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -10,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -12,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -14,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -16,5));
        }

        // i runs −16 to 30 in steps of 2, 24 rows; the columns at x 32 to 46 are filled at every
        // row, while x 48 gets type 6 tiles only for i > 0, that is y 2 to 30, so that wall starts
        // above the surface tile the previous loop placed at (48, 0).
        for (int i = -16 ; i < 32 ; i+=2) {
            if(i > 0){listaPlataformas.add(factory.crearPlataformaDesertFondo(48, i,6));}
            listaPlataformas.add(factory.crearPlataformaDesertFondo(46, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(44, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(42, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(40, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(38, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(36, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(34, i,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(32, i,5));
        }

        // Raised ledges in the first section: at x 60–66, 80–82 and 94–100 a pair of world
        // platforms at y 2.75 closes each end, with background tiles under and between them.
        listaPlataformas.add(factory.crearPlataformaDesertFondo(48,0,10));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(60,0,8));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(62,0,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(64,0,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(66,0,10));
        listaPlataformas.add(factory.crearPlataformaDesert(world,60,2.75f, 1));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(62,2,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(64,2,2));
        listaPlataformas.add(factory.crearPlataformaDesert(world,66,2.75f, 3));

        listaPlataformas.add(factory.crearPlataformaDesertFondo(80,0,8));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(82,0,10));
        listaPlataformas.add(factory.crearPlataformaDesert(world,80,2.75f, 1));
        listaPlataformas.add(factory.crearPlataformaDesert(world,82,2.75f, 3));

        listaPlataformas.add(factory.crearPlataformaDesertFondo(94,0,8));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(96,0,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(98,0,5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(100,0,10));
        listaPlataformas.add(factory.crearPlataformaDesert(world,94,2.75f, 1));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(96,2,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(98,2,2));
        listaPlataformas.add(factory.crearPlataformaDesert(world,100,2.75f, 3));

        // Edge column at x 106: a cap tile at y 0 and type 6 tiles down to −16, where the terrain
        // drops toward the floating platforms at 112–144.
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,0,3));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-2,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-4,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-6, 6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-8,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-10,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-12,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-14,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(106,-16,6));
                // The floating platforms step down from y −2.75 at 112–116 to −8.75 at 126–134 and
                // −10.75 at 140–144; each group runs types 14, 15 … 16 from left to right.
                listaPlataformas.add(factory.crearPlataformaDesert(world,112,-2.75f, 14));
                listaPlataformas.add(factory.crearPlataformaDesert(world,114,-2.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,116,-2.75f, 16));

                listaPlataformas.add(factory.crearPlataformaDesert(world,126,-8.75f, 14));
                listaPlataformas.add(factory.crearPlataformaDesert(world,128,-8.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,130,-8.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,132,-8.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,134,-8.75f, 16));

                listaPlataformas.add(factory.crearPlataformaDesert(world,140, -10.75f, 14));
                listaPlataformas.add(factory.crearPlataformaDesert(world,142, -10.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,144, -10.75f, 16));
                // i runs 154 to 234, 41 columns of lower ground with its surface at y −16 and fill
                // down to −30.
                for (int i = 154 ; i < 236 ; i+=2) {
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -16,2));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -18,5));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -20,5));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -22,5));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -24,5));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -26,5));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -28,5));
                        listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -30,5));
                }

        // A column of world platforms at x 152, from −15.25 down to −31.25, at the left end of the
        // lower ground.
        listaPlataformas.add(factory.crearPlataformaDesert(world,152,-15.25f, 1));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-17.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-19.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-21.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-23.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-25.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-27.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-29.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,152,-31.25f, 4));

        // A small raised ledge at x 162–166 with world platforms at y −13.25 on both ends.
        listaPlataformas.add(factory.crearPlataformaDesertFondo(162,-16,8));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(164,-16,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(166,-16,10));
                listaPlataformas.add(factory.crearPlataformaDesert(world,162,-13.25f, 1));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(164,-14,2));
                listaPlataformas.add(factory.crearPlataformaDesert(world,166,-13.25f, 3));

        // Over x 186 to 234, 25 columns, this loop adds futur tiles of type 38 at y −16 and −10
        // and a desert stack from −8 up to the surface at 0; being added later, the tiles at −16
        // are drawn over those of the loop over 154 to 234.
        for (int i = 186 ; i < 236 ; i+=2) {
            listaPlataformas.add(factory.crearPlataformaFuturFondo(i, -16,38));
            listaPlataformas.add(factory.crearPlataformaFuturFondo(i, -10,38));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -8,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -6,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -4,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -2,5));
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(i, 0,2));

        }

        // World columns at x 184 and 236 close the ends of the 186–234 corridor from y −9.25 up to
        // 0.75; x 236 also gets a lower column from −15.25 down to −31.25.
        listaPlataformas.add(factory.crearPlataformaDesert(world,184,-9.25f, 12));
                listaPlataformas.add(factory.crearPlataformaDesert(world,184,-7.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,184,-5.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,184,-3.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,184,-1.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,184,0.75f, 1));

        listaPlataformas.add(factory.crearPlataformaDesert(world,236,-9.25f, 13));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-7.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-5.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-3.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-1.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,0.75f, 3));

        listaPlataformas.add(factory.crearPlataformaDesert(world,236,-15.25f, 3));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-17.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-19.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-21.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-23.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-25.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-27.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-29.25f, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,236,-31.25f, 6));

        // Three floating groups at y −17.75, at x 244–248, 252–262 and 266–270, again typed 14, 15
        // … 16 from left to right.
        listaPlataformas.add(factory.crearPlataformaDesert(world,244, -17.75f, 14));
                listaPlataformas.add(factory.crearPlataformaDesert(world,246, -17.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,248, -17.75f, 16));

        listaPlataformas.add(factory.crearPlataformaDesert(world,252, -17.75f, 14));
                listaPlataformas.add(factory.crearPlataformaDesert(world,254, -17.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,256, -17.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,258, -17.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,260, -17.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,262, -17.75f, 16));

        listaPlataformas.add(factory.crearPlataformaDesert(world,266, -17.75f, 14));
                listaPlataformas.add(factory.crearPlataformaDesert(world,268, -17.75f, 15));
                listaPlataformas.add(factory.crearPlataformaDesert(world,270, -17.75f, 16));

        // A column of world platforms at x 274 from −17.25 down to −31.25, where the last ground
        // section starts.
        listaPlataformas.add(factory.crearPlataformaDesert(world,274, -17.25f, 1));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -19.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -21.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -23.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -25.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -27.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -29.25f, 4));
                listaPlataformas.add(factory.crearPlataformaDesert(world,274, -31.25f, 4));

        // i runs 276 to 322, 24 columns with the surface at y −18.
        for (int i = 276 ; i < 324 ; i+=2) {
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -18,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -20,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -22,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -24,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -26,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -28,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -30,5));
        }

        // End of the level at x 324 and 326: background tiles below and world platforms rising up
        // to y −10.
        listaPlataformas.add(factory.crearPlataformaDesertFondo(324,-18,8));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(324,-20,5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(324,-22,5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(324,-24,5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(324,-26,5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(324,-28,5));
        listaPlataformas.add(factory.crearPlataformaDesert(world,324,-16, 4));
        listaPlataformas.add(factory.crearPlataformaDesert(world,324,-14, 4));
        listaPlataformas.add(factory.crearPlataformaDesert(world,324,-12, 4));
        listaPlataformas.add(factory.crearPlataformaDesert(world,324,-10, 1));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326,-10, 3));

        listaPlataformas.add(factory.crearPlataformaDesert(world,326,-12, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -14, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -16, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -18, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -20, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -22, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -24, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -26, 6));
                listaPlataformas.add(factory.crearPlataformaDesert(world,326, -28, 6));


        /// creamos las plataformas trampa
        listaPlataformas.add(factory.crearPlataformaTrampas(world, 308, -15.25f, 6));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 311, -15.25f, 6));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 314, -15.25f, 6));
        listaPlataformas.add(factory.crearPlataformaTrampas(world, 317, -14.12f, 5));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 320, -14.12f, 5));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 309.4f, -15.7f, 8));
        listaPlataformas.add(factory.crearPlataformaTrampas(world, 312.4f, -15.7f, 8));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 315.4f, -15.7f, 8));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 318.4f, -15.7f, 8));
                listaPlataformas.add(factory.crearPlataformaTrampas(world, 321.4f, -15.7f, 8));

        // The portal sits at (325, −40), below the −23 limit in caida(); the win is started by
        // caida() once the muñeco's x passes 324, which calls victoria(), and that in turn calls
        // portalWin.victoria().
        portalWin = factory.crearPuertaWinIgloo(world,game,stage,audioFactory,this,325,-40,2.2f,0.05f,22);// creamos el puerto de vicoria
        colisiones_survi_desert.getInstanciaPortal(portalWin);

        /// creamos la músicia de fondo.
        musica = audioFactory.musicaFondo(1);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        //podemos añadirr todo a nuestro stage en escena
                for (ColisionesInvisibles array: listaColisionesInvisibles) {
                    stage.addActor(array);
                }
                for (PlataformaE arrays : listaPlataformas) {
                    stage.addActor(arrays);
                }
                for (MonedasE arrays: listMonedas) {
                    stage.addActor(arrays);
                }
                for (Pociones arrays: listPociones) {
                    stage.addActor(arrays);
                }
                for (PinchoE p: listaPinchos) {
                    stage.addActor(p);
                }
                for (ObjetosFisicosE arrays: objetofisicos) {
                    group.addActor(arrays);
                }
                for (ObjetoTroncoE arrays: troncoFisico) {
                    group.addActor(arrays);
                }

        ///stats our controltouchpad
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);
        ///pasamos a enmigos la lista de bots para que puedan interactuar con ellos.
        colisiones_survi_desert.getInstanciaIaEnemigos(listEnemib1);
        //Todos esos enemigos los añadimos a nuestro stage
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            // Each enemy receives the level stage, the group, the factory and the muñeco.
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
        }

        //todas esas armas las añadimos a nuestro stage
        for (Arma a: listArma) {
            group.addActor(a);
        }
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        controlHacha.getInstanciaColisiones(colisiones_survi_desert);
        // dar a cada bot el mediator audio
        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory);
        }
        //aguntamos los diferentes actors en nuestro stage en escena, para que se dibunjen
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);

        for (PlataformaE a :listaPlataformasAgua) {
            groupAgua.addActor(a);
        }
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage.addActor(sierra);
        stage.addActor(sierra2);

        //aqui stats control touchpad
        stage2.addActor(controlTouchPad.getTouchpad());
        controlVida = factory.crearVidas(3,17);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        // These restore the positions copied in the constructor; the level camera is moved again
        // on the first render by posicionCamara.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        //cuando acabamos con la primera cámara acutal agragamos la segunda cámara
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        //agregamos la tercera cámara para el fondo
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();

        colisiones_survi_desert.getInstanciaMunieco(muniecoPrincipalE,this);

        //asignamos inout processot para nuestro stage 2 ,///primer precedencia.
        Gdx.input.setInputProcessor(stage2);
        //Damos nuestro stage1, que es el princpal donde esta todo al muñeco
        muniecoPrincipalE.cogerStage(stage);
        //creamos las instancia de los stage para que podamos inicilialize, para parar el juego;
        controlVida.setInstanciaStagesGame(stage2,stage, game);

        ///tras un segundo activamos los bots y las pociones
        stage.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
            @Override
            public void run() {
                masbot = true;
                masPocion = true;
            }
        })));
    }//Cerremos show()














    ///la cañaa básica de un videjuejos
    @Override
    public void render(float delta) {
        //La pausa la conseguimaos pasando el timtDelta a 0.
        // En cada fotograma ke pasa ila igualamos otra vez a 0, como no passa el tiempo no se actualizacn los frames de movimientos.
        if(isPause){
            // World.step and the world stage receive this zero, so its actors and queued Actions
            // stop while paused. The background and HUD stages read their own frame time.
            delta = 0;
        }
        //creamos un clear para poder crear un lienzo que vamos a poder pintar
        Gdx.gl.glClearColor(1 ,1 , 3, 1);
        // GL clamps the clear colour to the range 0 to 1, so the blue value 3 acts as 1 and the
        // screen is cleared to white.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        //1-comprobar si el usuario nos toca.
        posicionCamara();
        // Per frame: camera, touch input, pending damage, runtime spawns once soltarBots is set,
        // then the fall and finish checks; they read state that callbacks set during the previous
        // frame's act and step.
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        // Both spawners are polled each frame, but only the one whose flag is set does anything.
        if(soltarBots){aniadirBot(); aniadirBot2();}
        // caida() runs after the spawners, so the frame that first passes x 286 starts spawning on
        // the next frame.
        caida();

        ///act all the stages
        stagefondo.act();
        // The level stage's step is capped at 1/30 s: a 0.1 s frame advances its actors and
        // delayed actions by only about 0.033 s, while world.step below receives the full 0.1 s.
        stage.act(Math.min(delta, 1 / 30f));
        // stage2 and stagefondo call act() with no argument and take their own frame time, which
        // is why the HUD and actions queued on stage2 keep running during pause.
        stage2.act();
        // 6 velocity and 2 position iterations per step, with the step taken straight from the
        // frame delta.
        world.step(delta,6,2);

        ///drawn the elements in pantalla
        stagefondo.draw();
        // Drawn after all acting and the physics step, background first and HUD last, so the HUD
        // covers the level.
        stage.draw();
        stage2.draw();

    }


    /**
     * Runs when the screen is left: noMaas goes false first so a late coin or potion callback does
     * nothing, input is detached, then the entities release their resources. Only listaPlataformas
     * is emptied; the coin, potion and collider lists keep their entries, so a second show() on
     * the same object appends to them.
     */
    @Override
    public void hide() {
        noMaas = false;
        for (ColisionesInvisibles array: listaColisionesInvisibles) {
            array.dispensar();
        }
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        sierra.dispensar();
        sierra2.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();
        for (PlataformaE arrays : listaPlataformas) {
            arrays.dispensar();
        }
        for (MonedasE arrays: listMonedas) {
            arrays.dispensar();
        }
        for (Pociones arrays: listPociones) {
            arrays.dispensar();
        }
        for (PinchoE p: listaPinchos) {
            p.dispensar();
        }
        botonStop.dispensar();
        controlTouchPad.dispensar();
        listaPlataformas.clear();
        for (HachaE h : hacha) {
            h.dispensar();
        }
        // Removes actors and actions from the level and background stages; stage2 is left as it
        // is.
        stage.clear();
        stagefondo.clear();
    }

    /**
     * Frees what holds native resources: the music, the three stages, the physics world and the
     * debug renderer.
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

    //movemos el muñeco y las armas según la posición del touchpad
    @Override
    public void comprobarPulsacionTouch() {

        // A knob offset up to 0.7 sends speed 5; past 0.7 a second call in the same frame sends
        // 6.5, so knobX 0.9 ends the frame at 6.5 and knobX 0.4 at 5. The second argument, 1 or
        // −1, gives the facing, and a centred knob sends nothing that frame.
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0){
            speedX = 5;
            //enviamos valores para que cada mob tenga su velocidad parecida.
            muniecoPrincipalE.setDireccionTouch(speedX,1);
            // The rifle and hacha control get the same speed so they travel with the muñeco.
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;// indicamos que el muñeco va a la derecha

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7){
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }


        }else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {
            speedX = -5;
            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0f;
            direccion = true;

            if (controlTouchPad.getTouchpad().getKnobPercentX() < -0.7){
                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0f;
            }
        }


    }

    public void crearEscuchatouch() {
    }

    /**
     * Keeps the muñeco inside a window of the level camera by stepping the camera a fixed amount
     * per frame rather than jumping. Horizontally it moves right 8 units while the muñeco's x is
     * beyond the camera centre and left 8 while x + width/4 is still short of it, so on a 1920
     * wide screen the muñeco can stand anywhere from 480 units left of centre to the centre
     * without moving it. Vertically it climbs 7 per frame and drops 22, so falls are followed
     * faster than jumps.
     */
    @Override
    public void posicionCamara() {
        ///compruebo si es la primera x que entro en la pantalla y aju posiciono mi cámara en el sitio correcto,
        // a partir de esa primera posición mi cmámara sigue mis moviemientos.
        //a la cámar le damos una posición inicial

        if(posicondefect){
            // Runs on the first call only: the camera is put at x 7000 and then walks toward the
            // muñeco through the checks below.
            posicondefect = false;
            stage.getCamera().position.set(7000,0,0);
        }
        //embargo a partir de aqui, la posición de la cámar hay que actualizaral cada fotograma hasta que acabe el juego.
        if(muniecoPrincipalE.getX() > stage.getCamera().position.x){
            stage.getCamera().translate(8.0f,0,0);
        }

        if(muniecoPrincipalE.getX() + pantallaWidth/4 < stage.getCamera().position.x){
            stage.getCamera().translate( -8.0f,0,0);
        }

        if(muniecoPrincipalE.getY() > stage.getCamera().position.y){
            stage.getCamera().translate(0,7.0f,0);
        }

        if(muniecoPrincipalE.getY() + pantallaHeight/4 < stage.getCamera().position.y){
            stage.getCamera().translate(0,-22.0f,0);
        }

    }

    /**
     * Free camera pan from the touchpad, 13 units per frame on each axis. Inside the outer check a
     * zero axis goes to the else branch, so a purely vertical push also pans left and a purely
     * horizontal push also pans down.
     */
    public void  posicionCamaraLibreDebug(){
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

    //gestionamos el daño recibido por el muñeco: sonido, vida, empuje y parpadeo
    @Override
    public void crearManchasDeSangre() {
        // A hit is applied only when isDead(true) has been reported and the gate is open. Example:
        // a hit at time t pushes the muñeco up with force 110 until t + 0.2 s, and danioOK stays
        // false until t + 1.5 s. A hit reported inside that window stays in estadoVida and is
        // applied on the first frame after it, unless isDead(false) clears it before.
        if (estadoVida == true && danioOK == true) {
            soundGolpe.play(1);// asignamos el sonido cuando se ejecute
            danioOK = false;//asignamos que ya no podemos pegar, para poner al muñeco en invisible
            estadoVida = false; //cambiamos la variable para poderla usar en la otra vez que reciba un daño
            controlVida.setDaniado(true); //quitamos una vida
            //empujamos al muñeco hacia arriba durante 0.2 segundos
            muniecoPrincipalE.setFuerzaSalto(110);
            // Queued on the level stage, so during pause this reset waits with it.
            stage.addAction(Actions.sequence(Actions.delay(0.2f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));
            // Queued on stage2, which keeps its own frame time, so the 1.5 s window also counts
            // down while paused.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true; //restablecemos la variable para que pueda recibir daño otra vez
                    muniecoPrincipalE.getSprite().setAlpha(1);
                }
            })));
        }
                Gdx.app.log("deserto0","danioOKKKKKKKK    "+danioOK);
               // Parpadear is called on every frame while the gate is closed; the alpha goes back
               // to 1 when the gate reopens.
               if (danioOK == false){
                  muniecoPrincipalE.Parpadear();
              }
    }

    @Override
    public void setSalto(boolean salto) {
        // Forwards the jump state to the jump control created in show().
        cSalto.getSalto(salto);
    }

    //nos da la isntancia de si ha sufrido un daño o no.
    @Override
    public void isDead(boolean estadoVida) {
        // Only stores the flag; the sound, the lost life and the push happen in
        // crearManchasDeSangre on the next render.
        this.estadoVida = estadoVida;

    }

    //algunas isntancias no tiene efecto en este nivel, al menos por ahora.
    @Override
    public void botsMatados() {

    }

    // cogemos el arma que nos pedian, dependiendo el tipo de arma que sea crearemos esa arma
    // y nos aseguramos de tener solo esa arma en nuestra mano
    // despues matartemos la vida de ese arma en el mundo.
    @Override
    public void cambiarArmaRifle() {
        // The old control is released before its replacement is built; the new one is wired to
        // audio and to the collision listener in both directions, added to the group and then
        // stored in the field, so render and comprobarPulsacionTouch reach the new control. After
        // 0.3 s the listArma entry at index 0 is released, as cambiarArmaAsalto uses index 1 and
        // cambiarArmaEscopeta index 2, so the list order has to stay rifle, assault, shotgun.
        rifle.dispensar();
        // This local shadows the field until the assignment below replaces it.
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;//transformamos el rifle antiguo con el nuevo
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();//0 equivale al rifle, el rifle lo tenemos en la posición 0 de nuestro ArrayList
            }
        })));

    }


    @Override
    public void cambiarArmaAsalto() {
        // Same sequence as cambiarArmaRifle with the assault control, releasing index 1 of
        // listArma after 0.3 s.
        rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;//transformamos el rifle antiguo con el nuevo
        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();

            }
        })));
    }

    @Override
    public void cambiarArmaEscopeta() {
        // Same sequence as cambiarArmaRifle with the shotgun control, releasing index 2 of
        // listArma after 0.3 s.
        rifle.dispensar();
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;//transformamos el rifle antiguo con el nuevo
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

    //la fuerza salto es con motivo de las setas, al coger la seta, ellas le dan una fuerza de salto con el objetivo de que puedan ser coger objetos
    // que estan mas elevados.
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        // The gate lets one boost through per window, but the reopening action below is queued on
        // every call, even with the gate closed, so each call schedules another reopening 1 s
        // later; it runs on the level stage, so paused time does not count.
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }


        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;

            }
        })));
    }


    @Override
    public void sonidoMoneda(int tipo) {

        // Ignored after hide(). Example: three type 1 coins and one type 3 coin raise dinero by 20
        // + 20 + 20 + 500 = 560, and controlVida shows each new total; an unknown type only plays
        // the sound.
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

        // Type 1 only plays a sound, type 0 boosts the jump, and type 2 adds one life and then
        // falls through to default, so pocion0 is played twice for it.
        if (noMaas) {
            switch (tipo) {
                case 1:
                    pocion1.play(1);
                    break;
                case 0:
                    pocion0.play(1);
                    // Potion 0 raises jump power to 600 for 7 s. The reset restores the 380 set
                    // in show().
                    cSalto.getPowerJump(600);
                    // Queued on the level stage, so paused time does not count toward the 7 s; a
                    // second type 0 potion inside the window queues a second reset, and the first
                    // one to fire already sets 380 back.
                    stage.addAction(Actions.sequence(Actions.delay(7), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(380);
                        }
                    })));
                    break;
                case 2:
                    pocion0.play(1);
                    controlVida.masVida(1);
                    // sigue en default
                default:
                    pocion0.play(1);
                    break;
            }
        }
    }

    public void aniadirBot() {
        // Runtime spawner taking turns with aniadirBot2: each spawn clears its own flag and, after
        // duracion seconds, sets the other's. Both place an enemy at x 261 with the pair 303 and
        // 323 (y −14.8 here, −12.5 there), add it straight to the level stage rather than to
        // group, and register it with the collision listener.
        if (masbot) {
            masbot = false;

            // id is used twice per spawn, once for the enemy and once for masBot. With id at 16
            // after show(), the first call here uses 16 and 17 and leaves 18; later calls here
            // leave 22, 26 …, and those in aniadirBot2 leave 20, 24 ….
            bot = factory.crearEnemigoB2(world, this, 261, -14.8f, 4, 303, 323,id++,true);
            stage.addActor(bot);
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);

            numeroBots++;
            colisiones_survi_desert.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            // These checks read the id left after the spawn; with that sequence the check for 40
            // is met in aniadirBot2 and the one for 70 here, setting the gap to 1.0 s and then 9
            // s.
            if(id == 10){ duracion = 2.5f;}
            if(id == 13){duracion = 1.2f; }
            if(id == 40){duracion = 1.0f; }
            if(id == 70){duracion = 9f; }
            // The delay counts only while stage.act() runs. render() passes it a zero delta
            // during pause, so the spawn timer stops then.
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot2 = true;
                }
            })));
        }
    }

    public void aniadirBot2() {
        // Mirror of aniadirBot, spawning at y −12.5 and arming masbot after duracion seconds.
        if (masbot2) {
            masbot2 = false;

            bot = factory.crearEnemigoB2(world, this, 261, -12.5f, 4, 303, 323,id++,true);
            stage.addActor(bot);
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);

            numeroBots++;
            colisiones_survi_desert.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            if(id == 10){ duracion = 2.5f;}
            if(id == 13){duracion = 1.2f; }
            if(id == 40){duracion = 1.0f; }
            if(id == 70){duracion = 9f; }
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot = true;
                }
            })));
        }
    }

    public void aniadirPocion2() {
        // Potion cycle: aniadirPocion places a type 2 potion at (67, 3) and arms this method 20 s
        // later, and this one places a type 0 at (57, 3) and re-arms aniadirPocion 16 s later.
        // Both delays run on the level stage; the pocion field keeps only the latest potion, which
        // is not put in listPociones.
        if (masPocion2) {
            masPocion2 = false;
            pocion = factory.crearPocion(world, stage, muniecoPrincipalE, this, 57, 3, 0);
            stage.addActor(pocion);

            stage.addAction(Actions.sequence(Actions.delay(16), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masPocion = true;
                }
            })));
        }
    }

    public void aniadirPocion() {
        // First half of the potion cycle described above aniadirPocion2; show() arms it after 1 s.
        if (masPocion) {
            masPocion = false;
            pocion = factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 3, 2);
            stage.addActor(pocion);
            stage.addAction(Actions.sequence(Actions.delay(20), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masPocion2 = true;
                }
            })));
        }
    }

    public void caida() {
        // Checks the muñeco's physics position each frame: past x 286 runtime spawning starts, and
        // past x 324 victoria() is called, which acts only once.
        if (muniecoPrincipalE.getBodyX() > 286) {
            soltarBots = true;
        }
        if(muniecoPrincipalE.getBodyX() > 324){victoria();}
        //si el muñeco cae al vacio eliminamos
        if (muniecoPrincipalE.getBodyY() < -23) {
            game.setPantallaScreenGameOver(4,17);//4 = número de misión, 17 = número de muñeco;
        }

        // A tighter limit for the first stretch: left of x 119 the ground is at y 0 and the
        // platforms at 112–116 are at −2.75, so falling below −9 there is already under every
        // surface of that stretch.
        if (muniecoPrincipalE.getBodyY() < -9 && muniecoPrincipalE.getBodyX() < 119) {
            game.setPantallaScreenGameOver(4,17);//4 = número de misión, 17 = número de muñeco;
        }


    }

    @Override
    public void pause(boolean pause) {
        // Only sets the flag that render() reads; music and the HUD stage carry on.
        isPause = pause;
    }

    @Override
    public void victoria() {
        // Example: a stored total of 1200 and 560 collected here gives 1760. getInteger returns 0
        // for a missing key, so the first win starts both values from 0, and the victory count
        // grows by one per win up to 4 and then stays at 4.
        if (ganado == true) {
            ganado = false;//establecemos que ya hemos ganado por lo tanto aquí no puede volver a entrar
            //por cada dinero que ganemos lo sumamos al dinero que ya cargamos al inicio del nivel, de este modo podremos acomular ese dinero.
            pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
            //la victoria solo de 0 - 4, todo lo que pase 4 ya no la vamos a tener en cuenta.
            if (prefVictoria.getInteger("victoria") < 4) {
                prefVictoria.putInteger("victoria", prefVictoria.getInteger("victoria") + 1);
            }

            //después hacemos un flush para guardar el nuevo valor.
            pref.flush();
            prefVictoria.flush();
            // The portal is told after both preference files have been written.
            portalWin.victoria();


        }
    }
}
