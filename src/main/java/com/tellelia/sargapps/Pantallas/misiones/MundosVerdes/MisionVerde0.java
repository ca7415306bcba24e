/*
 * A libGDX screen that runs one side-scrolling mission on a Box2D world. The constructor builds
 * three stages: stagefondo for the background, stage for the level, and stage2 for the HUD and
 * touch input. It also builds the physics world and the contact listener. show() fills the world
 * and stages with platforms, enemies, coins, props and the goal portal, then wires the listener
 * and controls to them. render() runs, in order, the camera follow, touchpad input, damage
 * feedback, actor updates, the physics step and drawing. The listener and entities call back into
 * this screen through the BaseJugabilida methods (isDead, sonidoMoneda, fuerzaSalto, weapon swaps,
 * victoria), which change the shared fields that render() reads on the next frame.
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

/**
 * The screen is the hub of the level: entities and the contact listener get this instance, so they
 * can report hits, coins, jumps and the win back to it.
 */
public class MisionVerde0 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    /**
     * Built in show() from the game's asset manager, so it exists only after show(); every level
     * entity and HUD control comes from it.
     */
    private GlobalEntity factory;
    private MediatorAudio audioFactory;
    private MuniecoPrincipalE muniecoPrincipalE;
    private PortalWin portalWin;
    private FondoE fondo;
    /**
     * Stays true while the screen is shown; hide() sets it false, so coin callbacks that arrive
     * during teardown no longer add money.
     */
    private boolean noMaas = true;
    /**
     * Damage cooldown gate: crearManchasDeSangre closes it on a hit and a 1.5 s stage2 action
     * reopens it.
     */
    private boolean danioOK = true;

    /**
     * Three leaf emitters placed far to the right in stage units (5600, 9700 and 14000) and drawn
     * on top of the level.
     */
    private Particulas1 particulas, particulas2, particulas3;
    private ControlTouchPad controlTouchPad;
    private ControlSalto cSalto;
    private BotonStop botonStop;
    private BotonDisparo botonDisparo;
    private ControlHachas controlHacha;
    private ControlVida controlVida;
    private ControlRifle rifle;
    private SueloAccionE sueloAccion;

    private Music musica;
    private Sound moneda0,
            moneda1,
            moneda2,
            soundGolpe;

    /**
     * Created when the screen object is built rather than in show(); hide() empties it, so a later
     * show() does not add each tile a second time.
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    /**
     * Its entries go into groupAgua, which is added to the stage after group and so is drawn over
     * it.
     */
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<PinchoE> listaPinchos;
    private List<HachaE> hacha;
    private List<Arma> listArma;
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private List<EnemigoBasic1> listEnemib1;


    private Vector3 position4;
    /**
     * Read once when the screen is constructed; the viewports, HUD placement and the camera dead
     * zone all scale from these two values.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();

    private boolean isPause = false;

    /**
     * stage draws the level through a camera zoomed by camaraZoom; stage2 (HUD) and stagefondo
     * (background) both use a fixed 1.2× viewport, so the controls do not change size with the
     * level zoom.
     */
    private Stage stage, stage2, stagefondo;
    /**
     * True until the first posicionCamara call, which uses it to move the camera to its start
     * point once.
     */
    private boolean posicondefect;
    /**
     * Scratch value used only inside comprobarPulsacionTouch; it is set back to 0 after each use.
     */
    private float speedX;
    private float ladoHacha;
    private float powerHacha;
    private float camaraspeed;
    /**
     * Running enemy id; each crearEnemigo call takes the current value and increments it, so the
     * 18 enemies get ids 0 to 17.
     */
    private int id;
    private List<ParticulasHuesos> huesos;
    /**
     * Last horizontal input direction: false after a push to the right, true after a push to the
     * left.
     */
    private boolean direccion;
    /**
     * Money picked up in this run; victoria() adds it to the stored total.
     */
    private int dinero;
    /**
     * Gate for fuerzaSalto, so an external jump boost is applied at most once until a 1 s action
     * reopens the gate.
     */
    private boolean saltoSeta = true;

    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    /**
     * group holds the moving actors (physics props, enemies, weapons, player). It is added to
     * stage after the platforms, so all of them draw on top of the scenery.
     */
    private Group group, groupAgua;

    /**
     * Copies of each stage camera's starting position, taken in the constructor; show() puts the
     * cameras back there.
     */
    private Vector3 position, position2, position3;

    /**
     * Physics world shared by every body in the level; world.step in render() advances it.
     */
    private World world;
    private Colisiones_v3_mv1 colisiones_v3_mv1;
    Box2DDebugRenderer renderer;
    /**
     * An 84×42 unit camera for Box2D space, passed to the player when it is created.
     */
    public OrthographicCamera oCamBox2D;

    /**
     * Set by isDead(); crearManchasDeSangre reads it and clears it once the hit is handled.
     */
    private boolean estadoVida;

    /**
     * pref holds the money total across runs and prefVictoria holds the win counter; both are
     * written only in victoria().
     */
    private Preferences pref;
    private Preferences prefVictoria;


    /**
     * Sets up only the stages, physics world and listener; no level content exists until show()
     * runs.
     */
    public MisionVerde0(MyGdxGame game, float camaraZoom){

        super(game);
        // The world stage's visible area is the screen size times camaraZoom. For example,
        // 1280×720 with a zoom of 1.5 gives a 1920×1080 unit view, so more of the level fits on
        // screen.
        stage = new Stage(new FitViewport(pantallaWidth*camaraZoom, pantallaHeight*camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth*1.2f, pantallaHeight*1.2f));
        posicondefect = true;
        id = 0;
        saltoSeta = true;


        group = new Group();
        groupAgua = new Group();

        // Copied before anything moves the cameras, so show() can restore the initial framing.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);


        // Gravity of 14 units per second squared pointing down; the true argument lets resting
        // bodies sleep.
        world = new World(new Vector2(0,-14), true);
        // The listener receives this screen so it can call isDead, sonidoMoneda, victoria and the
        // other callbacks when contacts happen.
        colisiones_v3_mv1 = new Colisiones_v3_mv1(this);
        world.setContactListener(colisiones_v3_mv1);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84,42);

        estadoVida = false;

        // Named preference stores; a key that was never written reads back as 0 in victoria().
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");

    }

    /**
     * The order of steps matters: the lists, factory and audio must exist before the entities; the
     * player must exist before the weapons and coins that take it; and the listener is given each
     * object after that object is created.
     */
    @Override
    public void show() {

        // Recreated on every show(), unlike the lists initialised at their declaration.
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

        // Indexes 0 to 2 of the coin sound array; sonidoMoneda picks among them by coin type.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        soundGolpe = audioFactory.golpeSimple();


        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();
        // Spawn point in physics units, just right of the tall tile wall built later at x 34 to
        // 48.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world,new Vector2(52,4), oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);


        // The starting weapon comes from crearControlEscopeta, the same factory method
        // cambiarArmaEscopeta uses. The listener is given it so that shot contacts reach it.
        rifle = factory.crearControlEscopeta(world, factory,stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mv1.getInstanciaRifle(rifle);

        // Axe control placed on the HUD at one sixth of the width and two thirds of the height
        // (for example 213 by 480 on a 1280×720 screen).
        controlHacha = factory.crearControlHacha(world, factory,audioFactory, stage, stage2, muniecoPrincipalE, 0, (pantallaWidth/6), (pantallaHeight/1.5f));
        botonDisparo = new BotonDisparo(stage2, pantallaWidth-pantallaWidth/8, pantallaHeight/1.75f);

        botonStop = factory.crearBotonStop(stage2, game, this, (pantallaWidth/2), pantallaHeight-pantallaHeight/20);

        // Sized to the 1.2× viewport of stagefondo, so the background fills that stage's whole
        // view.
        fondo = factory.crearFondo5(0,0,pantallaWidth*1.2f,pantallaHeight*1.2f);

        stagefondo.addActor(fondo);

        particulas = factory.crearParticulasHojas(9700,600);
        particulas2 = factory.crearParticulasHojas(5600,600);
        particulas3 = factory.crearParticulasHojas(14000,650);


        // Jump button placed near the bottom-right corner of the HUD; 370 is the jump power handed
        // to it.
        cSalto = new ControlSalto(stage2,muniecoPrincipalE, pantallaWidth-pantallaWidth/6,  pantallaHeight/6);
        cSalto.getPowerJump(370);


        // Invisible colliders in physics units. The last two values pair a long side with 0.05,
        // which gives thin strips such as 25 by 0.05 or walls such as 0.05 by 4.5. The leading
        // integer varies between 13, 2 and 1 and goes straight to the factory.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 59, 1.73f,25,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 115.6f, 3.73f,48,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 192, -4.3f,10,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 187.3f, -0.8f,0.05f,4.5f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 205.55f, -0.8f,0.05f,4.5f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 49.28f, 14f,0.05f,12.3f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 212.5f, 3.75f,14,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 242.56f, 11.75f,10,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2, 255.89f, 18.7f,0.05f,7));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 58.92f, 3.7f,2.9f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 72.49f, 5.7f,1.92f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 75.15f, 3.7f,1.5f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 70.35f, 3.7f,1.5f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 117.51f, 5.71f,3.99f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 140.44f, 5.7f,1.92f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 170.99f, 12.85f,2.92f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 216.5f, 5.7f,1.92f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 232.55f, 5.7f,1.7f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 234.55f, 7.7f,1.7f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13, 236.55f, 9.7f,1.7f,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,1, 225f, 3.75f,7,0.05f));


        colisiones_v3_mv1.getInstanciaSueloAc(sueloAccion);

        // Fondo tiles receive no World, unlike crearPlataformaVerde and crearPlataformaFutur; the
        // third argument picks the tile and repeats across the level.
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(51,2,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(54,2,2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(61,4,3));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(66,2,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(72,6,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(84,2,1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(85,2,2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(88,2,4));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(100,4,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(113,4,13));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(116.7f,6,3));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(122,6,9));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(129,4,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(130,4,1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(132,4,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(135,4,2));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(162,4,12));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(174,13.1f,9));


        listaPlataformas.add(factory.crearPlataformaVerdeFondo(189,-4,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(190.5f,-4,1));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(207,4,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(212,4,4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(216,6,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(221,4,2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(223,4,4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(226,4,1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(228,4,2));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(229,4,3));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(250,12,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(245,12,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(248,12,1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(254,12,10));

        // The action floor is created at (238, 15) and handed to the listener again just below, so
        // the listener holds this instance rather than the value passed earlier.
        sueloAccion = factory.crearSueloAccion(world,stage,238,15,0.05f,5);
        colisiones_v3_mv1.getInstanciaSueloAc(sueloAccion);
        // The two floats after the type bracket the spawn x (65 lies between 64.4 and 68.4). Some
        // B2 enemies pass 0 and 0 instead. The last flag varies per group of enemies.
        listEnemib1.add(factory.crearEnemigoB1(world,this,65, 2,0, 64.4f, 68.4f, id++,true));

        listEnemib1.add(factory.crearEnemigoB2(world,this,70,6.7f,4, 69, 77, id++,true));

        listEnemib1.add(factory.crearEnemigoB1(world,this,80, 5f,0, 78.7f, 90, id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,90, 5f,2, 78.7f, 90, id++,true));


        listEnemib1.add(factory.crearEnemigoB1(world,this,100, 5f,0, 98.5f, 114.4f, id++,false));

        listEnemib1.add(factory.crearEnemigoB1(world,this,110, 5f,2, 98.5f, 114.4f, id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,108, 5f,0, 98.5f, 114.4f, id++,false));

        listEnemib1.add(factory.crearEnemigoB1(world,this,130, 5f,0, 124.4f, 138.1f, id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,134, 5f,2, 124.4f, 138.1f, id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,127, 5f,0, 124.4f, 138.1f, id++,true));


        listEnemib1.add(factory.crearEnemigoB2(world,this,116,6f,4, 115, 122, id++,true));


        listEnemib1.add(factory.crearEnemigoB2(world,this,147,6f,4, 147, 158,id++,true));

        listEnemib1.add(factory.crearEnemigoB1(world,this,171, 14f,0, 170, 175, id++,true));


        listEnemib1.add(factory.crearEnemigoB2(world,this,189, -2.0f,3, 0, 0, id++,true));

        listEnemib1.add(factory.crearEnemigoB2(world,this,202, 5f,4, 201, 210, id++,true));


        listEnemib1.add(factory.crearEnemigoB2(world,this,244, 12f,3, 0, 0, id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,243, 12f,3, 0, 0, id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,245, 12f,3, 0, 0, id++,false));


        // The last argument is the coin type, matching the tipo cases in sonidoMoneda. The 51
        // coins are 9 of type 0, 9 of type 1, 31 of type 2 and 2 of type 3, worth 90 + 180 + 1550
        // + 1000 = 2820 at that method's rates.
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,58f,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,59f,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,61,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,63,4,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,69,4,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,69f,5,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,66,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,67f,2,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,80f,2,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,84,2,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,88,2,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,104f,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,105,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,106,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,107,4,2));


        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,121f,6,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,121,7,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,127f,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,128,5,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,129f,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,130,5,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,131,4,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,141f,7,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,141,6,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,148f,6,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,150,6,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,152f,6,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,154,6,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,164f,10,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,164,9,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,164f,8,2));


        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,170f,14,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,171f,14,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,172f,14,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,173f,14,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,181f,9,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,181f,8,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,189f,-4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,190f,-4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,191,-4,3));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,192,-4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,193,-4,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,220f,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,222,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,224f,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,226,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,228f,4,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,230f,4,2));


        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,252,12,3));


        // The rows below fill solid scenery with visual tiles, two units per step in x and y.
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,0,17));

        // i takes 2, 4, … 28, so 14 rows are stacked in the columns x 34 to 48, forming a tall
        // backdrop wall to the left of the spawn point.
        for(int i = 2; i <30; i += 2){

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(48,i,28));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(46,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(44,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(42,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(40,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(38,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(36,i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(34,i,27));

        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(92,0,30));
        listaPlataformas.add(factory.crearPlataformaVerde(world,92,2.75f,16));


        // Ground strip from x 50 to 182. Surface tiles are skipped over the gaps (r 58 to 62 and
        // 70 to 76), and the deep rows at y −2 to −8 are added on every step. For r ≥ 92 the
        // surface shifts to r+2 with an extra row at y 2, except at r 114 to 120 and 138 to 140.
        // For example, r = 100 adds (102, 2) and (102, 0), while r = 60 adds only the deep rows.
        for(int r = 50; r < 184; r+= 2){

            if(!(r > 56 && r <= 62)) {

                if(!(r >= 70  && r <= 76)) {

                    if(r < 92) {
                        listaPlataformas.add(factory.crearPlataformaVerdeFondo(r,0,24));
                    } else {

                        if(!(r >= 114 && r <= 120)) {

                            if(!(r >= 138 && r < 142))
                                listaPlataformas.add(factory.crearPlataformaVerdeFondo(r+2,2,24));
                        }
                        listaPlataformas.add(factory.crearPlataformaVerdeFondo(r+2,0,27));
                    }

                }

            }

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(r,-2,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(r,-4,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(r,-6,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(r,-8,27));

        }

        // Ground under the spawn area, x 30 to 48. The y 0 row stops before 48 because a tile was
        // already placed at (48, 0).
        for(int m = 30; m < 50; m+= 2){


            if(m < 48) {

                listaPlataformas.add(factory.crearPlataformaVerdeFondo(m,0,27));

            }

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(m,-2,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(m,-4,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(m,-6,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(m,-8,27));

        }


        // Hand-placed edges around the two ground gaps. The world-backed crearPlataformaVerde
        // pieces sit at y 2.75 and 4.75, and tile 16 and tile 25 mark their two ends.
        listaPlataformas.add(factory.crearPlataformaVerde(world,58,2.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(60,2,24));

        listaPlataformas.add(factory.crearPlataformaVerde(world,62,2.75f,25));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(58,0,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(60,0,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(62,0,17));


        listaPlataformas.add(factory.crearPlataformaVerde(world,70,2.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(72,2,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(74,2,17));
        listaPlataformas.add(factory.crearPlataformaVerde(world,76,2.75f,25));

        listaPlataformas.add(factory.crearPlataformaVerde(world,72,4.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,74,4.75f,25));


        listaPlataformas.add(factory.crearPlataformaVerdeFondo(70,0,30));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(72,0,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(74,0,27));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76,0,17));


        listaPlataformas.add(factory.crearPlataformaVerde(world,116,4.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(118,4,24));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(120,4,24));
        listaPlataformas.add(factory.crearPlataformaVerde(world,122,4.75f,25));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(116,2,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(118,2,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(120,2,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(122,2,17));


        listaPlataformas.add(factory.crearPlataformaVerde(world,140,4.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,142,4.75f,25));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(140,2,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(142,2,17));



        // Raised ledge and a row of Futur platforms between x 164 and 176, above the ground strip.
        listaPlataformas.add(factory.crearPlataformaVerde(world,164,4.2f,7));

        listaPlataformas.add(factory.crearPlataformaVerde(world,170,11.9f,20));
        listaPlataformas.add(factory.crearPlataformaVerde(world,172,11.9f,21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,174,11.9f,22));



        listaPlataformas.add(factory.crearPlataformaFutur(world,166,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,168,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,170,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,172,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,174,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,176,4.25f, 20));


        // cv takes −2, −4, −6 and −8, which builds the left wall of the pit at x 184.
        for(int cv = -2; cv > -10; cv-=2){

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(184,cv,27));

        }

        listaPlataformas.add(factory.crearPlataformaVerde(world,186,2.75f,25));


        // cod takes 0, −2 and −4, which gives three-tile columns at x 186 and 206.02 that frame
        // the pit.
        for(int cod = 0; cod > -6; cod-=2){

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(186,cod,28));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(206.02f,cod,26));

        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(186,-6,17));

        // Pit floor at y −6 for x 188 to 204.
        for(int c = 188; c < 206; c+=2){

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(c,-6,24));

        }




        // Fill under the pit. The y −8 row is added only for cv > 184 (x 186 to 206), so it does
        // not overlap the wall tiles placed at x 184.
        for(int cv = 170; cv < 208; cv+=2){

            if(cv > 184) {

                listaPlataformas.add(factory.crearPlataformaVerdeFondo(cv, -8, 27));

            }

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cv,-10,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cv,-12,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cv,-14,27));

        }


        listaPlataformas.add(factory.crearPlataformaVerdeFondo(206,-6,30));

        listaPlataformas.add(factory.crearPlataformaVerde(world,206,2.75f,16));


        // Ground from x 208 to 268. Below x 232 the surface row at y 2 skips 216 and 218, where
        // pieces are placed by hand. From x 232 on, it moves to ri+2 using tile 27. The rows from
        // y 0 down to −14 are added on every step.
        for(int ri = 208; ri < 270; ri+= 2){


            if(ri < 232) {

                if(ri < 216 || ri >= 220)
                    listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri,2,24));

            } else
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri+2,2,27));



            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri,0,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri,-2,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri,-4,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri,-6,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri,-8,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri, -10, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri, -12, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(ri, -14, 27));

        }

        listaPlataformas.add(factory.crearPlataformaVerde(world,216,4.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,218,4.75f,25));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(216,2,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(218,2,17));


        // Stair steps of physical platforms, each rising two units from x 232 to 238.
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(232,2,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(234,4,30));
        listaPlataformas.add(factory.crearPlataformaVerde(world,232,4.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(236,6,30));
        listaPlataformas.add(factory.crearPlataformaVerde(world,234,6.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(238,8,30));
        listaPlataformas.add(factory.crearPlataformaVerde(world,236,8.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,238,10.75f,16));

        // The upper plateau grows as cc passes 236 and 238: the y 6 row starts at 238, y 8 at 240,
        // and y 10 covers only x 240 to 254.
        for(int cc = 236; cc < 270; cc += 2){

            if(cc > 238 && cc < 256){

                listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,10,24));

            }

            if(cc > 238)
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,8,27));
            if(cc > 236)
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,6,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,4,27));


        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(256,10,30));
        // vc takes 12 to 26, which builds an eight-tile column at x 256 behind the portal.
        for(int vc = 12; vc < 28; vc += 2){

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(256,vc,26));

        }

        // Solid block at x 258 to 268, from y 10 to y 26.
        for(int cc = 258; cc < 270; cc += 2){

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,10,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,12,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,14,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,16,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,18,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,20,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,22,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,24,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(cc,26,27));


        }


        listaPlataformas.add(factory.crearPlataformaFutur(world,96,4.25f, 20));



       //objetos fisicos

        objetofisicos.add(factory.crearObjetoFisico(world,142,1f,6,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,142.5f,7,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,142.5f, 8,1));

        objetofisicos.add(factory.crearObjetoFisico(world,142,1f,6,1));
        objetofisicos.add(factory.crearObjetoFisico(world,151,1f,5,1));
        objetofisicos.add(factory.crearObjetoFisico(world,156,1f,5,1));


        objetofisicos.add(factory.crearObjetoFisico(world,203,1f,-2.8f,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,204,-4,1));
        objetofisicos.add(factory.crearObjetoFisico(world,203,1f,-3.8f,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,204,-3,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,203, -2,1));
        objetofisicos.add(factory.crearObjetoFisico(world,204,1f,-2.0f,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,203,-2,1));
        objetofisicos.add(factory.crearObjetoFisico(world,204,1f,-2.0f,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,203, 0,1));
        objetofisicos.add(factory.crearObjetoFisico(world,204,1f, 0.0f,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,203,1.0f,1));
        objetofisicos.add(factory.crearObjetoFisico(world,204,1f, 1.0f,1));

        troncoFisico.add(factory.crearTroncoFisico(world,202,5, -1,1));


        listaPlataformas.add(factory.crearPlataformaFutur(world,144,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,146,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,148,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,150,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,152,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,154,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,156,4.25f, 20));
        listaPlataformas.add(factory.crearPlataformaFutur(world,158,4.25f, 20));



        listaPlataformas.add(factory.crearPlataformaFutur(world,199,-3.75f, 20));



       //META


        portalWin = factory.crearPuertaWin(world, game, stage, audioFactory, this, 254,12.67f,9);
        // The goal portal sits at (254, 12.67) on the top plateau; the listener is given it so
        // reaching it can trigger the win.
        colisiones_v3_mv1.getInstanciaPortal(portalWin);


        // Background track 4 plays at 80% volume and loops until hide() stops it.
        musica = audioFactory.musicaFondo(4);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();


        // The order in which actors are added to stage sets their draw order: colliders, action
        // floor, tiles, coins and spikes first, then group and groupAgua, then the particles on
        // top.
        for(ColisionesInvisibles colision: listaColisionesInvisibles){

            stage.addActor(colision);

        }



        stage.addActor(sueloAccion);


        for(PlataformaE plataformas: listaPlataformas){

            stage.addActor(plataformas);

        }
        for(MonedasE monedas: listMonedas){

            stage.addActor(monedas);

        }
        for(PinchoE pinchos: listaPinchos){

            stage.addActor(pinchos);

        }
        for(ObjetosFisicosE objetos: objetofisicos){

            group.addActor(objetos);

        }
        for(ObjetoTroncoE troncoFis: troncoFisico){

            group.addActor(troncoFis);

        }

        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      "+id);

        // The listener gets the whole enemy list so it can match contacts to enemies.
        colisiones_v3_mv1.getInstanciaIaEnemigos(listEnemib1);


        for(EnemigoBasic1 bot: listEnemib1){

            group.addActor(bot);
            // Each enemy receives the stage, the shared group, the factory and the player.
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);

        }

        for(Arma wp: listArma){

            group.addActor(wp);

        }

        // Both weapon controls are given the listener, and the listener was given the rifle
        // earlier, so the two sides reference each other.
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        controlHacha.getInstanciaColisiones(colisiones_v3_mv1);

        for(EnemigoBasic1 enemibot: listEnemib1){

            enemibot.getMediatorAudio(audioFactory);

        }

        // Player and rifle are added to group last, so they draw over enemies and props.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);



        stage.addActor(portalWin);



        for(PlataformaE agua: listaPlataformasAgua){

            groupAgua.addActor(agua);

        }

        stage.addActor(group);
        stage.addActor(groupAgua);


        // The touchpad sits on the HUD stage, whose camera does not follow the player.
        stage2.addActor(controlTouchPad.getTouchpad());


        controlVida = factory.crearVidas(3,8);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        stage.addActor(particulas);
        stage.addActor(particulas2);
        stage.addActor(particulas3);




        // Resets the three cameras to their constructor positions, so a repeated show() does not
        // start from where the last run left the camera.
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();


        colisiones_v3_mv1.getInstanciaMunieco(muniecoPrincipalE,this);

        // Only stage2 receives touches, so HUD widgets are the only input path; the world stage
        // gets no events.
        Gdx.input.setInputProcessor(stage2);

        muniecoPrincipalE.cogerStage(stage);

        controlVida.setInstanciaStagesGame(stage2, stage, game);


    }

    /**
     * Per frame: the camera follows the player, the touchpad drives movement, damage feedback
     * runs, actors act, physics steps, and the stages draw background, level and HUD in that
     * order.
     */
    @Override
    public void render(float delta) {

        // en pausa el mundo fisico no avanza
        float tiempoPaso = isPause ? 0 : delta;

        // GL clamps clear colour components to the range 0 to 1, so the blue value of 3 counts as
        // 1 and the clear colour is white.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();

        // act() without an argument uses the frame time, so delayed actions (damage cooldown, jump
        // gates) keep running while paused even though the physics is frozen.
        stagefondo.act();
        stage.act();
        stage2.act();

        // 6 velocity iterations and 2 position iterations per step; a step of 0 leaves every body
        // where it is.
        world.step(tiempoPaso, 6,2);

        // Stage.draw updates each camera, so the translations made in posicionCamara take effect
        // here.
        stagefondo.draw();
        stage.draw();
        stage2.draw();

    }

    /**
     * Closes the coin gate first, then releases the entities, input, music and controls. Only
     * listaPlataformas is emptied; stage and stagefondo are cleared at the end.
     */
    @Override
    public void hide() {

        noMaas = false;

        particulas.dispensar();
        particulas2.dispensar();
        particulas3.dispensar();
        sueloAccion.dispensar();

        for(ColisionesInvisibles colision : listaColisionesInvisibles){

            colision.dispensar();

        }

        // Clears the input processor so stage2 stops receiving touches while the screen is hidden.
        Gdx.input.setInputProcessor(null);

        muniecoPrincipalE.dispensar();
        portalWin.dispensar();


        musica.stop();

        cSalto.dispensar();
        botonDisparo.dispensar();
        for(PlataformaE plataforma: listaPlataformas){

            plataforma.dispensar();

        }
        for(MonedasE monedas: listMonedas){

            monedas.dispensar();

        }
        for(PinchoE pinchos: listaPinchos){

            pinchos.dispensar();

        }

        botonStop.dispensar();
        controlTouchPad.dispensar();


        // Emptied after each tile has been released, so the next show() rebuilds it from scratch.
        listaPlataformas.clear();

        for(HachaE hachaE: hacha){

            hachaE.dispensar();

        }

        stage.clear();
        stagefondo.clear();

    }

    /**
     * Frees the GL, audio and native Box2D resources; destroying the world also removes every body
     * created in show().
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
     * A push to the right sends speed 5 to the player, rifle and axe. Beyond 0.7 of the travel, a
     * second call with 6.5 overrides it, so a knob at 0.8 ends at 6.5. A knob at exactly 0 sends
     * nothing this frame. The second argument gives the facing, 1 or −1.
     */
    @Override
    public void comprobarPulsacionTouch() {

        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0){

            speedX = 5;

            muniecoPrincipalE.setDireccionTouch(speedX,1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);

            speedX = 0;
            direccion = false;

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0.7){

                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;

            }

        } else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0) {

            speedX = -5;

            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);

            speedX = 0;
            direccion = true;

            if (controlTouchPad.getTouchpad().getKnobPercentX() < -0.7){

                speedX = -6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;

            }

        }

    }

    @Override
    public void posicionCamara() {

        // On the first call the camera jumps to (5000, 400) once; after that it moves only in
        // small steps each frame.
        if(posicondefect){

            posicondefect = false;
            stage.getCamera().position.set(5000,400,0);

        }

        // Horizontal dead zone: the camera moves 8.5 units when it is left of the player or more
        // than a quarter screen to the right of the player. For example, with a width of 1280 it
        // stays still while its x is between player x and player x + 320.
        if( muniecoPrincipalE.getX() > stage.getCamera().position.x)
            stage.getCamera().translate(8.5f,0,0);

        if(muniecoPrincipalE.getX() + pantallaWidth/4< stage.getCamera().position.x)
            stage.getCamera().translate(-8.5f,0,0);

        // Vertical follow keeps the camera between one third and two thirds of the screen height
        // above the player. It rises 6 units per frame and drops 20, so falls are tracked faster.
        // With a height of 720 the band is 240 to 480 above the player.
        if(muniecoPrincipalE.getY() + pantallaHeight/3 > stage.getCamera().position.y)
            stage.getCamera().translate(0,6,0);

        if(muniecoPrincipalE.getY() + pantallaHeight/1.5f < stage.getCamera().position.y)
            stage.getCamera().translate(0,-20,0);

    }

    /**
     * A free camera moved by the touchpad, 13 units per axis per frame while the knob is off
     * centre.
     */
    public void posicionCamaraLibreDebug(){

        if(controlTouchPad.getTouchpad().getKnobPercentY() != 0 ||controlTouchPad.getTouchpad().getKnobPercentX() != 0){

            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0)
                stage.getCamera().translate(13, 0, 0);

            else stage.getCamera().translate(-13, 0, 0);

            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0)
                stage.getCamera().translate(0, 13, 0);

            else stage.getCamera().translate(0, -13, 0);

        }

    }

    /**
     * On a reported hit, while the gate is open: play the hit sound, close the gate, mark the HUD
     * damaged, and set jump force 110 for 0.2 s. After 1.5 s the gate reopens and full opacity
     * comes back. A hit reported during the cooldown leaves estadoVida true, so it is handled on
     * the first frame after the gate reopens.
     */
    @Override
    public void crearManchasDeSangre() {

        if(estadoVida && danioOK){

            soundGolpe.play(1);

            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            muniecoPrincipalE.setFuerzaSalto(110);


            // The jump-force reset runs on stage while the gate reopens on stage2; both act every
            // frame, so the two delays run in parallel.
            stage.addAction(Actions.sequence(Actions.delay(0.2f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    muniecoPrincipalE.setFuerzaSalto(0);
                }
            })));


            stage2.addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
                @Override
                public void run() {

                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1f);

                }
            })));

        }

        Gdx.app.log("deserto0","danioOKKKKKKKK    "+danioOK);

        // While the gate is closed the player blinks on every frame; the alpha reset in the 1.5 s
        // action restores full opacity.
        if(danioOK == false){
            muniecoPrincipalE.Parpadear();
        }

    }



    /**
     * Forwards the jump state to the HUD jump control.
     */
    @Override
    public void setSalto(boolean estado) {

        cSalto.getSalto(estado);

    }

    /**
     * Only stores the flag; the hit is handled on the next render() by crearManchasDeSangre.
     */
    @Override
    public void isDead(boolean estado) {

        estadoVida = estado;

    }

    /**
     * Swaps the weapon: releases the current one, builds the new one and wires its audio and the
     * listener in both directions. It then adds it to group and replaces the field. Next, 0.3 s
     * later, it releases listArma entry 0. The assault and shotgun swaps use entries 1 and 2 in
     * the same way.
     */
    @Override
    public void cambiarArmaRifle() {

        rifle.dispensar();

        ControlRifle r = factory.crearControlRifle(world,factory, stage, stage2, muniecoPrincipalE);
        r.getMediatorAudio(audioFactory);
        r.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(r);

        group.addActor(r);

        rifle = r;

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

        ControlRifle r = factory.crearControlAsalto(world, factory, stage, stage2, muniecoPrincipalE);
        r.getMediatorAudio(audioFactory);
        r.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(r);

        group.addActor(r);

        rifle = r;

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

        ControlRifle r = factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
        r.getMediatorAudio(audioFactory);
        r.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(r);

        group.addActor(r);

        rifle = r;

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
     * The boost is applied only while the gate is open, but every call schedules a reopening 1 s
     * later. For example, with calls at t 0 and 0.5, the first applies, the second is ignored, and
     * the gate reopens at t 1.0.
     */
    @Override
    public void fuerzaSalto(int fuerza) {

        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------");

        if(saltoSeta){

            saltoSeta = false;

            muniecoPrincipalE.setFuerzaSalto(fuerza);

        }

        stage.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {

                 saltoSeta = true;

            }
        })));

    }

    /**
     * Coin values by type: 0 adds 10, 1 adds 20, 2 adds 50 and 3 adds 500, and the HUD is
     * refreshed each time. Types 2, 3 and any other value play the same sound, but any other value
     * adds nothing. Once hide() has cleared noMaas, nothing is counted.
     */
    @Override
    public void sonidoMoneda(int tipo) {

        if(noMaas){

            switch (tipo){

                case 0: moneda0.play(1);
                    dinero += 10;
                    controlVida.setDinero(dinero);
                    break;
                case 1: moneda1.play(1);
                    dinero += 20;
                    controlVida.setDinero(dinero);
                    break;
                case 2: moneda2.play(1);
                    dinero += 50;
                    controlVida.setDinero(dinero);
                    break;
                case 3: moneda2.play(1);
                    dinero += 500;
                    controlVida.setDinero(dinero);
                    break;
                default: moneda2.play(1);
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
     * Only the physics step reads this flag; stage actions and input keep running.
     */
    @Override
    public void pause(boolean pause) {
        isPause = pause;

    }

    /**
     * Adds this run's money to the stored total and raises the win counter, capped at 4: a stored
     * 3 becomes 4 and a stored 4 stays 4. The flush calls write both stores to disk; each call
     * adds dinero again.
     */
    @Override
    public void victoria() {

        pref.putInteger("dinero",pref.getInteger("dinero")+dinero);

        if(prefVictoria.getInteger("victoriaVerde") < 4)
            prefVictoria.putInteger("victoriaVerde",prefVictoria.getInteger("victoriaVerde") +1);

        pref.flush();
        prefVictoria.flush();

    }
}
