/*
 * Plays real missions through Mando and Juego. It opens a mission by its screen code and works the
 * touch pad and the HUD buttons on stage2. It then reads the hero's Box2D body, the rifle's
 * counters and the actors on the mission's stage by reflection. Each read goes through
 * Juego.enHilo, so values are taken between frames on the game thread. Waits use Juego.esperar, so
 * a condition that is never met fails after its time limit.
 */
package com.tellelia.sargapps.misiones;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.controles.ControlHurt;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.controles.ControlTouchPad;
import com.tellelia.sargapps.entidades.Arma;
import com.tellelia.sargapps.entidades.IAs.EnemiBoss;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasEscopeta;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * En una mision el pad mueve al heroe, el boton de salto lo levanta, el de disparo dispara
 * el arma que lleva, el del hacha lanza un hacha, y pisar un arma la cambia.
 */
public class MisionJugarTest {
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	@Test
	public void elPadMueveAlHeroeYElBotonDeSaltoLoLevanta() {
		// Code 8 is MisionVerde0 in PantallasTest's table; Mando.mision lets 10 frames pass so the
		// body and the pad exist before they are read.
		final Object mision = Mando.mision(game, 8);
		final Body heroe = Juego.heroe(mision);
		Actor pad = Juego.<ControlTouchPad>campo(mision, "controlTouchPad").getTouchpad();
		float x0 = x(heroe);

		// Pad a un tercio del radio: velocidad 5; pasado 0.7 del radio: 6.5.
		Mando.arrastrarPad(pad, 0.3f);
		assertEquals(5f, vx(heroe), 0.01f);
		Mando.arrastrarPad(pad, 0.95f);
		assertEquals(6.5f, vx(heroe), 0.01f);
		// 20 frames at the faster speed carry the hero well past the 1 unit checked after release.
		Juego.frames(20);
		Mando.soltarPad(pad);
		assertTrue("x " + x0 + " -> " + x(heroe), x(heroe) > x0 + 1);
		// Once the pad is released the horizontal speed must be back to 0.
		assertEquals(0f, vx(heroe), 0.01f);

		// More frames pass before y0 is taken, so the starting height is read after the walk has
		// ended.
		Juego.frames(20);
		final float y0 = y(heroe);
		// The jump zone is in stage2 coordinates, which is what Mando.tocar converts from; its
		// centre is touched.
		Rectangle zona = Juego.campo(Juego.campo(mision, "cSalto"), "rectangle");
		Mando.tocar(mision, zona.x + zona.width / 2, zona.y + zona.height / 2);
		Juego.esperar("el heroe sube al saltar", new Callable<Boolean>() {
			public Boolean call() {
				return heroe.getPosition().y > y0 + 1;
			}
		}, 2);
	}

	@Test
	public void elBotonDeDisparoDisparaElArmaYElDeHachaLanzaUnHacha() {
		final Object mision = Mando.mision(game, 8);
		ControlRifle rifle = Juego.campo(mision, "rifle");
		int balas = Juego.campo(rifle, "numValas");
		int cargador = Juego.campo(rifle, "cargadorEscopeta");
		int perdigones = cuenta(mision, BalasEscopeta.class);

		Sprite disparo = Juego.campo(Juego.campo(mision, "botonDisparo"), "sprite");
		Rectangle r = disparo.getBoundingRectangle();
		Mando.tocar(mision, r.x + r.width / 2, r.y + r.height / 2);
		// A single touch adds three pellets and takes one from each of numValas and
		// cargadorEscopeta, which holds for the weapon the hero starts with in this mission.
		assertEquals(perdigones + 3, cuenta(mision, BalasEscopeta.class));
		assertEquals(balas - 1, (int) Juego.<Integer>campo(rifle, "numValas"));
		assertEquals(cargador - 1, (int) Juego.<Integer>campo(rifle, "cargadorEscopeta"));

		final int hachas = cuenta(mision, HachaE.class);
		Rectangle h = Juego.campo(Juego.campo(mision, "controlHacha"), "rectangle");
		Mando.tocar(mision, h.x + h.width / 2, h.y + h.height / 2);
		assertEquals(hachas + 1, cuenta(mision, HachaE.class));
		// A los 2.2 s su cuerpo se destruye y el hacha sale del stage.
		Juego.esperar("el hacha se quita del stage", new Callable<Boolean>() {
			public Boolean call() {
				// enStage is called directly because esperar already runs the condition on the
				// game thread.
				return enStage(mision, HachaE.class) == hachas;
			}
		}, 4);
	}

	@Test
	public void caminarSobreUnArmaCambiaElRifle() {
		// Code 1 is MisionFrio1; its first entry in listArma is the crate whose body is used as
		// the reference point.
		final Object mision = Mando.mision(game, 1);
		final ControlRifle antes = Juego.campo(mision, "rifle");
		List<Arma> armas = Juego.campo(mision, "listArma");
		final Arma sniper = armas.get(0);
		final Body caja = Juego.campo(sniper, "body");
		// El heroe, en el suelo a la derecha de la caja y a 0.4 de ella, camina hacia la izquierda.
		Juego.enHilo(new Runnable() {
			public void run() {
				// colocarHeroe must run on the game thread, and it does nothing if the mission is
				// no longer the screen shown.
				Juego.colocarHeroe(mision, caja.getPosition().x + 1.9f, caja.getPosition().y);
			}
		});
		Juego.frames(10);
		// After 10 frames standing still the rifle is unchanged, so the change below comes from
		// walking onto the crate.
		assertTrue(Juego.campo(mision, "rifle") == antes);
		Actor pad = Juego.<ControlTouchPad>campo(mision, "controlTouchPad").getTouchpad();
		Mando.arrastrarPad(pad, -0.5f);
		Juego.esperar("el heroe coge el arma", new Callable<Boolean>() {
			public Boolean call() {
				return Juego.campo(mision, "rifle") != antes;
			}
		}, 5);
		Mando.soltarPad(pad);
		ControlRifle ahora = Juego.campo(mision, "rifle");
		assertNotSame(antes, ahora);
		// The new rifle has tipoarma 1, and the old one has been taken off its stage.
		assertEquals(1, (int) Juego.<Integer>campo(ahora, "tipoarma"));
		assertNull(antes.getStage());
		// The crate leaves its stage a little later, within 2 seconds.
		Juego.esperar("la caja del arma se quita", new Callable<Boolean>() {
			public Boolean call() {
				return sniper.getStage() == null;
			}
		}, 2);
	}

	/** Un bot que dispara muere con su tiro aun pendiente: el tiro no sale de su cuerpo destruido. */
	@Test
	public void unBotMuertoNoDisparaSuTiroPendiente() {
		// Code 2 is PantallaJuego3; listEnemib1 holds its basic bots.
		final Object mision = Mando.mision(game, 2);
		final List<EnemigoBasic1> bots = Juego.campo(mision, "listEnemib1");
		// Cada bot que dispara ya espera 3.2 s para su primer tiro; un golpe de 100 lo mata.
		Juego.esperar("los bots mueren", new Callable<Boolean>() {
			public Boolean call() {
				boolean vivos = false;
				for (EnemigoBasic1 bot : bots) {
					// Every pass of esperar deals 100 to each bot still drawn, and the wait ends
					// once no bot is drawn.
					if (Juego.<Boolean>campo(bot, "dibujar")) {
						bot.setDanio(100);
						vivos = true;
					}
				}
				return !vivos;
			}
		}, 2);
		// For 4 seconds, longer than the 3.2 second wait before a first shot, BalasE are counted
		// over and over; any one found comes from a dead bot.
		long fin = System.currentTimeMillis() + 4000;
		while (System.currentTimeMillis() < fin) {
			assertEquals("balas de bots muertos", 0, cuenta(mision, BalasE.class));
		}
		// The mission must still be showing, so the zero counts were taken on its stage and not on
		// another screen.
		assertTrue(game.getScreen() == mision);
	}

	/** Un golpe al jefe sube un numero que se desvanece de 1 a 0 y, al irse, suelta su textura. */
	@Test
	public void elNumeroDeUnGolpeAlJefeSeDesvaneceYSueltaSuTextura() {
		// Code 9 is MisionVerdeBoss; the damage is applied on the game thread, which puts a
		// ControlHurt on the boss's own stage.
		final Object mision = Mando.mision(game, 9);
		final EnemiBoss jefe = Juego.campo(mision, "boss");
		Juego.enHilo(new Runnable() {
			public void run() {
				jefe.setDanio(10);
			}
		});
		final ControlHurt numero = Juego.enHilo(new Callable<ControlHurt>() {
			public ControlHurt call() {
				for (Actor a : Juego.<Stage>campo(jefe, "stage").getActors()) if (a instanceof ControlHurt) return (ControlHurt) a;
				return null;
			}
		});
		final Sprite sprite = Juego.campo(numero, "sprite");
		// Alpha is read after 10 frames and again 40 frames later; it must fall strictly from
		// below 1 while staying above 0.
		Juego.frames(10);
		float a1 = alfa(sprite);
		Juego.frames(40);
		float a2 = alfa(sprite);
		assertTrue(a1 + " -> " + a2, 0 < a2 && a2 < a1 && a1 < 1);
		Juego.esperar("el numero se quita", new Callable<Boolean>() {
			public Boolean call() {
				return numero.getStage() == null;
			}
		}, 4);
		// A disposed libGDX texture reports handle 0, so this shows the texture was released when
		// the number left its stage.
		assertEquals(0, sprite.getTexture().getTextureObjectHandle());
	}

	private static float alfa(final Sprite sprite) {
		return Mando.leer(new Callable<Float>() {
			public Float call() {
				return sprite.getColor().a;
			}
		});
	}

	/**
	 * Runs enStage on the game thread for callers on the test thread.
	 */
	private static int cuenta(final Object mision, final Class<?> tipo) {
		return Juego.enHilo(new Callable<Integer>() {
			public Integer call() {
				return enStage(mision, tipo);
			}
		});
	}

	/**
	 * Only direct children of the mission's "stage" field are counted; actors inside groups or on
	 * stage2 are not.
	 */
	private static int enStage(Object mision, Class<?> tipo) {
		Stage stage = Juego.campo(mision, "stage");
		int n = 0;
		for (Actor a : stage.getActors()) if (tipo.isInstance(a)) n++;
		return n;
	}

	/**
	 * Each body read runs on the game thread, so it sees a whole physics step.
	 */
	private static float x(final Body b) {
		return Mando.leer(new Callable<Float>() {
			public Float call() {
				return b.getPosition().x;
			}
		});
	}

	private static float y(final Body b) {
		return Mando.leer(new Callable<Float>() {
			public Float call() {
				return b.getPosition().y;
			}
		});
	}

	private static float vx(final Body b) {
		return Mando.leer(new Callable<Float>() {
			public Float call() {
				return b.getLinearVelocity().x;
			}
		});
	}
}
