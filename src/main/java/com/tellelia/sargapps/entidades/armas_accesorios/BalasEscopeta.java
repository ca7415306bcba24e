package com.tellelia.sargapps.entidades.armas_accesorios;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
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
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

/**
 * Shotgun pellet with a round body and its own collision filter. posicionBala shifts the vertical
 * launch speed, so pellets created with different values spread vertically.
 */
public class BalasEscopeta extends Actor {

    private float speedY;
    private final short BOT_BIT = 0x0003;
    private final short ESCEN_BIT = 0x0004;
    private final short GRUPO_BOT = 0x0002;
    /**
     * 0x0004 | 0x0003 = 0x0007, so the mask accepts categories in the lowest three bits.
     */
    private final short MASK_BIT =  ESCEN_BIT | BOT_BIT;

    private World world;
    private Texture texture;
    private float x;
    private float y;
    private Stage stage;
    private MuniecoPrincipalE munieco;
    private int lado; //Velocidad horizontal de la bala; el signo indica el lado
    private float posicionBala;
    private boolean balasDispose;
    private boolean fuego;
    private TextureRegion textureRegion;
    private Sprite sprite;
    private Body body;
    /**
     * Public so other code can reach the fixture. It is destroyed in dispensar and must not be
     * used after that.
     */
    public Fixture otroFixture;

    /** Balas de escopeta, con filtro de colision propio.
     *
     * @param world mundo de box2d
     * @param textura textura con la imagen de las balas
     * @param x posicion inicial x
     * @param y posicion inicial y
     * @param stage stage de la pantalla en juego
     * @param munieco entidad del personaje principal
     * @param lado velocidad horizontal de la bala (el signo indica el lado)
     * @param posicionBala valor para indicar si la bala se va a dirigir hacia el lado decendente o ascendente
     */
    public BalasEscopeta(World world, Texture textura, float x, float y, Stage stage, MuniecoPrincipalE munieco, int lado, float posicionBala) {
        this.world = world;
        this.texture = textura;
        this.x = x;
        this.y = y;
        this.stage = stage;
        this.munieco = munieco;
        this.lado = lado;
        this.posicionBala = posicionBala;

        balasDispose = true;
        fuego = true;

        textureRegion = new TextureRegion(texture); //Asocio la textura con el TextureRegion
        // The zero-size constructor region is replaced next. The sprite is drawn 25x25 from texels
        // 0..32.
        sprite = new Sprite(textureRegion, 30, 30, 0, 0);
        sprite.setRegion(0, 0, 32, 32);
        sprite.setSize(25, 25);

        // *************************** Balas Requisitos *****************************
        // Creamos el body de box2d (objeto en el juego)
        BodyDef bf = new BodyDef();
        bf.position.set(0.1f + x, y-0.1f);
        bf.type = BodyDef.BodyType.DynamicBody;
        bf.fixedRotation = false;
        body = world.createBody(bf);

        // Se crean los fixtures del cuerpo, dibujandolo en el shape
        CircleShape circle = new CircleShape();
        circle.setRadius(0.18f);

        // Se crean las propiedades del objeto bala
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = circle; // A la variable shape le indico la forma de la pelota
        // Mass is 130 × π × 0.18² ≈ 13.2.
        fixDef.density = 130;  // indico la densidad de la bala
        fixDef.friction = 4;
        fixDef.restitution = 0.25f; //Caracteristica parecida al bouncing padr el caso
        fixDef.filter.categoryBits = BOT_BIT;
        fixDef.filter.maskBits = MASK_BIT;
        // A positive groupIndex makes fixtures that share it always collide with each other,
        // regardless of category and mask. HachaE uses the same group 2.
        fixDef.filter.groupIndex = GRUPO_BOT;

        //crear figura de pelota
        otroFixture = body.createFixture(fixDef); //Creo la figura de la bala de acuerdo a las propiedades establecidas
        otroFixture.setUserData("balaesco");
        circle.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        setPosition((body.getPosition().x - 0.15f) * 90, (body.getPosition().y - 0.075f) * 90);
        sprite.setOriginCenter();
        sprite.draw(batch);
        quitarBalas();
    }

    @Override
    public void act(float delta) {
        // The sprite trails the body by one frame, since the actor position is only updated in
        // draw.
        sprite.setPosition(getX(), getY() - 10);
        disparar();

    }

    private void disparar() {

        if (fuego) {
            fuego = false; //poner en false para que solo dispare una vez. Hay que volverlo a cambiar en true para que dispare de nuevo

            speedY = body.getLinearVelocity().y;
            // Example: lado = 6 with posicionBala = -1.5 gives (6, 1.5), and posicionBala = 1.5
            // gives (6, 4.5).
            body.setLinearVelocity(lado, 3 + posicionBala);
        }
    }

    private void quitarBalas() {
        if (balasDispose) {
            balasDispose = false; //Poner en false para disparar una vez
            // The shortest lifetime of these bullets: gone 0.5 s after the first draw.
            stage.addAction(Actions.sequence(
                    Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dispensar();
                        }
                    })));
        }
    }

    public void dispensar(){
        remove();
        body.destroyFixture(otroFixture);
        world.destroyBody(body);
    }

    public float getLinearVelocityX() {
        return body.getLinearVelocity().x;
    }
}
