/*
 * Builds a plank-shaped physics object. When textura_o_region is false and tipo is 1, the
 * constructor makes a dynamic 6 by 0.5 metre box with a sprite cut from the given texture. act
 * then copies the body's position and angle onto the sprite every frame, and draw renders it with
 * a centred origin. dispensar takes the body out of the world.
 */
package com.tellelia.sargapps.entidades.objetos_fisicos;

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

public class ObjetoTroncoE extends Actor {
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

    public ObjetoTroncoE(World world, Texture textura, float x, float width, float y, boolean textura_o_region, int tipo) {
        this.world = world;
        this.textura = textura;
        tipotr = textura_o_region;// false=textura
        this.tipo = tipo;
        densidad = 50;
        BodyDef bf = new BodyDef();
        // The body is centred half a width past x and half a metre below y.
        bf.position.set(width / 2.0f + x, y - 0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        bf.fixedRotation = false;
        PolygonShape caja = new PolygonShape();
        FixtureDef defFix = new FixtureDef();
        defFix.shape = caja;
        defFix.density = densidad;
        defFix.friction = 1.0f;
        defFix.restitution = 0.0f;
        if(!tipotr){
            if(tipo==1){
                region = new TextureRegion(textura);
                // The setRegion call below replaces the region given here, so the sprite shows the
                // top-left 895 by 65 pixels of the texture.
                sprite = new Sprite(region, 50, 50, 90, 90);
                sprite.setRegion(0, 0, 895, 65);
                bf.type = BodyDef.BodyType.DynamicBody;
                densidad = 5;
                defFix.density = densidad;
                // Half-extents of 3 by 0.25 give a 6 by 0.5 metre box, which matches the 540 by 45
                // pixel sprite at 90 pixels per metre.
                caja.setAsBox(3.0f, 0.25f);
                setPosition((x - 3) * 90.0f,
                        (y - 0.25f) * 90.0f);
                sprite.setSize(540.0f, 45.0f);
            }
        }
        // The body is created after the branch so that the type, density and shape chosen there
        // take effect.
        bodyPlataforma = world.createBody(bf);
        fixture = bodyPlataforma.createFixture(defFix);
        fixture.setUserData("objetofisico");
        caja.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.setOriginCenter();
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        // Subtracting the half-extents turns the body centre into the sprite's lower-left corner;
        // for example, a body at (10, 2) gives (630, 157.5).
        setPosition((bodyPlataforma.getPosition().x -(3)) * 90.0f,
                (bodyPlataforma.getPosition().y - (0.25f)) * 90.0f);
        // Box2D reports the angle in radians, while Sprite rotation takes degrees; because draw
        // centres the origin, the sprite turns about its middle, as the body does.
        angulo = (float) Math.toDegrees(bodyPlataforma.getAngle());
        sprite.setPosition(getX(),getY());
        sprite.setRotation(angulo);
    }


    public void dispensar() {
        // Removes the fixture and then the body; the references are kept, so the body must not be
        // used after this call.
        bodyPlataforma.destroyFixture(fixture);
        world.destroyBody(bodyPlataforma);
    }
}
