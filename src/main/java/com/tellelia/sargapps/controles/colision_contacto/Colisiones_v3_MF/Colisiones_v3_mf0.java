/*
 * Handles Box2D contacts by matching the user data of both fixtures against string tags and
 * turning each match into a game effect. The effects are grounding or death of the fixture tagged
 * "personaje", weapon damage to the registered basic enemies and to the boss, and pickups of
 * weapons, a jump boost, the portal and the action floor. beginContact runs these checks in order
 * on every new contact. endContact clears the grounded state when "personaje" leaves a listed
 * surface, and postSolve reapplies it while they stay touching. The tag lists are built in the
 * constructor and grow when enemies are registered, and the objects the handlers act on arrive
 * through the getInstancia setters, which must run before any contact that reaches them.
 */
package com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MF;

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

public class Colisiones_v3_mf0 implements ContactListener, BaseContactos {
    /**
     * Tags that count as ground for "personaje": touching any of them makes comprobarColisones
     * return true, which sets the jump flags; getInstanciaIaEnemigos appends enemy user data here.
     */
    private ArrayList<Object> arrayListSalto;
    /**
     * Tags that call base.isDead(true) when they touch "personaje"; several also appear in
     * arrayListSalto, so such a contact both kills and grounds.
     */
    private ArrayList<Object> arrayListDanio;
    private String[] arrayMataBots;
    private String[] arraySuelo;
    private MuniecoPrincipalE munieco;
    private BaseJugabilida base;
    private HachaE hacha;
    private BalasE3 balas2;
    private BalasEscopeta e1,e2,e3;
    /**
     * Filled by getInstanciaBalaEscop; its three slots stay null until then, and the "balaesco"
     * loops read velocity from them once a pellet tag matches.
     */
    private BalasEscopeta[] escopetas;
    private ControlRifle rifle;

    private PortalWin win;
    private SueloAccionE accion;
    private BaseJugabilida pantalla;
    private EnemiBoss boss;
    /**
     * Set by getInstanciaIaEnemigos and iterated on every beginContact, so it has to be set before
     * the world first reports a contact.
     */
    private List<EnemigoBasic1> arr;

    public Colisiones_v3_mf0(BaseJugabilida mundoVerde){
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

        // Every damage tag is checked without an early exit; the null check inside the loop
        // returns false before equals is called on missing user data.
        for(Object o: arrayListDanio){
            if(a == null || b == null) return comprobante;

            // Either fixture order matches. Example: a = "agua", b = "personaje" calls
            // isDead(true), and since "agua" is not a ground tag the method still returns false.
            if(a.equals("personaje") && b.equals(o)|| a.equals(o) && b.equals("personaje")){
                base.isDead(true);
            }
        }

        for(Object bj: arrayListSalto){

            if(a == null || b == null) return comprobante;

            // Returns at the first ground tag touching "personaje"; a "sierra" contact reaches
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
        // Starts true and stays true only for an axe or "bala2" hit; "bala3", shotgun pellets, no
        // match and missing user data all end false.
        boolean comprobante = true;

        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        //comprobarHacha
        if(a != null && b != null) {

            // The enemy is matched by equality with its own user data, so only the enemy passed in
            // is damaged. The axe counts only beyond 2 either way: vx = 3 or -3 deals 70, while vx
            // = 1.5 falls through to the later branches and ends false. Short-circuit evaluation
            // reads the velocity only after a tag match.
            if (((a.equals(enemi.getUserData()) && b.equals("hacha")) || (a.equals("hacha") && b.equals(enemi.getUserData())))
                    && (hacha.getLinearVelocityX() > 2 || hacha.getLinearVelocityX() < -2)) {
                enemi.setDanio(70);
            }

            //ComprobarBalas2
            else if ((a.equals(enemi.getUserData()) && b.equals("bala2") || (a.equals("bala2") && b.equals(enemi.getUserData())))
                    && (balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35)) {
                // A "bala2" hit needs |vx| above 35 and deals 100, leaving the result true.
                enemi.setDanio(100);
            }

            else if ((a.equals(enemi.getUserData()) && b.equals("bala3") || (a.equals("bala3") && b.equals(enemi.getUserData())))
                    && (balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35)) {
                // A "bala3" hit is gated by the velocity of the balas2 body and deals 20.
                enemi.setDanio(20);
                comprobante = false;
            }

            else{
                // The tag test does not depend on e, so on a "balaesco" contact the first pellet
                // faster than 35 either way deals 40 and returns; if no pellet is that fast,
                // nothing is dealt.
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

    //Pickup contact
    public boolean handlePickupContact(Contact contact) {
        // The pickup tags form one else-if chain, so a contact triggers at most one action; the
        // result is true when one ran.
        boolean comp = false;

       Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        if(a != null && b != null) {

            if ((a.equals("personaje") && b.equals("sniper"))||(a.equals("sniper") && b.equals("personaje"))) {
                // Weapon changes go through pantalla, set by getInstanciaMunieco, while the jump
                // boost below uses base from the constructor.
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
                // "sueloac" is also a ground tag, so touching it grounds "personaje" in
                // beginContact and then calls quitarSuelo here.
                accion.quitarSuelo();
                comp = true;
            }

        }

        return comp;
    }

    //BossFinalContact
    public void handleBossContact(Contact contact) {
        // These checks are separate ifs rather than a chain, yet a contact matches at most one tag
        // pair, so one boss effect applies.
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();

        if (a != null && b != null) {

            if((a.equals("elbossfinal") && b.equals("hacha"))||(a.equals("hacha") && b.equals("elbossfinal"))) {
                    // The axe must exceed 5 either way here, more than the 2 used for basic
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

            // "bala3" hits on the boss deal 20 and are gated by the balas2 body's velocity, like
            // "bala2".
            if((a.equals("elbossfinal") && b.equals("bala3"))||(a.equals("bala3") && b.equals("elbossfinal"))) {
                if(balas2.getLinearVelocityX() > 35 || balas2.getLinearVelocityX() < -35) {
                    boss.setDanio(20);
                }
            }

            // The first pellet fast enough applies 30 once and the loop stops, so one "balaesco"
            // contact deals 30 at most.
            for (BalasEscopeta e: escopetas) {

                if((a.equals("elbossfinal") && b.equals("balaesco"))||(a.equals("balaesco") && b.equals("elbossfinal"))) {
                    if(e.getLinearVelocityX() > 35 || e.getLinearVelocityX() < -35) {
                        boss.setDanio(30);
                        break;
                    }
                }

            }

            // "elbossfinal" is also a damage and ground tag, so by the time risa(0) runs
            // beginContact has already called isDead(true) and set the jump flags for this
            // contact.
            if((a.equals("elbossfinal") && b.equals("personaje"))||(a.equals("personaje") && b.equals("elbossfinal"))){

                boss.risa(0);
            }

        }
    }

    //comprobarContacto
    @Override
    public void beginContact(Contact contact) {

        // Grounding runs first, then enemy weapon hits, pickups and boss hits; each step reads the
        // fixtures on its own.
        if(comprobarColisones(contact)){
            
            base.setSalto(true);
            munieco.cogerSaltoEstado(false);
        }
 
        // Each registered enemy is tested, so a weapon contact damages whichever enemy's user data
        // it matches.
        for (EnemigoBasic1 bot : arr) {

            if (comprobarColisionArmas(contact, bot)) {

            }
        }
        
        handlePickupContact(contact);

        handleBossContact(contact);
    }

    @Override
    public void endContact(Contact contact) {
        // On leaving a tag that is both damaging and ground, comprobarColisones calls isDead(true)
        // and this block then calls isDead(false); leaving "agua", which is not ground, leaves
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

        // Box2D calls postSolve every step for touching non-sensor contacts, so while "personaje"
        // rests on a ground tag the jump flags are set again each step, even after another
        // contact's endContact cleared them.
        if(comprobarColisones(contact)){
            
            base.setSalto(true);

            munieco.cogerSaltoEstado(false);
        }

    }
    
    
    @Override
    public void getInstanciaMunieco(MuniecoPrincipalE munieco, PantallasScreen pantalla) {
        // The cast needs the screen passed in to be a BaseJugabilida; any other PantallasScreen
        // throws ClassCastException.
        this.munieco = munieco;
        this.pantalla = (BaseJugabilida) pantalla;
    }

    @Override
    public void getInstanciaIaEnemigos(List<EnemigoBasic1> arr) {
        this.arr = arr;
        for (EnemigoBasic1 enemigo : arr) {

            Gdx.app.log("colsiones_V3", "..............................       " + enemigo.getUserData());
            // Enemy tags join both lists, so touching an enemy kills "personaje" and also counts
            // as ground; a second call appends the tags again.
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
    // accion, boss and win are read only when their tags match, so each setter has to run before
    // its object's first contact.
    this.accion = act;
    }

    public void getInstanciaBoss(EnemiBoss boss) {
        this.boss = boss;
    }
    
}
