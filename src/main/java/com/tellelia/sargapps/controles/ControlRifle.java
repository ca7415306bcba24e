/*
 * Fires the character's weapon when stage2 receives a touch whose x is past half the screen width
 * and whose y is past half the height. The mode is chosen by tipoarma: 1 dispararSniper, 2
 * dispararAsalto, 3 dispararEscopeta, 4 dispararLlamas. Each shot asks the GlobalEntity factory
 * for bullets, casings or particles and adds them to stage. Bullets are also passed to
 * BaseContactos. Cooldowns and reloads are delayed actions on stage2 that set boolean gates back
 * to true. Before firing, callers must set the collision base, the facing and the sounds through
 * the three get... setters.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseContactos;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE3;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasEscopeta;
import com.tellelia.sargapps.entidades.particulas.Casquillo;
import com.tellelia.sargapps.entidades.particulas.ParticulasFuego;

public class ControlRifle extends Actor {

    /**
     * Set when the first flame is fired; from then on, act passes the current direccion to
     * particulasFuego every frame.
     */
    private boolean ahora = false;
    private World world;
    private MuniecoPrincipalE munieco;
    private Stage stage,stage2;
    private GlobalEntity fabrica;
    private InputListener inputListener;
    private BaseContactos base;
    /**
     * Facing value set by getDireccionBot. A negative value selects sprite2 and left-moving shots;
     * zero or positive selects the right-facing ones.
     */
    private float direccion;
    private Casquillo casquillo,casquilloEscopeta;
    /**
     * Fire gate shared by every mode; reloads and the flame cooldown clear it, and delayed actions
     * set it back.
     */
    private boolean disparo;
    private int  tipoarma;
    private BalasEscopeta bala3a,bala3b,bala3c;
    /**
     * numValas holds the rounds left in the clip; numValas2 is the clip size it is refilled to.
     */
    private int numValas,numValas2;
    private float width,height;
    private Sprite sprite,sprite2;
    private boolean disparoAK;
    /**
     * Shots left before the long shotgun reload, during which disparoEscopeta blocks firing.
     */
    private int cargadorEscopeta;
    private boolean disparoEscopeta;
    private ParticulasFuego particulasFuego;
    private MediatorAudio mediatorAudio;
    private Sound soundDisparo,soundRecarga,soundSemiRecarga,soundRecargaAsalto
    ,soundDisparoAsalto,soundCasquillo,soundCasquilloEscopeta,soundFinLlamas;

    private BalasE3 bala2;

    /**
     * Starts in mode 1 with a clip of one. Touches therefore alternate between a shot and a reload
     * that blocks firing for 1.1 s.
     */
    public ControlRifle(World world, Texture textura, Texture textura2, GlobalEntity fabrica, MuniecoPrincipalE instanciaMunieco, Stage stage, Stage stage2) {

        this.world = world;
        this.munieco = instanciaMunieco;
        this.stage2 = stage2;
        this.stage = stage;

        this.fabrica = fabrica;
        numValas = 1;
        disparo = true;
        this.tipoarma = 1;

        numValas2 = 1;
        numValas = numValas2;

        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();

        this.sprite = new Sprite(textura);
        this.sprite2 = new Sprite(textura2);
        sprite.setSize(144,46.25f);
        sprite2.setSize(144,46.25f);

        botonRifle();
    }
    /**
     * numValas sets the clip size. Mode 3 also starts with a six-shot magazine, and disparoAK is
     * enabled, which dispararAsalto requires.
     */
    public ControlRifle(World world, Texture textura, Texture textura2, GlobalEntity fabrica, MuniecoPrincipalE instanciaMunieco, Stage stage, Stage stage2,int numValas,int tipoarma) {

        this.world = world;
        this.munieco = instanciaMunieco;
        this.stage2 = stage2;
        this.stage = stage;

        this.fabrica = fabrica;
        disparo = true;
        this.tipoarma = tipoarma;
        disparoAK = true;
        numValas2 = numValas;
        this.numValas = numValas2;

        if(tipoarma == 3){
            cargadorEscopeta = 6;
            disparoEscopeta = true;
        }


        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();

        this.sprite = new Sprite(textura);
        this.sprite2 = new Sprite(textura2);
        sprite.setSize(144,46.25f);
        sprite2.setSize(144,46.25f);

        botonRifle();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {



        if(direccion>=0.0f) sprite.draw(batch);

        else if(direccion <0.0f) sprite2.draw(batch);



    }

    @Override
    public void act(float delta) {

        // Both sprites follow the character every frame; sprite2 is moved 55 left so the
        // left-facing art sits on the other side.
        this.sprite.setPosition(munieco.getX(), munieco.getY());
        this.sprite2.setPosition(munieco.getX()-55.0f, munieco.getY());

        // particulasFuego is assigned just before ahora is set, so this never runs without a flame
        // effect.
        if(ahora){

           particulasFuego.getDireccion(direccion);
        }
    }

    public void botonRifle() {



        inputListener =  new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Touches outside this region do nothing, and so does an unknown tipoarma. The
                // listener still returns true for every touch.
                if(x > width/2 && y > height/2){

                    switch (tipoarma){
                        case 1:
                            dispararSniper();

                            break;
                        case 2:
                            dispararAsalto();

                            break;

                        case 3:

                            dispararEscopeta();

                            break;

                        case 4:

                            dispararLlamas();

                            break;

                    }

                }
                return true;
            }
        };
        stage2.addListener(inputListener);

    }

    public void dispararAsalto(){


        // With an empty clip, it refills at once but blocks for 2.2 s. The shot check below then
        // fails on this same touch, because disparo is now false.
        if(numValas == 0){

            disparo = false;
            soundRecargaAsalto.play(1.0f);
            numValas = numValas2;

            stage2.addAction(Actions.sequence(
                    Actions.delay(2.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            disparo = true;
                        }
                    })));

        }

        // disparoAK keeps at least 0.5 s between shots, even with rounds left; both gates must be
        // open.
        if (disparo && disparoAK){

            disparoAK = false;
            stage2.addAction(Actions.sequence(
                    Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {



                            disparoAK = true;
                        }
                    })));

            Gdx.app.log("controlRifle","-----::::::::::------------------------biieeeennnnnnnnnnnn");

            numValas--;
            soundDisparoAsalto.play(1.0f);
            // Left-facing shots spawn 1 left of the body at speed -80; right-facing shots use +80.
            // The casing argument always takes the sign opposite to the shot's.
            if(direccion < 0.0f){


                this.bala2 = fabrica.crearBalaDeRifle2(world,munieco.getBodyX() -1,munieco.getBodyY(),
                        stage,munieco, -80,2);

                this.casquillo = fabrica.crearCasquillo(world,stage,munieco.getBodyX(),
                        munieco.getBodyY() + 1,0.1f);

            }else{
                this.bala2 = fabrica.crearBalaDeRifle2(world,munieco.getBodyX(),munieco.getBodyY(),
                        stage,munieco, 80,2);

                this.casquillo = fabrica.crearCasquillo(world,stage,munieco.getBodyX(),
                        munieco.getBodyY() + 1,-0.1f);
            }

            stage.addActor(bala2);
            stage.addActor(casquillo);
            // Registers the bullet with the collision base, which must already be set through
            // getInstanciaColisiones.
            base.getInstanciaBala2(bala2);

        }


    }

    public void dispararSniper(){


        // Reload: refill the clip, drop a casing after 0.6 s on the side the character faces at
        // that moment, and allow firing after 1.1 s.
        if(numValas == 0){

            soundRecarga.play(1.0f);



            numValas = numValas2;

            disparo = false;

            stage2.addAction(Actions.sequence(
                    Actions.delay(0.6f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {



                            if(direccion < 0.0f){


                                casquillo = fabrica.crearCasquillo(world,stage,munieco.getBodyX(),
                                        munieco.getBodyY() + 1,0.1f);

                            }
                            else {



                                casquillo = fabrica.crearCasquillo(world,stage,munieco.getBodyX(),
                                        munieco.getBodyY() + 1,-0.1f);

                            }

                            stage.addActor(casquillo);
                        }

                    })));

            stage2.addAction(Actions.sequence(
                    Actions.delay(1.1f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            disparo = true;
                        }
                    })));

        }

        if (disparo){



            numValas--;
            soundDisparo.play(1.0f);
            // Uses speed 85 and last argument 1, compared with 80 and 2 in dispararAsalto.
            if(direccion < 0.0f){


                bala2 = fabrica.crearBalaDeRifle2(world,munieco.getBodyX() -1 ,
                        munieco.getBodyY(),stage,munieco, -85,1);
            }else{

                bala2 = fabrica.crearBalaDeRifle2(world,munieco.getBodyX(),munieco.getBodyY(),
                        stage,munieco, 85,1);
            }

            stage.addActor(bala2);
            base.getInstanciaBala2(bala2);

        }

    }

    public void dispararEscopeta(){

        // An empty clip refills, ejects a shotgun casing after 0.37 s and blocks firing for 1.1 s.
        if(numValas == 0){

            soundSemiRecarga.play(1.0f);

            // If the magazine is also spent, it is refilled at once. The sprites tilt 30 degrees,
            // and disparoEscopeta stays false through two chained 2.9 s waits (5.8 s in all), with
            // a reload sound at the start of each wait.
            if(cargadorEscopeta == 0){

                sprite.setRotation(30.0f);
                sprite2.setRotation(30.0f);

                sprite.setOriginCenter();
                sprite2.setOriginCenter();

                cargadorEscopeta = 6;

                disparoEscopeta = false;
                soundRecarga.play(1.0f);

                stage2.addAction(Actions.sequence(
                        Actions.delay(2.9f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                soundRecarga.play(1.0f);

                                stage2.addAction(Actions.sequence(
                                        Actions.delay(2.9f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                disparoEscopeta = true;

                                                sprite.setRotation(0.0f);
                                                sprite2.setRotation(0.0f);

                                                sprite.setOriginCenter();
                                                sprite2.setOriginCenter();

                                            }
                                        })));

                            }
                        })));

            }

            numValas = numValas2;
            disparo = false;

            stage2.addAction(Actions.sequence(
                    Actions.delay(0.37f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {


                            if(direccion < 0.0f)casquilloEscopeta = fabrica.crearCasquilloEscopeta(world,stage,
                                    munieco.getBodyX(),munieco.getBodyY() + 1,0.1f);



                            else casquilloEscopeta = fabrica.crearCasquilloEscopeta(world,stage,
                                    munieco.getBodyX(),munieco.getBodyY() + 1,-0.1f);


                            stage.addActor(casquilloEscopeta);

                        }

                    })));

            stage2.addAction(Actions.sequence(
                    Actions.delay(1.1f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            disparo = true;
                        }
                    })));

        }

        // Each shot uses one clip round and one magazine shot. It spawns three pellets at the same
        // point with separacion 1.5, 0 and -1.5, all at speed ±70 by facing.
        if (disparo && disparoEscopeta){

            cargadorEscopeta--;
            numValas--;
            soundDisparo.play(1.0f);
            float separacion =1.5f;

            if(direccion < 0.0f){

                this.bala3a = fabrica.crearBalaDeEsocpet(world,munieco.getBodyX() -1,munieco.getBodyY(),
                        stage,munieco, -70,separacion);
                this.bala3b = fabrica.crearBalaDeEsocpet(world,munieco.getBodyX() -1,munieco.getBodyY(),
                        stage,munieco, -70 ,0.0f);

                this.bala3c = fabrica.crearBalaDeEsocpet(world,munieco.getBodyX() -1,munieco.getBodyY(),
                        stage,munieco,-70,-separacion);


            }else{

                bala3a = fabrica.crearBalaDeEsocpet(world,munieco.getBodyX(),munieco.getBodyY(),
                        stage,munieco, 70,separacion);
                bala3b = fabrica.crearBalaDeEsocpet(world,munieco.getBodyX(),munieco.getBodyY(),
                        stage,munieco, 70 ,0.0f);
                bala3c = fabrica.crearBalaDeEsocpet(world,munieco.getBodyX(),munieco.getBodyY(),
                        stage,munieco, 70,-separacion);

            }

            stage.addActor(bala3a);
            stage.addActor(bala3b);
            stage.addActor(bala3c);
            base.getInstanciaBalaEscop(bala3a, bala3b, bala3c);

        }

    }
    /**
     * Flames ignore the clip. Each accepted touch adds a new particle effect to stage and then
     * locks further flames for 2 s.
     */
    public void dispararLlamas(){

        if (disparo){

            disparo = false;
            soundDisparo.play(1.0f);



            Gdx.app.log("controlRifle lanzallamas","     "+getX()+"    "+getY());

            if(direccion > 0.0f){

                particulasFuego = fabrica.crearParticulasLlamas(munieco,mediatorAudio,stage2,this,direccion);

            }else{

                particulasFuego = fabrica.crearParticulasLlamas(munieco,mediatorAudio,stage2,this,direccion);
            }

            stage.addActor(particulasFuego);
            stage2.addAction(Actions.sequence(
                    Actions.delay(2.0f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {


                            disparo = true;
                        }
                    })));

            this.ahora = true;

        }

    }
    /**
     * Relies on the mode 4 sounds, the only mode that loads soundFinLlamas.
     */
    public void stopSound(){
        soundDisparo.pause();
        soundFinLlamas.play(0.6f);
    }
    public void getInstanciaColisiones(BaseContactos base){
        this.base = base;
    }
    public void getDireccionBot(float dir){
        this.direccion = dir;
    }
    /**
     * Loads only the sounds of the current tipoarma and leaves the rest null. It must run before
     * the first touch, and the matching disparar method only uses its own mode's sounds.
     */
    public void getMediatorAudio(MediatorAudio medi){

        this.mediatorAudio = medi;

        switch (tipoarma){
            case 1:
                this.soundDisparo = mediatorAudio.sniperAudio()[0];
                this.soundRecarga = mediatorAudio.sniperAudio()[1];

                this.soundCasquillo = mediatorAudio.casquillo();

                break;
            case 2:
                this.soundDisparoAsalto = mediatorAudio.gunAudio()[0];
                this.soundRecargaAsalto = mediatorAudio.gunAudio()[1];

                this.soundCasquillo = mediatorAudio.casquillo();

                break;
            case 3:
                this.soundDisparo = mediatorAudio.packEscopeta()[0];
                this.soundSemiRecarga = mediatorAudio.packEscopeta()[1];
                this.soundRecarga = mediatorAudio.packEscopeta()[2];

                this.soundCasquilloEscopeta = mediatorAudio.packEscopeta()[3];

                break;

            case 4:
                this.soundDisparo= mediatorAudio.lanzaSargAudio()[0];
                this.soundFinLlamas = mediatorAudio.lanzaSargAudio()[1];

                break;

        }

    }

    public void playSoundCasquillo(){
        // soundCasquillo is loaded only in modes 1 and 2; in other modes the null pointer is
        // caught and logged.
        try{

            soundCasquillo.play(0.5f);


        }catch (NullPointerException e){

            Gdx.app.log("controlRifle",""+e);
        }

    }
    public void playSoundCasquilloEscopeta(){

        // Only mode 3 loads this sound; elsewhere the null pointer is caught and logged.
        try {

            soundCasquilloEscopeta.play(0.3f);

        }catch (NullPointerException e){
            Gdx.app.log("controlRifle",""+e);
        }

    }

    /**
     * Detaches the touch listener so stage2 stops firing this weapon; delayed actions already
     * queued on stage2 still run.
     */
    public void dispensar(){

        this.remove();
        stage2.removeListener(inputListener);
    }

}
