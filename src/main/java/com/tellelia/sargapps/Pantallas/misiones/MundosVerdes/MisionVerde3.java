/*
 * Builds and runs one side-scrolling platform level on libGDX. It uses a Box2D world with gravity
 * and three Scene2D stages: world actors, on-screen controls and background. The constructor
 * creates the stages, the world and the contact listener. show() fills the level through the
 * GlobalEntity factory and hands the listener the player, rifle, enemies, ground sensor and
 * portal. Each render() frame moves the camera, reads the touchpad, applies pending damage, acts
 * the stages, steps physics and draws background, lights, world and controls. The interface
 * callbacks update money, damage, jump force, weapon and pause state. hide() and dispose() release
 * it all, and victoria() saves earnings to Preferences.
 */
package com.tellelia.sargapps.Pantallas.misiones.MundosVerdes;

import box2dLight.RayHandler;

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

public class MisionVerde3 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    /**
     * Enemies built in show(); the same list is handed to the contact listener and each enemy is
     * added to the shared group.
     */
    private List<EnemigoBasic1> listEnemib1;
    private List<PinchoE> listaPinchos;
    /**
     * Holds both the decorative tiles from crearPlataformaVerdeFondo and the platforms built with
     * the Box2D world; all are added to stage in show(), released in hide() and then cleared.
     */
    private List<PlataformaE> listaPlataformas=new ArrayList<>();
    private List<PlataformaE> listaPlataformasAgua=new ArrayList<>();
    private List<MonedasE> listMonedas=new ArrayList<>();
    private List<ColisionesInvisibles> listaColisionesInvisibles=new ArrayList<>();
    /**
     * Read once when the screen is constructed; viewport sizes, HUD control positions and the
     * camera-follow thresholds in posicionCamara are all derived from these two values.
     */
    private int pantallaWidth=Gdx.graphics.getWidth();
    private int pantallaHeight=Gdx.graphics.getHeight();
    /**
     * stage holds the level actors and is scaled by camaraZoom, stage2 holds the HUD controls and
     * is the only input processor, and stagefondo holds the background; both of the latter use 1.2
     * times the screen size.
     */
    private Stage stage, stage2,stagefondo;
    //-----------------------------------------------------------------------------------camara movible
    private boolean posicondefect, danioOK = true, saltoSeta;
    private float camaraspeed, ladoHacha, powerHacha, speedX;
    /**
     * Stays true until hide(); sonidoMoneda ignores coin callbacks once it is false, so nothing is
     * played or counted during teardown.
     */
    private boolean noMaas=true;
    private Group group, groupAgua;
    /**
     * Copies of the three cameras' starting positions, taken in the constructor and written back
     * to the cameras near the end of show().
     */
    private Vector3 position, position2, position3, position4;
    //-----------------------------------------------------------------------------------music assets
    private Sound
            moneda0, moneda1, moneda2,
            soundGolpe;
    private Music musica;

    private List<HachaE> hacha;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<ParticulasHuesos> huesos;
    private List<Arma>listArma;

    /**
     * Last horizontal direction read from the touchpad: false after a rightward push, true after a
     * leftward one.
     */
    private boolean direccion;
    /**
     * When true, render() passes a zero delta to world.step, freezing physics; the stages still
     * act with their own frame time, so timed actions keep running.
     */
    private boolean isPause=false;
    /**
     * Set by isDead and consumed by crearManchasDeSangre on the next frame that allows damage.
     */
    private boolean estadoVida;
    /**
     * "totaldedinero" keeps the accumulated money across runs; prefVictoria keeps the
     * "victoriaVerde" counter updated in victoria().
     */
    private Preferences pref;
    private Preferences prefVictoria;

    //---------------------------controles
    private ControlRifle rifle;
    private ControlHachas controlHacha;
    private ControlTouchPad controlTouchPad;
    private BotonDisparo botonDisparo;
    private ControlVida controlVida;
    private ControlSalto cSalto;
    private BotonStop botonStop;
    /**
     * Money collected in this run only; it is added to the stored total in victoria().
     */
    private int dinero;
    /**
     * Running counter that gives each enemy its own id through id++ in show(); after the 18
     * enemies are created it holds 18, which is what the log after the add loops prints.
     */
    private int id;
    //-------------------------------------------------------------------------entidades
    private MuniecoPrincipalE muniecoPrincipalE;
    private SueloAccionE sueloAccion;
    private FondoE fondo;
    private PortalWin portalWin;
    private GlobalEntity factory;
    //-------------------------------------------------------------------------particulas
    private Particulas1 particulas2 , particulas3, particulas4;
    //---------------------------------------------------------------------------mediaudio
    private MediatorAudio audioFactory;

    //--------controladores  box2D
    private World world;
    /**
     * Registered as the world's contact listener; it is given this screen at construction and the
     * entity instances during show().
     */
    private Colisiones_v3_mv1 colisiones_v3_mv1;
    Box2DDebugRenderer renderer;
    /**
     * Box2D-scale camera of 84 by 42 units, passed to the player when it is created.
     */
    public OrthographicCamera oCamBox2D;
    private RayHandler rayHandler;
    /**
     * Only the world stage depends on camaraZoom: on a 1280x720 screen with zoom 1.5 its viewport
     * is 1920x1080, while the HUD and background stages are always 1536x864.
     */
    public MisionVerde3(MyGdxGame game,float camaraZoom) {
        super(game);
        stage=new Stage(new FitViewport(pantallaWidth*camaraZoom,pantallaHeight* camaraZoom));
        stage2=new Stage(new FitViewport(pantallaWidth* 1.2f,pantallaHeight*1.2f));
        stagefondo=new Stage(new FitViewport(pantallaWidth*1.2f,pantallaHeight*1.2f));
        posicondefect=true;
        id=0;
        saltoSeta=true;

        group=new Group();
        groupAgua=new Group();
        // The copies are taken before anything moves the cameras, so show() can put each camera
        // back at its initial centre.
        position=new Vector3(stage.getCamera().position);
        position2=new Vector3(stage2.getCamera().position);
        position3=new Vector3(stagefondo.getCamera().position);
        // Gravity pulls down at 14 units per second squared; the second argument lets idle bodies
        // sleep.
        world=new World(new Vector2(0,-14),true);
        // The listener is created with this screen and set on the world before show() runs; show()
        // later supplies the entity instances it needs.
        colisiones_v3_mv1 =new Colisiones_v3_mv1(this);
        world.setContactListener(colisiones_v3_mv1);

        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84,42);
        estadoVida=false;
        pref=Gdx.app.getPreferences("totaldedinero");
        prefVictoria=Gdx.app.getPreferences("desertVictorias");
    }

    /**
     * Builds the whole level: the sounds, the controls, the player, the lights and particles, then
     * the colliders, platforms, enemies, coins, weapon pickup and portal. It adds them to the
     * stages in draw order and wires them to the contact listener. It also starts the music and
     * schedules the timed particle changes.
     */
    @Override
    public void show() {
        // These lists are created fresh each time the screen is shown, unlike the list fields that
        // are initialised at declaration.
        hacha=new ArrayList<>();
        objetofisicos=new ArrayList<>();
        troncoFisico=new ArrayList<>();
        huesos=new ArrayList<>();
        listaPinchos=new ArrayList<>();
        listEnemib1=new ArrayList<>();
        listArma=new ArrayList<>();
        camaraspeed=0;
        stage.setDebugAll(false);

        //------------------------------------------------------------------------------------------------------------------------Mundo construcción de obj
        factory=new GlobalEntity(game.getManager());
        audioFactory=new MediatorAudio(game.getManager());

        //-----------------------------------------------------------------------------------------------------------------------------sonidos
        moneda0=audioFactory.monedas()[0];
        moneda1=audioFactory.monedas()[1];
        moneda2=audioFactory.monedas()[2];
        soundGolpe=audioFactory.golpeSimple();

        //--------------------------------------------------------------------------------makeControls
        controlTouchPad=new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();

        // The player starts at (52, 3) in the same coordinates used for the platforms, on the
        // floor strip built further down at y 0.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world,new Vector2(52, 3),oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);

        // The level starts with the shotgun controller; the contact listener receives it here, and
        // again whenever a cambiarArma method swaps the weapon.
        rifle=factory.crearControlEscopeta(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        colisiones_v3_mv1.getInstanciaRifle(rifle);

        // Axe control placed at a sixth of the width and two thirds of the height; on 1280x720
        // that is (213, 480), since 1280/6 is integer division.
        controlHacha=factory.crearControlHacha(world,factory,audioFactory,stage,stage2,muniecoPrincipalE,0,pantallaWidth/6, pantallaHeight/1.5f);

        // Fire button at width minus an eighth and height over 1.75: on 1280x720, (1120, about
        // 411).
        botonDisparo=new BotonDisparo(stage2,pantallaWidth-(pantallaWidth/8), pantallaHeight /1.75f);

        // Pause button centred horizontally near the top: on 1280x720, (640, 684), as 720/20 is
        // 36.
        botonStop=factory.crearBotonStop(stage2,game,this, pantallaWidth /2, pantallaHeight -(pantallaHeight /20));

        // Background sized to 1.2 times the screen, matching the stagefondo viewport so it covers
        // it exactly.
        fondo=factory.crearFondoE3(0,0, pantallaWidth*1.2f, pantallaHeight*1.2f);
        stagefondo.addActor(fondo);

//------------------------------------------------------------------------------------luz

        rayHandler=new RayHandler(world);
        rayHandler.setAmbientLight(0.5f);
        rayHandler.setBlurNum(1);
        rayHandler.setShadows(true);
        muniecoPrincipalE.getRayHandler(rayHandler,1.0f);
//------------------------------------------------------------------------------------particulas

        particulas2=factory.crearParticulasHojas(5300,300);

        particulas3=factory.crearParticulasLuciernaga(5300,3200);


        //-----------------------------------------------------------------------------------------makeControlSalto
        cSalto=new ControlSalto(stage2,muniecoPrincipalE, pantallaWidth-(pantallaWidth/6), pantallaHeight/6);
        cSalto.getPowerJump(370);

        //------------------------------------------------------------------------------------------------------------------------Mundo construcción de SetUPlatform

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -4+60, 1.73f, 16,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2 , 3+46.3f, 50, 0.05f, 50));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2 , 3+76.6f, 36, 0.05f, 40));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2 , 160-4.3f, 90, 0.05f, 14));

        //------------------------------------------------------------------------------------------------------------------------Mundo construcción de Suelo Invisible
        sueloAccion=factory.crearSueloAccion(world,stage,-2+152, 82  ,0.05f, 4);
        colisiones_v3_mv1.getInstanciaSueloAc(sueloAccion);

        //------------------------------------------------------------------------------------------------------------------------Mundo construcción de escaleras plataforms
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(52, 1.8f,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(53, 1.9f,4));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(53.9f, 1.8f,13));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(76, 1.8f,11));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(65, 1.95f,1));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(73, 1.95f,12));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(82, 78,12));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(90, 78,2));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(96, 80,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(119, 80,11));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(130, 78,3));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(139, 80,12));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(143, 80,13));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(141, 80,1));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(154, 80,10));

//--------------------------------------------------------------------------------------------------------------------------Objetos Físicos
        objetofisicos.add(factory.crearObjetoFisico(world,56, 1, 82,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,54, 82,1));
        objetofisicos.add(factory.crearObjetoFisico(world,76, 1, 2,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,78,2,1));
        objetofisicos.add(factory.crearObjetoFisico2(world,77,3,1));


        //------------------------------------------------------------------------------------------------------------------------Mundo construcción de enemigos

        listEnemib1.add(factory.crearEnemigoB1(world,this,68,2,0,50,71,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,60,2,0,50,71,id++,true));
        listEnemib1.add(factory.crearEnemigoB1(world,this,65,2,2,50,71,id++,true));

        listEnemib1.add(factory.crearEnemigoB2(world,this,67,7,4,66,78,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,65,41,4,60,70,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,65,51,4,56,68,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,54,32,4,51,60,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,65,67.8f,4,54,66,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,68,80,4,62,73,id++,false));

        listEnemib1.add(factory.crearEnemigoB1(world,this,85,78,0,80.5f,94,id++,true));

        listEnemib1.add(factory.crearEnemigoB1(world,this,100.6f,78,0,100.5f,114,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,109,78,0,100.5f,114,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,114,78,0,100.5f,114,id++,false));

        listEnemib1.add(factory.crearEnemigoB2(world,this,152,80,3,0,0,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,152,82,3,0,0,id++,false));
        listEnemib1.add(factory.crearEnemigoB2(world,this,154,80,3,0,0,id++,false));

        listEnemib1.add(factory.crearEnemigoB1(world,this,70,37,2,68,75,id++,false));
        listEnemib1.add(factory.crearEnemigoB1(world,this,53,52,0,52.1f,55,id++,false));

//----------------------------------------------------------------------------------------------------------------Monedas
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,56,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,58,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,2,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,2,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,72,8,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,72,9,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,64,13,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,70,19,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,24,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,25,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,26,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,54,29,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,56,31,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,58,33,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,41,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,40,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,62,39,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,69,36,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,70,36,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,71,36,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,66,47,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,66,48,1));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,47,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,48,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,53,52,3));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,50,60,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,50,58,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,66,61,3));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,76,70,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,74,81,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,74,80,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,68,82,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,68,81,1));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,60,82,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,59,82,2));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,102,78,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,104,78,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,106,78,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,108,78,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,116,80,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,117,80,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,118,80,2));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,125,78,0));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,126,78,3));
        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,127,78,0));

        listMonedas.add(factory.crearMoneda(world,stage,muniecoPrincipalE,this,152,80,3));

//------------------------------------------------------------------------------------------------------------------------Mundo construcción de suelo

        for (float i=50;i<80;i+=1.99f){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 0,24));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -2,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -4,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -6,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, -8,27));
        }
        // Single tiles at the two ends of the floor strip. The one at 48.02,0 fills the spot that
        // the wall loop below skips when i is 0; the one at 80.02,0 does the same for the right
        // wall.
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(80.02f,0,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(48.02f,0,17));

        // Builds the left wall, x about 34 to 48, for y from -10 to 102 in steps of 2 (57 rows).
        // The right wall, x 80 to 94, is built in the same pass only while y is below 76. At i ==
        // 0 neither first-column branch runs.
        for (int i=-10;i<104;i=i+2) {
            if (i>0){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(47.95f, i,28));
            }else if (i<0){
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(48.04f, i,27));
            }
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(46.06f, i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(44.08f, i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(42.1f, i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(40.12f, i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(38.14f, i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(36.16f, i,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(34.18f, i,26));

            if (i<76){
                if (i>0){
                    listaPlataformas.add(factory.crearPlataformaVerdeFondo(80.06f, i,26));
                }else if (i<0){
                    listaPlataformas.add(factory.crearPlataformaVerdeFondo(80.04f, i,27));
                }
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(82, i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(83.98f, i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(85.94f, i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(87.92f, i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(89.9f, i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(91.88f, i,27));
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(93.86f, i,27));
            }
        }
//------------------------------------------------------------------------------------------------------------------------Mundo construcción de suelo ColisionesInvivisibles
        listaPlataformas.add(factory.crearPlataforma(world,72,1,4,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,72 ,4.8f, 7));
        listaPlataformas.add(factory.crearPlataforma(world,64,1,10,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,64 ,10.8f, 6));
        listaPlataformas.add(factory.crearPlataforma(world,70,1,15,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,70 ,15.8f, 7));
        listaPlataformas.add(factory.crearPlataforma(world,62,1,20,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,62 ,20.8f, 7));
        listaPlataformas.add(factory.crearPlataforma(world,54,1,26,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,54 ,26.8f, 6));

        listaPlataformas.add(factory.crearPlataforma(world,62,1,32,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,62 ,32.8f, 7));

        // Ledge made of five tiles about 1.98 apart at y 35, a cap piece above them and an
        // invisible collider laid along the top.
        listaPlataformas.add(factory.crearPlataformaVerde(world,68.98f , 35, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world,70.96f , 35, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,72.94f , 35, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,74.92f , 35, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,76.9f , 35, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world,76, 36.5f, 7));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -5+75.1f, 35.98f, 5,0.05f));

//------------------------segunda parte
        listaPlataformas.add(factory.crearPlataforma(world,72,1,40,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,72 ,40.8f, 6));
        listaPlataformas.add(factory.crearPlataforma(world,66,1,45,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,66 ,45.8f, 7));
        listaPlataformas.add(factory.crearPlataforma(world,60,1,45,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,60 ,45.8f, 6));

        listaPlataformas.add(factory.crearPlataformaVerde(world,49.98f , 50, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world,51.96f , 50, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,53.94f , 50, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world,50, 51.5f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -2+53f, 50.95f, 3,0.05f));

//-----------------------tercera parte
        listaPlataformas.add(factory.crearPlataforma(world,54,1,55,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,54 ,55.8f, 7));
        listaPlataformas.add(factory.crearPlataforma(world,60,1,60,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,60 ,60.8f, 6));

        listaPlataformas.add(factory.crearPlataforma(world,66,1,58,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,66 ,58.8f, 6));
        listaPlataformas.add(factory.crearPlataforma(world,71,1,64,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,71 ,64.8f, 7));

        listaPlataformas.add(factory.crearPlataformaVerde(world,75.98f , 68, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world,77.96f , 68, 22));
        listaPlataformas.add(factory.crearPlataformaVerde(world,78, 69.5f, 6));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -1+77.7f, 68.95f, 2,0.05f));

        listaPlataformas.add(factory.crearPlataforma(world,74,1,73,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,74 ,73.8f, 6));
        listaPlataformas.add(factory.crearPlataforma(world,68,1,74,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,68 ,74.8f, 7));

        listaPlataformas.add(factory.crearPlataformaVerde(world,53.98f , 80, 20));
        listaPlataformas.add(factory.crearPlataformaVerde(world,55.96f , 80, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,57.94f , 80, 21));
        listaPlataformas.add(factory.crearPlataformaVerde(world,59.92f , 80, 22));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -4+59.77f, 80.95f, 4,0.05f));

        // The only weapon pickup. cambiarArma* later releases listArma.get(0), which is this item.
        listArma.add(factory.crearArma(world,54, 81,2));

//-----------------------fin tercera parte
//-------------------------------------------------------Island

        listaPlataformas.add(factory.crearPlataformaVerde(world,80.02f,-3.25f+80,16));
        // Because i is an int, i += 1.99f is narrowed back to int each time, so i goes 82, 83, ...
        // 133. The conditions skip 96 to 98 and 116 to 120, leaving 44 tiles at y 76. The gaps are
        // filled by the tiles placed at 95.98 to 97.96 and 115.98 to 119.94 below.
        for (int i=82;i<134;i+=1.99f){
            if (i<96||i>98){
                if (i<116||i>120){
                    listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 76,24));
                }}
        }

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -14+107.5f, 77.7f, 28,0.05f));
        listaPlataformas.add(factory.crearPlataformaVerde(world,95.98f,78.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,97.96f,78.75f,25));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(95.98f, 76,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(97.96f, 76,17));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  -1+97.53f, 79.72f, 2,0.05f));

        listaPlataformas.add(factory.crearPlataformaVerde(world,115.98f,78.75f,16));
        listaPlataformas.add(factory.crearPlataformaVerde(world,117.96f,78.75f,24));
        listaPlataformas.add(factory.crearPlataformaVerde(world,119.94f,78.75f,25));

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(115.98f, 76,30));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(117.96f, 76,27));
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(119.94f, 76,17));

        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,1 ,  -1+118, 79.72f, 3,0.05f));

        listaPlataformas.add(factory.crearPlataformaVerde(world,134.02f, 78.75f,16));
        // Same int narrowing: i runs 136 to 155 one by one, giving 20 tiles at y 78.
        for (int i=136;i<156;i+=1.99f){
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 78,24));
        }

        listaPlataformas.add(factory.crearPlataformaVerdeFondo(134, 76,30));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13 ,  139, 79.7f, 11,0.05f));

        // Runs i from 90 to 169 by ones: four rows at y 68 to 74 every time. A y 76 tile is added
        // for i from 135, and a y 78 tile for i from 157.
        for (int i=90;i<170;i+=1.99f){
            if (i>134)
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 76,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 74,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 72,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 70,27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 68,27));
            if (i>156)
                listaPlataformas.add(factory.crearPlataformaVerdeFondo(i, 78,27));
        }
        listaPlataformas.add(factory.crearPlataformaVerdeFondo(156.00f,78+0.02f,30));
        // Ten rows, y 80 to 98, of seven tiles each form the wall behind the exit at x 156 to
        // about 168.
        for (int i=80;i<100;i=i+2) {

            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 0.05f, i, 26));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 2.02f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 4f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 5.98f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 7.96f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 9.94f, i, 27));
            listaPlataformas.add(factory.crearPlataformaVerdeFondo(156 + 11.92f, i, 27));
        }

//puerta de salida
        portalWin=factory.crearPuertaWin(world,game,stage,audioFactory,this,156-2,0.65f+80,8);
        colisiones_v3_mv1.getInstanciaPortal(portalWin);
//---------------------------------------música de juego

        musica=audioFactory.musicaFondo(4);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();
//------------------------------------------------------Añadir a Stage
        muniecoPrincipalE.ActiveLight(true,false);

        //Añador a Stage
        for (ColisionesInvisibles array:listaColisionesInvisibles){
            stage.addActor(array);
        }

        stage.addActor(sueloAccion);

        for (PlataformaE arrays:listaPlataformas){
            stage.addActor(arrays);
        }
        for (MonedasE a:listMonedas){
            stage.addActor(a);
        }
        for (PinchoE p:listaPinchos){
            stage.addActor(p);

        }

//-------------------------------------------- añadir en groupos
        for (ObjetosFisicosE arrays:objetofisicos){
            group.addActor(arrays);
        }

        for (ObjetoTroncoE arrays:troncoFisico){
            group.addActor(arrays);
        }
//----------------------------------------------------------------------------------------------------------------componentes

        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);

        // The listener receives the enemy list before the enemies are added to the group. Each
        // enemy then gets the stage, the group, the factory and the player.
        colisiones_v3_mv1.getInstanciaIaEnemigos(listEnemib1);

        for (EnemigoBasic1 bot:listEnemib1){
            group.addActor(bot);
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
        }
        for (Arma a:listArma){
            group.addActor(a);
        }
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        controlHacha.getInstanciaColisiones(colisiones_v3_mv1);
        for (EnemigoBasic1 enmi:listEnemib1){
            enmi.getMediatorAudio(audioFactory);
        }
        // Player and rifle are added after the enemies and the pickup so they are drawn on top of
        // them inside the group.
        group.addActor(muniecoPrincipalE);
        group.addActor(rifle);

        stage.addActor(portalWin);

        for (PlataformaE a:listaPlataformasAgua){
            groupAgua.addActor(a);
        }

        stage.addActor(group);
        stage.addActor(groupAgua);

        stage2.addActor(controlTouchPad.getTouchpad());

        controlVida=factory.crearVidas(3,7);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        stage.addActor(particulas2);
        //-----------------------------camaras
        stage.getCamera().position.set(position);
        stage.getCamera().update();

        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();

        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        colisiones_v3_mv1.getInstanciaMunieco(muniecoPrincipalE,this);
        // Only stage2 receives touch input, so the touchpad and buttons are interactive and world
        // actors are not.
        Gdx.input.setInputProcessor(stage2);
        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2,stage,game);

        // At 45 s of stage2 time, if the frame rate is below 52, both particle actors are removed.
        // Action delays advance through act(), which is not zeroed by pause, so paused time still
        // counts.
        stage2.addAction(Actions.sequence(Actions.delay(45f), Actions.run(new Runnable() {
            @Override
            public void run() {
                Gdx.app.log("MisionVerde3","                       dentor del Action  removiendo particulas");
                if(Gdx.graphics.getFramesPerSecond()<52){
                    particulas2.remove();
                    particulas3.remove();
                }
            }
        })));
        // The firefly particles appear 25 s after show(), through an action run by stage.
        stage.addAction(Actions.sequence(Actions.delay(25f), Actions.run(new Runnable() {
            @Override
            public void run() {

                Gdx.app.log("MisionVerde3","                       dentor del Action  removiendo particulas");
                stage.addActor(particulas3);
            }
        })));
    }

    /**
     * Each frame: camera follow, touch input, pending damage, act all stages, step physics, then
     * draw background, lights, world stage and HUD last.
     */
    @Override
    public void render(float delta) {

        delta=isPause?0:delta;
        // OpenGL clamps clear colour components to the 0..1 range, so the 3 in the blue slot acts
        // as 1.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        posicionCamara();
        comprobarPulsacionTouch();
        crearManchasDeSangre();

        stagefondo.act();
        stage.act();
        stage2.act();

        // Velocity and position iterations of 6 and 2. A paused frame passes delta 0, so no bodies
        // move.
        world.step(delta,6,2);
        stagefondo.draw();
        // Lights use the world stage's camera so they scroll with the level. They render after the
        // background and before the stage, so the light map covers the background while world
        // actors and HUD draw over it.
        rayHandler.setCombinedMatrix(stage.getCamera().combined, 0, 0, pantallaWidth*36.4f, 36.4f*pantallaHeight);
        rayHandler.updateAndRender();

        stage.draw();
        stage2.draw();

    }

    /**
     * noMaas is cleared first so no coin callback counts money during teardown. Input is detached
     * and every entity is released. listaPlataformas and the world and background stages are then
     * cleared, while stage2 is left for dispose().
     */
    @Override
    public void hide() {
        noMaas = false;
        particulas2.dispensar();
        particulas3.dispensar();
        sueloAccion.dispensar();
        for (ColisionesInvisibles array:listaColisionesInvisibles) {
            array.dispensar();
        }
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();

        musica.stop();

        cSalto.dispensar();
        botonDisparo.dispensar();


        for (PlataformaE arrays:listaPlataformas){
            arrays.dispensar();
        }
        for (MonedasE a:listMonedas){
            a.dispensar();
        }
        for (PinchoE p:listaPinchos){
            p.dispensar();
        }
        botonStop.dispensar();
        controlTouchPad.dispensar();

        listaPlataformas.clear();
        for (HachaE h:hacha){
            h.dispensar();
        }
        stage.clear();
        stagefondo.clear();
    }

    /**
     * Frees the GPU and native resources: music, lights, the three stages, the Box2D world and the
     * debug renderer. It also releases the touchpad.
     */
    @Override
    public void dispose() {
        musica.dispose();
        rayHandler.dispose();
        stage.dispose();
        stage2.dispose();
        stagefondo.dispose();
        world.dispose();
        renderer.dispose();
        controlTouchPad.dispensar();
    }

    /**
     * Turns the knob's horizontal percentage into a speed for player, rifle and axe. Any positive
     * value sends 5; above 0.7 a second call sends 6.5 in the same frame, so the last call wins.
     * For example knob 0.8 sends 5 then 6.5. At exactly 0 nothing is sent. speedX is zeroed after
     * each send.
     */
    @Override
    public void comprobarPulsacionTouch() {
        if(controlTouchPad.getTouchpad().getKnobPercentX()>0){
            speedX=5;
            muniecoPrincipalE.setDireccionTouch(speedX,1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX=0;
            direccion=false;

            if (controlTouchPad.getTouchpad().getKnobPercentX()>0.7){
                speedX=6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX=0;
            }

        }else if(controlTouchPad.getTouchpad().getKnobPercentX()<0){
            speedX=-5;
            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX=0;
            direccion=true;
            if (controlTouchPad.getTouchpad().getKnobPercentX()<-0.7){
                speedX=-6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX=0;
            }

        }
    }

    /**
     * Camera follow on the world stage, with fixed steps per frame that are not scaled by delta.
     * On the first call the camera jumps to (4450, 600).
     */
    @Override
    public void posicionCamara(){

        if (posicondefect){
            posicondefect=false;
            stage.getCamera().position.set(4450,600,0);
        }
        // Horizontal dead zone: the camera moves right 7.5 while the player is right of its
        // centre, and left 7.5 once the player is more than a quarter screen left of it. On a
        // 1280-wide screen that means more than 320 units.
        if (muniecoPrincipalE.getX()>stage.getCamera().position.x){
            stage.getCamera().translate(7.5f,0,0);
        }
        if (muniecoPrincipalE.getX()+pantallaWidth/4<stage.getCamera().position.x){
            stage.getCamera().translate(-7.5f,0,0);
        }
        // Vertical dead zone on a 720-high screen: the camera rises 6 while the player is above
        // camera y minus 240. It drops 24 once the player is below camera y minus 480, so falls
        // are tracked faster than climbs.
        if (muniecoPrincipalE.getY()+pantallaHeight/3>stage.getCamera().position.y){
            stage.getCamera().translate(0,6,0);
        }
        if (muniecoPrincipalE.getY()+pantallaHeight/1.5f<stage.getCamera().position.y){
            stage.getCamera().translate(0,-24,0);
        }

    }

    /**
     * Free camera driven by the touchpad in steps of 13. When only the Y axis is non-zero, the
     * else branch still moves the camera left, and a zero Y moves it down.
     */
    public void posicionCamaraLibreDebug(){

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
     * Applies a pending hit only when the damage window is open. It plays the hit sound, marks the
     * HUD as damaged and sets the player's jump force to 110. A 0.2 s action on stage resets that
     * force to 0, and a 1.5 s action on stage2 reopens the window and restores full sprite alpha.
     * While closed, the player blinks every frame.
     */
    @Override
    public void crearManchasDeSangre(){
        if(estadoVida && danioOK) {
            soundGolpe.play(1);
            danioOK=false;
            estadoVida = false;
            controlVida.setDaniado(true);
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(Actions.sequence(
                    Actions.delay(0.2f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                             muniecoPrincipalE.setFuerzaSalto(0);
                        }
                    })));

            stage2.addAction(Actions.sequence(
                    Actions.delay(1.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            danioOK=true;
                            muniecoPrincipalE.getSprite().setAlpha(1.0f);
                        }
                    })));
        }
        Gdx.app.log("deserto0","danioOKKKKKKKK    "+danioOK);
        if(!danioOK) {
            muniecoPrincipalE.Parpadear();
        }
    }
    /**
     * Forwards the jump state straight to the jump control.
     */
    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    /**
     * Only stores the flag. A hit that arrives during the 1.5 s window stays pending and is
     * applied on the first frame after danioOK turns true again.
     */
    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }
    /**
     * Releases the current weapon and builds the replacement. The replacement gets audio and
     * collision wiring, is registered with the listener and is added to the group. The local name
     * shadows the field, so this.rifle must be assigned for the rest of the screen to use it.
     * After 0.3 s the pickup is released. The other three cambiarArma methods differ only in the
     * factory call.
     */
    @Override
    public void cambiarArmaRifle(){
        rifle.dispensar();

        ControlRifle rifle=factory.crearControlRifle(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;
        stage.addAction(Actions.sequence(
                Actions.delay(0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(0).dispensar();
                    }
                })));
    }

    @Override
    public void cambiarArmaAsalto() {
        rifle.dispensar();

        ControlRifle rifle=factory.crearControlAsalto(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;

        stage.addAction(Actions.sequence(
                Actions.delay(0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(0).dispensar();
                    }
                })));
    }

    @Override
    public void cambiarArmaEscopeta() {
        rifle.dispensar();

        ControlRifle rifle=factory.crearControlEscopeta(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;

        stage.addAction(Actions.sequence(
                Actions.delay(0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(0).dispensar();
                    }
                })));
    }

    @Override
    public void cambiarArmaLlamas() {
        rifle.dispensar();

        ControlRifle rifle=factory.crearControlSargis(world,factory,stage,stage2,muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_v3_mv1);
        colisiones_v3_mv1.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;

        stage.addAction(Actions.sequence(
                Actions.delay(0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listArma.get(0).dispensar();
                    }
                })));
    }

    /**
     * Applies the given jump power only while saltoSeta is true. Each call schedules a 0.5 s
     * reset, so ignored calls never lengthen the lockout beyond 0.5 s from the call that applied
     * the force.
     */
    @Override
    public void fuerzaSalto(int power) {

        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------"    );

        if(saltoSeta){
            saltoSeta=false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(Actions.sequence(
                Actions.delay(0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        saltoSeta=true;
                    }
                })));

    }
    /**
     * Tier to money: 0 adds 10, 1 adds 20, 2 adds 50 and 3 adds 500, each updating the HUD total.
     * Any other tier only plays a sound, and nothing happens after hide().
     */
    @Override
    public void sonidoMoneda(int tipo) {
        if(noMaas) {
            switch (tipo) {
                case 0:
                    moneda0.play(1);
                    dinero = dinero+10;
                    controlVida.setDinero(dinero);
                    break;
                case 1:
                    moneda1.play(1);
                    dinero = dinero+20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1);
                    dinero = dinero+50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1);
                    dinero = dinero+500;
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

    }
    @Override
    public void botsMatados() {

    }
    /**
     * Read by render(), which uses it to zero the physics delta.
     */
    @Override
    public void pause(boolean pause) {
        this.isPause=pause;
    }
    /**
     * Adds this run's money to the stored "dinero" total, which reads as 0 when the key is
     * missing. The victory counter goes up only while it is below 3, so it stops at 3. Both
     * flushes are needed to write the changes to storage.
     */
    @Override
    public void victoria() {
        pref.putInteger("dinero",pref.getInteger("dinero")+dinero);

        if(prefVictoria.getInteger("victoriaVerde")<3)
            prefVictoria.putInteger("victoriaVerde",prefVictoria.getInteger("victoriaVerde")+1);
        pref.flush();
        prefVictoria.flush();

    }
}
