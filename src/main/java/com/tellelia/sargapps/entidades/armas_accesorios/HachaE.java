package com.tellelia.sargapps.entidades.armas_accesorios;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Thrown axe that gets one impulse and one torque on its first act. Its spinning body shares a
 * collision filter with the pellets, and it is destroyed 2.2 s after its first act.
 */
public class HachaE extends Actor {

    private float angulo;
    private float x;
    private float y;
    private final short BOT_BIT = 0x0003;
    private final short ESCEN_BIT = 0x0004;
    private final short GRUPO_BOT = 0x0002;
    private final short MASK_BIT =  ESCEN_BIT | BOT_BIT;

    private World world;
    private Texture textura;
    private Vector2 posicion;
    private Stage stage;
    private int lado;
    private int tipo;
    private boolean offOn;
    private boolean dibujar;
    private boolean hachasDispose;
    private float texturaWidth;
    private float texturaHeight;
    private TextureRegion region;
    private Sprite sprite;
    private Body bodyHacha;
    private Fixture fixture;

    /** HachaE es el constructor para lanzar una hacha
     *
     * @param world mundo box2d
     * @param textura textura hacha
     * @param posicion posicion desde el cual se dispara el hacha
     * @param stage stage del escenario actual
     * @param lado lado hacia donde se dispara el hacha
     * @param tipo determina el impulso vertical del lanzamiento (0 = impulso alto, otro valor = impulso bajo)
     */
    public HachaE(World world, Texture textura, Vector2 posicion, Stage stage, int lado, int tipo) {
        this.world = world;
        this.textura = textura;
        this.posicion = posicion;
        this.stage = stage;
        this.lado = lado;
        this.tipo = tipo;

        offOn = true;
        dibujar = true;
        hachasDispose = true;

        texturaWidth = textura.getWidth();
        texturaHeight = textura.getHeight();

        region = new TextureRegion(textura);
        // getX() and getY() are still 0 here, so the source starts at (0, 0). The region is then
        // replaced, but the sprite keeps this size. Example: a 256×256 texture gives a 148×138
        // sprite.
        sprite = new Sprite(region, (int) getX(), (int) getY(), (int) texturaWidth/2 + 20, (int) texturaHeight/2 + 10);
        sprite.setRegion(0, 0, 128, 128);

        //***************************** Hacha Box2D *************************
        // Created a body that hold the texture and hath a shape
        BodyDef bd = new BodyDef();
        bd.position.set(posicion); //Le digo que parta desde la posicion indicada
        bd.type = BodyDef.BodyType.DynamicBody;
        bodyHacha = world.createBody(bd);

        //Creando los fixtures para el hacha
        PolygonShape poligono = new PolygonShape();
        Vector2[] vertices = new Vector2[4]; //El 4 indica la cantidad de vertices del objeto
        vertices[0] = new Vector2(-0.10f,-0.4f);
        vertices[1] = new Vector2(0.10f,-0.4f);
        vertices[2] = new Vector2(-0.35f, 0.29f);
        vertices[3] = new Vector2(0.35f, 0.29f);
        // Box2D takes the convex hull, so vertex order does not matter. The shape is a trapezoid
        // 0.2 wide at the bottom and 0.7 wide at the top, with area ≈ 0.31 and mass ≈ 14.
        poligono.set(vertices);

        //crear propiedades del hacha
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = poligono;
        fixDef.density = 45;
        fixDef.friction = 0.5f;
        fixDef.restitution = 0.3f;
        fixDef.filter.categoryBits = BOT_BIT;
        fixDef.filter.maskBits = MASK_BIT;
        // Same filter and group 2 as BalasEscopeta, so axes and pellets always collide with each
        // other.
        fixDef.filter.groupIndex = GRUPO_BOT;

        //crear figura de hacha
        fixture = bodyHacha.createFixture(fixDef);
        fixture.setUserData("hacha");
        poligono.dispose();

        setSize(texturaWidth/2, texturaHeight/2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Example: a body at (2, 1) gives (135, 45).
        setPosition((bodyHacha.getPosition().x - 0.5f) * 90, (bodyHacha.getPosition().y - 0.5f) * 90);
        if (dibujar) sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        angulo = (float) Math.toDegrees(bodyHacha.getAngle());
        sprite.setPosition(getX(), getY());
        // The texture is drawn 50° behind the body angle.
        sprite.setRotation(angulo - 50);

        if (offOn) disparar();
        // Unlike the bullets, the removal timer starts at the first act, not the first draw.
        quitarHachas();
    }

    private void disparar() {
        Vector2 position = bodyHacha.getPosition();

        // With mass ≈ 14, an impulse of 175 gives about 12.5 units/s upward and 75 gives about
        // 5.4. The impulse acts at the centre, so it adds no spin.
        if (tipo == 0)bodyHacha.applyLinearImpulse(lado, 175.0f, position.x, position.y, false);
        else bodyHacha.applyLinearImpulse(lado, 75.0f, position.x, position.y, false);

        // The torque acts for one step only. Negative torque spins clockwise, matching a throw to
        // the right. lado 0 takes the else branch.
        if (lado > 0) bodyHacha.applyTorque(-1792.0f, true); //Invierto el aulo del giro de la hache
        else bodyHacha.applyTorque(1792.0f, true);
        offOn = false;
    }

    public void dispensar(){
        try{
        // Hiding first and taking the actor off the stage keep draw and act from reading the body
        // even if destruction throws and is caught below.
        dibujar = false;
        remove();
        bodyHacha.destroyFixture(fixture);
        world.destroyBody(bodyHacha);
        }catch (Exception e){
            Gdx.app.log("hacha", "exceptionn    " + e);
        }
    }

    private void quitarHachas() {
        if (hachasDispose) {
            hachasDispose = false; //Poner en false para disparar una vez
            stage.addAction(Actions.sequence(
                    Actions.delay(2.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dispensar();
                        }
                    })));
        }
    }

    public float getLinearVelocityX() {
        return bodyHacha.getLinearVelocity().x;
    }
}
