/*
 * Runs a survival mission in a desert pit: it builds a Box2D world, lays out a walled field of
 * platforms and keeps enemies and potions spawning until the money total reaches 1500. The world
 * stage, the HUD stage and the background stage each have their own viewport and are acted and
 * drawn in that order every frame. show must run before render: it creates the player, the
 * weapons, the controls, the terrain and the music, and it hands the player, the rifle and the
 * enemy list to the collision listener. Public methods such as isDead, sonidoMoneda, sonidoPocion
 * and fuerzaSalto change flags and totals that render, crearManchasDeSangre and caida read on
 * later frames. Reaching the goal saves the money and the victory count to Preferences once, and
 * falling below the pit ends in the game over screen.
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

public class MisionDesert2 extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {
    /**
     * Terrain tiles, filled once in show and added to the world stage; hide disposes and clears
     * this list so the next show can rebuild it.
     */
    private List<PlataformaE> listaPlataformas = new ArrayList<>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<>();
    private List<MonedasE> listMonedas = new ArrayList<>();
    private List<Pociones> listPociones = new ArrayList<>();

    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<>();

    private EnemigoBasic1 bot;

    private float camaraspeed;
    private float speedX;
    private boolean direccion;
    /**
     * Spawn flags. A delayed stage action sets each one and the matching aniadir method clears it
     * on the next frame. Bots alternate between masbot and masbot2, and potions alternate between
     * masPocion and masPocion2, so each cycle keeps itself going.
     */
    private boolean masbot = false;
    private boolean masbot2 = false;
    private boolean masPocion2 = false;
    private boolean masPocion = false;
    private int numeroBots;

    /**
     * Delay in seconds between consecutive bot spawns; aniadirBot and aniadirBot2 shorten it as id
     * grows.
     */
    private float duracion = 5f;

    /**
     * Read from Gdx.graphics while the object is being built, so the screen size at construction
     * time sets every viewport and HUD position below.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();

    private float powerHacha;
    private float ladoHacha;

    //STAGES

    private Stage stage, stage2, stagefondo;
    /**
     * True only until the first posicionCamara call, which moves the world camera to its start
     * point. show does not reset it, so the jump happens once per instance.
     */
    private boolean posicondefect;

    //OBJECTS

    private MuniecoPrincipalE muniecoPrincipalE;

    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<HachaE> hacha;
    private List<ParticulasHuesos> huesos;
    private List<PinchoE>listaPinchos;


    private ControlRifle rifle;
    private ControlTouchPad controlTouchPad;
    private ControlVida controlVida;
    private ControlHachas controlHacha;
    private Pociones pocion;

    private BotonDisparo botonDisparo;
    private BotonStop botonStop;

    private Particulas1 particulas;
    private Particulas1 particulas2;
    private Particulas1 particulas3;

    private ControlSalto cSalto;
    private FondoE fondo;
    private SierraCircular sierra;
    private SierraCircular sierra2;
    private SueloAccionE sueloAccion;
    private PortalWin portalWin;
    private GlobalEntity factory;
    private MediatorAudio audioFactory;

    /**
     * Shared counter for enemy identifiers. Each spawn uses two values, one for the factory and
     * one for the collision listener, so it rises by two per bot.
     */
    private int id;

    private boolean saltoSeta;

    private Music musica;
    /**
     * Cleared in hide so that coin and potion callbacks arriving after the screen is hidden play
     * no sound and change no totals.
     */
    private boolean noMaas = true;
    private Group group, groupAgua;
    private List<Arma> listArma;
    private List<EnemigoBasic1> listEnemib1;
    /**
     * False while the player is recovering from a hit; it blocks further damage until the stage2
     * timer in crearManchasDeSangre sets it back.
     */
    private boolean danioOK = true;
    private Sound soundGolpe;

    private Vector3 position,position2,position3,position4;

    private World world;
    private Colisiones_survi_dese colisiones_survi_desert;

    private Sound moneda0,moneda1,moneda2,pocion0,pocion1;

    private boolean isPause = false;
    /**
     * Money gathered in this run only; victoria adds it to the stored total.
     */
    private int dinero;


    Box2DDebugRenderer renderer;
    public OrthographicCamera oCamBox2D;

    /**
     * Hit request set through isDead and consumed by crearManchasDeSangre.
     */
    private boolean estadoVida;

    /**
     * One-shot guard so victoria writes Preferences and opens the portal only once, even though
     * caida calls it on every frame after the goal is reached.
     */
    private boolean ganado=true;
    private Preferences pref;
    private Preferences prefVictoria;

    /**
     * Builds the three stages, the physics world and the contact listener. The world stage is
     * scaled by camaraZoom, while the HUD and background stages use a fixed 1.2 scale of the
     * screen.
     */
    public MisionDesert2(MyGdxGame game, float camaraZoom){
        super(game);
        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight*camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight*1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight*1.2f));
        posicondefect = true;
        id=0;
        saltoSeta=true;
        group = new Group();
        groupAgua = new Group();

        // Starting camera positions are copied here and written back in show, so each time the
        // screen is shown the cameras start from where the constructor found them.
        position = new Vector3(stage.getCamera().position);
        position2= new Vector3(stage2.getCamera().position);
        position3= new Vector3(stagefondo.getCamera().position);

        // Gravity points down at 14 units per second squared, and the true flag lets resting
        // bodies sleep.
        world = new World(new Vector2(0f, -14f), true);
        colisiones_survi_desert= new Colisiones_survi_dese(this);
        world.setContactListener(colisiones_survi_desert);
        renderer= new Box2DDebugRenderer();

        oCamBox2D = new OrthographicCamera(42*2,42); //ancho y alto del efecto colisiones

        estadoVida = false;

        // Two preference files: one holds the accumulated money under "dinero", the other holds
        // the victory count under "victoria".
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

        @Override
        public void show() {

            hacha = new ArrayList<>();
            objetofisicos=new ArrayList<>();
            troncoFisico=new ArrayList<>();
            huesos=new ArrayList<>();
            listaPinchos=new ArrayList<>();
            listEnemib1=new ArrayList<>();
            listArma= new ArrayList<>();
            camaraspeed = 0;

            stage.setDebugAll(false);

            factory = new GlobalEntity(game.getManager());
            audioFactory = new MediatorAudio(game.getManager());

            // The audio factory's arrays are indexed directly: coins need at least three sounds
            // and potions at least two.
            moneda0 = audioFactory.monedas()[0];
            moneda1 = audioFactory.monedas()[1];
            moneda2 = audioFactory.monedas()[2];
            pocion0 = audioFactory.pociones()[0];
            pocion1 = audioFactory.pociones()[1];

            soundGolpe = audioFactory.golpeSimple();

            controlTouchPad = new ControlTouchPad();
            controlTouchPad.iniciarTouchPadStyle();

            muniecoPrincipalE = factory.crearMuniecoPrincipal(world, new Vector2(63,18),oCamBox2D);
            muniecoPrincipalE.getMediatorAudio(audioFactory);
            rifle = factory.crearControlRifle(world,factory, stage, stage2, muniecoPrincipalE);
            rifle.getMediatorAudio(audioFactory);
            colisiones_survi_desert.getInstanciaRifle(rifle);
            controlHacha = factory.crearControlHacha(world,factory, audioFactory,stage, stage2, muniecoPrincipalE, 0,pantallaWidth/6,pantallaHeight/1.5f);

            botonDisparo = new BotonDisparo(stage2,pantallaWidth-pantallaWidth/8,pantallaHeight/1.75f);
            botonStop = factory.crearBotonStop(stage2, game, this, pantallaWidth/2, pantallaHeight-pantallaHeight/20);
            fondo = factory.crearFondoDesert(0,0,pantallaWidth * 1.2f, pantallaHeight*1.2f,3);
            stagefondo.addActor(fondo);

            cSalto = new ControlSalto(stage2, muniecoPrincipalE,pantallaWidth-pantallaWidth/6,pantallaHeight/6);
            // 540 is the base jump power; sonidoPocion raises it for a while and then restores
            // this same value.
            cSalto.getPowerJump(540f);

            // Invisible Box2D bodies for the floor and the two side walls; the player starts at
            // 63, between the wall arguments 48 and 78.1.
            listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,50,1.73f,26,0.05f)); //suelo0
            listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,48,18.73f,1,18)); //izquierda
            listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,2,78.1f,18.73f,1,18)); //derecha

            listaPlataformas.add(factory.crearPlataformaDesertFondo(52,2,29));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(67,2,29));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(53,2,19));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(54,2,20));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(57.3f,2,19));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(60.3f,2,21));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(62.3f,2,21));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(66.3f,2,19));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(70.3f,2,20));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(73.3f,2,19));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(75.3f,2,20));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(57,2,17));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(63,2,17));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(62.3f,2,17));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(51,2,22));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(51.6f,2,22));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(52,2,22));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(55,2,23));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(56,2,23));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(58,2,22));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(60,2,23));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(63,2,22));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(64,2,23));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(65,2,23));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(70,2,23));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(71,2,22));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(73,2,23));

       //COLOCACION DE PLATAFORMAS O TERRENO

            for(int i = 48; i<80; i+=2){
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,0,2));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-2,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-4,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-6,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(i,-8,5));
            }

            // Builds the two side walls. The second argument runs from -8 to 32 in steps of 2 (21
            // rows), with six columns at 36–46 and six at 80–90 for every row. The inner edge
            // columns at 48 and 78 use different third arguments and start only above 0, where the
            // floor tiles stop.
            for(int i=-8; i<34; i+=2){
                if(i>0) {
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(48,i,6));
                }
                listaPlataformas.add(factory.crearPlataformaDesertFondo(46,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(44,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(42,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(40,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(38,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(36,i,5));

                if(i>0) {
                    listaPlataformas.add(factory.crearPlataformaDesertFondo(78, i, 4));
                }
                listaPlataformas.add(factory.crearPlataformaDesertFondo(80,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(82,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(84,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(86,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(88,i,5));
                listaPlataformas.add(factory.crearPlataformaDesertFondo(90,i,5));
            }

            // Corner tiles where the floor meets the inner wall columns at 78 and 48.
            listaPlataformas.add(factory.crearPlataformaDesertFondo(78,0,8));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(48,0,10));


            portalWin = factory.crearPuertaWinIgloo(world, game,stage, audioFactory,this,0,0,0,0,17);

            musica = audioFactory.musicaFondo(2);
            musica.setVolume(0.8f);
            musica.setLooping(true);
            musica.play();

            // Actors are drawn in the order they are added, so collisions and platforms sit behind
            // the group that holds the player, enemies and weapons.
            for (ColisionesInvisibles colision:listaColisionesInvisibles
            ) {
                stage.addActor(colision);
            }

            for (PlataformaE plataforma: listaPlataformas
            ) {
                stage.addActor(plataforma);
            }
            for (MonedasE moneda: listMonedas
            ) {
                stage.addActor(moneda);
            }
            for (Pociones pocionItem: listPociones){
                stage.addActor(pocionItem);
            }

            for(PinchoE p:listaPinchos
            ){
                stage.addActor(p);
            }

            for(ObjetosFisicosE objeto:objetofisicos){

                group.addActor(objeto);

            }
            for (ObjetoTroncoE tronco: troncoFisico
            ) {
                group.addActor(tronco);
            }

            controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
            Gdx.app.log("pantalla3", "veamos el aumento del identificador:    -----------------      "+id);

            colisiones_survi_desert.getInstanciaIaEnemigos(listEnemib1);
            // listEnemib1 was just recreated empty, so enemies normally come from aniadirBot and
            // aniadirBot2 rather than this loop.
            for(EnemigoBasic1 bot:listEnemib1){
                group.addActor(bot);
                bot.getInstanciaStage(stage,group,  factory, muniecoPrincipalE);
            }

            for (Arma arma:listArma
            ) {
                group.addActor(arma);

            }

            rifle.getInstanciaColisiones(colisiones_survi_desert);

            controlHacha.getInstanciaColisiones(colisiones_survi_desert);

            for(EnemigoBasic1 enemigo: listEnemib1){
                enemigo.getMediatorAudio(audioFactory);
            }  group.addActor(muniecoPrincipalE);
            group.addActor(rifle);
            stage.addActor(portalWin);

            for(PlataformaE plataformaAgua: listaPlataformasAgua){
                groupAgua.addActor(plataformaAgua);
            } stage.addActor(group);
            stage.addActor(groupAgua);

            stage2.addActor(controlTouchPad.getTouchpad());
            // The HUD's life control is given a money goal of 1500, the same value caida checks
            // before calling victoria.
            controlVida = factory.crearVidas(3,16);
            controlVida.getMediatorAudio(audioFactory);
            controlVida.getDineroParaGanar(1500);
            stage2.addActor(controlVida);


            stage.getCamera().position.set(position);
            stage.getCamera().update();
            stage2.getCamera().position.set(position2);
            stage2.getCamera().update();
            stagefondo.getCamera().position.set(position3);
            stagefondo.getCamera().update();

            colisiones_survi_desert.getInstanciaMunieco(muniecoPrincipalE, this);

            // Only the HUD stage receives touch input; world actors get no input events directly.
            Gdx.input.setInputProcessor(stage2);
            muniecoPrincipalE.cogerStage(stage);
            controlVida.setInstanciaStagesGame(stage2,stage,game);

            // The first bot and the first potion appear one second after show, through the world
            // stage; from then on each spawn schedules the next one.
            stage.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot = true;
                    masPocion = true;
                }
            })));
        }

    @Override
    public void render(float delta) {
        // The physics step and the world stage receive the paused delta, so the spawn timers
        // stop while paused.
        float deltaPausa = isPause? 0:delta;
        // Clears to a bluish color; the green argument above 1 is clamped by OpenGL.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Input, camera, damage and spawn checks run before the stages act, so their effects show
        // in the same frame's draw.
        posicionCamara();

        comprobarPulsacionTouch();
        crearManchasDeSangre();
        aniadirBot();
        aniadirBot2();
        aniadirPocion();
        aniadirPocion2();
        caida();

        stagefondo.act();
        stage.act(Math.min(deltaPausa, 1 / 30f));
        // stage2 and stagefondo act with the real frame time, so HUD timers, such as the 1.5
        // second damage recovery, keep running while the game is paused.
        stage2.act();
        // Six velocity and two position iterations per step. A zero delta while paused leaves the
        // bodies in place.
        world.step(deltaPausa, 6, 2);

        stagefondo.draw();
        stage.draw();
        stage2.draw();

    }

    @Override
    public void hide() {
        noMaas = false;

        for (ColisionesInvisibles colision:listaColisionesInvisibles
        ) {
            colision.dispensar();
        }

        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        musica.stop();
        cSalto.dispensar();
        botonDisparo.dispensar();

        for (PlataformaE plataforma: listaPlataformas
        ) {
            plataforma.dispensar();
        }
        for (MonedasE moneda: listMonedas
        ) {
            moneda.dispensar();
        }
        for (Pociones pocionItem: listPociones
        ) {
            pocionItem.dispensar();
        }

        for (PinchoE p:listaPinchos
        ) {
            p.dispensar();
        }


        botonStop.dispensar();
        controlTouchPad.dispensar();
        listaPlataformas.clear();

        for (HachaE hachaE: hacha) {
            hachaE.dispensar();
        }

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
        if(controlTouchPad.getTouchpad().getKnobPercentX() > 0){
            speedX = 5;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);

            rifle.getDireccionBot(speedX);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;
            if(controlTouchPad.getTouchpad().getKnobPercentX() > 0.7){
                speedX = 6.5f;
                muniecoPrincipalE.setDireccionTouch(speedX, 1);
                rifle.getDireccionBot(speedX);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }else if (controlTouchPad.getTouchpad().getKnobPercentX() < 0){
            speedX = -5;
            muniecoPrincipalE.setDireccionTouch(speedX, -1);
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
    @Override
    public void posicionCamara() {
        if(posicondefect==true){
            posicondefect=false;
            stage.getCamera().position.set(5500,100,0);
        }
        if (muniecoPrincipalE.getX() > stage.getCamera().position.x){
            stage.getCamera().translate(8.5f,0,0);
        }
        if (muniecoPrincipalE.getX()+pantallaWidth/4 < stage.getCamera().position.x){
            stage.getCamera().translate(-8.5f,0,0);
        }
        if (muniecoPrincipalE.getY()+pantallaHeight/3 > stage.getCamera().position.y){

            stage.getCamera().translate(0,6,0);
        }
        if (muniecoPrincipalE.getY()+pantallaHeight/2.0f < stage.getCamera().position.y){
            stage.getCamera().translate(0,-22,0);
        }

    }

    public void posicionCamaraLibreDebug(){

        if(controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0) {
            if (controlTouchPad.getTouchpad().getKnobPercentX() > 0){
                stage.getCamera().translate(13, 0, 0);
            }else {
                stage.getCamera().translate(-13, 0, 0);
            }

            if (controlTouchPad.getTouchpad().getKnobPercentY() > 0){
                stage.getCamera().translate(0,13,0);

            }else {
                stage.getCamera().translate(0,-13,0);

            }
        }
    }


    @Override
    public void crearManchasDeSangre() {

        if(estadoVida && danioOK){
            soundGolpe.play(1f);
            danioOK = false;
            estadoVida = false;
            controlVida.setDaniado(true);
            muniecoPrincipalE.setFuerzaSalto(110);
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
                        muniecoPrincipalE.getSprite().setAlpha(1);
                    }
                })));

        }

        Gdx.app.log("deserto0", "danioOKKKKKKKK    "+danioOK);
        if(!danioOK){
            muniecoPrincipalE.Parpadear();
        }
    }

    @Override
    public void setSalto(boolean salto) {
        cSalto.getSalto(salto);
    }

    @Override
    public void isDead(boolean estadoVida) {
        this.estadoVida=estadoVida;
    }

    @Override
    public void cambiarArmaRifle() {
            this.rifle.dispensar();
            ControlRifle rifle = factory.crearControlRifle(world,factory, stage, stage2, muniecoPrincipalE);
            rifle.getMediatorAudio(audioFactory);
            rifle.getInstanciaColisiones(colisiones_survi_desert);
            colisiones_survi_desert.getInstanciaRifle(rifle);
            group.addActor(rifle);
            this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));
        }
    @Override
    public void cambiarArmaAsalto() {
            this.rifle.dispensar();
            ControlRifle rifle = factory.crearControlAsalto(world,factory, stage, stage2, muniecoPrincipalE);
            rifle.getMediatorAudio(audioFactory);
            rifle.getInstanciaColisiones(colisiones_survi_desert);
            colisiones_survi_desert.getInstanciaRifle(rifle);
            group.addActor(rifle);
            this.rifle = rifle;
        stage.addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(1).dispensar();
            }
        })));
        }
    @Override
    public void cambiarArmaEscopeta() {
            this.rifle.dispensar();
            ControlRifle rifle = factory.crearControlEscopeta(world,factory, stage, stage2, muniecoPrincipalE);
            rifle.getMediatorAudio(audioFactory);
            rifle.getInstanciaColisiones(colisiones_survi_desert);
            colisiones_survi_desert.getInstanciaRifle(rifle);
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

    @Override
    public void fuerzaSalto(int power) {
        Gdx.app.log("MisionVerde1", "fuerzaSalto-------------------------------------");
        if(saltoSeta){
            saltoSeta=false;
            muniecoPrincipalE.setFuerzaSalto(power);
        }
        stage.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
            @Override
            public void run() {
                saltoSeta=true;
            }
        })));
    }

    @Override
    public void sonidoMoneda(int tipo) {
        if (noMaas) {
            switch (tipo) {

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
    public void sonidoPocion(int tipo){
        if (noMaas) {
            switch (tipo) {

                case 0:
                    pocion0.play(1f);
                    cSalto.getPowerJump(600f);
                    stage.addAction(Actions.sequence(Actions.delay(7),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            cSalto.getPowerJump(540f);
                        }
                    })));
                    break;
                case 1:
                    pocion1.play(1f);

                    break;
                case 2:
                    pocion0.play(1f);
                    controlVida.masVida(1);
                    pocion0.play(1f);
                    break;
                default:
                    pocion0.play(1f);
                    break;
            }

        }
    }

    @Override
    public void botsMatados() {

    }
    /**
     * Spawns an enemy at 74 and registers it with the stage, the audio and the collision listener.
     * It then schedules aniadirBot2 after duracion seconds. Starting from id 0, the first two
     * spawns leave id at 2 and 4, so duracion stays 5 seconds. The third spawn makes id 6, giving
     * 2.5 seconds, and later checks overwrite earlier ones: 2.2 from the 7th spawn, 2.0 from the
     * 20th, 1.7 from the 40th, 1.5 from the 55th and 1.2 from the 100th.
     */
    public void aniadirBot() {
        if (masbot){
            masbot = false;
            bot = factory.crearEnemigoB2(world, this, 74, 1.8f, 7,2, 0,id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage,group,  factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            // numeroBots counts every bot spawned by either method and is not decreased in this
            // class.
            numeroBots++;
            colisiones_survi_desert.masBot(bot, id++);

            controlVida.numBots(numeroBots);

            if(id>=5){
                duracion=2.5f;
            }
            if(id>=13){
                duracion=2.2f;
            }
            if(id>=40){
                duracion=2.0f;
            }
            if(id>=80){
                duracion=1.7f;
            }
            if(id>=110){
                duracion=1.5f;
            }
            if(id>=200){
                duracion=1.2f;
            }

            stage.addAction(Actions.sequence(Actions.delay(duracion),Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot2 = true;
                }
            })));
        }
    }

    /**
     * Mirror of aniadirBot that spawns at 51 and schedules aniadirBot back, so bots alternate
     * between the two sides. Both methods share id and duracion, so the thresholds count spawns
     * from both.
     */
    public void aniadirBot2() {
        if (masbot2){
            masbot2 = false;
            bot = factory.crearEnemigoB2(world, this, 51, 1.8f, 7,2, 0,id++,false);
            stage.addActor(bot);
            bot.getInstanciaStage(stage,group,  factory, muniecoPrincipalE);
            bot.getMediatorAudio(audioFactory);
            numeroBots++;
            colisiones_survi_desert.masBot(bot, id++);

            controlVida.numBots(numeroBots);

            if(id>=5){
                duracion=2.5f;
            }
            if(id>=13){
                duracion=2.2f;
            }
            if(id>=40){
                duracion=2.0f;
            }
            if(id>=80){
                duracion=1.7f;
            }
            if(id>=110){
                duracion=1.5f;
            }
            if(id>=200){
                duracion=1.2f;
            }

            stage.addAction(Actions.sequence(Actions.delay(duracion),Actions.run(new Runnable() {
                @Override
                public void run() {
                    masbot = true;
                }
            })));
        }
    }

    /**
     * Spawns a potion with last argument 0 at 57, then re-enables aniadirPocion after 16 seconds.
     */
    public void aniadirPocion2() {
        if (masPocion2){
            masPocion2 = false;
            pocion = factory.crearPocion(world,stage,muniecoPrincipalE,this, 57,3, 0);
            stage.addActor(pocion);

            stage.addAction(Actions.sequence(Actions.delay(16),Actions.run(new Runnable() {
                @Override
                public void run() {
                    masPocion=true;
                }
            })));
        }
    }

    /**
     * Spawns a potion with last argument 2 at 67, then re-enables aniadirPocion2 after 20 seconds.
     * With the one second start, potions appear at about 1, 21, 37, 57 seconds and so on.
     */
    public void aniadirPocion() {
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

    public void caida(){
        // A body below -54 has fallen out of the pit; this check runs on every frame.
        if (muniecoPrincipalE.getBodyY() < -54){
            game.setPantallaScreenGameOver(4, 16);
        }

        // The check is 1500 or more, the same goal passed to controlVida. victoria
        // is therefore called every frame once it is reached, and it relies on its own guard.
        if(dinero >= 1500){
            victoria();
        }

    }

    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

    @Override
    public void victoria() {
        if(ganado){
            ganado = false;
            pref.putInteger("dinero", pref.getInteger("dinero")+dinero);

           if(prefVictoria.getInteger("victoria")<3)
            prefVictoria.putInteger("victoria",prefVictoria.getInteger("victoria")+1);

            pref.flush();
            prefVictoria.flush();
            portalWin.victoria();
        }
    }
}
