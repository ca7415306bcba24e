/*
 * Throws a bone fragment as a Box2D dynamic body and draws a sprite that follows it. The first act
 * applies one upward impulse and a spin scaled by dir. It then schedules a stage action that
 * removes the actor and destroys the body two seconds later. draw converts the body position to
 * actor coordinates at 90 pixels per metre, and the next act centres and rotates the sprite there.
 * getInstanciaStage must be called before the actor first acts, because that first act schedules
 * the cleanup on the stored stage.
 */
package com.tellelia.sargapps.entidades.particulas;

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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ParticulasHuesos extends Actor {

    private World world;
    private Texture texture;
    private Sprite sprite;
    private Body body;
    private float x;
    private float y;
    private boolean explota;
    private boolean limpiar;
    private float dir;
    private Stage stage;
    private float angulo;

    public ParticulasHuesos(World world, Texture textura, float x, float y, float dir){
        this.world = world;
        this.texture = textura;
        this.x = x;
        this.y = y;
        this.explota = true;
        this.limpiar = true;
        this.dir = dir;

        TextureRegion region = new TextureRegion(texture);
        sprite = new Sprite(region,50,50,92,32);
        sprite.setRegion(0,0,92,32);
        // The full 92x32 texel region is drawn at 60x30 pixels.
        sprite.setSize(60f,30f);

        BodyDef bf = new BodyDef();
        bf.position.set(x,y);
        bf.type = BodyDef.BodyType.DynamicBody;
        bf.fixedRotation = false;


        body = world.createBody(bf);

        PolygonShape shape = new PolygonShape();
        // These are half-extents, giving a 0.6 by 0.3 metre body; restitution 0.45 makes it bounce
        // more than a casing.
        shape.setAsBox(0.3f,0.15f);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 45f;
        fixDef.friction = 7f;
        fixDef.restitution = 0.45f;
        Fixture fixture = body.createFixture(fixDef);
        // The "hueso" user data marks these fixtures for whatever reads fixture data during
        // contacts.
        fixture.setUserData("hueso");
        shape.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float pixels = 90f;
        // Example: a body at (3, 2) metres gives the actor position (256.5, 173.25).
        setPosition((body.getPosition().x-0.15f)*pixels,(body.getPosition().y-0.075f)*pixels);

        sprite.setOriginCenter();
        sprite.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        angulo = (float) Math.toDegrees(body.getAngle());
        sprite.setPosition(getX(),getY());
        sprite.setRotation(angulo);
        sprite.setCenter(getX(),getY());

        // explota is cleared inside explosion, so the impulse fires only once.
        if(explota){
            explosion();
        }

    }

    public void dispensar(){
        world.destroyBody(body);
    }

     public void explosion(){
         Vector2 position = body.getPosition();
         body.applyLinearImpulse(dir,30f,position.x,position.y,false);
         body.applyTorque(dir*6f,false);
         explota = false;

         if(limpiar){
            ii();
         }

     }

     // elinimar tras un tiempo
     public void ii() {
         limpiar = false;
         stage.addAction(Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {
             @Override
             public void run() {
                 // Removing the actor before destroying the body stops act and draw from reading a
                 // destroyed body.
                 remove();
                 dispensar();
             }
         })));
     }

    public void getInstanciaStage(Stage stage){
        this.stage = stage;
    }


}
