/*
 * Creates spike hazards as static Box2D bodies tagged "pincho" so contact code can recognise them,
 * and draws a sprite at the matching pixel position. One constructor builds a 1x1 triangle from a
 * plain texture. The other builds a larger, rotated trapezoid from an atlas region.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PinchoE extends Actor {
    private World world;
    private Texture textura;
    private Sprite sprite;
    private BodyDef bf;
    private float x, y;
    private PolygonShape caja;
    private int densidad;
    private Body bodyPlataforma;
    private Fixture fixture;

    public PinchoE(World world, Texture textura,float x,float y){
        this.world = world;
        this.textura = textura;
        sprite = new Sprite(textura);

        //definimos la figura
        bf = new BodyDef();
        //inicimos la posicion y caracteristica del cuerpo
        bf.position.set(x, y+0.5f);
        //agregamos un cuerpo que represente al pincho
        bodyPlataforma = world.createBody(bf);
        //subimos el fixture

        PolygonShape triangulo = new PolygonShape();

        Vector2 [] vertices = {new Vector2(-0.5f,-0.5f),
                new Vector2(0.5f,-0.5f),
                new Vector2(0.0f,0.5f)};
        triangulo.set(vertices);
        fixture = bodyPlataforma.createFixture(triangulo,1);
        fixture.setUserData("pincho");
        triangulo.dispose();

        // posicion y tamano del sprite
        setPosition((x-0.5f)*90, (y)*90);
        sprite.setSize(90, 90);
    }

    public PinchoE(World world, TextureAtlas atlas, float x, float y, int type) {
        this.world = world;
        this.x = x;
        this.y = y;

        bf = new BodyDef();
        // The body is offset half a metre right and down from (x, y). The trapezoid is 2 m wide at
        // its base, 1.4 m at its top and 1.1 m tall, and the body angle turns it on its side.
        bf.position.set(0.5f+x, y-0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        caja = new PolygonShape();

        densidad = 3;
        sprite = atlas.createSprite("Spike");
        // Type 0 turns body and sprite a quarter turn (1.5708 rad, 90 degrees) and type 1 three
        // quarters (4.71239 rad, 270 degrees); each case has its own pixel offset so the 180x180
        // sprite lines up with the rotated shape.
        switch (type) {
            default:
                break;
            case 0:
                setPosition((x-1.8f)*90, (y-1.5f)*90);
                sprite.setSize(90*2, 90*2);
                Vector2 [] v2 = {new Vector2(-1f,-0.5f),new Vector2(1f,-0.5f),new Vector2(-0.7f, 0.6f),new Vector2(0.7f, 0.6f)};
                caja.set(v2);
                bf.angle = 1.5708f;
                sprite.setRotation(90f);
                break;
            case 1:
                setPosition((x)*90, (y-2.3f)*90);
                sprite.setSize(90*2, 90*2);
                Vector2 [] v = {new Vector2(-1f,-0.5f),new Vector2(1f,-0.5f),new Vector2(-0.7f,0.6f),new Vector2(0.7f, 0.6f)};
                caja.set(v);
                bf.angle = 4.71239f;
                sprite.setRotation(270f);
                break;
        }

        bodyPlataforma = world.createBody(bf);
        // Density has no effect on a static body; the fixture is there to block movement and to
        // report contacts.
        fixture = bodyPlataforma.createFixture(caja, densidad);
        caja.dispose();
        fixture.setUserData("pincho");
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.setPosition(getX(),getY());
        sprite.draw(batch);
    }

    /**
     * Removes the fixture first, then its body, from the world.
     */
    public void dispensar(){
        if(fixture != null) {
            bodyPlataforma.destroyFixture(fixture);
        }
        if(bodyPlataforma != null) {
            world.destroyBody(bodyPlataforma);
        }
    }
}
