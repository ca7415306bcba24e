/*
 * Builds a pickup weapon as a scene2d actor backed by a dynamic Box2D body. The constructor picks
 * a weapon image and a collision tag from tipo. Each act copies the body's position and angle onto
 * two sprites, a crate and the weapon, and draw paints them. Body units are scaled by 90 to sprite
 * units throughout, so the 2 by 2 body box matches the 180 by 180 crate sprite. dispensar removes
 * the actor and frees the fixture and body once, guarded by borrar.
 */
package com.tellelia.sargapps.entidades;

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

public class Arma extends Actor {
    //box2d
    BodyDef bf;
    private World world;
    private Body body;
    private FixtureDef fixDef;
    private Fixture fixture;
    //a los datos
    private float x , y;
    private boolean borrar;
    private int tipo;
    //los datos del sprite
    private Texture textura;
    private TextureRegion region;
    private Sprite sprite;
    //el sprite caja
    private TextureRegion regionCaja;
    private Sprite spriteCaja;

    private float angulo;
    //----los filtros
    private final short BOT_BIT = 1;
    private final short PERSONAJE_BIT = 2;
    private final short ESCEN_BIT = 4;
    private final short ARMA_BIT = 6;
    /**
     * A negative group index makes Box2D skip contacts between fixtures that share it, whatever
     * the masks say. This weapon therefore never collides with other fixtures in group -2.
     */
    private final short GRUPO_BOT = -2;
    private final short MASK_BIT = ESCEN_BIT + BOT_BIT;


    public Arma(final World world, Texture textura,Texture texturaCaja, float x, float y, int tipo) {
        this.world=world;
        this.textura=textura;
        this.tipo=tipo;
        this.x=x;
        this.y=y;
        // borrar starts true so that dispensar runs its destruction only once.
        borrar=true;

                //creando un body
                bf = new BodyDef();
                bf.position.set(x, y);
                bf.type = BodyDef.BodyType.DynamicBody;
                bf.fixedRotation = false;
                //creando una caja de MUNDO
                PolygonShape caja = new PolygonShape();

                //----caja Sprite
                regionCaja= new TextureRegion(texturaCaja);
                // The crate sprite covers the whole 512 by 512 crate texture and is shown at 180
                // by 180, the drawn size of the 2 by 2 body box.
                spriteCaja = new Sprite(regionCaja, (int)getX(),(int)getY(),512,512);
                spriteCaja.setSize(90 * 2, 90 * 2);
                //sprite del arma segun el tipo
                switch (tipo){
                    case 1:
                        //añadiendo un sprite
                        region = new TextureRegion(textura);
                        sprite = new Sprite(region, (int)getX(),(int)getY(),512,121);
                        sprite.setRegion(0,0,512,121);
                        //arreglando el tamaño del actor
                        caja.setAsBox(1, 1);
                        // setAsBox takes half extents, so the box is 2 units wide and this places
                        // the actor at its bottom-left corner. For example, x = 5 gives (5 - 1) *
                        // 90 = 360.
                        setPosition((x - 1) * 90, (y - 1) * 90);
                        sprite.setSize(90 * 2, 42.54f);
                        break;
                    case 2:
                        //añadiendo un sprite
                        region = new TextureRegion(textura);
                        sprite = new Sprite(region, (int)getX(),(int)getY(),(int)getWidth(),(int)getHeight());
                        sprite.setRegion(0,0,512,154);
                        //arreglando el tamaño del actor
                        caja.setAsBox(1, 1);
                        setPosition((x - 1) * 90, (y - 1) * 90);
                        sprite.setSize(90 * 2, 54.14f);
                        break;
                    case 3:
                        //añadiendo un sprite
                        region = new TextureRegion(textura);
                        sprite = new Sprite(region, (int)getX(),(int)getY(),(int)getWidth(),(int)getHeight());
                        sprite.setRegion(0,0,510,113);
                        //arreglando el tamaño del actor
                        caja.setAsBox(1, 1);
                        setPosition((x - 1) * 90, (y - 1) * 90);
                        sprite.setSize(90 * 2, 39.88f);
                        break;
                    case 4:
                        //añadiendo un sprite
                        region = new TextureRegion(textura);
                        sprite = new Sprite(region, (int)getX(),(int)getY(),(int)getWidth(),(int)getHeight());
                        sprite.setRegion(0,0,512,148);
                        //arreglando el tamaño del actor
                        caja.setAsBox(1, 1);
                        setPosition((x - 1) * 90, (y - 1) * 90);
                        sprite.setSize(90 * 2, 52.03f);
                        break;

                }
                //creo el body
                body = world.createBody(bf);
                //añado la caja al body
                fixDef = new FixtureDef();
                fixDef.shape = caja;
                // The high density gives the weapon a large mass compared with other dynamic
                // bodies that touch it.
                fixDef.density = 100;
                fixDef.filter.categoryBits= BOT_BIT;
                fixDef.filter.maskBits= MASK_BIT;
                fixDef.filter.groupIndex= GRUPO_BOT;
                fixture = body.createFixture(fixDef);
                //identificador para las colisiones
                switch (tipo){
                    case 1:
                        fixture.setUserData("sniper");
                        break;
                    case 2:
                        fixture.setUserData("asalto");
                        break;
                    case 3:
                        fixture.setUserData("escopeta");
                        break;
                    case 4:
                        fixture.setUserData("ll");
                        break;
                }
        // The fixture keeps its own copy of the shape, so the PolygonShape can be freed once
        // createFixture has run.
        caja.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The crate is drawn first so that the weapon appears over it.
        spriteCaja.draw(batch);
        sprite.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        // Box2D angles are in radians, while sprite rotation expects degrees.
        angulo = (float) Math.toDegrees(body.getAngle());
        sprite.setOriginCenter();//para guardar el ancho y alto la pocicion central
        spriteCaja.setOriginCenter();//para guardar el ancho y alto la pocicion central

        // Subtracting 1 unit from the body centre gives the crate's bottom-left corner, matching
        // the 2 by 2 box.
        spriteCaja.setPosition((body.getPosition().x -1 ) * 90, (body.getPosition().y -1 ) * 90);
        // Lowering by 0.25 units (22.5 px), about half the weapon sprite height, centres the
        // weapon bar on the body.
        sprite.setPosition((body.getPosition().x -1 ) * 90, (body.getPosition().y -0.25f) * 90);

        spriteCaja.setRotation(angulo);//rota el spriteCaja
        // The extra 90 degrees turns the horizontal weapon image to vertical relative to the
        // crate.
        sprite.setRotation(angulo+90);//rota el arma
    }

    /**
     * The flag is cleared first, so any later call does nothing. The fixture is destroyed before
     * the body that owns it.
     */
    public void dispensar(){
        if (borrar) {
            borrar = false;
            remove();
            if (fixture != null) {
                body.destroyFixture(fixture);
            }
            if (body != null) {
                world.destroyBody(body);
            }
        }
    }
}
