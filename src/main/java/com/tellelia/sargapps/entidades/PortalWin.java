/*
 * Level exit: a static Box2D body tagged "win" that contact code looks for, optionally drawn as an
 * open door. When victoria is called it plays the win sound and notifies baseEtend. After 0.3 s of
 * stage time it asks game to load the next map and show an interstitial ad. The victoria flag
 * makes this sequence run once, however many contacts report the portal.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilidadExtend;

public class PortalWin extends Actor {
    private Sprite sprite;
    private World world;
    private Body bodyPlataforma;
    private Fixture fixture;
    /**
     * Starts true and is cleared on the first victoria call, so every later call does nothing.
     */
    private boolean victoria = true;
    private BaseJugabilidadExtend baseEtend;
    private Stage stage;
    private MyGdxGame game;
    private Sound sound;
    /**
     * Only the first constructor sets this to true and loads a sprite; the second leaves sprite
     * null, and draw skips it through this flag.
     */
    private boolean off;
    private int nextMap;

    public PortalWin(World world, TextureAtlas atlas, Stage stage, MediatorAudio mediatorAudio, float x, float y, MyGdxGame game, BaseJugabilidadExtend baseEtend,int nextMap){
        this.game = game;
        this.stage = stage;
        this.world = world;
        this.baseEtend = baseEtend;
        this.nextMap = nextMap;
        sound = mediatorAudio.youWin();
        off = true;

        BodyDef bf = new BodyDef();
        bf.position.set(0.5f+x, y-0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        PolygonShape caja = new PolygonShape();
        sprite = atlas.createSprite("DoorOpen");
        setPosition((x-0.05f)*90, (y-1.5f)*90);
        setSize(90, 180);
        // setAsBox takes half-extents, so the 0.5 x 1 box is 1 m wide and 2 m tall, matching the
        // 90x180 pixel actor at 90 px per metre.
        caja.setAsBox(0.5f,1);
        bodyPlataforma = world.createBody(bf);
        fixture = bodyPlataforma.createFixture(caja, 3);
        fixture.setUserData("win");
        caja.dispose();
        Gdx.app.log("portalWin",getUserObject()+"         "+fixture.getUserData());
    }

    /**
     * Invisible variant: the caller chooses the trigger box's half-extents xb and yb, and nothing
     * is drawn.
     */
    public PortalWin(World world, Stage stage, MediatorAudio mediatorAudio, float x, float y, MyGdxGame game, BaseJugabilidadExtend baseEtend, float xb, float yb, int nextMap) {
        this.game = game;
        this.stage = stage;
        this.world = world;
        this.baseEtend = baseEtend;
        this.nextMap = nextMap;
        sound = mediatorAudio.youWin();
        off = false;

        BodyDef bf = new BodyDef();
        bf.position.set(0.5f+x, y-0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        PolygonShape caja = new PolygonShape();
        setPosition((x-0.05f)*90, (y-1.5f)*90);
        setSize(90, 90);
        caja.setAsBox(xb,yb);
        bodyPlataforma = world.createBody(bf);
        fixture = bodyPlataforma.createFixture(caja, 3);
        fixture.setUserData("win");
        caja.dispose();
        Gdx.app.log("portalWin",getUserObject()+"         "+fixture.getUserData());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(off)
        batch.draw(sprite,getX(),getY(),getWidth(),getHeight());
    }

    public void victoria(){
        if(victoria){
            victoria = false;
            sound.play(1);
            baseEtend.victoria();
            // The map switch waits as a stage action, so the stage must keep acting for 0.3 s for
            // the next map to load.
            stage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Gdx.app.log("colsiones_v3","---------------------------buscando errores 1----");
                    game.setPantallaScreenNextMap(10,nextMap);
                    game.androidFunciones.showInterstitial();
                }
            })));
        }
    }

    public Fixture getFixture() {
        return fixture;
    }

    public void dispensar(){
        if(fixture != null) {
            bodyPlataforma.destroyFixture(fixture);
        }
        if(bodyPlataforma != null) {
            world.destroyBody(bodyPlataforma);
        }
    }
}
