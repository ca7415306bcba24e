/*
 * Runs a circular saw hazard as a scene2d Actor backed by a kinematic Box2D body, drawn as a
 * 180-pixel sprite at 90 pixels per world unit. Each frame, act picks one movement routine by
 * tipIA: random bouncing inside a fixed box, horizontal or vertical patrol between x1 and x2,
 * bouncing with timed lunges at the player, direct pursuit, or a triggered leftward slide. The
 * routines steer only by setting the body's velocity, then copy the body position into the actor
 * and sprite. Types 4 and 5 need getMunieco called before their first act, and dispensar removes
 * the body from the world.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

public class SierraCircular extends Actor {

    /**
     * True means the positive direction (right for IA1, up for IA2 and IA2_v2); patrol routines
     * flip it when a limit is reached.
     */
    private boolean direccion = true;
    private World world;
    private Texture textura;
    private Vector2 posicion;
    private TextureRegion region;
    private Sprite sprite;
    private Body bodySierra;
    private Fixture fixture;
    private Random random;
    private int valorXaleatorio, valorYaleatorio;
    private int tipIA;
    /**
     * IASuelo uses only x1, as the x position where its leftward slide stops.
     */
    private float x1, x2; // estas dos se pueden usar en varios caso en un caso las poddemos poner en el primer caso la altura maxima y minima a la que puede llegar la sierra 
    //otr opcion en el segundo caso seria que se mueva horizontalmente con estas dos variables estableceriamos los limites de movimiento de la sierra 
    private boolean atacarMunieco = false, atacarMunieco2 = true;
    /**
     * Set only by getMunieco; IA3, IA4 and the attack timer dereference these, so they must be set
     * before types 4 or 5 act.
     */
    private MuniecoPrincipalE munieco;
    private Stage stage;
    /**
     * Patrol speed in world units per second for IA1, IA2 and IA2_v2; the first constructor leaves
     * it at 0 because type 1 does not read it.
     */
    private float variableVelocidad;
    private boolean activado  = false;
    private TextureAtlas atlas;

    /**
     * Builds a type 1 saw: a radius 1 circle tagged "sierra" that starts moving up at 5 units per
     * second and bounces randomly.
     */
    public SierraCircular(final World world, Texture textura, Vector2 posicion) {
        this.world = world;
        this.textura = textura;
        this.posicion = posicion;

        region = new TextureRegion(textura);
        sprite = new Sprite(region, (int) this.getX(), (int) this.getY(), 180, 180);
        sprite.setRegion(0, 0, 357, 361);

        BodyDef bd = new BodyDef();
        bd.position.set(posicion);
        bd.type = BodyDef.BodyType.KinematicBody;
        bodySierra = world.createBody(bd);

        CircleShape shape = new CircleShape();
        shape.setRadius(1F);

        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 0f;

        fixture = bodySierra.createFixture(fixDef);
        fixture.setUserData("sierra");
        shape.dispose();
        // 180 pixels at 90 pixels per unit is 2 units, the circle's diameter.
        sprite.setSize(180, 180);

        bodySierra.setLinearVelocity(0, 5);

        random = new Random();

        tipIA = 1;
    }

    /**
     * Same body and sprite as the first constructor, but the movement type and its limits come
     * from the caller and no starting velocity is set.
     */
    public SierraCircular(final World world, Texture textura, Vector2 posicion, final float x1, final float x2, int tipo) {
        this.world = world;
        this.textura = textura;
        this.posicion = posicion;
        this.x1 = x1;
        this.x2 = x2;

        region = new TextureRegion(textura);
        sprite = new Sprite(region, (int) this.getX(), (int) this.getY(), 180, 180);
        sprite.setRegion(0, 0, 357, 361);

        BodyDef bd = new BodyDef();
        bd.position.set(posicion);
        bd.type = BodyDef.BodyType.KinematicBody;
        bodySierra = world.createBody(bd);

        CircleShape shape = new CircleShape();
        shape.setRadius(1F);

        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 0f;

        fixture = bodySierra.createFixture(fixDef);
        fixture.setUserData("sierra");
        shape.dispose();
        sprite.setSize(180, 180);

        random = new Random();
        tipIA = tipo;
        variableVelocidad = 11f;
        // Type 7 runs the same vertical patrol as type 3, only slower.
        if (tipIA == 7) {
            variableVelocidad = 2.9f;
        }

    }

    /**
     * Builds the saw from the atlas region "Tile13" with a 2 by 1 unit box tagged "suelo2" instead
     * of a circle; textura and region stay null here.
     */
    public SierraCircular(final World world, TextureAtlas atlas, Vector2 posicion, final float x1, final float x2, int tipo) {
        this.world = world;
        this.atlas = atlas;
        this.posicion = posicion;
        this.x1 = x1;
        this.x2 = x2;
        BodyDef bf = new BodyDef();
        // The body centre is shifted half a unit right and down from posicion, while the actor is
        // placed from posicion directly in pixels.
        bf.position.set(posicion.x + 0.5f, posicion.y - 0.5f);
        bf.type = BodyDef.BodyType.KinematicBody;

        PolygonShape caja = new PolygonShape();
        sprite = atlas.createSprite("Tile13");
        this.setPosition((posicion.x - 0.5f) * 90, (posicion.y - 2f) * 90);
        sprite.setSize(180, 180);
        caja.setAsBox(1f, 0.5f);
        bodySierra = world.createBody(bf);
        fixture = bodySierra.createFixture(caja, 3.0f);
        fixture.setUserData("suelo2");
        caja.dispose();

        random = new Random();
        tipIA = tipo;
        variableVelocidad = 11f;
        if (tipIA == 7) {
            variableVelocidad = 5f;
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        // Any tipIA outside 1 to 7 leaves the saw still.
        switch (tipIA) {
            case 1:
                /*  caso muy facil el body se mueve en la direccion aleatoria

                 */
                velocidadDireccionBody();
                break;
            case 2:
                /*
                en este caso la sierra se mueve en un limite en eje x.

                 */
                IA1();
                break;
            case 3:
               /*
                solo es mover el body hasta un limite en eje y
                 */
                IA2();
                break;
            case 4:
                /*
                la sierra rebota dentro de los limites del boss y cada cierto tiempo se lanza hacia el munieco
                 */
                IA3();
                break;
            case 5:
                /*
                la sierra es la que persigue al munieco
                 */
                IA4();
                break;
            case 6:
                IASuelo();
                break;
            case 7:
                IA2_v2();
                break;
        }
    }

    /**
     * Keeps the saw inside x 0 to 23 and y 2 to 13: whenever it is past an edge, a fresh random
     * velocity aimed back inward is chosen, and later checks in the same call overwrite earlier
     * ones.
     */
    public void velocidadDireccionBody() {
        if (bodySierra.getPosition().x < 0) {
            // nextInt(11) gives 0 to 10, so the sideways part is an even value from -10 to 10 and
            // the inward part is 0 to 20; for example 7 gives (7-5)*2 = 4.
            valorYaleatorio = (random.nextInt(11) - 5) * 2;
            valorXaleatorio = random.nextInt(11) * 2;
            bodySierra.setLinearVelocity(valorXaleatorio, valorYaleatorio);
        }
        if (bodySierra.getPosition().x > 23) {
            valorYaleatorio = (random.nextInt(11) - 5) * 2;
            valorXaleatorio = random.nextInt(11) * 2;
            bodySierra.setLinearVelocity(-valorXaleatorio, valorYaleatorio);
        }
        if (bodySierra.getPosition().y > 13) {
            valorYaleatorio = random.nextInt(11) * 2;
            valorXaleatorio = (random.nextInt(11) - 5) * 2;
            bodySierra.setLinearVelocity(valorXaleatorio, -valorYaleatorio);
        }
        if (bodySierra.getPosition().y < 2) {
            // The bottom edge uses a factor of 3, so upward speed can reach 30.
            valorYaleatorio = random.nextInt(11) * 3;
            valorXaleatorio = (random.nextInt(11) - 5) * 3;
            bodySierra.setLinearVelocity(valorXaleatorio, valorYaleatorio);
        }
        sprite.rotate(8f);
        // The sprite takes the actor position before the actor is updated from the body, so it is
        // drawn where the body was on the previous call.
        sprite.setPosition(this.getX(), this.getY());
        this.setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
    }

    /**
     * Same inward bounce as velocidadDireccionBody but inside x 48 to 69 and y 2 to 15, plus the
     * attack timer.
     */
    public void limitesDeMovmientoDeserBoss() {
        if (bodySierra.getPosition().x < 48) {
            valorYaleatorio = (random.nextInt(11) - 5) * 2;
            valorXaleatorio = random.nextInt(11) * 2;
            bodySierra.setLinearVelocity(valorXaleatorio, valorYaleatorio);
        }
        if (bodySierra.getPosition().x > 69) {
            valorYaleatorio = (random.nextInt(11) - 5) * 2;
            valorXaleatorio = random.nextInt(11) * 2;
            bodySierra.setLinearVelocity(-valorXaleatorio, valorYaleatorio);
        }
        if (bodySierra.getPosition().y > 15) {
            valorYaleatorio = random.nextInt(11) * 2;
            valorXaleatorio = (random.nextInt(11) - 5) * 2;
            bodySierra.setLinearVelocity(valorXaleatorio, -valorYaleatorio);
        }
        if (bodySierra.getPosition().y < 2) {
            valorYaleatorio = random.nextInt(11) * 3;
            valorXaleatorio = (random.nextInt(11) - 5) * 3;
            bodySierra.setLinearVelocity(valorXaleatorio, valorYaleatorio);
        }
        // atacarMunieco2 stops more than one timer being queued; 3.7 seconds later the stage
        // action sets atacarMunieco, which IA3 consumes, and IA3 re-arms atacarMunieco2.
        if (atacarMunieco2 == true) {

            atacarMunieco2 = false;
            stage.addAction(Actions.sequence(
                    Actions.delay(3.7f),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            atacarMunieco = true;
                        }
                    })));
        }
    }

    /**
     * Patrols horizontally between x1 and x2 at variableVelocidad.
     */
    public void IA1() {
        sprite.setPosition(this.getX(), this.getY());
        //right-left
        if (bodySierra.getLinearVelocity().x < variableVelocidad) {
            if (direccion == true) {
                bodySierra.setLinearVelocity(variableVelocidad, 0);
            } else {
                bodySierra.setLinearVelocity(-variableVelocidad, 0);
            }
        }

        // Crossing a limit flips direccion so the reassertion above keeps the new heading on later
        // frames.
        if (bodySierra.getPosition().x >= x2) {
            direccion = false;
            bodySierra.setLinearVelocity(-variableVelocidad, 0);
        }
        if (bodySierra.getPosition().x <= x1) {
            direccion = true;
            bodySierra.setLinearVelocity(variableVelocidad, 0);
        }
        sprite.rotate(8f);
        sprite.setPosition(this.getX(), this.getY());
        this.setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
    }

    /**
     * Vertical twin of IA1, using x1 and x2 as the lower and upper y limits.
     */
    public void IA2() {
        sprite.setPosition(this.getX(), this.getY());
        if (bodySierra.getLinearVelocity().y < variableVelocidad) {
            if (direccion == true) {
                bodySierra.setLinearVelocity(0, variableVelocidad);
            } else {
                bodySierra.setLinearVelocity(0, -variableVelocidad);
            }
        }

        if (bodySierra.getPosition().y >= x2) {
            direccion = false;
            bodySierra.setLinearVelocity(0, -variableVelocidad);
        }
        if (bodySierra.getPosition().y <= x1) {
            direccion = true;
            bodySierra.setLinearVelocity(0, variableVelocidad);
        }
        sprite.rotate(8f);
        sprite.setPosition(this.getX(), this.getY());
        this.setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
    }

    /**
     * Bounces like type 1 inside the boss area and, each time the timer fires, throws itself
     * toward the player.
     */
    public void IA3() {
        limitesDeMovmientoDeserBoss();
        if (atacarMunieco == true) {
            atacarMunieco = false;
            atacarMunieco2 = true;
            // lanzar la sierra con mayor velocidad
            float wx2 = (munieco.getBodyX() - bodySierra.getPosition().x);
            float wy2 = (munieco.getBodyY() - bodySierra.getPosition().y);

            // Velocity is 1.1 times the offset, so with no other change the saw covers the gap in
            // about 0.91 seconds; a player 10 units left gives an x speed of -11. A bounce edge
            // crossed on a later frame replaces this velocity.
            bodySierra.setLinearVelocity(1.1f * wx2, 1.1f * wy2);
        }
        sprite.rotate(8f);
        sprite.setPosition(this.getX(), this.getY());
        this.setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
    }

    /**
     * Same logic as IA2; type 7 differs only through the lower variableVelocidad set in the
     * constructor.
     */
    public void IA2_v2() {
        sprite.setPosition(this.getX(), this.getY());
        if (bodySierra.getLinearVelocity().y < variableVelocidad) {
            if (direccion == true) {
                bodySierra.setLinearVelocity(0, variableVelocidad);
            } else {
                bodySierra.setLinearVelocity(0, -variableVelocidad);
            }
        }

        if (bodySierra.getPosition().y >= x2) {
            direccion = false;
            bodySierra.setLinearVelocity(0, -variableVelocidad);
        }
        if (bodySierra.getPosition().y <= x1) {
            direccion = true;
            bodySierra.setLinearVelocity(0, variableVelocidad);
        }
        sprite.rotate(8f);
        sprite.setPosition(this.getX(), this.getY());
        this.setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
    }

    /**
     * Speed is 0.6 times the distance, so the saw slows as it closes in: 5 units away gives 3
     * units per second, and it stops on the player.
     */
    public void IA4() {

        // la sierra se mueve hacia la posicion del munieco
        float wx2 = (munieco.getBodyX() - bodySierra.getPosition().x);
        float wy2 = (munieco.getBodyY() - bodySierra.getPosition().y);
        bodySierra.setLinearVelocity(0.6f * wx2, 0.6f * wy2);
        sprite.rotate(8f);
        sprite.setPosition(this.getX(), this.getY());
        this.setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
    }

    /**
     * Does nothing until Moverse(true); then slides left at 2 units per second until x is at or
     * below x1 and stays stopped there.
     */
    public void IASuelo() {
        if (activado) {
            if (bodySierra.getPosition().x > x1) {
                bodySierra.setLinearVelocity(-2f, 0);
            } else {
                bodySierra.setLinearVelocity(0, 0);
            }
        }
        // Unlike the other routines, the sprite is placed straight from the body each frame, with
        // a 1.55 unit vertical offset, and it does not rotate.
        sprite.setPosition((bodySierra.getPosition().x - 1f) * 90, (bodySierra.getPosition().y - 1.55f) * 90);
    }
    /**
     * act and the routines read bodySierra, so the actor should not act after this runs.
     */
    public void dispensar(){
        bodySierra.destroyFixture(fixture);
        world.destroyBody(bodySierra);
    }
    public void getMunieco(MuniecoPrincipalE munieco, Stage stage) {
        this.munieco = munieco;
        this.stage = stage;
    }
    
    /**
     * Read only by IASuelo.
     */
    public void Moverse(boolean activado){
        this.activado = activado;
    }
    

}
