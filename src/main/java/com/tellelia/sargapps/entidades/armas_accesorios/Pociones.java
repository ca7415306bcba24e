/*
 * Places a collectable potion both in the Box2D world and on the scene2d stage, with a static
 * circular body whose position drives the sprite. On each frame act compares the rounded positions
 * of the player body and the potion. Once the player is close enough and pickup is enabled, quitar
 * schedules a short delayed stage action that plays the potion sound, destroys the body and
 * removes the actor. The quitar flag lets that teardown run only once, even when it has been
 * scheduled on several frames in a row. World units are scaled by 90 to get pixels.
 */
package com.tellelia.sargapps.entidades.armas_accesorios;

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
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

import java.text.DecimalFormat;

public class Pociones extends Actor {
    /**
     * Stays true until dispensar first runs, and guards the sound and the body destruction against
     * repeated scheduled calls.
     */
    private boolean quitar = true;
    /**
     * When false, act skips the proximity test, so the potion cannot be picked up; it is set
     * through setTomar.
     */
    private boolean tomar = true;
    private int tipo = 0;

    private final short COIN_BIT = 0x0008; // = binary 0000 0000 0000 1000
    private final short BOT_BIT = 0x0001;
    private final short PERSONAJE_BIT = 0x0002; //= binary 0000 0000 0000 0010
    private final short ESCEN_BIT = 0x0004; //= binary 0000 0000 0000 0100
    private final short GRUPO_BOT = -0x0002;
    /**
     * Potion fixtures only collide with fixtures in the coin or player categories.
     */
    private final short MASK_BIT = COIN_BIT | PERSONAJE_BIT;

    private World world;
    private TextureAtlas atlas;
    private float x, y;
    private Texture texture;
    private Stage stage;
    private MuniecoPrincipalE munieco;
    private BaseJugabilida base;
    private TextureRegion textureRegion;
    private DecimalFormat f;
    private Body body;
    private Fixture fixture;
    private Sprite sprite;

    public Pociones(World world, Stage stage, TextureAtlas atlas, MuniecoPrincipalE munieco, BaseJugabilida baseJugabilida,
                    float x, float y, int tipo) {
        this.world = world;
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.stage = stage;
        this.munieco = munieco;
        this.base = baseJugabilida;
        this.tipo = tipo;
        f = new DecimalFormat("#");
        // A tipo of 0, 1 or 2 picks the atlas region, and the same value later selects the pickup
        // sound in dispensar.
        switch (tipo) {
            case 0:
                sprite = atlas.createSprite("pocion0");
                break;
            case 1:
                sprite = atlas.createSprite("pocion1");
                break;
            case 2:
                sprite = atlas.createSprite("pocion2");
                break;
        }
        sprite.setSize(42.0f, 79.0f);
        BodyDef bf = new BodyDef();
        bf.position.set(x, y);
        bf.type = BodyDef.BodyType.StaticBody;
        bf.fixedRotation = false;
        body = world.createBody(bf);

        CircleShape shape = new CircleShape();
        // The radius is in world units, so at the 90 pixel scale used in draw it is 36 pixels.
        shape.setRadius(0.4f);

        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;

        fixDef.density = 0f;
        fixDef.friction = 0f;
        fixDef.restitution = 0f;
        fixDef.filter.categoryBits = COIN_BIT;
        fixDef.filter.maskBits = MASK_BIT;
        //Crea los grupos de colisiones.
        //si el grupo es negativo, los del mismo grupo no colisionan entre si
        fixDef.filter.groupIndex = GRUPO_BOT;

        fixture = body.createFixture(fixDef);
        shape.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Converts the body centre in metres into the sprite's lower-left corner in pixels; for
        // example, a body at (5, 2) gives (423, 126).
        setPosition((body.getPosition().x - 0.3f) * 90.0f,
                (body.getPosition().y - 0.6f) * 90.0f);
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        sprite.setOriginCenter();
        // Copies onto the sprite the actor position that draw last set.
        sprite.setPosition(getX(), getY());
        // After rounding to one decimal, the pickup window is a player X between the potion X
        // minus 0.5 and plus 1.4, and a player Y strictly within 1 of the potion Y. For example,
        // with the potion at x 5.0 and the player at 4.6, 5.1 > 5.0 and 3.2 < 5.0, so the X test
        // passes.
        if (tomar && redondeo(munieco.getBodyX() + 0.5f, 1) > redondeo(body.getPosition().x, 1)
                && redondeo(munieco.getBodyX() - 1.4f, 1) < redondeo(body.getPosition().x, 1)
                && redondeo(munieco.getBodyY(), 1)> redondeo(body.getPosition().y, 1)-1
                && redondeo(munieco.getBodyY(), 1)< redondeo(body.getPosition().y, 1)+1) {
            // This keeps firing on every frame the player stays in range, until the delayed
            // removal runs.
            quitar();
        }
    }

    /**
     * Rounds to the given number of decimals by scaling, rounding to the nearest integer and
     * scaling back; for example, 3.14159 with 1 digit becomes 31.4159, then 31, then 3.1.
     */
    public static double redondeo(double numero, int digitos) {
        double resultado = numero * Math.pow(10, digitos);
        resultado = Math.round(resultado);
        return resultado / Math.pow(10, digitos);
    }

    public void quitar() {
        // The body is not destroyed during this call; that happens 0.05 seconds later, when the
        // stage runs the action.
        stage.addAction(Actions.sequence(Actions.delay(0.05f), Actions.run(new Runnable() {
            @Override
            public void run() {
                dispensar();
                remove();
            }
        })));
    }

    /**
     * Plays the sound for tipo, then destroys the fixture before its body; after the first call,
     * the flag turns every later call into a no-op.
     */
    public void dispensar() {
        if (quitar) {
            base.sonidoPocion(tipo);
            quitar=false;
            if (fixture != null) {
                body.destroyFixture(fixture);
            }
            if (body != null) {
                world.destroyBody(body);
            }
        }
    }

    public void setTomar(boolean tomar) {
        this.tomar = tomar;
    }
}
