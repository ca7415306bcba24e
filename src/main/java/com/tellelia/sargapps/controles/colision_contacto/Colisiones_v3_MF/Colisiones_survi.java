/*
 * Box2D contact listener that reads the user data of both fixtures in each contact and turns
 * matching tag strings or enemy data into game effects. beginContact and postSolve run
 * comprobarColisones, which sets the death flag on danger tags and re-enables jumping on
 * ground-like tags; endContact clears both flags. beginContact also runs a weapon check against
 * every enemy in arr. comprobarPowerUps and danioBoss hold the pickup and boss-damage rules. The
 * constructor fills the tag lists, and the getInstancia methods hand in the character, screen,
 * weapons, portal, floor and boss, which the checks dereference as soon as a matching tag is seen.
 */
package com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MF;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseContactos;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.PortalWin;
import com.tellelia.sargapps.entidades.SueloAccionE;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE3;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasEscopeta;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;

import java.util.ArrayList;
import java.util.List;

///////////////////////////////////////////////////////////////        ESTA CLASS SE ENCARGA DE LAS COLISIONES NADA MAS Y DE COGER FIXTURE

public class Colisiones_survi implements ContactListener, BaseContactos{
    /*DECARAMOS UN MUNIECO Y OTRO MONTON DE COZAS*/
    private MuniecoPrincipalE munieco;
    /**
     * Screen set by getInstanciaMunieco through a cast to BaseJugabilida. comprobarPowerUps uses
     * it to switch weapons, so getInstanciaMunieco must run before a weapon pickup contact.
     */
    private BaseJugabilida pantalla;
    /**
     * Enemies added through masBot or getInstanciaIaEnemigos land here. beginContact checks weapon
     * hits against this list alone.
     */
    private List<EnemigoBasic1> arr = new ArrayList<EnemigoBasic1>();
    /**
     * Screen given to the constructor. It receives the jump flag, the death flag and the mushroom
     * jump force.
     */
    private BaseJugabilida base;

    /*DECARAMOS UN ARRAYLIST DE TODA LA LISTA DE USERDATA, ESTA ARRYALIST LO USAREMOS PARA PODER HACER TODA LA LIST A LA VEZ, NOS FACILITA MUCHO*/
    private ArrayList<Object> arrayListSalto;
    /**
     * Tags that set the death flag when the character touches them. masBot and
     * getInstanciaIaEnemigos append each enemy's user data here and to arrayListSalto, so touching
     * an enemy both sets the death flag and re-enables jumping.
     */
    private ArrayList<Object> arrayListDanio;

    /*DECLARAMOS LAS ARMAS*/
    private HachaE hacha;
    private BalasE3 balas2;
    private BalasEscopeta e1;
    private BalasEscopeta e2;
    private BalasEscopeta e3;

    /*DECLARAMOS UN RIFLE*/
    private ControlRifle rifle;
    private PortalWin win;
    private SueloAccionE accion;
    /*DECLARAMOS UN BOSS*/
    private EnemiBoss boss;

    /*MATADOR DE BOTS*/
    private String[] arrayMataBots;
    private String[] arraySuelo;
    /**
     * Filled by getInstanciaBalaEscop, and its three slots stay null until then. The shotgun loops
     * read a pellet's speed only after a balaesco tag has matched.
     */
    private BalasEscopeta[] escopetaBalas;

    /**
     * CONSTRUCTOR, RECIBE LA PANTALLA DE JUEGO
     */
    public Colisiones_survi(BaseJugabilida mundoVerde) {
        base = mundoVerde;

        arrayListSalto = new ArrayList<Object>();
        arrayListSalto.add("suelo2");
        arrayListSalto.add("hacha");
        arrayListSalto.add("bala");
        arrayListSalto.add("sniper");
        arrayListSalto.add("asalto");
        arrayListSalto.add("escopeta");
        arrayListSalto.add("hueso");
        arrayListSalto.add("sueloac");

        /*ARRAYLIST DE PELIGRO*/
        arrayListDanio = new ArrayList<Object>();
        arrayListDanio.add("bala");

        /*ARRAY DE ARMAS*/
        arrayMataBots = new String[2];
        arrayMataBots[0] = "hacha";
        arrayMataBots[1] = "bala2";

        /*ARRAY DE SUELO*/
        arraySuelo = new String[2];
        arraySuelo[0] = "suelo2";
        arraySuelo[1] = "sueloac";

        escopetaBalas = new BalasEscopeta[3];
    }

    /**
     * Returns true when the character touches any tag in arrayListSalto. Along the way it calls
     * isDead(true) on base when the character touches any tag in arrayListDanio. Tags match with
     * equals in either fixture order. Example: personaje against bala matches both lists, so
     * isDead(true) is called and true is returned.
     */
    public boolean comprobarColisones(Contact contact){
        /*LLAMAMOS AL FIXTURE DEL CONTACTO, ESTE NOS DEVELVE TODA LA INFORMACI DE ESTOS OSEA LOS STRINGS*/
        Object fixtureA = contact.getFixtureA().getUserData();
        Object fixtureB = contact.getFixtureB().getUserData();
        boolean colisionoConSuelo = false;

        // There is no break here, so a tag listed twice only repeats the isDead(true) call. Null
        // user data on either side skips every match.
        for (Object saltarMaldito : arrayListDanio) {
            if(fixtureA != null && fixtureB != null && (
                    fixtureA.equals("personaje") && fixtureB.equals(saltarMaldito) ||
                            fixtureA.equals(saltarMaldito) && fixtureB.equals("personaje")
            )){
                base.isDead(true);
            }
        }

        // Stops at the first matching tag, because one match is enough to allow a jump.
        for (Object saltarMaldito : arrayListSalto) {
            if(fixtureA != null && fixtureB != null && (
                    fixtureA.equals("personaje") && fixtureB.equals(saltarMaldito) ||
                            fixtureA.equals(saltarMaldito) && fixtureB.equals("personaje")
            )){
                colisionoConSuelo = true;
                break;
            }
        }
        /*SI EL USER_DATA ES CORRECTO=TRUE EL MUNIECO PUEDE VOLVER A SALTAR*/
        return colisionoConSuelo;
    }

    /**
     * COMPRUEBA SI UN ARMA HA GOLPEADO AL ENEMIGO
     */
    public boolean comprobarColisionArmas(Contact contact, EnemigoBasic1 enemi){
        // Damages enemi when a weapon tag meets that enemy's user data, and returns true only for
        // axe and bala2 hits. The first matching branch wins. hacha needs a speed above 2 either
        // way for 70; bala2 and bala3 read balas2 and need a speed above 35 for 100 and 50;
        // balaesco needs one pellet above 35 for 60. Example: hacha at vx -3 applies 70 and
        // returns true, while at 1.5 nothing happens.
        Object fixtureA = contact.getFixtureA().getUserData();
        Object fixtureB = contact.getFixtureB().getUserData();

        boolean ispowers = false;

        /*AQUI COMROVAMOS SI LAS ARMAS SON COMO TOCA*/
        if(fixtureA != null && fixtureB != null && (
                fixtureA.equals(enemi.getUserData()) && fixtureB.equals("hacha") ||
                        fixtureA.equals("hacha") && fixtureB.equals(enemi.getUserData()))){
            if(hacha.getLinearVelocityX() > 2 ||
                    hacha.getLinearVelocityX() < -2) {
                enemi.setDanio(70);
                /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
                ispowers = true;
            }
        }else if(fixtureA != null && fixtureB != null && (
                fixtureA.equals(enemi.getUserData()) && fixtureB.equals("bala2") ||
                        fixtureA.equals("bala2") && fixtureB.equals(enemi.getUserData()))){
            if(balas2.getLinearVelocityX() > 35 ||
                    balas2.getLinearVelocityX() < -35) {
                enemi.setDanio(100);
                /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
                ispowers = true;
            }
        }else if(fixtureA != null && fixtureB != null && (
                fixtureA.equals(enemi.getUserData()) && fixtureB.equals("bala3") ||
                        fixtureA.equals("bala3") && fixtureB.equals(enemi.getUserData()))){
            if(balas2.getLinearVelocityX() > 35 ||
                    balas2.getLinearVelocityX() < -35) {
                enemi.setDanio(50);
                /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
                ispowers = false;
            }
        }else{
            // The tag test does not depend on the pellet, so the loop only asks whether any pellet
            // is fast enough. With pellets at 10, -40 and 50, the second one passes and 60 is
            // applied once before the break.
            for (BalasEscopeta balas : escopetaBalas) {
                if(fixtureA != null && fixtureB != null && (
                        fixtureA.equals(enemi.getUserData()) && fixtureB.equals("balaesco") ||
                                fixtureA.equals("balaesco") && fixtureB.equals(enemi.getUserData()))){
                    if(balas.getLinearVelocityX() > 35 ||
                            balas.getLinearVelocityX() < -35) {
                        enemi.setDanio(60);
                        ispowers = false;
                        break;
                    }
                }else{
                    ispowers = false;
                }
            }
        }
        return ispowers;
    }

    /**
     * COMPROBAMOS SI EL MUNIECO COGE UN POWER UP
     */
    public boolean comprobarPowerUps(Contact contact) {
        // Runs only the first matching branch of the chain and returns true if one ran. sniper,
        // asalto, escopeta and ll switch the weapon through pantalla, seta gives base a jump force
        // of 550, win calls victoria on the portal and sueloac calls quitarSuelo on the floor. The
        // portal and floor must first be set through getInstanciaPortal and getInstanciaSueloAc.
        Object fixtureA = contact.getFixtureA().getUserData();
        Object fixtureB = contact.getFixtureB().getUserData();

        boolean ispowers = false;

        if(fixtureA != null && fixtureB != null) {
            if((fixtureA.equals("personaje") && fixtureB.equals("sniper") ||
                    fixtureA.equals("sniper") && fixtureB.equals("personaje"))){
                pantalla.cambiarArmaRifle();
                ispowers = true;
            }else if (fixtureA.equals("personaje") && fixtureB.equals("asalto") ||
                    fixtureA.equals("asalto") && fixtureB.equals("personaje")){
                pantalla.cambiarArmaAsalto();
                    ispowers = true;
            }else if (fixtureA.equals("personaje") && fixtureB.equals("escopeta") ||
                    fixtureA.equals("escopeta") && fixtureB.equals("personaje")){
                pantalla.cambiarArmaEscopeta();
                    ispowers = true;
                }else if (fixtureA.equals("personaje") && fixtureB.equals("ll") ||
                    fixtureA.equals("ll") && fixtureB.equals("personaje")){
                pantalla.cambiarArmaLlamas();
                    ispowers = true;
                }else if (fixtureA.equals("personaje") && fixtureB.equals("seta") ||
                    fixtureA.equals("seta") && fixtureB.equals("personaje")){
                base.fuerzaSalto(550);
                    ispowers = true;
                }else if (fixtureA.equals("personaje") && fixtureB.equals("win") ||
                    fixtureA.equals("win") && fixtureB.equals("personaje")){
                win.victoria();
                    ispowers = true;
                }else if (fixtureA.equals("personaje") && fixtureB.equals("sueloac") ||
                    fixtureA.equals("sueloac") && fixtureB.equals("personaje")){
                accion.quitarSuelo();
                    ispowers = true;
                }
            }

        return ispowers;
    }

    /**
     * Damages the boss from the same weapon tags with speed tests: the axe above 5 either way adds
     * 70, bala2 adds 100, bala3 adds 20 and a shotgun pellet adds 30. The checks are separate ifs
     * rather than a chain. A contact between the boss and the character calls risa(0).
     * getInstanciaBoss must run before any contact with elbossfinal.
     */
    public void danioBoss(Contact contact){
        Object fixtureA = contact.getFixtureA().getUserData();
        Object fixtureB = contact.getFixtureB().getUserData();

        /*AQUI COMROVAMOS SI LAS ARMAS SON COMO TOCA*/
        if(fixtureA != null && fixtureB != null && (
                fixtureA.equals("elbossfinal") && fixtureB.equals("hacha") ||
                        fixtureA.equals("hacha") && fixtureB.equals("elbossfinal"))){
            if(hacha.getLinearVelocityX() > 5 ||
                    hacha.getLinearVelocityX() < -5) {
                boss.setDanio(70);
                /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
            }
        }

        if(fixtureA != null && fixtureB != null && (
                fixtureA.equals("elbossfinal") && fixtureB.equals("bala2") ||
                        fixtureA.equals("bala2") && fixtureB.equals("elbossfinal"))){
            if(balas2.getLinearVelocityX() > 35 ||
                    balas2.getLinearVelocityX() < -35) {
                boss.setDanio(100);
                /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
            }
        }

        if(fixtureA != null && fixtureB != null && (
                fixtureA.equals("elbossfinal") && fixtureB.equals("bala3") ||
                        fixtureA.equals("bala3") && fixtureB.equals("elbossfinal"))){
            if(balas2.getLinearVelocityX() > 35 ||
                    balas2.getLinearVelocityX() < -35) {
                boss.setDanio(20);
                /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
            }
        }

        // Any of the three pellets moving faster than 35 adds 30 once, because of the break.
        for (BalasEscopeta balas : escopetaBalas) {
            if(fixtureA != null && fixtureB != null && (
                    fixtureA.equals("elbossfinal") && fixtureB.equals("balaesco") ||
                            fixtureA.equals("balaesco") && fixtureB.equals("elbossfinal"))){
                if(balas.getLinearVelocityX() > 35 ||
                        balas.getLinearVelocityX() < -35) {
                    boss.setDanio(30);
                    /*AQUI HACEMOS QUE EL ENEMIGO PIERDA VITA*/
                    break;
                }
            }
        }
        if(fixtureA != null && fixtureB != null && (
                fixtureA.equals("elbossfinal") && fixtureB.equals("personaje") ||
                        fixtureA.equals("personaje") && fixtureB.equals("elbossfinal"))){
            boss.risa(0);
        }
    }

    /**
     * Damage is applied inside comprobarColisionArmas itself, so the loop below only needs to call
     * it for each registered enemy.
     */
    @Override
    public void beginContact(Contact contact) {
        /*SI DEL CONTACTO HEMOS TOCADO EL SUELO ENTONCES PODEMOS SALTAR DE NUEVO COMPORBAMOS QUE LO HA TOCADO EL INFO-MUNIECO*/
        if(comprobarColisones(contact) == true){
            base.setSalto(true);
            munieco.cogerSaltoEstado(false);
        }

        for (EnemigoBasic1 enemi : arr) {
            if(comprobarColisionArmas(contact,enemi) == true){
            }
        }
    }

    @Override
    public void endContact(Contact contact) {
        // When a contact from the jump list ends, jumping is turned off and the death flag is
        // cleared. comprobarColisones runs its danger loop first, so for a tag in both lists, such
        // as bala, isDead(true) is called and then overwritten by isDead(false).
        if(comprobarColisones(contact) == true){
            base.setSalto(false);
            base.isDead(false);
            munieco.cogerSaltoEstado(true);
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
        // Box2D calls postSolve for touching solid contacts after each solver step. While the
        // character stays on a listed fixture, the jump flag is set again every step, which
        // restores it after an endContact from another listed fixture has cleared it.
        if (comprobarColisones(contact) == true) {
            base.setSalto(true);
            munieco.cogerSaltoEstado(false);
        }
    }

    /*GUARDAMOS EL MUNIECO Y LA PANTALLA*/
    @Override
    public void getInstanciaMunieco(MuniecoPrincipalE munieco, PantallasScreen pantalla) {
        this.munieco = munieco;
        // The cast means a screen that is not a BaseJugabilida throws ClassCastException here.
        this.pantalla = (BaseJugabilida) pantalla;
    }

    @Override
    public void getInstanciaIaEnemigos(List<EnemigoBasic1> arr) {
        // These enemies join arr as well, so weapon hits on them are checked as for masBot.
        for(EnemigoBasic1 d : arr) {
            // Enemies are added to this class's own list, so later changes to the caller's list
            // are not seen here.
            this.arr.add(d);
            arrayListDanio.add(d.getUserData());
            arrayListSalto.add(d.getUserData());
        }
    }

    public void masBot(EnemigoBasic1 robot, int botRobx) {
        // Registers one enemy: beginContact now checks weapon hits on it, and the character
        // touching its user data sets the death flag and allows a jump.
        arr.add(robot);
        arrayListDanio.add(robot.getUserData());
        arrayListSalto.add(robot.getUserData());
    }


    @Override
    public void getInstanciaHahcas(HachaE hacha) {
        this.hacha = hacha;
    }

    @Override
    public void getInstanciaBala2(BalasE3 balas_2) {
        balas2 = balas_2;
    }

    @Override
    public void getInstanciaBalaEscop(BalasEscopeta balaesc, BalasEscopeta balaesc2, BalasEscopeta balaesc3) {
        e1 = balaesc;
        e2 = balaesc2;
        e3 = balaesc3;

        // This array is what the shotgun loops walk, in the order the arguments were given.
        escopetaBalas[0] = e1;
        escopetaBalas[1] = e2;
        escopetaBalas[2] = e3;
    }

    @Override
    public void getInstanciaRifle(ControlRifle rifle) {
        this.rifle = rifle;
    }

    @Override
    public void getInstanciaPortal(PortalWin win) {
        this.win = win;
    }
    public void getInstanciaSueloAc(SueloAccionE accion) {
        this.accion = accion;
    }
    public void getInstanciaBoss(EnemiBoss enemiBoss) {
        boss = enemiBoss;
    }
}
