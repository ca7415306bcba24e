/*
 * Creates a spinning kinematic Box2D bar and keeps a scene2d sprite in step with it. Each act sets
 * the body's angular velocity to 4 rad/s and copies its angle and centre onto the sprite, and draw
 * paints the sprite. The second constructor makes a thin bar tagged "sierra" and stores x1, x2,
 * tipIA and variableVelocidad. dispensar frees the fixture and then the body.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

public class Catapulta extends Actor {
    private World world;
    private Texture textura;
    private Vector2 posicion;
    private TextureRegion region;
    private Sprite sprite;
    //--
    private Body bodySierra;
    private Fixture fixture;
    //rotation
    private float angulo;
    //IA
    private Random random;
    /**
     * tipIA is 1 when built by the first constructor and the given tipo when built by the second.
     */
    private int tipIA,valorXaleatorio,valorYaleatorio;
    private boolean direccion=true;
    private float variableVelocidad,x1,x2;

    public Catapulta(World world, Texture textura, Vector2 posicion) {
        this.world=world;
        this.textura=textura;
        this.posicion=posicion;

        region = new TextureRegion(textura);
        sprite = new Sprite(region, (int)getX(),(int)getY(),180,180);
        sprite.setRegion(0,0,357,361);
        // First we create a body definition
        BodyDef bd = new BodyDef();
        bd.position.set(posicion);
        // A kinematic body ignores gravity and forces and moves only by the velocities set on it,
        // here the angular velocity set in rotate.
        bd.type = BodyDef.BodyType.KinematicBody;
        // Now we create the body
        bodySierra = world.createBody(bd);
        // Now define the dimensions of the body
        PolygonShape shape = new PolygonShape();
        // Half extents of 3 by 0.25 make a 6 by 0.5 bar, which matches the 540 by 45 sprite size
        // set below.
        shape.setAsBox(3f, 0.25f);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 0;
        // Now create the fixture
        fixture=bodySierra.createFixture(fixDef);
        // Finally we clean up the memory
        shape.dispose();
        sprite.setSize(6f*90,0.5f*90);

        random = new Random();
        tipIA=1;
    }
    public Catapulta(World world, Texture textura, Vector2 posicion, float x1, float x2,int tipo) {
        this.world=world;
        this.textura=textura;
        this.posicion=posicion;
        this.x1=x1;
        this.x2=x2;
        region = new TextureRegion(textura);
        sprite = new Sprite(region, (int)getX(),(int)getY(),180,180);
        sprite.setRegion(0,0,357,361);
        // First we create a body definition
        BodyDef bd = new BodyDef();
        bd.position.set(posicion);
        bd.type = BodyDef.BodyType.KinematicBody;
        // Now we create the body
        bodySierra = world.createBody(bd);
        // Now define the dimensions of the body
        PolygonShape shape = new PolygonShape();
        // These half extents give a 10 by 0.1 bar, while the sprite below stays 180 by 180.
        shape.setAsBox(5f, 0.05f);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 0;
        // Now create the fixture
        fixture=bodySierra.createFixture(fixDef);
        // The "sierra" tag lets contact code identify this body's fixture.
        fixture.setUserData("sierra");
        // Finally we clean up the memory
        shape.dispose();
        sprite.setSize(2f*90,2f*90);

        tipIA=tipo;
        // This evaluates to 5.5 * 2 = 11.
        variableVelocidad=5.5f*2;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // act recomputes this actor position and sets the sprite position from it. This value
        // therefore does not move the sprite drawn on the next line.
        setPosition((bodySierra.getPosition().x - 1) * 90, (bodySierra.getPosition().y - 1) * 90);
        sprite.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        rotate();
        // Subtracting half the sprite size moves from the body centre to the bottom-left corner
        // of the sprite.
        setPosition(bodySierra.getPosition().x * 90 - sprite.getWidth() / 2, bodySierra.getPosition().y * 90 - sprite.getHeight() / 2);
        // With the origin at the sprite's centre, setRotation spins the sprite about the body's
        // position.
        sprite.setOriginCenter();
        sprite.setPosition(getX(), getY());

    }
    public void rotate() {
        // The velocity is reset every frame, so the bar keeps turning at 4 radians per second even
        // if something changed it in between.
        bodySierra.setAngularVelocity(4);
        angulo = (float) Math.toDegrees(bodySierra.getAngle());
        sprite.setRotation(angulo);
    }
    /**
     * This destroys the fixture, then its body. There is no guard flag here, so each instance must
     * be disposed only once.
     */
    public void dispensar(){
        bodySierra.destroyFixture(fixture);
        world.destroyBody(bodySierra);
    }
}
