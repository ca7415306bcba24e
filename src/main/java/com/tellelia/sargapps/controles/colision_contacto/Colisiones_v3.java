/*
 * Box2D contact listener for the third mission screen that compares the string user data of two
 * touching fixtures against name lists and reacts. Touching ground, hazards, weapons or an enemy
 * lets the player jump, and hazards and enemies also flag death. Fast weapon hits damage enemies,
 * casings landing on suelo2 play sounds, walking into a weapon switches to it, and touching win
 * triggers the portal. All getInstancia methods must run before contacts begin, and
 * getInstanciaIaEnemigos adds each enemy's user data to both lists.
 */
package com.tellelia.sargapps.controles.colision_contacto;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseContactos;
import com.tellelia.sargapps.Pantallas.BaseGame.BaseJugabilida;
import com.tellelia.sargapps.Pantallas.misiones.PantallaJuego3;
import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.PortalWin;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE3;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasEscopeta;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;

import java.util.ArrayList;
import java.util.List;

public class Colisiones_v3 implements ContactListener, BaseContactos {

	private PantallaJuego3 pj3;
	private MuniecoPrincipalE munieco;
	private List<EnemigoBasic1> arr;
	/**
	 * arrayListSalto holds the names whose contact with personaje grants the jump. arrayListDanio
	 * holds those that also mark the player dead, and the two lists overlap.
	 */
	private ArrayList<Object> arrayListSalto, arrayListDanio;
	private int numeroPantalla;
	private HachaE hacha;
	private BalasE3 balas2;
	private BaseJugabilida pantalla;
	private BalasEscopeta e1, e2, e3;
	private ControlRifle rifle;
	private PortalWin win;
	private String[] arrayMataBots;
	private BalasEscopeta[] balasEscopetaList;

	public Colisiones_v3(PantallaJuego3 pantalla) {
		numeroPantalla = 2;
		pj3 = pantalla;
		arrayListSalto = new ArrayList<>();
		arrayListSalto.add("suelo2");
		arrayListSalto.add("objetofisico");
		arrayListSalto.add("sierra");
		arrayListSalto.add("hacha");
		arrayListSalto.add("pincho");
		arrayListSalto.add("bala");

		//se ponen los nombres de las armas del personaje
		arrayListSalto.add("sniper");
		arrayListSalto.add("asalto");
		arrayListSalto.add("escopeta");
		
		arrayListSalto.add("hueso");
		
		arrayListDanio = new ArrayList<>();
		arrayListDanio.add("sierra");
		arrayListDanio.add("pincho");
		arrayListDanio.add("bala");
		
	arrayMataBots = new String[2];
		arrayMataBots[0] = "hacha";
		arrayMataBots[1] = "bala2";
		// Filled by getInstanciaBalaEscop; the shotgun check walks all three slots, so all three
		// must be set.
		balasEscopetaList = new BalasEscopeta[3];
		

	}

	public boolean comprobarColisones(Contact contact) {

		Fixture fixA = contact.getFixtureA();
		Fixture fixB = contact.getFixtureB();

		Object a = fixA.getUserData();
		Object b = fixB.getUserData();
		boolean t = false;

		
		//variable danio
		/////////////////////////////////////////////////////////////
		for (Object o : arrayListDanio) {
			// A fixture without user data ends the scan at once, since equals is called on both
			// objects.
			if (a != null && b != null) {
		
		
				if (a.equals("personaje") && b.equals(o) ||
					a.equals(o) && b.equals("personaje") 
				) {
					// Every matching entry flags death, but a miss never clears the flag here;
					// endContact does that when a listed contact ends.
					pj3.isDead(true);
				
				}
			} else {
				break;
			}
		}

		///////////////////////////////////////////////////////////////

		// variable saltar//////////////////////////////////////////
		
		for (Object o : arrayListSalto) {
			if (a != null && b != null) {
				if (
						a.equals("personaje") && b.equals(o) ||
						a.equals(o) && b.equals("personaje") 
					)
						{
					// Stops at the first matching name. The result decides whether beginContact,
					// endContact and postSolve toggle the jump.
					t = true;
					break;
				}
			} else {
				break;
			}
		}

		///////////////////////////////////////////////////////////

		return t;
	}
	
	/**
	 * Applies weapon damage to one enemy and returns true for a hit or a portal contact. Damage is
	 * applied inside, so callers may ignore the result.
	 */
	public boolean comprobarColisionArmas(Contact contact, EnemigoBasic1 enemigo) {
		Fixture fixA = contact.getFixtureA();
		Fixture fixB = contact.getFixtureB();

		Object a = fixA.getUserData();
		Object b = fixB.getUserData();
		boolean t = true;
		if (a != null && b != null) {

			// Weapons only hurt when moving fast enough along x. The axe needs a speed above 2 in
			// either direction, so an axe at -3 deals 100, while the bullets need more than 35.
			if (
				(a.equals(enemigo.getUserData()) && b.equals("hacha") || a.equals("hacha") && b.equals(enemigo.getUserData())) 
			&& (hacha.getLinearVelocityX() > 2f || hacha.getLinearVelocityX() < 0f-2f) ) {
				enemigo.setDanio(100);
			} else if ((a.equals(enemigo.getUserData()) && b.equals("bala2") || a.equals("bala2") && b.equals(enemigo.getUserData())) 
					&& (balas2.getLinearVelocityX() >35f || balas2.getLinearVelocityX() < 0f-35f)) {
				enemigo.setDanio(100);
			}else if ((a.equals(enemigo.getUserData()) && b.equals("bala3") || a.equals("bala3") && b.equals(enemigo.getUserData())) 
					&& (balas2.getLinearVelocityX() >35f || balas2.getLinearVelocityX() < 0f-35f)) {
				enemigo.setDanio(20);
			}
			else {
				// A balaesco contact deals 30 and returns as soon as any one pellet is over the
				// speed limit, so a single contact damages this enemy only once.
				for(BalasEscopeta balasEscopetas : balasEscopetaList) {
					if ((
						a.equals(enemigo.getUserData()) && b.equals("balaesco")
						|| 
						a.equals("balaesco") && b.equals(enemigo.getUserData()))
						&& (balasEscopetas.getLinearVelocityX() >35f 
									|| 
									balasEscopetas.getLinearVelocityX() < 0f-35f)) {
								enemigo.setDanio(30);
					return t;
						}
				}

				// The portal check sits inside the per-enemy chain, so victoria runs once for each
				// enemy in beginContact's loop, and never when the enemy list is empty.
				if(a.equals("personaje") && b.equals("win") ||
					a.equals("win") && b.equals("personaje")) {
					win.victoria();
				} else {
					t = false;
				}
			}
		} else {
			t = false;
		}
		return t;
	}
	
	public boolean handleCasquilloContact(Contact contact) {
	    boolean t = false;
	    Object a = contact.getFixtureA().getUserData();
	    Object b = contact.getFixtureB().getUserData();

	    // Returns true only when a casing of either kind touched suelo2 and its sound was played.
	    if (a != null && b != null) {
	        if ((a.equals("casquillo") && b.equals("suelo2")) || (a.equals("suelo2") && b.equals("casquillo"))) {
	            rifle.playSoundCasquillo();
	            t = true;
	        } else if ((a.equals("casquillo_escopeta") && b.equals("suelo2")) || (a.equals("suelo2") && b.equals("casquillo_escopeta"))) {
	            rifle.playSoundCasquilloEscopeta();
	            t = true;
	        }
	    }

	    return t;
	}
	public boolean handleWeaponPickup(Contact contact) {
	    boolean t = false;
	    Object a = contact.getFixtureA().getUserData();
	    Object b = contact.getFixtureB().getUserData();

	    // Either fixture order is accepted. The first weapon name matched switches the screen's
	    // weapon and returns true.
	    if (a != null && b != null) {
	        if ((a.equals("personaje") && b.equals("sniper")) || (a.equals("sniper") && b.equals("personaje"))) {
	            pantalla.cambiarArmaRifle();
	            t = true;
	        } else if ((a.equals("personaje") && b.equals("asalto")) || (a.equals("asalto") && b.equals("personaje"))) {
	            pantalla.cambiarArmaAsalto();
	            t = true;
	        } else if ((a.equals("personaje") && b.equals("escopeta")) || (a.equals("escopeta") && b.equals("personaje"))) {
	            pantalla.cambiarArmaEscopeta();
	            t = true;
	        }
	    }

	    return t;
	}

	@Override
	public void beginContact(Contact contact) {
		
		// The jump is re-enabled on every new contact with a listed name. The enemy results are
		// ignored because the damage is already applied inside the check.
		if (comprobarColisones(contact)) {
			pj3.setSalto(true);
			munieco.cogerSaltoEstado(false);			
		}
		for(EnemigoBasic1 e : arr) {
			if(comprobarColisionArmas(contact, e)) {
			}
		}
		handleCasquilloContact(contact);
		handleWeaponPickup(contact);
		
	}

	@Override
	public void endContact(Contact contact) {
		
		// When a listed contact ends, the jump is removed, the death flag is cleared and the
		// character's jump state is set back.
		if (comprobarColisones(contact)) {
			pj3.setSalto(false);
			pj3.isDead(false);
			munieco.cogerSaltoEstado(true);
	
		}
	

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		
		// Repeats beginContact's jump grant on every solver step of a listed contact, so the jump
		// stays available while touching.
		if (comprobarColisones(contact)) {
			pj3.setSalto(true);
			munieco.cogerSaltoEstado(false);
			
		}
		
	}

	@Override
	public void getInstanciaMunieco(MuniecoPrincipalE munieco, PantallasScreen pantalla) {
		this.munieco = munieco;
		// The cast requires the screen passed in to be a BaseJugabilida.
		this.pantalla = (BaseJugabilida) pantalla;

	}

	@Override
	public void getInstanciaIaEnemigos(List<EnemigoBasic1> arr) {
		 this.arr = arr;
			for(EnemigoBasic1 e: arr) {
				Gdx.app.log("colsiones_V3", "..............................       "+e.getUserData());
				// Enemies join both lists, so touching one both kills the player and allows a
				// jump. A second call adds the same names again.
				arrayListDanio.add(e.getUserData());
				arrayListSalto.add(e.getUserData());
			}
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
	public void getInstanciaBalaEscop(BalasEscopeta e1 ,BalasEscopeta e2,BalasEscopeta e3) {
		this.e1 = e1;
		this.e2 = e2;
		this.e3 = e3;
		balasEscopetaList[0] = this.e1;
		balasEscopetaList[1] = this.e2;
		balasEscopetaList[2] = this.e3;
	}
	@Override
	public void getInstanciaRifle(ControlRifle rifle) {
		this.rifle = rifle;
	}
	@Override
	public void getInstanciaPortal(PortalWin win) {
		this.win = win;
	}
}
