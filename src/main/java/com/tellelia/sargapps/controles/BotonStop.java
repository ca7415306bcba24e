/*
 * Pause button that toggles the level's paused state and shows or hides a modal pause window. The
 * constructor creates the button texture, an enlarged hit area and the window, and adds both
 * actors to the control stage, which becomes the sole input processor. A stage-wide touch listener
 * tests each touch against bounds fixed at construction and calls btnPausa. btnPausa flips the
 * flag and passes it to BaseJugabilida.pause.
 */
package com.tellelia.sargapps.controles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.user_interface.VentanaBase;

public class BotonStop extends Actor {
    /**
     * Starts false, so the first press pauses; both the pause callback and the window visibility
     * follow this one flag.
     */
    private boolean pausa=false;
    private BaseJugabilida base;

    private Texture textura;
    private Sprite sprite;
    private Rectangle rectangle;
    private Stage stage2;
    private AssetManager assets;
    private final float ancho;
    private final float alto;

    private float xMin;
    private float yMax;
    private float xMax;
    private float yMin;

    private Skin skin;
    private Window.WindowStyle windowStyle;

    //ventana de pausa
    private VentanaBase ventana;


    public BotonStop(Stage stage2, MyGdxGame game, BaseJugabilida base , float x, float y) {
        this.base=base;
        this.textura = new Texture(Gdx.files.internal("controles/btn_pause.png"));
        this.sprite = new Sprite(textura);
        // The hit area is a third larger than the texture in each direction, with the third
        // rounded down because getWidth returns an int. A 96 by 96 texture gives a 128 by 128
        // area, and the bounds below are copied from it once.
        this.rectangle = new Rectangle(x, y, textura.getWidth() + (textura.getWidth()/3), textura.getHeight() + (textura.getHeight()/3));
        this.stage2 = stage2;
        this.assets = game.getManager();
        this.ancho = Gdx.graphics.getWidth();
        this.alto = Gdx.graphics.getHeight();
        this.xMin = rectangle.x;
        this.yMax = rectangle.y + rectangle.height;
        this.xMax = rectangle.x + rectangle.width;
        this.yMin = rectangle.y;
        sprite.setSize(textura.getWidth(),textura.getHeight());
        sprite.setAlpha(0.3f);
        stage2.addActor(this);

        //ventana
        skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
        // Both assets must already be loaded in the game's AssetManager, because get throws for an
        // asset that is not loaded.
        TextureAtlas textureAtlas = this.assets.get("ui/ui_zone.atlas");
        // This local shadows the textura field. The window background therefore stays owned by the
        // manager, and dispensar frees only the button texture.
        Texture textura = this.assets.get("ui/fondo_ventana.png");
        TextureRegion textureRegion = new TextureRegion();
        textureRegion.setTexture(textura);
        textureRegion.setRegion(0,0,textura.getWidth(),textura.getHeight());
        windowStyle = new Window.WindowStyle(new BitmapFont(), Color.BLACK, new TextureRegionDrawable(textureRegion));
        this.ventana = new VentanaBase("", windowStyle, textureAtlas, game, this);
        this.ventana.setSize(ancho/2,(alto/2));
        this.ventana.setModal(true);
        this.ventana.setVisible(false);
        this.ventana.setMovable(true);
        // The window is half the screen in each direction, and taking a quarter of its size off
        // the centre puts it at 3/8 of the screen. On an 800-wide screen it spans x 300 to 700.
        this.ventana.setPosition((ancho/2)-(this.ventana.getWidth()/4),(alto/2)-(this.ventana.getHeight()/4));
        stage2.addActor(this.ventana);

        // The multiplexer holds only stage2, so any earlier input processor is replaced.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage2);
        Gdx.input.setInputProcessor(multiplexer);

        btnStop();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch);//dibujamos el sprite
    }

    @Override
    public void act(float r) {
        // Offsets the sprite by a third of the texture from the rectangle corner, which places it
        // in the upper-right of the enlarged area. With a 96 texture it covers 32 to 128.
        sprite.setPosition(rectangle.x + (textura.getWidth()/3),rectangle.y + (textura.getHeight()/3));
    }

    public void btnStop(){
        stage2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x >= xMin && x <= xMax && y >= yMin && y <= yMax ){
                    btnPausa();
                }
                // Returning true for every touch, hit or not, makes the stage send the rest of
                // that touch to this listener.
                return true;
            }
        });
    }


    public void btnPausa(){
        // The new state is sent to base and to the window together, so they cannot drift apart.
        this.pausa=!pausa;
        base.pause(pausa);
        ventana.setVisible(pausa);
    }

    public void dispensar(){
        this.remove();
        this.ventana.remove();
        textura.dispose();
        skin.dispose();
        // This font was created here for the window style, so it is freed here.
        windowStyle.titleFont.dispose();
    }



}
