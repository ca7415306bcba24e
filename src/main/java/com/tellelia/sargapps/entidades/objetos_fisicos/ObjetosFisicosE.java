/*
 * Creates a 1 by 1 metre dynamic crate for tipo 1 and keeps its sprite aligned with the Box2D
 * body. One constructor cuts the sprite from a plain texture and centres the body half a width
 * past x. The other takes the Crate region from an atlas and centres the body at x. draw derives
 * the actor position from the body, act then copies that position and the body angle onto the
 * sprite, and dispensar removes the body from the world.
 */
package com.tellelia.sargapps.entidades.objetos_fisicos;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ObjetosFisicosE extends Actor {
    private float angulo;
    private World world;
    private Texture textura;
    private boolean tipotr;
    private int tipo;
    private int densidad;
    private TextureRegion region;
    private Sprite sprite;
    private Body bodyPlataforma;
    private Fixture fixture;

    public ObjetosFisicosE(World world, Texture textura, float x, float width, float y, boolean textura_o_region, int tipo) {
        this.world = world;
        this.textura = textura;
        tipotr = textura_o_region;// false=textura
        this.tipo = tipo;
        // The static type and density 50 are defaults that the tipo 1 branch overrides.
        densidad = 50;
        BodyDef bf = new BodyDef();
        bf.position.set(width / 2.0f + x, y - 0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        bf.fixedRotation = false;
        PolygonShape caja = new PolygonShape();
        FixtureDef defFix = new FixtureDef();
        defFix.shape = caja;
        defFix.density = densidad;
        // A friction of 8 is far above the 1.0 used for the plank, so crates resist sliding
        // against other bodies.
        defFix.friction = 8.0f;
        if(!tipotr){
            if(tipo==1){
                region = new TextureRegion(textura);
                sprite = new Sprite(region, 50, 50, 90, 90);
                // Overrides the region passed to the Sprite constructor with the top-left 512 by
                // 512 pixels of the texture.
                sprite.setRegion(0, 0, 512, 512);
                bf.type = BodyDef.BodyType.DynamicBody;
                densidad = 40;
                defFix.density = densidad;
                caja.setAsBox(0.5f, 0.5f); //define las semi-dimensiones de la caja del body
                setPosition(90.0f * x, 90.0f * y);
                // 90 by 90 pixels is the 1 metre box at the 90 pixel scale.
                sprite.setSize(90.0f, 90.0f);
            }
        }
        bodyPlataforma = world.createBody(bf);
        fixture = bodyPlataforma.createFixture(defFix);
        fixture.setUserData("objetofisico");
        caja.dispose();
    }
    public ObjetosFisicosE(World world, TextureAtlas atlas, float x, float y, int tipo) {
        this.world = world;
        this.tipo = tipo;
        densidad = 50;
        BodyDef bf = new BodyDef();
        // Unlike the texture constructor, this one takes x as the body centre and ignores any
        // width.
        bf.position.set(x, y - 0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        bf.fixedRotation = false;
        PolygonShape caja = new PolygonShape();
        FixtureDef defFix = new FixtureDef();
        defFix.shape = caja;
        defFix.density = densidad;
        defFix.friction = 8.0f;
        if(tipo==1){
            densidad = 40;
            defFix.density = densidad;
            // createSprite looks up the region by name in the atlas.
            sprite = atlas.createSprite("Crate");
            caja.setAsBox(0.5f, 0.5f); //define las semi-dimensiones de la caja del body
            sprite.setSize(90.0f, 90.0f);
            bf.type = BodyDef.BodyType.DynamicBody;
            setPosition(x * 90.0f, y * 90.0f);
        }
        bodyPlataforma = world.createBody(bf);
        fixture = bodyPlataforma.createFixture(defFix);
        fixture.setUserData("objetofisico");
        caja.dispose();
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Shifts the body centre by the half-extents to get the lower-left corner in pixels; for
        // example, a body at (3, 1.5) gives (225, 90).
        setPosition((bodyPlataforma.getPosition().x -(0.5f)) * 90.0f,
                (bodyPlataforma.getPosition().y - (0.5f)) * 90.0f);
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        // Centring the origin makes the rotation turn the sprite about the body's centre.
        sprite.setOriginCenter();
        // The body angle comes in radians, and Sprite expects degrees.
        angulo = (float) Math.toDegrees(bodyPlataforma.getAngle());
        sprite.setPosition(getX(),getY());
        sprite.setRotation(angulo);
    }


    public void dispensar() {
        // Destroys the fixture first, then the body; call this only once, since the body reference
        // remains after destruction.
        bodyPlataforma.destroyFixture(fixture);
        world.destroyBody(bodyPlataforma);
    }
}
