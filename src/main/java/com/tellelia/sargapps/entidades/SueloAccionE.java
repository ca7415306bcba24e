/*
 * Places a static Box2D box tagged "suelore" that acts as floor and can later be removed.
 * quitarSuelo queues a stage action that calls dispensar after a delay, and the quitar flag lets
 * removal happen only once.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SueloAccionE extends Actor {

    private Stage stage;
    private int tipo;
    private World world;
    private Body bodyPlataforma;
    private Fixture fixture;
    private float x;
    private float y;
    private float width;
    private float height;
    private boolean quitar;

    public SueloAccionE(World world, Stage stage, float x, float y, float width, float height) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.stage = stage;
        this.quitar = true;

        BodyDef bf = new BodyDef();
        bf.position.set(width / 2 + x, y - 0.5f);
        bf.type = BodyDef.BodyType.StaticBody;

        PolygonShape caja = new PolygonShape();
        // setAsBox takes half extents, so the box spans 2*width by 2*height around the body
        // centre.
        caja.setAsBox(width, height);
        bodyPlataforma = world.createBody(bf);
        fixture = bodyPlataforma.createFixture(caja, 3.0f);
        fixture.setUserData("suelore");
        caja.dispose();

    }

    /**
     * Removal runs through the stage's action queue 1.2 seconds later, on a stage update rather
     * than inside this call.
     */
    public void quitarSuelo() {
        stage.addAction(Actions.sequence(
                Actions.delay(1.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dispensar();
                    }
                })));

    }

    public void dispensar() {
        // Cleared before destroying, so a second call to dispensar, direct or queued, does
        // nothing.
        if (quitar == true) {
            quitar = false;
            if (fixture != null) {
                bodyPlataforma.destroyFixture(fixture);
            }
            if (bodyPlataforma != null) {
                world.destroyBody(bodyPlataforma);
            }
        }
    }
}
