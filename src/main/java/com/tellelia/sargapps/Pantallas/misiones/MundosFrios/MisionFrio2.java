/*
 * Runs a cold-world survival mission in libGDX, with three stages: a play stage scaled by
 * camaraZoom, a fixed HUD stage that takes touch input, and a fixed background. A Box2D world
 * sends its contacts to Colisiones_survi, and show() builds the arena, controls, player and music
 * through GlobalEntity. Each render follows the camera, runs the flag-driven enemy and potion
 * spawners, reads the touchpad, applies damage and fall checks, then acts, steps physics and
 * draws. Callbacks such as isDead, sonidoMoneda and botsMatados update shared state; the 80th kill
 * opens the win portal. show() must run before render.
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
import com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MF.Colisiones_survi;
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
import com.tellelia.sargapps.entidades.armas_accesorios.Pociones;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetoTroncoE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetosFisicosE;
import com.tellelia.sargapps.entidades.particulas.Particulas1;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;

import java.util.ArrayList;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class MisionFrio2 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    /**
     * Seconds between enemy spawns; starts at 6 and only shrinks as id crosses the thresholds in
     * aniadirBot and aniadirBot2.
     */
    private float duracion = 6;
    private GlobalEntity factory;
    private MediatorAudio audioFactory;
    private Music musica;
    /**
     * Gate for coin and potion callbacks; hide() sets it false so pickups reported during teardown
     * play no sound and add no money.
     */
    private boolean noMaas = true;
    private Sound moneda0,moneda1,moneda2,soundGolpe;
    private Sound pocion0,pocion1;
    private int dinero;
    /**
     * Damage cooldown flag: false from a hit until the 1.5 s action in crearManchasDeSangre resets
     * it, and the player blinks every frame meanwhile.
     */
    private boolean danioOK=true;
    private float powerHacha;
    /**
     * Set through pause(); render turns it into a zero delta for the play stage and the physics
     * step.
     */
    private boolean isPause=false;
    private float ladoHacha;


    private float camaraspeed=0;
    private BotonStop botonStop; //controles que debemos crear en todos los mundos
    private ControlTouchPad controlTouchPad; //controles que debemos crear en todos los mundos
    private ControlVida controlVida; //controles que debemos crear en todos los mundos
    private ControlHachas controlHacha;
    private ControlRifle rifle;
    private BotonDisparo botonDisparo;
    private FondoE fondo;
    private MuniecoPrincipalE muniecoPrincipalE;//actor principal
    private PortalWin portalWin;//portal que llevamos al siguiente mundo
    private EnemigoBasic1 bot;
    private SueloAccionE sueloAccion;
    private Particulas1 particulas;
    private ControlSalto cSalto;
    private Pociones pocion;
    private Vector3 position4;

    ////////////////////
    private List <PlataformaE> listaPlataformas = new ArrayList<PlataformaE>();
    private List <PlataformaE> listaPlataformasAgua = new ArrayList<PlataformaE>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<ColisionesInvisibles>();
    private List<MonedasE> listMonedas = new ArrayList<MonedasE>();
    private List<Pociones> listPociones = new ArrayList<Pociones>();
    private List<HachaE> hacha;
    private List<ParticulasHuesos> huesos;
    private List<PinchoE> listaPinchos;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<EnemigoBasic1> listEnemib1;
    private List<Arma> listArma;

    /**
     * Kills reported through botsMatados; reaching exactly 80 triggers the win portal.
     */
    private int botsReventados;
    private int numeroBots = 0;
    //se ponen en true para crear el siguiente bot o pocion
    private boolean masbot=false;
    private boolean masbot2=false;
    private boolean masPocion=false;
    private boolean masPocion2=false;

    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();

    private Stage stage,stage2,stagefondo;

    /**
     * True until the first posicionCamara call, which jumps the play camera to its start point
     * once.
     */
    private boolean posicondefect;

    /**
     * Shared by both spawners and advanced twice per enemy, so after each spawn it is even: the
     * fifth enemy leaves it at 10.
     */
    private int id;

    /**
     * One-shot gate for fuerzaSalto so repeated bounce contacts within a second apply the jump
     * force only once.
     */
    private boolean saltoSeta;

    private Group group,groupAgua;

    private Vector3 position,position2,position3;

    private Colisiones_survi colisiones_survi;

    private World world;
    Box2DDebugRenderer renderer;
    public OrthographicCamera oCamBox2D;
    /**
     * Set through isDead; crearManchasDeSangre consumes it and clears it, so one report produces
     * at most one hit.
     */
    private boolean estadoVida;

    /**
     * Written by comprobarPulsacionTouch; stays at its last value when the knob is centred.
     */
    private boolean direccion;//true = negativo

    private float speedX;

    private Preferences pref,prefVictoria;

    /**
     * camaraZoom scales only the play stage's viewport, while the HUD and background always use
     * 1.2 times the screen size, so controls keep their size at any zoom.
     */
    public MisionFrio2(MyGdxGame game, float camaraZoom) {
        super(game);

        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        //stage for touchpad
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        posicondefect=true;
        id = 0;
        saltoSeta=true;

        group = new Group();
        groupAgua = new Group();
        // Copies of the three cameras' starting positions, restored in show() before the first
        // frame.
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);
        //WORLD FISICA PARA JUEGO BOX2D
        world = new World(new Vector2(0, -14), true);
        // The contact listener receives this screen so collisions can call back into isDead,
        // botsMatados, sonidoMoneda and the other handlers below.
        colisiones_survi = new Colisiones_survi(this);

        world.setContactListener(colisiones_survi);
        renderer = new Box2DDebugRenderer();

        // Camera of 84 by 42 world units handed to the player, separate from the pixel-based stage
        // cameras.
        oCamBox2D= new OrthographicCamera(84, 42);

        estadoVida = false;
        //obtenemos el objeto preferences
        pref=Gdx.app.getPreferences("totaldedinero");
        prefVictoria=Gdx.app.getPreferences("desertVictorias");

        }

@Override
public void show() {
      // These lists are recreated on every show(), unlike the field-initialised lists above, which
      // persist across show() calls.
      hacha     =    new ArrayList<HachaE>();
    objetofisicos=new ArrayList<ObjetosFisicosE>();
    troncoFisico=new ArrayList<ObjetoTroncoE>();
    huesos=new ArrayList<ParticulasHuesos>();
    listaPinchos=new ArrayList<PinchoE>();
    listEnemib1=new ArrayList<EnemigoBasic1>();
    listArma=new ArrayList<Arma>();


     camaraspeed=0;

       stage.setDebugAll(false);

    factory=new GlobalEntity(game.getManager());
    audioFactory=new MediatorAudio(game.getManager());

       moneda0=audioFactory.monedas()[0];
       moneda1=audioFactory.monedas()[1];
       moneda2=audioFactory.monedas()[2];

       pocion0=audioFactory.pociones()[0];
       pocion1=audioFactory.pociones()[1];


       soundGolpe=audioFactory.golpeSimple();

       controlTouchPad = new ControlTouchPad();
       controlTouchPad.iniciarTouchPadStyle();

       // The player starts at (52, 8) in world units, between the inner walls at x 47.3 and 67.6
       // built below.
       muniecoPrincipalE=factory.crearMuniecoPrincipal(world, new Vector2(52,8),oCamBox2D);
       muniecoPrincipalE.getMediatorAudio(audioFactory);

    // The starting weapon control is the shotgun variant; colisiones_survi must hold the current
    // instance, so cambiarArma* repeat this wiring when the weapon changes.
    rifle=factory.crearControlEscopeta(world, factory, stage, stage2, muniecoPrincipalE);
    rifle.getMediatorAudio(audioFactory);
    colisiones_survi.getInstanciaRifle(rifle);

  ///////////////Stage 2 //////////////////////////////////
       controlHacha=factory.crearControlHacha(world,factory,audioFactory,stage,stage2,muniecoPrincipalE,0,pantallaWidth/6,pantallaHeight/1.5f);
       botonDisparo = new BotonDisparo(stage2, pantallaWidth - pantallaWidth / 8, pantallaHeight / 1.75f);


       botonStop = factory.crearBotonStop(stage2,game,this,pantallaWidth / 2, pantallaHeight - pantallaHeight / 20);


        fondo=factory.crearFondo6(0,0,pantallaWidth*1.2f,pantallaHeight*1.2f);
        stagefondo.addActor(fondo);

        // Snow particles are added last to the play stage, so they draw over the arena, player and
        // groups.
        particulas=factory.crearParticulasNieve(8000,800);

       cSalto= new ControlSalto(stage2, muniecoPrincipalE, pantallaWidth-(pantallaWidth/6), pantallaHeight / 6);
       // 410 is the base jump power; the jump potion in sonidoPocion raises it for 3 s and then
       // restores this same value.
       cSalto.getPowerJump(410);

    // Invisible bodies are kept in a list so they are added to the play stage below and disposed
    // in hide().
    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 13, 52.2f, -1.3f, 14, 3)));

    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 2, 52.2f, 28, 14, 1)));

    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 2, 47.3f, 3.8f, 0.05f, 4)));
    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 2, 67.6f, 3.8f, 0.05f, 4)));

    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 2, 47.3f, 18f, 0.05f, 8)));
    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 2, 67.8f, 18f, 0.05f, 8)));

    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 13, 70.2f, 7.75f, 5f,0.05f)));
    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 13, 39.8f, 7.75f, 5f,0.05f)));


    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 13, 64.26f, 13f, 2f,0.05f)));
    listaColisionesInvisibles.add((factory.crearColisionesInvisibles(world, 13, 49f, 13f, 2f,0.05f)));


      // The win portal is kept so botsMatados and victoria can call it later.
      portalWin =factory.crearPuertaWin(world,game, stage,audioFactory,this,50,-30,12);
       ///////////Fondo///////////////////////////////////////////////////////////
    listaPlataformas.add((factory.crearPlataformaFrioFondo(49,1.97f,22)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(56,1.97f,21)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(52,1.97f,21)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(60,1.97f,21)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(64,1.97f,22)));

    listaPlataformas.add((factory.crearPlataformaFrioFondo(51,1.97f,20)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(63,1.97f,14)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(55,1.97f,14)));


    listaPlataformas.add((factory.crearPlataformaFrioFondo(46,0,10)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(68,0,8)));

    // Twelve columns, x 46 to 68 in steps of 2; the y 0 row skips both end columns, which the
    // pieces at 255–256 cover, and rows -2 to -8 fill all twelve.
    for (int i = 46; i < 70; i+=2) {
        if(i>46&&i<68)listaPlataformas.add((factory.crearPlataformaFrioFondo(i,0,2)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(i,-2,5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(i,-4,5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(i,-6,5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(i,-8,5)));
   }


    // The empty if skips heights 6, 8 and 10, leaving an opening in the x 46 and x 68 columns
    // where the platforms at 6.75 and 10.75 sit.
    for (int i = 2; i < 28; i+=2) {
        if(i==8||i==6||i==10);
        else {
            listaPlataformas.add((factory.crearPlataformaFrioFondo(46, i, 6)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(68,i,4)));
        }
    }

    // Columns 36 to 44 and 70 to 78 keep the same gap at heights 6–10, while the outer columns
    // 24–34 and 80–90 fill every height from -8 to 26.
    for (int i = -8; i < 28; i+=2) {

        if(i==8||i==6||i==10);
        else {
            listaPlataformas.add((factory.crearPlataformaFrioFondo(44, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(42, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(40, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(38, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(70, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(72, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(74, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(76, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(36, i, 5)));
            listaPlataformas.add((factory.crearPlataformaFrioFondo(78, i, 5)));
        }
        listaPlataformas.add((factory.crearPlataformaFrioFondo(34, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(32, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(30, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(28, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(26, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(24, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(80, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(82, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(84, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(86, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(88, i, 5)));
        listaPlataformas.add((factory.crearPlataformaFrioFondo(90, i, 5)));
    }

    /////////////Plataformas//////////////////////////////////////////////////////////////

    listaPlataformas.add((factory.crearPlataformaFrio(world,68,6.75f,1)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(70,6,2)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(72,6,2)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(74,6,2)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(76,6,2)));


    listaPlataformas.add((factory.crearPlataformaFrio(world,46,6.75f,3)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(44,6,2)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(42,6,2)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(40,6,2)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(38,6,2)));



    listaPlataformas.add((factory.crearPlataformaFrio(world,46,10.75f,13)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,44,10.75f,9)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,42,10.75f,9)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,40,10.75f,9)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,38,10.75f,9)));

    listaPlataformas.add((factory.crearPlataformaFrio(world,68,10.75f,12)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,70,10.75f,9)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,72,10.75f,9)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,74,10.75f,9)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,76,10.75f,9)));

    listaPlataformas.add((factory.crearPlataformaFrio(world,78,8.75f,4)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,36,8.75f,6)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(78,10f,5)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(78,6f,8)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(36,10f,5)));
    listaPlataformas.add((factory.crearPlataformaFrioFondo(36,6f,10)));

    /////Agua///////////////


    listaPlataformas.add((factory.crearPlataformaFrio(world,48.5f,12f,33)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,50.5f,12f,35)));

    listaPlataformas.add((factory.crearPlataformaFrio(world,63.7f,12f,33)));
    listaPlataformas.add((factory.crearPlataformaFrio(world,65.7f,12f,35)));


        // The looping background track is stopped in hide() and disposed in dispose().
        musica=audioFactory.musicaFondo(0);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();
       //////////////////////////////////////////////////////


        for (ColisionesInvisibles colisionInvisible : listaColisionesInvisibles) {
                stage.addActor(colisionInvisible);
        }
    for (PlataformaE plataforma : listaPlataformas) {
        stage.addActor(plataforma);
    }
    for (MonedasE monedaE : listMonedas) { stage.addActor(monedaE); }
    for (Pociones pocionE : listPociones) {stage.addActor(pocionE); }
    for (PinchoE pincho : listaPinchos) {  stage.addActor(pincho); }
    for (ObjetosFisicosE objetoFisico : objetofisicos){group.addActor(objetoFisico); }
    for (ObjetoTroncoE tronco : troncoFisico){group.addActor(tronco); }


    controlTouchPad.setInstanceMunieco(muniecoPrincipalE);

        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);
    for (Arma arma : listArma) { group.addActor(arma); }

    rifle.getInstanciaColisiones(colisiones_survi);
    controlHacha.getInstanciaColisiones(colisiones_survi);
    // Player and weapon share one Group; enemies receive this group in aniadirBot.
    group.addActor(muniecoPrincipalE);
    group.addActor(rifle);

        for (PlataformaE plataforma : listaPlataformasAgua) {
            groupAgua.addActor(plataforma);
        }
    stage.addActor(group);
    stage.addActor(groupAgua);


    ///////////////////////////////////////////////////////////////////////////////////////
        stage2.addActor(controlTouchPad.getTouchpad());

/////propiedades ControlVida/////////////////////////////////
        controlVida=factory.crearVidas(3,11);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

//////Particulas////////////////

        stage.addActor(particulas);




    // Restores the cameras saved in the constructor; the play camera is then moved by
    // posicionCamara on the first frame.
    stage.getCamera().position.set(position);
    stage.getCamera().update();
    stage2.getCamera().position.set(position2);
    stage2.getCamera().update();
    stagefondo.getCamera().position.set(position3);
    stagefondo.getCamera().update();

    colisiones_survi.getInstanciaMunieco(muniecoPrincipalE,this);
    // Only stage2 receives input, so all touch controls must live on the HUD stage.
    Gdx.input.setInputProcessor(stage2);




    muniecoPrincipalE.cogerStage(stage);
    controlVida.setInstanciaStagesGame(stage2,stage,game);


            // The first enemy and the first potion appear 6 s after show(); from then on each
            // spawner re-arms the other, so this is the only place that starts both chains.
            stage.addAction(
        sequence(
        delay(6),
        run(new Runnable() {
            @Override
            public void run() {
               masbot=true;
               masPocion=true;

            }
        })
));


    }

    @Override
    public void render(float delta) {

        // Pausing zeroes the physics step and the play stage's act time, so the delayed spawn,
        // cooldown and potion actions wait while paused.
        float deltaJuego = isPause ? 0 : delta;

        // OpenGL clamps clear components to 0–1, so the blue 3 acts as 1 and the clear colour is
        // white.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Runs before the stages act, so spawns and input queued this frame are processed in the
        // same act and step.
        posicionCamara();
        aniadirBot();

//**********************//
        aniadirBot2();
        aniadirPocion();
        aniadirPocion2();
//*********************//

      comprobarPulsacionTouch();
      crearManchasDeSangre();
      caida();

        stagefondo.act();
        // Clamps the play stage's step so one long frame advances its actors and actions by at
        // most 1/30 s; a 0.1 s frame counts as about 0.033 s.
        stage.act(Math.min(deltaJuego, 1 / 30f));
        // The background and HUD stages act with libGDX's own frame delta, so actions scheduled on
        // stage2 keep running while isPause is true.
        stage2.act();

        // Uses the unclamped delta with 6 velocity and 2 position iterations; a zero delta leaves
        // all bodies where they are.
        world.step(deltaJuego,6,2);


        stagefondo.draw();
        stage.draw();
        stage2.draw();


    }


    @Override
    public void hide() {
        // Cleared before anything is disposed so late pickup callbacks take no effect.
        noMaas=false;
        particulas.dispensar();
        for (ColisionesInvisibles colisionInvisible : listaColisionesInvisibles) {
                colisionInvisible.dispensar();
        }
        // Detaching input first stops touches from reaching controls that are about to be
        // disposed.
        Gdx.input.setInputProcessor(null);//quitamos todo los controles de las pantallas automáticamente.
        muniecoPrincipalE.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();

        for (PlataformaE plataforma : listaPlataformas) {plataforma.dispensar();}
        for (MonedasE monedaE : listMonedas) {monedaE.dispensar();}
        for (Pociones pocionE : listPociones) {pocionE.dispensar();}
        for (PinchoE pincho : listaPinchos) {pincho.dispensar();}
        botonStop.dispensar();
        controlTouchPad.dispensar();

        listaPlataformas.clear();// borrara las referencias de la lista pero no lo destruye realmente.

        for (HachaE hachaE : hacha) {hachaE.dispensar();}

       // stage and stagefondo are cleared here but only disposed in dispose(), which also disposes
       // stage2.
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


    @Override
    public void comprobarPulsacionTouch() {
        // A knob past zero gives speed 5 in that direction, and past 0.7 a second call with 6.5;
        // for example 0.8 sends 5 and then 6.5 to the player, rifle and hatchet.
        if (controlTouchPad.getTouchpad().getKnobPercentX()> 0) {
          speedX=5;
            muniecoPrincipalE.setDireccionTouch(speedX,1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            // speedX is zeroed after each push so it only carries the value into the three calls.
            speedX=0;
            direccion=false;
            if (controlTouchPad.getTouchpad().getKnobPercentX()> 0.7) {
                speedX=6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX=0;
            }

        } else if (controlTouchPad.getTouchpad().getKnobPercentX() <  0) {
           speedX=-5;
            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX=0;
            direccion=true;
            if (controlTouchPad.getTouchpad().getKnobPercentX()< -0.7) {
                 speedX=-6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX=0;
            }

        }
    }

    @Override
    public void posicionCamara() {

        if(posicondefect){
            posicondefect=false;
            // One-time jump to the arena's start view, applied on the first frame after show().
            stage.getCamera().position.set(5500,400,0);
        }

        // The camera moves 8 px a frame toward the player on x, with a pantallaWidth/4 dead zone
        // on the left: at width 1280 the camera holds while the player is up to 320 px left of
        // centre.
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x) stage.getCamera().translate(8, 0, 0);
        if (muniecoPrincipalE.getX()+pantallaWidth/4 < stage.getCamera().position.x) stage.getCamera().translate(-8, 0, 0);
        if (muniecoPrincipalE.getY() > stage.getCamera().position.y) stage.getCamera().translate(0, 5, 0);
        // Downward correction is 22 px a frame against 5 px upward, so falls are followed faster
        // than climbs.
        if (muniecoPrincipalE.getY()+pantallaHeight/4 < stage.getCamera().position.y) stage.getCamera().translate(0, -22, 0);

    }


    /**
     * Moves the play camera 13 px a frame by the knob's signs; an axis at exactly 0 falls into its
     * else branch, so X 0.5 with Y 0 moves right and down.
     */
    public void posicionCamaraLibreDebug(){
//solo para ver distancia y  tamaños del juego
        if (controlTouchPad.getTouchpad().getKnobPercentY()!= 0 ||controlTouchPad.getTouchpad().getKnobPercentX()!= 0){
            if (controlTouchPad.getTouchpad().getKnobPercentX()> 0) stage.getCamera().translate(13, 0, 0);else stage.getCamera().translate(-13, 0, 0);
            if (controlTouchPad.getTouchpad().getKnobPercentY()> 0) stage.getCamera().translate(0, 13, 0);else stage.getCamera().translate(0, -13, 0);
        }
    }




    @Override
    public void crearManchasDeSangre() {

        // A hit is applied only when one was reported and the cooldown is over, so contacts during
        // the 1.5 s window are dropped.
        if (estadoVida&&danioOK) {
            soundGolpe.play(1);
            danioOK=false;
            estadoVida=false;
            controlVida.setDaniado(true);
            // Sets a jump force of 110 for 0.2 s, then the delayed action sets it back to 0.
            muniecoPrincipalE.setFuerzaSalto(110);
            stage.addAction(
                    sequence(
                            delay(0.2f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    muniecoPrincipalE.setFuerzaSalto(0);
                                }
                            })
                    ));

            // The cooldown runs on stage2, whose act call ignores isPause, so its 1.5 s keeps
            // counting during a pause.
            stage2.addAction(
                    sequence(
                            delay( 1.5f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    danioOK=true;
                                    muniecoPrincipalE.getSprite().setAlpha(1f);
                                }
                            })
                    ));
        }

        Gdx.app.log("deserto0","danioOKKKKKKKK    "+danioOK);
        // Runs every frame of the cooldown; the reset above sets alpha back to 1 when it ends.
        if(!danioOK)muniecoPrincipalE.Parpadear();
    }




    @Override
    public void setSalto(boolean salto) {
        //este metodo lo usamos para activar el salto con el touch
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida = estadoVida;
    }

    @Override
    public void cambiarArmaRifle() {
        // The old control is disposed before the new one is created and wired to audio and
        // collisions in both directions, so colisiones_survi never keeps the replaced instance.
        this.rifle.dispensar();
        ControlRifle rifle =factory.crearControlRifle(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi);
        colisiones_survi.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;

        // After 0.3 s the first entry of listArma is disposed; the assault and shotgun switches
        // below use indexes 1 and 2.
        stage.addAction(
                sequence(
                        delay(.3f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                listArma.get(0).dispensar();
                            }
                        })
                ));
    }

    @Override
    public void cambiarArmaAsalto() {
        // Same swap as cambiarArmaRifle, using the assault variant of the control.
        this.rifle.dispensar();
        ControlRifle rifle =factory.crearControlAsalto(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi);
        colisiones_survi.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;

        stage.addAction(
                sequence(
                        delay(.3f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                listArma.get(1).dispensar();
                            }
                        })
                ));
    }

    @Override
    public void cambiarArmaEscopeta() {
        // Same swap again, building the shotgun control that show() starts with.
        this.rifle.dispensar();
        ControlRifle rifle =factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi);
        colisiones_survi.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle=rifle;

        stage.addAction(
                sequence(
                        delay(.3f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                listArma.get(2).dispensar();
                            }
                        })
                ));
    }

    @Override
    public void cambiarArmaLlamas() {

    }

    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------");
        // The force is applied only while the gate is open; the gate reopens 1 s after the call
        // that closed it.
        if(saltoSeta){
            saltoSeta=false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }

        // Every call queues its own reset, including calls that found the gate closed.
        stage.addAction(
                sequence(
                        delay(1),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                saltoSeta=true;
                            }
                        })
                ));
    }

    @Override
    public void sonidoMoneda(int tipo) {

        // Coin types 0–3 add 10, 20, 50 and 500 to the run's money and update the HUD; any other
        // type only plays a sound.
        if(noMaas) {
            switch (tipo) {
                case 0:
                    moneda0.play(1);
                    dinero+=10;
                    controlVida.setDinero(dinero);
                    break;
                case 1:
                    moneda1.play(1);
                    dinero+=20;
                    controlVida.setDinero(dinero);
                    break;
                case 2:
                    moneda2.play(1);
                    dinero+=50;
                    controlVida.setDinero(dinero);
                    break;
                case 3:
                    moneda2.play(1);
                    dinero+=500;
                    controlVida.setDinero(dinero);
                    break;
                default:
                    moneda2.play(1);
                    break;
            }
        }
    }

    @Override
    public void sonidoPocion(int tipo){
        // Type 0 raises the jump power to 740 for 3 s of play-stage time, type 1 only plays a
        // sound, and type 2 adds one life.
        if(noMaas) {
            switch (tipo) {
                case 0:
                   pocion0.play(1);
                    cSalto.getPowerJump(740);
                    stage.addAction(
                            sequence(
                                    delay((3)),
                                    run(new Runnable() {
                                        @Override
                                        public void run() {
                                            cSalto.getPowerJump(410);
                                        }
                                    })
                            ));

                    break;
                case 1:
                    pocion0.play(1);

                    break;
                case 2:
                    pocion1.play(1);
                    controlVida.masVida(1);
                    pocion0.play(1);

                    break;
                default:
                    pocion0.play(1);
                    break;
            }
        }
    }


    ///////Comandos para añadir o quitar Actores//////////////////
    public void aniadirBot(){
      // Spawns at the left entrance (x 38) and re-arms aniadirBot2 after duracion, so the two
      // spawners alternate.
      if (masbot){
          masbot=false;
          // Passes id++ and then passes id++ again to masBot, so the enemy and the collision
          // listener get consecutive ids and id grows by two per spawn.
          bot=factory.crearEnemigoB1(world,this,38,8, 0,48.2f,66.7f, id++,false);
          stage.addActor(bot);
          bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
          bot.getMediatorAudio(audioFactory);
          numeroBots+=1;
          colisiones_survi.masBot(bot,id++);
          controlVida.numBots(numeroBots);
          // Interval thresholds: id 10 after the fifth spawn sets 5 s, 20 sets 4 s, 46 sets 3 s,
          // and so on down to 1 s from 250; the later checks overwrite the earlier ones.
          if(id==10)duracion=5f;
          if(id==20)duracion=4f;
          if(id>=45)duracion=3f;
          if(id>=80)duracion=2.5f;
          if(id>=100)duracion=2f;
          if(id>=250)duracion=1f;

          // Runs on the play stage, so the spawn timer stops while paused.
          stage.addAction(
                  sequence(
                          delay(duracion),
                          run(new Runnable() {
                              @Override
                              public void run() {
                                  masbot2=true;
                              }
                          })
                  ));
      }
    }

    public void aniadirBot2(){
        if (masbot2){
            masbot2=false;
            // Mirror of aniadirBot at the right entrance (x 76), re-arming the left spawner after
            // duracion.
            bot=factory.crearEnemigoB1(world,this,76,8, 0,48.2f,66.7f, id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots+=1;
            colisiones_survi.masBot(bot,id++);
            controlVida.numBots(numeroBots);
            if(id==10)duracion=5f;
            if(id==20)duracion=4f;
            if(id>=45)duracion=3f;
            if(id>=80)duracion=2.5f;
            if(id>=100)duracion=2f;
            if(id>=250)duracion=1f;
            stage.addAction(
                    sequence(
                            delay(duracion),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    masbot=true;
                                }
                            })
                    ));
        }
    }

    public void aniadirPocion2(){
        if (masPocion2){
            masPocion2=false;
            // Spawns a potion at (58, 3) with last argument 0, then re-arms aniadirPocion after 20
            // s, so potions alternate between two spots.
            pocion=factory.crearPocion(world,stage,muniecoPrincipalE,this,58,3,0);
            stage.addActor(pocion);
            stage.addAction(
                    sequence(
                            delay(20),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    masPocion = true;
                                }
                            })
                    ));
        }
    }

    public void aniadirPocion(){
        if (masPocion){
            masPocion=false;
           // Spawns a potion at (50, 13) with last argument 2; aniadirPocion2 follows 20 s later.
           pocion=factory.crearPocion(world,stage,muniecoPrincipalE,this,50,13,2);
           stage.addActor(pocion);

            stage.addAction(
                    sequence(
                            delay((20)),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                  masPocion2 = true;
                                }
                            })
                    ));
        }
    }

public void caida(){
        // Falling below y -14 in world units switches straight to the game-over screen with
        // arguments 4 and 11.
        if (muniecoPrincipalE.getBodyY()<-14)game.setPantallaScreenGameOver(4,11);
}

    @Override
    public void botsMatados() {
        botsReventados+=1;
        // The HUD shows the count against a fixed 80 target.
        controlVida.getBotAMatar(botsReventados,"/80");
        switch(botsReventados) {
            // Only the exact value 80 opens the portal, so later kills do not trigger it again.
            case 80:
                portalWin.victoria();
            break;
            default:
                break;
        }

    }

    @Override
    public void pause(boolean pause) {
        this.isPause = pause;
    }

    @Override
    public void victoria() {
        // Adds this run's money to the saved total; a missing key reads as 0.
        pref.putInteger("dinero", pref.getInteger("dinero")+dinero);
        // The cold-world win counter is incremented only while below 3, so it never passes 3.
        if(prefVictoria.getInteger("victoriaFrio")<3)prefVictoria.putInteger("victoriaFrio", prefVictoria.getInteger("victoriaFrio")+1);
        // Both preference files are flushed before the portal transition so the totals are written
        // to storage.
        pref.flush();
        prefVictoria.flush();



        portalWin.victoria();
    }
}
