/*
 * Handles Box2D contacts by comparing both fixtures' user data with string tags and turning each
 * match into an effect. The effects are grounding or death of the fixture tagged "personaje",
 * weapon damage to registered basic enemies and the boss, floor sounds for spent casings, and
 * pickups of weapons, a jump boost, the portal and the action floor. beginContact runs grounding,
 * enemy hits, casings, pickups and boss hits in that order. endContact clears the grounded state
 * when "personaje" leaves a listed surface, and postSolve reapplies it while contact lasts. The
 * objects acted on arrive through the getInstancia setters and must be set before contacts reach
 * them.
 */
package com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MV;

import com.badlogic.gdx.Gdx;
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

public class Colisiones_v3_mv1 implements ContactListener, BaseContactos {
    /**
     * Ground tags for "personaje": a match makes comprobarColisones return true;
     * getInstanciaIaEnemigos appends enemy user data.
     */
    private ArrayList<Object> arrayListSalto;
    /**
     * Tags that call base.isDead(true) on touching "personaje"; "sierra", "pincho", "bala" and
     * "elbossfinal" are also ground tags, so those contacts both kill and ground.
     */
    private ArrayList<Object> arrayListDanio;
    private String[] arrayMataBots;
    /**
     * Floor tags that handleCasingContact pairs with the two casing tags.
     */
    private String[] arraySuelo;
    private MuniecoPrincipalE munieco;
    private BaseJugabilida base;
    private HachaE hacha;
    private BalasE3 balas2;
    private BalasEscopeta e1,e2,e3;
    /**
     * Filled by getInstanciaBalaEscop; the slots hold null until then and are read by the
     * "balaesco" loops once a pellet tag matches.
     */
    private BalasEscopeta[] escopetas;
    private ControlRifle rifle;

    private PortalWin win;
    private SueloAccionE accion;
    private BaseJugabilida pantalla;
    private EnemiBoss boss;
    /**
     * Set by getInstanciaIaEnemigos and iterated on every beginContact, so it must be set before
     * the first contact.
     */
    private List<EnemigoBasic1> arr;

    public Colisiones_v3_mv1(BaseJugabilida mundoVerde){
        base = mundoVerde;

        arrayListSalto = new ArrayList<>();
        arrayListSalto.add("suelo2");
        arrayListSalto.add("objetofisico");
        arrayListSalto.add("sierra");
        arrayListSalto.add("hacha");
        arrayListSalto.add("pincho");
        arrayListSalto.add("bala");
        arrayListSalto.add("sniper");
        arrayListSalto.add("asalto");
        arrayListSalto.add("escopeta");
        arrayListSalto.add("hueso");
        arrayListSalto.add("sueloac");
        arrayListSalto.add("elbossfinal");

        arrayListDanio = new ArrayList<>();
        arrayListDanio.add("sierra");
        arrayListDanio.add("pincho");
        arrayListDanio.add("bala");
        arrayListDanio.add("agua");
        arrayListDanio.add("elbossfinal");

        arrayMataBots = new String[2];
        arrayMataBots[0] = "hacha";
        arrayMataBots[1] = "bala2";

        arraySuelo = new String[2];
        arraySuelo[0] = "suelo2";
        arraySuelo[1] = "sueloac";

        escopetas = new BalasEscopeta[3];


    }


    //Comprobar colisionacontactar
    public boolean comprobarColisones(Contact contact){

        boolean comprobante = false;

        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        // All damage tags are checked with no early exit; the null check inside the loop returns
        // false before equals runs on missing user data.
        for(Object o: arrayListDanio){
            if(a == null || b == null) return comprobante;

            // Either fixture order matches. Example: "personaje" against "agua" calls
            // isDead(true), and because "agua" is not a ground tag the method returns false.
            if(a.equals("personaje") && b.equals(o)|| a.equals(o) && b.equals("personaje")){
                base.isDead(true);
            }
        }

        for(Object bj: arrayListSalto){

            if(a == null || b == null) return comprobante;

            // Returns at the first ground tag touching "personaje"; a "pincho" contact arrives
            // here after isDead(true) and still reports ground.
            if(a.equals("personaje") && b.equals(bj)|| a.equals(bj) && b.equals("personaje")){
                comprobante = true;
                return true;
            }
        }

        return comprobante;
    }

    //Colision armas con enemigos
    public boolean comprobarColisionArmas(Contact contact, EnemigoBasic1 enemi){
        // Stays true only for an axe or "bala2" hit; "bala3", pellets, no match and missing user
        // data all give false.
        boolean comprobante = true;

        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        //comprobarHacha
        if(a != null && b != null) {

            // The enemy is matched by equality with its own user data, so only the enemy passed in
            // is damaged. The axe needs speed beyond 2 either way: vx = -3 deals 70, vx = 1 falls
            // through and ends false. The velocity is read only after a tag match.
            if (((a.equals(enemi.getUserData()) && b.equals("hacha")) || (a.equals("hacha") && b.equals(enemi.getUserData())))
                    && (hacha.getLinearVelocityX() > 2 || hacha.getLinearVelocityX() < -2)) {
                enemi.setDanio(70);
            }

            //ComprobarBalas2
            else if ((a.equals(enemi.getUserData()) && b.equals("bala2") || (a.equals("bala2") && b.equals(enemi.getUserData())))
                    && (balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35)) {
                // A "bala2" hit faster than 35 either way deals 100.
                enemi.setDanio(100);
            }

            else if ((a.equals(enemi.getUserData()) && b.equals("bala3") || (a.equals("bala3") && b.equals(enemi.getUserData())))
                    && (balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35)) {
                // In this listener a "bala3" hit on a basic enemy deals 40, gated by the balas2
                // body's velocity.
                enemi.setDanio(40);
                comprobante = false;
            }

            else{
                // The tag test does not use e, so on a "balaesco" contact the first pellet faster
                // than 35 either way deals 40 and returns; if none is, nothing is dealt.
                for (BalasEscopeta e: escopetas) {

                    if ((a.equals(enemi.getUserData()) && b.equals("balaesco") || (a.equals("balaesco") && b.equals(enemi.getUserData())))) {
                        if(e.getLinearVelocityX() > 35 || e.getLinearVelocityX() < -35) {
                            enemi.setDanio(40);
                            comprobante = false;
                            return comprobante;
                        }
                    }

                }
                comprobante = false;
            }
        }
        else{
            comprobante = false;
        }
        return comprobante;
    }

    //CasingContact
    public boolean handleCasingContact(Contact contact){

        // The result is true only when a casing sound played; no match and missing user data give
        // false.
        boolean comp = true;

        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        if(a != null && b != null) {

            // Each floor tag is paired with "casquillo"; the first match plays the rifle casing
            // sound and returns, so one contact plays one sound.
            for(String s: arraySuelo) {

                if ((a.equals("casquillo") && b.equals(s)) ||
                        (a.equals(s) && b.equals("casquillo"))) {
                    // rifle comes from getInstanciaRifle and is read only here, so it has to be
                    // set before a casing reaches the floor.
                    rifle.playSoundCasquillo();
                    return comp;
                }

            }

            for(String s: arraySuelo) {

                // Shotgun casings get their own sound; a contact that matched "casquillo" above
                // never reaches this loop.
                if ((a.equals("casquillo_escopeta") && b.equals(s)) ||
                        (a.equals(s) && b.equals("casquillo_escopeta"))) {
                    rifle.playSoundCasquilloEscopeta();
                    return comp;
                }

            }

            return false;

        }


        return false;
    }

    //Pickup contact
    public boolean handlePickupContact(Contact contact) {
        // One else-if chain, so a contact triggers at most one pickup; true when one ran.
        boolean comp = false;

       Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        if(a != null && b != null) {

            if ((a.equals("personaje") && b.equals("sniper"))||(a.equals("sniper") && b.equals("personaje"))) {
                // Weapon changes go through pantalla from getInstanciaMunieco, while the jump
                // boost uses base from the constructor.
                pantalla.cambiarArmaRifle();
                comp = true;
            }
            else if ((a.equals("personaje") && b.equals("asalto"))||(a.equals("asalto") && b.equals("personaje"))) {
                pantalla.cambiarArmaAsalto();
                comp = true;
            }
            else if ((a.equals("personaje") && b.equals("escopeta"))||(a.equals("escopeta") && b.equals("personaje"))) {
                pantalla.cambiarArmaEscopeta();
                comp = true;
            }
            else if ((a.equals("personaje") && b.equals("ll"))||(a.equals("ll") && b.equals("personaje"))) {
                pantalla.cambiarArmaLlamas();
                comp = true;
            }
            else if ((a.equals("personaje") && b.equals("seta"))||(a.equals("seta") && b.equals("personaje"))) {
                base.fuerzaSalto(550);
                comp = true;
            }
            else if ((a.equals("personaje") && b.equals("win")) || (a.equals("win") && b.equals("personaje"))) {
                win.victoria();
                comp = true;
            }
            else if ((a.equals("personaje") && b.equals("sueloac")) || (a.equals("sueloac") && b.equals("personaje"))) {
                // "sueloac" is also a ground tag, so the same contact grounds "personaje" in
                // beginContact and calls quitarSuelo here.
                accion.quitarSuelo();
                comp = true;
            }

        }

        return comp;
    }

    //BossFinalContact
    public void handleBossContact(Contact contact) {
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        // Separate ifs, but a contact matches at most one tag pair, so at most one boss effect
        // applies.
        if (a != null && b != null) {

            if((a.equals("elbossfinal") && b.equals("hacha"))||(a.equals("hacha") && b.equals("elbossfinal"))) {
                    // The axe must pass 5 either way against the boss, above the 2 for basic
                    // enemies: vx = 4 damages an enemy but not the boss.
                    if (hacha.getLinearVelocityX() > 5 || hacha.getLinearVelocityX() < -5) {
                        boss.setDanio(70);
                    }
            }

            if((a.equals("elbossfinal") && b.equals("bala2"))||(a.equals("bala2") && b.equals("elbossfinal"))) {
                if(balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35) {
                    boss.setDanio(100);
                }
            }

            // Against the boss "bala3" deals 20, not the 40 dealt to basic enemies, and uses the
            // balas2 body's velocity.
            if((a.equals("elbossfinal") && b.equals("bala3"))||(a.equals("bala3") && b.equals("elbossfinal"))) {
                if(balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35) {
                    boss.setDanio(20);
                }
            }

            // The loop stops at the first fast pellet, so one contact deals 30 once.
            for (BalasEscopeta e: escopetas) {

                if((a.equals("elbossfinal") && b.equals("balaesco"))||(a.equals("balaesco") && b.equals("elbossfinal"))) {
                    if(e.getLinearVelocityX() > 35 || e.getLinearVelocityX() < -35) {
                        boss.setDanio(30);
                        break;
                    }
                }

            }

            // Because "elbossfinal" is also a damage and ground tag, beginContact has already
            // called isDead(true) and set the jump flags before risa(0) runs.
            if((a.equals("elbossfinal") && b.equals("personaje"))||(a.equals("personaje") && b.equals("elbossfinal"))){

                boss.risa(0);
            }

        }
    }

    //comprobarContacto
    @Override
    public void beginContact(Contact contact) {

        // Steps run in a fixed order and each reads the fixtures on its own, so one contact can
        // trigger several effects.
        if(comprobarColisones(contact)){
            
            base.setSalto(true);
            munieco.cogerSaltoEstado(false);
        }
 
        // Every registered enemy is tested, so a weapon contact damages the enemy whose user data
        // it matches.
        for (EnemigoBasic1 bot : arr) {

            if (comprobarColisionArmas(contact, bot)) {

            }
        }

        // Casing sounds are checked after enemy hits and before pickups.
        handleCasingContact(contact);
        
        handlePickupContact(contact);

        handleBossContact(contact);
    }

    @Override
    public void endContact(Contact contact) {
        // Leaving a tag that is both damaging and ground makes comprobarColisones call
        // isDead(true), which this block then follows with isDead(false); leaving "agua" leaves
        // only the isDead(true) call.
        if(comprobarColisones(contact)){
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

        // Box2D calls postSolve every step for touching non-sensor contacts, so the jump flags are
        // set again each step while "personaje" rests on a ground tag, even after another
        // contact's endContact cleared them.
        if(comprobarColisones(contact)){
            
            base.setSalto(true);

            munieco.cogerSaltoEstado(false);
        }

    }
    
    
    @Override
    public void getInstanciaMunieco(MuniecoPrincipalE munieco, PantallasScreen pantalla) {
        this.munieco = munieco;
        // The cast throws ClassCastException unless the screen passed in is a BaseJugabilida.
        this.pantalla = (BaseJugabilida) pantalla;
    }

    @Override
    public void getInstanciaIaEnemigos(List<EnemigoBasic1> arr) {
        this.arr = arr;
        for (EnemigoBasic1 enemigo : arr) {

            Gdx.app.log("colsiones_V3", "..............................       " + enemigo.getUserData());
            // Enemy tags join both lists, making enemies deadly and also ground; calling this
            // again appends the tags again.
            arrayListDanio.add(enemigo.getUserData());
            arrayListSalto.add(enemigo.getUserData());
        }
    }


    @Override
    public void getInstanciaHahcas(HachaE hacha) {
        this.hacha = hacha;
    }

    @Override
    public void getInstanciaBala2(BalasE3 balas) {
        this.balas2 = balas;
    }

    @Override
    public void getInstanciaBalaEscop(BalasEscopeta e1,BalasEscopeta e2,BalasEscopeta e3) {
        this.e1 = e1;
        this.e2 = e2;
        this.e3 = e3;

        // These slots feed the "balaesco" loops in comprobarColisionArmas and handleBossContact.
        escopetas[0] = e1;
        escopetas[1] = e2;
        escopetas[2] = e3;
    }

    @Override
    public void getInstanciaRifle(ControlRifle rifle) {
        this.rifle = rifle;
    }

    @Override
    public void getInstanciaPortal(PortalWin portal) {
        this.win = portal;
    }

    public void getInstanciaSueloAc(SueloAccionE act) {
    // accion, boss and win are read only when their tags match, so each must be set before its
    // object's first contact.
    this.accion = act;
    }

    public void getInstanciaBoss(EnemiBoss boss) {
        this.boss = boss;
    }
    
}
