/*
 * Spawns a spent shell casing as a Box2D dynamic body and keeps a scene2d sprite in step with it.
 * On its first act the body gets one sideways-and-up kick and a spin, both scaled by dir. A stage
 * action then removes the actor and destroys the body two seconds later. Each draw turns the body
 * position into actor coordinates at 90 pixels per metre. The next act centres and rotates the
 * sprite there, so the sprite follows the physics one frame behind.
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

public class Casquillo extends Actor {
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

    public Casquillo(World world, Texture textura, Stage stage, float x, float y, float dir, int tipoCasquillo){
        this.world = world;
        this.texture = textura;
        this.x = x;
        this.y = y;
        this.explota = true;
        this.limpiar = true;
        this.dir = dir;
        this.stage = stage;

        TextureRegion region = new TextureRegion(texture);
        sprite = new Sprite(region,50,50,92,32);
        // The 16x26 texel corner replaces the region given to the Sprite constructor and is drawn
        // at 20x10 pixels.
        sprite.setRegion(0,0,16,26);
        sprite.setSize(20f,10f);

        BodyDef bf = new BodyDef();
        bf.position.set(x,y);
        bf.type = BodyDef.BodyType.DynamicBody;
        bf.fixedRotation = false;

        body = world.createBody(bf);

        PolygonShape shape = new PolygonShape();
        // These are half-extents, so the body is 0.22 by 0.1 metres.
        shape.setAsBox(0.11f,0.05f);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 3f;
        fixDef.friction = 7f;
        fixDef.restitution = 0.2f;
        Fixture fixture = body.createFixture(fixDef);
        // Type 2 turns the sprite a quarter turn clockwise and tags the fixture
        // "casquillo_escopeta"; any other value gets "casquillo".
        if(tipoCasquillo == 2) {
            sprite.rotate90(true);
            fixture.setUserData("casquillo_escopeta");
        }else{
            fixture.setUserData("casquillo");
        }
        // The fixture keeps its own copy of the shape, so the shape can be disposed once
        // createFixture returns.
        shape.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float pixels = 90f;
        // Example: a body at (2, 1) metres gives the actor position (166.5, 83.25).
        setPosition((body.getPosition().x-0.15f)*pixels,(body.getPosition().y-0.075f)*pixels);

        sprite.setOriginCenter();
        sprite.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        angulo = (float) Math.toDegrees(body.getAngle());
        sprite.setPosition(getX(),getY());
        sprite.setRotation(angulo);
        // setCenter runs last, so the sprite ends centred on the actor position with its rotation
        // taken from the body angle.
        sprite.setCenter(getX(),getY());

        // explota starts true and explosion clears it, so the impulse is applied only on the first
        // act.
        if(explota){
            explosion();
        }

    }

    public void dispensar(){
        world.destroyBody(body);
    }

     public void explosion(){
         Vector2 position = body.getPosition();
         body.applyLinearImpulse(dir,0.5f,position.x,position.y,false);
         body.applyTorque(dir*2f,false);
         explota = false;

         // limpiar is cleared inside ii, so only one removal action is ever scheduled.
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
                 // remove comes before dispensar so the stage stops calling act and draw, which
                 // read the destroyed body.
                 remove();
                 dispensar();
             }
         })));
     }


}
