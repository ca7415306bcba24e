/*
 * Runs one survival wave level: a Box2D world with gravity -14 and three scene2d stages, one for
 * the level, one for the touch controls and HUD, and one for the background. show() builds the
 * walls, floors, saws, potions, exit portal, player, weapon and controls, and gives the contact
 * listener Colisiones_survi_city its references. A one-second action then starts a spawn chain in
 * which two flags, masbot and masbot2, take turns: each spawner clears its own flag, creates an
 * enemy and schedules the other flag after duracion seconds. Each render frame moves the camera,
 * reads the touchpad, applies pending damage, checks falling and saw triggers, and calls the
 * spawner pair chosen by numeroBots. It then acts the stages, steps the world and draws. Other
 * objects that hold this screen report hits, pickups, jump boosts, weapon swaps and victory back
 * through the interface methods.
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
import com.tellelia.sargapps.entidades.FondoE;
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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Clase de la mision 2 del modo supervivencia. Pertenece a la fase de ciudad.
 * Implementa: BaseJugabilida,BaseJugabilidadExtend
 */
public class MisionCity2 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    private MediatorAudio audioFactory;
    private Music musica;
    private Sound soundGolpe;
    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;
    private Sound pocion0;
    private Sound pocion1;
    /**
     * Six saws in three pairs, one pair per floor height; caida starts pair 0-1, 2-3 or 4-5 when
     * numeroBots reaches 25, 50 or 80.
     */
    private List<SierraCircular> listSierra = new ArrayList<>();
    /**
     * Money collected in this run; sonidoMoneda adds to it and shows it on the HUD, and victoria
     * adds it to the stored total.
     */
    private int dinero;
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<>();
    private List<PlataformaE> listaPlataformas = new ArrayList<>();
    /**
     * These floor tiles go into groupAgua, which is added to stage after group, so they draw above
     * the player and enemies.
     */
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<>();
    private List<MonedasE> listMonedas = new ArrayList<>();
    private List<Pociones> listPociones = new ArrayList<>();
    private BotonDisparo botonDisparo;
    private ControlSalto cSalto;
    private ControlHachas controlHacha;
    private ControlTouchPad controlTouchPad;
    private ControlRifle rifle;
    private Particulas1 particulas;
    private Particulas1 particulas2;
    private Particulas1 particulas3;
    private MuniecoPrincipalE muniecoPrincipalE;
    private EnemiBoss boss;
    private List<HachaE> hacha;
    private List<Arma> listArma;
    private ControlVida controlVida;
    private BotonStop botonStop;
    private Vector3 position4;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<PinchoE> listaPinchos;
    private GlobalEntity factory;
    private SueloAccionE sueloAccion;
    private float powerHacha;
    private float ladoHacha;
    /**
     * While true, sonidoMoneda and sonidoPocion react to pickups; hide sets it to false so later
     * pickups have no effect.
     */
    private boolean noMaas = true;
    /**
     * Gates the saw triggers in caida.
     */
    private boolean noMaas2 = true;
    private boolean noMaas3 = true;
    /**
     * False during the 1.5 second window after a hit, when further damage is postponed and the
     * player blinks.
     */
    private boolean danioOK = true;
    private List<ParticulasSangreMancha> manchasSangre;
    private List<ParticulasHuesos> huesos;
    private float speedX;
    private boolean direccion;
    private boolean isPause = false;
    private List<EnemigoBasic1> listEnemib1;
    private PortalWin portalWin;
    /**
     * Count of enemies spawned so far; it selects the spawn phase in render and triggers the saws
     * in caida.
     */
    private int numeroBots;
    private EnemigoBasic1 bot;
    /**
     * Alternating spawn flags: only one is set at a time, by a delayed action, so at most one
     * enemy appears per delay.
     */
    private boolean masbot = false, masbot2 = false;
    /**
     * Seconds between one spawn and the next; the spawners change it as id grows or as the phase
     * requires.
     */
    private float duracion = 5f;
    private float camaraspeed;
    private Stage stage,stage2,stagefondo;
    /**
     * Makes the first posicionCamara call jump the level camera to its starting spot.
     */
    private boolean posicondefect;
    /**
     * Grows by two per spawn, because each spawner calls id++ once for the enemy and once for the
     * listener, so it is always even.
     */
    private int id;
    private FondoE fondo;
    /**
     * Cooldown flag for fuerzaSalto; one boost is allowed until a delayed action sets it back to
     * true.
     */
    private boolean saltoSeta;
    private Group group, groupAgua;
    /**
     * Initial camera positions, copied in the constructor and restored in show.
     */
    private Vector3 position;
    private Vector3 position2;
    private Vector3 position3;
    private World world;
    private Colisiones_survi_city colisiones_survi_city;
    Box2DDebugRenderer renderer;
    /**
     * Camera sized 84 by 42 in world units and handed to the player at creation.
     */
    public OrthographicCamera oCamBox2D;
    /**
     * Set by isDead and consumed by crearManchasDeSangre on a later frame, so damage is applied
     * inside render and not in the callback.
     */
    private boolean estadoVida;
    /**
     * Read once, when the object is built; a later window resize does not change these sizes.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();
    private Preferences pref;
    private Preferences prefVictoria;

    /**
     * camaraZoom scales only the level viewport; for example, an 800x480 screen with zoom 2 gives
     * a 1600x960 level view, while HUD and background stay at 1.2 times the screen.
     */
    public MisionCity2(MyGdxGame game, float camaraZoom) {
        super(game);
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
        // The second argument lets resting bodies sleep.
        world = new World(new Vector2(0, -14), true);
        // The listener gets this screen so it can call back into it; it is registered before any
        // body exists.
        colisiones_survi_city = new Colisiones_survi_city(this);
        world.setContactListener(colisiones_survi_city);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(7 * 12, 7 * 6);
        oCamBox2D.zoom = 1f;
        estadoVida = false;
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

    /**
     * Order matters: the player is created before the rifle, axe control, jump control and
     * touchpad, which all take it. Level pieces go into the lists before the add-loops put them on
     * the stage.
     */
    @Override
    public void show() {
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
        // Player body starts at (54.7, 15) in world units, near the left wall and below the
        // ceiling at 24.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(54.7f, 15f), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_survi_city.getInstanciaRifle(rifle);
            // The last three arguments are screen coordinates derived from the screen size, so the
            // axe button keeps its place on any resolution.
            controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 0, pantallaWidth / 6, pantallaHeight / 1.5f);
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);
        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight - pantallaHeight / 20);
        fondo = factory.crearFondoCity0(0, 0, pantallaWidth * 1.2f, pantallaHeight * 1.2f);
        stagefondo.addActor(fondo);
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - pantallaWidth / 6, pantallaHeight / 6);
        // Base jump power; sonidoPocion type 0 raises it to 610 for 7 seconds and then sets it
        // back to this value.
        cSalto.getPowerJump(440f);
        // Bodies in pairs at x 54 and 68 on three heights, plus a wide one at y -21 and narrow
        // ones at x 58.05 and 68.05.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 54f, 13.68f, 5f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68f, 13.68f, 5f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 54f, 1.72f, 5f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68f, 1.72f, 5f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 54f, -10.2f, 5f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68f, -10.2f, 5f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 59f, -21f, 11f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 58.05f, 17.5f, 1f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.05f, 17.5f, 1f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 58.05f, 5.5f, 1f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.05f, 5.5f, 1f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 58.05f, -6.5f, 1f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 68.05f, -6.5f, 1f, 0.05f));
        // Background tiles with no world argument: 10 columns (x 54 to 72) by 28 rows (y -32 to
        // 22), 280 tiles in a 2-unit grid.
        for (float i = 54; i < 74; i = i + 2) {
            for (float j = -32; j < 24; j = j + 2) {
                listaPlataformas.add(factory.crearPlataformaFondo(i, j, 9));
            }
        }
        // Saws at x 62 and 64, one pair per floor height, placed in the gap the water-floor loop
        // leaves open.
        listSierra.add(factory.crearSueloMovimiento(world, 62f, 13.244f, 56f, 0f, 6));
        listSierra.add(factory.crearSueloMovimiento(world, 64f, 13.244f, 56f, 0f, 6));
        listSierra.add(factory.crearSueloMovimiento(world, 62f, 1.275f, 56f, 0f, 6));
        listSierra.add(factory.crearSueloMovimiento(world, 64f, 1.275f, 56f, 0f, 6));
        listSierra.add(factory.crearSueloMovimiento(world, 62f, -10.64f, 56f, 0f, 6));
        listSierra.add(factory.crearSueloMovimiento(world, 64f, -10.64f, 56f, 0f, 6));
        // Bottom floor at y -22: x 52 to 74 in steps of 2, 12 pieces.
        int i = 52;
        while (i < 76) {
            listaPlataformas.add(factory.crearPlataformaFutur(world, i, -22f, 41));
            i = i + 2;
        }
        i = 54;
        while (i < 74) {
            // Skipping x 62 and 64 leaves a 4-unit hole in each of the three floors where the saws
            // sit; 8 columns times 3 heights gives 24 pieces.
            if(i!=62&&i!=64) {
                listaPlataformasAgua.add(factory.crearPlataformaFutur(world, i, 13.23f, 45));
                listaPlataformasAgua.add(factory.crearPlataformaFutur(world, i, 1.25f, 45));
                listaPlataformasAgua.add(factory.crearPlataformaFutur(world, i, -10.73f, 45));
            }
            i = i + 2;
        }
        // Side walls at x 52 and 74 from y 22 down to -30, 27 pieces each; the loop reuses the int
        // i declared above.
        for (i = 22; i > -32; i = i - 2) {
            listaPlataformas.add(factory.crearPlataforma(world, 52, 1, i, 8));
            listaPlataformas.add(factory.crearPlataforma(world, 74, 1, i, 8));
        }
        // Ceiling row at y 24, spanning the same x range as the bottom floor.
        for (i = 52; i < 76; i = i + 2) {
            listaPlataformas.add(factory.crearPlataforma(world, i, 1, 24, 8));
        }
        // Six short ledges on the left and right of each floor level.
        listaPlataformas.add(factory.crearPlataformaFutur(world, 58f, 17f, 29));//superior izquierda
        listaPlataformas.add(factory.crearPlataformaFutur(world, 68f, 17f, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 58f, 5f, 29));//central izquierda
        listaPlataformas.add(factory.crearPlataformaFutur(world, 68f, 5f, 29));
        listaPlataformas.add(factory.crearPlataformaFutur(world, 58f, -7f, 29));//inferior izquierda
        listaPlataformas.add(factory.crearPlataformaFutur(world, 68f, -7f, 29));
        // One type-2 potion on each ledge level on the left side, each one unit above a ledge.
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 58f, -6f, 2));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 58f, 6f, 2));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 58f, 18f, 2));
        // Exit portal near the bottom floor; the listener gets it so it can detect contact with
        // the player.
        portalWin = factory.crearPuertaWin(world, game, stage, audioFactory, this, 63.5f, -20f, 2);
        colisiones_survi_city.getInstanciaPortal(portalWin);
        musica = audioFactory.musicaFondo(1);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();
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
        // The listener receives the list object itself, so it sees whatever enemies are put in
        // that list later.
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
        // Player and rifle are added to group after any enemies already in it, so they draw on top
        // of them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);
        for(PlataformaE a : listaPlataformasAgua){
            groupAgua.addActor(a);
        }
        // group first and groupAgua second, so the water floors overlay everything in group.
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage2.addActor(controlTouchPad.getTouchpad());
        // HUD life and money display.
        controlVida = factory.crearVidas(3, 24);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);
        // Restores the starting camera positions for a repeated show; on the first frame
        // posicionCamara then moves the level camera to its starting spot.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        colisiones_survi_city.getInstanciaMunieco(muniecoPrincipalE, this);
        // Only stage2 gets touch input, so the level stage's actors receive no input events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2, stage, game);
        // After one second masbot becomes true and the first render that sees it calls the first
        // spawn of the phase.
        stage.addAction(sequence(delay(1), run(new Runnable() {
            @Override
            public void run() {
                masbot = true;
            }
        })));
    }

    /**
     * Frame order: camera, input, damage, falling and saws, spawning, then act, physics and draw.
     * Background and HUD act with the real frame time even when paused.
     */
    @Override
    public void render(float delta) {
        // A paused frame steps the world and the level stage by zero time.
        if (isPause) {
            delta = 0;
        }
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();
        caida();
        // Phase ranges: up to 30 spawns use spawners 1 and 2, 31 to 59 use 3 and 4, and 60 to 99
        // use 5 and 6. From 100 on no spawner runs and the chain stops. The flags carry over
        // between phases; for example, if masbot2 is pending when the count passes 30, aniadirBot4
        // takes the next turn.
        if(numeroBots<=30){
            aniadirBot();
            aniadirBot2();
        }
        if(numeroBots>30&&numeroBots<60){
            aniadirBot3();
            aniadirBot4();
        }
        if(numeroBots>=60&&numeroBots<100){
            aniadirBot5();
            aniadirBot6();
        }
        stagefondo.act();
        // A long frame advances level actions by at most 1/30 second; for example, a 0.1 second
        // hitch acts as 0.033.
        stage.act(Math.min(delta, 1 / 30f));
        stage2.act();
        // Physics steps after the actors act, with 6 velocity and 2 position iterations.
        world.step(delta, 6, 2);
        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }

    /**
     * Releases level objects and input and stops the music; the stages, world and renderer are
     * released in dispose.
     */
    @Override
    public void hide() {
        // Stops pickups from adding money, sound or effects once the screen is leaving.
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
        for (SierraCircular arrays : listSierra) {
            arrays.dispensar();

        }
        for(PlataformaE a : listaPlataformasAgua){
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
        for (PinchoE p : listaPinchos) {
            p.dispensar();
        }
        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Only this list is emptied here; the other lists keep their entries.
        listaPlataformas.clear();
        for (HachaE h : hacha) {
            h.dispensar();

        }
        // stage2 is not cleared here, so the HUD actors stay on it.
        stage.clear();
        stagefondo.clear();
    }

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
     * Speed depends on the knob: above 0 gives 5 and above 0.7 also gives 6.5, and the negative
     * side mirrors this. For example, knob 0.8 calls setDireccionTouch(5, 1) and then
     * setDireccionTouch(6.5, 1) in the same frame. At exactly 0 nothing is sent and direccion
     * keeps its last value.
     */
    @Override
    public void comprobarPulsacionTouch() {
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
            speedX = 5;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            // speedX is only a scratch value for the calls above and is reset to 0 each time.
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
     * Runs every frame. The camera moves 10 units at a time toward the player, and down by 12, so
     * it catches up over several frames. Between the two checks on each axis lies a dead zone a
     * quarter of the screen wide or tall.
     */
    @Override
    public void posicionCamara() {
        if (posicondefect) {
            posicondefect = false;
            // Starting spot in stage units, set once before the follow checks run.
            stage.getCamera().position.set(4500, -500, 0);
        }
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(10, 0, 0);
        }
        // Integer division: an 800-pixel width gives a 200-unit zone, so the camera moves left
        // only when the player is more than 200 units left of the camera center.
        if (muniecoPrincipalE.getX() + pantallaWidth / 4 < stage.getCamera().position.x) {
            stage.getCamera().translate(-10, 0, 0);
        }
        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 10, 0);
        }
        if (muniecoPrincipalE.getY() + pantallaHeight / 4 < stage.getCamera().position.y) {
            stage.getCamera().translate(0, -12, 0);
        }
    }

    /**
     * Moves the level camera 13 units per frame on both axes whenever the knob is off-center. An
     * axis at exactly 0 counts as negative, so a push straight right also moves the camera down.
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

    /**
     * Applies one hit per isDead(true): sound, HUD damage, a blood stain and a short jump force. A
     * hit reported during the 1.5 second window stays in estadoVida and applies when the window
     * ends.
     */
    @Override
    public void crearManchasDeSangre() {
        if (estadoVida && danioOK) {
            soundGolpe.play(1f);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            manchasSangre.add(factory.crearManchasSangre(muniecoPrincipalE.getX(), muniecoPrincipalE.getY()));
            // Jump force of 110 for 0.2 seconds of stage time, then back to 0. stage stops acting
            // while paused, so a pause holds this timer.
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(sequence(delay(0.2f), run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));
            // This timer is on stage2, which keeps acting during a pause, so the 1.5 second window
            // also runs out while the game is paused.
            stage2.addAction(sequence(delay(1.5f), run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1f);
                }
            })));
        }
        if (!danioOK) {
            muniecoPrincipalE.Parpadear();
        }
        for (ParticulasSangreMancha s : manchasSangre) {
            // Index 0 puts each stain behind the other actors of group, which keeps its place
            // under groupAgua.
            group.addActorAt(0, s);
        }
        // vaciar tras recorrer: borrar dentro del bucle rompe el iterador
        manchasSangre.clear();
    }

    /**
     * Forwards the jump state to the jump button control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only stores the flag; the damage itself happens in crearManchasDeSangre on the next render.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Swaps the current weapon for a new one. The old one is released first, then the new one gets
     * audio, collisions and the listener reference and joins group. The local variable shadows the
     * field until this.rifle is reassigned. After 0.3 seconds entry 0 of listArma is released, and
     * the other swaps use entries 1 and 2.
     */
    @Override
    public void cambiarArmaRifle() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_city);
        colisiones_survi_city.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(sequence(delay(0.3f), run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));
    }

    /**
     * Same steps as cambiarArmaRifle, with the assault weapon and listArma entry 1.
     */
    @Override
    public void cambiarArmaAsalto() {

        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_city);
        colisiones_survi_city.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(sequence(delay(0.3f), run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));

    }

    /**
     * Same steps as cambiarArmaRifle, with the shotgun and listArma entry 2.
     */
    @Override
    public void cambiarArmaEscopeta() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_city);
        colisiones_survi_city.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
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

    /**
     * Applies a jump force once per cooldown. Every call schedules a reset after 1 second, even an
     * ignored one; for example, calls at 0 and 0.5 seconds apply only the first force, and
     * saltoSeta turns true at 1 second and again at 1.5.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(sequence(delay(1f), run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;
            }
        })));
    }

    /**
     * Coin types add 10, 20, 50 or 500 to dinero and update the HUD; any other type only plays the
     * sound. For example, types 0, 2 and 3 add up to 560.
     */
    @Override
    public void sonidoMoneda(int tipo) {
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

    /**
     * Type 0 raises jump power for 7 seconds and type 1 only plays a sound; both return early.
     * Type 2 adds one life. Types 2 and other values fall through to the final pocion0 call, so
     * type 2 plays that sound twice. Two type-0 potions taken close together share the first
     * 7-second reset.
     */
    @Override
    public void sonidoPocion(int tipo) {
        if (noMaas) {
            switch (tipo) {
                case 0:
                    pocion0.play(1f);
                    cSalto.getPowerJump(610f);
                    stage.addAction(sequence(delay(7f), run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(440f);
                        }
                    })));
                    return;

                case 1:
                    pocion1.play(1f);
                    return;

                case 2:
                    pocion0.play(1f);
                    controlVida.masVida(1);
                    break;

                default:
                    break;
            }
            pocion0.play(1f);
        }
    }

    @Override
    public void botsMatados() {

    }

    /**
     * Called every frame. Below body y -54 it requests the game-over screen on each frame the
     * player stays there. The saw checks use equality; numeroBots grows by exactly one per spawn,
     * so each threshold is seen and Moverse(true) repeats while the count stays there.
     */
    public void caida() {
        if (muniecoPrincipalE.getBodyY() < -54) {
            game.setPantallaScreenGameOver(4, 24);
        }
        if (noMaas2) {
           if(numeroBots==25){
                listSierra.get(0).Moverse(true);
                listSierra.get(1).Moverse(true);
            }
            if(numeroBots==50){
                listSierra.get(2).Moverse(true);
                listSierra.get(3).Moverse(true);
            }
            if(numeroBots==80){
                listSierra.get(4).Moverse(true);
                listSierra.get(5).Moverse(true);
            }
        }
    }
    /**
     * Adds this run's money to the stored total and raises the city win count by one, up to 3; for
     * example, a stored 2 becomes 3 and a stored 3 stays 3. Both preference files are flushed so
     * the values persist.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        if(prefVictoria.getInteger("victoriaCity")<3) {
            prefVictoria.putInteger("victoriaCity", prefVictoria.getInteger("victoriaCity") + 1);
        }
        prefVictoria.flush();
        pref.flush();
    }
    /**
     * First spawner of phase 1: an enemy at (72, 19) near the top right. After spawn k, id equals
     * 2k, so after the 4th spawn the delay drops to 4 seconds, after the 9th to 3, and after the
     * 25th to 2.5.
     */
    public void aniadirBot(){
        if(masbot){
            masbot=false;
            bot = factory.crearEnemigoB1(world, this,72f,19f, 0,54.6f,72f, id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            if(id==8){
                duracion=4f;
            }
            if(id==18){
                duracion=3f;
            }
            if(id==50){
                duracion=2.5f;
            }
            if(id==90){
                duracion=1.9f;
            }
            if(id==130){
                duracion=1.7f;
            }
            if(id==250){
                duracion=1f;
            }
            // Hands the next turn to aniadirBot2 after the current delay.
            stage.addAction(sequence(delay(duracion), run(new Runnable() {
                @Override
                public void run() {
                    masbot2=true;
                }
            })));
        }
    }
    /**
     * Mirror of aniadirBot on the left side at (54, 19); it checks the same id thresholds and
     * hands the turn back through masbot.
     */
    public void aniadirBot2(){
        if(masbot2){
            masbot2=false;
            bot = factory.crearEnemigoB1(world, this,54f,19f, 0,54.6f,72f, id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            if(id==8){
                duracion=4f;
            }
            if(id==18){
                duracion=3f;
            }
            if(id==50){
                duracion=2.5f;
            }
            if(id==90){
                duracion=1.9f;
            }
            if(id==130){
                duracion=1.7f;
            }
            if(id==250){
                duracion=1f;
            }
            stage.addAction(sequence(delay(duracion), run(new Runnable() {
                @Override
                public void run() {
                    masbot=true;
                }
            })));
        }
    }
    /**
     * Phase 2 spawner at (72, 8), on the middle level, with a fixed 4.5 second delay that hands
     * the turn to aniadirBot4.
     */
    public void aniadirBot3(){
        if(masbot){
            masbot=false;
            bot = factory.crearEnemigoB1(world, this,72f,8f, 2,54.6f,72f, id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion=4.5f;
            stage.addAction(sequence(delay(duracion), run(new Runnable() {
                @Override
                public void run() {
                    masbot2=true;
                }
            })));
        }
    }
    /**
     * Left-side partner of aniadirBot3 at (55, 8); it hands the turn back through masbot.
     */
    public void aniadirBot4(){
        if(masbot2){
            masbot2=false;
            bot = factory.crearEnemigoB1(world, this,55f,8f, 2,54.6f,72f, id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion=4.5f;
            stage.addAction(sequence(delay(duracion), run(new Runnable() {
                @Override
                public void run() {
                    masbot=true;
                }
            })));
        }
    }
    /**
     * Phase 3 spawner using the second enemy kind at (72, -4), on the lowest level, with a fixed 5
     * second delay.
     */
    public void aniadirBot5(){
        if(masbot){
            masbot=false;
            bot = factory.crearEnemigoB2(world, this,72f, -4f, 5,54.6f,72f, id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion=5f;
            stage.addAction(sequence(delay(duracion), run(new Runnable() {
                @Override
                public void run() {
                    masbot2=true;
                }
            })));
        }
    }
    /**
     * Left-side partner of aniadirBot5 at (55, -4); it closes the loop by setting masbot.
     */
    public void aniadirBot6(){
        if(masbot2){
            masbot2=false;
            bot = factory.crearEnemigoB2(world, this,55f, -4f, 6,54.6f,72f, id++, false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_city.masBot(bot, id++);
            controlVida.numBots(numeroBots);
            duracion=5f;
            stage.addAction(sequence(delay(duracion), run(new Runnable() {
                @Override
                public void run() {
                    masbot=true;
                }
            })));
        }
    }
    /**
     * Only stores the flag; render reads it and steps the world and the level stage with zero time
     * while it is set.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;

    }
}
