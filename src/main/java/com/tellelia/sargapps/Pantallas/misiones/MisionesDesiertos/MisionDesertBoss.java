/*
 * Runs one desert mission level. The constructor sets up three stages (game world, controls
 * overlay, background), a Box2D world with a contact listener that reports back to this screen,
 * and two preference stores. show() builds the arena, its coins, potions and hazards, then wires
 * player, controls and audio together. Each render() frame moves the camera, reads the touchpad,
 * applies pending damage, checks the win and fall conditions, advances the stages and steps the
 * physics world. The contact listener and the other entities call back into sonidoMoneda,
 * sonidoPocion, isDead, fuerzaSalto and the weapon-swap methods, and those calls change the shared
 * money, damage and jump state.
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

public class MisionDesertBoss extends PantallasScreen implements BaseJugabilida, BaseJugabilidadExtend {

    /**
     * Built again on every show() from the game's asset manager; every level entity below is
     * created through it.
     */
    private GlobalEntity factory;

    private MediatorAudio audioFactory;
    /**
     * Gates coin and potion callbacks. hide() clears it, so pickups reported after the screen is
     * hidden neither play a sound nor add money.
     */
    private boolean noMaas = true;
    /**
     * Marks the player as able to take damage. It goes false on a hit and returns to true 1.5 s
     * later, which gives a window where repeated hits are ignored.
     */
    private boolean danioOK = true;
    /**
     * Set through pause(). It only zeroes the physics step in render(); the stages keep acting, so
     * delayed actions still count down while paused.
     */
    private boolean isPause = false;
    /**
     * One-shot guard so victoria() stores money and the win count once, even though caida() keeps
     * calling it every frame after the threshold.
     */
    private boolean ganado = true;
    private List<PlataformaE> listaPlataformas = new ArrayList<>();
    private List<PlataformaE> listaPlataformasAgua = new ArrayList<>();
    private List<MonedasE> listMonedas = new ArrayList<>();
    private List<Pociones> listPociones = new ArrayList<>();
    private List<ColisionesInvisibles> listaColisionesInvisibles = new ArrayList<>();
    private List<PinchoE> listaPinchos;
    /**
     * Read once when the object is created, in pixels. The camera dead zones and the HUD
     * placements below are fractions of these values.
     */
    private int pantallaWidth = Gdx.graphics.getWidth();
    private int pantallaHeight = Gdx.graphics.getHeight();
    private MuniecoPrincipalE muniecoPrincipalE;
    private PortalWin portalWin;
    private SueloAccionE sueloAccion;
    private ControlVida controlVida;
    private Vector3 position4;
    private boolean direccion;
    private List<HachaE> hacha;
    private List<EnemigoBasic1> listEnemib1;
    private List<Arma> listArma;
    private ControlHachas controlHacha;
    private float ladoHacha;
    private float powerHacha;
    /**
     * Money earned in this run. It is added to the stored total only on victory, and 11750 of it
     * ends the level.
     */
    private int dinero;
    private ControlTouchPad controlTouchPad;
    private Stage stage;
    private Stage stage2;
    private Stage stagefondo;
    private Music musica;
    private Sound moneda0;
    private Sound moneda1;
    private Sound moneda2;
    private Sound pocion0;
    private Sound pocion1;
    private Sound soundGolpe;
    /**
     * True until the first camera update, which then jumps the game camera to x = 5000 before the
     * follow logic starts.
     */
    private boolean posicondefect = true;
    private float speedX;
    private List<ObjetosFisicosE> objetofisicos;
    private List<ObjetoTroncoE> troncoFisico;
    private List<ParticulasHuesos> huesos;
    private Particulas1 particulas;
    private Particulas1 particulas2;
    private Particulas1 particulas3;
    private ControlRifle rifle;
    private int id = 0;
    /**
     * Cooldown flag for fuerzaSalto(), so a jump boost is applied at most once until the delayed
     * reset runs.
     */
    private boolean saltoSeta = true;
    private Group group;
    private Group groupAgua;
    /**
     * Copies of each stage camera's starting position, taken in the constructor and restored in
     * show().
     */
    private Vector3 position;
    private Vector3 position2;
    private Vector3 position3;
    private SierraCircular sierra;
    private SierraCircular sierra2;
    private FondoE fondo;
    private World world;
    private Colisiones_survi_dese colisiones_survi_desert;
    Box2DDebugRenderer renderer;
    /**
     * Box2D-space camera 84 by 42 world units wide, passed to the player at creation.
     */
    public OrthographicCamera oCamBox2D;
    /**
     * Pending-hit flag written by isDead(). crearManchasDeSangre() reads it and then clears it.
     */
    private boolean estadoVida;
    private BotonStop botonStop;
    private Preferences pref;
    private Preferences prefVictoria;
    private float camaraspeed ;

    private ControlSalto cSalto;


    /**
     * camaraZoom scales only the game stage's viewport. The controls stage and the background
     * stage use a fixed 1.2 times the screen size, so zooming changes how much of the level is
     * visible without resizing the controls.
     */
    public MisionDesertBoss(MyGdxGame game, float camaraZoom) {
        super(game);

        stage = new Stage(new FitViewport(pantallaWidth * camaraZoom, pantallaHeight * camaraZoom));
        stage2 = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        stagefondo = new Stage(new FitViewport(pantallaWidth * 1.2f, pantallaHeight * 1.2f));
        group = new Group();
        groupAgua = new Group();
        position = new Vector3(stage.getCamera().position);
        position2 = new Vector3(stage2.getCamera().position);
        position3 = new Vector3(stagefondo.getCamera().position);

        // Gravity of 14 units per second squared pointing down; true lets resting bodies sleep.
        world = new World(new Vector2(0,-14),true);
        colisiones_survi_desert = new Colisiones_survi_dese(this);
        world.setContactListener(colisiones_survi_desert);
        renderer = new Box2DDebugRenderer();
        oCamBox2D = new OrthographicCamera(84f,42f);
        estadoVida = false;
        // Money is kept across runs under "dinero" in one preferences file; desert wins are
        // counted under "victoria" in another.
        pref = Gdx.app.getPreferences("totaldedinero");
        prefVictoria = Gdx.app.getPreferences("desertVictorias");
    }

    @Override
    public void show() {
        // These lists are rebuilt on every show(). The lists initialised at their declarations are
        // created only once per screen object.
        hacha = new ArrayList<>();
        this.objetofisicos = new ArrayList<>();
        this.troncoFisico = new ArrayList<>();
        this.huesos = new ArrayList<>();
        listaPinchos = new ArrayList<>();
        listEnemib1 = new ArrayList<>();
        listArma = new ArrayList<>();
        camaraspeed = 0;
        stage.setDebugAll(false);
        factory = new GlobalEntity(game.getManager());
        audioFactory = new MediatorAudio(game.getManager());
        // The coin and potion arrays are indexed directly, so monedas() must return at least three
        // sounds and pociones() at least two.
        moneda0 = audioFactory.monedas()[0];
        moneda1 = audioFactory.monedas()[1];
        moneda2 = audioFactory.monedas()[2];
        pocion0 = audioFactory.pociones()[0];
        pocion1 = audioFactory.pociones()[1];
        soundGolpe = audioFactory.golpeSimple();
        controlTouchPad = new ControlTouchPad();
        controlTouchPad.iniciarTouchPadStyle();

        // The player starts at Box2D position (58.42, 7.80). Later code registers this same
        // instance with the camera, touchpad, collision listener and controls.
        muniecoPrincipalE = factory.crearMuniecoPrincipal(world,new Vector2(58.42f,7.80f),oCamBox2D);
        muniecoPrincipalE.getMediatorAudio(audioFactory);
        controlHacha = factory.crearControlHacha(world,factory,audioFactory,stage,stage2,muniecoPrincipalE,0,pantallaWidth/6,pantallaHeight/1.5f);

        fondo = factory.crearFondoDesert(0, 0,  pantallaWidth * 1.2f,  pantallaHeight * 1.2f,4);
        stagefondo.addActor(fondo);

        sierra = factory.crearSierra2(world,48,2,48,52,4);
        sierra.getMunieco(muniecoPrincipalE,stage);

        sierra2 = factory.crearSierra2(world,68,2,66,68,5);
        sierra2.getMunieco(muniecoPrincipalE,stage);

        botonStop = factory.crearBotonStop(stage2,game,this,pantallaWidth/2,pantallaHeight-pantallaHeight/20);

        cSalto =  new ControlSalto(stage2,muniecoPrincipalE,pantallaWidth-pantallaWidth/6,pantallaHeight/6);
        // 446 is the base jump power. A type-0 potion raises it to 600 for seven seconds and then
        // restores this value.
        cSalto.getPowerJump(446);

        // Six invisible collision bodies. The x/y pairs after the first argument line up roughly
        // with the rows of solid platforms added further down.
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,52,1.72f,14,0.05f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,52.5f,4.35f,1.9f,0.2f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,62.55f,4.35f,1.9f,0.2f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,57.68f,7.38f,1.9f,0.2f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,52.77f,10.37f,1.9f,0.2f));
        listaColisionesInvisibles.add(factory.crearColisionesInvisibles(world,13,62.42f,10.37f,2.08f,0.2f));

        // Coin grid. This loop adds 14 × 6 = 84 coins. With 12 from the next loop, 15 listed one
        // by one, then 40, 24 and 60 from the later loops, the level holds 235 coins. At the 50
        // that sonidoMoneda adds for tipo 2, that is 235 × 50 = 11750, the amount caida() checks
        // for victory.
        for(int i=2; i<16; i++){
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 68,i,2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 67,i,2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 66,i,2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 48,i,2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 49,i,2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 50,i,2));

        }

        // Columns 57 to 59 are skipped in this bottom row (i from 51 to 65 gives 15 − 3 = 12
        // coins). The 5 × 3 block added next covers x 56 to 60 at heights 3 to 5.
        for(int i=51; i<66; i++){
            if(i!=58 && i!=57 && i!=59) {
                listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, i, 2, 2));
            }

        }

        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56, 3, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 3, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 3, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 3, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 3, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56, 4, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 4, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 4, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 4, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 4, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56, 5, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, 5, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, 5, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, 5, 2));
        listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, 5, 2));

        // Four rows (y 5 to 8) across the ten columns 51 to 55 and 61 to 65 add 40 coins.
        for(int i=5; i<9; i++) {
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 51, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 52, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 53, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 54, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65, i, 2));
        }

        for(int i=8; i<16; i++) {

            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 57, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 58, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 59, i, 2));

        }

        for(int i=11; i<16; i++) {
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 51, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 52, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 53, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 54, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 55, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 56, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 60, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 61, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 62, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 63, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 64, i, 2));
            listMonedas.add(factory.crearMoneda(world, stage, muniecoPrincipalE, this, 65, i, 2));

        }


        portalWin = factory.crearPuertaWinIgloo(world,game,stage,audioFactory,this,0,0,0,0,25);

        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 50, 14, 2));
        listPociones.add(factory.crearPocion(world, stage, muniecoPrincipalE, this, 67, 14, 2));

        // x runs 48, 50 … 68, which is 11 steps. Each step adds two background tiles and one tile
        // with a physics body at height 16.75.
        for(int i=48; i<70; i+=2) {
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, 0, 2));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, -2, 9));
            listaPlataformas.add(factory.crearPlataformaDesert(world, i, 16.75f, 9));
        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo(46, -2, 9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(70, -2, 9));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(46, 0, 10));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(70, 0, 8));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(44, -2, 12));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(72, -2, 13));



        for(float i=2.75f; i<16; i+=2) {
            listaPlataformas.add(factory.crearPlataformaDesert(world, 46, i, 6));
            listaPlataformas.add(factory.crearPlataformaDesert(world, 70, i, 4));
        }

        for(int i=0; i<18; i+=2) {
            listaPlataformas.add(factory.crearPlataformaDesertFondo(44, i, 4));
            listaPlataformas.add(factory.crearPlataformaDesertFondo(72, i, 6));
        }
        listaPlataformas.add(factory.crearPlataformaDesertFondo(44, 18, 1));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(72, 18, 3));

        for(int i=46; i<72; i+=2) {
            listaPlataformas.add(factory.crearPlataformaDesertFondo(i, 18, 2));
        }

        listaPlataformas.add(factory.crearPlataformaDesertFondo(46, 16, 5));
        listaPlataformas.add(factory.crearPlataformaDesertFondo(70, 16, 5));

        // Pairs of physics platforms at heights 4, 7 and 10. These are the ledges inside the
        // arena.
        listaPlataformas.add(factory.crearPlataformaDesert(world, 52, 4, 30));
        listaPlataformas.add(factory.crearPlataformaDesert(world, 54, 4, 32));

        listaPlataformas.add(factory.crearPlataformaDesert(world, 62, 4, 30));
        listaPlataformas.add(factory.crearPlataformaDesert(world, 64, 4, 32));

        listaPlataformas.add(factory.crearPlataformaDesert(world, 57, 7, 30));
        listaPlataformas.add(factory.crearPlataformaDesert(world, 59, 7, 32));


        listaPlataformas.add(factory.crearPlataformaDesert(world, 62, 10, 30));
        listaPlataformas.add(factory.crearPlataformaDesert(world, 64, 10, 32));

        listaPlataformas.add(factory.crearPlataformaDesert(world, 54, 10, 32));
        listaPlataformas.add(factory.crearPlataformaDesert(world, 52, 10, 30));

        // Music starts here and is stopped only in hide(). It loops until then.
        musica = audioFactory.musicaFondo(0);
        musica.setVolume(0.8f);
        musica.setLooping(true);
        musica.play();

        // Actors are added in this order so later ones draw on top: invisible colliders, then
        // platforms, coins, potions, spikes. After those come the group holding player and
        // enemies, then the water group, then the two saws.
        for(ColisionesInvisibles colision : listaColisionesInvisibles){
            stage.addActor(colision);
        }

        for (PlataformaE elemento : listaPlataformas) {
            stage.addActor(elemento);
        }

        for (MonedasE elemento : listMonedas) {
            stage.addActor(elemento);

        }

        for (Pociones elemento : listPociones) {
            stage.addActor(elemento);
        }
        for(PinchoE p : listaPinchos){
            stage.addActor(p);
        }

        for(ObjetosFisicosE elemento : objetofisicos){
            group.addActor(elemento);
        }

        for(ObjetoTroncoE elemento : troncoFisico){
            group.addActor(elemento);
        }

        controlTouchPad.setInstanceMunieco(muniecoPrincipalE);
        Gdx.app.log("pantalla3","veamos el aumento del identificador:    -----------------      "+id);

        // The collision listener receives the enemy list before the enemies are wired to stage,
        // factory and player.
        colisiones_survi_desert.getInstanciaIaEnemigos(listEnemib1);
        for(EnemigoBasic1 bot: listEnemib1) {
            group.addActor(bot);
            bot.getInstanciaStage(stage,group,factory,muniecoPrincipalE);

        }

        for(Arma arma : listArma) {
            group.addActor(arma);
        }

        controlHacha.getInstanciaColisiones(colisiones_survi_desert);
        for(EnemigoBasic1 enmi : listEnemib1){
            enmi.getMediatorAudio(audioFactory);
        }

        // The player is added to the group last, so within the group it draws above enemies,
        // weapons and physics objects.
        group.addActor(muniecoPrincipalE);
        stage.addActor(portalWin);


        for(PlataformaE plataforma : listaPlataformasAgua){
            groupAgua.addActor(plataforma);
        }
        stage.addActor(group);
        stage.addActor(groupAgua);
        stage.addActor(sierra);
        stage.addActor(sierra2);
        stage2.addActor(controlTouchPad.getTouchpad());

        // Life and money display, placed on the controls stage so it stays fixed on screen while
        // the game camera moves.
        controlVida = factory.crearVidas(3,22);
        controlVida.getMediatorAudio(audioFactory);
        stage2.addActor(controlVida);

        // Restores the starting camera positions. On the first render() the game camera is still
        // moved to x = 5000 by posicionCamara().
        stage.getCamera().position.set(position);
        stage.getCamera().update();
        stage2.getCamera().position.set(position2);
        stage2.getCamera().update();
        stagefondo.getCamera().position.set(position3);
        stagefondo.getCamera().update();
        colisiones_survi_desert.getInstanciaMunieco(muniecoPrincipalE,this);
        // Only the controls stage receives input, so the touchpad, jump and stop buttons get
        // touches and the game stage does not.
        Gdx.input.setInputProcessor(stage2);

        muniecoPrincipalE.cogerStage(stage);
        controlVida.setInstanciaStagesGame(stage2,stage,game);

    }

    /**
     * Frame loop. The order is camera follow, touchpad movement, damage handling, win and fall
     * check, stage actions, physics step, then drawing background, level and controls from back to
     * front.
     */
    @Override
    public void render(float delta) {
        // A zero step freezes bodies while paused. Stage actions still advance because act() reads
        // the frame time itself.
        float paso = isPause ? 0.0f :delta;
        // OpenGL clamps clear-colour components to the 0 to 1 range, so the 3 for blue acts as 1.
        Gdx.gl.glClearColor(1, 1, 3, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        posicionCamara();

        comprobarPulsacionTouch();

        crearManchasDeSangre();

        caida();

        stagefondo.act();
        stage.act();
        stage2.act();
        // Six velocity and two position iterations per step.
        world.step(paso,6,2);
        stagefondo.draw();
        stage.draw();
        stage2.draw();
    }

    @Override
    public void hide() {
        // Clearing noMaas first means coin or potion callbacks raised during teardown are ignored.
        noMaas = false;
        for(ColisionesInvisibles colision : listaColisionesInvisibles){
            colision.dispensar();
        }
        Gdx.input.setInputProcessor(null);
        muniecoPrincipalE.dispensar();
        portalWin.dispensar();
        sierra.dispensar();
        sierra2.dispensar();
        musica.stop();

        for (PlataformaE elemento : listaPlataformas) {

            elemento.dispensar();
        }

        for (MonedasE elemento : listMonedas) {
            elemento.dispensar();
        }

        for (Pociones elemento : listPociones) {
            elemento.dispensar();
        }
        for(PinchoE p : listaPinchos){
            p.dispensar();
        }
        botonStop.dispensar();
        controlTouchPad.dispensar();
        listaPlataformas.clear();
        for(HachaE h: hacha){
            h.dispensar();
        }

        // Only the game and background stages are cleared. The controls stage and the physics
        // world are released in dispose().
        stage.clear();
        stagefondo.clear();

    }

    @Override
    public void dispose() {
        // Releases the screen's own libGDX resources: music, the three stages, the physics world
        // and the debug renderer.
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
        // Any rightward knob tilt sends speed 6 and facing 1 to both player and axe control. Past
        // 70 percent a second call in the same frame replaces it with 7.5. For example, knob x =
        // 0.8 gives two calls, and the last one uses 7.5. speedX is zeroed after each call, so it
        // never carries over between frames.
        if (controlTouchPad.getTouchpad().getKnobPercentX() > 0) {
            speedX = 6f;
            muniecoPrincipalE.setDireccionTouch(speedX, 1);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = false;
             if(controlTouchPad.getTouchpad().getKnobPercentX() > 0.70){
                speedX = 7.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,1);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }
        else if(controlTouchPad.getTouchpad().getKnobPercentX() < 0)
        {
            // Mirror of the right branch: −6, or −7.5 past −0.70, with facing −1. The direccion
            // flag becomes true for left.
            speedX = -6f;
            muniecoPrincipalE.setDireccionTouch(speedX,-1);
            controlHacha.getDireccionBot(speedX);
            speedX = 0;
            direccion = true;
             if(controlTouchPad.getTouchpad().getKnobPercentX() < -0.70){
                speedX = -7.5f;
                muniecoPrincipalE.setDireccionTouch(speedX,-1);
                controlHacha.getDireccionBot(speedX);
                speedX = 0;
            }
        }
    }

    public void crearEscuchatouch(){

    }

    @Override
    public void posicionCamara(){


        // Runs once: the game camera jumps to x = 5000 and then slides toward the player by the
        // steps below.
        if(posicondefect) {
            posicondefect = false;
            stage.getCamera().position.set(5000, 0, 0);
        }

        // Horizontal follow with a dead zone. The camera moves right 8 units a frame while the
        // player is right of centre, and left 8 only once the player is more than a quarter of the
        // screen width left of centre. For example, at width 1280 the player may drift 320 units
        // left before the camera follows.
        if(muniecoPrincipalE.getX() > stage.getCamera().position.x ){
            stage.getCamera().translate(8f,0,0);
        }

        if(muniecoPrincipalE.getX() + pantallaWidth/4 < stage.getCamera().position.x ){
            stage.getCamera().translate(-8f,0,0);
        }


        // Vertical follow is uneven: 7 units a frame upward, and 18 units downward once the player
        // is more than a sixth of the screen height below centre.
        if(muniecoPrincipalE.getY() > stage.getCamera().position.y ){
            stage.getCamera().translate(0,7f,0);
        }

        if(muniecoPrincipalE.getY() + pantallaHeight/6 < stage.getCamera().position.y ){
            stage.getCamera().translate(0,-18f,0);
        }
    }

    /**
     * Free camera driven by the touchpad, 13 units per axis each frame while the knob is off
     * centre. An axis at exactly zero falls into its else branch, so knob x = 0.5 with y = 0 moves
     * right and also down.
     */
    public void posicionCamaraLibreDebug() {

        if(controlTouchPad.getTouchpad().getKnobPercentY() != 0 || controlTouchPad.getTouchpad().getKnobPercentX() != 0){
            if(controlTouchPad.getTouchpad().getKnobPercentX() > 0){
                stage.getCamera().translate(13,0,0);
            }else{
                stage.getCamera().translate(-13,0,0);
            }
            if(controlTouchPad.getTouchpad().getKnobPercentY() > 0){
                stage.getCamera().translate(0,13,0);
            }else{
                stage.getCamera().translate(0,-13,0);
            }
        }
    }

    @Override
    public void crearManchasDeSangre() {

        // Runs once per hit: plays the hit sound, clears both flags, marks the life display as
        // damaged and sets jump force 110 for 0.2 s as a knock-up.
        if(estadoVida && danioOK){
            soundGolpe.play(1);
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
            // After 1.5 s the player can be hit again and the sprite's alpha is reset to fully
            // opaque. This undoes the blinking driven below.
            stage2.addAction(Actions.sequence(Actions.delay(1.5f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    danioOK = true;
                    muniecoPrincipalE.getSprite().setAlpha(1f);
                }
            })));

        }
        Gdx.app.log("deserto0","danioOKKKKKKKK    " +danioOK);
        // Called every frame during the hit window, so the blink lasts as long as danioOK stays
        // false.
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
        // Only records the flag. Damage is applied on the next frame in crearManchasDeSangre(),
        // and only if danioOK allows it.
        this.estadoVida = estadoVida;
    }

    /**
     * Swaps the weapon. The current ControlRifle is disposed, a new one is created, given audio
     * and the collision listener, registered with that listener and added to the player group. The
     * local variable shadows the field until it is stored.
     */
    @Override
    public void cambiarArmaRifle() {
        rifle.dispensar();
        ControlRifle rifle = factory.crearControlRifle(world,factory, stage, stage2, muniecoPrincipalE);
        rifle.getMediatorAudio(audioFactory);
        rifle.getInstanciaColisiones(colisiones_survi_desert);
        colisiones_survi_desert.getInstanciaRifle(rifle);
        group.addActor(rifle);
        this.rifle = rifle;

        // Disposes the matching entry of listArma 0.3 s later: index 0 here, 1 for the assault
        // weapon and 2 for the shotgun.
        stage.addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
            @Override
            public void run() {
                listArma.get(0).dispensar();
            }
        })));
    }
    @Override
    public void cambiarArmaAsalto() {
        rifle.dispensar();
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
        rifle.dispensar();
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
        Gdx.app.log("MisionVerde1","fuerzaSalto-------------------------------------");
        // Power is applied only when the cooldown is open. The reset below is scheduled on every
        // call, so saltoSeta is true again one second after a call whether or not the power was
        // used.
        if(saltoSeta){
            saltoSeta = false;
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
        public void sonidoMoneda ( int tipo){
            // Each pickup plays a coin sound and adds to the shared money total, which is shown
            // through the life display. Tipo 0, 1, 2 and 3 add 10, 20, 50 and 500. Any other value
            // only plays a sound and adds nothing.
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
                }
            }


        }

        @Override
        public void sonidoPocion ( int tipo){
            if (noMaas) {
                // Tipo 0 raises jump power to 600 for seven seconds and returns early. Tipo 1 only
                // plays its own sound. Tipo 2 adds one life and then breaks, so it and any unknown
                // tipo both reach the pocion0 play after the switch.
                switch (tipo) {
                    case 0:
                        pocion0.play(1);
                        cSalto.getPowerJump(600);
                        stage.addAction(Actions.sequence(Actions.delay(7),Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                cSalto.getPowerJump(446);
                            }
                        })));
                        return;
                    case 1:
                        pocion1.play(1);
                        return;
                    case 2:
                        pocion0.play(1);
                        controlVida.masVida(1);
                        break;
                    default:
                }
                pocion0.play(1);
            }
        }

        @Override
        public void botsMatados () {
        }

        /**
         * Checked every frame from render().
         */
        public void caida () {

            // 11750 equals the value of every coin in this level at 50 each (235 × 50). Reaching
            // it triggers the win, and ganado keeps that to a single time.
            if (dinero >= 11750) {
                victoria();
            }
            // A Box2D y below −54 sends the game to its game-over screen with the arguments 4 and
            // 22.
            if (muniecoPrincipalE.getBodyY() < -54) {
                game.setPantallaScreenGameOver(4, 22);
            }
        }

    @Override
    public void pause(boolean pause) {
        isPause = pause;
    }

    /**
     * On the first call only: adds this run's money to the stored total, raises the stored win
     * count by one up to a cap of 5 (4 becomes 5, 5 stays 5), flushes both preference files so the
     * values persist, and tells the portal the level is won.
     */
    @Override
        public void victoria () {
            if (ganado) {
                ganado = false;
                pref.putInteger("dinero", pref.getInteger("dinero") + dinero);
                if(prefVictoria.getInteger("victoria") < 5 ) {
                    prefVictoria.putInteger("victoria", prefVictoria.getInteger("victoria") + 1);
                }
                pref.flush();
                prefVictoria.flush();
                portalWin.victoria();

            }
        }

    }
