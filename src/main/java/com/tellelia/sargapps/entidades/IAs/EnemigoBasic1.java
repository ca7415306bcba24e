/*
 * Drives one enemy character as a libGDX scene2d Actor backed by a Box2D body, built either from a
 * plain texture (levels 0 to 2) or from a texture atlas (levels 3 to 7). Each frame, act runs a
 * movement routine chosen by nivel, applies any pending damage, checks for death and, for atlas
 * levels, advances the walk animation, while draw converts the body position from world units to
 * pixels. Callers must call getInstanciaStage before the first act, because the stage, group,
 * factory and player are used from there on, and getMediatorAudio before the enemy can die, since
 * death plays that sound. Damage arrives through setDanio and is applied on the next act. Death
 * spawns bones and a coin, notifies the game base, destroys the body and turns off both drawing
 * and behaviour.
 */
package com.tellelia.sargapps.entidades.IAs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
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
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.entidades.GlobalEntity;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;
import com.tellelia.sargapps.entidades.particulas.ParticulasSangre;

import java.util.ArrayList;
import java.util.List;

public class EnemigoBasic1 extends Actor {

    private Texture textura;
    private World world;

    /**
     * x1 and x2 are the patrol bounds for the patrol routines; IA2 uses x1 as its stop point and
     * IA6 compares the body's height against x1. y stays the spawn height, which IA2 uses to aim.
     */
    private float x, y, x1, x2;
    /**
     * tipogolpe holds damage set by setDanio until myLife applies it and resets it to 0.
     */
    private int nivel, id, tipogolpe;
    /**
     * direccion true means moving right (positive x velocity) and selects the right-facing
     * animation; dibujar turns false on death and stops both draw and act logic.
     */
    private boolean direccion, dibujar, canCorrectDirection, cambiarDireccion, enElPunto;

    private int vida100;
    private Group group;

    private Sprite sprite;

    private Body body;
    private Fixture fixture;

    private Stage stage;
    /**
     * duracion accumulates elapsed seconds for animation keyframes; variableVelocidad is the
     * horizontal speed, which IA1, IA3 and IA5 overwrite each frame while IA4 and IA6 keep the
     * constructor's value.
     */
    private float duracion, speedX, speedY, posicion1, posicion2, variableVelocidad;

    private GlobalEntity factory;
    private ParticulasSangre particulasSangre;
    private List<ParticulasHuesos> huesos;
    private MuniecoPrincipalE munieco;

    private BaseJugabilida base;
    private boolean disparar;

    /**
     * In Box2D, fixtures sharing the same negative group index never collide, so masked bots pass
     * through each other.
     */
    private final short GRUPO_BOT = -2;
    private final short BOT_BIT = 1;
    /**
     * 5 combines BOT_BIT (1) and ESCEN_BIT (4).
     */
    private final short MASK_BIT = 5;
    private final short ESCEN_BIT = 4;

    private TextureAtlas atlas;
    private Animation aniIz, aniDer;

    private MediatorAudio mediatorAudio;

    private Sound sound;

    /**
     * Texture-based constructor; only levels 0, 1 and 2 assign a sprite here.
     */
    public EnemigoBasic1(World world, Texture texture, BaseJugabilida basejuego, float x, float y, int nivel, float x1, float x2, int id, boolean mask) {

        this.x1 = x1;
        this.x2 = x2;
        this.world = world;
        textura = texture;
        this.x = x;
        this.y = y;
        this.nivel = nivel;
        this.id = id;

        direccion = false;
        vida100 = 100;
        dibujar = true;
        canCorrectDirection = true;
        enElPunto = false;
        base = basejuego;

        huesos = new ArrayList<>();
        disparar = true;

        // The Sprite constructor takes a source rectangle, and setRegion then replaces it; levels
        // 0 and 1 crop the same area, while level 2 crops a smaller one.
        if (this.nivel == 0) {
            TextureRegion tr = new TextureRegion(textura);
            sprite = new Sprite(tr, (int) getX(), (int) getY(), 90, 90);
            sprite.setRegion(8, 8, 405, 406);
        }
        if (this.nivel == 1) {
            TextureRegion tr = new TextureRegion(textura);
            sprite = new Sprite(tr, (int) getX(), (int) getY(), 90, 90);
            sprite.setRegion(8, 8, 405, 406);
        }
        if (this.nivel == 2) {
            TextureRegion tr = new TextureRegion(textura);
            sprite = new Sprite(tr, (int) getX(), (int) getY(), 90, 90);
            sprite.setRegion(0, 0, 250, 298);
        }
        BodyDef bf = new BodyDef();
        bf.position.set(x, y);
        bf.type = BodyDef.BodyType.DynamicBody;
        // Fixed rotation keeps the enemy upright whatever it bumps into.
        bf.fixedRotation = true;

        body = world.createBody(bf);

        PolygonShape shape = new PolygonShape();
        // A hexagon one unit wide and one unit tall, centred on the body; draw's 0.5 offset and
        // 90-pixel scale line a 90-pixel sprite up with it.
        Vector2[] vertices = new Vector2[6];
        vertices[0] = new Vector2(-0.3f, 0.5f);
        vertices[1] = new Vector2(-0.5f, 0);
        vertices[2] = new Vector2(-0.3f, -0.5f);
        vertices[3] = new Vector2(0.3f, -0.5f);
        vertices[4] = new Vector2(0.5f, 0);
        vertices[5] = new Vector2(0.3f, 0.5f);

        shape.set(vertices);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 30.0f;
        fixDef.friction = 0.1f;
        fixDef.restitution = 0.0f;
        // Without mask the default filter applies, so the body collides with every other fixture.
        if (mask) {
            fixDef.filter.categoryBits = BOT_BIT;
            fixDef.filter.maskBits = MASK_BIT;
            fixDef.filter.groupIndex = GRUPO_BOT;

        }
        fixture = body.createFixture(fixDef);
        // The fixture keeps its own copy of the shape, so the native shape can be released right
        // away.
        shape.dispose();
        // The tag is "botb1" followed by the id, e.g. id 3 gives "botb13"; getUserData returns it.
        fixture.setUserData("botb1" + id);
        // The actor size is fixed at 400 by 400, independent of the sprite's size.
        setSize(400, 400);
    }

    /**
     * Atlas-based constructor for levels 3 to 7; the level picks the first frame, sprite size,
     * speed and animations.
     */
    public EnemigoBasic1(World world, TextureAtlas atlas, BaseJugabilida basejuego, float x, float y, int nivel, float x1, float x2, int id, boolean mask) {
        this.x1 = x1;
        this.x2 = x2;
        this.world = world;
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.nivel = nivel;
        this.id = id;

        direccion = false;
        vida100 = 100;
        dibujar = true;
        canCorrectDirection = true;
        enElPunto = false;
        base = basejuego;
        huesos = new ArrayList<>();
        disparar = true;

        if (this.nivel == 3) {
            sprite = atlas.createSprite("frame2");
            sprite.setSize(100f, 90f);
            variableVelocidad = 3.3f;
            cargarAnimacionAndarIz();
        }
        // Level 4 sets no speed here because IA5 assigns 4.5 every frame.
        if (this.nivel == 4) {
            sprite = atlas.createSprite("frame1");
            sprite.setSize(120f, 120f);
            cargarAnimacionBicho();
        }
        if (this.nivel == 5) {
            sprite = atlas.createSprite("frame1");
            sprite.setSize(100f, 90f);
            variableVelocidad = 2.6f;
            cargarAnimacionesNieveEnemi();
        }
        if (this.nivel == 6) {
            sprite = atlas.createSprite("frame1b");
            sprite.setSize(100f, 90f);
            variableVelocidad = 3.2f;
            cargarAnimacionesDesertEnemi();
        }
        if (this.nivel == 7) {
            sprite = atlas.createSprite("frame1");
            sprite.setSize(100f, 90f);
            variableVelocidad = 2.6f;
            cargarAnimacionesNieveEnemi();
        }
        BodyDef bf = new BodyDef();
        bf.position.set(x, y);

        // Level 4 is kinematic, so gravity and forces do not move it and it moves only by the
        // velocity IA5 sets; the other levels are dynamic. A level outside 3 to 7 keeps BodyDef's
        // default static type.
        switch (nivel) {
            case 3:
                bf.type = BodyDef.BodyType.DynamicBody;
                break;
            case 4:
                bf.type = BodyDef.BodyType.KinematicBody;
                break;
            case 5:
                bf.type = BodyDef.BodyType.DynamicBody;
                break;
            case 6:
                bf.type = BodyDef.BodyType.DynamicBody;
                break;
            case 7:
                bf.type = BodyDef.BodyType.DynamicBody;
                break;
        }

        bf.fixedRotation = true;

        body = world.createBody(bf);

        PolygonShape shape = new PolygonShape();
        Vector2[] vertices = new Vector2[6];
        vertices[0] = new Vector2(-0.3f, 0.5f);
        vertices[1] = new Vector2(-0.5f, 0);
        vertices[2] = new Vector2(-0.3f, -0.5f);
        vertices[3] = new Vector2(0.3f, -0.5f);
        vertices[4] = new Vector2(0.5f, 0);
        vertices[5] = new Vector2(0.3f, 0.5f);

        shape.set(vertices);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 30.0f;
        // With the hexagon's area of 0.8, density 30 gives a mass of 24 and density 80 gives 64,
        // which damps IA6's jump impulse.
        if (nivel == 7) {
            fixDef.density = 80.0f;
        }
        fixDef.friction = 0.1f;
        fixDef.restitution = 0.0f;
        if (mask) {
            fixDef.filter.categoryBits = BOT_BIT;
            fixDef.filter.maskBits = MASK_BIT;
            fixDef.filter.groupIndex = GRUPO_BOT;

        }
        fixture = body.createFixture(fixDef);
        shape.dispose();
        fixture.setUserData("botb1" + id);
        setSize(400, 400);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (dibujar) {
            // Subtracting 0.5 moves from the body centre to the lower-left corner, and 90 converts
            // units to pixels: a body at (2.0, 1.5) places the actor at (135, 90).
            setPosition((body.getPosition().x - 0.5f) * 90f, (body.getPosition().y - 0.5f) * 90f);
            sprite.draw(batch);
        }

    }

    @Override
    public void act(float delta) {
        // Centring the origin keeps any scale or rotation of the sprite around its middle.
        sprite.setOriginCenter();
        duracion += Gdx.graphics.getDeltaTime();

        if (dibujar) {

            // Order matters: movement runs first, then damage is applied, and only then is death
            // checked, so a lethal hit is resolved in the same frame. Levels 3, 5 and 6 share the
            // chase routine, and any unknown level falls back to the level-0 patrol.
            switch (nivel) {
                case 0:
                    IA1();
                    myLife();
                    iamDeid();
                    break;
                case 1:
                    IA2();
                    myLife();
                    iamDeid();
                    break;
                case 2:
                    IA3();
                    myLife();
                    iamDeid();
                    break;
                case 3:
                    IA4();
                    myLife();
                    iamDeid();
                    animIz();
                    break;
                case 4:
                    IA5();
                    myLife();
                    iamDeid();
                    tipAnimBicho();
                    break;
                case 5:
                    IA4();
                    myLife();
                    iamDeid();
                    tipAnimBicho();
                    break;
                case 6:
                    IA4();
                    myLife();
                    iamDeid();
                    tipAnimBicho();
                    break;
                case 7:
                    IA6();
                    myLife();
                    iamDeid();
                    tipAnimBicho();
                    break;
                default:
                    IA1();
                    myLife();
                    iamDeid();
                    break;

            }
        }

    }

    /**
     * Creates a blood effect tied to this enemy and adds it to the stage, so the stage must
     * already be set.
     */
    public void particulasSangre() {
        particulasSangre = new ParticulasSangre(new ParticleEffect());
        particulasSangre.getInstanciaBotb1(this);
        stage.addActor(particulasSangre);

    }

    /**
     * Patrols between x1 and x2 at 3 units per second while keeping the vertical velocity, so
     * gravity still acts.
     */
    public void IA1() {

        sprite.setPosition(getX(), getY());
        speedY = body.getLinearVelocity().y;
        variableVelocidad = 3f;

        // The test passes for any leftward or slower motion, so the speed is reapplied in the
        // current direction almost every frame; it is skipped only when the body already moves
        // right at 3 or more.
        if (body.getLinearVelocity().x < variableVelocidad) {
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);
            } else {
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        // Reaching a bound flips direction: with x1=2 and x2=8, a body at 8.05 gets direccion
        // false and a velocity of -3.
        if (body.getPosition().x >= x2) {
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);

        }
        if (body.getPosition().x <= x1) {
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);

        }

    }

    /**
     * Walks toward x1 at 1.5 units per second and stops once the integer parts match, e.g. at
     * x=4.9 with x1=4.1 both truncate to 4. It shoots every 3.2 seconds.
     */
    public void IA2() {

        sprite.setPosition(getX(), getY());
        speedY = body.getLinearVelocity().y;

        if ((int) body.getPosition().x == (int) x1) {
            body.setLinearVelocity(0, speedY);
        } else {
            if (body.getPosition().x > x1) {
                body.setLinearVelocity(-1.5f, speedY);
            }
            if (body.getPosition().x < x1) {
                body.setLinearVelocity(1.5f, speedY);
            }
        }

        // The disparar gate keeps a single delayed shot pending; it is reopened only inside the
        // runnable, so the next shot is scheduled after the previous one fires.
        if (disparar) {
            disparar = false;
            stage.addAction(Actions.sequence(Actions.delay(3.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // If the enemy died during the delay, the runnable returns without reopening
                    // the gate, so shooting stops.
                    if (!dibujar) {
                        return;
                    }

                    // The player's height is compared with the spawn height y, not the current
                    // body height: 1 is passed when the player is at or above y-0.3, and 0 when
                    // below. The bullet spawns 0.3 units above the body centre.
                    if (munieco.getBodyY() >= y - 0.3) {
                        stage.addActor(factory.crearBala(world, body.getPosition().x, body.getPosition().y + 0.3f, stage, munieco, 1));
                    } else if (munieco.getBodyY() < y - 0.3) {
                        stage.addActor(factory.crearBala(world, body.getPosition().x, body.getPosition().y + 0.3f, stage, munieco, 0));
                    }
                    disparar = true;
                }
            })));
        }
    }

    /**
     * Same patrol as IA1 at 5 units per second.
     */
    public void IA3() {
        sprite.setPosition(getX(), getY());
        speedY = body.getLinearVelocity().y;
        speedX = body.getLinearVelocity().x;
        variableVelocidad = 5f;

        if (body.getLinearVelocity().x < variableVelocidad) {
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);
            } else {
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        if (body.getPosition().x >= x2) {
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);

        }
        if (body.getPosition().x <= x1) {
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);

        }

    }

    /**
     * Chases the player at the level's constructor speed. The two checks turn the body toward the
     * player once it is more than 1 unit away; within that band it keeps its current direction.
     * Example: with the player at x=10, a body at 11.2 gives 10.2 >= 10, so it moves left, while a
     * body at 10.5 triggers neither check.
     */
    public void IA4() {
        sprite.setPosition(getX(), getY());
        speedY = body.getLinearVelocity().y;
        speedX = body.getLinearVelocity().x;

        // Reapplies speed in the current direction whenever the body's x velocity is below the
        // player's x coordinate.
        if (body.getLinearVelocity().x < munieco.getBodyX()) {
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);
            } else {
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        if (body.getPosition().x - 1f >= munieco.getBodyX()) {
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);

        }
        if (body.getPosition().x + 1f <= munieco.getBodyX()) {
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);

        }

    }

    /**
     * Same patrol as IA1 at 4.5 units per second; the sprite is shifted by (-20, -30) pixels
     * because level 4 uses a larger 120-pixel sprite.
     */
    public void IA5() {
        sprite.setPosition(getX() - 20f, getY() - 30f);
        speedY = body.getLinearVelocity().y;
        variableVelocidad = 4.5f;

        if (body.getLinearVelocity().x < variableVelocidad) {
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);
            } else {
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        if (body.getPosition().x >= x2) {
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);

        }
        if (body.getPosition().x <= x1) {
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);

        }

    }

    /**
     * The chase from IA4 plus a jump for level 7.
     */
    public void IA6() {
        sprite.setPosition(getX(), getY());
        speedY = body.getLinearVelocity().y;
        speedX = body.getLinearVelocity().x;

        if (body.getLinearVelocity().x < munieco.getBodyX()) {
            if (direccion) {
                body.setLinearVelocity(variableVelocidad, speedY);
            } else {
                body.setLinearVelocity(-variableVelocidad, speedY);
            }
        }

        if (body.getPosition().x - 1f >= munieco.getBodyX()) {
            direccion = false;
            body.setLinearVelocity(-variableVelocidad, speedY);

        }
        if (body.getPosition().x + 1f <= munieco.getBodyX()) {
            direccion = true;
            body.setLinearVelocity(variableVelocidad, speedY);

        }

        // While the body is below height x1, an upward impulse of 425 is applied every frame. With
        // a mass of 64 that adds about 6.6 units per second of vertical speed each frame. The
        // application point is the velocity pair, but fixed rotation means it causes no spin.
        if (body.getPosition().y < x1) {
            body.applyLinearImpulse(0, 425, speedX, speedY, true);
        }

    }

    /**
     * The first call records the x position and locks the record. Every call schedules a check one
     * second later: if the body moved left by more than 0 but less than 1 unit, the lock is
     * released and direccion flips.
     */
    public void cooregirDireccion() {
        if (canCorrectDirection) {
            canCorrectDirection = false;
            posicion1 = body.getPosition().x;

        }

        stage.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                posicion2 = body.getPosition().x;
                if ((posicion1 - posicion2) < 1f && (posicion1 - posicion2) > 0.0f) {
                    canCorrectDirection = true;

                    Gdx.app.log("enemigoBasic1", "velocidad body-------------------   " + fixture.getUserData() + "          " + body.getPosition().x);
                    direccion = !direccion;

                }

            }
        })));
    }

    public void corregirDireccion2() {

        if (cambiarDireccion) {

        }

    }

    /**
     * Runs the death sequence once health reaches 0 or below. It plays the sound from
     * getMediatorAudio, spawns three bones and a coin in the group, and tells the base a bot was
     * killed. dispensar then clears dibujar, so act stops calling this.
     */
    public void iamDeid() {
        if (vida100 <= 0) {

            sound.play(1f);

            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -30));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, -30));
            huesos.add(factory.crearHuesos(world, body.getPosition().x, body.getPosition().y, 45));

            // Each bone needs the stage before it joins the group.
            for (ParticulasHuesos h : huesos) {
                h.getInstanciaStage(stage);
                group.addActor(h);
            }
            group.addActor(factory.crearMoneda(world, stage, munieco, base, body.getPosition().x, body.getPosition().y, 2));
            base.botsMatados();
            dispensar();

        }
    }

    /**
     * Only exact multiples of 10 from 10 to 100 are applied; they subtract that amount, reset
     * tipogolpe to 0 and show a damage popup at the actor's position. Any other value matches no
     * case and is left in tipogolpe. Example: from 100, a hit of 30 leaves 70, and a later hit of
     * 80 leaves -10, which kills in the same frame.
     */
    public void myLife() {
        switch (tipogolpe) {
            case 10:
                vida100 -= 10;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 10));
                break;
            case 20:
                vida100 -= 20;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 20));
                break;
            case 30:
                vida100 -= 30;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 30));
                break;
            case 40:
                vida100 -= 40;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 40));
                break;
            case 50:
                vida100 -= 50;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 50));
                break;
            case 60:
                vida100 -= 60;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 60));
                break;
            case 70:
                vida100 -= 70;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 70));
                break;
            case 80:
                vida100 -= 80;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 80));
                break;
            case 90:
                vida100 -= 90;
                tipogolpe = 0;

                stage.addActor(factory.crearControlHurt(getX(), getY(), 90));
                break;
            case 100:
                vida100 -= 100;
                tipogolpe = 0;
                stage.addActor(factory.crearControlHurt(getX(), getY(), 100));
                break;
            default:
                break;
        }
    }

    public void setCorregirDireccion(boolean b) {
        cambiarDireccion = b;
    }

    /**
     * dibujar is cleared before the body is destroyed, so the enemy stops acting and drawing even
     * if destroyBody throws and only the log entry remains.
     */
    public void dispensar() {
        try {

            dibujar = false;
            Gdx.app.log("EnemigoBasic1", "-------->>>>>>BIEN <<<<<<<------------    " + body.getUserData());
            world.destroyBody(body);

        } catch (Exception ex) {

            Gdx.app.log("EnemigoBasic1", "-------->>>>>>  " + ex);

        }

    }

    /**
     * Two frames at 0.2 seconds each: at duracion 0.5, looping gives frame (int)(0.5/0.2)=2 mod 2,
     * which is frame 0.
     */
    private void cargarAnimacionAndarIz() {

        TextureRegion[] tr = new TextureRegion[2];
        tr[0] = atlas.findRegion("frame1");
        tr[1] = atlas.findRegion("frame2");

        aniIz = new Animation(0.2f, tr);
    }

    /**
     * Eight frames at 0.08 seconds each make a 0.64-second cycle; the frames with the i suffix
     * form the left animation.
     */
    private void cargarAnimacionBicho() {

        TextureRegion[] tr = new TextureRegion[8];
        tr[0] = atlas.findRegion("frame1i");
        tr[1] = atlas.findRegion("frame2i");
        tr[2] = atlas.findRegion("frame3i");
        tr[3] = atlas.findRegion("frame4i");
        tr[4] = atlas.findRegion("frame5i");
        tr[5] = atlas.findRegion("frame6i");
        tr[6] = atlas.findRegion("frame7i");
        tr[7] = atlas.findRegion("frame8i");
        aniIz = new Animation(0.08f, tr);

        TextureRegion[] tr2 = new TextureRegion[8];
        tr2[0] = atlas.findRegion("frame1");
        tr2[1] = atlas.findRegion("frame2");
        tr2[2] = atlas.findRegion("frame3");
        tr2[3] = atlas.findRegion("frame4");
        tr2[4] = atlas.findRegion("frame5");
        tr2[5] = atlas.findRegion("frame6");
        tr2[6] = atlas.findRegion("frame7");
        tr2[7] = atlas.findRegion("frame8");
        aniDer = new Animation(0.08f, tr2);
    }

    private void cargarAnimacionesNieveEnemi() {
        TextureRegion[] tr = new TextureRegion[2];
        tr[0] = atlas.findRegion("frame1");
        tr[1] = atlas.findRegion("frame2");
        aniIz = new Animation(0.2f, tr);

        TextureRegion[] tr2 = new TextureRegion[2];
        tr2[0] = atlas.findRegion("frame1der");
        tr2[1] = atlas.findRegion("frame2der");
        aniDer = new Animation(0.2f, tr2);

    }

    private void cargarAnimacionesDesertEnemi() {
        TextureRegion[] tr = new TextureRegion[2];
        tr[0] = atlas.findRegion("frame1b"
        );
        tr[1] = atlas.findRegion("frame2b");
        aniIz = new Animation(0.2f, tr);

        TextureRegion[] tr2 = new TextureRegion[2];
        tr2[0] = atlas.findRegion("frame1bder");
        tr2[1] = atlas.findRegion("frame2bder");
        aniDer = new Animation(0.2f, tr2);

    }

    private void animIz() {
        // The cast is needed because the raw Animation type returns Object; looping wraps duracion
        // around the cycle.
        TextureRegion tr = (TextureRegion) aniIz.getKeyFrame(duracion, true);
        sprite.setRegion(tr);

    }

    private void animDer() {
        TextureRegion tr = (TextureRegion) aniDer.getKeyFrame(duracion, true);
        sprite.setRegion(tr);

    }

    /**
     * Chooses the right-facing animation when direccion is true and the left one otherwise, using
     * the same clock for both.
     */
    private void tipAnimBicho() {
        if (direccion) {
            animDer();
        } else {
            animIz();
        }

    }

    /**
     * Overwrites any pending damage, so of two hits before the next act only the last counts.
     */
    public void setDanio(int t) {
        this.tipogolpe = t;

    }

    /**
     * Wires the shared stage, group, entity factory and player; act, damage and death all depend
     * on these being set first.
     */
    public void getInstanciaStage(Stage stage, Group group, GlobalEntity globalE, MuniecoPrincipalE munieco) {
        this.stage = stage;
        this.group = group;
        factory = globalE;
        this.munieco = munieco;

    }

    public Object getUserData() {
        return fixture.getUserData();

    }

    public void posicionDeAccion(boolean b) {
        this.enElPunto = b;
    }

    /**
     * Caches the death sound, which iamDeid plays without checking it, so this must be called
     * before the enemy can die.
     */
    public void getMediatorAudio(MediatorAudio mediatorAudio) {
        this.mediatorAudio = mediatorAudio;
        sound = this.mediatorAudio.muerteBot();
    }

}
