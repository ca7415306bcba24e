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
 * Enemy bullet like BalasE2 but with a round body. tipoBala picks its fixture tag.
 */
public class BalasE3 extends Actor {

    private float speedY;

    private World world;
    private Texture texture;
    private float x;
    private float y;
    private Stage stage;
    private MuniecoPrincipalE munieco;
    private int lado; //Velocidad horizontal de la bala; el signo indica el lado
    private boolean balasDispose;
    private boolean fuego;
    private TextureRegion textureRegion;
    private Sprite sprite;
    private Body body;
    private Fixture fixture;

    public BalasE3(World world, Texture textura, float x, float y, Stage stage, MuniecoPrincipalE munieco, int lado, int tipoBala) {
        this.world = world;
        this.texture = textura;
        this.x = x;
        this.y = y;
        this.stage = stage;
        this.munieco = munieco;
        this.lado = lado;

        balasDispose = true;
        fuego = true;

        textureRegion = new TextureRegion(texture); //Asocio la textura con el TextureRegion
        // The source region is texels 0..32 by 0..32, drawn stretched to 34x12.
        sprite = new Sprite(textureRegion, 0, 0, 32, 32);
        sprite.setSize(34, 12);

        // *************************** Balas Requisitos *****************************
        // Creamos el body de box2d (objeto en el juego)
        BodyDef bf = new BodyDef();
        bf.position.set(0.1f + x, y-0.1f);
        bf.type = BodyDef.BodyType.DynamicBody;
        bf.fixedRotation = false;
        body = world.createBody(bf);

        // Se crean los fixtures del cuerpo, dibujandolo en el shape
        CircleShape circle = new CircleShape();
        // Mass is 80 × π × 0.25² ≈ 15.7.
        circle.setRadius(0.25f);

        // Se crean las propiedades del objeto bala
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = circle; // A la variable shape le indico la forma de la pelota
        fixDef.density = 80;  // indico la densidad de la bala
        fixDef.friction = 4;
        fixDef.restitution = 0.1f; //Caracteristica parecida al bouncing padr el caso

        //crear figura de pelota
        fixture = body.createFixture(fixDef); //Creo la figura de la bala de acuerdo a las propiedades establecidas
        // tipoBala 1 gives the same tag as BalasE2. Any value other than 1 or 2 leaves the fixture
        // without user data.
        switch (tipoBala) {
            case 1:
                fixture.setUserData("bala2");
                break;
            case 2:
                fixture.setUserData("bala3");
                break;
        }
        circle.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setPosition((body.getPosition().x - 0.15f) * 90, (body.getPosition().y - 0.075f) * 90);
        // Recomputed on each draw from the current size, giving (17, 6).
        sprite.setOriginCenter();
        sprite.draw(batch);
        quitarBalas();
    }

    @Override
    public void act(float delta) {
        sprite.setPosition(getX(), getY() - 10);
        disparar();
    }

    private void disparar() {

        if (fuego) {
            fuego = false; //poner en false para que solo dispare una vez. Hay que volverlo a cambiar en true para que dispare de nuevo

            speedY = body.getLinearVelocity().y;
            // Same launch as BalasE2: lado is the horizontal speed, and the vertical speed is
            // fixed at 3.
            body.setLinearVelocity(lado, 3);
        }
    }

    private void quitarBalas() {
        if (balasDispose) {
            // Removal is scheduled once, 0.7 s after the first draw.
            balasDispose = false; //Poner en false para disparar una vez
            stage.addAction(Actions.sequence(
                    Actions.delay(0.7f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dispensar();
                        }
                    })));
        }
    }

    public void dispensar(){
        // Off the stage first, so nothing reads the body after it is destroyed.
        remove();
        body.destroyFixture(fixture);
        world.destroyBody(body);
    }

    public float getLinearVelocityX() {
        return body.getLinearVelocity().x;
    }
}
