/*
 * Hands out ready libGDX Sound and Music objects by fixed asset path, grouping related effects
 * into arrays so a caller gets a whole weapon or item set in one call. Every method reads from the
 * AssetManager given to the constructor, and nothing is loaded or cached here. Those paths must
 * already be loaded in that manager before any getter runs, or AssetManager.get throws. The
 * returned objects belong to the manager, so unloading them is its job.
 */
package com.tellelia.sargapps.GestionAudio;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Mediador Audios
 */

public class MediatorAudio {

    /**
     * Shared by every getter; the class keeps no other state.
     */
    private AssetManager assetManager;

    public MediatorAudio(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public Sound[] gunAudio() {

        // The element type comes from the generic get, so each path must have been loaded as a
        // Sound, or this line fails with a ClassCastException. Callers pick sounds by index: index
        // 0 is gun_disparo.mp3 and index 1 is gun_recarga.mp3, so reordering the initializer
        // shifts them.
        Sound[] array = {assetManager.get("audio/weapons_audio/gun_disparo.mp3"),
                assetManager.get("audio/weapons_audio/gun_recarga.mp3")};

        return array;
    }

    public Sound[] sniperAudio() {
        Sound[] array = {assetManager.get("audio/weapons_audio/sniper1.mp3"),
                assetManager.get("audio/weapons_audio/sniper1_recarga.mp3")};

        return array;
    }

    public Sound Hacha() {
        Sound sound;
        sound = assetManager.get("audio/weapons_audio/tiro_hacha.mp3");
        return sound;
    }

    public Sound[] lanzaSargAudio() {
        Sound[] array = {assetManager.get("audio/weapons_audio/lanzaProyectiles.mp3"),
                assetManager.get("audio/weapons_audio/finLlamas.mp3")};
        return array;
    }

    public Sound[] monedas() {

        // Index 0 to 2 follows the digit in each file name.
        Sound [] array = {assetManager.get("audio/weapons_audio/accesorios/moneda0.mp3"),
                assetManager.get("audio/weapons_audio/accesorios/moneda1.mp3"),
                assetManager.get("audio/weapons_audio/accesorios/moneda2.mp3")};


        return array;
    }

    public Sound[] pociones() {

        Sound[] array = {assetManager.get("audio/weapons_audio/accesorios/pocion0.mp3"),
        assetManager.get("audio/weapons_audio/accesorios/pocion1.mp3")};

        return array;
    }

    public Sound[] ogro() {

        // Indexes 0 to 3 follow the listed order; inserting a path anywhere but the end changes
        // what existing indexes return.
        Sound[] array = {assetManager.get("audio/weapons_audio/phrases/danio.mp3"),
                assetManager.get("audio/weapons_audio/phrases/enfado0.mp3"),
                assetManager.get("audio/weapons_audio/phrases/risa_corta.mp3"),
                assetManager.get("audio/weapons_audio/phrases/risa_larga.mp3")};

        return array;
    }

    public Sound bofetonAudio() {
        return assetManager.get("audio/weapons_audio/phrases/guantazo.mp3");
    }

    public Sound muerteBot() {

        Sound sound = assetManager.get("audio/weapons_audio/muertebot.mp3");
        return sound;
    }

    public Sound gameOver() {
        // Lookups match the exact file name used when loading, so this .ogg extension must match
        // it.
        Sound sound = assetManager.get("audio/weapons_audio/game_over.ogg");
        return sound;
    }

    public Sound youWin() {
        Sound sound;
        sound = assetManager.get("audio/weapons_audio/phrases/you_win.mp3");
        return sound;
    }

    public Sound casquillo() {
        Sound sound;
        sound = assetManager.get("audio/weapons_audio/casquillo.mp3");
        return sound;
    }

    public Sound[] packEscopeta() {
        Sound[] array = {assetManager.get("audio/weapons_audio/escopeta_disparo.mp3"),
                assetManager.get("audio/weapons_audio/escopeta_semi_recarga.mp3"),
                assetManager.get("audio/weapons_audio/escopeta_recarga.mp3"),
                assetManager.get("audio/weapons_audio/escopeta_casquillo.mp3")};

        return array;
    }

    public Sound golpeSimple() {
        return assetManager.get("audio/weapons_audio/phrases/golpe_simple.mp3");
    }

    /**
     * Maps tipo 0 to 4 onto five tracks, each of which must be loaded as Music. Any other value,
     * negative or above 4, takes the default branch and gets the same track as 0, so tipo 7
     * returns accion_fuerte.mp3.
     */
    public Music musicaFondo(int tipo) {

        Music music;

        switch (tipo) {

            case 0:
                music = assetManager.get("audio/weapons_audio/musica/accion_fuerte.mp3");
                break;
            case 1:
                music = assetManager.get("audio/weapons_audio/musica/accion_tranquila.mp3");
                break;
            case 2:
                music = assetManager.get("audio/weapons_audio/musica/suave.mp3");
                break;
            case 3:
                music = assetManager.get("audio/weapons_audio/musica/horror.mp3");
                break;
            case 4:
                music = assetManager.get("audio/weapons_audio/musica/naturaleza.mp3");
                break;
            default:
                music = assetManager.get("audio/weapons_audio/musica/accion_fuerte.mp3");
                break;

        }


        return music;
    }

}
