/*
 * Builds one invisible static Box2D box for level geometry, with tipo choosing the fixture tag.
 * tipo 13 gives "suelo2", 1 gives "sueloac", 3 gives "pincho" and 2 gives no tag. Any other tipo
 * creates no body. The actor does not override draw, so it paints nothing. dispensar frees
 * whatever was created.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ColisionesInvisibles extends Actor {

    private World world;
    //position & size body
    private float x;
    private float y;
    private float width;
    private float height;
    //body
    private Body bodyPlataforma;
    private Fixture fixture;
    //de que tipo es la plataforma tipo3 es un pincho
    private int tipo;
    private boolean tipotr;
    private int densidad;

    public ColisionesInvisibles(World world, int tipo, float x, float y, float width, float height) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        densidad=3;

        BodyDef bf = new BodyDef();
        // The centre is shifted right by half the width and down by 0.5. For x = 2 and width = 4,
        // it sits at x = 4.
        bf.position.set(width / 2 + x, y - 0.5f);
        bf.type = BodyDef.BodyType.StaticBody;

        //crea una caja de acuerdo a los datos recibidos
        PolygonShape caja = new PolygonShape();

        if (tipo==13){
            // setAsBox takes half extents, so the box is twice width by twice height. With width 4
            // and centre 4, it spans 0 to 8.
            caja.setAsBox(width, height);
            bodyPlataforma = world.createBody(bf);
            // Density has no effect on the mass of a static body.
            fixture = bodyPlataforma.createFixture(caja, densidad);
            fixture.setUserData("suelo2");
            caja.dispose();
        }
        if (tipo==1){
            caja.setAsBox(width, height);
            bodyPlataforma = world.createBody(bf);
            fixture = bodyPlataforma.createFixture(caja, densidad);
            fixture.setUserData("sueloac");
            caja.dispose();
        }
        //sin identificador
        if (tipo==2){
                caja.setAsBox(width, height);
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                caja.dispose();

        }
        //pincho
        if (tipo==3){
            caja.setAsBox(width, height);
            bodyPlataforma = world.createBody(bf);
            fixture = bodyPlataforma.createFixture(caja, densidad);
            fixture.setUserData("pincho");
            caja.dispose();
        }

    }
    /**
     * Both null checks cover a tipo that created no body or fixture.
     */
    public void dispensar(){
        if (fixture != null) {
            bodyPlataforma.destroyFixture(fixture);
        }
        if (bodyPlataforma != null) {
            world.destroyBody(bodyPlataforma);
        }
    }

}
