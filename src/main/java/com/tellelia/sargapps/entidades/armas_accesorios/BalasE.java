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
 * Enemy bullet aimed at the hero's position at its first act. It is removed 1.5 s after its first
 * draw. Body position is in world units, and screen position is that times 90.
 */
public class BalasE extends Actor {

    private World world;
    private Texture texture;
    private float x;
    private float y;
    private Stage stage;
    private MuniecoPrincipalE munieco;
    private int alturaTiro; //Indica la altura del tiro
    private boolean balasDispose;
    private boolean fuego;
    private TextureRegion textureRegion;
    private Sprite sprite;
    private Body body;
    private Fixture fixture;

    /** BalasE es el constructor para crear balas de todos los enemigos que disparar
     *
     * @param world mundo Box2d
     * @param textura textura de la bala
     * @param x posicion inicial en x
     * @param y posicion inicial en y
     * @param stage stage de la pantalla actual
     * @param munieco munieco principal
     * @param alturaTiro valor que indica la altura del tiro (0 A NIVEL, 1 ARRIBA, 2 ABAJO)
     */
    public BalasE(World world, Texture textura, float x, float y, Stage stage, MuniecoPrincipalE munieco, int alturaTiro) {
        this.world = world;
        this.texture = textura;
        this.x = x;
        this.y = y;
        this.stage = stage;
        this.munieco = munieco;
        this.alturaTiro = alturaTiro;

        // Both flags start true so that the shot and the removal timer each run exactly once.
        balasDispose = true;
        fuego = true;

        textureRegion = new TextureRegion(texture); //Asocio la textura con el TextureRegion
        // The constructor's zero-size region is replaced on the next line. The sprite is drawn
        // 35x35 from texels 0..214 by 0..212.
        sprite = new Sprite(textureRegion, 30, 30, 0, 0);
        sprite.setRegion(0, 0, 214, 212);
        sprite.setSize(35, 35);

        // *************************** Balas Requisitos *****************************
        // Creamos el body de box2d (balas en el juego)
        BodyDef bf = new BodyDef();
        bf.position.set(x, y);
        bf.type = BodyDef.BodyType.DynamicBody;
        bf.fixedRotation = false;
        body = world.createBody(bf);

        // Se crean los fixtures de las balas, dibujandola en el shape
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);

        // Se crean las propiedades del objeto bala
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape; // A la variable shape le indico la forma de la pelota
        // Mass is density times area: 100 × π × 0.2² ≈ 12.6.
        fixDef.density = 100;  // indico la densidad de la bala
        fixDef.friction = 3;
        fixDef.restitution = 0.5f; //Caracteristica parecida al bouncing padr el caso
        fixture = body.createFixture(fixDef); //Creo la figura de la bala de acuerdo a las propiedades establecidas
        fixture.setUserData("bala");
        // The fixture keeps its own copy of the shape, so the native shape can be freed here.
        shape.dispose();
    }

    //Metodo que por hereencia dibuja la imagen en el juego

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Example: a body at (2.0, 1.0) gives an actor position of (166.5, 83.25).
        setPosition((body.getPosition().x - 0.15f) * 90, (body.getPosition().y - 0.075f) * 90);
        sprite.draw(batch);
        quitarBalas();
    }

    @Override
    public void act(float delta) {
        // This uses the position set in the previous draw, so the sprite trails the body by one
        // frame. Before the first draw it sits at (0, -10).
        sprite.setPosition(getX(), getY() - 10);
        disparar();

    }

    /** El metodo disparar se va a encargar de definir la velocidad y la
     *  direccion de la bala al ser disparada
     *
     */
    private void disparar() {

        if(fuego) {
            fuego = false; //poner en false para que solo dispare una vez. Hay que volverlo a cambiar en true para que dispare de nuevo
            //calculo los velocidades del eje X y del eje Y para que la bala se dirija hacia el heroe. Puede ser menor o mayor que 0
            float dx = munieco.getBodyX() - x;
            float dy = munieco.getBodyY() - y;

            //Uso un switch para controlar la velocidad seguna la altura del disparo
            switch (alturaTiro) {
                case 0: //Alcance recto
                    body.setLinearVelocity(dx, 2.5f + dy);
                    break;
                case 1: //Alcance Alto
                    body.setLinearVelocity((dx*3f), (dy*3.5f));
                    break;
                case 2: //Alcance Bajo

                    break;
            }

        }
    }

    private void quitarBalas() {
        if (balasDispose) {
            balasDispose = false; //Poner en false para disparar una vez
            // The timer starts at the first draw, not at creation, so an actor that is never drawn
            // is never destroyed.
            stage.addAction(Actions.sequence(
                    Actions.delay(1.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dispensar();
                        }
                    })));
        }
    }

    /**
     * Run by the stage action. After this the actor is off the stage, so draw and act stop reading
     * the body.
     */
    public void dispensar(){
        body.destroyFixture(fixture);
        world.destroyBody(body);
        remove();
    }

    public float getLinearVelocityX() {
        return body.getLinearVelocity().x;
    }
}
