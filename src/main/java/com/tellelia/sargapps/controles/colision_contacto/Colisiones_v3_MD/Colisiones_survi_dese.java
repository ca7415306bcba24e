/*
 * Handles Box2D contact events by comparing the user data of the two fixtures against string tags
 * and registered enemy objects. beginContact sets the grounded and death state, applies weapon
 * damage to each enemy in arr, plays casing sounds and finally runs pickups. Pickups switch
 * weapons through the screen given to getInstanciaMunieco, boost the jump, trigger the portal or
 * remove an action floor. endContact undoes the grounded and death flags, and postSolve keeps the
 * grounded state set while a contact lasts. Each collaborator comes from a setter and must be
 * present before its tag can be touched.
 */
package com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MD;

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

public class Colisiones_survi_dese implements ContactListener, BaseContactos {
  /**
   * Target of setSalto, isDead and fuerzaSalto.
   */
  private BaseJugabilida base;
  private MuniecoPrincipalE munieco;
  private PortalWin win;
  private ControlRifle rifle;
  private SueloAccionE accion;
  private EnemiBoss boss;

  /**
   * Tags treated as footing; touching any of them with "personaje" makes the player grounded.
   * Enemy user data is added on registration.
   */
  private ArrayList<Object> arrayListSalto;
  /**
   * Tags lethal to "personaje"; registered enemies join this list.
   */
  private ArrayList<Object> arrayListDanio;

  /**
   * Enemies that every beginContact tests against the weapon tags.
   */
  private List<EnemigoBasic1> arr = new ArrayList<EnemigoBasic1>();
  private HachaE hacha;

  private String[] arrayMataBots;
  /**
   * Surfaces on which a falling casing triggers its sound.
   */
  private String[] arraySuelo;

  private BalasE3 balas2;

  private BalasEscopeta e1;
  private BalasEscopeta e2;
  private BalasEscopeta e3;
  /**
   * Three shotgun pellets; null entries until getInstanciaBalaEscop runs.
   */
  private BalasEscopeta[] escopetas;
  private BaseJugabilida pantalla;

  public Colisiones_survi_dese(BaseJugabilida mundoVerde) {


    base = mundoVerde;

    arrayListSalto = new ArrayList<>();
    arrayListSalto.add("suelo2");
    arrayListSalto.add("sierra");
    arrayListSalto.add("hacha");
    arrayListSalto.add("pincho");
    arrayListSalto.add("bala");
    arrayListSalto.add("sniper");
    arrayListSalto.add("asalto");
    arrayListSalto.add("escopeta");
    arrayListSalto.add("hueso");
    arrayListSalto.add("sueloac");

    arrayListDanio = new ArrayList<>();
    arrayListDanio.add("sierra");
    arrayListDanio.add("pincho");
    arrayListDanio.add("bala");

    arrayMataBots = new String[2];
    arrayMataBots[0] = "hacha";
    arrayMataBots[1] = "bala2";

    arraySuelo = new String[2];
    arraySuelo[0] = "suelo2";
    arraySuelo[1] = "sueloac";

    escopetas = new BalasEscopeta[3];
  }

  /**
   * Death and footing are decided separately. Each damage-list match calls base.isDead(true)
   * without stopping the loop, and the result is true only if a jump-list entry matched. An enemy
   * body, being in both lists, kills and grounds in one contact. Missing user data yields false.
   */
  public boolean comprobarColisones(Contact contactListener) {
    boolean controlColi = false;

    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();
    for (Object obj:arrayListDanio) {

      if(fixtureA == null || fixtureB == null) {
        return controlColi;
      }


      // Checked in both fixture orders since Box2D assigns A and B arbitrarily.
      if (fixtureA.equals("personaje") && fixtureB.equals(obj) ||
              fixtureA.equals(obj) && fixtureB.equals("personaje")) {
        base.isDead(true);
      }
    }
    for (Object obj:arrayListSalto){
      if(fixtureA == null || fixtureB == null)return controlColi;
      if (fixtureA.equals("personaje") && fixtureB.equals(obj) ||
              fixtureA.equals(obj) && fixtureB.equals("personaje")) {
        controlColi = true;
        break;
      }
    }

    return controlColi;
  }

  /**
   * Returns true for an axe or "bala2" hit and false for everything else, including "bala3" and
   * shotgun hits. Axe needs x-speed above 2 in either direction; bullets need above 35. Example:
   * bala2 at 40 deals 100, while at 30 it falls through to the later branches and deals nothing.
   */
  public boolean comprobarColisionArmas(Contact contactListener, EnemigoBasic1 enemi) {
    boolean bot = true;
    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();

    if(fixtureA == null || fixtureB == null)return false;


    if ((fixtureA.equals(enemi.getUserData()) && fixtureB.equals("hacha") ||
            fixtureA.equals("hacha") && fixtureB.equals(enemi.getUserData())) &&
            (hacha.getLinearVelocityX() > 2f || hacha.getLinearVelocityX() < -2f )) {
        enemi.setDanio(100);
    }
    else if ((fixtureA.equals(enemi.getUserData()) && fixtureB.equals("bala2") ||
            fixtureA.equals("bala2") && fixtureB.equals(enemi.getUserData())) &&
            (balas2.getLinearVelocityX() > 35f || balas2.getLinearVelocityX() < -35f )) {
        enemi.setDanio(100);
    }
    else if ((fixtureA.equals(enemi.getUserData()) && fixtureB.equals("bala3") ||
            fixtureA.equals("bala3") && fixtureB.equals(enemi.getUserData())) &&
            (balas2.getLinearVelocityX() > 35f || balas2.getLinearVelocityX() < -35f )) {
      enemi.setDanio(50);
      bot = false;
    }
    else {
      bot = false;
      // The three pellets share the tag "balaesco", so the loop only asks whether any of them is
      // fast enough. break keeps damage to a single 60 per contact.
      for (BalasEscopeta enc:escopetas) {
        if ((fixtureA.equals(enemi.getUserData()) && fixtureB.equals("balaesco") ||
                fixtureA.equals("balaesco") && fixtureB.equals(enemi.getUserData())) &&
                        (enc.getLinearVelocityX() > 35f || enc.getLinearVelocityX() < -35f)) {
          enemi.setDanio(60);
          break;
        }
      }


    }

    return bot;

  }
  /**
   * True only when a casing sound was played; the early control = true is overwritten when neither
   * loop matches.
   */
  public boolean comprobarCasquillos(Contact contactListener){
    boolean control = false;
    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();
    control = true;
    if(fixtureA == null || fixtureB == null)return false;
    boolean control_codi = false;
    for (String obj:arraySuelo) {

      if (fixtureA.equals("casquillo") && fixtureB.equals(obj)||
              fixtureA.equals(obj) && fixtureB.equals("casquillo")){
        rifle.playSoundCasquillo();
        control_codi = true;
        break;
      }
    }
    for (String obj:arraySuelo){
      if (fixtureA.equals("casquillo_escopeta") && fixtureB.equals(obj) ||
              fixtureA.equals(obj) && fixtureB.equals("casquillo_escopeta")){
        rifle.playSoundCasquilloEscopeta();
        control_codi = true;
        break;
      }
    }
    if (!control_codi)control = false;
    return control;
  }
  /**
   * Player pickups as an else-if chain, so at most one effect runs per contact. "sniper",
   * "asalto", "escopeta" and "ll" switch the weapon on pantalla, "seta" calls fuerzaSalto(550),
   * "win" ends the level and "sueloac" removes the action floor. Returns true if any branch ran.
   */
  public boolean comprobarRecogidas(Contact contactListener){
    boolean control = false;
    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();
    if(fixtureA == null || fixtureB == null)return false;
    // "sniper", "asalto", "escopeta" and "sueloac" are also jump tags. Touching one in
    // beginContact both grounds the player and triggers the pickup.
    if(fixtureA.equals("personaje") && fixtureB.equals("sniper") ||
            fixtureA.equals("sniper") && fixtureB.equals("personaje")){
      pantalla.cambiarArmaRifle();
      control = true;
    }
    else if(fixtureA.equals("personaje") && fixtureB.equals("asalto") ||
            fixtureA.equals("asalto") && fixtureB.equals("personaje")){
      pantalla.cambiarArmaAsalto();
      control = true;
    }
    else if(fixtureA.equals("personaje") && fixtureB.equals("escopeta") ||
            fixtureA.equals("escopeta") && fixtureB.equals("personaje")){
      pantalla.cambiarArmaEscopeta();
      control = true;
    }
    else if(fixtureA.equals("personaje") && fixtureB.equals("ll") ||
            fixtureA.equals("ll") && fixtureB.equals("personaje")){
      pantalla.cambiarArmaLlamas();
      control = true;
    }
    else if(fixtureA.equals("personaje") && fixtureB.equals("seta") ||
            fixtureA.equals("seta") && fixtureB.equals("personaje")){
      base.fuerzaSalto(550);
      control = true;
    }
    else if(fixtureA.equals("personaje") && fixtureB.equals("win") ||
            fixtureA.equals("win") && fixtureB.equals("personaje")){
      win.victoria();
      control = true;

    }
    else if(fixtureA.equals("personaje") && fixtureB.equals("sueloac") ||
            fixtureA.equals("sueloac") && fixtureB.equals("personaje")){
      accion.quitarSuelo();
      control = true;

    }
    return control;
  }

  @Override
  public void beginContact(Contact contact) {

    // Ground and death state are handled first, then weapon hits for every registered enemy, then
    // casing sounds, then player pickups.
    if (comprobarColisones(contact)) {
      base.setSalto(true);
      munieco.cogerSaltoEstado(false);
    }
    for (EnemigoBasic1 bot:arr) {
      // The hit result is discarded, so damage via setDanio is the only outcome.
      if(comprobarColisionArmas(contact, bot)){
      }
    }
    comprobarCasquillos(contact);
    comprobarRecogidas(contact);
  }

  @Override
  public void endContact(Contact contact) {

    if (comprobarColisones(contact)) {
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

    if (comprobarColisones(contact)) {
      base.setSalto(true);
      munieco.cogerSaltoEstado(false);
    }
  }

  @Override
  public void getInstanciaMunieco(MuniecoPrincipalE munieco, PantallasScreen base) {
    this.munieco = munieco;
    pantalla = (BaseJugabilida)base;

  }

  @Override
  public void getInstanciaIaEnemigos(List<EnemigoBasic1> arr) {
    for (EnemigoBasic1 d:arr) {
      this.arr.add(d);
      arrayListDanio.add(d.getUserData());
      arrayListSalto.add(d.getUserData());
    }
  }
  public void masBot(EnemigoBasic1 bot, int id){
    arr.add(bot);
    arrayListDanio.add(bot.getUserData());
    arrayListSalto.add(bot.getUserData());
  }

  @Override
  public void getInstanciaHahcas(HachaE hacha) {
    this.hacha = hacha;
  }

  @Override
  public void getInstanciaBala2(BalasE3 balas2) {
    this.balas2 = balas2;
  }

  @Override
  public void getInstanciaBalaEscop(BalasEscopeta e1, BalasEscopeta e2, BalasEscopeta e3) {
    this.e1 = e1;
    this.e2 = e2;
    this.e3 = e3;
    escopetas[0] = this.e1;
    escopetas[1] = this.e2;
    escopetas[2] = this.e3;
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

  public void getInstanciaBoss(EnemiBoss boss) {
    this.boss = boss;
  }


}
