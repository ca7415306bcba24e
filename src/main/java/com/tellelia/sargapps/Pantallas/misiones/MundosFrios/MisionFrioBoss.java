/*
 * Runs a cold-world boss arena as a game screen on libGDX scene2d and Box2D. The constructor
 * creates three stages, the physics world and its contact listener. show() then uses the
 * GlobalEntity factory to build the player, weapon controls, HUD, terrain, coins, the boss and the
 * music, and passes this screen to the collision listener and to several entities. Each render()
 * frame moves the camera, reads the touchpad, checks for falls and hits, runs the alternating
 * enemy and potion spawn chains, then acts and draws the stages and steps the world. hide()
 * releases the entity resources and dispose() frees the stages and the world, so the screen needs
 * the call order constructor, show, render, hide, dispose.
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
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MF.Colisiones_survi_bossFrio;
import com.tellelia.sargapps.entidades.Arma;
import com.tellelia.sargapps.entidades.ColisionesInvisibles;
import com.tellelia.sargapps.entidades.FondoE;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.MonedasE;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.PinchoE;
import com.tellelia.sargapps.entidades.PlataformaE;
import com.tellelia.sargapps.entidades.PortalWin;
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
 * Implements the two gameplay callback interfaces; the collision listener, coins, potions, the
 * boss and enemies receive this screen as a reference in the shown calls.
 */
public class MisionFrioBoss extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    /**
     * Built in show() from the game's asset manager; it creates every entity, platform and control
     * in the level.
     */
    private GlobalEntity factory;
    /**
     * Supplies the sound effects and music and is handed to each entity that plays audio.
     */
    private MediatorAudio audioFactory;
    private FondoE fondo;
    private PortalWin portalWin;
    private Music musica;
    private float ladoHacha;
    private float powerHacha;
    /**
     * Stays true until hide() runs; sonidoMoneda and sonidoPocion do nothing once it is false, so
     * pickups during teardown neither play sounds nor change money.
     */
    private boolean noMaas = true;
    private List<HachaE> hacha;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    /**
     * Hit window flag: false for 1.5 s after a hit, during which crearManchasDeSangre ignores
     * estadoVida and makes the player blink every frame.
     */
    private boolean danioOK = true;

    private SueloAccionE sueloAccion;
    private MuniecoPrincipalE muniecoPrincipalE;
    private boolean isPause = false;
    /**
     * True until victoria() first runs, so the run's money and the victory counter are stored at
     * most once.
     */
    private boolean ganado = true;
    /**
     * Holds the most recently spawned enemy; each call to aniadirBot or aniadirBot2 replaces it.
     */
    private EnemigoBasic1 bot;
    private EnemiBoss boss;

    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private List<EnemigoBasic1> listEnemib1;
    private List<Arma> listArma;
    private List<PinchoE> listaPinchos;
    private List<ParticulasHuesos> huesos;
    /**
     * Money earned in this run; sonidoMoneda adds to it and victoria() adds it to the stored
     * total.
     */
    private int dinero;
    private Pociones pocion;
    private Particulas1 particulas2;
    /**
     * Spawn flags that delayed stage actions set and the next render frame consumes. masbot and
     * masbot2 hand over to each other to alternate enemy sides, and masPocion and masPocion2
     * alternate the two potion kinds.
     */
    private boolean masbot = false;
    private boolean masbot2 = false;
    private boolean masPocion = false;
    private boolean masPocion2 = false;
    /**
     * Count of spawned enemies, shown by the HUD through controlVida.numBots.
     */
    private int numeroBots = 0;
    /**
     * Seconds between one enemy spawn and the next. It starts at 6 and shrinks as id grows, in the
     * spawn methods.
     */
    private float duracion = 6;

    /**
     * Read once when the screen is created; later window resizes do not change these values or the
     * control positions derived from them.
     */
    private int pantallaWidth = Gdx.graphics.getWidth(),
            pantallaHeight = Gdx.graphics.getHeight();


    private Sound moneda0,
            moneda1,
            moneda2,
            pocion0,
            pocion1,
            soundGolpe;


    private ControlTouchPad controlTouchPad;
    private ControlSalto cSalto;
    private BotonStop botonStop;
    private BotonDisparo botonDisparo;

    private ControlHachas controlHacha;

    /**
     * stage holds the level (viewport scaled by camaraZoom), stage2 holds the touch controls and
     * HUD and is the only input processor, and stagefondo holds the background.
     */
    private Stage stage, stage2, stagefondo;
    private float camaraspeed, speedX;

    private ControlRifle rifle;
    private ControlVida controlVida;

    /**
     * True only until the first posicionCamara call, which places the level camera at its start
     * point.
     */
    private boolean posicondefect = true;

    /**
     * Enemy identifier counter. Each spawn increments it twice, so after n spawns it equals 2n.
     */
    private int id = 0;

    /**
     * Set true after left touch input and false after right touch input.
     */
    private boolean direccion;
    /**
     * Set through isDead(); crearManchasDeSangre turns a true value into a hit and clears it.
     */
    private boolean estadoVida;
    /**
     * Gate for fuerzaSalto: while false, further jump-force requests are ignored.
     */
    private boolean saltoSeta = true;

    private Group group, groupAgua;

    /**
     * Copies of each stage camera's starting position, taken in the constructor and restored at
     * the end of show().
     */
    private Vector3 position, position2, position3, position4;

    private World world;

    private Colisiones_survi_bossFrio colisiones_survi_bossFrio;
    Box2DDebugRenderer renderer;

    /**
     * Box2D-scale camera, 84 by 42 world units, passed to the player when it is created.
     */
    public OrthographicCamera oCamBox2D;

    /**
     * pref stores the total money under key "dinero". prefVictoria stores the "victoriaFrio"
     * counter, which victoria() caps at 5.
     */
    private Preferences pref, prefVictoria;

    /**
     * Creates everything that must exist before show(): the stages, the physics world, the contact
     * listener wired to this screen, and the two preference files written in victoria().
     */
    public MisionFrioBoss(MyGdxGame game, float camaraZoom) {
        super(game);

        // Aspect ratio of the screen, only logged.
        float ratio = (float) pantallaWidth / pantallaHeight;
        Gdx.app.log("pantalla3", "  zzzzzzzzzzzzzzzzzzzzz                 " + ratio + "          " + pantallaWidth + "           " + pantallaHeight);

        // The main viewport is the screen size times camaraZoom. At
        // 1920x1080 with zoom 1.5 it is 2880x1620.
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        // The HUD and background viewports use a fixed 1.2 zoom, independent of camaraZoom, so the
        // size of the controls does not change with the level zoom.
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        group = new Group();
        groupAgua = new Group();
        // Copied before anything moves the cameras, so show() can put them back to these starting
        // points.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);

        // Gravity is 14 world units per second squared downward; the true flag lets resting bodies
        // sleep.
        world = new World(new Vector2(0, -14f), true);
        // The listener receives this screen at construction. Other references (rifle, portal,
        // enemies, boss, player) are handed to it later in show() and on weapon swaps.
        colisiones_survi_bossFrio = new Colisiones_survi_bossFrio(this);
        world.setContactListener(colisiones_survi_bossFrio);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(42 * 2f, 21 * 2f);

        estadoVida = false;
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");

    }

    /**
     * Builds the level in a fixed order: audio and controls, player and weapons, HUD, terrain,
     * coins, boss, portal and music. It then adds actors to the stages in the order they draw,
     * restores the cameras, routes input, and finally schedules the first enemy and potion spawn.
     */
    @Override
    public void show() {
        hacha = new ArrayList<HachaE>();
        objetofisicos = new ArrayList<ObjetosFisicosE>();
        troncoFisico = new ArrayList<ObjetoTroncoE>();
        huesos = new ArrayList<ParticulasHuesos>();
        listaPinchos= new ArrayList<PinchoE>();
        listEnemib1 = new ArrayList<EnemigoBasic1>();
        listArma = new ArrayList<Arma>();
        camaraspeed = 0;
        stage.setDebugAll(false);

        // Factory and audio mediator are recreated on each show() from the game's asset manager.
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.golpeSimple();

        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();

        // The player starts at (60, 9) in world units, above the ground tiles that span x 48 to
        // 70.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(60f, 9f), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);

        // The game starts with the shotgun control. The collision listener must also get the
        // control, and the weapon-swap methods repeat that hand-off for each new control.
        rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);

        colisiones_survi_bossFrio.getInstanciaRifle(rifle);
        // The axe control sits at one sixth of the screen width and two thirds of its height: 320,
        // 720 on a 1920x1080 screen.
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 1, pantallaWidth/6, pantallaHeight/1.5f);

        // Fire button at width minus width/8 and height/1.75: about 1680, 617 on 1920x1080.
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - (pantallaWidth / 8), pantallaHeight / 1.75f);
        // Stop button centered at the top: 960, 1026 on 1920x1080.
        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight - (pantallaHeight / 20));

        // Sized to the background stage's 1.2-times viewport so it fills that stage.
        fondo = factory.crearFondo6(0, 0, pantallaWidth * 1.2f, pantallaHeight * 1.2f);
        stagefondo.addActor(fondo);
        // Snow particles are placed in the level stage's pixel coordinates, not in world units.
        particulas2 = factory.crearParticulasNieve(5500f, 600f);

        controlVida = factory.crearVidas(3, 13);
        controlVida.getMediatorAudio(audioFactory);

        // Jump button at width minus width/6 and height/6. 420 is the base jump power, which
        // sonidoPocion raises to 550 and then restores to this value.
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - (pantallaWidth / 6), (pantallaHeight / 6));
        cSalto.getPowerJump(420f);

        // Invisible collision bodies, given as a code, centre x, centre y, width and height in
        // world units, placed around the arena floor and walls.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,51f, 1.25f, 16f, .5f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,73.41f, 5.75f, 4f, .05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,41.4f, 5.75f, 4f, .05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2,71.9f, 3.55f, 1f, 2f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2,45.9f, 3.55f, 1f, 2f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,75.48f, 11.7f, 8f, .05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,35.5f, 11.7f, 8f, .05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,51.21f, 5.25f, .6f, .05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,53f, 8.25f, .6f, .05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,60.25f, 8.25f, .6f, .05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,66.91f, 8.25f, .6f, .05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13,68.2f, 5.25f, .6f, .05f));

            // Background tiles from crearPlataformaFrioFondo receive no World, unlike
            // crearPlataformaFrio and crearPlataforma, so only the latter two can create physics
            // bodies.
            listaPlataformas.add(factory.crearPlataformaFrioFondo(50f, 1.85f, 21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(60f, 1.85f, 21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(56f, 1.85f, 21));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(65f, 1.85f, 21));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(62f, 1.85f, 20));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(65f, 1.85f, 14));

        // Two rows of 13 coins at y 3 and y 2 over x 54 to 66. The last argument is 2 for all of
        // them except x 60, which gets 3. sonidoMoneda pays 50 for type 2 and 500 for type 3, so
        // collecting all of them would total 24 × 50 + 2 × 500 = 2200.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 54f, 3f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 3f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60f, 3f,3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61f, 3f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66f, 3f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 54f, 2f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55f, 2f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60f, 2f,3));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61f, 2f,2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65f, 2f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66f, 2f,2));

        // The boss starts at (55, 2.5) inside the arena and shares the HUD life control.
        boss = factory.crearBossOgro(world, audioFactory, controlVida, 55f, 2.50f, 5, 50f, 70f, true);
        boss.getInstanciaStage(stage, group, factory, muniecoPrincipalE, this);

        // Ground fill: 12 columns from x 48 to 70, each with one type-2 top tile at y 0 and five
        // type-5 tiles down to y -10. The float step of 2 is exact, so the loop runs 12 times.
        for (float i=48f;i<72f;i+=2f) {

            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 0f, 2));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -2f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -4f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -6f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -8f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -10f, 5));
        }
        // Left wall block for rows y -8 to 8. Column 46 uses type 5 up to y 0 and type 6 at y 2.
        // Columns 46 to 40 skip rows 4, 6 and 8, column 38 skips only row 6, and columns 36 to 32
        // are full, which leaves an opening at the arena edge.
        for (int i=-8;i<10;i+=2) {
            if(i>0) {
                if(i!=6 && i!=8 && i!=4) {
                    listaPlataformas.add(factory.crearPlataformaFrioFondo(46f, i, 6));
                }
            }else{
                listaPlataformas.add(factory.crearPlataformaFrioFondo(46f, i, 5));
            }
            if(i!=6 && i!=8 && i!=4) {
                listaPlataformas.add(factory.crearPlataformaFrioFondo(44f, i, 5));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(42f, i, 5));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(40f, i, 5));
            }
            if(i!=6) {
                listaPlataformas.add(factory.crearPlataformaFrioFondo(38f, i, 5));
            }
            listaPlataformas.add(factory.crearPlataformaFrioFondo(36f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(34f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(32f, i, 5));

        }
        // Extra tile drawn over the top of column 46 at y 0.
        listaPlataformas.add(factory.crearPlataformaFrioFondo(46f, 0f, 10));
        // Mirror of the left block on the right side: column 72 matches 46 (but uses type 4 at y
        // 2), 74 to 78 match 44 to 40, 80 matches 38, and 82 to 86 match 36 to 32.
        for (int i=-8;i<10;i+=2) {
            if(i>0) {
                if(i!=6 && i!=8 && i!=4) {
                    listaPlataformas.add(factory.crearPlataformaFrioFondo(72f, i, 4));
                }
            }else{
                listaPlataformas.add(factory.crearPlataformaFrioFondo(72f, i, 5));
            }
            if(i!=6 && i!=8 && i!=4) {
                listaPlataformas.add(factory.crearPlataformaFrioFondo(74f, i, 5));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(76f, i, 5));
                listaPlataformas.add(factory.crearPlataformaFrioFondo(78f, i, 5));
            }
            if(i!=6) {
                listaPlataformas.add(factory.crearPlataformaFrioFondo(80f, i, 5));
            }
            listaPlataformas.add(factory.crearPlataformaFrioFondo(82f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(84f, i, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(86f, i, 5));

        }
        listaPlataformas.add(factory.crearPlataformaFrioFondo(72f, 0f, 8));


        listaPlataformas.add(factory.crearPlataformaFrioFondo(72f, 4f, 1));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(74f, 4f, 2));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(76f, 4f, 2));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(78f, 4f, 2));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(80f, 4f, 8));

        // These platforms receive the world, unlike the background tiles around them.
        listaPlataformas.add(factory.crearPlataformaFrio(world, 80f,6.75f, 4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 72f,8.75f, 12));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 74f,8.75f, 9));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 76f,8.75f, 9));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 78f,8.75f, 9));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 72f,10.75f, 1));

        for (int i=74;i<88;i+=2) {
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 10f, 2));
        }



        listaPlataformas.add(factory.crearPlataformaFrioFondo(46f, 4f, 3));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(44f, 4f, 2));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(42f, 4f, 2));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(40f, 4f, 2));

        listaPlataformas.add(factory.crearPlataformaFrio(world, 46f,8.75f, 13));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 44f,8.75f, 9));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 42f,8.75f, 9));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 40f,8.75f, 9));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 38f,6.75f, 6));
        for (int i=34;i<46;i+=2) {
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 10f, 2));
        }

        listaPlataformas.add(factory.crearPlataformaFrio(world, 46f,10.75f, 3));


        listaPlataformas.add(factory.crearPlataformaFrioFondo(38f, 4f, 10));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(32f, 10f, 10));

        listaPlataformas.add(factory.crearPlataformaFrio(world, 32f,12.75f, 6));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 32f,14.75f, 6));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 32f,16.75f, 6));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 32f,18.75f, 6));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 32f,20.75f, 6));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 32f,22.75f, 3));
        // Runs for i = 30, 28, 26, 24, 22: a physics platform on top at y 22.75 and background
        // tiles down to y -4, closing the left edge of the level.
        for (int i=30;i>20;i-=2) {
            listaPlataformas.add(factory.crearPlataformaFrio(world, i,22.75f, 2));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 20f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 18f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 16f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 14f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 12f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 10f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 8f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 6f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 4f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 2f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 0f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -2f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -4f, 5));
        }
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, 10f, 8));

        listaPlataformas.add(factory.crearPlataformaFrio(world, 88f,12.75f, 4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 88f,14.75f, 4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 88f,16.75f, 4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 88f,18.75f, 4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 88f,20.75f, 4));
        listaPlataformas.add(factory.crearPlataformaFrio(world, 88f,22.75f, 1));

        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, 8f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, 6f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, 4f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, 2f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, 0f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, -2f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, -4f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, -6f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, -8f, 5));
        listaPlataformas.add(factory.crearPlataformaFrioFondo(88f, -10f, 5));
        // Seven columns from x 90 to 102, built like the left edge loop, close the right side.
        for (float i=90f;i<104f;i+=2f) {
            listaPlataformas.add(factory.crearPlataformaFrio(world, i,22.75f, 2));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 20f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 18f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 16f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 14f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 12f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 10f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 8f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 6f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 4f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 2f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, 0f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -2f, 5));
            listaPlataformas.add(factory.crearPlataformaFrioFondo(i, -4f, 5));
        }

        // Platforms along y 1 across x 51 to 68, matching the x range of the boss and enemy spawn
        // arguments.
        listaPlataformas.add(factory.crearPlataforma(world,51, 1f, 5f, 16));
        listaPlataformas.add(factory.crearPlataforma(world,52.7f, 1f, 8f, 16));
        listaPlataformas.add(factory.crearPlataforma(world,60f, 1f, 8f, 16));
        listaPlataformas.add(factory.crearPlataforma(world,68f, 1f, 5f, 16));

        listaPlataformas.add(factory.crearPlataforma(world,66.7f, 1f, 8f, 16));


        // The portal sits at (-10, -16) with a size of .01 by .01, outside the tiled area, which
        // spans x 22 to 102 and y -10 to 22.75. The listener gets a reference to it.
        portalWin = factory.crearPuertaWinIgloo(world, game,stage, audioFactory, this, -10f, -16f, .01f, .01f, 14);
        colisiones_survi_bossFrio.getInstanciaPortal(portalWin);

        // Background track 0 loops at 80% volume until hide() stops it.
        musica = audioFactory.musicaFondo(0);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        // A stage draws its actors in the order they were added: colliders, platforms, coins and
        // spikes first, then the boss, the group holding the player and rifle, the water group and
        // the snow particles on top.
        for (ColisionesInvisibles array:listaColisionesInvisibles){
            stage.addActor(array);
        }

        for (PlataformaE arrays : listaPlataformas) {
            stage.addActor(arrays);
        }
        for (MonedasE arrays : listMonedas) {
            stage.addActor(arrays);
        }
        for (PinchoE p : listaPinchos) {
            stage.addActor(p);
        }

        for (ObjetosFisicosE arrays:objetofisicos) {
            group.addActor(arrays);
        }
        for (ObjetoTroncoE arrays:troncoFisico) {
            group.addActor(arrays);
        }

        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // The listener receives the enemy list and the boss before the boss joins the stage.
        colisiones_survi_bossFrio.getInstanciaIaEnemigos(listEnemib1);
        colisiones_survi_bossFrio.getInstanciaBoss(boss);
        // The boss goes directly on the stage rather than into group, and is added before the
        // group, so it draws beneath the player.
        stage.addActor(boss);
        for (EnemigoBasic1 bot : listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }
        for (Arma a : listArma) {
            group.addActor(a);

        }

        // Both weapon controls need the listener reference in addition to the listener holding
        // theirs.
        rifle.getInstanciaColisiones(colisiones_survi_bossFrio);
        controlHacha.getInstanciaColisiones(colisiones_survi_bossFrio);


        for (EnemigoBasic1 enmi : listEnemib1) {
            enmi.getMediatorAudio(audioFactory);

        }



        // Added to the group after any listed enemies and weapons, so the player and rifle draw
        // above them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);

        for (PlataformaE a : listaPlataformasAgua){
            groupAgua.addActor(a);
        }


        stage.addActor(group);
        stage.addActor(groupAgua);
        stage2.addActor(controlTouchPad.getTouchpad());

        stage2.addActor(controlVida);
        stage.addActor(particulas2);




        // Restores the starting camera positions saved in the constructor. The first
        // posicionCamara call then moves the level camera again.
        stage.getCamera().position.set(position);
        stage.getCamera().update();

        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();

        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();

        colisiones_survi_bossFrio.getInstanciaMunieco(muniecoPrincipalE, this);

        // Only the HUD stage receives touches; the level stage gets no input events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage,game);

        // After 6 s of level-stage time, which stops while paused, the first enemy and the first
        // potion appear, starting both alternating spawn chains.
        stage.addAction(Actions.sequence(Actions.delay(6),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        masbot = true;
                        masPocion = true;
                    }
                })));

    }

    @Override
    public void render(float delta) {

        // Pausing zeroes the physics step and the level stage's act time, so its delayed actions
        // (bot and potion chains, jump resets) wait while paused. The HUD and background stages
        // still act with the real frame time.
        float f = isPause ? 0 : delta;

        // GL clamps colour components to the range 0 to 1, so the 3f blue channel acts as 1 and
        // the clear colour is white.
        Gdx.gl.glClearColor(1f, 1f, 3f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // Game logic runs before any stage acts, so actors added by the spawn methods act and draw
        // in the same frame.
        posicionCamara();
        comprobarPulsacionTouch();
        caida();
        crearManchasDeSangre();
        aniadirBot();
        aniadirBot2();
        aniadirPocion();
        aniadirPocion2();

        stagefondo.act();
        // The level's act time is capped at 1/30 s, so a long frame cannot fire several delayed
        // actions at once. The physics step below gets the uncapped time.
        stage.act(Math.min(f, 1 / 30f));
        stage2.act();
        // 6 velocity and 2 position iterations per step.
        world.step(f, 6, 2);
        // Background first, level second, HUD last, so the controls always draw on top.
        stagefondo.draw();
        stage.draw();
        stage2.draw();

    }

    /**
     * Sets noMaas false first so pickup callbacks during teardown are ignored. It then releases
     * the particles, colliders, player, controls, platforms, coins, spikes and axes, and clears
     * the level and background stages.
     */
    @Override
    public void hide() {
        noMaas = false;
        particulas2.dispensar();
        for (ColisionesInvisibles array:listaColisionesInvisibles){
            array.dispensar();
        }
        // Removing the input processor stops the HUD stage from receiving touches after the screen
        // is left.
        Gdx.input.setInputProcessor(null);
            muniecoPrincipalE.dispensar();
            musica.stop();
            cSalto.dispensar();
            botonDisparo.dispensar();
        for (PlataformaE arrays : listaPlataformas) {
            arrays.dispensar();
        }
        for (MonedasE arrays : listMonedas) {
            arrays.dispensar();
        }
        for (PinchoE p : listaPinchos) {
            p.dispensar();
        }
            botonStop.dispensar();
            controlTouchPad.dispensar();


        // Emptying these lists means a later show() does not release or re-add the old platforms
        // and coins.
        listaPlataformas.clear();
        listMonedas.clear();
        for (HachaE h:hacha) {
            h.dispensar();
        }
        stage.clear();
        stagefondo.clear();
    }

    /**
     * Frees the stages, the physics world, the music and the debug renderer; it should run only
     * after hide().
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
     * Runs every frame. Knob x above 0 sends speed 5 to the player, rifle and axe control; above
     * 0.7 it sends 6.5 right after. Knob 0.8, for example, gives two calls, first with 5 and then
     * with 6.5. Negative values mirror this with -5 and -6.5. A knob at exactly 0 makes no calls.
     * speedX goes back to 0 after each use.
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
            if (controlTouchPad.getTouchpad().getKnobPercentX() > .7) {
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
            if (controlTouchPad.getTouchpad().getKnobPercentX() < -.7) {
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

        // The first call jumps the level camera to pixel position (5000, 400).
        if (posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(5000, 400, 0);
        }
        // Keeps the player between camera x minus width/4 and camera x. On 1920 px that band is
        // 480 px wide, and the camera moves 7.5 px per frame toward the player. Stage.draw updates
        // the camera, so no update call is needed here.
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(7.5f, 0, 0);
        }
        if (muniecoPrincipalE.getX() + (pantallaWidth / 4) < stage.getCamera().position.x) {
            stage.getCamera().translate(-7.5f, 0, 0);
        }

        // Bloqueo eje Y positivo
        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
            // The camera rises 6 px per frame while the player is above its centre.
            stage.getCamera().translate(0, 6f, 0);
        }


        // Bloqueo eje Y negativo
        if (muniecoPrincipalE.getY() + (pantallaHeight / 4) < stage.getCamera().position.y) {
            // The camera drops 22 px per frame once the player is more than height/4 below centre
            // (270 px on 1080), so it follows falls faster than climbs.
            stage.getCamera().translate(0, -22f, 0);
        }
    }

    /**
     * Pans the level camera 13 px per call along the knob direction. Any non-positive knob x,
     * including 0 when only y is off centre, pans left, and likewise a non-positive y pans down.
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
     * Runs every frame. When isDead reported a hit and the hit window is open, it plays the hit
     * sound, closes the window, marks the HUD damaged and sets jump force 110, which is reset to 0
     * after 0.2 s of level time. The window reopens after 1.5 s on the HUD stage, which keeps
     * acting while paused, and the player blinks every frame until then.
     */
    @Override
    public void crearManchasDeSangre() {

        if (estadoVida && danioOK) {
            soundGolpe.play(1.0f);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            muniecoPrincipalE.setFuerzaSalto(110f);

            stage.addAction(Actions.sequence(Actions.delay(.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            muniecoPrincipalE.setFuerzaSalto(0f);
                        }
                    })));

            stage2.addAction(Actions.sequence(Actions.delay(1.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            danioOK = true;
                            muniecoPrincipalE.getSprite().setAlpha(1f);
                        }
                    })));

        }
        Gdx.app.log("deserto0", "danioOKKKKKKKK    " + danioOK);
        // Called every frame while the window is closed; the 1.5 s action afterwards sets the
        // sprite alpha back to 1.
        if (!danioOK) {

            muniecoPrincipalE.Parpadear();
        }

    }


    /**
     * Forwards the jump state to the jump control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only records the flag. A true value that arrives while the hit window is closed stays set
     * and becomes a hit on the first frame after the window reopens.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Swap order: release the current control, create the new one, then wire audio and the
     * listener in both directions and add it to the group. If the listener were not updated it
     * would keep the released control. After 0.3 s of level time entry 0 of listArma is released;
     * the other two swaps use entries 1 and 2.
     */
    @Override
    public void cambiarArmaRifle() {
        rifle.dispensar();
        rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_bossFrio);
        colisiones_survi_bossFrio.getInstanciaRifle(rifle);
        group.addActor(rifle);
        stage.addAction(Actions.sequence(Actions.delay(.3f),
                Actions.run(new Runnable() {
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
        rifle.getInstanciaColisiones(colisiones_survi_bossFrio);
        colisiones_survi_bossFrio.getInstanciaRifle(rifle);
        group.addActor(rifle);
        stage.addAction(Actions.sequence(Actions.delay(.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(1).dispensar();
                    }
                })));
    }

    @Override
    public void cambiarArmaEscopeta() {
        rifle.dispensar();
        rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_bossFrio);
        colisiones_survi_bossFrio.getInstanciaRifle(rifle);
        group.addActor(rifle);
        stage.addAction(Actions.sequence(Actions.delay(.3f),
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
     * Only the first call while saltoSeta is true applies the force. Every call, even a blocked
     * one, schedules a reset after 1 s. A call at t 0 applies, a call at t 0.5 is ignored, and the
     * gate reopens at t 1.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }

        stage.addAction(Actions.sequence(Actions.delay(1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {


                        saltoSeta = true;

                    }
                })));
    }

    /**
     * Coin types pay 10, 20, 50 and 500. Any other type plays a sound but adds nothing. After each
     * paid pickup the running total is sent to the HUD.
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
                    dinero+=20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1.0f);
                    dinero+=50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1.0f);
                    dinero+=500;
                    controlVida.setDinero(dinero);
                    break;
                default:
                    moneda2.play(1.0f);
                    break;
            }
        }

    }


    /**
     * Checked every frame. Once the player's body drops below y -8 the game-over screen is
     * requested; the lowest ground tiles sit at y -10.
     */
    public void caida() {

        if (muniecoPrincipalE.getBodyY() < -8) {
            game.setPantallaScreenGameOver(4, 13);
        }
    }


    /**
     * Spawns an enemy on the right at x 78, y 6. The factory gets the current id and the listener
     * gets the next one, so the first spawn uses 0 and 1 and leaves id at 2. It then schedules
     * aniadirBot2 after duracion seconds of level time.
     */
    public void aniadirBot() {
        if (masbot) {
            masbot = false;
            bot = factory.crearEnemigoB1(world, this, 78f,6f, 0, 48.2f, 70f,id++, false);
            // Spawned enemies go directly on the stage after the group, so they draw above the
            // player.
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_bossFrio.masBot(bot, id++);
            controlVida.numBots(numeroBots);

            // id is even after each spawn, so the two equality checks fire after the 5th and 10th
            // spawns. The >= thresholds first match at id 46, 80, 100 and 250, that is after
            // spawns 23, 40, 50 and 125. The first four spawns therefore wait 6 s.
            if (id == 10) {
                duracion = 5.2f;
            }
            if (id == 20) {
                duracion = 4.2f;
            }
            if (id >= 45) {
                duracion = 3.2f;
            }
            if (id >= 80) {
                duracion = 2.7f;
            }
            if (id >= 100) {
                duracion = 2.2f;
            }
            if (id >= 250) {
                duracion = 1.2f;
            }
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
     * Left-side twin of aniadirBot at x 41; it shares id, numeroBots and duracion and hands the
     * chain back by setting masbot.
     */
    public void aniadirBot2() {
        if (masbot2) {
            masbot2 = false;
            bot = factory.crearEnemigoB1(world, this, 41f,6f, 0, 48.2f, 70f,id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_bossFrio.masBot(bot, id++);
            controlVida.numBots(numeroBots);

            if (id == 10) {
                duracion = 5.2f;
            }
            if (id == 20) {
                duracion = 4.2f;
            }
            if (id >= 45) {
                duracion = 3.2f;
            }
            if (id >= 80) {
                duracion = 2.7f;
            }
            if (id >= 100) {
                duracion = 2.2f;
            }
            if (id >= 250) {
                duracion = 1.2f;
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
     * Spawns a potion at x 50 with last argument 0 (sonidoPocion type 0 raises jump power) and
     * re-arms the other potion after 20 s of level time.
     */
    public void aniadirPocion2() {
        if (masPocion2) {
            masPocion2 = false;
            pocion = factory.crearPocion(world, stage, muniecoPrincipalE, this, 50f, 2f, 0);
            stage.addActor(pocion);
            stage.addAction(Actions.sequence(Actions.delay(20),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            masPocion=true;
                        }
                    })));

        }
    }

    /**
     * Spawns a potion at x 68 with last argument 2 (sonidoPocion type 2 adds a life). The other
     * potion appears 20 s later, so the two kinds alternate every 20 s.
     */
    public void aniadirPocion() {
        if (masPocion) {
            masPocion = false;
            pocion = factory.crearPocion(world, stage, muniecoPrincipalE, this, 68f, 2f, 2);
            stage.addActor(pocion);
            stage.addAction(Actions.sequence(Actions.delay(20),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            masPocion2=true;
                        }
                    })));

        }
    }




    /**
     * Type 0 raises jump power to 550 for 3 s of level time and then restores the base 420. If two
     * type-0 pickups overlap, the first reset still fires 3 s after the first pickup. Type 2 adds
     * one life and plays both potion sounds. Other types only play a sound.
     */
    @Override
    public void sonidoPocion(int tipo) {
        if (noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1.0f);
                    cSalto.getPowerJump(550f);
                    stage.addAction(Actions.sequence(Actions.delay(3f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    cSalto.getPowerJump(420f);
                                }
                            })));
                    break;
                case 1:
                    pocion0.play(1.0f);
                    break;
                case 2:
                    pocion1.play(1.0f);
                    controlVida.masVida(1);
                    pocion0.play(1.0f);
                    break;
                default:
                    pocion0.play(1.0f);
                    break;
            }
        }

    }

    @Override
    public void botsMatados() {

    }

    @Override
    public void victoria() {
        // PortalWin.victoria() calls this method again; the flag pays the run only once.
        if (!ganado) return;
        ganado = false;
        // Preferences return 0 for a missing key, so the first win stores just this run's money.
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        // The counter grows by one per win up to 5. A stored 4 becomes 5, and a stored 5 stays 5.
        if (prefVictoria.getInteger("victoriaFrio") < 5) {
            prefVictoria.putInteger("victoriaFrio", prefVictoria.getInteger("victoriaFrio") + 1);
        }
        // Flushing writes both preference files before the portal's victory step runs.
        pref.flush();
        prefVictoria.flush();
        portalWin.victoria();
    }

    /**
     * The physics step and the level stage's act read this flag.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }
}
