/*
 * Runs a boss level on three scene2d stages: a zoomable world stage, a control overlay stage that
 * receives input, and a background stage, all backed by one Box2D world. The constructor creates
 * the stages, the world and its contact listener. show() then uses the entity factory to build
 * every actor, registers the player, weapon, enemies, boss and portal with the contact listener,
 * and adds them to the stages. Each render frame moves the camera, applies touchpad input,
 * processes pending damage, acts the stages, steps the world and draws. Gameplay callbacks such as
 * isDead, sonidoMoneda, fuerzaSalto and victoria update fields that render() reads or write the
 * stored money and win count.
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
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;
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

import java.util.ArrayList;
import java.util.List;

public class MisionVerdeBoss extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    Box2DDebugRenderer renderer; //Espectador de objetos Box2D
    public OrthographicCamera oCamBox2D;//Camara ortografica, especial para Box2D
    private Stage stage, stage2, stagefondo; //Escenarios
    /**
     * Copies of each stage camera's position when it was created, restored in show().
     */
    private Vector3 position, position2, position3; //Vector para posicion de la camara
    private int pantallaWidth = Gdx.graphics.getWidth(); //Ancho de la pantalla
    private int pantallaHeight = Gdx.graphics.getHeight(); // Alto de la pantalla
    private World world; // Mundo Box2D
    /**
     * speedX only carries the value passed to the player and weapons inside
     * comprobarPulsacionTouch, and is reset to 0 after each use.
     */
    private float camaraspeed, speedX, powerHacha, ladoHacha;
    private Colisiones_v3_mv1 colisiones_v3_mv1; // Colision de contacto entre los cuerpos en el mundo Box2D
    private ControlTouchPad controlTouchPad; //Control con touchpad
    /**
     * direccion is true after a left push and false after a right push; isPause zeroes the physics
     * step; noMaas gates coin handling and is cleared in hide().
     */
    private boolean direccion, isPause, noMaas = true;
    private boolean saltoSeta; //Control para un pequeño "Delay" en los saltos
    private List<PlataformaE> listaPlataformas;
    private List<MonedasE> listMonedas;
    private List<PinchoE> listaPinchos;
    private List<PlataformaE> listaPlataformasAgua;
    private List<HachaE> hacha;
    private List<ParticulasHuesos> huesos;
    private Group group, groupAgua;
    /**
     * Set by isDead() and cleared once crearManchasDeSangre() has applied the hit, so it acts as a
     * pending-damage flag.
     */
    private boolean estadoVida; // Estado de si personaje esta muerto o no.
    private boolean posicondefect;
    /**
     * Incremented per basic enemy created, so each gets its own number; it is 1 after show().
     */
    private int id;
    private GlobalEntity factory;
    /**
     * False during the 1.5 s window after a hit, when new damage is held back and the player
     * blinks.
     */
    private boolean danioOK = true;
    /**
     * Stays true until the first victoria() call, which pays the run.
     */
    private boolean ganado = true;
    private Particulas1 particulas2;
    private EnemiBoss boss;
    private List<EnemigoBasic1> listEnemib1;
    private List<Arma> listArma;
    private ControlRifle rifle;
    private ControlHachas controlHacha;
    private BotonDisparo botonDisparo;
    /**
     * pref keeps the stored total under "dinero"; prefVictoria keeps the win counter under
     * "victoriaVerde".
     */
    private Preferences pref;
    private Preferences prefVictoria;
    private Sound moneda0, moneda1, moneda2, soundGolpe;
    private MuniecoPrincipalE muniecoPrincipalE;
    private SueloAccionE sueloAccion;
    /**
     * Money collected during this run; it is only added to the stored total in victoria().
     */
    private int dinero;
    private MediatorAudio audioFactory;
    private FondoE fondo;
    private ControlSalto cSalto;
    private ControlVida controlVida;
    private BotonStop botonStop;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private Music musica;

    private PortalWin portalWin;

    private List<ColisionesInvisibles> listaColisionesInvisibles;

    /**
     * camaraZoom only scales the world stage; the overlay and background stages use a fixed 1.2
     * factor.
     */
    public MisionVerdeBoss(MyGdxGame game, float camaraZoom) {
        super(game);

        // Aspect ratio of the screen, only logged.
        float ratio = (float) pantallaWidth / pantallaHeight;

        Gdx.app.log("pantalla3", "  zzzzzzzzzzzzzzzzzzzzz                 " + ratio + "          " + pantallaWidth + "           " + pantallaHeight);

        // These four lists are created once per screen object, while the lists built in show() are
        // recreated each time it runs.
        listaColisionesInvisibles = new ArrayList<>();
        listaPlataformas = new ArrayList<>();
        listMonedas = new ArrayList<>();
        listaPlataformasAgua = new ArrayList<>();

        // The world viewport scales with camaraZoom. With 1920x1080 and a zoom of 1.5 it is
        // 2880x1620.
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));

        // The control overlay uses a fixed 1.2 scale, so its buttons keep the same layout whatever
        // camaraZoom is; with 1920x1080 it is 2304x1296.
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));

        // Same size as stage2, so the background actor built in show() at pantallaWidth*1.2 by
        // pantallaHeight*1.2 fills it exactly.
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));

        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        // Taken before anything moves the cameras, so show() can put them back at their defaults.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);

        // Gravity of 14 units/s² downward; the true flag lets resting bodies sleep.
        world = new World(new Vector2(0, -14), true);
        // The listener receives this screen and must be installed on the world before show()
        // creates any bodies, so no contact is missed.
        colisiones_v3_mv1 = new Colisiones_v3_mv1(this);
        world.setContactListener(colisiones_v3_mv1);
        renderer = new Box2DDebugRenderer();
        // Camera for Box2D units, 84x42, handed to the player when it is created.
        oCamBox2D = new OrthographicCamera(84, 42);
        estadoVida = false;
        // Both preference files are opened here and only written in victoria().
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

    @Override
    public void show() {
        // Recreated on every show() call, so a second show() starts with empty lists here.
        hacha = new ArrayList<>();
        listaPinchos = new ArrayList<>();
        listEnemib1 = new ArrayList<>();
        listArma = new ArrayList<>();
        objetofisicos = new ArrayList<>();
        troncoFisico = new ArrayList<>();
        huesos = new ArrayList<>();
        camaraspeed = 0;
        stage.setDebugAll(false);
        // Factory and audio mediator both draw on the game's asset manager; every actor and sound
        // below comes from them.
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        // The three coin sounds used by sonidoMoneda(); values 2 and 3 both use moneda2.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        soundGolpe = audioFactory.golpeSimple();

        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();

        // The player spawns at (55, 9) in Box2D units and keeps the audio mediator for its own
        // sounds.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(55f, 9f), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);

        // The level starts with the escopeta control; the contact listener is given this weapon,
        // and the cambiarArma methods repeat the same wiring for a new one.
        rifle = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mv1.getInstanciaRifle(rifle);

        // Hatchet control on the overlay at 1/6 width, height/1.5; with 1920x1080 that is (320,
        // 720).
        controlHacha = factory.crearControlHacha(world, factory, audioFactory, stage, stage2, muniecoPrincipalE, 1, pantallaWidth / 6, pantallaHeight / 1.5f);

        // Fire button at width - width/8, height/1.75; with 1920x1080 that is (1680, about 617).
        botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);

        // Stop button centred near the top edge: with 1920x1080 it sits at (960, 1026). It
        // receives this screen along with the game.
        botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth / 2, pantallaHeight - pantallaHeight / 20);

        fondo = factory.crearFondoE4(0, 0, pantallaWidth * 1.2f, pantallaHeight * 1.2f);
        stagefondo.addActor(fondo);

        // Leaf particles placed at (5600, 600) in world-stage coordinates, near where
        // posicionCamara() first puts the camera.
        particulas2 = factory.crearParticulasHojas(5600, 600);

        controlVida = factory.crearVidas(3, 9);
        controlVida.getMediatorAudio(audioFactory);

        // Jump button at the lower right, (1600, 180) on 1920x1080, acting on the player with a
        // power of 370.
        cSalto = new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth - pantallaWidth / 6, pantallaHeight / 6);
        cSalto.getPowerJump(370);

        /*Colisiones Invisibles*/

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 52, 1.7f, 20, 0.05f));
        // The two entries with identical arguments apart from x sit at 45.85 and 80, the two ends
        // of the ground strip built by the loops below.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 80, 15.5f, 1f, 14f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 2, 45.85f, 15.5f, 1f, 14f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 54f, 9.98f, 3f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 70f, 9.98f, 3, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 57f, 17.98f, 3f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 67f, 17.98f, 3f, 0.05f));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 63.2f, 8.28f, 0.6f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 48.2f, 7.50f, 0.6f, 0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world, 13, 78.16f, 7.50f, 0.6f, 0.05f));

        /*PlataformaVerde*/

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48, 2, 12));
        // Background tiles: no Box2D world is passed, so these are only drawn and take no part in
        // collisions.
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(51, 2, 13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(53, 2, 11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(55, 2, 13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(60, 2, 12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(61, 2, 11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(63, 2, 13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(67, 2, 12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(70.5f, 2, 13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(74, 2, 12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(75, 2, 11));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48, 2, 1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(50, 2, 2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(52, 2, 4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(55, 2, 1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(57, 2, 3));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(60, 2, 1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(63, 2, 2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(64, 2, 3));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(67, 2, 2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(70, 2, 4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(74, 2, 1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76, 2, 3));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(77, 2, 1));

        /*Monedas*/

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 3f, 2));
        // Two rows of coins at y = 3 and y = 2 from x = 57 to 69; in the upper row the coin at x =
        // 63 gets 3 instead of 2 as its last argument.
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62f, 3f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63f, 3f, 3));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68f, 3f, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 69f, 3f, 2));

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 2f, 2));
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

        /*Boss*/

        boss = factory.crearBossOgro(world, audioFactory, controlVida, 70, 2.5f, 4, 49, 78, false);
        // One basic enemy; id++ hands it 0 and leaves id at 1, the value logged further down.
        listEnemib1.add(factory.crearEnemigoB2(world, this, 60, 12, 4, 57, 70, id++, false));

        // The boss gets the world stage, the shared group, the factory, the player and this
        // screen.
        boss.getInstanciaStage(stage, group, factory, muniecoPrincipalE, this);

        // i runs 2, 4, ..., 30, giving 15 rows; each row adds 8 tiles on the left (x 32.02 to
        // 45.82) and 7 on the right (x 80 to 91.82), so 225 tiles in all.
        for (float i = 2; i < 32; i = i + 2) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(45.82f, i, 28));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(43.9f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(41.92f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(39.94f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(37.96f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(35.98f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(34f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(32.02f, i, 27));

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(80f, i, 26));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(81.98f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(83.96f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(85.94f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(87.92f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(89.90f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(91.82f, i, 27));
        }


        listaPlataformas.add(factory.crearPlataformaVerdeFondo(45.94f, 0, 17));

        // Floor between the side columns: i takes 17 values, 47.94 up to 79.78, and the tile at
        // 79.99 is added separately just after.
        for (float i = 47.94f; i < 80; i = i + 1.99f) {
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 0, 24));
        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(79.99f, 0, 30));


        // i takes 32 values from 32 to 93.69. The top row at y = 0 is only laid outside 45..80,
        // where the strip above already sits (7 tiles on each side), and four rows at y = -2 to -8
        // span the full width, 128 tiles.
        for (float i = 32f; i < 94; i = i + 1.99f) {
            if (i < 45 || i > 80) {
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 0, 27));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -2, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -4, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -6, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -8, 27));
        }



        /*Plataformas Verdes Transitables*/

        listaPlataformas.add(factory.crearPlataformaVerde(world, 50, 2.23f, 7));
        // These factory calls receive the world, so unlike the background tiles they are platforms
        // the player can stand on.
        listaPlataformas.add(factory.crearPlataformaVerde(world, 76, 2.23f, 6));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 52.99f, 9f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 54.97f, 9f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 56.95f, 9f, 22));

        // The ledges at x = 48 are matched by the ones at x = 78 further down, and the three-tile
        // ledges at y = 9 and y = 17 come in pairs on either side of the single platform at x =
        // 63.
        listaPlataformas.add(factory.crearPlataforma(world, 48f, 1f, 7.2f, 16));
        listaPlataformas.add(factory.crearPlataforma(world, 48f, 1f, 12f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 48, 12.75f, 6));

        listaPlataformas.add(factory.crearPlataforma(world, 63f, 1f, 8f, 16));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 68.99f, 9f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 70.97f, 9f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 72.95f, 9f, 22));

        listaPlataformas.add(factory.crearPlataforma(world, 78f, 1f, 7.2f, 16));
        listaPlataformas.add(factory.crearPlataforma(world, 78f, 1f, 12f, 16));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 78, 12.75f, 7));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 55.99f, 17f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 57.97f, 17f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 59.95f, 17f, 22));

        listaPlataformas.add(factory.crearPlataformaVerde(world, 65.99f, 17f, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 67.97f, 17f, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world, 69.95f, 17f, 22));

        // Registered with the contact listener; victoria() later calls into this portal.
        portalWin = factory.crearPuertaWinIgloo(world, game, stage, audioFactory, this, -10f, -16f, 0.01f, 0.01f, 0);
        colisiones_v3_mv1.getInstanciaPortal(portalWin);

        // Background track 4 loops at 0.8 volume; hide() stops it and dispose() releases it.
        musica = audioFactory.musicaFondo(4);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        // Stage draws actors in the order they are added, so from here down the order sets the
        // layering: colliders and tiles first, then coins, boss, the actor group, water, and
        // particles on top.
        for (ColisionesInvisibles colisionInvisible : listaColisionesInvisibles) {
            stage.addActor(colisionInvisible);
        }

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
        for (ObjetoTroncoE oTronco : troncoFisico) {
            group.addActor(oTronco);
        }


        // The touchpad needs the player before the first render frame reads it.
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      " + id);
        // The contact listener gets the enemy list and the boss only after they exist.
        colisiones_v3_mv1.getInstanciaIaEnemigos(listEnemib1);
        colisiones_v3_mv1.getInstanciaBoss(boss);
        stage.addActor(boss);

        for (EnemigoBasic1 enemigoB1 : listEnemib1) {
            group.addActor(enemigoB1);
            // Each enemy gets the same stage, group, factory and player as the boss, minus the
            // screen.
            enemigoB1.getInstanciaStage(stage, group, factory, muniecoPrincipalE);
        }

        for (Arma arma : listArma) {
            group.addActor(arma);
        }

        // The weapons get the contact listener after it has received the enemies and the boss.
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        controlHacha.getInstanciaColisiones(colisiones_v3_mv1);

        for (EnemigoBasic1 enemigoB1 : listEnemib1) {
            enemigoB1.getMediatorAudio(audioFactory);
        }

        // Added after the enemies, so the player and rifle draw above them inside the group.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);
        stage.addActor(portalWin);

        for (PlataformaE plataformaAgua : listaPlataformasAgua) {
            groupAgua.addActor(plataformaAgua);
        }

        // The group goes in after the boss and portal, so its actors are drawn over them.
        stage.addActor(group);

        stage.addActor(groupAgua);

        stage2.addActor(controlTouchPad.getTouchpad());
        stage2.addActor(controlVida);

        stage.addActor(particulas2);
        // Restores the saved positions; on the first frame posicionCamara() still moves the world
        // camera to (5000, 400).
        stage.getCamera().position.set(position);
        stage.getCamera().update();

        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();

        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();

        colisiones_v3_mv1.getInstanciaMunieco(muniecoPrincipalE, this);
        // Only the overlay stage receives touches; the world stage gets no input events.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        // Lives control gets both stages and the game.
        controlVida.setInstanciaStagesGame(stage2, stage, game);

    }


    @Override
    public void render(float delta) {
        // When paused, only the physics step gets 0 and freezes. The stages still act, because
        // Stage.act() with no argument uses the frame's own delta, so delayed actions such as the
        // damage window keep counting.
        float time = delta;
        if (isPause) {
            time = 0;
        }
        //Limpio de colores la pantalla
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Camera, input and damage are applied before the world step, so speeds set this frame
        // take effect in the same step.
        posicionCamara();

        comprobarPulsacionTouch();
        crearManchasDeSangre();
        stagefondo.act();
        stage.act();
        stage2.act();
        // 6 velocity and 2 position iterations per step.
        world.step(time, 6, 2);

        //Dibuja primero los elementos que necesitan ser renderizados antes

        stagefondo.draw();
        // Background first, then the world, then the overlay, so the controls always sit on top.
        stage.draw();
        stage2.draw();

    }

    @Override
    public void hide() {
        // Cleared first, so coin callbacks that come in while the screen is torn down add no money
        // or sound.
        noMaas = false;
        particulas2.dispensar();

        for (ColisionesInvisibles colisionInvisible : listaColisionesInvisibles) {
            colisionInvisible.dispensar();
        }
        // Detaches input before the controls on stage2 are released.
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();
        for (PlataformaE plataforma : listaPlataformas
        ) {
            plataforma.dispensar();
        }
        for (MonedasE mon : listMonedas
        ) {
            mon.dispensar();
        }
        for (PinchoE pincho : listaPinchos
        ) {
            pincho.dispensar();
        }

        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Only the platform and coin lists are emptied after their actors are released; the
        // invisible-collider list keeps its entries.
        listaPlataformas.clear();
        listMonedas.clear();
        for (HachaE hachas : hacha) {
            hachas.dispensar();
        }
        // Removes all actors from the world and background stages.
        stage.clear();
        stagefondo.clear();

    }

    @Override
    public void dispose() {
        // Frees the music, all three stages, the Box2D world and the debug renderer; the touchpad
        // is released here as in hide().
        musica.dispose();
        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        world.dispose();
        renderer.dispose();
        controlTouchPad.dispensar();
    }

    /**
     * Right push: speed 5 goes to the player, rifle and hatchet control, and past 0.7 a second
     * call sends 6.5. A knob at 0.8 therefore yields two calls, 5 then 6.5, and the last one
     * holds. At exactly 0 nothing is called and direccion is unchanged.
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
     * Runs every frame; on the first call it jumps the world camera to (5000, 400).
     */
    @Override
    public void posicionCamara() {
        if (posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(5000, 400, 0);
        }

        // The camera follows right by 7.5 per frame while the player is right of its centre. It
        // only goes back left once the player is more than width/4 to the left (integer division):
        // on 1920 wide, 480 px. Camera at 5000, player at 4600: 5080 > 5000, so it stays. Player
        // at 4500: 4980 < 5000, so it moves -7.5.
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) {
            stage.getCamera().translate(7.5f, 0, 0);
        }
        if (muniecoPrincipalE.getX() + pantallaWidth / 4 < stage.getCamera().position.x) {
            stage.getCamera().translate(-7.5f, 0, 0);
        }
        // Vertical follow works the same way, 6 up and 16 down, with a height/4 zone (270 on 1080
        // high).
        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) {
            stage.getCamera().translate(0, 6, 0);
        }
        if (muniecoPrincipalE.getY() + pantallaHeight / 4 < stage.getCamera().position.y) {
            stage.getCamera().translate(0, -16, 0);
        }
    }

    /**
     * Moves the world camera 13 units per call by the sign of each knob axis. A knob with X
     * exactly 0 but Y nonzero takes the else branch and moves left.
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
     * Runs every frame and applies a hit only when one is pending and the player is not inside the
     * invulnerability window.
     */
    @Override
    public void crearManchasDeSangre() {
        // A hit: plays the sound, clears the pending flag, marks the lives control as damaged and
        // sets a jump force of 110. The force goes back to 0 after 0.2 s. If isDead(true) comes
        // during the window, estadoVida stays true and the hit is applied on the first frame after
        // the window ends.
        if (estadoVida && danioOK) {
            soundGolpe.play(1f);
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
            // The 1.5 s window runs on stage2, so it restores danioOK and full sprite alpha even
            // while paused.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1f);
                }
            })));

        }
        Gdx.app.log("deserto0", "danioOKKKKKKKK    " + danioOK);

        // The player blinks every frame of the window; the blink ends when the delayed action
        // restores alpha to 1.
        if (!danioOK) {
            muniecoPrincipalE.Parpadear();
        }
    }

    /**
     * Forwards to the jump control.
     */
    @Override
    public void setSalto(boolean bool) {
        cSalto.getSalto(bool);
    }

    @Override
    public void isDead(boolean dead) {
        // true queues a hit for crearManchasDeSangre(); false cancels one not yet applied.
        estadoVida = dead;
    }


    /**
     * The old weapon is released first. The new rifle then gets audio, the contact listener, and
     * is registered as the listener's current weapon before it replaces the field. It goes in last
     * in the group, so it draws above the player.
     */
    @Override
    public void cambiarArmaRifle() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world, factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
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
     * Same swap as cambiarArmaRifle with the assault control.
     */
    @Override
    public void cambiarArmaAsalto() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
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
     * Same swap, putting back the escopeta control that show() created.
     */
    @Override
    public void cambiarArmaEscopeta() {
        this.rifle.dispensar();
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

    @Override
    public void cambiarArmaLlamas() {

    }

    /**
     * The force is applied only if saltoSeta is true, but every call queues a reset 1 s later.
     * Calls at t = 0 and t = 0.5 give one jump, a reset at 1.0 and another at 1.5.
     */
    @Override
    public void fuerzaSalto(int direc) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if (saltoSeta) {
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(direc);
        }
        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;
            }
        })));

    }

    /**
     * Coin values: 0 adds 10, 1 adds 20, 2 adds 50, 3 adds 500, and anything else only plays
     * moneda2. The lives control shows the new total each time. For example, twelve value-2 coins
     * and one value-3 coin give 600 + 500 = 1100.
     */
    @Override
    public void sonidoMoneda(int MoneyValue) {

        if (noMaas) {
        switch (MoneyValue) {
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

    @Override
    public void sonidoPocion(int tipo) {

    }

    @Override
    public void botsMatados() {

    }

    /**
     * Pays once per run.
     */
    @Override
    public void victoria() {
        // PortalWin.victoria() calls this method again; the flag pays the run only once.
        if (!ganado) return;
        ganado = false;
        // getInteger returns 0 for a missing key, so the first win stores just this run's money.
        pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
        // The win counter only goes up while below 5, so it never passes 5.
        if(prefVictoria.getInteger("victoriaVerde")<5){ prefVictoria.putInteger("victoriaVerde", prefVictoria.getInteger("victoriaVerde") + 1);}
        // Both files are flushed before the portal is told about the win, so the saved values are
        // on disk first.
        pref.flush();
        prefVictoria.flush();

        portalWin.victoria();
    }

    @Override
    public void pause(boolean isPause) {
        // Read by render(), where it sets the physics step to 0.
        this.isPause = isPause;
    }


}
