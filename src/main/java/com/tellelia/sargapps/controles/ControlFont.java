package com.tellelia.sargapps.controles;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Locale;

/**
 * Fuente compartida por la pantalla de carga, los contadores de dinero, la vida del boss y los
 * creditos. Usa la fuente que trae libGDX, porque el juego no tiene archivos de fuentes.
 */
public class ControlFont {
	private static final ControlFont instancia = new ControlFont();
	private BitmapFont font;

	public static ControlFont getInstance() {
		return instancia;
	}

	// Crea la fuente la primera vez; las llamadas siguientes reutilizan la misma.
	public void initialize() {
		initialize(false);
	}

	// Con regenerar a true se vuelve a crear la fuente, como hace la pantalla de carga al empezar.
	public void initialize(boolean regenerar) {
		if (font != null && regenerar) font.dispose();
		if (font == null || regenerar) font = new BitmapFont();
	}

	// La fuente de libGDX sirve para todos los idiomas, asi que el locale no cambia la fuente.
	public BitmapFont getFont(Locale locale) {
		return font;
	}
}
