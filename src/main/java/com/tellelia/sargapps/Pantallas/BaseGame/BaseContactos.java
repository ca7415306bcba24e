/*
 * Hands an implementer references to the objects a level creates: the player with its screen, the
 * enemy list, the rifle control, bullets, axes and the win portal. ControlHachas calls
 * getInstanciaHahcas right after it adds each new axe to the stage.
 */
package com.tellelia.sargapps.Pantallas.BaseGame;

import com.tellelia.sargapps.PantallasScreen;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.entidades.IAs.EnemigoBasic1;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;
import com.tellelia.sargapps.entidades.PortalWin;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasE3;
import com.tellelia.sargapps.entidades.armas_accesorios.BalasEscopeta;
import com.tellelia.sargapps.entidades.armas_accesorios.HachaE;

import java.util.List;

public interface BaseContactos {
    public void getInstanciaMunieco(MuniecoPrincipalE munieco, PantallasScreen screen);
    public void getInstanciaIaEnemigos(List<EnemigoBasic1> enemigos);
    public void getInstanciaRifle(ControlRifle rifle);
    public void getInstanciaBala2(BalasE3 bala);
    /**
     * Shotgun bullets arrive as one group of three per call.
     */
    public void getInstanciaBalaEscop(BalasEscopeta bala1, BalasEscopeta bala2, BalasEscopeta bala3);
    public void getInstanciaHahcas(HachaE hacha);
    public void getInstanciaPortal(PortalWin portalWin);
}
