package com.tellelia.sargapps.entidades.armas_accesorios;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

/**
 * Straight enemy bullet with one fixed launch velocity and a box body tagged "bala2". It is
 * removed 0.7 s after its first draw.
 */
public class BalasE2 extends Actor {

    private float speedY;

    private World world;
    private Texture texture;
    private float x;
    private float y;
    private Stage stage;
    private MuniecoPrincipalE munieco;
    private int lado; //Velocidad horizontal de la bala; el signo indica el lado
    private boolean balasDispose;
    private boolean fuego;
    private TextureRegion textureRegion;
    private Sprite sprite;
    private Body body;
    private Fixture fixture;

    public BalasE2(World world, Texture textura, float x, float y, Stage stage, MuniecoPrincipalE munieco, int lado) {
        this.world = world;
        this.texture = textura;
        this.x = x;
        this.y = y;
        this.stage = stage;
        this.munieco = munieco;
        this.lado = lado;

        balasDispose = true;
        fuego = true;

        textureRegion = new TextureRegion(texture); //Asocio la textura con el TextureRegion
        // The region from the constructor is replaced next. The sprite is drawn 40x30 from texels
        // 0..92 by 0..47.
        sprite = new Sprite(textureRegion, 30, 30, 0, 0);
        sprite.setRegion(0, 0, 92, 47);
        sprite.setSize(40, 30);

        // *************************** Balas Requisitos *****************************
        // Creamos el body de box2d (objeto en el juego)
        BodyDef bf = new BodyDef();
        // Spawns 0.75 units right of and 0.1 below the given point, whichever way it flies.
        bf.position.set(0.75f + x, y-0.1f);
        bf.type = BodyDef.BodyType.DynamicBody;
        bf.fixedRotation = false;
        body = world.createBody(bf);

        // Se crean los fixtures del cuerpo, dibujandolo en el shape
        PolygonShape box = new PolygonShape();
        // These are half-extents, so the box is 0.3 × 0.3 and the mass is 100 × 0.09 = 9.
        box.setAsBox(0.15f, 0.15f);

        // Se crean las propiedades del objeto bala
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = box; // A la variable shape le indico la forma de la bala
        fixDef.density = 100;  // indico la densidad de la bala
        fixDef.friction = 4;
        fixDef.restitution = 0.1f; //Caracteristica parecida al bouncing padr el caso

        //crear figura de la bala
        fixture = body.createFixture(fixDef); //Creo la figura de la bala de acuerdo a las propiedades establecidas
        fixture.setUserData("bala2");
        box.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        setPosition((body.getPosition().x - 0.15f) * 90, (body.getPosition().y - 0.075f) * 90);
        sprite.draw(batch);
        quitarBalas();
    }

    @Override
    public void act(float delta) {
        sprite.setPosition(getX(), getY() - 10);
        disparar();

    }

    private void disparar() {

        if (fuego) {
            fuego = false; //poner en false para que solo dispare una vez. Hay que volverlo a cambiar en true para que dispare de nuevo

            speedY = body.getLinearVelocity().y;
            // lado is used directly as horizontal speed in units per second. Example: lado = -5
            // gives (-5, 3), an upward arc to the left. This replaces any velocity the body had
            // before its first act.
            body.setLinearVelocity(lado, 3);
        }
    }

    private void quitarBalas() {
        if (balasDispose) {
            balasDispose = false; //Poner en false para disparar una vez
            // The timer starts at the first draw. 0.7 s later the bullet is gone whether or not it
            // hit anything.
            stage.addAction(Actions.sequence(
                    Actions.delay(0.7f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dispensar();
                        }
                    })));
        }
    }

    public void dispensar(){
        // Taking the actor off the stage first stops draw and act, which both read the body.
        remove();
        body.destroyFixture(fixture);
        world.destroyBody(body);
    }


    public float getLinearVelocityX() {
        return body.getLinearVelocity().x;
    }
}
