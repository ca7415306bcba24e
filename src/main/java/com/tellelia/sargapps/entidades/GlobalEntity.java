/*
 * Maps integer selectors and placement arguments to game objects, pulling each object's textures
 * or atlases from one shared AssetManager. It hands those assets, together with the caller's
 * World, Stage, audio and game references, to the matching entity, control or particle
 * constructor. Most methods take two steps: first pick an asset path, often through a switch on an
 * int, then call the constructor overload that fits a World, a Texture, a Texture array or a
 * TextureAtlas. No method here loads or unloads assets, so every path used must already be loaded
 * in the manager before any create method runs. In most platform, weapon and enemy factories the
 * selector int is also forwarded unchanged, so one number both picks the asset here and reaches
 * the built object.
 */
package com.tellelia.sargapps.entidades;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilidadExtend;
import com.tellelia.sargapps.controles.BotonStop;
import com.tellelia.sargapps.controles.ControlHachas;
import com.tellelia.sargapps.controles.ControlHurt;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.controles.ControlVida;
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE2;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE3;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasEscopeta;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;
import com.tellelia.sargapps.entidades.armas_accesorios.Pociones;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetoTroncoE;
import com.tellelia.sargapps.entidades.objetos_fisicos.ObjetosFisicosE;
import com.tellelia.sargapps.entidades.particulas.Casquillo;
import com.tellelia.sargapps.entidades.particulas.Particulas1;
import com.tellelia.sargapps.entidades.particulas.ParticulasFuego;
import com.tellelia.sargapps.entidades.particulas.ParticulasHuesos;
import com.tellelia.sargapps.entidades.particulas.ParticulasSangreMancha;

/**
 * Holds no state besides the asset manager; each create call builds a new object and keeps no
 * reference to it.
 */
public class GlobalEntity {
    /**
     * Every Texture and TextureAtlas returned or passed on comes from here. In libGDX, get() on a
     * path that has not finished loading throws, so loading order is the job of whoever fills this
     * manager.
     */
    private AssetManager assetManager;

    /**
     * Stores the manager without checking it, so a null manager fails only at the first create
     * call.
     */
    public GlobalEntity(AssetManager assetManager){
        this.assetManager=assetManager;
    }

    /**
     * Sets the texture and the textura_o_region flag by i. Cases 1 and 3 use caja1.png with false,
     * case 16 uses flotante.png with false, and the other cases from 2 to 19 use paktexturas.png
     * with true. Example: i=7 gives paktexturas.png and true, and PlataformaE then receives world,
     * that texture, x, ancho, y, true and 7.
     */
    public PlataformaE crearPlataforma(World world, float x, float ancho, float y, int i){
        Texture plataforma;
        // Starts false so that the default branch, which never sets it, still passes false.
        boolean textura_o_region=false;
        switch (i){
            case 1:
                plataforma=assetManager.get("plataformas_suelos/caja1.png");
                textura_o_region=false;
                break;
            case 2:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 3:
                plataforma=assetManager.get("plataformas_suelos/caja1.png");
                textura_o_region=false;
                break;
            case 4:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 5:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 6:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 7:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 8:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 9:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 10:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 11:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 12:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 13:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 14:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 15:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 16:
                plataforma=assetManager.get("plataformas_suelos/mundoVerde_atlas/flotante.png");
                textura_o_region=false;
                break;
            case 17:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 18:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 19:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            // Any i below 1 or above 19 lands here: caja1.png with the flag left at false. The
            // out-of-range i is still forwarded below.
            default:
                plataforma=assetManager.get("plataformas_suelos/caja1.png");
        }
        // Forwards i too, so the constructor receives the same number that picked the texture
        // here.
        return new PlataformaE(world,plataforma,x,ancho,y,textura_o_region,i);
    }
    /**
     * Builds through the PlataformaE overload that takes no World. Cases 1 to 13 and 15 give
     * paktexturas.png with true, case 14 gives senial.png with false, and anything else gives
     * caja1.png with false. The same i can map differently from crearPlataforma: i=1 gives
     * caja1.png and false there, but paktexturas.png and true here.
     */
    public PlataformaE crearPlataformaFondo(float x, float y, int i){
        Texture plataforma;
        boolean textura_o_region=false;
        switch (i){
            case 1:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 2:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 3:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 4:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 5:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 6:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 7:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 8:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 9:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 10:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 11:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 12:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 13:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            case 14:
                plataforma=assetManager.get("plataformas_suelos/senial.png");
                textura_o_region=false;
                break;
            case 15:
                plataforma=assetManager.get("plataformas_suelos/paktexturas.png");
                textura_o_region=true;
                break;
            default:
                plataforma=assetManager.get("plataformas_suelos/caja1.png");
        }
        return new PlataformaE(plataforma,x,y,textura_o_region,i);
    }
    /**
     * Each atlas pair from here down loads one atlas and differs only in whether a World is
     * passed. The trailing constant given to PlataformaE is fixed per atlas: 1 futurist, 2 miedo,
     * 3 mundoVerde, 4 mundoFrio, 5 mundoDesert, 6 trampas. ocealto is forwarded unchanged.
     */
    public PlataformaE crearPlataformaFutur(World world, float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/futurist_atlas/futuristPlataform.atlas");
        return new PlataformaE(world,textura,x,y,ocealto,1);
    }
    /**
     * Same atlas and constant 1 as crearPlataformaFutur, but with no World, so the World-less
     * PlataformaE overload is used.
     */
    public PlataformaE crearPlataformaFuturFondo(float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/futurist_atlas/futuristPlataform.atlas");
        return new PlataformaE(textura,x,y,ocealto,1);
    }
    /**
     * Miedo pair: unnamed.atlas with constant 2, the first method taking a World and the second
     * not.
     */
    public PlataformaE crearPlataformaMiedo(World world, float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/miedo_atlas/unnamed.atlas");
        return new PlataformaE(world,textura,x,y,ocealto,2);
    }
    public PlataformaE crearPlataformaMiedoFondo(float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/miedo_atlas/unnamed.atlas");
        return new PlataformaE(textura,x,y,ocealto,2);
    }
    /**
     * Green pair: mundoVerde.atlas with constant 3, the same atlas that crearObjetoFisico2 uses.
     */
    public PlataformaE crearPlataformaVerde(World world, float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoVerde_atlas/mundoVerde.atlas");
        return new PlataformaE(world,textura,x,y,ocealto,3);
    }
    public PlataformaE crearPlataformaVerdeFondo(float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoVerde_atlas/mundoVerde.atlas");
        return new PlataformaE(textura,x,y,ocealto,3);
    }
    /**
     * Cold pair: mundoFrio.atlas with constant 4.
     */
    public PlataformaE crearPlataformaFrio(World world, float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoFrio/mundoFrio.atlas");
        return new PlataformaE(world,textura,x,y,ocealto,4);
    }
    public PlataformaE crearPlataformaFrioFondo(float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoFrio/mundoFrio.atlas");
        return new PlataformaE(textura,x,y,ocealto,4);
    }
    /**
     * Desert pair: mundoDesert.atlas with constant 5.
     */
    public PlataformaE crearPlataformaDesert(World world, float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoDesert/mundoDesert.atlas");
        return new PlataformaE(world,textura,x,y,ocealto,5);
    }
    public PlataformaE crearPlataformaDesertFondo(float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoDesert/mundoDesert.atlas");
        return new PlataformaE(textura,x,y,ocealto,5);
    }
    /**
     * Takes its atlas from armas_accesorios instead of plataformas_suelos, yet still builds a
     * PlataformaE, with constant 6.
     */
    public PlataformaE crearPlataformaTrampas(World world, float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("armas_accesorios/trampas/trampas.atlas");
        return new PlataformaE(world,textura,x,y,ocealto,6);
    }
    public PlataformaE crearPlataformaTrampaFondo(float x, float y, int ocealto){
        TextureAtlas textura=assetManager.get("armas_accesorios/trampas/trampas.atlas");
        return new PlataformaE(textura,x,y,ocealto,6);
    }
    /**
     * Picks a menu background by i. Example: i=3 gives menu_desert.png, while i=0 or i=7 gives
     * menu_fondo.png. i itself is not passed to FondoE.
     */
    public FondoE FondoMenu1(float x, float y, float ancho, float alto, int i){
        // This first value serves as the fallback because the switch has no default. Without it,
        // Java's definite-assignment rule would reject the use of textura below. Case 1 fetches
        // the same file again.
        Texture textura=assetManager.get("fondo/menu_fondo/menu_fondo.png");
        switch (i){
            case 1:
                textura=assetManager.get("fondo/menu_fondo/menu_fondo.png");
                break;
            case 2:
                textura=assetManager.get("fondo/menu_fondo/menu_snow.png");
                break;
            case 3:
                textura=assetManager.get("fondo/menu_fondo/menu_desert.png");
                break;
            case 4:
                textura=assetManager.get("fondo/menu_fondo/menu_gren.png");
                break;
            case 5:
                textura=assetManager.get("fondo/menu_fondo/menu_city3.png");
                break;
            case 6:
                textura=assetManager.get("ui/fondo_ventana.png");
                break;
        }
        return new FondoE(textura,x,y,ancho,alto);
    }
    /**
     * Thumbnails come in blocks of five per folder: city 1-5, desert 6-10, snow 11-15, green
     * 16-20. Each block ends with misionBoss.png. Example: i=8 is third in the desert block, so it
     * gives desert mision2.png. 21 gives fondo_ventana.jpg, and any other value gives green
     * mision0.png.
     */
    public Texture miniatura(int i){
        Texture texturaA;
        switch (i){
            case 1:texturaA=assetManager.get("ui/miniatura_city/mision0.png"); break;
            case 2:texturaA=assetManager.get("ui/miniatura_city/mision1.png"); break;
            case 3:texturaA=assetManager.get("ui/miniatura_city/mision2.png"); break;
            case 4:texturaA=assetManager.get("ui/miniatura_city/mision3.png"); break;
            case 5:texturaA=assetManager.get("ui/miniatura_city/misionBoss.png"); break;
            case 6:texturaA=assetManager.get("ui/miniatura_desert/mision0.png"); break;
            case 7:texturaA=assetManager.get("ui/miniatura_desert/mision1.png"); break;
            case 8:texturaA=assetManager.get("ui/miniatura_desert/mision2.png"); break;
            case 9:texturaA=assetManager.get("ui/miniatura_desert/mision3.png"); break;
            case 10:texturaA=assetManager.get("ui/miniatura_desert/misionBoss.png"); break;
            case 11:texturaA=assetManager.get("ui/miniatura_snow/mision0.png"); break;
            case 12:texturaA=assetManager.get("ui/miniatura_snow/mision1.png"); break;
            case 13:texturaA=assetManager.get("ui/miniatura_snow/mision2.png"); break;
            case 14:texturaA=assetManager.get("ui/miniatura_snow/mision3.png"); break;
            case 15:texturaA=assetManager.get("ui/miniatura_snow/misionBoss.png"); break;
            case 16:texturaA=assetManager.get("ui/miniatura_green/mision0.png"); break;
            case 17:texturaA=assetManager.get("ui/miniatura_green/mision1.png"); break;
            case 18:texturaA=assetManager.get("ui/miniatura_green/mision2.png"); break;
            case 19:texturaA=assetManager.get("ui/miniatura_green/mision3.png"); break;
            case 20:texturaA=assetManager.get("ui/miniatura_green/misionBoss.png"); break;
            case 21:texturaA=assetManager.get("ui/fondo_ventana.jpg"); break;
            default:texturaA=assetManager.get("ui/miniatura_green/mision0.png");
        }
        return texturaA;
    }
    /**
     * Only 1 selects twitter.png; 2 and every other value, 0 included, give facebook.png.
     */
    public Texture redesSociales(int i){
        Texture textura;
        switch (i){
            case 1:textura=assetManager.get("ui/twitter.png");break;
            case 2:textura=assetManager.get("ui/facebook.png");break;
            default:
                textura=assetManager.get("ui/facebook.png");
        }
        return textura;
    }
    /**
     * Returns the atlas exactly as the manager holds it; no region lookup happens here.
     */
    public TextureAtlas uiAtlas(){
        TextureAtlas textura=assetManager.get("ui/ui_zone.atlas");
        return textura;
    }
    /**
     * Passes the futurist platform atlas along with the stage, audio, game and screen references;
     * dondeIr is forwarded unchanged.
     */
    public PortalWin crearPuertaWin(World world, MyGdxGame myGdxGame, Stage stage, MediatorAudio mediatorAudio, BaseJugabilidadExtend baseJugabilidadExtend, float x, float y,int dondeIr){
         TextureAtlas textura=assetManager.get("plataformas_suelos/futurist_atlas/futuristPlataform.atlas");
        return new PortalWin(world,textura,stage,mediatorAudio,x,y,myGdxGame,baseJugabilidadExtend,dondeIr);
    }
    /**
     * Fetches no asset. This PortalWin overload takes the extra lx and ly values in place of an
     * atlas.
     */
    public PortalWin crearPuertaWinIgloo(World world, MyGdxGame myGdxGame, Stage stage, MediatorAudio mediatorAudio, BaseJugabilidadExtend baseJugabilidadExtend, float x, float y,float lx,float ly,int dondeIr){
        return new PortalWin(world,stage,mediatorAudio,x,y,myGdxGame,baseJugabilidadExtend,lx,ly,dondeIr);
    }
    /**
     * No asset: tipo and the box position and size go straight to ColisionesInvisibles.
     */
    public ColisionesInvisibles crearColisionesInvisibles(World world, int tipo, float x,float y,float ancho, float alto){
        return new ColisionesInvisibles(world,tipo,x,y,ancho,alto);
    }
    /**
     * No asset: the stage and the box position and size go straight to SueloAccionE.
     */
    public SueloAccionE crearSueloAccion(World world, Stage stage, float x, float y,float ancho, float alto){
        return new SueloAccionE(world,stage,x,y,ancho,alto);
    }
    /**
     * Single-texture spike from triangulo1.png, with no id.
     */
    public PinchoE crearPincho(World world, float x, float y){
        return new PinchoE(world,assetManager.get("triangulo1.png"),x,y);
    }
    /**
     * Atlas variant using the futurist platform atlas, with id forwarded to the PinchoE overload
     * that takes an atlas.
     */
    public PinchoE crearPincho2(World world, float x, float y,int id){
        TextureAtlas textura=assetManager.get("plataformas_suelos/futurist_atlas/futuristPlataform.atlas");
        return new PinchoE(world,textura,x,y,id);
    }
    /**
     * The four player textures are passed by position, so the constructor receives them in this
     * order: nozinger_a_der1, nozinger_a_iz1, nozinger_s_v_d, nozinger_s_v_iz. Reordering the
     * array changes which image sits at each index.
     */
    public MuniecoPrincipalE crearMuniecoPrincipal(World world, Vector2 posicion, OrthographicCamera orthographicCamera){
        Texture[] texturaJugador={
                assetManager.get("nozinger_a_der1.png"),
                assetManager.get("nozinger_a_iz1.png"),
                assetManager.get("nozinger_s_v_d.png"),
                assetManager.get("nozinger_s_v_iz.png")};

        return new MuniecoPrincipalE(world,texturaJugador,posicion,orthographicCamera);

    }
    /**
     * Both switch branches load caja1.png and leave the flag false. So ocealto changes only the
     * value forwarded to ObjetosFisicosE, never the texture.
     */
    public ObjetosFisicosE crearObjetoFisico(World world, float x, float ancho, float y, int ocealto){
        Texture plataforma;
        boolean textura_o_region=false;
        switch (ocealto){
            case 1:
                plataforma=assetManager.get("plataformas_suelos/caja1.png");
                textura_o_region=false;
                break;
            default:
                plataforma=assetManager.get("plataformas_suelos/caja1.png");
        }
        return new ObjetosFisicosE(world,plataforma,x,ancho,y,textura_o_region,ocealto);
    }
    /**
     * Atlas overload of ObjetosFisicosE, sharing mundoVerde.atlas with the green platforms.
     */
    public ObjetosFisicosE crearObjetoFisico2(World world,float x,float y, int ocealto){
        TextureAtlas textura=assetManager.get("plataformas_suelos/mundoVerde_atlas/mundoVerde.atlas");
        return new ObjetosFisicosE(world,textura,x,y,ocealto);
    }
    /**
     * Passes false as a literal flag instead of computing it as the switch-based factories do;
     * tronco1.png is also the catapult texture.
     */
    public ObjetoTroncoE crearTroncoFisico(World world, float x, float ancho, float y, int ocealto){
        Texture tronco=assetManager.get("plataformas_suelos/tronco1.png");
        return new ObjetoTroncoE(world,tronco,x,ancho,y,false,ocealto);
    }

    /**
     * Seven atlas2 layer textures in a fixed order go to the FondoE overload that takes the array
     * first.
     */
    public FondoE crearFondo(float x, float y, float ancho, float alto){
        Texture[] texture={
                assetManager.get("texture_atlas/atlas2/fondos224.png"),
                assetManager.get("texture_atlas/atlas2/fondos228.png"),
                assetManager.get("texture_atlas/atlas2/fondos25.png"),
                assetManager.get("texture_atlas/atlas2/fondos27.png"),
                assetManager.get("texture_atlas/atlas2/fondos219.png"),
                assetManager.get("texture_atlas/atlas2/fondos218.png"),
                assetManager.get("texture_atlas/atlas2/fondos221.png")
        };
        return new FondoE(texture,x,y,ancho,alto);
    }
    /**
     * This FondoE overload takes the array last. The four fondo_a images go in descending file
     * number, 3 down to 0.
     */
    public FondoE crearFondoE2(float x, float y, float ancho, float alto){
        Texture[] textura={
                assetManager.get("fondo/fondo_a_3.png"),
                assetManager.get("fondo/fondo_a_2.png"),
                assetManager.get("fondo/fondo_a_1.png"),
                assetManager.get("fondo/fondo_a_0.png")
        };
        return new FondoE(x,y,ancho,alto,textura);
    }
    /**
     * The single-image backgrounds from here through crearFondo6 each use the Texture-first FondoE
     * overload with the same placement arguments.
     */
    public FondoE crearFondoE3(float x, float y, float ancho, float alto){
        Texture textura=assetManager.get("fondo/fondoACompleto.png");
        return new FondoE(textura,x,y,ancho,alto);
    }
    public FondoE crearFondoE4(float x, float y, float ancho, float alto){
        Texture textura=assetManager.get("fondo/fondoBCompleto.png");
        return new FondoE(textura,x,y,ancho,alto);
    }
    public FondoE crearFondo6(float x, float y, float ancho, float alto){
        Texture textura=assetManager.get("fondo/fondoN.png");
        return new FondoE(textura,x,y,ancho,alto);
    }
     /**
      * i from 1 to 4 picks the desert file numbered i minus 1, and any other value gives
      * desert0.png. Example: i=3 gives desert2.png.
      */
     public FondoE crearFondoDesert(float x, float y, float ancho, float alto,int i){
        Texture text;
        switch (i){
            case 1:text=assetManager.get("fondo/desert/desert0.png");break;
            case 2:text=assetManager.get("fondo/desert/desert1.png");break;
            case 3:text=assetManager.get("fondo/desert/desert2.png");break;
            case 4:text=assetManager.get("fondo/desert/desert3.png");break;
            default:
                text=assetManager.get("fondo/desert/desert0.png");
        }
        return new FondoE(text,x,y,ancho,alto);
    }
    /**
     * Four layers in the order sky, clouds2, clouds1, rocks, through the Texture-array FondoE
     * overload.
     */
    public FondoE crearFondo5(float x, float y, float ancho, float alto){
        Texture[] texture={
                assetManager.get("fondo/cataratas/sky.png"),
                assetManager.get("fondo/cataratas/clouds2.png"),
                assetManager.get("fondo/cataratas/clouds1.png"),
                assetManager.get("fondo/cataratas/rocks.png")
        };
        return new FondoE(texture,x,y,ancho,alto);
    }
    /**
     * One city background image, with no selector.
     */
    public FondoE crearFondoCity0(float x, float y, float ancho, float alto){
        Texture text=assetManager.get("fondo/city/city_fondo0.png");
        return new FondoE(text,x,y,ancho,alto);
    }

    /**
     * Fetches no asset and passes null as the first constructor argument, so only the position and
     * oCELto come from here.
     */
    public ControlHurt crearControlHurt(float x, float y,int oCELto){
         return new ControlHurt(null,x,y,oCELto);
    }
    /**
     * Uses the typed get with Texture.class, so the lookup names its asset type explicitly instead
     * of relying on the inferred assignment type.
     */
    public SierraCircular crearSierra(World world, float x, float y){
        Texture textura=assetManager.get("armas_accesorios/saw.png",Texture.class);
        return new SierraCircular(world,textura,new Vector2(x,y));
    }
    /**
     * Saw variant through the longer SierraCircular overload; h, v and tipo are forwarded
     * unchanged.
     */
    public SierraCircular crearSierra2(World world, float x,float y, float h, float v, int tipo){
        Texture textura=assetManager.get("armas_accesorios/saw.png",Texture.class);
        return new SierraCircular(world,textura,new Vector2(x,y),h,v,tipo);
    }
    /**
     * Builds a SierraCircular from the futurist platform atlas instead of saw.png. It takes the
     * same h, v and tipo arguments as crearSierra2.
     */
    public SierraCircular crearSueloMovimiento(World world, float x,float y, float h, float v, int tipo){
        TextureAtlas textura=assetManager.get("plataformas_suelos/futurist_atlas/futuristPlataform.atlas",TextureAtlas.class);
        return new SierraCircular(world,textura,new Vector2(x,y),h,v,tipo);
    }
    /**
     * Catapult drawn with tronco1.png, the same texture as crearTroncoFisico.
     */
    public Catapulta crearCatapulta(World world, float x,float y){
        Texture textura=assetManager.get("plataformas_suelos/tronco1.png");
        return new Catapulta(world,textura,new Vector2(x,y));
    }

    /**
     * Fixed texture bala1.png; velocidadDes is forwarded unchanged.
     */
    public BalasE crearBala(World world, float x, float y, Stage stage,MuniecoPrincipalE munieco,int velocidadDes){
        Texture textura=assetManager.get("armas_accesorios/bala1.png");
        return new BalasE(world,textura,x,y,stage,munieco,velocidadDes);
    }
    /**
     * The sign of ladoDireccion picks the sprite: positive gives bala2.png, zero or negative gives
     * bala2b.png. Example: 1 gives bala2.png and -1 gives bala2b.png. Either way the same value
     * still reaches BalasE2.
     */
    public BalasE2 crearBalaDeRifle(World world, float x, float y, Stage stage,MuniecoPrincipalE munieco,int ladoDireccion){
        Texture textura;
        if(ladoDireccion>0){
            textura=assetManager.get("armas_accesorios/bala2.png");
        }else {
            textura=assetManager.get("armas_accesorios/bala2b.png");
        }
        return new BalasE2(world,textura,x,y,stage,munieco,ladoDireccion);
    }
    /**
     * Uses one particle texture for both directions instead of choosing by sign; ladoDireccion and
     * uData are forwarded.
     */
    public BalasE3 crearBalaDeRifle2(World world, float x, float y, Stage stage,MuniecoPrincipalE munieco,int ladoDireccion,int uData){
        Texture textura=assetManager.get("particulas/particulaNaranja1.png");
        return new BalasE3(world,textura,x,y,stage,munieco,ladoDireccion,uData);
    }
    /**
     * Shares particulaNaranja1.png with crearBalaDeRifle2; angulo is forwarded so each pellet can
     * take its own angle.
     */
    public BalasEscopeta crearBalaDeEsocpet(World world, float x, float y, Stage stage,MuniecoPrincipalE munieco,int ladoDireccion, float angulo){
        Texture textura=assetManager.get("particulas/particulaNaranja1.png");
        return new BalasEscopeta(world,textura,x,y,stage,munieco,ladoDireccion,angulo);
    }

    /**
     * Fixed hacha.png; direccion and origenME are forwarded unchanged.
     */
    public HachaE crearHacha(World world, Vector2 poscicion,Stage stage, int direccion,int origenME){
        Texture textura=assetManager.get("armas_accesorios/hacha.png");
        return new HachaE(world,textura,poscicion,stage,direccion,origenME);
    }

    public ParticulasSangreMancha crearManchasSangre(float x, float y){
        Texture texturaSangre;
        // Math.random() lies in [0,1), so random*4+1 lies in [1,5), and the int cast yields 1 to 4
        // with equal chance. Example: 0.6 gives 3.4, which becomes 3 and selects
        // particulasSangre_c.png.
        double cantTextureSangre=(int)(Math.random()*4+1);
        switch ((int)cantTextureSangre){
            case 1:
                texturaSangre =assetManager.get("particulas/particulasSangre.png");
                break;
            case 2:
                texturaSangre=assetManager.get("particulas/particulasSangre_b.png");
                break;
            case 3:
                texturaSangre =assetManager.get("particulas/particulasSangre_c.png");
                break;
            case 4:
                texturaSangre =assetManager.get("particulas/particulasSangre_d.png");
                break;
            default:
                texturaSangre =assetManager.get("particulas/particulasSangre.png");
        }
        return new ParticulasSangreMancha(texturaSangre,x,y);
    }
    /**
     * Fixed hueso1.png; direccion is forwarded as a float.
     */
    public ParticulasHuesos crearHuesos(World world,float x,float y,float direccion){
        Texture hueso=assetManager.get("particulas/hueso1.png");
        return new ParticulasHuesos(world,hueso,x,y,direccion);
    }

    /**
     * Rifle casing: casquillo.png with constant 1, where the shotgun variant below passes
     * casquillo_escopeta.png with 2.
     */
    public Casquillo crearCasquillo(World world,Stage stage,float x,float y,float direccion){
        Texture textura=assetManager.get("particulas/casquillo.png");
        return new Casquillo(world,textura,stage,x,y,direccion,1);
    }
    public Casquillo crearCasquilloEscopeta(World world,Stage stage,float x,float y,float direccion){
        Texture textura=assetManager.get("particulas/casquillo_escopeta.png");
        return new Casquillo(world,textura,stage,x,y,direccion,2);
    }
    /**
     * Passes both the full-heart and the empty-heart texture; numero and OCEAlto are forwarded.
     */
    public ControlVida crearVidas(int numero,int OCEAlto){
        Texture textura=assetManager.get("controles/controlVida/corazonLleno.png");
        Texture textura2=assetManager.get("controles/controlVida/corazonVacio.png");

        return new ControlVida(numero,textura,textura2,OCEAlto);
    }
    /**
     * The basic rifle uses the shorter ControlRifle overload. The three weapons below use the
     * longer one with two extra ints: asalto (10, 2), escopeta (1, 3) and lanzallamas (1, 4).
     */
    public ControlRifle crearControlRifle(World world, GlobalEntity fabricaImp, Stage stage, Stage stage2, MuniecoPrincipalE munieco){
        Texture textura=assetManager.get("armas_accesorios/rifle1.png");
        Texture textura2=assetManager.get("armas_accesorios/rifle1b.png");
        return new ControlRifle(world,textura,textura2,fabricaImp,munieco,stage,stage2);
    }
    public ControlRifle crearControlAsalto(World world, GlobalEntity fabricaImp, Stage stage, Stage stage2, MuniecoPrincipalE munieco){
        Texture textura=assetManager.get("armas_accesorios/asalto1.png");
        Texture textura2=assetManager.get("armas_accesorios/asalto1b.png");
        return new ControlRifle(world,textura,textura2,fabricaImp,munieco,stage,stage2,10,2);
    }
    public ControlRifle crearControlEscopeta(World world, GlobalEntity fabricaImp, Stage stage, Stage stage2, MuniecoPrincipalE munieco){
        Texture textura=assetManager.get("armas_accesorios/escopeta1.png");
        Texture textura2=assetManager.get("armas_accesorios/escopeta1b.png");
        return new ControlRifle(world,textura,textura2,fabricaImp,munieco,stage,stage2,1,3);
    }
    /**
     * Passes lanzallamasb.png first and lanzallamas.png second. crearArma uses lanzallamasb.png
     * for id 4.
     */
    public ControlRifle crearControlSargis(World world, GlobalEntity fabricaImp, Stage stage, Stage stage2, MuniecoPrincipalE munieco){
        Texture textura=assetManager.get("armas_accesorios/lanzallamasb.png");
        Texture textura2=assetManager.get("armas_accesorios/lanzallamas.png");
        return new ControlRifle(world,textura,textura2,fabricaImp,munieco,stage,stage2,1,4);
    }

    /**
     * Fetches no asset: audio, both stages, origenME, ancho and x go straight to ControlHachas.
     */
    public ControlHachas crearControlHacha(World world, GlobalEntity fabricaImp, MediatorAudio mediatorAudio, Stage stage, Stage stage2, MuniecoPrincipalE munieco,int origenME,float ancho,float x){
        return new ControlHachas(world,fabricaImp,mediatorAudio,stage,stage2,munieco,origenME,ancho,x);
    }
    /**
     * No asset: the button gets the second stage, the game, the screen and its position.
     */
    public BotonStop crearBotonStop(Stage stage2, MyGdxGame myGdxGame, BaseJugabilida baseJugabilida, float x,float y){
        return new BotonStop(stage2,myGdxGame,baseJugabilida,x,y);
    }
    /**
     * Every pickup gets caja1.png as its second texture. id 1 to 4 picks rifle1, asalto1,
     * escopeta1 or lanzallamasb, the same first textures as the four crearControl methods, and
     * other ids fall back to escopeta1. id is still forwarded, so id 9 draws the shotgun image but
     * reaches Arma as 9.
     */
    public Arma crearArma(World world,float x,float y,int id){
        Texture caja=assetManager.get("plataformas_suelos/caja1.png");

        Texture textura;
            switch (id){
                case 1: textura=assetManager.get("armas_accesorios/rifle1.png");break;
                case 2: textura=assetManager.get("armas_accesorios/asalto1.png");break;
                case 3: textura=assetManager.get("armas_accesorios/escopeta1.png");break;
                case 4: textura=assetManager.get("armas_accesorios/lanzallamasb.png");break;
                default:
                    textura=assetManager.get("armas_accesorios/escopeta1.png");
            }

        return new Arma(world,textura,caja,x,y,id);
    }
    /**
     * Each call makes a new ParticleEffect and passes a file path string, so these effects are not
     * obtained through assetManager.
     */
    public Particulas1 crearParticulasHojas(float x, float y){
        String hojas="particulas/ParticulasHoja1";
        return new Particulas1(hojas,new ParticleEffect(),x,y);
    }
    /**
     * Same pattern as crearParticulasHojas, with the ParticulasLuciern path.
     */
    public Particulas1 crearParticulasLuciernaga(float x, float y){
        String ruta="particulas/ParticulasLuciern";
        return new Particulas1(ruta,new ParticleEffect(),x,y);
    }
    /**
     * Same pattern, with the nieve path.
     */
    public Particulas1 crearParticulasNieve(float x, float y){
        String ruta="particulas/nieve";
        return new Particulas1(ruta,new ParticleEffect(),x,y);
    }
    /**
     * Two effect paths, llamas and llamasIz, go with one new ParticleEffect to ParticulasFuego,
     * together with the rifle control and the angle.
     */
    public ParticulasFuego crearParticulasLlamas(MuniecoPrincipalE munieco, MediatorAudio mediatorAudio, Stage stage2, ControlRifle control, float angulo){
        String rutaD="particulas/llamas";
        String rutaI="particulas/llamasIz";
        return new ParticulasFuego(rutaD,rutaI,new ParticleEffect(),munieco,mediatorAudio,stage2,control,angulo);
    }

    /**
     * Coins read monedas.atlas; tipo is forwarded unchanged.
     */
    public MonedasE crearMoneda(World world, Stage stage, MuniecoPrincipalE munieco, BaseJugabilida baseJugabilida,float x,float y,int tipo){
        TextureAtlas atlas=assetManager.get("armas_accesorios/monedas/monedas.atlas");
        return new MonedasE(world,stage,atlas,munieco,baseJugabilida,x,y,tipo);

    }
    /**
     * Potions read pociones.atlas from the monedas folder; tipo is forwarded unchanged.
     */
    public Pociones crearPocion(World world, Stage stage, MuniecoPrincipalE munieco, BaseJugabilida baseJugabilida,float x,float y,int tipo){
        TextureAtlas atlas=assetManager.get("armas_accesorios/monedas/pociones.atlas");
        return new Pociones(world,stage,atlas,munieco,baseJugabilida,x,y,tipo);

    }








    /**
     * Texture-based enemies: 0, 1 and unknown values use nozinger_rojo.png, and 2 uses blob1.png.
     * oCELtoR is forwarded, so a value meant for crearEnemigoB2, such as 4, gets nozinger_rojo.png
     * here yet reaches EnemigoBasic1 as 4.
     */
    public EnemigoBasic1 crearEnemigoB1(World world,BaseJugabilida baseJugabilida,float x,float y,int oCELtoR,float ancho,float alto,int vida,boolean hacerSonido){
        Texture texture;
        switch (oCELtoR){
            case 0:
                texture=assetManager.get("nozinger_rojo.png");
                break;
            case 1:
                texture=assetManager.get("nozinger_rojo.png");
                break;
            case 2:
                texture=assetManager.get("personajes/blob1.png");
                break;
            default:texture=assetManager.get("nozinger_rojo.png");
        }

        return new EnemigoBasic1(world,texture,baseJugabilida,x,y,oCELtoR,ancho,alto,vida,hacerSonido);
    }
    /**
     * Atlas-based enemies through the other EnemigoBasic1 overload. 3 gives enemi2.atlas, 4 gives
     * bicho_atlas.atlas, 5 to 7 share enemis.atlas, and any other value gives enemi2.atlas.
     */
    public EnemigoBasic1 crearEnemigoB2(World world,BaseJugabilida baseJugabilida,float x,float y,int oCELto,float ancho,float alto,int vida,boolean hacerSonido){
        TextureAtlas texture;
        switch (oCELto){
            case 3:
                texture=assetManager.get("personajes/enemi2.atlas");
                break;
            case 4:
                texture=assetManager.get("personajes/bicho_atlas.atlas");
                break;
            case 5:
                texture=assetManager.get("personajes/more_enemis/enemis.atlas");
                break;
            case 6:
                texture=assetManager.get("personajes/more_enemis/enemis.atlas");
                break;
            case 7:
                texture=assetManager.get("personajes/more_enemis/enemis.atlas");
                break;

            default:texture=assetManager.get("personajes/enemi2.atlas");
        }

        return new EnemigoBasic1(world,texture,baseJugabilida,x,y,oCELto,ancho,alto,vida,hacerSonido);
    }
    /**
     * Loads two atlases, ogro and ogroiz, and passes them separately to the two-atlas EnemiBoss
     * overload; lifes is the caller's ControlVida.
     */
    public EnemiBoss crearBossOgro(World world,MediatorAudio mediatorAudio,ControlVida lifes,float x,float y,int oCELto,float ancho,float alto,boolean hacerSonido){
        TextureAtlas textd=assetManager.get("personajes/ogro/ogro.atlas");
        TextureAtlas textI=assetManager.get("personajes/ogro/ogroiz.atlas");

        return new EnemiBoss(world,textd,textI,mediatorAudio,lifes,x,y,oCELto,ancho,alto,hacerSonido);
    }
    /**
     * Uses the single-atlas EnemiBoss overload with ogro_simple.atlas; all other arguments match
     * crearBossOgro.
     */
    public EnemiBoss crearOgroSimple(World world,MediatorAudio mediatorAudio,ControlVida lifes,float x,float y,int oCELto,float ancho,float alto,boolean hacerSonido){
        TextureAtlas textd=assetManager.get("personajes/ogro/ogro_simple.atlas");

        return new EnemiBoss(world,textd,mediatorAudio,lifes,x,y,oCELto,ancho,alto,hacerSonido);
    }


}
