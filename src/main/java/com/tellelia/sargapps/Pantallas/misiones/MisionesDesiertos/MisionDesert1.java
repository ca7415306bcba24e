/*
 * Runs one desert level as a libGDX screen that also drives a Box2D world. The constructor builds
 * three stages (scrolling play area, on-screen controls, background), the world with its contact
 * listener, and the saved-preference handles; show() must run next to place colliders, tiles,
 * enemies, the player, weapons and HUD, and to start the music. Each render frame follows the
 * player with the camera, reads the touchpad, applies pending damage, spawns waves once the player
 * drops into the lowest area, and checks for falling out or reaching the money goal; then it acts,
 * steps the world and draws. The contact listener and the entities get this instance and call the
 * public callbacks to report hits, pickups, jumps, weapon swaps and pause, and these mostly set
 * flags that the next frame reads.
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
 * Implements both gameplay callback interfaces so that the collision listener, controls and
 * entities, which all receive this instance, can report events; most callbacks only set fields
 * that render() acts on during a following frame.
 */
public class MisionDesert1 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    /**
     * Ground tiles, filled in show(), added to the play stage and emptied again in hide().
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    /**
     * Kept in groupAgua, which is added to the play stage after group and is therefore drawn above
     * it.
     */
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<Pociones> listPociones = new ArrayList<Pociones>();
    private List<HachaE> hacha;
    /**
     * Money collected during this run; sonidoMoneda adds to it, and caida() calls victoria() once
     * it reaches 2000.
     */
    private int dinero;
    private GlobalEntity factory;
    private MuniecoPrincipalE muniecoPrincipalE;
    private ControlSalto cSalto;
    private ControlTouchPad controlTouchPad;
    private BotonDisparo botonDisparo;
    private BotonStop botonStop;
    /**
     * stage holds the world actors and is the one whose camera scrolls; stage2 holds the controls
     * and is the input processor; stagefondo holds the background. All three use a FitViewport.
     */
    private Stage stage, stage2, stagefondo;
    /**
     * True only until the first posicionCamara() call, which moves the play camera to its start
     * point once.
     */
    private boolean posicondefect = true;
    private ControlHachas controlHacha;
    private ControlVida controlVida;
    private MediatorAudio audioFactory;
    private ControlRifle rifle;
    private Music musica;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<PinchoE> listaPinchos;
    private float camaraspeed;
    private FondoE fondo;
    private PortalWin portalWin;
    private Sound moneda0, moneda1, moneda2, pocion0, pocion1, soundGolpe;
    private boolean direccion;
    private float ladoHacha, powerHacha;
    /**
     * Running identifier handed to every enemy; the 13 fixed enemies in show() leave it at 13, and
     * each wave spawn then consumes two values.
     */
    private int id = 0;
    /**
     * Cleared by hide(); while false, coin and potion callbacks do nothing, so no sound plays and
     * no money is added after the screen is left.
     */
    private boolean noMaas = true;
    private Particulas1 particulas, particulas2, particulas3;
    /**
     * Gates fuerzaSalto so that a boost is applied once, until its one-second timer re-arms it.
     */
    private boolean saltoSeta = true;
    /**
     * False during the 1.5 second window after a hit, when further hits wait and the player
     * blinks.
     */
    private boolean danioOK = true;
    private List<ParticulasHuesos> huesos;
    private Vector3 position4;
    private SueloAccionE sueloAccion;
    /**
     * Set through pause(); render() then passes a zero delta to the world and the play stage.
     */
    private boolean isPause = false;
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private SierraCircular sierra, sierra2;
    private Group group;
    private Group groupAgua;
    private Vector3 position;
    private Vector3 position2;
    private Vector3 position3;
    private World world;
    private Colisiones_survi_dese colisiones_survi_desert;
    Box2DDebugRenderer renderer;
    /**
     * Scratch value passed to the player, rifle and axe each time a touchpad direction is applied,
     * then reset to 0.
     */
    private float speedX;
    private List<Arma> listArma;
    private List<EnemigoBasic1> listEnemib1;
    private EnemigoBasic1 bot;
    /**
     * Box2D camera of 84 by 42 world units (48 and 24 times 1.75), passed to the player when it is
     * created.
     */
    public OrthographicCamera oCamBox2D;
    /**
     * Count of wave enemies spawned so far, sent to the life display after each spawn.
     */
    private int numeroBots;
    /**
     * masbot and masbot2 alternate: each spawn method clears its own flag and schedules the other
     * one, so the two spawn points take turns.
     */
    private boolean masbot = false;
    private boolean masbot2 = false;
    /**
     * Latched true the first time the player's body falls below y -44 and never reset; this is
     * what starts the waves.
     */
    private boolean soltarBots = false;
    /**
     * Guards victoria() so that the reward and the saved victory count are applied only once.
     */
    private boolean ganado = true;
    /**
     * Delay between alternating wave spawns, shortened as id grows.
     */
    private float duracion = 5;
    /**
     * Set from outside through isDead() and cleared by crearManchasDeSangre() once the hit has
     * been applied.
     */
    private boolean estadoVida = false;

    /**
     * Read once, when the screen object is created; these sizes feed the stage viewports, the
     * control positions and the camera dead zone, and they do not follow later window resizes.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();
    /**
     * pref keeps the money total across runs and prefVictoria keeps the count of desert wins; both
     * are written only in victoria().
     */
    private Preferences pref, prefVictoria;
    /**
     * Builds what lives for the whole screen object so that dispose() can free it, while show()
     * fills it. The play viewport is the screen size times camaraZoom, e.g. 1920 by 1080 with zoom
     * 0.5 gives 960 by 540 world units; the other two stages use 1.2 times the screen.
     */
    public MisionDesert1(MyGdxGame game,float camaraZoom) {
        super(game);
        stage=new Stage(new FitViewport(pantallaWidth*camaraZoom,pantallaHeight*camaraZoom));
        stage2=new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f));
        stagefondo=new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f));
        group=new Group();
        groupAgua=new Group();
        // The starting camera positions are copied before any actor moves them, so that show() can
        // put all three cameras back to these points.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);
        // Gravity of 14 downward on y; the true flag lets resting bodies sleep.
        world = new World(new Vector2(0, -14f), true);
        // The listener keeps a reference to this screen so that contacts can call back into the
        // callbacks below.
        colisiones_survi_desert = new Colisiones_survi_dese(MisionDesert1.this);
        world.setContactListener(colisiones_survi_desert);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(48 * 1.75f, 24 * 1.75f);
        pref=Gdx.app.getPreferences("totaldedinero");
        prefVictoria=Gdx.app.getPreferences("desertVictorias");
    }

    @Override
    public void show() {
        // These lists are created anew on each show(), whereas the platform, collider, coin and
        // potion lists are created only once, with the object.
        hacha = new ArrayList<HachaE>();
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
        // Each sound is fetched once here, so the pickup callbacks can play it without going back
        // to the asset manager.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe= audioFactory.bofetonAudio();


        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();

        // The player body starts at (48, 4) in world units and shares the Box2D camera.
        muniecoPrincipalE= factory.crearMuniecoPrincipal(world,new  Vector2(48, 4),oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);

        // The starting weapon is the assault control. It is registered with the collision listener
        // so that its hits can be routed, and the same wiring is repeated whenever a weapon is
        // swapped.
        rifle = factory.crearControlAsalto( world,factory, stage, stage2, muniecoPrincipalE );
        rifle.getMediatorAudio(audioFactory);
        colisiones_survi_desert.getInstanciaRifle(rifle);


        // The last two arguments place the axe button at a sixth of the screen width and two
        // thirds of the height, e.g. (320, 720) on a 1920 by 1080 screen.
        controlHacha = factory.crearControlHacha(world,factory, audioFactory,  stage, stage2,muniecoPrincipalE, 0, pantallaWidth/6, pantallaHeight/1.5f );
        // On a 1920 by 1080 screen the fire button sits at x 1920 - 240 = 1680 and y 1080 / 1.75 ≈
        // 617.
        botonDisparo = new BotonDisparo(stage2, pantallaWidth-pantallaWidth/8, pantallaHeight/1.75f);
        botonStop=factory.crearBotonStop(stage2,game,this, pantallaWidth/2, pantallaHeight-pantallaHeight/20);




        // The background is sized to 1.2 times the screen, the same as the background stage's
        // viewport, so it fills that viewport.
        fondo = factory.crearFondoDesert(0, 0,pantallaWidth*1.20f, pantallaHeight*1.20f, 2);
        stagefondo.addActor(fondo);




        cSalto = new ControlSalto(stage2,muniecoPrincipalE, pantallaWidth-pantallaWidth/6, pantallaHeight/6);
        // 410 is the normal jump power; a type 0 potion in sonidoPocion raises it to 600 for seven
        // seconds and then restores this value.
        cSalto.getPowerJump(410);



        //horizontales izquier
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,43.8f, 1.73f, 5.0f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,56.6f, 1.73f, 6.0f, 0.05f));


        // Each invisible collider gets the world, a first integer (2 or 13 here) and four float
        // values giving its placement and extent; unlike the tiles below, these are Box2D objects.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,41.40f, 10.0f, 0.05f,10f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,63.5f, 3.7f, 0.05f, 2f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,63.5f, 15.0f, 0.05f, 7f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,68.18f, 7.75f, 8.9f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,68.18f, 5.75f, 8.9f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,82.0f, 1.75f, 5.0f, 0.05f));

                listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,81.58f, 3.7f, 0.05f, 2f));
                listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,81.4f, 10.26f, 0.05f, 2.5f));

                listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,84.0f, 11.98f, 6.0f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,91.78f, -3.0f, 0.05f, 16f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,77.7f, -16.25f, 12f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,51.1f, -16.25f, 12f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,50.6f, -7.34f, 0.5f, 9f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,53.6f, -6.20f, 0.05f, 7.77f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,89.3f, -6.2f, 0.05f, 7.77f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,62.7f, -13f, 17.75f, 1f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,69.1f, -25.3f, 0.05f, 8.8f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,71.78f, -25.3f, 0.05f, 8.8f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,77.7f, -34.25f, 12f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,51.18f, -34.25f, 12f, 0.05f));
        // caida() compares the player's body y with -44 and -54, which lie on either side of this
        // collider's y of -48.35.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,69.38f, -48.35f, 31.85f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,53.6f, -55.35f, 0.05f, 7f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,117f, -55.35f, 0.05f, 7f));



        // crearPlataformaDesertFondo takes an x, a y and a third number, and no World, unlike the
        // colliders; the loops further down lay these tiles on a 2-unit grid.
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 43,1.9f,29));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 59,1.9f,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(55,1.9f,22 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(86.3f,2.0f,17));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 67,6,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(67.4f,6,22 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(67.6f,6,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 74,6,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 77,6,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(79,6,22 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 85,-16,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(78,-16,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 77,-16,23 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(73,-16,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 58,-16,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 57,-16,18 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(59.6f,-16,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 57,-16,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(62,-16,22 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 55,-48,18));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(63,-48.1f,29 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 63,-48,23));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(62,-48,23 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,-48,22));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(66,-48,23 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 74,-48,27));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(74,-48,19 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 76,-48,21));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 77,-48,19 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 81,-48,19));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 94,-48.2f,26 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 101,-48.1f,29));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 107,-48,17 ));

        //enemigos basicos

        listEnemib1.add(factory.crearEnemigoB1(world,this,54,2,2,54,62,id++,false));
        // Each fixed enemy takes the next value from id++, so after the 13 calls id is 13 when the
        // wave spawns start.
        listEnemib1.add(factory.crearEnemigoB1(world,this,64,6,0,64,80,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,80,6,0,64,80,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,73,6,0,64,80,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,83,2,2,82.7f,89,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,73,-15,0,72f,90.8f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,89,-15,0,72f,90.8f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,70,-15,0,72f,90.8f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,80,-15,0,72f,90.8f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,53,-15,0,52f,69,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,68,-15,0,52f,69,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,61,-15,0,52f,69,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,57,-15,0,52f,69,id++,true));





        int i;

            // A row of tiles at y 14 from x 30 to 40.
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 40,14,3));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 38,14,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 36,14,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 34,14,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 32,14,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 30,14,2));

        // Rows y = 0, 2, … 12 (seven rows) for x 30 to 40. At y 0 the x 40 tile is skipped because
        // a tile with a different third value is added for (40, 0) after the loop.
        for (i=0 ; i<14 ; i+=2) {


            if (i!=0) {
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 40,i,6));
            }
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 38,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 36,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 34,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 32,i,5 ));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 30,i,4));




        }

        // Row y 0 from x 40 to 64; there is no tile at x 52 in this row.
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 40,0,10));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 42,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 44,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 46,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 48,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 50,0,3));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 54,0,1));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 56,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 58,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 60,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 62,0,2));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,0,8 ));

        // Rows y -2 down to -16 (eight rows) across x 30 to 50. The x 54 to 64 columns are added
        // only when i is neither -16 nor -14, so they cover y -2 to -12.
        for (i=-2 ; i>-18 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo( 50,i,6));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 48,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 46,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 44,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 42,i,5 ));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 40,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 38,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 36,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 34,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 32,i,5 ));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 30,i,4));

            if (i!=-18 && i!=-16 && i!=-14) {
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 54,i,4));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 56,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 58,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 60,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 62,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,i,5 ));

            }


        }



        listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,2,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,4,1));




        // Rows y 10 to 18 (five rows) across x 64 to 78.
        for (i=10 ; i<20 ; i+=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,i,4));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 66,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 68,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 70,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 72,i,5 ));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 74,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 74,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 76,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 78,i,5));

        }

        // Row y 8 closes the bottom of the block built by that loop.
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 64,8,12));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 66,8,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 68,8,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 70,8,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 72,8,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 74,8,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 76,8,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 78,8,9));

        // Columns x 66 to 78 running from y 4 down to -8, with a different top tile at y 4.
        for (i=66 ; i<80 ; i+=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,4,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,2,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,0,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-2,5 ));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-4,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-6,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-8,5 ));


        }

        listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,4,3));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,8,13));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,10,6 ));

        // x 80 to 100 on rows 14 to 18. Row 12 is added here only for x 94 to 100; x 80 to 92 on
        // row 12 are placed one by one below with other values.
        for (i=80 ; i<102 ; i+=2) {
            if (i>92)
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,12,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,14,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,16,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,18,5 ));

        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,12,5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 82,12,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 84,12,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 86,12,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 88,12,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 90,12,9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 92,12,5 ));

        // i runs from 18 down to -16. The x 102 column gets every row; the x 92 to 100 columns get
        // only rows 10 and below.
        for (i=18 ; i>-18 ; i-=2) {
            if (i<12) {
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 92, i,4));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 94, i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 96, i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 98, i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( 100, i,5));



            }
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 102, i,6 ));

        }

        listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,2,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,0,10));
        // x 82, 84 and 86 on row 0.
        for (i=82 ; i<88 ; i+=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,0,2));
        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 88,0,3));


        // Rows -2 to -12 across x 80 to 88.
        for (i=-2 ; i>-14 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo( 88,i,6));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 86,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 84,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 82,i,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( 80,i,5));

        }

        listaPlataformas.add(factory.crearPlataformaDesertFondo( 88,-14,13));
        // Row y -14 from x 86 down to 56, between the end tiles placed at 88 and 54.
        for (i=86 ; i>54 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-14,9));
        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 54,-14,12));

       //agujero

        for (i=52 ; i<92 ; i+=2) {
            // x 68, 70 and 72 get no fill from y -18 to -32, which leaves an opening. Walls at 68
            // and 72 are added afterwards, so only x 70 stays empty.
            if (i==70||i==68||i==72){}
            else{

                listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-18,2));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-20,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-22,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-24,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-26,5 ));
                listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-28,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-30,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-32,5));
            }


        }

        // x 92 to 106 on rows -18 to -26.
        for (i=92 ; i<108 ; i+=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-18,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-20,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-22,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-24,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-26,5 ));


        }

        // The x 108 column on rows -18 to -26.
        for (i=-18 ; i>-28 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(108,i,6));

        }


        // x 50 down to 32 on rows -18 to -26.
        for (i=50 ; i>30 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-18,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-20,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-22,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-24,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-26,5));



        }

        // x 78 down to 66 on rows -10 and -12.
        for (i=78 ; i>64 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-10,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-12,5));
        }

        listaPlataformas.add(factory.crearPlataformaDesertFondo( 68,-18,3));
        // The walls of the opening at x 68 and 72, from y -20 to -32, leaving x 70 open.
        for (i=-20 ; i>-34 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(68,i,6));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(72,i,4));



        }


        listaPlataformas.add(factory.crearPlataformaDesertFondo( 72,-18,1));

        listaPlataformas.add(factory.crearPlataformaDesertFondo( 50,-18,10));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 92,-18,8));




        // Row y -34 from x 52 to 88, with distinct tiles at 68 and 72 under the opening.
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 68,-34,13));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 72,-34,12));
        for (i=66 ; i>50 ; i-=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-34,9));


        }
        for (i=74 ; i<90 ; i+=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-34,9));


        }

        // Floor of the lowest area: x 56 to 114, rows -50 to -60.
        for (i=56 ; i<116 ; i+=2) {

            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-50,2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-52,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-54,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-56,5));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-58,5 ));
            listaPlataformas.add(factory.crearPlataformaDesertFondo( i,-60,5));



        }

        //barreras laterales
        listaPlataformas.add(factory.crearPlataformaDesertFondo(54,-50,1));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(54,-52,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(54,-54,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(54,-56,4));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 54,-58,4 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 54,-60,4));
        // Side columns at x 54 and 116 bound that floor; the wave spawns in aniadirBot and
        // aniadirBot2 use x 116 and 56 at y -40.
        listaPlataformas.add(factory.crearPlataformaDesertFondo(116,-50,3));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(116,-52,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(116,-54,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(116,-56,6));
        listaPlataformas.add(factory.crearPlataformaDesertFondo( 116,-58,6 ));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(116,-60,6));


        // Win portal; victoria() calls its own victoria() once the money goal is met.
        portalWin=factory.crearPuertaWinIgloo(world, game,stage, audioFactory, this,0, 0, 0, 0,16);




        // Background track 1 at 80% volume, looping until hide() stops it.
        musica = audioFactory.musicaFondo(1);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();






        // Actors are added in layers. Colliders, tiles, coins, potions and spikes go straight onto
        // the play stage. Physical objects, enemies, weapons, the player and the rifle go into
        // group, which is added after them and is therefore drawn on top.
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


        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);



        // The listener must hold the enemy list before any contact is reported, and contacts arise
        // only in world.step during render().
        colisiones_survi_desert.getInstanciaIaEnemigos(listEnemib1);
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage,group, factory,muniecoPrincipalE);

        }

        for (Arma a : listArma) {
            group.addActor(a);

        }

        // The rifle and axe keep the listener so that their hits can be routed through it.
        rifle.getInstanciaColisiones(colisiones_survi_desert);

        controlHacha.getInstanciaColisiones(colisiones_survi_desert);
        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory);

        }

        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);

        for (PlataformaE a : listaPlataformasAgua) {
            groupAgua.addActor(a);
        }
        // group is added before groupAgua, so water tiles are drawn above the characters.
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage2.addActor(controlTouchPad.getTouchpad());



        // The life display is created with 3 and 15 and given a money goal of 2000, the same
        // figure that caida() checks.
        controlVida = factory.crearVidas(3,15);
        controlVida.getMediatorAudio(audioFactory);
        controlVida.getDineroParaGanar(2000);
        stage2.addActor(controlVida);







        // The cameras go back to the positions saved in the constructor, so every show() starts
        // from the same view; posicionCamara() then moves the play camera on its first frame.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        colisiones_survi_desert.getInstanciaMunieco(muniecoPrincipalE, MisionDesert1.this);
        // Only the control stage receives input; the play stage gets none.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2,stage,game);

        // The first wave spawn is armed one second in, but aniadirBot runs only after soltarBots
        // becomes true, so nothing spawns before the player reaches the lowest area.
        stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                masbot=true;

            }
        })));


    }

    /**
     * The order of steps matters. The camera and input are handled first. Damage and spawning add
     * actions that stage.act then runs. caida() reads the body positions from the previous
     * world.step before this frame's step moves them.
     */
    @Override
    public void render(float delta) {

        // World.step and the play stage see the zeroed delta, so delayed actions such as timers
        // and spawns wait while paused. The other stages read the frame time themselves.
        if (isPause){
            delta = 0;

        }
        // limpia la pantalla
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        posicionCamara();



        comprobarPulsacionTouch();
        crearManchasDeSangre();
        if (soltarBots){
            aniadirBot();
            aniadirBot2();
        }
        caida();

        stagefondo.act();
        // Only the play stage gets this clamp to 1/30 s, so a 0.1 s frame advances its timers by
        // about 0.033 s, while world.step below takes the full 0.1 s.
        stage.act(Math.min(delta, 1 / 30f));
        stage2.act();



        // Box2D step with 6 velocity and 2 position iterations, using the unclamped delta, or 0
        // while paused.
        world.step(delta, 6, 2);

        // The background is drawn first and the controls last, so the controls stay on top.
        stagefondo.draw();
        stage.draw();
        stage2.draw();

    }






    /**
     * Releases level objects when the screen is left; the stages, world and music object stay
     * alive until dispose().
     */
    @Override
    public void hide() {
        // Set first so that any coin or potion contact arriving during teardown is ignored.
        noMaas=false;

        for (ColisionesInvisibles array : listaColisionesInvisibles) {
            array.dispensar();
        }
        Gdx.input.setInputProcessor(null);

        muniecoPrincipalE.dispensar();
        portalWin.dispensar();

        musica.stop();

        cSalto.dispensar();
        botonDisparo.dispensar();


        for (PlataformaE arrays : listaPlataformas) {
            arrays.dispensar();
        }

        for (MonedasE arrays : listMonedas) {
            arrays.dispensar();
        }

        for (Pociones arrays : listPociones) {
            arrays.dispensar();
        }

        for (PinchoE p : listaPinchos) {
            p.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Only the platform list is emptied here; the actors are removed from the stages by the
        // clear calls below.
        listaPlataformas.clear();


        for (HachaE h : hacha) {
            h.dispensar();
        }


        // Clearing the play stage also drops its pending delayed actions, such as spawn and potion
        // timers, because they were added to its root; stage2 is not cleared.
        stage.clear();
        stagefondo.clear();



    }

    /**
     * Frees the screen-wide resources built in the constructor and in show().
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
     * Turns the knob's horizontal position into a run speed for the player, rifle and axe. Any
     * push to the right sends 5, and beyond 0.7 a second call sends 6.5; the same applies negated
     * to the left. E.g. a knob at 0.9 sends 5 and then 6.5, so the last value sent is 6.5. A
     * centred knob triggers no calls.
     */
    @Override
    public void comprobarPulsacionTouch() {

        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
            speedX = 5f;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            // direccion records facing: false after a right push and true after a left one; it
            // keeps its last value while the knob is centred.
            direccion = false;

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7) {
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {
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
     * Moves the play camera by fixed steps per frame, not scaled by delta, whenever the player
     * leaves a dead zone. Horizontally the camera may sit from the player's x up to a quarter of
     * the screen width to the right of it. E.g. on a 1920-wide screen, a player at x 1000 leaves
     * the camera still between 1000 and 1480, and a camera at 1500 moves left by 8 per frame.
     * Vertically the zone is a quarter of the height, with steps of 7 up and 20 down, so the view
     * catches up faster on falls.
     */
    @Override
    public void posicionCamara() {



        if ( posicondefect) {
            posicondefect=false;
            // A one-time move to (5500, -800) on the first frame, which replaces the position that
            // show() restored.
            stage.getCamera().position.set(5500, -800, 0);
        }


        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(8, 0, 0);//camara derecha
        }
        if ((muniecoPrincipalE.getX() + (pantallaWidth/4)) < stage.getCamera().position.x) {
            stage.getCamera().translate(-8, 0, 0);
        }
        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 7, 0);
        }
        if ((muniecoPrincipalE.getY() + (pantallaHeight/4)) < stage.getCamera().position.y) {
            stage.getCamera().translate(0, -20, 0);
        }


    }


    /**
     * Pans the play camera by 13 units per frame along the knob direction, instead of following
     * the player.
     */
    public void posicionCamaraLibreDebug() {


        if (controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0){
                stage.getCamera().translate(13, 0, 0);//camara derecha
            }else{
                stage.getCamera().translate(-13, 0, 0);//camara izquier
            }


            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0) {
                stage.getCamera().translate(0, 13, 0);
            } else {
                stage.getCamera().translate(0, -13, 0);
            }
        }


    }


    /**
     * Applies a hit reported through isDead(): a sound, damage shown on the life display, a jump
     * force of 110 for 0.2 s, and 1.5 s without further hits. A hit reported while danioOK is
     * false leaves estadoVida true, so it is applied on the first frame after the window closes.
     */
    @Override
    public void crearManchasDeSangre() {
        if (estadoVida && danioOK) {
            soundGolpe.play(1.0f);

            danioOK=false;
            estadoVida = false;
            controlVida.setDaniado(true);

            muniecoPrincipalE.setFuerzaSalto(110);
            // This knockback timer runs on the play stage, which gets a zero delta while paused.
            stage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);

                }
            })));

            // The recovery timer runs on stage2, which acts with the real frame time, so the 1.5 s
            // window keeps counting during pause.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {

                    danioOK=true;
                    muniecoPrincipalE.getSprite().setAlpha(1.0f);

                }
            })));



        }

        Gdx.app.log("deserto0","danioOKKKKKKKK    "+danioOK);
        // The blink runs on every frame of the window; the timer above restores full alpha when
        // the window ends.
        if (danioOK==false){

            muniecoPrincipalE.Parpadear();
        }


    }



    /**
     * Forwards a jump request to the jump control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }



    /**
     * Only records the flag; the effect comes from crearManchasDeSangre() during the next render.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Replaces the current weapon. The old control is disposed, and a new one gets audio, is
     * linked to the listener in both directions, joins group and becomes the field the rest of the
     * screen uses. After 0.3 s the entry at index 0 of listArma is disposed; cambiarArmaAsalto and
     * cambiarArmaEscopeta use indexes 1 and 2.
     */
    @Override
    public void cambiarArmaRifle() {
        //eliminar la arma y hacer reaparecer despues
        rifle.dispensar();

        // The local rifle shadows the field until the assignment below, so the wiring calls act on
        // the new control.
        ControlRifle rifle = factory.crearControlRifle( world,factory, stage, stage2, muniecoPrincipalE );
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);

        this.rifle=rifle;

        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {

                listArma.get(0).dispensar();

            }
        })));


    }

    /**
     * The same steps as cambiarArmaRifle, with the assault control, disposing listArma index 1
     * after 0.3 s.
     */
    @Override
    public void cambiarArmaAsalto() {
        rifle.dispensar();

        ControlRifle rifle = factory.crearControlAsalto( world,factory, stage, stage2, muniecoPrincipalE );
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);

        this.rifle=rifle;

        stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {

                listArma.get(1).dispensar();

            }
        })));
    }

    /**
     * The same steps with crearControlEscopeta, disposing listArma index 2 after 0.3 s.
     */
    @Override
    public void cambiarArmaEscopeta() {
        rifle.dispensar();

            ControlRifle rifle = factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);

        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);

        this.rifle=rifle;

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
     * Applies an outside jump force at most once per window. The first call sets it and clears
     * saltoSeta; every call, applied or not, schedules saltoSeta back to true after 1 s. E.g. with
     * calls at 0 s and 0.5 s, the first applies, the second doesn't, and a boost is allowed again
     * at 1 s.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if (saltoSeta){
            saltoSeta=false;

            muniecoPrincipalE.setFuerzaSalto(power);}
        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta=true;

            }
        })));

    }

    /**
     * Pays out a coin. Types 0, 1, 2 and 3 add 10, 20, 50 and 500 and send the new total to the
     * life display; any other type only plays a sound. E.g. four type 3 coins reach 2000, and the
     * next caida() call runs victoria().
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if (noMaas) {

            switch (tipo) {
                case 0:
                    moneda0.play(1.0f);
                    dinero += 10;
                    controlVida.setDinero(dinero);
                    break;
                case 1:
                    moneda1.play(1.0f);
                    dinero += 20;
                    controlVida.setDinero(dinero);

                    break;
                case 2:
                    moneda2.play(1.0f);
                    dinero += 50;
                    controlVida.setDinero(dinero);

                    break;
                case 3:
                    moneda2.play(1.0f);
                    dinero += 500;
                    controlVida.setDinero(dinero);

                    break;

                default:
                    moneda2.play(1.0f);

                    break;
            }
        }

    }

    /**
     * A type 0 potion sets jump power to 600 and schedules a return to 410 after 7 s on the play
     * stage. A second type 0 potion picked up 5 s later is cut short by the first timer at 7 s, so
     * its boost lasts 2 s. Type 1 only plays a sound.
     */
    @Override
    public void sonidoPocion(int tipo) {
        if (noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1.0f);
                    cSalto.getPowerJump(600);

                    stage.addAction(Actions.sequence(Actions.delay(7), Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            cSalto.getPowerJump(410);
                        }
                    })));

                    break;

                case 1:
                    pocion1.play(1.0f);

                    break;

                // Type 2 reaches default as well, so pocion0 plays twice.
                case 2:
                    pocion0.play(1.0f);
                    // continúa en default

                default:
                    pocion0.play(1.0f);

                    break;
            }
        }

    }

    @Override
    public void botsMatados() {


    }

    /**
     * Spawns one wave enemy at (116, -40) when masbot is set, then arms aniadirBot2 after duracion
     * seconds. aniadirBot2 does the same at (56, -40) and re-arms this method, so spawns alternate
     * sides for as long as the play stage acts.
     */
    public void aniadirBot() {
        if (masbot) {

            masbot=false;
            // Two ids are consumed per spawn, one for the enemy and one for the listener; since id
            // is 13 after show(), after the nth spawn it is 13 + 2n.
            bot=factory.crearEnemigoB2(world,this,116,-40,3,0,0,id++,false);

            // Wave enemies go straight onto the play stage after group and groupAgua, so they are
            // drawn above both, unlike the fixed enemies kept inside group.
            stage.addActor(bot);
            bot.getInstanciaStage(stage,group, factory,muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_desert.masBot(bot,id++);
            controlVida.numBots(numeroBots);



            // The checks run in order and later ones overwrite earlier ones, so the largest
            // threshold reached wins. The first spawn leaves id at 15, already past 5 and 13, so
            // the delay is 2.2 s from the start. It drops to 1 s after the 14th spawn (id 41), 0.7
            // s after the 34th (81), 0.5 s after the 49th (111) and 0.1 s after the 94th (201).
            if (id>=5)
                duracion=2.5f;
            if (id>=13)
                duracion=2.2f;
            if (id>=40)
                duracion=1f;
            if (id>=80)
                duracion=0.7f;
            if (id>=110)
                duracion=0.5f;
            if (id>=200)
                duracion=0.1f;



            // Runs on the play stage, so a pause, with its zero delta, freezes the wave.
            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot2=true;

                }
            })));


        }

    }

    /**
     * Mirror of aniadirBot at the left spawn point; it shares id and duracion, so the same
     * thresholds apply across both sides.
     */
    public void aniadirBot2() {
        if (masbot2) {

            masbot2=false;
            bot=factory.crearEnemigoB2(world,this,56,-40,5,0,0,id++,false);

            stage.addActor(bot);
            bot.getInstanciaStage(stage,group, factory,muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_desert.masBot(bot,id++);
            controlVida.numBots(numeroBots);



            if (id>=5)
                duracion=2.5f;
            if (id>=13)
                duracion=2.2f;
            if (id>=40)
               duracion=1f;
            if (id>=80)
             duracion=0.7f;
             if (id>=110)
             duracion=0.5f;
            if (id>=200)
                duracion=0.1f;



            stage.addAction(Actions.sequence(Actions.delay(duracion), Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot=true;

                }
            })));


        }

    }

    /**
     * Called each frame before world.step. A fall below y -44 latches soltarBots and starts the
     * waves; a fall below -54 switches to the game over screen; reaching 2000 money runs
     * victoria(), which does its work only once.
     */
    public void caida() {

        if (muniecoPrincipalE.getBodyY()< -44){

            soltarBots=true;

            }
        if (muniecoPrincipalE.getBodyY()< -54){

            game.setPantallaScreenGameOver(4, 15);

        }
        if (dinero>=2000){
            victoria();
        }

    }

    /**
     * Only stores the flag; render() reads it at the start of the next frame.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

    /**
     * Runs its body once per screen object, guarded by ganado. The run's money is added to the
     * stored "dinero" total, e.g. 500 stored plus 2030 earned gives 2530. "victoria" goes up by
     * one only while it is below 2, so the stored count stops at 2; getInteger returns 0 for a
     * missing key, so the first win stores 1. Both preferences are flushed before the portal is
     * told.
     */
    @Override
    public void victoria() {
        if(ganado){
            ganado=false;
            pref.putInteger("dinero",pref.getInteger("dinero") + dinero);

            if(prefVictoria.getInteger("victoria")<2){
                prefVictoria.putInteger("victoria",prefVictoria.getInteger("victoria") + 1);
            }

            pref.flush();
            prefVictoria.flush();
            portalWin.victoria();}
    }






}
