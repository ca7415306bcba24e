/*
 * A single callback, victoria, for the implementer to act on a won level.
 */
package com.tellelia.sargapps.Pantallas.BaseGame;

public interface BaseJugabilidadExtend {
    public void victoria();
}
