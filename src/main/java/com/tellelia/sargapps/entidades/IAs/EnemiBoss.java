/*
 * Drives a Box2D-backed boss enemy as a scene2d Actor for levels 4, 5 and 6. The constructors
 * build a kinematic body with a six-sided polygon fixture tagged "elbossfinal" and load the
 * animations. getInstanciaStage must then supply the stage, group, entity factory, player and
 * gameplay screen before the first act. Each act advances the animation clock and moves the boss:
 * it chases or patrols on levels 4 and 5, and only faces the player on level 6. It then applies
 * damage queued by setDanio, and at zero health it spawns bone particles, schedules victory and
 * destroys the body. draw converts the body position to pixels and renders the sprite that act has
 * sized and placed.
 */
package com.tellelia.sargapps.entidades.IAs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilidadExtend;
import com.tellelia.sargapps.controles.ControlVida;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;

import java.util.ArrayList;
import java.util.List;

public class EnemiBoss extends Actor {

    /**
     * Collision filter values, applied only when maskara is true. Category 2 marks this fixture,
     * and mask 6 (2 | 4) lets it touch categories 2 and 4. Group -2 stops it colliding with other
     * fixtures of group -2, since Box2D skips pairs that share a negative group.
     */
    private final short BOSS_BIT          = 2,
                        ESCEN_BIT         = 4,
                        GRUPO_BOT         = -2,
                        MASK_BIT          = 6;
    /**
     * x1 and x2 are the world-unit bounds of the IA5 patrol and of the zone where the level-6 ogre
     * reacts to the player.
     */
    private float x1, x2, posicion1, posicion2;
    private World world;
    private TextureAtlas atlas, atlas2;
    /**
     * duracion is the running animation clock passed to every getKeyFrame call.
     */
    private float x, y, duracion;
    private int nivel, turno = 0;
    private MediatorAudio mediatorAudio;
    private ControlVida vidaM;
    private Sound soundDanio, soundEnfado, soundRisa0, soundRisa1;
    /**
     * dibujar stays true until dispensar runs; while it is false, draw and the per-frame logic in
     * act are skipped. reproducir gates risa so that a sound can start at most once per second.
     */
    private boolean direccion, dibujar, enElPunto, disparar, reproducir = true;
    private List<ParticulasHuesos> huesos;
    private Body body;
    private Fixture fixture;
    /**
     * vida1000 is the current health, and tipogolpe is the damage queued by setDanio, which myLife
     * consumes and clears.
     */
    private int vida1000, tipogolpe;
    private Sprite sprite;
    /**
     * variableVelocidad is the horizontal speed IA4 and IA5 apply; the anim methods overwrite it
     * to match walking or running.
     */
    private float variableVelocidad, speedX, speedY;
    private Animation aniDer, aniIz, aniDerRun, aniIzRun, aniDerAttak
            , aniIzAttak, ogroSimpleIz, ogroSimpleDer;
    private Stage stage;
    private GlobalEntity factory;
    private MuniecoPrincipalE munieco;
    private Group group;
    private BaseJugabilidadExtend baseEx;

    /**
     * Builds the level 4 or 5 boss with 800 or 1200 health, a 434x303 sprite and walk, run and
     * attack animations drawn from both atlases. For any other level no switch matches, so health,
     * sprite and body type keep their defaults.
     */
    public EnemiBoss(World world, TextureAtlas atlas, TextureAtlas atlas2,  MediatorAudio audio
            , ControlVida vidaMunieco,  float x, float y, int nivel, float x1, float x2, boolean maskara){

        this.x1 = x1;
        this.x2 = x2;
        this.world = world;
        this.atlas = atlas;
        this.atlas2 = atlas2;
        this.x = x;
        this.y = y;
        this.nivel = nivel;
        this.mediatorAudio = audio;
        this.vidaM = vidaMunieco;
        // Slots 0 to 3 of audio.ogro() hold the sounds that risa plays for types 2, 1, 0 and 3.
        soundDanio = audio.ogro()[0];
        soundEnfado = audio.ogro()[1];
        soundRisa0 = audio.ogro()[2];
        soundRisa1 = audio.ogro()[3];
        direccion = false;

        switch (nivel){
            case 4:
                vida1000 = 800;
                break;
            case 5:
                vida1000 = 1200;
                break;
        }

        dibujar = true;
        enElPunto = false;
        huesos = new ArrayList<>();
        disparar = true;

        switch (nivel){
            case 4:
                sprite = atlas.createSprite("walk0");
                sprite.setSize(434,303);
                cargarAnimacionBicho();
                break;
            case 5:
                sprite = atlas.createSprite("walk0");
                sprite.setSize(434,303);
                cargarAnimacionBicho();
                break;
        }

        // The body starts at (x, y) in world units. Being kinematic, it ignores gravity and moves
        // only by the velocities IA4 and IA5 set.
        BodyDef bf = new BodyDef();
        bf.position.set(x,y);

        switch (nivel){
            case 4:
                variableVelocidad = 1;
                bf.type = BodyDef.BodyType.KinematicBody;
                break;
            case 5:
                variableVelocidad = 1;
                bf.type = BodyDef.BodyType.KinematicBody;
                break;
        }

        bf.fixedRotation = true;
        body = world.createBody(bf);

        PolygonShape shape = new PolygonShape();

        // Six-vertex hull, 2.3 units wide (-1.15 to 1.15) and 2.82 tall (-1.35 to 1.47), around
        // the body origin.
        Vector2[] vertices = {
                new Vector2(-0.4f, 1.47f)
                , new Vector2(-1.15f, -0.3f)
                , new Vector2(-0.5f, -1.35f)
                , new Vector2(0.5f, -1.35f)
                , new Vector2(1.15f,-0.3f)
                , new Vector2(0.4f, 1.47f)

        };
        shape.set(vertices);

        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 160f;
        fixDef.friction = 0.1f;
        fixDef.restitution = 0.0f;

        // Without maskara the fixture keeps Box2D's default collision filter.
        if(maskara){
            fixDef.filter.categoryBits = BOSS_BIT;
            fixDef.filter.maskBits = MASK_BIT;
            fixDef.filter.groupIndex = GRUPO_BOT;
        }

        // The tag set here is what getUserData returns. The shape can be disposed after
        // createFixture because Box2D copies it into the fixture.
        fixture = body.createFixture(fixDef);
        fixture.setUserData("elbossfinal");
        shape.dispose();
    }

    /**
     * Builds the level-6 ogre with 300 health and speed 0. Its sprite starts on the "attak0"
     * region at that region's size, and only the attack animations are loaded, from the single
     * atlas. Body and fixture are set up as in the other constructor.
     */
    public EnemiBoss(World world, TextureAtlas atlas, MediatorAudio audio
            , ControlVida vidaMunieco,  float x, float y, int nivel, float x1, float x2, boolean maskara){
        this.x1 = x1;
        this.x2 = x2;
        this.world = world;
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.nivel = nivel;
        this.mediatorAudio = audio;
        this.vidaM = vidaMunieco;
        soundDanio = audio.ogro()[0];
        soundEnfado = audio.ogro()[1];
        soundRisa0 = audio.ogro()[2];
        soundRisa1 = audio.ogro()[3];
        direccion = false;

        switch (nivel){
            case 6:
                vida1000 = 300;
                break;
        }

        dibujar = true;
        enElPunto = false;
        huesos = new ArrayList<>();
        disparar = true;

        switch (nivel){
            case 6:
                sprite = atlas.createSprite("attak0");
                cargarAnimacionesOgroSimple();
                break;
        }

        BodyDef bf = new BodyDef();
        bf.position.set(x,y);

        switch (nivel){
            case 6:
                variableVelocidad = 0;
                bf.type = BodyDef.BodyType.KinematicBody;
                break;
        }

        bf.fixedRotation = true;
        body = world.createBody(bf);

        PolygonShape shape = new PolygonShape();

        Vector2[] vertices = {
                new Vector2(-0.4f, 1.47f)
                , new Vector2(-1.15f, -0.3f)
                , new Vector2(-0.5f, -1.35f)
                , new Vector2(0.5f, -1.35f)
                , new Vector2(1.15f,-0.3f)
                , new Vector2(0.4f, 1.47f)

        };
        shape.set(vertices);

        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 160f;
        fixDef.friction = 0.1f;
        fixDef.restitution = 0.0f;

        if(maskara){
            fixDef.filter.categoryBits = BOSS_BIT;
            fixDef.filter.maskBits = MASK_BIT;
            fixDef.filter.groupIndex = GRUPO_BOT;
        }

        fixture = body.createFixture(fixDef);
        fixture.setUserData("elbossfinal");
        shape.dispose();
    }

    /**
     * Converts the body position from world units to pixels at 90 per unit after shifting by 2
     * units; for example, a body at (10, 3) puts the actor at (720, 90). act placed the sprite
     * from the actor position stored here on the previous frame.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (dibujar) {
            setPosition((body.getPosition().x -2) * 90
                    , (body.getPosition().y -2) * 90);
            sprite.draw(batch);
        }
    }

    /**
     * Per-frame logic runs in a fixed order: movement and animation first, then myLife applies
     * queued damage, then iamDeid checks for death. A lethal hit is therefore acted on in the same
     * frame.
     */
    @Override
    public void act(float deltaTime) {
        sprite.setOriginCenter();
        // The clock grows by Gdx.graphics' frame delta, not by the deltaTime argument.
        duracion += Gdx.graphics.getDeltaTime();

        if (dibujar) {
            // Health is handed to vidaM before damage is applied, so it carries the value from the
            // end of the previous frame.
            vidaM.getVidaBoss(vida1000);
            switch (nivel) {
                case 4:
                    tipAnimBoss();
                    myLife();
                    iamDeid();
                    // When the player's lives reach zero, soundRisa1 is requested every frame;
                    // risa's one-second lock limits how often it actually plays.
                    if(vidaM.getVidas() == 0){
                        risa(3);
                    }
                    break;
                case 5:
                    tipAnimBoss();
                    myLife();
                    iamDeid();
                    if(vidaM.getVidas() == 0){
                        risa(3);
                    }
                    break;
                // Level 6 only turns to face the player, never moves, and ignores the player's
                // lives.
                case 6:
                    tipAnimOgroSimple();
                    myLife();
                    iamDeid();
                    break;
            }
        }
    }

    /**
     * Chase logic: outside a 1-unit band around the player, the boss heads toward them. For
     * example, at x=10 with the player at 8, 10-1 >= 8 sets the direction to left. Inside the band
     * it keeps its last direction.
     */
    public void IA4(){
        sprite.setPosition(getX(), getY());
        speedY = body.getLinearVelocity().y;
        speedX = body.getLinearVelocity().x;

        // Whenever horizontal velocity is below the player's body X, the speed is re-applied in
        // the facing direction. Inside the band, this block is the only one that can set velocity.
        if (body.getLinearVelocity().x < munieco.getBodyX()){
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);

            }else{
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        if(body.getPosition().x - 1 >= munieco.getBodyX()){
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);
        }

        if(body.getPosition().x + 1 <= munieco.getBodyX()){
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);
        }
    }

    /**
     * Patrol logic: the boss walks between x1 and x2, turning left at or past x2 and right at or
     * before x1. For example, with x1=5 and x2=15, reaching 15 sets direccion to false and the
     * velocity to -variableVelocidad.
     */
    public void IA5(){
        speedY = body.getLinearVelocity().y;

        // This holds whenever the boss moves left, so leftward speed is refreshed every frame.
        if (body.getLinearVelocity().x < variableVelocidad){
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);

            }else{
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        if(body.getPosition().x >= x2 ){
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);
        }

        if(body.getPosition().x <= x1 ){
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);
        }
    }

    /**
     * Death handling runs only while dibujar is true. Once health is zero or below, it scatters
     * seven bone particles, attaches them to the stage and group, schedules victory and tears down
     * the body. dispensar clears dibujar, so act stops calling this method and the burst happens
     * once.
     */
    public void iamDeid(){

        if (vida1000 <= 0) {

            // Each bone starts at the boss body position; only the last argument differs between
            // the seven calls.
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -50));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -40));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, 70));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -20));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -30));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, 60));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -80));

            for (ParticulasHuesos h : huesos){
                h.getInstanciaStage(stage);
                group.addActor(h);
            }

            // victory is triggered a few seconds after the boss breaks apart
            stage.addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
                @Override
                public void run() {
                    baseEx.victoria();
                }
            })));
            // Teardown comes after the scheduling step, so the delayed victory still runs on the
            // stage even though this actor stops updating.
            dispensar();
        }
    }

    /**
     * Applies the queued damage when it is a multiple of 10 from 10 to 100. Health drops by that
     * amount, the queue resets to 0, a hit indicator is added at the actor position, and a sound
     * plays (soundEnfado for 30, soundDanio otherwise). For example, 800 health with setDanio(30)
     * becomes 770. Any other value is neither applied nor cleared, and if several hits arrive
     * before act, only the last one counts.
     */
    public void myLife(){

        switch (tipogolpe){
            case 10:
                vida1000 -= 10;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 10));
                risa(2);
                break;
            case 20:
                vida1000 -= 20;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 20));
                risa(2);
                break;
            case 30:
                vida1000 -= 30;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 30));
                risa(1);
                break;
            case 40:
                vida1000 -= 40;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 40));
                risa(2);
                break;
            case 50:
                vida1000 -= 50;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 50));
                risa(2);
                break;
            case 60:
                vida1000 -= 60;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 60));
                risa(2);
                break;
            case 70:
                vida1000 -= 70;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 70));
                risa(2);
                break;
            case 80:
                vida1000 -= 80;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 80));
                risa(2);
                break;
            case 90:
                vida1000 -= 90;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 90));
                risa(2);
                break;
            case 100:
                vida1000 -= 100;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 100));
                risa(2);
                break;
        }
    }

    /**
     * Hides the boss, then removes its fixture and its body from the world. Any exception from
     * these calls is caught and logged, so the frame continues.
     */
    public void dispensar() {
        try {
            dibujar = false;
            Gdx.app.log("EnemigoBasic1", "-------->>>>>>BIEN <<<<<<<------------    " + body.getUserData());
            body.destroyFixture(fixture);
            world.destroyBody(body);
        }catch (Exception ex){
            Gdx.app.log("EnemigoBasic1", "-------->>>>>>  " + ex);
        }
    }

    /**
     * Seven attack frames per side at 0.12 s each, so one loop lasts 0.84 s. The regions whose
     * names end in i fill ogroSimpleIz.
     */
    private void cargarAnimacionesOgroSimple(){

        TextureRegion[] texture = {atlas.findRegion("attak0i")
                , atlas.findRegion("attak1i")
                , atlas.findRegion("attak2i")
                , atlas.findRegion("attak3i")
                , atlas.findRegion("attak4i")
                , atlas.findRegion("attak5i")
                , atlas.findRegion("attak6i")};
        ogroSimpleIz = new Animation(.12f, texture);

        TextureRegion[] texture2 = {atlas.findRegion("attak0")
                , atlas.findRegion("attak1")
                , atlas.findRegion("attak2")
                , atlas.findRegion("attak3")
                , atlas.findRegion("attak4")
                , atlas.findRegion("attak5")
                , atlas.findRegion("attak6")};
        ogroSimpleDer = new Animation(.12f, texture2);
    }

    /**
     * Left-facing walk, run and attack frames come from atlas2 and right-facing ones from atlas.
     * Each animation has seven frames at 0.08 s, a 0.56 s loop. Both atlases are dereferenced
     * here, and only the first constructor sets atlas2.
     */
    private void cargarAnimacionBicho(){

        TextureRegion[] texture = {atlas2.findRegion("walk0i")
                , atlas2.findRegion("walk1i")
                , atlas2.findRegion("walk2i")
                , atlas2.findRegion("walk3i")
                , atlas2.findRegion("walk4i")
                , atlas2.findRegion("walk5i")
                , atlas2.findRegion("walk6i")};
        aniIz = new Animation(.08f, texture);

        TextureRegion[] texture2 = {atlas.findRegion("walk0")
                , atlas.findRegion("walk1")
                , atlas.findRegion("walk2")
                , atlas.findRegion("walk3")
                , atlas.findRegion("walk4")
                , atlas.findRegion("walk5")
                , atlas.findRegion("walk6")};
        aniDer = new Animation(.08f, texture2);

        TextureRegion[] textureRun = {atlas2.findRegion("run0i")
                , atlas2.findRegion("run1i")
                , atlas2.findRegion("run2i")
                , atlas2.findRegion("run3i")
                , atlas2.findRegion("run4i")
                , atlas2.findRegion("run5i")
                , atlas2.findRegion("run6i")};
        aniIzRun = new Animation(.08f, textureRun);

        TextureRegion[] textureRun2 = {atlas.findRegion("run0")
                , atlas.findRegion("run1")
                , atlas.findRegion("run2")
                , atlas.findRegion("run3")
                , atlas.findRegion("run4")
                , atlas.findRegion("run5")
                , atlas.findRegion("run6")};
        aniDerRun = new Animation(.08f, textureRun2);

        TextureRegion[] textureAttak = {atlas2.findRegion("attak0i"), atlas2.findRegion("attak1i")
                , atlas2.findRegion("attak2i")
                , atlas2.findRegion("attak3i")
                , atlas2.findRegion("attak4i")
                , atlas2.findRegion("attak5i")
                , atlas2.findRegion("attak6i")};
        aniIzAttak = new Animation(.08f, textureAttak);

        TextureRegion[] textureAttak2 = {atlas.findRegion("attak0")
                , atlas.findRegion("attak1")
                , atlas.findRegion("attak2")
                , atlas.findRegion("attak3")
                , atlas.findRegion("attak4")
                , atlas.findRegion("attak5")
                , atlas.findRegion("attak6")};
        aniDerAttak = new Animation(.08f, textureAttak2);
    }

    /**
     * Walk frames are 434x303, placed 25 px left and 50 px up from the actor, with speed 3 on
     * levels 4 and 5. The IA method already ran this frame, so a new speed takes effect from the
     * next frame.
     */
    private void animIz(){
        sprite.setPosition(getX() - 25, getY() + 50);
        switch (nivel){
            case 4:
                variableVelocidad = 3;
                break;
            case 5:
                variableVelocidad = 3;
                break;
        }
        sprite.setSize(434,303);
        // getKeyFrame with looping set to true wraps duracion over the animation length, so the
        // clock can keep growing.
        TextureRegion tr = (TextureRegion) aniIz.getKeyFrame(duracion, true);
        sprite.setRegion(tr);
    }

    private void animDer(){
        sprite.setPosition(getX() - 25, getY() + 50);
        switch (nivel){
            case 4:
                variableVelocidad = 3;
                break;
            case 5:
                variableVelocidad = 3;
                break;
        }
        sprite.setSize(434,303);
        TextureRegion tr = (TextureRegion) aniDer.getKeyFrame(duracion, true);
        sprite.setRegion(tr);
    }

    /**
     * Run frames are a larger 449x319, placed 20 px up. Running speed is 6 on level 4 and 4 on
     * level 5.
     */
    private void animIzRun(){
        sprite.setPosition(getX() - 25, getY() + 20);
        switch (nivel){
            case 4:
                variableVelocidad = 6;
                break;
            case 5:
                variableVelocidad = 4;
                break;
        }
        sprite.setSize(449,319);
        TextureRegion tr = (TextureRegion) aniIzRun.getKeyFrame(duracion, true);
        sprite.setRegion(tr);
    }

    private void animDerRun(){
        sprite.setPosition(getX() - 25, getY() + 20);
        switch (nivel){
            case 4:
                variableVelocidad = 6;
                break;
            case 5:
                variableVelocidad = 4;
                break;
        }
        sprite.setSize(449,319);
        TextureRegion tr = (TextureRegion) aniDerRun.getKeyFrame(duracion, true);
        sprite.setRegion(tr);
    }

    /**
     * Attack frames are 462x402, placed 35 px left and 58 px up, with speed fixed at 3 on every
     * level.
     */
    private void animIzAttak(){
        sprite.setPosition(getX() - 35, getY() + 58);
        variableVelocidad = 3;
        sprite.setSize(462,402);
        TextureRegion tr = (TextureRegion) aniIzAttak.getKeyFrame(duracion, true);
        sprite.setRegion(tr);
    }

    private void animDerAttak(){
        sprite.setPosition(getX() - 35, getY() + 58);
        variableVelocidad = 3;
        sprite.setSize(462,402);
        TextureRegion tr = (TextureRegion) aniDerAttak.getKeyFrame(duracion, true);
        sprite.setRegion(tr);
    }

    /**
     * Level-6 facing logic works only while the player's X is strictly between x1 and x2. It then
     * picks the left or right attack animation by which side of the body the player is on, and
     * sizes the sprite to the frame's region. Outside that zone it only repositions the sprite and
     * keeps the last frame. If the player's X equals the body X, neither branch runs.
     */
    private void tipAnimOgroSimple(){

        if(munieco.getBodyX() > x1 && munieco.getBodyX() < x2){
            if(munieco.getBodyX() < body.getPosition().x){
                direccion = false;
                TextureRegion tr = (TextureRegion) ogroSimpleIz.getKeyFrame(duracion, true);
                sprite.setSize(tr.getRegionWidth(), tr.getRegionHeight());
                sprite.setRegion(tr);
                sprite.setPosition(getX(), getY() + 50);
                sprite.setOriginCenter();
            }

            if(munieco.getBodyX() > body.getPosition().x){
                direccion = true;
                sprite.setPosition(getX(), getY() + 50);
                TextureRegion tr = (TextureRegion) ogroSimpleDer.getKeyFrame(duracion, true);
                sprite.setSize(tr.getRegionWidth(), tr.getRegionHeight());
                sprite.setRegion(tr);
            }
        }else{
            sprite.setPosition(getX(), getY());
        }
    }

    /**
     * A player below Y=5 makes the boss chase with IA4 and run frames; otherwise it patrols with
     * IA5 and walk frames. turno records the mode, and direccion, just updated by the IA call,
     * picks the facing.
     */
    private void tipAnimBoss(){

        if (munieco.getBodyY() < 5){
            IA4();
            turno = 1;
            if(direccion && turno == 1){
                animDerRun();
            }else if(turno == 1){
                animIzRun();
            }
        }else{
            turno = 0;
            IA5();
            if (direccion && turno == 0){
                animDer();
            }else if(turno == 0){
                animIz();
            }
        }
    }

    /**
     * Makes the same mode choice as tipAnimBoss, with identical chase and patrol branches.
     */
    private void tipoAnimBicho2(){

        if(munieco.getBodyY() < 5){
            IA4();
            turno = 1;
            if(direccion && turno == 1){
                animDerRun();
            }else if(turno == 1){
                animIzRun();
            }
        }else{
            turno = 0;
            IA5();
            if(direccion && turno == 0){
                animDer();
            }else if(turno == 0){
                animIz();
            }
        }
    }

    /**
     * Queues damage for the next act; myLife consumes only the values 10, 20, ..., 100.
     */
    public void setDanio(int tipogolpe){
        this.tipogolpe = tipogolpe;
    }

    /**
     * Must be called before the first act, because act reaches munieco, stage and factory every
     * frame, and death also needs group and baseEx.
     */
    public void getInstanciaStage(Stage stage, Group group, GlobalEntity globalE, MuniecoPrincipalE munieco, BaseJugabilidadExtend baseEx){
        this.stage = stage;
        this.group = group;
        this.factory = globalE;
        this.munieco = munieco;
        this.baseEx = baseEx;
    }

    /**
     * Returns the "elbossfinal" tag set on the fixture, so callers can recognise this boss's
     * fixture.
     */
    public Object getUserData(){
        return fixture.getUserData();
    }

    public void posicionDeAccion(boolean enElPunto){
        this.enElPunto = enElPunto;
    }

    /**
     * Plays one sound by type (0 soundRisa0, 1 soundEnfado, 2 soundDanio, 3 soundRisa1), then
     * locks all sounds for one second through a stage action. For example, a sound started at t=0
     * silences a second request at t=0.5. An unknown type plays nothing but still takes the lock.
     */
    public void risa(int tipo){
        if(reproducir){
            reproducir = false;
            switch (tipo){
                case 0:
                    soundRisa0.play(1);
                    break;
                case 1:
                    soundEnfado.play(1);
                    break;
                case 2:
                    soundDanio.play(1);
                    break;
                case 3:
                    soundRisa1.play(1);
                    break;
            }

            stage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                @Override
                public void run() {
                    reproducir = true;
                }
            })));

        }
    }
}
