/*
 * Builds one level piece as a scene2d Actor that paints a single sprite over its own bounds, with
 * or without a static Box2D body behind it. Four constructors choose where the image comes from
 * and whether a body exists: a loose Texture (the whole image or a pixel rectangle of it) or a
 * named region of a TextureAtlas. A tipo number picks the image, the actor position and size, and
 * the collision shape; for atlas pieces a tipoGeneral number first picks which themed switch
 * method reads tipo. World units turn into stage pixels at 90 pixels per unit, so a box with half
 * extents 1 by 1 is drawn as 180 by 180 pixels. Bodies are static, carry one fixture whose user
 * data is "suelo", "pincho" or "seta", and are removed only through dispensar.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor whose draw paints sprite over getX, getY, getWidth and getHeight and nothing else, so a
 * constructor has to leave sprite non-null and set position and size before the actor is drawn.
 * Nothing in the class moves the actor after construction. That matches the bodies, which are all
 * static, so the drawn image and the collision shape keep the relation the constructor gave them.
 */
public class PlataformaE extends Actor {
    /**
     * Loose texture handed to the first two constructors; the atlas constructors never set it.
     */
    private Texture textura;
    /**
     * TextureRegion spanning the whole of textura, used only as the source from which the
     * rectangle-cut sprites are built.
     */
    private TextureRegion region;
    /**
     * True when the piece is cut from textura by a pixel rectangle, false when the whole texture
     * is drawn. In the texture constructors most cases require true, tipo 1 and 3 of the body
     * constructor require false, and tipo 14 of the first constructor and tipo 16 of the body
     * constructor do not test it.
     */
    private boolean tipotr;
    /**
     * tipo selects the case in every constructor and switch method. densidad is set to 3 by both
     * body-building constructors and stays 0 in the others, where no fixture is made.
     */
    private int tipo, densidad;
    /**
     * World that owns the body. dispensar destroys through it, so it must be the same world the
     * body was created in; it stays null for the two constructors that make no body.
     */
    private World world;
    /**
     * Static body of this piece, or null when the constructor made none; dispensar uses the null
     * check to skip removal.
     */
    private Body bodyPlataforma;
    private TextureAtlas atlas;
    /**
     * Grid position in world units, stored only by the two atlas constructors so the switch
     * methods can read it. The texture constructors work from their parameters of the same name
     * and leave these fields at zero.
     */
    private float x, y;
    /**
     * The one image draw paints. Texture constructors cut it with setRegion, the atlas
     * constructors get it from createSprite.
     */
    private Sprite sprite;
    /**
     * The body's single fixture. Its user data string is the only thing on it that separates a
     * floor piece ("suelo") from a spike ("pincho") or a mushroom ("seta").
     */
    private Fixture fixture;
    /**
     * Shared flag between the atlas body constructor and its switch methods. It must still be true
     * when the switch returns for the constructor to create the default body; a case that has
     * already built its own body sets it false.
     */
    private boolean sino;
    /**
     * Body definition held in a field so the atlas body constructor and the switch cases that
     * build their own body use the same position and type. The texture body constructor declares a
     * local of the same name and leaves this field null.
     */
    private BodyDef bf;
    /**
     * Shape held in a field for the same sharing reason as bf. A switch case fills it, and the
     * atlas body constructor disposes it after the fixture has been made.
     */
    private PolygonShape caja;

    /**
     * Builds a piece with no body from a loose texture. Each handled tipo cuts a fixed texel
     * rectangle from textura and places the actor's lower-left corner at ((x - 0.5) * 90, (y -
     * 0.75) * 90), so x = 2, y = 1 gives (135, 22.5) pixels. A tipo that no block handles leaves
     * sprite null and size zero, so only the listed tipo and flag combinations give a piece that
     * can be drawn.
     */
    public PlataformaE(Texture textura, float x, float y, boolean textura_o_region, int tipo) {
        this.textura = textura;
        this.tipotr = textura_o_region;
        this.tipo = tipo;


        // The blocks test tipo one after another without else. tipo holds one value, so at most
        // one block runs, and every block repeats the same anchor and differs only in the
        // rectangle and the size.
        if (tipotr && tipo == 1) {
            region = new TextureRegion(textura);
            // The actor still has position and size zero here, so the four int arguments give an
            // empty source rectangle. setRegion on the next line chooses the real texels. The
            // later setPosition and setSize do not feed back into the sprite, because draw
            // stretches the sprite over the actor bounds and ignores the sprite's own size.
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // setRegion takes texel coordinates in the whole texture, with y counted down from the
            // top edge. Here that is column 0, row 512 - 108 = 404, 191 texels wide and 10 high,
            // later stretched to a 200 by 15 pixel actor.
            sprite.setRegion(0, (512 - 108), 191, 10);
            // Worked example of the shared anchor: for x = 3, y = 2 the corner lands at (2.5 * 90,
            // 1.25 * 90) = (225, 112.5) pixels, half a unit left of and three quarters of a unit
            // below the grid point.
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(200f, 15f);
        }
        if (tipotr && tipo == 2) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 95 by 89 texels become 150 by 150 pixels, which is a stretch of about 1.58
            // horizontally and 1.69 vertically.
            sprite.setRegion(0, 230, 95, 89);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(150f, 150f);
        }
        if (tipotr && tipo == 3) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // The rectangle starts at column 96, row 319 and is 96 by 83 texels. It sits directly
            // below tipo 2's rectangle, whose 89 rows start at 230 and so end at row 318.
            sprite.setRegion(96, 319, 96, 83);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(150f, 150f);
        }
        if (tipotr && tipo == 4) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Starts at column 97, next to tipo 2's 95-wide rectangle, and has the same 89-texel
            // height; this piece is drawn 143 pixels high instead of 150.
            sprite.setRegion(97, 230, 95, 89);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(150f, 143f);
        }
        if (tipotr && tipo == 5) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 512 / 8 is integer division giving 64, so the rectangle starts at (64, 416) and is
            // 192 by 32 texels, drawn as 180 by 45 pixels, that is 2 by 0.5 units.
            sprite.setRegion((512 / 8), (512 - 96), 192, 32);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 6) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Same 192 by 32 texel strip shape as tipo 5, one strip lower in the texture at row
            // 512 - 64 = 448 and starting at column 0.
            sprite.setRegion(0, (512 - 64), 192, 32);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 7) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Cases 7, 8, 9, 12 and 13 all draw 180 by 180 pixels, a square of 2 by 2 units at the
            // 90 pixel scale.
            sprite.setRegion(96, 516, 96, 93);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 8) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(0, 516, 96, 91);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 9) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(96, 608, 95, 95);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 10) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // (1024 / 8) is evaluated as int 128 before the float multiply, so the start column is
            // (int) (128 * 7.25f) = 928. Cases 11 and 15 use the same column at other rows.
            sprite.setRegion((int) ((1024 / 8) * 7.25f), 65, 94, 30);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 11) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Row 97 follows directly after tipo 10's strip, which covers rows 65 to 94; both are
            // drawn at 180 by 45 pixels.
            sprite.setRegion((int) ((1024 / 8) * 7.25f), 97, 94, 29);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 12) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Start column 930 with a 92-texel width ends at column 1021.
            sprite.setRegion(930, 160, 92, 94);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 13) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 128 * 8 gives start column 1024, so this 94 by 94 rectangle lies inside textura only
            // when the texture is at least 1118 texels wide.
            sprite.setRegion((int) ((1024 / 8) * 8), 160, 94, 94);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 180f);
        }
        // This block does not test tipotr, so tipo 14 cuts the top-left 62 by 124 texels whichever
        // flag is passed. 90 by 180 pixels is one unit wide and two units tall.
        if (tipo == 14) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(0, 0, 62, 124);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(90f, 180f);
        }
        if (tipotr && tipo == 15) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Column 928 as in tipo 10 and 11, row 448, 63 by 30 texels, drawn as a 180 by 45
            // pixel strip.
            sprite.setRegion((int) ((1024 / 8) * 7.25f), 448, 63, 30);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
    }

    /**
     * Builds a piece with a static body from a loose texture. The body centre is (width / 2 + x, y
     * - 0.5) in world units, so x = 4, width = 2, y = 3 puts it at (5, 2.5). tipo 1 and 3 need the
     * flag false and draw the whole texture, tipo 16 ignores the flag, and every other handled
     * tipo needs it true. The matching block sets the image, the actor bounds and the shape, and
     * the body is created after all the blocks.
     */
    public PlataformaE(World world, Texture textura, float x, float width, float y, boolean textura_o_region, int tipo) {
        this.world = world;
        this.textura = textura;
        this.tipotr = textura_o_region;
        this.tipo = tipo;
        // Box2D gives static bodies no mass, so the density passed to createFixture below has no
        // effect while the body type stays static.
        densidad = 3;
        //dircion a donde se va a crear y objeto body
        BodyDef bf = new BodyDef();
        // The drawn cases are centred on x + 0.5 horizontally, so the image and the body line up
        // when width is 1. For example tipo 2 draws from x to x + 1 units, centre x + 0.5, and
        // with width = 1 the body centre is 0.5 + x as well.
        bf.position.set(width / 2 + x, y - 0.5f);
        // A static body is never moved by the simulation, which is why the actor position set
        // below is never updated afterwards.
        bf.type = BodyDef.BodyType.StaticBody;

        // Local shape, also shadowing the field of the same name. At most one block below fills
        // it, and it is disposed once the fixture exists.
        PolygonShape caja = new PolygonShape();
        // Whole-texture case. setAsBox takes half extents, so (1, 0.5) is a 2 by 1 unit box, 180
        // by 90 pixels at the 90 pixel scale. The actor spans x - 0.5 to x + 1.5 and y - 1 to y,
        // centred on (x + 0.5, y - 0.5).
        if (!tipotr && tipo == 1) {
            sprite = new Sprite(textura);
            caja.setAsBox(1, 0.5f);
            setPosition((x - 0.5f) * 90, (y - 1f) * 90);
            setSize(180f, 90f);
        }
        // A 1 by 1 unit box under a 90 by 90 pixel actor placed at x * 90 with no half-unit shift,
        // so it spans x to x + 1 and y - 1 to y.
        if (tipotr && tipo == 2) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Start column 576, row 0, 95 by 62 texels, squeezed into the square actor.
            sprite.setRegion(576, 0, 95, 62);
            caja.setAsBox(0.5f, 0.5f);
            setPosition(x * 90, (y - 1f) * 90);
            setSize(90f, 90f);
        }
        // Same one-unit square as tipo 2 but showing the whole texture. It reads this.tipotr,
        // which holds the same value as tipotr.
        if (!this.tipotr && tipo == 3) {
            sprite = new Sprite(textura);
            caja.setAsBox(0.5f, 0.5f);
            setPosition(x * 90, (y - 1f) * 90);
            setSize(90f, 90f);
        }
        // setAsBox(1f, 0.25f) is 2 by 0.5 units, shown as 180 by 45 pixels. The actor spans y -
        // 0.75 to y - 0.25, whose middle is the body's y - 0.5.
        if (tipotr && tipo == 4) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Same 192 by 32 texel strip at (64, 416) that the first constructor uses for its tipo
            // 5, here with a body.
            sprite.setRegion((512 / 8), (512 - 96), 192, 32);
            caja.setAsBox(1f, 0.25f);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 5) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Strip at (0, 448), the same rectangle as the first constructor's tipo 6, over the
            // same 2 by 0.5 unit box as tipo 4.
            sprite.setRegion(0, (512 - 64), 192, 32);
            caja.setAsBox(1f, 0.25f);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        // Full 2 by 2 unit square. The actor at (x - 0.5, y - 1.5) units and 180 pixels wide spans
        // x - 0.5 to x + 1.5 and y - 1.5 to y + 0.5, centred on (x + 0.5, y - 0.5), which is the
        // body when width is 1. Cases 7, 8, 9, 14, 17, 18 and 19 use the same layout.
        if (tipotr && tipo == 6) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(96, 516, 96, 93);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 7) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Rectangle at (0, 516), 96 by 91 texels, over the same two-unit box as tipo 6.
            sprite.setRegion(0, 516, 96, 91);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 8) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Column 930 as in tipo 9, one row band lower at 256.
            sprite.setRegion(930, 256, 92, 94);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 9) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(930, 160, 92, 94);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 10) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // Column (int) (128 * 7.25f) = 928, row 65. Cases 10 and 11 reuse the strip layout of
            // tipo 4 and 5 with these rectangles.
            sprite.setRegion((int) ((1024 / 8) * 7.25f), 65, 94, 30);
            caja.setAsBox(1f, 0.25f);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 11) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion((int) ((1024 / 8) * 7.25f), 97, 94, 29);
            caja.setAsBox(1f, 0.25f);
            setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
            setSize(180f, 45f);
        }
        if (tipotr && tipo == 12) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 128 * 6.75f gives column 864. The 255 by 30 texel strip becomes a 360 by 45 pixel
            // actor over a 4 by 0.5 unit box.
            sprite.setRegion((int) ((1024 / 8) * 6.75f), 384, 255, 30);
            caja.setAsBox(2f, 0.25f);
            // The actor is shifted left by 1.5 units instead of 0.5 because it is two units wider
            // than the usual strip, which keeps its centre at x - 1.5 + 4 / 2 = x + 0.5.
            setPosition((x - 1.5f) * 90, (y - 0.75f) * 90);
            setSize(360f, 45f);
        }
        if (tipotr && tipo == 13) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 512 / 128 * 32 is evaluated left to right in int arithmetic, 4 * 32 = 128, so the
            // rectangle starts at (160, 128).
            sprite.setRegion(160, (512 / 128 * 32), 63, 63);
            caja.setAsBox(0.5f, 0.5f);
            setPosition(x * 90, (y - 1f) * 90);
            setSize(90f, 90f);
        }
        if (tipotr && tipo == 14) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 512 / 2 is 256. The rectangle starts at column 1023, so its 95 texels need a texture
            // at least 1118 texels wide.
            sprite.setRegion(1023, (512 / 2), 95, 95);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 15) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(96, 160, 31, 31);
            // Half extents of 0.125 give a 0.25 unit square, 22.5 pixels across, under a 45 pixel
            // sprite.
            caja.setAsBox(0.125f, 0.125f);
            // The sprite spans x + 0.25 to x + 0.75 and y - 0.85 to y - 0.35 units, so it shares
            // the body's centre column x + 0.5 while its centre row is y - 0.6.
            setPosition((x + 0.25f) * 90, (y - 0.85f) * 90);
            setSize(45f, 45f);
        }
        // No tipotr test here. The rectangle starts at the top-left corner and is 197 by 118
        // texels, drawn at 153 by 90 pixels, which is 1.7 by 1 units.
        if (tipo == 16) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(0, 0, 197, 118);
            // Three points form a downward-pointing triangle 1.02 units wide along local y = 0.27
            // with its tip 0.4 below the body centre. They are offsets from the body position, not
            // from the actor.
            Vector2[] vertices = {
                    new Vector2(0.51f, 0.27f),
                    new Vector2(-0.51f, 0.27f),
                    new Vector2(0f, -0.4f)
            };
            // set replaces the shape's vertices, and Box2D computes the convex hull of the points,
            // so the order they are listed in does not change the result.
            caja.set(vertices);
            // The sprite spans x - 0.3 to x + 1.4 and y - 1 to y units.
            setPosition((x - 0.3f) * 90, (y - 1f) * 90);
            setSize(153f, 90f);
        }
        if (tipotr && tipo == 17) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(384, 160, 96, 96);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 18) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            // 256 * 2 + 224 = 736 is the start column; tipo 19 uses 256 * 2 + 64 = 576.
            sprite.setRegion(256 * 2 + 224, 256, 94, 94);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        if (tipotr && tipo == 19) {
            region = new TextureRegion(textura);
            sprite = new Sprite(region, (int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
            sprite.setRegion(256 * 2 + 64, 256, 94, 94);
            caja.setAsBox(1f, 1f);
            setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
            setSize(180f, 180f);
        }
        // The body is created after the blocks, so exactly one body is made per call whichever
        // block ran. A tipo and flag pair no block handles leaves caja without vertices when the
        // fixture is made, so only handled pairs should be passed.
        bodyPlataforma = world.createBody(bf);
        // createFixture copies the shape into the body, which is what allows caja to be disposed
        // two lines later.
        fixture = bodyPlataforma.createFixture(caja, densidad);
        // Every body from this constructor is tagged "suelo", including the small square of tipo
        // 15 and the triangle of tipo 16.
        fixture.setUserData("suelo");
        // PolygonShape holds native Box2D memory that garbage collection does not release.
        // Disposing it after createFixture frees that memory while the fixture keeps its own copy.
        caja.dispose();
    }

    /**
     * Builds a piece with no body from a named atlas region. x, y and tipo are stored in fields
     * before the switch because the themed methods read those fields rather than parameters.
     * tipoGeneral values 1 to 6 select a method and any other value selects none, which leaves
     * sprite null.
     */
    public PlataformaE(TextureAtlas atlas, float x, float y, int tipo, int tipoGeneral) {
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.tipo = tipo;
        // Each case hands off to exactly one sitch...Texture method. That method sets sprite,
        // position and size from tipo and adds no body.
        switch (tipoGeneral) {
            case 1:
                sitchFuturTexture();
                break;
            case 2:
                sitchMiedoTexture();
                break;
            case 3:
                sitchMundoVerdeTexture();
                break;
            case 4:
                sitchMundoFrioTexture();
                break;
            case 5:
                sitchMundoDesertTexture();
                break;
            case 6:
                sitchTrampasTexture();
                break;
        }
    }

    /**
     * Builds an atlas piece with a static body. world, x, y, tipo, bf, caja and densidad are all
     * set before the switch because the collision methods read them. Each case either shapes caja
     * and leaves sino true, so the default body is made after the switch, or builds its own body
     * with another shape or tag and clears sino. The body centre is (x + 0.5, y - 0.5); for x = 2,
     * y = 4 that is (2.5, 3.5).
     */
    public PlataformaE(World world, TextureAtlas atlas, float x, float y, int tipo, int tipoGeneral) {
        this.atlas = atlas;
        this.tipo = tipo;
        this.world = world;
        this.x = x;
        this.y = y;
        // Defaults to building the body here. Only the cases that create their own body change it.
        sino = true;
        bf = new BodyDef();
        // Worked check: a two-unit case drawn at ((x - 0.5) * 90, (y - 1.5) * 90), 180 pixels
        // square, spans x - 0.5 to x + 1.5 and y - 1.5 to y + 0.5 units, so its centre is exactly
        // this body position.
        bf.position.set(x + 0.5f, y - 0.5f);
        bf.type = BodyDef.BodyType.StaticBody;
        // Created before the switch because the cases call setAsBox or set on it directly.
        caja = new PolygonShape();
        // Set before the switch because the cases that build their own fixture pass densidad too.
        densidad = 3;
        // Only tipoGeneral 1 to 6 reach a method. With any other value caja gets no vertices while
        // sino stays true, so callers should pass one of those six values.
        switch (tipoGeneral) {
            case 1:
                sitchFuturColision();
                break;
            case 2:
                sitchMiedoColision();
                break;
            case 3:
                sitchMundoVerdeColision();
                break;
            case 4:
                sitchMundoFrioColision();
                break;
            case 5:
                sitchMundoDesertColision();
                break;
            case 6:
                sitchTrampasColision();
                break;
        }
        // sino queda en false cuando el caso ya creó su propio cuerpo
        if (sino) {
            // Default path: one body per piece with the shape the case set, tagged "suelo".
            bodyPlataforma = world.createBody(bf);
            fixture = bodyPlataforma.createFixture(caja, densidad);
            fixture.setUserData("suelo");
        }
        // Disposed on both paths, after either this block or a switch case has made the fixture,
        // since the fixture holds its own copy of the shape.
        caja.dispose();
    }

    /**
     * Draws sprite as a TextureRegion stretched to the actor bounds, so the sprite's own size,
     * position and colour from the atlas or setRegion are not used. parentAlpha is not applied, so
     * a fade on a parent group does not change how this actor is drawn.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(sprite, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Removes the physics part of the piece: the fixture from its body, then the body from world.
     * For the two bodyless constructors both references are null and nothing happens. Box2D does
     * not allow removing bodies while World.step is running, so this belongs between steps; the
     * actor itself is not touched.
     */
    public void dispensar() {
        // The fixture goes first while its body still exists. Once destroyBody has run, the body's
        // native data, fixtures included, is gone.
        if (fixture != null) bodyPlataforma.destroyFixture(fixture);
        if (bodyPlataforma != null) world.destroyBody(bodyPlataforma);
    }

    /**
     * Maps tipo 1 to 30 to region names for the bodyless atlas constructor. Every case uses the
     * anchor ((x - 0.5) * 90, (y - 0.75) * 90), and only the size differs, mostly 180 by 180
     * pixels, two units square.
     */
    private void sitchMiedoTexture() {
        switch (tipo) {
            case 1:
                // createSprite builds a new Sprite on each call and returns null when the atlas
                // has no region with that name. The atlas passed in must therefore hold every name
                // this method uses.
                this.sprite = atlas.createSprite("ArrowSign");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 2:
                this.sprite = atlas.createSprite("Bone1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 3:
                this.sprite = atlas.createSprite("Bone2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 4:
                this.sprite = atlas.createSprite("Bone3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 5:
                this.sprite = atlas.createSprite("Bone4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 6:
                // Bushes are drawn one unit tall, 180 by 90, half the height of the neighbouring
                // pieces, from the same lower-left corner.
                this.sprite = atlas.createSprite("Bush1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 90f);
                break;
            case 7:
                this.sprite = atlas.createSprite("Bush2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 90f);
                break;
            case 8:
                this.sprite = atlas.createSprite("Crate");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 9:
                this.sprite = atlas.createSprite("DeadBush");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 10:
                this.sprite = atlas.createSprite("Sign");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 11:
                this.sprite = atlas.createSprite("Skeleton");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 12:
                // Tile names here are atlas keys in string order ("Tile1", "Tile10", "Tile11",
                // ...), so tipo 12 to 19 are Tile1 and Tile10 to Tile16, and tipo 20 to 27 are
                // Tile2 to Tile9.
                this.sprite = atlas.createSprite("Tile1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 13:
                this.sprite = atlas.createSprite("Tile10");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 14:
                this.sprite = atlas.createSprite("Tile11");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 15:
                this.sprite = atlas.createSprite("Tile12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 16:
                this.sprite = atlas.createSprite("Tile13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 17:
                this.sprite = atlas.createSprite("Tile14");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 18:
                this.sprite = atlas.createSprite("Tile15");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 19:
                this.sprite = atlas.createSprite("Tile16");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 20:
                this.sprite = atlas.createSprite("Tile2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 21:
                this.sprite = atlas.createSprite("Tile3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 22:
                this.sprite = atlas.createSprite("Tile4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 23:
                this.sprite = atlas.createSprite("Tile5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 24:
                this.sprite = atlas.createSprite("Tile6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 25:
                this.sprite = atlas.createSprite("Tile7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 26:
                this.sprite = atlas.createSprite("Tile8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 - 24 = 156 pixels, about 1.73 units, the only tile in this set drawn smaller
                // than two units.
                setSize(180f - 24, 180f - 24);
                break;
            case 27:
                this.sprite = atlas.createSprite("Tile9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 28:
                this.sprite = atlas.createSprite("TombStone1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 29:
                this.sprite = atlas.createSprite("TombStone2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 30:
                this.sprite = atlas.createSprite("Tree");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // Twice the usual size, 360 by 360 pixels, four units square, growing up and to
                // the right from the shared corner.
                setSize(180f * 2, 180f * 2);
                break;
        }
    }

    /**
     * Maps tipo 1 to 39 for the bodyless atlas constructor, with the same anchor as the other
     * texture methods. Most entries are 156 pixels square; BGTile1, BGTile2 and the repeated names
     * at 38 and 39 use the full 180.
     */
    private void sitchFuturTexture() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("Acid1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 - 24 = 156 pixels on each side, so a piece anchored at x = 1, y = 1 covers
                // pixels 45 to 201 horizontally and 22.5 to 178.5 vertically.
                setSize(180f - 24, 180f - 24);
                break;
            case 2:
                this.sprite = atlas.createSprite("Acid2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 3:
                this.sprite = atlas.createSprite("BGTile1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // BGTile1 and BGTile2 are drawn at the full 180 pixels, while BGTile3 to BGTile7
                // that follow are drawn at 156.
                setSize(180f, 180f);
                break;
            case 4:
                this.sprite = atlas.createSprite("BGTile2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 5:
                this.sprite = atlas.createSprite("BGTile3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 6:
                this.sprite = atlas.createSprite("BGTile4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 7:
                this.sprite = atlas.createSprite("BGTile5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 8:
                this.sprite = atlas.createSprite("BGTile6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 9:
                this.sprite = atlas.createSprite("BGTile7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 10:
                this.sprite = atlas.createSprite("Barrel1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 11:
                this.sprite = atlas.createSprite("Barrel2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 12:
                this.sprite = atlas.createSprite("Box");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 13:
                this.sprite = atlas.createSprite("DoorLocked");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 14:
                this.sprite = atlas.createSprite("DoorOpen");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 15:
                this.sprite = atlas.createSprite("DoorUnlocked");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 16:
                this.sprite = atlas.createSprite("Fence1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 17:
                this.sprite = atlas.createSprite("Fence2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 18:
                this.sprite = atlas.createSprite("Fence3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 19:
                this.sprite = atlas.createSprite("Saw");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 20:
                this.sprite = atlas.createSprite("Spike");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 21:
                this.sprite = atlas.createSprite("Switch1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 22:
                this.sprite = atlas.createSprite("Switch2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 23:
                this.sprite = atlas.createSprite("Tile1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 24:
                this.sprite = atlas.createSprite("Tile10");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 25:
                this.sprite = atlas.createSprite("Tile11");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 26:
                this.sprite = atlas.createSprite("Tile12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 27:
                this.sprite = atlas.createSprite("Tile13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 28:
                this.sprite = atlas.createSprite("Tile14");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 29:
                this.sprite = atlas.createSprite("Tile15");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 30:
                this.sprite = atlas.createSprite("Tile2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 31:
                this.sprite = atlas.createSprite("Tile3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 32:
                this.sprite = atlas.createSprite("Tile4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 33:
                this.sprite = atlas.createSprite("Tile5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 34:
                this.sprite = atlas.createSprite("Tile6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 35:
                this.sprite = atlas.createSprite("Tile7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 36:
                this.sprite = atlas.createSprite("Tile8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 37:
                this.sprite = atlas.createSprite("Tile9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 38:
                // Cases 38 and 39 reuse the regions of 33 and 30 (Tile5 and Tile2) at the full 180
                // pixels, so the same image can be placed at either size by choosing the tipo.
                this.sprite = atlas.createSprite("Tile5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 39:
                this.sprite = atlas.createSprite("Tile2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
        }
    }

    /**
     * Maps tipo 1 to 31 for the bodyless atlas constructor. Sizes vary more than in the other
     * sets, from 90 by 90 for Sign2 to 440 by 720 for the larger trees, always from the same
     * anchor.
     */
    private void sitchMundoVerdeTexture() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("Bush1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // Bush1 to Bush4 are all drawn 180 by 90, one unit tall.
                setSize(180f, 90f);
                break;
            case 2:
                this.sprite = atlas.createSprite("Bush2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 90f);
                break;
            case 3:
                this.sprite = atlas.createSprite("Bush3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 90f);
                break;
            case 4:
                this.sprite = atlas.createSprite("Bush4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 90f);
                break;
            case 5:
                this.sprite = atlas.createSprite("Crate");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 6:
                this.sprite = atlas.createSprite("Mushroom1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 7:
                this.sprite = atlas.createSprite("Mushroom2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 8:
                this.sprite = atlas.createSprite("Sign1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 9:
                this.sprite = atlas.createSprite("Sign2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 - 90 gives a 90 by 90 pixel sign, one unit square.
                setSize(180f - 90, 180f - 90);
                break;
            case 10:
                this.sprite = atlas.createSprite("Stone");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 11:
                this.sprite = atlas.createSprite("Tree1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 - 30 by 180 - 90 gives 150 by 90 pixels, a wide, low image.
                setSize(180f - 30, 180f - 90);
                break;
            case 12:
                this.sprite = atlas.createSprite("Tree2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // Explicit 440 by 720 pixels, about 4.9 by 8 units, drawn upward from the same
                // corner as the small pieces; Tree3 uses the same size.
                setSize(440f, 720f);
                break;
            case 13:
                this.sprite = atlas.createSprite("Tree3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(440f, 720f);
                break;
            case 14:
                this.sprite = atlas.createSprite("a17");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 15:
                this.sprite = atlas.createSprite("a18");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 16:
                // "t1" to "t16" follow the same string order as the Tile names: t1, then t10 to
                // t16, then t2 to t9 at tipo 24 to 31.
                this.sprite = atlas.createSprite("t1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 17:
                this.sprite = atlas.createSprite("t10");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 18:
                this.sprite = atlas.createSprite("t11");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 19:
                this.sprite = atlas.createSprite("t12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 20:
                this.sprite = atlas.createSprite("t13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 21:
                this.sprite = atlas.createSprite("t14");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 22:
                this.sprite = atlas.createSprite("t15");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 23:
                this.sprite = atlas.createSprite("t16");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 24:
                this.sprite = atlas.createSprite("t2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 25:
                this.sprite = atlas.createSprite("t3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 26:
                this.sprite = atlas.createSprite("t4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 27:
                this.sprite = atlas.createSprite("t5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 28:
                this.sprite = atlas.createSprite("t6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 29:
                this.sprite = atlas.createSprite("t7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                break;
            case 30:
                this.sprite = atlas.createSprite("t8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 31:
                this.sprite = atlas.createSprite("t9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
        }
    }

    /**
     * Maps tipo 1 to 32 for the bodyless atlas constructor. The names "1" to "13" and "i1" to
     * "i10" are region names looked up as strings, not indexes into the atlas.
     */
    private void sitchMundoFrioTexture() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 2:
                this.sprite = atlas.createSprite("2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 3:
                this.sprite = atlas.createSprite("3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 4:
                this.sprite = atlas.createSprite("4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 5:
                this.sprite = atlas.createSprite("5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 6:
                this.sprite = atlas.createSprite("6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 7:
                this.sprite = atlas.createSprite("7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 8:
                this.sprite = atlas.createSprite("8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 9:
                this.sprite = atlas.createSprite("9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 10:
                this.sprite = atlas.createSprite("10");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 11:
                this.sprite = atlas.createSprite("11");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 12:
                this.sprite = atlas.createSprite("12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 13:
                this.sprite = atlas.createSprite("13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 14:
                this.sprite = atlas.createSprite("Crystal");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // Explicit 97 by 78 pixels, just over one unit wide.
                setSize(97f, 78f);
                break;
            case 15:
                this.sprite = atlas.createSprite("IceBox");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 16:
                this.sprite = atlas.createSprite("Igloo");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 511 by 201 pixels, about 5.7 by 2.2 units.
                setSize(511f, 201f);
                break;
            case 17:
                this.sprite = atlas.createSprite("Sign1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 18:
                this.sprite = atlas.createSprite("Sign2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 90, 180f - 90);
                break;
            case 19:
                this.sprite = atlas.createSprite("SnowMan");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 193 by 210 pixels, a little over two units in each direction.
                setSize(193f, 210f);
                break;
            case 20:
                this.sprite = atlas.createSprite("Stone");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f - 90);
                break;
            case 21:
                this.sprite = atlas.createSprite("Tree1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // Tree1 is 546 by 516 pixels and Tree2 below is 342 by 516, both about 5.7 units
                // tall.
                setSize(546f, 516f);
                break;
            case 22:
                this.sprite = atlas.createSprite("Tree2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(342f, 516f);
                break;
            case 23:
                this.sprite = atlas.createSprite("i1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 24:
                this.sprite = atlas.createSprite("i2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 25:
                this.sprite = atlas.createSprite("i3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 26:
                this.sprite = atlas.createSprite("i4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 27:
                this.sprite = atlas.createSprite("i5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 28:
                this.sprite = atlas.createSprite("i6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 29:
                this.sprite = atlas.createSprite("i7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 30:
                this.sprite = atlas.createSprite("i8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 31:
                this.sprite = atlas.createSprite("i9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 32:
                this.sprite = atlas.createSprite("i10");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
        }
    }

    /**
     * Maps tipo 1 to 29 for the bodyless atlas constructor. "1" to "16" are drawn as 180 pixel
     * squares; from case 17 on, the sizes are written as offsets from 180.
     */
    private void sitchMundoDesertTexture() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 2:
                this.sprite = atlas.createSprite("2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 3:
                this.sprite = atlas.createSprite("3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 4:
                this.sprite = atlas.createSprite("4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 5:
                this.sprite = atlas.createSprite("5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 6:
                this.sprite = atlas.createSprite("6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 7:
                this.sprite = atlas.createSprite("7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 8:
                this.sprite = atlas.createSprite("8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 9:
                this.sprite = atlas.createSprite("9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 10:
                this.sprite = atlas.createSprite("10");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 11:
                this.sprite = atlas.createSprite("11");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 12:
                this.sprite = atlas.createSprite("12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 13:
                this.sprite = atlas.createSprite("13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 14:
                this.sprite = atlas.createSprite("14");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 15:
                this.sprite = atlas.createSprite("15");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 16:
                this.sprite = atlas.createSprite("16");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 17:
                this.sprite = atlas.createSprite("Bush1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 + 110 = 290 pixels wide and 180 - 4 = 176 pixels high.
                setSize(180f + 110f, 180f - 4);
                break;
            case 18:
                this.sprite = atlas.createSprite("Bush2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 130 by 100 pixels.
                setSize(180f - 50, 180f - 80);
                break;
            case 19:
                this.sprite = atlas.createSprite("Cactus1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 216 by 222 pixels, a little larger than the two-unit square.
                setSize(180f + 36, 180f + 42);
                break;
            case 20:
                this.sprite = atlas.createSprite("Cactus2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 + -90 is 90, so Cactus2 is 140 by 90 pixels.
                setSize(180f - 40, 180f + -90);
                break;
            case 21:
                this.sprite = atlas.createSprite("Cactus3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 172 by 192 pixels.
                setSize(180f - 8, 180f + 12);
                break;
            case 22:
                this.sprite = atlas.createSprite("Grass1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 - 140 = 40 pixels square, under half a unit.
                setSize(180f - 140, 180f - 140);
                break;
            case 23:
                this.sprite = atlas.createSprite("Grass2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 140, 180f - 140);
                break;
            case 24:
                this.sprite = atlas.createSprite("Sign");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 25:
                this.sprite = atlas.createSprite("SignArrow");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 90 by 90 pixels, one unit square.
                setSize(180f - 90, 180f - 90);
                break;
            case 26:
                this.sprite = atlas.createSprite("Skeleton");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 180 by 110 pixels.
                setSize(180f, 180f - 70);
                break;
            case 27:
                this.sprite = atlas.createSprite("Stone");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // 210 by 150 pixels.
                setSize(180f + 30, 180f - 30);
                break;
            case 28:
                this.sprite = atlas.createSprite("StoneBlock");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                break;
            case 29:
                this.sprite = atlas.createSprite("Tree");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // Explicit 660 by 520 pixels, about 7.3 by 5.8 units.
                setSize(660f, 520f);
                break;
        }
    }

    private void sitchTrampasTexture() {
    }

    /**
     * Called by the atlas body constructor once caja and bf exist. Most cases set a 2 by 2 unit
     * box and leave body creation to the constructor; case 21 builds its own body with a trapezoid
     * tagged "pincho". The drawn bounds use two layouts: 180 pixels at (y - 1.5), which covers
     * exactly the same square as the box, and 156 pixels at (y - 0.75), spanning x - 0.5 to about
     * x + 1.23 and y - 0.75 to about y + 0.98.
     */
    private void sitchMiedoColision() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("ArrowSign");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                // setAsBox takes half extents, so (1f, 1f) is a 2 by 2 unit box, 180 pixels across
                // at the 90 pixel scale, centred on bf's (x + 0.5, y - 0.5).
                caja.setAsBox(1f, 1f);
                break;
            case 2:
                this.sprite = atlas.createSprite("Bone1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 3:
                this.sprite = atlas.createSprite("Bone2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 4:
                this.sprite = atlas.createSprite("Bone3");
                // From Bone3 on, several cases switch to the 180 pixel layout anchored at y - 1.5,
                // whose square is the same as the box's.
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 5:
                this.sprite = atlas.createSprite("Bone4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 6:
                this.sprite = atlas.createSprite("Bush1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 7:
                this.sprite = atlas.createSprite("Bush2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 8:
                this.sprite = atlas.createSprite("Crate");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 9:
                this.sprite = atlas.createSprite("DeadBush");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 10:
                this.sprite = atlas.createSprite("Sign");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 11:
                this.sprite = atlas.createSprite("Skeleton");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 12:
                this.sprite = atlas.createSprite("Tile1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 13:
                this.sprite = atlas.createSprite("Tile10");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 14:
                this.sprite = atlas.createSprite("Tile11");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 15:
                this.sprite = atlas.createSprite("Tile12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 16:
                this.sprite = atlas.createSprite("Tile13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 17:
                this.sprite = atlas.createSprite("Tile14");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 18:
                this.sprite = atlas.createSprite("Tile15");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 19:
                this.sprite = atlas.createSprite("Tile16");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 20:
                this.sprite = atlas.createSprite("Tile2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 21:
                this.sprite = atlas.createSprite("Tile3");
                // The sprite is lowered to y - 1.1, so its 180 pixels span y - 1.1 to y + 0.9
                // units.
                setPosition((x - 0.5f) * 90, (y - 1.1f) * 90);
                setSize(180f, 180f);
                // Four points make a trapezoid. The bottom edge runs from local x -1 to 1 at 0.5
                // below the centre, the top edge from -0.7 to 0.7 at 0.6 above, so in world terms
                // it spans y - 1 to y + 0.1.
                Vector2[] vertices = {
                        new Vector2(-1, -0.5f),
                        new Vector2(1, -0.5f),
                        new Vector2(-0.7f, 0.6f),
                        new Vector2(0.7f, 0.6f)
                };
                caja.set(vertices);
                // Cleared so that the constructor does not create a second body once the switch
                // returns. This case creates its own body because it needs a tag other than
                // "suelo".
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                // Tags this fixture "pincho" instead of the "suelo" the default path gives.
                fixture.setUserData("pincho");
                break;
            case 22:
                this.sprite = atlas.createSprite("Tile4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 23:
                this.sprite = atlas.createSprite("Tile5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 24:
                this.sprite = atlas.createSprite("Tile6");
                // 0.85 half extents give a 1.7 unit square, 153 pixels (180 - 27). The actor at (x
                // - 0.35, y - 1.35) spans x - 0.35 to x + 1.35 and y - 1.35 to y + 0.35, which
                // centres it on (x + 0.5, y - 0.5) like the body.
                setPosition((x - 0.35f) * 90, (y - 1.35f) * 90);
                setSize(180f - 27, 180f - 27);
                caja.setAsBox(0.85f, 0.85f);
                break;
            case 25:
                this.sprite = atlas.createSprite("Tile7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 26:
                this.sprite = atlas.createSprite("Tile8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 27:
                this.sprite = atlas.createSprite("Tile9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 28:
                this.sprite = atlas.createSprite("TombStone1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 29:
                this.sprite = atlas.createSprite("TombStone2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 30:
                this.sprite = atlas.createSprite("Tree");
                // The actor spans y - 2 to y, while the 2 by 1 unit box centred on y - 0.5 spans y
                // - 1 to y, so only the upper half of the tree image collides.
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
        }
    }

    /**
     * Collision set for tipo 1 to 47. Case 20 builds its own trapezoid body tagged "pincho". Cases
     * 24, 25, 29 and 44 to 47 use a half-height box under the top half of the sprite, and cases 23
     * and 30 use the 1.7 unit box. Cases 38 to 43 repeat tile names in the 180 pixel layout that
     * lines up with the box.
     */
    private void sitchFuturColision() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("Acid1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 2:
                this.sprite = atlas.createSprite("Acid2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 3:
                this.sprite = atlas.createSprite("BGTile1");
                // BGTile1 to BGTile7 use the 180 pixel layout at y - 1.5, covering the same square
                // as the 2 by 2 box.
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 4:
                this.sprite = atlas.createSprite("BGTile2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 5:
                this.sprite = atlas.createSprite("BGTile3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 6:
                this.sprite = atlas.createSprite("BGTile4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 7:
                this.sprite = atlas.createSprite("BGTile5");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 8:
                this.sprite = atlas.createSprite("BGTile6");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 9:
                this.sprite = atlas.createSprite("BGTile7");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 10:
                this.sprite = atlas.createSprite("Barrel1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 11:
                this.sprite = atlas.createSprite("Barrel2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 12:
                this.sprite = atlas.createSprite("Box");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 13:
                this.sprite = atlas.createSprite("DoorLocked");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 14:
                this.sprite = atlas.createSprite("DoorOpen");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 15:
                this.sprite = atlas.createSprite("DoorUnlocked");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 16:
                this.sprite = atlas.createSprite("Fence1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 17:
                this.sprite = atlas.createSprite("Fence2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 18:
                this.sprite = atlas.createSprite("Fence3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 19:
                this.sprite = atlas.createSprite("Saw");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 20:
                this.sprite = atlas.createSprite("Spike");
                // Same lowered placement and the same trapezoid as case 21 of the Miedo collision
                // set, so both themes give spikes the same collision outline.
                setPosition((x - 0.5f) * 90, (y - 1.1f) * 90);
                setSize(180f, 180f);
                Vector2[] vertices = {
                        new Vector2(-1, -0.5f),
                        new Vector2(1, -0.5f),
                        new Vector2(-0.7f, 0.6f),
                        new Vector2(0.7f, 0.6f)
                };
                caja.set(vertices);
                // Cleared so the constructor skips its default "suelo" body.
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("pincho");
                break;
            case 21:
                this.sprite = atlas.createSprite("Switch1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 22:
                this.sprite = atlas.createSprite("Switch2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 23:
                this.sprite = atlas.createSprite("Tile1");
                // 1.7 unit box with the 153 pixel sprite, both centred on (x + 0.5, y - 0.5) as in
                // the worked example of Miedo case 24.
                setPosition((x - 0.35f) * 90, (y - 1.35f) * 90);
                setSize(180f - 27, 180f - 27);
                caja.setAsBox(0.85f, 0.85f);
                break;
            case 24:
                this.sprite = atlas.createSprite("Tile10");
                // The 2 by 1 unit box covers only y - 1 to y, the top half of a sprite that spans
                // y - 2 to y, so the lower half is drawn without collision.
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
            case 25:
                this.sprite = atlas.createSprite("Tile11");
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
            case 26:
                this.sprite = atlas.createSprite("Tile12");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 27:
                this.sprite = atlas.createSprite("Tile13");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 28:
                this.sprite = atlas.createSprite("Tile14");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 29:
                this.sprite = atlas.createSprite("Tile15");
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
            case 30:
                this.sprite = atlas.createSprite("Tile2");
                // Tile2 gets the same 1.7 unit layout as Tile1 in case 23.
                setPosition((x - 0.35f) * 90, (y - 1.35f) * 90);
                setSize(180f - 27, 180f - 27);
                caja.setAsBox(0.85f, 0.85f);
                break;
            case 31:
                this.sprite = atlas.createSprite("Tile3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 32:
                this.sprite = atlas.createSprite("Tile4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 33:
                this.sprite = atlas.createSprite("Tile5");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 34:
                this.sprite = atlas.createSprite("Tile6");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 35:
                this.sprite = atlas.createSprite("Tile7");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 36:
                this.sprite = atlas.createSprite("Tile8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 37:
                this.sprite = atlas.createSprite("Tile9");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 38:
                // Cases 38 to 43 reuse Tile1, Tile3, Tile6, Tile2, Tile5 and Tile4 at 180 pixels
                // anchored at y - 1.5, the layout that covers the same square as the box. The same
                // names at other tipo values use the 153 or 156 pixel layouts.
                this.sprite = atlas.createSprite("Tile1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 39:
                this.sprite = atlas.createSprite("Tile3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 40:
                this.sprite = atlas.createSprite("Tile6");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 41:
                this.sprite = atlas.createSprite("Tile2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 42:
                this.sprite = atlas.createSprite("Tile5");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 43:
                this.sprite = atlas.createSprite("Tile4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 44:
                this.sprite = atlas.createSprite("Tile9");
                // Cases 44 to 47 reuse Tile9, Tile13, Tile12 and Tile14 with the half-height box
                // under the top half of the sprite.
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
            case 45:
                this.sprite = atlas.createSprite("Tile13");
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
            case 46:
                this.sprite = atlas.createSprite("Tile12");
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
            case 47:
                this.sprite = atlas.createSprite("Tile14");
                setPosition((x - 0.5f) * 90, (y - 2f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 0.5f);
                break;
        }
    }

    /**
     * Collision set for tipo 1 to 31. Cases 6 and 7 build their own one-unit body tagged "seta",
     * and cases 20 and 22 build their own right-triangle body tagged "suelo". Every other case
     * sets a 2 by 2 box and leaves the body to the constructor.
     */
    private void sitchMundoVerdeColision() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("Bush1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 2:
                this.sprite = atlas.createSprite("Bush2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 3:
                this.sprite = atlas.createSprite("Bush3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 4:
                this.sprite = atlas.createSprite("Bush4");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 5:
                this.sprite = atlas.createSprite("Crate");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 6:
                this.sprite = atlas.createSprite("Mushroom1");
                // (x - 0f) keeps the actor at x * 90, so the 90 pixel sprite spans x to x + 1 and
                // y - 1 to y. That is exactly the 1 by 1 unit box centred on (x + 0.5, y - 0.5).
                setPosition((x - 0f) * 90, (y - 1f) * 90);
                setSize(90f, 90f);
                caja.setAsBox(0.5f, 0.5f);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                // Tagged "seta", so this fixture differs from the "suelo" boxes by its tag as well
                // as its size.
                fixture.setUserData("seta");
                break;
            case 7:
                this.sprite = atlas.createSprite("Mushroom2");
                setPosition((x - 0f) * 90, (y - 1f) * 90);
                setSize(90f, 90f);
                caja.setAsBox(0.5f, 0.5f);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                // Mushroom2 uses the same one-unit body and the same "seta" tag as Mushroom1.
                fixture.setUserData("seta");
                break;
            case 8:
                this.sprite = atlas.createSprite("Sign1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 9:
                this.sprite = atlas.createSprite("Sign2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 10:
                this.sprite = atlas.createSprite("Stone");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 11:
                this.sprite = atlas.createSprite("Tree1");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 12:
                this.sprite = atlas.createSprite("Tree2");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 13:
                this.sprite = atlas.createSprite("Tree3");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 14:
                this.sprite = atlas.createSprite("a17");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 15:
                this.sprite = atlas.createSprite("a18");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 16:
                this.sprite = atlas.createSprite("t1");
                // From t1 onward every case uses the 180 pixel layout at y - 1.5, covering the
                // same square as the box.
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 17:
                this.sprite = atlas.createSprite("t10");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 18:
                this.sprite = atlas.createSprite("t11");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 19:
                this.sprite = atlas.createSprite("t12");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 20:
                this.sprite = atlas.createSprite("t13");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                // Corners (-1, 1), (1, 1) and (1, -1) of the 2 by 2 square keep its upper-right
                // half. The long side runs from the top-left corner to the bottom-right corner and
                // faces down and to the left.
                Vector2[] vertices = {
                        new Vector2(-1, 1),
                        new Vector2(1, 1),
                        new Vector2(1, -1)
                };
                caja.set(vertices);
                // Cleared so the constructor does not add a box body on top of this triangle.
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
            case 21:
                this.sprite = atlas.createSprite("t14");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 22:
                this.sprite = atlas.createSprite("t15");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                // This setAsBox is replaced by the set call below, so only the triangle reaches
                // the fixture.
                caja.setAsBox(1f, 1f);
                // Mirror of case 20: corners (1, 1), (-1, 1) and (-1, -1) keep the upper-left half
                // of the square, with the long side facing down and to the right.
                Vector2[] vertices2 = {
                        new Vector2(1, 1),
                        new Vector2(-1, 1),
                        new Vector2(-1, -1)
                };
                caja.set(vertices2);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
            case 23:
                this.sprite = atlas.createSprite("t16");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 24:
                this.sprite = atlas.createSprite("t2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 25:
                this.sprite = atlas.createSprite("t3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 26:
                this.sprite = atlas.createSprite("t4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 27:
                this.sprite = atlas.createSprite("t5");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 28:
                this.sprite = atlas.createSprite("t6");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 29:
                this.sprite = atlas.createSprite("t7");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 30:
                this.sprite = atlas.createSprite("t8");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 31:
                this.sprite = atlas.createSprite("t9");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
        }
    }

    /**
     * Collision set for tipo 1 to 35. Case 8 uses the 156 pixel layout and the rest the 180 pixel
     * layout. Cases 33 and 35 build their own triangle bodies tagged "suelo", the same shapes as
     * cases 20 and 22 of the green set.
     */
    private void sitchMundoFrioColision() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 2:
                this.sprite = atlas.createSprite("2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 3:
                this.sprite = atlas.createSprite("3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 4:
                this.sprite = atlas.createSprite("4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 5:
                this.sprite = atlas.createSprite("5");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 6:
                this.sprite = atlas.createSprite("6");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 7:
                this.sprite = atlas.createSprite("7");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 8:
                this.sprite = atlas.createSprite("8");
                setPosition((x - 0.5f) * 90, (y - 0.75f) * 90);
                // The only case here drawn at 156 pixels from y - 0.75, so this image is offset
                // from its 2 by 2 box in the way described for the Miedo set.
                setSize(180f - 24, 180f - 24);
                caja.setAsBox(1f, 1f);
                break;
            case 9:
                this.sprite = atlas.createSprite("9");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 10:
                this.sprite = atlas.createSprite("10");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 11:
                this.sprite = atlas.createSprite("11");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 12:
                this.sprite = atlas.createSprite("12");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 13:
                this.sprite = atlas.createSprite("13");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 14:
                this.sprite = atlas.createSprite("Crystal");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 15:
                this.sprite = atlas.createSprite("IceBox");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 16:
                this.sprite = atlas.createSprite("Igloo");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 17:
                this.sprite = atlas.createSprite("Sign1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 18:
                this.sprite = atlas.createSprite("Sign2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 19:
                this.sprite = atlas.createSprite("SnowMan");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 20:
                this.sprite = atlas.createSprite("Stone");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 21:
                this.sprite = atlas.createSprite("Tree1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 22:
                this.sprite = atlas.createSprite("Tree2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 23:
                this.sprite = atlas.createSprite("i1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 24:
                this.sprite = atlas.createSprite("i2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 25:
                this.sprite = atlas.createSprite("i3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 26:
                this.sprite = atlas.createSprite("i4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 27:
                this.sprite = atlas.createSprite("i5");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 28:
                this.sprite = atlas.createSprite("i6");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 29:
                this.sprite = atlas.createSprite("i7");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 30:
                this.sprite = atlas.createSprite("i8");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 31:
                this.sprite = atlas.createSprite("i9");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 32:
                this.sprite = atlas.createSprite("i10");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 33:
                this.sprite = atlas.createSprite("14");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                // Upper-right triangle, the same as case 20 of the green set, on the region "14".
                Vector2[] vertices = {
                        new Vector2(-1, 1),
                        new Vector2(1, 1),
                        new Vector2(1, -1)
                };
                caja.set(vertices);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
            case 34:
                this.sprite = atlas.createSprite("15");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 35:
                this.sprite = atlas.createSprite("16");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                // As in the green set, the triangle assigned by set replaces this box before the
                // fixture is made; this is the upper-left mirror on region "16".
                Vector2[] vertices2 = {
                        new Vector2(1, 1),
                        new Vector2(-1, 1),
                        new Vector2(-1, -1)
                };
                caja.set(vertices2);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
        }
    }

    /**
     * Collision set for tipo 1 to 32. Cases 14 and 16 build full-height triangles and cases 30 and
     * 32 half-height triangles, all tagged "suelo"; case 31 is a half-height box, and the rest are
     * 2 by 2 boxes left to the constructor.
     */
    private void sitchMundoDesertColision() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 2:
                this.sprite = atlas.createSprite("2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 3:
                this.sprite = atlas.createSprite("3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 4:
                this.sprite = atlas.createSprite("4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 5:
                this.sprite = atlas.createSprite("5");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 6:
                this.sprite = atlas.createSprite("6");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 7:
                this.sprite = atlas.createSprite("7");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 8:
                this.sprite = atlas.createSprite("8");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 9:
                this.sprite = atlas.createSprite("9");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 10:
                this.sprite = atlas.createSprite("10");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 11:
                this.sprite = atlas.createSprite("11");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 12:
                this.sprite = atlas.createSprite("12");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 13:
                this.sprite = atlas.createSprite("13");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 14:
                this.sprite = atlas.createSprite("14");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                // Upper-right half of the 2 by 2 square, as in the other themes.
                Vector2[] vertices = {
                        new Vector2(-1, 1),
                        new Vector2(1, 1),
                        new Vector2(1, -1)
                };
                caja.set(vertices);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
            case 15:
                this.sprite = atlas.createSprite("15");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 16:
                this.sprite = atlas.createSprite("16");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                Vector2[] vertices2 = {
                        new Vector2(1, 1),
                        new Vector2(-1, 1),
                        new Vector2(-1, -1)
                };
                caja.set(vertices2);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
            case 17:
                this.sprite = atlas.createSprite("Bush1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 18:
                this.sprite = atlas.createSprite("Bush2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 19:
                this.sprite = atlas.createSprite("Cactus1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 20:
                this.sprite = atlas.createSprite("Cactus2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 21:
                this.sprite = atlas.createSprite("Cactus3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 22:
                this.sprite = atlas.createSprite("Grass1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 23:
                this.sprite = atlas.createSprite("Grass2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 24:
                this.sprite = atlas.createSprite("Sign");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 25:
                this.sprite = atlas.createSprite("SignArrow");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 26:
                this.sprite = atlas.createSprite("Skeleton");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 27:
                this.sprite = atlas.createSprite("Stone");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 28:
                this.sprite = atlas.createSprite("StoneBlock");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 29:
                this.sprite = atlas.createSprite("Tree");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 30:
                this.sprite = atlas.createSprite("14");
                // (y - 1.f) with a 90 pixel height places the actor from y - 1 to y, a one-unit
                // strip centred on the body's y - 0.5.
                setPosition((x - 0.5f) * 90, (y - 1.f) * 90);
                setSize(180f, 180f / 2);
                // Half-height version of the upper-right triangle: corners (-1, 0.5), (1, 0.5) and
                // (1, -0.5) keep the upper-right half of a 2 by 1 unit strip.
                Vector2[] vertices3 = {
                        new Vector2(-1, 0.5f),
                        new Vector2(1, 0.5f),
                        new Vector2(1, -0.5f)
                };
                caja.set(vertices3);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
            case 31:
                this.sprite = atlas.createSprite("15");
                setPosition((x - 0.5f) * 90, (y - 1.f) * 90);
                setSize(180f, 180f / 2);
                // A 2 by 1 unit box matching the 180 by 90 pixel actor exactly, so it lines up
                // with the two half-height triangles beside it.
                caja.setAsBox(1f, 0.5f);
                break;
            case 32:
                this.sprite = atlas.createSprite("16");
                setPosition((x - 0.5f) * 90, (y - 1.f) * 90);
                setSize(180f, 180f / 2);
                // Replaced by the set call below. The fixture gets the upper-left half of the 2 by
                // 1 strip, mirroring case 30.
                caja.setAsBox(1f, 1f);
                Vector2[] vertices4 = {
                        new Vector2(1, 0.5f),
                        new Vector2(-1, 0.5f),
                        new Vector2(-1, -0.5f)
                };
                caja.set(vertices4);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("suelo");
                break;
        }
    }

    /**
     * Collision set for tipo 1 to 13. Cases 5 to 7 are thin posts four, two and one unit tall.
     * Cases 8 and 9 build their own trapezoid bodies tagged "pincho", and the rest are 2 by 2
     * boxes.
     */
    private void sitchTrampasColision() {
        switch (tipo) {
            case 1:
                this.sprite = atlas.createSprite("acero1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 2:
                this.sprite = atlas.createSprite("acero2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 3:
                this.sprite = atlas.createSprite("acero3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 4:
                this.sprite = atlas.createSprite("acero4");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 5:
                this.sprite = atlas.createSprite("palo1");
                // Post four units tall. The box is 0.4 by 4 units (36 by 360 pixels) around (x +
                // 0.5, y - 0.5), spanning y - 2.5 to y + 1.5. The 45 by 372 pixel sprite at (x +
                // 0.25, y - 2.65) spans x + 0.25 to x + 0.75 and y - 2.65 to about y + 1.48.
                setPosition((x + 0.25f) * 90, (y - 2.65f) * 90);
                setSize(45f, 93f * 4);
                caja.setAsBox(0.2f, 2f);
                break;
            case 6:
                this.sprite = atlas.createSprite("palo2");
                // Two units tall. The box spans y - 1.5 to y + 0.5 and is 0.4 units wide. The 186
                // pixel sprite starting at y - 1.5 reaches about y + 0.57.
                setPosition((x + 0.25f) * 90, (y - 1.5f) * 90);
                setSize(45f, 93f * 2);
                caja.setAsBox(0.2f, 1f);
                break;
            case 7:
                this.sprite = atlas.createSprite("palo3");
                // One unit tall. The box spans y - 1 to y, and the 93 pixel sprite runs from y -
                // 0.98 to about y + 0.05.
                setPosition((x + 0.25f) * 90, (y - 0.98f) * 90);
                setSize(45f, 93f);
                caja.setAsBox(0.2f, 0.5f);
                break;
            case 8:
                this.sprite = atlas.createSprite("pinchos2");
                // A 125 pixel high sprite from y - 1.1 reaches about y + 0.29, over the same
                // trapezoid the other spike cases use.
                setPosition((x - 0.5f) * 90, (y - 1.1f) * 90);
                setSize(180f, 125f);
                Vector2[] vertices = {
                        new Vector2(-1, -0.5f),
                        new Vector2(1, -0.5f),
                        new Vector2(-0.7f, 0.6f),
                        new Vector2(0.7f, 0.6f)
                };
                caja.set(vertices);
                // Cleared before the body is built here, so the constructor adds no "suelo" body.
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("pincho");
                break;
            case 9:
                this.sprite = atlas.createSprite("pinchos3");
                // Same placement, shape and "pincho" tag as case 8, with a different region.
                setPosition((x - 0.5f) * 90, (y - 1.1f) * 90);
                setSize(180f, 125f);
                Vector2[] vertices2 = {
                        new Vector2(-1, -0.5f),
                        new Vector2(1, -0.5f),
                        new Vector2(-0.7f, 0.6f),
                        new Vector2(0.7f, 0.6f)
                };
                caja.set(vertices2);
                sino = false;
                bodyPlataforma = world.createBody(bf);
                fixture = bodyPlataforma.createFixture(caja, densidad);
                fixture.setUserData("pincho");
                break;
            case 10:
                // saw1 to saw3 and tornillo are plain 2 by 2 "suelo" boxes with the 180 pixel
                // layout; unlike the spike cases, nothing here gives them another tag.
                this.sprite = atlas.createSprite("saw1");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 11:
                this.sprite = atlas.createSprite("saw2");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 12:
                this.sprite = atlas.createSprite("saw3");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
            case 13:
                this.sprite = atlas.createSprite("tornillo");
                setPosition((x - 0.5f) * 90, (y - 1.5f) * 90);
                setSize(180f, 180f);
                caja.setAsBox(1f, 1f);
                break;
        }
    }
}
