/*
 * Places a collectible coin: a static circular Box2D body with an atlas sprite picked by tipo.
 * Each act tests, using rounded coordinates, whether munieco is inside a box around the coin. If
 * so, quitar schedules a stage action that calls dispensar and removes the actor after 0.05 s.
 * dispensar plays the coin sound through base and destroys the fixture and body, guarded by the
 * quitar flag so this happens only once.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;

import java.text.DecimalFormat;

public class MonedasE extends Actor {
    private World world;

    private TextureAtlas atlas;//contiene los sprites de las monedas
    private Body body;
    private Fixture fixture;
    private float x,y;
    private Stage stage;
    private MuniecoPrincipalE munieco;
    private BaseJugabilida base;
    private DecimalFormat formatoEntero;
    private int valorReservado;
    private Texture texture;
    private TextureRegion textureRegion;
    private Sprite sprite;
    //evita dispensar la moneda mas de una vez
    private boolean quitar=true;

    //tipo
    private int tipo=0;
    //--
    private final short COIN_BIT = 8;
    private final short BOT_BIT = 1;
    private final short PERSONAJE_BIT = 2;
    private final short ESCEN_BIT = 4;
    private final short GRUPO_BOT = -2;
    private final short MASK_BIT = PERSONAJE_BIT + COIN_BIT;


    public MonedasE (final World world, Stage stage, TextureAtlas atlas, MuniecoPrincipalE munieco, BaseJugabilida base, float x, float y, int tipo){
        this.world=world;
        this.atlas=atlas;
        this.x=x;
        this.y=y;
        this.stage=stage;
        this.munieco=munieco;
        this.base=base;
        this.tipo=tipo;
        formatoEntero = new DecimalFormat("#");
        //sprite segun el tipo de moneda
        switch (tipo) {
            case 0:
                //valores del textureAtlas sprite
                sprite = atlas.createSprite("coinBronze");
                break;
            case 1:
                //valores del textureAtlas sprite
                sprite = atlas.createSprite("coinSilver");
                break;
            case 2:
                //valores del textureAtlas sprite
                sprite = atlas.createSprite("coinGold");
                break;
            case 3:
                //valores del textureAtlas sprite
                sprite = atlas.createSprite("coinDiamond");
                break;
        }
        //tamaño
        sprite.setSize(1.45f * 90,1.45f * 90);
        //Creando una base
        BodyDef bf = new BodyDef();
        bf.position.set(x,y);
        bf.type = BodyDef.BodyType.StaticBody;
        bf.fixedRotation=false;
        //añadiendo el cuerpo World
        body = world.createBody(bf);
        //forma circular del body
        CircleShape shape = new CircleShape();
        shape.setRadius(0.4f);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 0;
        fixDef.friction = 0;
        fixDef.restitution = 0;
        fixDef.filter.categoryBits = COIN_BIT;
        fixDef.filter.maskBits = MASK_BIT;
        fixDef.filter.groupIndex = GRUPO_BOT;
        //añadiendo al cuerpo world la forma
        fixture=body.createFixture(fixDef);
        shape.dispose();//eliminar memoria
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // act copies this actor position into the sprite, so a change here shows only after the
        // next act. The offsets place the sprite relative to the body's centre.
        setPosition((body.getPosition().x -0.3f) * 90, (body.getPosition().y -0.6f) * 90);
        sprite.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        sprite.setOriginCenter();//para guardar el ancho y alto la pocicion central
        sprite.setPosition(getX(), getY());

        //recoge la moneda cuando el personaje esta cerca
        if (redondeo(munieco.getBodyX()+0.5f,1)>redondeo(body.getPosition().x,1)&&redondeo(munieco.getBodyX()-1.4f,1)<redondeo(body.getPosition().x,1)&&redondeo(munieco.getBodyY(),1)>redondeo(body.getPosition().y,1)-1.0&&redondeo(munieco.getBodyY(),1)<redondeo(body.getPosition().y,1)+1.0) {
            quitar();
        }
    }

    /**
     * Scales by 10 to the power digitos, rounds half up with Math.round, then scales back. For
     * example, 3.14159 with 1 digit becomes 31.4159, then 31, then 3.1.
     */
    public static double redondeo(double numero, int digitos) {
        double resultado = numero * Math.pow(10, digitos);
        resultado = Math.round(resultado);
        return resultado / Math.pow(10, digitos);
    }


    /**
     * act calls this every frame while the player stays in range, so several delayed actions can
     * be queued. The quitar flag checked in dispensar limits the sound and destruction to the
     * first one.
     */
    public void quitar(){
        stage.addAction(Actions.sequence(
                Actions.delay(0.05f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        dispensar();
                        remove();
                    }
                })
        ));

    }
    public void dispensar(){
        // The flag is cleared before destroying, so later queued actions skip the sound and the
        // destruction.
        if (quitar) {
            base.sonidoMoneda(tipo);
            quitar=false;
        if (fixture != null) {
            body.destroyFixture(fixture);
        }
        if (body != null) {
            world.destroyBody(body);
        }
        }
    }
}
