/*
 * Drives the player character: a Box2D dynamic body that physics moves, plus a sprite that follows
 * it. Each frame, act turns the horizontal speed given by setDireccionTouch into body velocity,
 * applies any pending jump impulse and picks a run frame, while draw copies the body position into
 * actor pixels and paints the sprite. cogerStage must be called before the first jump, because act
 * queues a stage action. getRayHandler must be called before lights are switched on with
 * ActiveLight, because linternas moves both lights. dispensar removes the body from the world.
 */
package com.tellelia.sargapps.entidades;

import box2dLight.ConeLight;
import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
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
import com.tellelia.sargapps.GestionAudio.MediatorAudio;

public class MuniecoPrincipalE extends Actor {

    Texture[] texture;
    OrthographicCamera camara;
    float texturaWidth, texturaHeight;
    float anchopantalla, altoPantalla;
    TextureRegion region;
    private Sprite sprite;

    private Animation animacionRunLeft;
    private Animation animacionRunRight;
    float duracion = 0;

    private PointLight  pl;
    private ConeLight  cn;
    private boolean luzActiva;
    private boolean linterna = false;

    private World world;
    private Body bodyMunieco;
    private Fixture fixture;
    private  float speedY;

    private float velocidad;
    private float powerJump;
    private boolean salto;
    private Stage stage;

    private int spriteDire;
    private float angulo;
    private MediatorAudio mediatorAudio;
    private Sound sound;


    private RayHandler rayHandler;
    private boolean cont = false;
    private float alpha = 0;

    /**
     * Collision filter: category 0x0003 and mask 0x0004|0x0003 = 0x0007; because groupIndex is
     * positive, fixtures sharing group 0x0002 always collide with each other whatever their masks
     * say.
     */
    private final short BOT_BIT = 0x0003;
    private final short ESCEN_BIT = 0x0004;
    private final short GRUPO_BOT = 0x0002;
    private final short MASK_BIT = ESCEN_BIT|BOT_BIT;

    public MuniecoPrincipalE(World world, Texture[] texture, Vector2 posicion, OrthographicCamera camara){
        this.world = world;
        this.texture = texture;
        this.camara = camara;
        //Obtenemos la anchura y altura de la textura y pantalla
        texturaWidth = texture[0].getWidth();
        texturaHeight = texture[0].getHeight();
        anchopantalla = Gdx.graphics.getWidth();
        altoPantalla = Gdx.graphics.getHeight();
        //Creamos una region de textura
        region = new TextureRegion(texture[0]);
        //Creamos el sprite
        sprite = new Sprite(region, 50, 50, 90, 90);
        sprite.setRegion(8, 8, 405, 406);
        //creamos el cuerpo del actor

        //definimos el actor
        BodyDef bf = new BodyDef();
        //ubicamos la posicion del actor (se ubica al centro de este)
        bf.position.set(posicion);
        bf.type = BodyDef.BodyType.DynamicBody;
        // Fixed rotation keeps the body upright, so the angle read in act stays at its initial 0
        // and contacts never tilt the sprite.
        bf.fixedRotation = true;
        //asignamos el cuerpo al world
        bodyMunieco = world.createBody(bf);

        PolygonShape shape = new PolygonShape();
        //creamos la geometria del cuerpo
        Vector2 vertices[] = {
                new Vector2(-0.3f, 0.5f),
                new Vector2(-0.5f, 0),
                new Vector2(-0.3f, -0.5f),
                new Vector2(0.3f, -0.5f),
                new Vector2(0.5f, 0),
                new Vector2(0.3f, 0.5f)
        };
        //conectasmos el shape con los vertices
        shape.set(vertices);
        //creamos los accesorios con las caracteristicas fisicas que ponderan al cuerpo
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = shape;
        fixDef.density = 45f;
        // Zero friction lets the body slide along floors and walls, since horizontal motion comes
        // only from the velocity set in act; zero restitution stops it bouncing on landing.
        fixDef.friction = 0;
        fixDef.restitution = 0;
        fixDef.filter.categoryBits = BOT_BIT;
        fixDef.filter.maskBits = MASK_BIT;
        fixDef.filter.groupIndex = GRUPO_BOT;
        //asignamos el cuerpo geometrico al accesorio
        fixture = bodyMunieco.createFixture(fixDef);
        // Contact code can identify the player by this "personaje" tag.
        fixture.setUserData("personaje");
        shape.dispose();

        setSize(texturaWidth/2-35, texturaHeight/2-35);


        // Both animations must exist before the first act, which reads them.
        animacionRight();
        animacionLeft();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Converts metres to pixels at 90 px per metre, moving back 0.5 m from the body centre to
        // its lower-left corner; a body at (2, 3) puts the actor at (135, 225). act copies the
        // actor position to the sprite, so the sprite uses the position set by the previous draw.
        setPosition((bodyMunieco.getPosition().x-0.5f)*90,(bodyMunieco.getPosition().y-0.5f)*90);

        // Animation time advances only here, so run frames move on only while the actor is drawn.
        duracion+= Gdx.graphics.getDeltaTime();
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        Gdx.app.log("munieco","   "+getBodyX()+"     "+getBodyY());

        //creamos el efecto de movimiento la imagen
        if(spriteDire>0){
            if(velocidad>0) {
                TextureRegion tr = (TextureRegion) animacionRunRight.getKeyFrame(duracion, true);
            sprite.setRegion(tr);
        }}else if(spriteDire<0){
            if(velocidad<0) {
            TextureRegion tr = (TextureRegion) animacionRunLeft.getKeyFrame(duracion, true);
            sprite.setRegion(tr);
        }}

        angulo = (float) Math.toDegrees(bodyMunieco.getAngle());
        sprite.setPosition(getX(),getY());
        sprite.setRotation(angulo);
        speedY = bodyMunieco.getLinearVelocity().y;
        // Horizontal speed is replaced each frame while vertical speed from gravity and jumps is
        // kept; velocidad is then zeroed, so setDireccionTouch must be called every frame to keep
        // the character moving.
        bodyMunieco.setLinearVelocity(velocidad,speedY);
        velocidad = 0;

        //el impulso del salto se aplica una vez y se resetea; tras un retardo
        //se empuja hacia abajo y se desactiva el estado de salto
        Vector2 position = bodyMunieco.getPosition();
        // With powerJump 0 this impulse does nothing; any non-zero value is applied in one frame
        // and cleared at the end of act.
        bodyMunieco.applyLinearImpulse(0,powerJump,position.x,position.y, true);

        // The stage must be set with cogerStage before the first act. A new delayed check is
        // queued only on frames that apply a jump impulse, and only the first one that sees
        // salto true pushes down and clears it.
        if(powerJump != 0)
        stage.addAction(Actions.sequence(Actions.delay(0.7f),Actions.run(new Runnable() {
            @Override
            public void run() {
                if(salto){
                    salto = false;
                    Vector2 position = bodyMunieco.getPosition();
                    bodyMunieco.applyLinearImpulse(0,-60,position.x,position.y, true);
                }
            }
        })));
        powerJump = 0;

        if(luzActiva){
            linternas();
        }
    }

    /**
     * The point light tracks the actor at a fixed pixel offset; the cone moves only when linterna
     * is on, pointing right (0 degrees) or left (180) with a different offset per side, and stays
     * put when spriteDire is 0.
     */
    private void linternas() {
        //luz alrededor del muneco
        pl.setPosition(getX()+30,getY()+35);

        if(linterna) {
            //luz frontal del muneco
            if (spriteDire > 0) {
                cn.setDirection(0);
                cn.setPosition(getX() + 50, getY() + 30);
            }
            if (spriteDire < 0) {
                cn.setDirection(180);
                cn.setPosition(getX() + 6, getY() + 35);
            }
        }
    }

    /**
     * Takes the top-left 840x2100 area of texture[0] and splits it into 420-pixel cells: 2 columns
     * by 5 rows gives exactly the 10 frames the array holds, read row by row. At 0.035 s per
     * frame, one run cycle lasts 0.35 s.
     */
    public void animacionRight() {

        TextureRegion region = new TextureRegion(texture[0], 840, 2100);
        TextureRegion[][] regiones = region.split(420, 420);

        int box = 0;
        TextureRegion[] textureRegion1 = new TextureRegion[10];
        for (int i = 0; i < regiones.length; i++) {
            for (int j = 0; j < regiones[0].length; j++) {
                textureRegion1[box++] = regiones[i][j];
            }
        }
        animacionRunRight = new Animation(0.035f, textureRegion1);
    }

    /**
     * Same layout as animacionRight, taken from texture[1] for running left.
     */
    public void animacionLeft() {

        TextureRegion region = new TextureRegion(texture[1], 840, 2100);
        TextureRegion[][] regiones = region.split(420, 420);

        int box = 0;
        TextureRegion[] textureRegion1 = new TextureRegion[10];
        for (int i = 0; i < regiones.length; i++) {
            for (int j = 0; j < regiones[0].length; j++) {
                textureRegion1[box++] = regiones[i][j];
            }
        }
        animacionRunLeft = new Animation(0.035f, textureRegion1);
    }

    /**
     * vel is used for one frame only; the sign of spriteDire picks the facing, positive for right
     * and negative for left.
     */
    public void setDireccionTouch(float vel, int spriteDire) {
        this.velocidad = vel;
        this.spriteDire = spriteDire;
    }

    public void setFuerzaSalto(float powerJump) {
        this.powerJump = powerJump;
    }

    /**
     * Destroys the fixture and then the body; after this, getBodyX, getBodyY, act and draw have no
     * valid body to read.
     */
    public void dispensar(){
        Gdx.app.log("munieco ","-------------------Muneico dispenasar");
        bodyMunieco.destroyFixture(fixture);
        world.destroyBody(bodyMunieco);
    }

    public float getBodyX(){
        return bodyMunieco.getPosition().x;
    }

    public float getBodyY(){
        return bodyMunieco.getPosition().y;
    }

    public void cogerStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * Setting salto to true arms the delayed downward push queued in act; clearing it first
     * cancels that push.
     */
    public void cogerSaltoEstado(boolean salto) {
        this.salto = salto;
    }

    public void getMediatorAudio(MediatorAudio mediatorAudio) {
        this.mediatorAudio = mediatorAudio;
        sound = mediatorAudio.gameOver();
    }

    public void getRayHandler(RayHandler rayHandler, float alpha) {
        this.rayHandler = rayHandler;
        // Creates a point light of distance 700 around the character, tinted with the given alpha,
        // and a cone light reaching 1100 with a 30-degree half-angle that starts aimed at 16
        // degrees; linternas later repositions and reorients both.
        pl=new PointLight(this.rayHandler, 128, new Color(221f/255f, 250f/255f, 253f/255f, alpha), 700f, 0, 0);
        cn = new ConeLight(this.rayHandler, 128, new Color(1f, 1f, 1f, 0.8f), 1100f, 0f,0f ,16f, 30f);
    }

    public void ActiveLight(boolean active, boolean linterna) {
        this.luzActiva = active;
        this.linterna = linterna;
    }

    /**
     * Called once per frame, this raises alpha by 0.04 until it passes 1 (about 25 calls), then
     * lowers it by 0.04 until it drops below 0. The result is a repeating fade of roughly 50 calls
     * per cycle.
     */
    public void Parpadear(){
        //activar la trasparencia, parpadear el personaje, efecto luminico
        if(alpha < 1&&!cont) {
            alpha += 0.04f;
            if(alpha > 1)cont = true;
        }
        if(alpha > 0&&cont) {
            alpha -= 0.04;
        }
        if (alpha < 0)cont = false;
        sprite.setAlpha(alpha);
    }

    public Sprite getSprite() {
        return sprite;
    }
}
