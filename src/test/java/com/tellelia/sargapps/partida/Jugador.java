package com.tellelia.sargapps.partida;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tellelia.sargapps.Juego;
import com.tellelia.sargapps.MyGdxGame;
import com.tellelia.sargapps.entidades.MonedasE;

import java.util.List;

/**
 * Lo que hace un jugador en una mision: abrirla, llevar al heroe a un sitio, esperar la pantalla
 * que sigue y tocar sus botones.
 */
final class Jugador {
	static MyGdxGame game;

	private Jugador() {
	}

	static MyGdxGame arrancar() throws Exception {
		game = Juego.arrancar();
		return game;
	}

	static Screen pantalla() {
		return Juego.enHilo(() -> game.getScreen());
	}

	/** Cuerpo Box2D de una entidad (heroe, moneda, portal, pincho...). */
	static Body cuerpo(Object entidad, String campo) {
		return Juego.campo(entidad, campo);
	}

	/** Lleva al heroe a la primera moneda de la mision y espera a que la cobre; devuelve el dinero. */
	static int recogerMoneda(final Screen mision) {
		List<MonedasE> monedas = Juego.campo(mision, "listMonedas");
		final Vector2 moneda = Juego.enHilo(() -> cuerpo(monedas.get(0), "body").getPosition().cpy());
		Juego.enHilo(() -> Juego.colocarHeroe(mision, moneda.x + 0.2f, moneda.y + 0.1f));
		Juego.esperar("coin picked up", () -> Juego.<Integer>campo(mision, "dinero") > 0, 3);
		return Juego.enHilo(() -> Juego.<Integer>campo(mision, "dinero"));
	}

	static <T extends Screen> T esperarPantalla(final Class<T> clase, float segundos) {
		Juego.esperar(clase.getSimpleName(), () -> clase.isInstance(game.getScreen()), segundos);
		return clase.cast(pantalla());
	}

	/** Toca el boton guardado en el campo de la pantalla. */
	static void tocar(Screen pantalla, String boton) {
		Actor actor = Juego.campo(pantalla, boton);
		Juego.tocar(actor);
	}
}
