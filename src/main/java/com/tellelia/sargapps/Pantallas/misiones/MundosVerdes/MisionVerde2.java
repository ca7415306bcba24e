/*
 * Builds and runs one side-scrolling level on three scene2d stages: `stage` holds the level
 * actors, `stage2` the on-screen controls and life display, and `stagefondo` the background, all
 * tied to a Box2D world with downward gravity and a contact listener that receives this screen.
 * `show()` creates every entity through the `GlobalEntity` factory, registers the key ones with
 * the contact listener and adds them to stages and groups in an order that fixes what draws over
 * what. Each frame `render()` moves the camera, reads the touchpad, handles a pending hit, acts
 * the stages, steps physics and draws background, level and controls in that order. Objects handed
 * `this` call back through the `BaseJugabilida` methods to change shared state: the hit flags, the
 * jump gate, the coin total and the current gun. `victoria()` saves the coin total and a win
 * counter to preferences; `hide()` and `dispose()` release what `show()` and the constructor
 * built.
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

import java.util.ArrayList;
import java.util.List;

public class MisionVerde2 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    private ControlRifle rifle;
    private ControlTouchPad controlTouchPad;
    private float speedX;
    private FondoE fondo;
    private GlobalEntity factory;
    private MediatorAudio audioFactory;
    private Particulas1 particulas;
    private Particulas1 particulas2;
    private Particulas1 particulas3;
    private Particulas1 particulas4;


    /**
     * Set to false by `hide()`. `sonidoMoneda` plays a sound and adds money only while this is
     * true.
     */
    private boolean noMaas = true;
    /**
     * Gate for taking damage: cleared when a hit is processed and set back by a 1.5 s action on
     * `stage2`. While it is false the player blinks every frame.
     */
    private boolean danioOK = true;
    /**
     * Set only by `pause(boolean)`. While true, `render` steps physics with zero time but still
     * acts the stages.
     */
    private boolean isPause = false;

    private Sound soundGolpe;
    private Music musica;
    /**
     * Level tiles and solid platforms, all added directly to `stage`. `hide()` calls `dispensar`
     * on each, then clears this list.
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<>();
    /**
     * Tiles put in `groupAgua`, which is added to `stage` after `group`, so they draw over the
     * player, enemies and objects.
     */
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<>();
    private List<MonedasE> listMonedas = new ArrayList<>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<>();

    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;

    /**
     * Read once when the instance is built and used as plain pixel sizes for viewports, control
     * positions and the camera dead zone. Later resizes do not change them.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();
    private Stage stage;
    private Stage stage2;
    private Stage stagefondo;
    private float camaraspeed;
    private boolean posicondefect;
    /**
     * Counter handed to each enemy through `id++` in `show()`. It is reset only in the
     * constructor, so with 17 enemies it reads 17 after one `show()`.
     */
    private int id;
    /**
     * Gate for `fuerzaSalto`: while false, further calls apply no jump force.
     */
    private boolean saltoSeta;
    /**
     * Holds physics objects, enemies, weapon pickups, the player and the current gun. It is added
     * to `stage` after platforms and coins, so its members draw above them.
     */
    private Group group;
    private Group groupAgua;
    /**
     * Copies of each stage camera's starting position, taken in the constructor and written back
     * at the end of `show()`.
     */
    private Vector3 position;
    private Vector3 position2;
    private Vector3 position3;
    private Vector3 position4;
    private World world;
    private Colisiones_v3_mv1 colisiones_v3_mv1;
    /**
     * Created in the constructor and freed in `dispose()`.
     */
    Box2DDebugRenderer renderer;
    /**
     * Camera 84 by 42 units wide, handed to the player when the factory creates it.
     */
    public OrthographicCamera oCamBox2D;
    /**
     * Pending-hit flag written by `isDead` and consumed by `crearManchasDeSangre` on the next
     * frame where `danioOK` is true.
     */
    private boolean estadoVida;
    /**
     * Written by `comprobarPulsacionTouch`: true after a left push of the touchpad, false after a
     * right push, and unchanged while the knob is centred.
     */
    private boolean direccion;
    //Los objetos escenario
    //buttons
    private ControlHachas controlHacha;
    private BotonDisparo botonDisparo;
    private ControlSalto cSalto;
    private BotonStop botonStop;
    private ControlVida controlVida;
    /**
     * Two named preference stores, read and written only in `victoria()`.
     */
    private Preferences pref,prefVictoria;

    private MuniecoPrincipalE muniecoPrincipalE;
    private PortalWin portalWin;
    //objetos
    private List<HachaE> hacha;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<ParticulasHuesos> huesos;
    private List<PinchoE> listaPinchos;
    /**
     * Weapon pickups. `cambiarArmaRifle`, `cambiarArmaAsalto` and `cambiarArmaEscopeta` remove the
     * entry at index 0, 1 and 2 respectively.
     */
    private List<Arma> listArma;
    private float powerHacha;
    private float ladoHacha;
    /**
     * Coins collected on this screen, raised in `sonidoMoneda` and added to the saved total in
     * `victoria()`.
     */
    private int dinero;

    private SueloAccionE sueloAccion;
//Para el enemigo super importante
    private List<EnemigoBasic1> listEnemib1;



    /**
     * The level stage's viewport is the screen size scaled by `camaraZoom`, while the other two
     * stages are fixed at 1.2 times the screen. For a 1280x720 screen and a zoom of 1.5, the level
     * shows 1920x1080 units and the controls and background show 1536x864.
     */
    public MisionVerde2(final MyGdxGame game, float camaraZoom) {
        super(game);
        stage = new Stage(new FitViewport((pantallaWidth * camaraZoom), (pantallaHeight * camaraZoom)));
        stage2 = new Stage(new FitViewport(pantallaWidth*1.2f , pantallaHeight*1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));
        posicondefect = true;
        id = 0;
        saltoSeta = true;
        group = new Group();
        groupAgua = new Group();
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);
        // Gravity of -14 on y, with sleeping enabled so bodies at rest stop being simulated.
        world = new World(new Vector2(0,-14f),true);
        // The listener gets this screen so contacts can call back into the `BaseJugabilida`
        // methods. It is installed on the world before any body is created.
        colisiones_v3_mv1 = new Colisiones_v3_mv1(this);
        world.setContactListener(colisiones_v3_mv1);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84,42);
        estadoVida = false;
        // Opened here but only touched on victory, where the coin total and win count are updated.
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

    /**
     * Builds the whole level. The object lists are recreated first, then the audio, player, gun
     * and controls, then the level geometry, enemies, coins and objects. After that the actors are
     * added to stages, the cameras are restored and input is routed to the controls stage.
     */
    @Override
    public void show() {
        hacha = new ArrayList<>();
        objetofisicos = new ArrayList<>();
        troncoFisico = new ArrayList<>();
        huesos = new ArrayList<>();
        listaPinchos = new ArrayList<>();
        listEnemib1 = new ArrayList<>();
        listArma = new ArrayList<>();
        camaraspeed = 0f;
        stage.setDebugAll(false);
        // Both factories draw on the game's shared asset manager; every entity and sound below
        // comes from one of them.
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());

        // The three coin sounds are cached by index; `sonidoMoneda` picks one from the coin type.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        soundGolpe = audioFactory.golpeSimple();
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();
        // The player starts at (50, 2) in the same coordinate space as the level pieces below. It
        // must exist before the gun, the controls and the coins, which all receive it.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world,new Vector2(50,2),oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        // The starting gun comes from the same factory call that `cambiarArmaEscopeta` uses, and
        // the contact listener is told about it so hits can be routed to it.
        rifle = factory.crearControlEscopeta(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        // Control placed at x = pantallaWidth/6 with integer division, so 213 on a 1280-wide
        // screen, and y = pantallaHeight/1.5.
        controlHacha = factory.crearControlHacha(world,factory,audioFactory,stage,stage2,muniecoPrincipalE,0,pantallaWidth/6,pantallaHeight/1.5f);

        // Positioned at width - width/8 (integer division). On a 1280x720 screen that gives x =
        // 1120 and y = 720/1.75, about 411.
        botonDisparo = new BotonDisparo(stage2, pantallaWidth-(pantallaWidth/8), pantallaHeight/1.75f);
        botonStop = factory.crearBotonStop(stage2,game, this,pantallaWidth/2,pantallaHeight-(pantallaHeight/20));
        fondo = factory.crearFondoE4(0, 0,pantallaWidth*1.2f, (pantallaHeight*1.2f));
        stagefondo.addActor(fondo);
        particulas = factory.crearParticulasHojas(9000,0);
        particulas2 = factory.crearParticulasHojas(5300,0);
        particulas3 = factory.crearParticulasHojas(5450,-1350);
        cSalto = new ControlSalto(stage2, muniecoPrincipalE,(pantallaWidth-(pantallaWidth/6)),pantallaHeight/6);
        // Fixed jump power of 370 handed to the jump control.
        cSalto.getPowerJump(370);

/////////////	  COLISIONES INVISIBLES (CON LA POSIBILIDAD DE EJECUTAR COMPORTAMIENTO)
        //zona 1
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,62.5f,-14.3f,2,0.05f));
        // Invisible colliders are grouped by area of the level. In every call one of the last two
        // values is 0.05 and the other varies; the second argument takes the values 1, 2, 3 or 13.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,55,-0.3f,11,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,55,-4.2f,11,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,49.3f,-1,0.05f,16));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,59,-8.3f,11,0.05f));
        //zona 2
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,60.9f,-12.2f,14.8f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,75.7f,0,0.05f,9));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,61.5f,-16.3f,24,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,83.37f,0.8f,0.05f,13f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,97.65f,-7.3f,0.05f,9f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,100,1.72f,5f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,113,-4.2f,14,0.05f));
        //zona final
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,132.42f,1.74f,2f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,137f,-9f,3,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,3,134,-16f,35,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,127,-22.25f,25,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,1,120,-26.35f,22,0.05f));
        //tronco acción
        sueloAccion = factory.crearSueloAccion(world,stage,135f,-25,0.05f,2f);
        // The action floor is the only piece here added to `stage` on its own rather than from a
        // list, and the contact listener holds a direct reference to it.
        colisiones_v3_mv1.getInstanciaSueloAc(sueloAccion);
        //plataforma de agua

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,109.2f,-16f,0.05f,13));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,113.6f,-17.3f,0.05f,5));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,117.3f,-17.3f,0.05f,5));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,114.7f,-12.3f,1.9f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,95.7f,-9.68f,0.6f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,84.7f,-0.68f,0.6f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,86.2f,5.38f,0.6f,0.05f));


        //Los enemigos IA
        listEnemib1.add(factory.crearEnemigoB1(world,this,70,1,0,50.4f,71,id++,false));

        // Every enemy gets the world, this screen, a position, a mode value, two x bounds, the
        // next `id` and a flag. Several enemies share the same bounds pair, for example 54 and
        // 74.5 here.
        listEnemib1.add(factory.crearEnemigoB1(world,this,54,-7,0,54,74.5f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,64,-7,2,54,74.5f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,74,-7,2,54,74.5f,id++,true));

        listEnemib1.add(factory.crearEnemigoB1(world,this,50.4f,-15,0,50.2f,60.4f,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,59,-15,0,50.2f,60.4f,id++,false));

        listEnemib1.add(factory.crearEnemigoB1(world,this,73,-15,0,66.3f,89.7f,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,66.5f,-15,2,66.3f,89.7f,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,80,-15,2,66.3f,89.7f,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,88,-15,0,66.3f,89.7f,id++,false));
        //bos volador
        listEnemib1.add(factory.crearEnemigoB1(world,this,96,-9,1,96,96,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,85,1,1,85,85,id++,true));

        listEnemib1.add(factory.crearEnemigoB1(world,this,86.5f,6,1,86.5f,86.5f,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,133,2.5f,0,132,134.7f,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,115,-11,2,114,117,id++,false));
        // These two are added with identical arguments, so they start at the same point. They are
        // created with `crearEnemigoB2` but kept in the same `EnemigoBasic1` list and handled like
        // the rest.
        listEnemib1.add(factory.crearEnemigoB2(world,this,137,-25,3,110,135,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,137,-25,3,110,135,id++,false));
//hacha
        listArma.add(factory.crearArma(world,92,-15,1));
        // `crearPlataformaVerdeFondo` takes no `World` argument, unlike `crearPlataformaVerde` and
        // `crearPlataforma`. The tiles are laid on a 2-unit grid.
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(54,0,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(59,0,4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(72,-8,4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(61,-8,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(59,-16,1));
        //zone2
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(73,-16,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(86,-16,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(93,-16,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(103,1.5f,13));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(140,-8.8f,3));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(110,-26.3f,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(113,-26.3f,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(117,-26.3f,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(138,-26.3f,10));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,1,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,1,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,64,1,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,66,1,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,-7,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,-7,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,58,-7,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,56,-7,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,54,-7,1));
        //zone2
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,52,-16,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,54,-16,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,56,-16,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,74,-16,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,76,-16,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,78,-16,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,80,-16,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,94,-13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,94,-12,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,86,-5,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,86,-6,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,94,7,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,94,6,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,111,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,115,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,119,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,123,2,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,127,2,1));
        //casi final
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,136,-1,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,136,-2,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,132,-7,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,132,-8,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,127,-6,3));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,121,-7,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,121,-8,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,112,-14,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,112,-15,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,112,-16,2));
        //main building
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,114,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,116,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,118,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,120,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,122,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,124,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,126,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,128,-26,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,136,-26,3));

        //Plataformas AGUA
        for(float i = 117.5f;i < 172;i=i+2){
            // The float counter runs 117.5, 119.5 … 171.5, which is 28 columns of three tiles
            // each, 84 tiles in all. A step of 2 is exact in binary, so the values do not drift.
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(i,-16,14));
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(i,-18,15));
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(i,-20,15));
        }

        //cascada
        int i;
        // Rows from y = 12 down to y = -26 in steps of 2, which is 20 rows, each filling the
        // columns x = 30 to 46.
        for(i = 12;i > -28;i=i-2){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(46,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(44,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(42,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(40,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(38,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(36,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(34,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(32,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(30,i,27));
            // True for the 12 rows from 12 down to -10, so the right-hand columns at x = 78, 80
            // and 82 stop above y = -12.
            if(i > -12){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(78,i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(80,i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(82,i,28));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerde(world,82,14.75f,25));
        listaPlataformas.add(factory.crearPlataformaVerde(world,80,14.75f,24));
        listaPlataformas.add(factory.crearPlataformaVerde(world,78,14.75f,24));
        listaPlataformas.add(factory.crearPlataformaVerde(world,76,14.75f,16));
        // Seven rows, y = 0 to 12, at x = 48 and x = 76.
        for(i = 0;i < 14;i=i+2){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,i,28));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(76,i,26));
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,-4,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76,-2,26));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76,-4,26));
        // Runs for y = -6 through -16. The empty branches skip -10 and -12 and everything at or
        // below -14, so x = 76 only gets tiles at -6 and -8.
        for(i = -6;i > -18;i=i-2){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,i,28));
            if(i >= -12 && i <= -10){}else if(i <= -14){}else{
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(76,i,26));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76,-10,30));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,-2,17));
        // Fills y = -20 to -26 at x = 48.
        for(i = -20;i > -28;i=i-2){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,i,27));
        }

        // Counter runs 50 to 74. The upper pair is placed for 50 to 68 and the lower pair for 56
        // to 74, ten columns each.
        for(i = 50;i < 76;i=i+2){
            if(i < 70){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-2,24));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-4,31));
            }
            if(i > 54){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-10,24));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-12,31));
            }
        }
        // Only 76, 78 and 80 pass the inner check, so the loop stops adding after three columns.
        for(i = 76;i < 100;i=i+2){
            if(i < 82){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-12,31));
            }
        }
        //plataformas especiales

        listaPlataformas.add(factory.crearPlataformaVerde(world,70,-1.25f,25));
        listaPlataformas.add(factory.crearPlataformaVerde(world,70,-3.25f,23));
        listaPlataformas.add(factory.crearPlataformaVerde(world,54,-9.25f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,54,-11.25f,19));
        listaPlataformas.add(factory.crearPlataformaVerde(world,82,-11.25f,23));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,-18,17));
        //main
        for(i = 50;i < 98;i=i+2){
            // The -18 row skips x = 62 and 64; those cells get different tiles and solid platforms
            // right after the loop.
            if(i <= 60 || i >= 66){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-18,24));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-20,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-22,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-24,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-26,27));
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(62,-18,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(64,-18,17));

        listaPlataformas.add(factory.crearPlataformaVerde(world,62,-15.25f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,64,-15.25f,25));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-18,30));
        // Rows from -38 to -2. Column 98.1 is filled only above -18, and column 108 only from -26
        // to -6.
        for(i = -38;i < 0;i=i+2){
            if(i > -18){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(98.1f,i,26));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(100,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(102,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(104,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(106,i,27));
            if(i > -28 && i < -4){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,i,28));
            }
        }
        //plataforma especial 2
        listaPlataformas.add(factory.crearPlataformaVerde(world,98,0.75f,16));
        // Fills x = 100, 102 and 104 between the two solid platforms at 98 and 106.
        for(i = 100;i < 106;i=i+2){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,0,24));
        }
        listaPlataformas.add(factory.crearPlataformaVerde(world,106,0.75f,29));
//plataforma especial 3
        for(i = 108;i < 134;i=i+2){
            // Counter runs 108 to 132. Platforms from `crearPlataformaFutur` span 108 to 130 and
            // the -4 row spans 110 to 132; x = 108 at -4 is added after the loop with a different
            // value.
            if(i < 132){
                listaPlataformas.add(factory.crearPlataformaFutur(world,i,-1.7f,20));
            }
            if(i > 108){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-4,31));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-4,27));
        listaPlataformas.add(factory.crearPlataformaVerde(world,132,0.75f,18));
        listaPlataformas.add(factory.crearPlataformaVerde(world,134,0.75f,25));
        listaPlataformas.add(factory.crearPlataformaVerde(world,134,-1.25f,28));
        listaPlataformas.add(factory.crearPlataformaVerde(world,134,-3.25f,31));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(132,-2,27));
        listaPlataformas.add(factory.crearPlataformaVerde(world,136,-10,20));
        listaPlataformas.add(factory.crearPlataformaVerde(world,138,-10,21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,140,-10,22));

        listaPlataformas.add(factory.crearPlataformaVerde(world,114.1f,-13.25f,16));
        // This solid platform and the tiles at x = 116 go into the water list. They are drawn in
        // `groupAgua` above the player rather than with the other platforms.
        listaPlataformasAgua.add(factory.crearPlataformaVerde(world,116,-13.25f,25));
        // Three rows: -16, -18 and -20.
        for(i = -16;i > -22;i=i-2){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(114.1f,i,26));
            listaPlataformasAgua.add(factory.crearPlataformaVerdeFondo(116,i,28));
        }
        listaPlataformas.add(factory.crearPlataformaVerde(world,114.1f,-21.25f,19));
        // Columns 116 to 170 at y = -22. The last value is 31 below x = 140 and 27 from 140 on.
        for(i = 116;i < 172;i=i+2){
            if(i<140){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-22,31));
            }else{
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-22,27));
            }
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-28,17));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-30,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-32,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-34,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-36,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(108,-38,27));


        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-20,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-22,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-24,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-26,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-28,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-30,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-32,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-34,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(98,-36,27));

        // Below x = 142 only y = -28 gets a tile, with value 24. From 142 on, the rows -24, -26
        // and -28 are filled. Rows -30 to -38 are filled for every column.
        for(i = 110;i < 172;i=i+2){
            if(i < 142){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-28,24));
            }else{
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-28,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-26,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-24,27));
            }

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-30,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-32,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-34,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-36,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i,-38,27));



        }

        // Solid platforms come from two factory calls that take their values in different orders.
        listaPlataformas.add(factory.crearPlataformaVerde(world,94,-15.8f,7));
        listaPlataformas.add(factory.crearPlataforma(world,95.5f,1,-10,16));
        listaPlataformas.add(factory.crearPlataforma(world,86,1,-9,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,86,-8.2f,6));
        listaPlataformas.add(factory.crearPlataforma(world,84.5f,1,-1,16));
        listaPlataformas.add(factory.crearPlataforma(world,94,1,-2,16));

        listaPlataformas.add(factory.crearPlataformaVerde(world,94,-1.2f,7));
        listaPlataformas.add(factory.crearPlataforma(world,86,1,5,16));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(140,-28,30));
        listaPlataformas.add(factory.crearPlataformaVerde(world,140.1f,-23.25f,26));
        listaPlataformas.add(factory.crearPlataformaVerde(world,140.1f,-25.25f,26));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,132.2f,-12.7f,0.6f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,127.2f,-12.7f,0.6f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,121.2f,-12.7f,0.6f,0.05f));
        //barril
        objetofisicos.add(factory.crearObjetoFisico2(world,128,1,1));
        // Five objects in a row at y = 1, from x = 128 down to 110.
        objetofisicos.add(factory.crearObjetoFisico2(world,123,1,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,120,1,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,114,1,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,110,1,1));
        //poce 1
        objetofisicos.add(factory.crearObjetoFisico2(world,132,-10,1));
        // Each pit stacks physics objects a unit apart, some offset by 0.15 on x, above a solid
        // platform at y = -13.
        objetofisicos.add(factory.crearObjetoFisico2(world,132.15f,-11,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,132,-12,1));
        listaPlataformas.add(factory.crearPlataforma(world,132,1,-13,16));
        //poce 2
        objetofisicos.add(factory.crearObjetoFisico2(world,126.99f,-9,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,127,-10,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,127.15f,-11,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,127,-12,1));
        listaPlataformas.add(factory.crearPlataforma(world,127,1,-13,16));
        //poce 3
        objetofisicos.add(factory.crearObjetoFisico2(world,121,-10,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,121.15f,-11,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,121,-12,1));
        listaPlataformas.add(factory.crearPlataforma(world,121,1,-13,16));

        // The win portal receives the game, `stage`, audio and this screen, and is registered with
        // the contact listener so touching it can be detected.
        portalWin = factory.crearPuertaWin(world,game,stage,audioFactory,this,138,-25.25f,7);
        colisiones_v3_mv1.getInstanciaPortal(portalWin);

        // Background track 4 at 0.8 volume, looping until `hide()` stops it.
        musica = audioFactory.musicaFondo(4);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        // The order of the `addActor` calls below sets the draw order within `stage`: colliders,
        // action floor, platforms, coins, then the portal, `group`, `groupAgua` and the leaf
        // particles on top.
        for(ColisionesInvisibles array:listaColisionesInvisibles){
            stage.addActor(array);
        }

        stage.addActor(sueloAccion);

        for(PlataformaE arrays:listaPlataformas){
            stage.addActor(arrays);
        }

        for(MonedasE arrays:listMonedas){
            stage.addActor(arrays);
        }


        for(PinchoE p:listaPinchos){
            stage.addActor(p);
        }

        // Objects and logs go in `group` rather than straight onto `stage`, so they move and draw
        // with the enemies and the player.
        for(ObjetosFisicosE arrays:objetofisicos){
            group.addActor(arrays);
        }
        for(ObjetoTroncoE arrays:troncoFisico){
            group.addActor(arrays);
        }

        // The touchpad needs the player before input starts, which happens once `stage2` becomes
        // the input processor below.
        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);

        // The contact listener receives the enemy list itself, so it can resolve contacts against
        // every enemy in it.
        colisiones_v3_mv1.getInstanciaIaEnemigos(listEnemib1);

        // Each enemy is drawn in `group` and is handed `stage`, `group`, the factory and the
        // player for its own use.
        for(EnemigoBasic1 bot:listEnemib1){
            group.addActor(bot);
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
        }
        for(Arma a:listArma){
            group.addActor(a);
        }

        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        controlHacha.getInstanciaColisiones(colisiones_v3_mv1);

        for(EnemigoBasic1 enmi:listEnemib1){
            enmi.getMediatorAudio(audioFactory);
        }

        // The player and gun are added after enemies and pickups, so they draw over them.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);


        stage.addActor(portalWin);

        // Water tiles go in their own group, which is added after `group` below.
        for(PlataformaE a:listaPlataformasAgua){
            groupAgua.addActor(a);
        }

        // Only `group` and `groupAgua` hang from `stage`; `controlTouchPad`'s widget and the life
        // display go on `stage2`.
        stage.addActor(group);
        stage.addActor(groupAgua);

        stage2.addActor(controlTouchPad.getTouchpad());

        // The life display sits on the controls stage and also receives the game stages below.
        controlVida = factory.crearVidas(3,6);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        //camara
        stage.addActor(particulas);
        // The leaf particles are added last, so they draw over the whole level.
        stage.addActor(particulas2);
        stage.addActor(particulas3);
        // Restores the cameras captured in the constructor. On the first frame `posicionCamara`
        // overrides `stage`'s camera with (4100, 400, 0).
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        // Registered at the end, after every actor exists.
        colisiones_v3_mv1.getInstanciaMunieco(muniecoPrincipalE,this);
        // Only the controls stage takes input; touches on the level stage are never delivered.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2,stage,game);
    }




    @Override
    public void render(float delta) {
        // Only the physics step is frozen by pause. `Stage.act()` uses the frame time itself, so
        // scene2d actions such as the hit and jump timers keep running.
        float deltaEfectivo = isPause ? 0 : delta;
        // OpenGL clamps clear-colour components to 0–1, so the blue value of 3 acts as 1.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Camera, input and pending damage are handled before the stages act, so the changes they
        // make apply in the same frame.
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();

        stagefondo.act();
        stage.act();
        stage2.act();
        // Six velocity and two position iterations. The step runs after the stages act and before
        // they draw.
        world.step(deltaEfectivo,6,2);
        // Background first, then the level, then the controls on top.
        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }

    @Override
    public void hide() {
        // Blocks coin callbacks that arrive after the screen is left.
        noMaas = false;
        particulas.dispensar();
        particulas2.dispensar();
        particulas3.dispensar();
        sueloAccion.dispensar();
        for(ColisionesInvisibles array:listaColisionesInvisibles){
            array.dispensar();
        }
        // Detaches `stage2` from input so the controls no longer receive touches.
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();
        for(PlataformaE arrays:listaPlataformas){
            arrays.dispensar();
        }
        for(MonedasE arrays:listMonedas){
            arrays.dispensar();
        }
        for(PlataformaE arrays:listaPlataformasAgua){
            arrays.dispensar();
        }
        for(PinchoE p:listaPinchos){
            p.dispensar();
        }


        botonStop.dispensar();
        controlTouchPad.dispensar();
        // Only the main platform list is emptied here.
        listaPlataformas.clear();
        for(HachaE h:hacha){
            h.dispensar();
        }
        // Only the level and background stages are cleared; `stage2` keeps its actors until
        // `dispose()` frees it.
        stage.clear();
        stagefondo.clear();
    }

    @Override
    public void dispose() {
        // Frees the music, all three stages, the Box2D world and the debug renderer built in the
        // constructor.
        musica.dispose();
        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        world.dispose();
        renderer.dispose();
        controlTouchPad.dispensar();
    }

    /**
     * Pushes the touchpad's horizontal value to the player, the gun and the hatchet control. For
     * example, a knob at 0.8 sends speed 5 and then 6.5 in the same frame, and -0.3 sends only -5.
     * A knob at exactly 0 sends nothing.
     */
    @Override
    public void comprobarPulsacionTouch() {
        if(controlTouchPad.getTouchpad().getKnobPercentX() > 0){
            speedX = 5;
            muniecoPrincipalE.setDireccionTouch(speedX,1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            // `speedX` is reset after each use, so between calls the field holds 0.
            speedX = 0;
            direccion = false;
            // Past 0.7 the three receivers get a second call at the faster speed, after the first
            // at 5.
            if(controlTouchPad.getTouchpad().getKnobPercentX() > 0.7){
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }else if(controlTouchPad.getTouchpad().getKnobPercentX() < 0){
            speedX = -5;
            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = true;
            if(controlTouchPad.getTouchpad().getKnobPercentX() < -0.7){
                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }
    }

    /**
     * Nudges the level camera toward the player by fixed amounts each frame rather than snapping
     * to it.
     */
    @Override
    public void posicionCamara() {
        // Done once, on the first frame after `show()`, overriding the restored start position.
        if(posicondefect){
            posicondefect = false;
            stage.getCamera().position.set(4100,400,0);
        }
        // Moves right 8 units while the player is right of the camera centre. Together with the
        // next check this leaves a dead zone of width/4 to the left: with a 1280 screen and the
        // camera at 4100, a player at x = 4000 causes no move.
        if(muniecoPrincipalE.getX() > stage.getCamera().position.x ){
            stage.getCamera().translate(8, 0, 0);
        }

        // `pantallaWidth/4` is integer division.
        if(muniecoPrincipalE.getX() + pantallaWidth/4 < stage.getCamera().position.x){
            stage.getCamera().translate(-8, 0, 0);
        }
        // Rises 7 units a frame but falls 22 units once the player is more than height/4 below the
        // centre, so the camera catches up faster going down.
        if(muniecoPrincipalE.getY() > stage.getCamera().position.y){
            stage.getCamera().translate(0, 7, 0);
        }
        if(muniecoPrincipalE.getY() + pantallaHeight/4 < stage.getCamera().position.y){
            stage.getCamera().translate(0, -22, 0);
        }
    }
    /**
     * Moves the level camera 13 units a frame in the knob's direction while the knob is off
     * centre. An axis at exactly 0 takes the else branch, so a knob at (0.5, 0) moves right and
     * down.
     */
    public void posicionCamaraLibreDebug(){
        if(controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0){
            if(controlTouchPad.getTouchpad().getKnobPercentX() > 0){
                stage.getCamera().translate(13, 0, 0);
            }else{
                stage.getCamera().translate(-13, 0, 0);
            }
            if(controlTouchPad.getTouchpad().getKnobPercentY() > 0){
                stage.getCamera().translate(0, 13, 0);
            }else{
                stage.getCamera().translate(0, -13, 0);
            }
        }
    }

    /**
     * Called every frame. It processes at most one hit per `danioOK` window and makes the player
     * blink while the window is closed.
     */
    @Override
    public void crearManchasDeSangre() {
        // If `isDead(true)` arrives while `danioOK` is false, `estadoVida` stays true and the hit
        // is processed on the first frame after the 1.5 s timer reopens the gate.
        if(estadoVida && danioOK){
            soundGolpe.play(1);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            // The jump force is set to 110 and reset to 0 by an action on `stage` 0.2 s later.
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(Actions.sequence(Actions.delay(0.2f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));
            // This timer runs on `stage2` and restores both the damage gate and full sprite
            // opacity after 1.5 s.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1);
                }
            })));


        }
        // Logs the gate state every frame.
        Gdx.app.log("deserto0", "danioOKKKKKKKK    "+danioOK);
        // While the gate is closed, `Parpadear` runs on the player every frame.
        if(!danioOK){
            muniecoPrincipalE.Parpadear();
        }
    }

    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only records the flag; `render` acts on it next frame through `crearManchasDeSangre`.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    /**
     * Replaces the current gun: the old one is released, and the new one gets audio, is registered
     * with the contact listener in both directions, joins `group` and replaces the field. The
     * local `rifle` shadows the field until the last assignment.
     */
    @Override
    public void cambiarArmaRifle() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        // The pickup at index 0 is released 0.3 s later by an action on `stage`.
        stage.addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));
    }

    /**
     * Same replacement sequence as `cambiarArmaRifle` with the assault gun; 0.3 s later the pickup
     * at index 1 is released.
     */
    @Override
    public void cambiarArmaAsalto() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlAsalto(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
    }

    /**
     * Same replacement sequence with the shotgun, the kind the level starts with; 0.3 s later the
     * pickup at index 2 is released.
     */
    @Override
    public void cambiarArmaEscopeta() {
        this.rifle.dispensar();
        ControlRifle rifle = factory.crearControlEscopeta(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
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
     * Applies `power` only while `saltoSeta` is open. Every call, applied or not, schedules a
     * reopen 1 s later: with calls at t = 0 and 0.5 s, the second is ignored, the gate reopens at
     * 1.0 s, and the reopen at 1.5 s changes nothing.
     */
    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------");
        if(saltoSeta){
            saltoSeta = false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        // Scheduled on `stage`, so it advances only when `stage.act()` runs in `render`.
        stage.addAction(Actions.sequence(Actions.delay(1f),Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta = true;
            }
        })));

    }

    /**
     * Coin types add 10, 20, 50 and 500 respectively, and types 2 and 3 share the same sound.
     * Collecting a type 1 coin and then a type 3 coin shows 520. The display is updated after each
     * add.
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if(noMaas){
            switch(tipo){
                case 0:
                    moneda0.play(1);
                    dinero=dinero+10;
                    controlVida.setDinero(dinero);
                    break;
                case 1:
                    moneda1.play(1);
                    dinero=dinero+20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1);
                    dinero=dinero+50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1);
                    dinero=dinero+500;
                    controlVida.setDinero(dinero);
                    break;
                // An unknown type plays a sound but adds nothing to `dinero`.
                default:
                    moneda2.play(1);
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
     * Only stores the flag; `render` reads it each frame.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

    /**
     * Adds this screen's coins to the stored total; `getInteger` returns 0 for a missing key, so
     * the first win stores `dinero` itself.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero", (pref.getInteger("dinero") + dinero));
        // The win counter only rises while below 2, so it goes 0, 1, 2 and then stays at 2.
        if(prefVictoria.getInteger("victoriaVerde") < 2){
            prefVictoria.putInteger("victoriaVerde",prefVictoria.getInteger("victoriaVerde") + 1);
        }
        // Both stores are flushed so the changes are written out.
        pref.flush();
        prefVictoria.flush();
    }
}
