/*
 * Listens to Box2D contacts and turns each touching pair of fixtures into game effects, matching
 * fixtures by the string or object stored as their user data. beginContact runs the player check
 * (death flag and grounded state), then a weapon-hit check against every registered enemy, then
 * casing sounds and the win portal. endContact clears the grounded and death flags, and postSolve
 * re-asserts the grounded state while a contact persists. The references handed in through the
 * BaseContactos setters must be set before a matching pair arrives, because they are dereferenced
 * without null tests once tags match.
 */
package com.tellelia.sargapps.controles.colision_contacto.Colisiones_v3_MC;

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

public class Colisiones_survi_city implements ContactListener, BaseContactos {
  /**
   * Screen given to the constructor; receives the jump flag and the death flag from the contact
   * callbacks.
   */
  private BaseJugabilida base;
  private MuniecoPrincipalE munieco;
  private PortalWin win;
  private ControlRifle rifle;
  private SueloAccionE accion;
  private EnemiBoss boss;

  /**
   * Tags that count as something the player stands on: a contact between "personaje" and any entry
   * sets the grounded state. Enemy user data is appended when enemies are registered.
   */
  private ArrayList<Object> arrayListSalto;
  /**
   * Tags that mark the player dead on contact with "personaje"; enemies' user data is appended
   * here too, so touching an enemy kills.
   */
  private ArrayList<Object> arrayListDanio;

  /**
   * Enemies checked for weapon hits on every beginContact, filled by getInstanciaIaEnemigos and
   * masBot.
   */
  private List<EnemigoBasic1> arr = new ArrayList<EnemigoBasic1>();
  private HachaE hacha;

  private String[] arrayMataBots;
  /**
   * Floor tags a casing must touch for its landing sound to play.
   */
  private String[] arraySuelo;

  private BalasE3 balas2;

  private BalasEscopeta e1;
  private BalasEscopeta e2;
  private BalasEscopeta e3;
  /**
   * Holds the three shotgun projectiles after getInstanciaBalaEscop; entries are null until that
   * call.
   */
  private BalasEscopeta[] escopetas;
  private BaseJugabilida pantalla;

  public Colisiones_survi_city(BaseJugabilida mundoVerde) {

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
   * Returns true only when "personaje" touches a jump-list entry. Death is a side effect: each
   * damage-list match calls base.isDead(true), and the loop keeps going after a match. Example:
   * "personaje" against "pincho" sets the death flag and also returns true, because "pincho" is in
   * both lists. A fixture without user data returns false before any check.
   */
  public boolean comprobarColisones(Contact contactListener) {
    boolean controlColi = false;

    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();
    for (Object obj:arrayListDanio) {

      if(fixtureA == null || fixtureB == null) {
        return controlColi;
      }


      // Both orders are tested because Box2D does not fix which fixture is A and which is B.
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
   * Applies one weapon hit to one enemy; the branches are tried in order and the first match wins.
   * Axe faster than 2 in x gives 100, "bala2" faster than 35 gives 100, "bala3" gives 50, and a
   * "balaesco" pellet faster than 35 gives 60. Example: an axe at -2.5 passes (-2.5 < -2) and
   * deals 100, while at 1.5 it falls through to the later branches. Returns true only after an axe
   * or "bala2" hit.
   */
  public boolean comprobarColisionArmas(Contact contactListener, EnemigoBasic1 enemi) {
    boolean bot = true;
    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();

      if(fixtureA == null || fixtureB == null)return false;


          // The velocity test is evaluated only after a tag match because of short-circuiting, so
          // hacha is read only when an axe actually touches this enemy.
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
            // The tag test is the same for every pellet and only the velocity differs. Damage is
            // therefore applied once if any of the three is fast enough, and break prevents a
            // second hit.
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
   * Plays a casing sound when "casquillo" or "casquillo_escopeta" lands on a floor tag. control is
   * set early and cleared at the end when no pair matched, so true means a sound was played.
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
   * Calls win.victoria() when the player touches the "win" fixture and returns true in that case.
   */
  public boolean comprobarVictoria(Contact contactListener){
    boolean control = false;
    Object fixtureA = contactListener.getFixtureA().getUserData();
    Object fixtureB = contactListener.getFixtureB().getUserData();
    if(fixtureA == null || fixtureB == null)return false;
    if(fixtureA.equals("personaje") && fixtureB.equals("win") ||
            fixtureA.equals("win") && fixtureB.equals("personaje")){
      win.victoria();
      control = true;

    }
    return control;
  }

  @Override
  public void beginContact(Contact contact) {

    if (comprobarColisones(contact)) {
      base.setSalto(true);
      munieco.cogerSaltoEstado(false);
    }
    for (EnemigoBasic1 bot:arr) {
      if(comprobarColisionArmas(contact, bot)){
      }
    }
    comprobarCasquillos(contact);
    comprobarVictoria(contact);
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
