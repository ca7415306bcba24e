package com.tellelia.sargapps.misiones;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.Pantallas.NuevoMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * El boton de pausa para el paso fisico y abre la ventana; su boton de cerrar reanuda y su
 * boton de menu abre el menu principal.
 */
public class PausaTest {
	private static MyGdxGame game;

	@BeforeClass
	public static void arrancar() throws Exception {
		game = Juego.arrancar();
	}

	@Test
	public void laPausaParaElMundoYLaVentanaReanudaOVaAlMenu() {
		final Object mision = Mando.mision(game, 8);
		final Object stop = Juego.campo(mision, "botonStop");
		final Window ventana = Juego.campo(stop, "ventana");
		final Body heroe = Juego.heroe(mision);
		Rectangle boton = Juego.campo(stop, "rectangle");
		assertFalse("la ventana empieza oculta", ventana.isVisible());

		Mando.tocar(mision, boton.x + boton.width / 2, boton.y + boton.height / 2);
		assertTrue("pausa abre la ventana", ventana.isVisible());
		// En el aire y en pausa, el heroe no cae.
		Juego.enHilo(new Runnable() {
			public void run() {
				Juego.colocarHeroe(mision, 52, 6);
			}
		});
		Juego.frames(30);
		assertEquals("en pausa no cae", 6f, Mando.leer(new Callable<Float>() {
			public Float call() {
				return heroe.getPosition().y;
			}
		}), 0f);

		// La barra de titulo no tiene alto: el boton de cerrar queda cortado por el borde de
		// arriba y solo se ve (y se toca) su mitad de abajo.
		Actor cerrar = boton(ventana.getTitleTable().getChildren().items);
		Vector2 visible = Juego.enPantalla(cerrar, cerrar.getWidth() / 2, cerrar.getHeight() / 4);
		Juego.tocar(visible.x, visible.y);
		assertFalse("cerrar oculta la ventana", ventana.isVisible());
		Juego.esperar("el heroe cae al reanudar", new Callable<Boolean>() {
			public Boolean call() {
				return heroe.getPosition().y < 5;
			}
		}, 3);

		Mando.tocar(mision, boton.x + boton.width / 2, boton.y + boton.height / 2);
		assertTrue("pausa otra vez", ventana.isVisible());
		Juego.tocar(boton(ventana.getChildren().items));
		assertTrue("menu abre " + game.getScreen(), game.getScreen() instanceof NuevoMenu);
	}

	/** En la supervivencia del desierto la pausa tambien para la espera de los bots. */
	@Test
	public void enPausaNoLleganBots() throws Exception {
		final Object mision = Mando.mision(game, 16);
		Rectangle boton = Juego.campo(Juego.campo(mision, "botonStop"), "rectangle");
		Mando.tocar(mision, boton.x + boton.width / 2, boton.y + boton.height / 2);
		Callable<Boolean> hayBot = new Callable<Boolean>() {
			public Boolean call() {
				return Juego.<Integer>campo(mision, "numeroBots") > 0;
			}
		};
		// El primer bot llega un segundo despues de abrir la mision, si el juego corre.
		Thread.sleep(2000);
		assertFalse("un bot llego en pausa", Juego.enHilo(hayBot));
		Mando.tocar(mision, boton.x + boton.width / 2, boton.y + boton.height / 2);
		Juego.esperar("llega el bot al reanudar", hayBot, 3);
		Juego.pantalla(27);
	}

	private static Actor boton(Actor[] hijos) {
		for (Actor a : hijos) if (a instanceof ImageButton) return a;
		throw new AssertionError("sin boton");
	}
}
