/*
 * Shows a firing effect attached to the player character, with the effect file chosen by the sign
 * of the direction at construction. Each act pins the effect to a fixed offset from the character
 * and then advances it: 160 pixels ahead when facing positive, 80 behind otherwise. Callers feed
 * the current facing through getDireccion. If the facing turns opposite to the construction
 * direction before the effect has completed, stop lets the effect run out and silences the rifle.
 * The flag ahora makes that stop happen at most once.
 */
package com.tellelia.sargapps.entidades.particulas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.tellelia.sargapps.GestionAudio.MediatorAudio;
import com.tellelia.sargapps.controles.ControlRifle;
import com.tellelia.sargapps.entidades.MuniecoPrincipalE;

public class ParticulasFuego extends Actor {

    private ParticleEffect particulas;
    private Vector2 vector;
    private MuniecoPrincipalE munieco;
    private float direccion;
    private MediatorAudio audio;
    private ControlRifle rifle;
    private Stage stage2;

    private float direccion2;

    private boolean ahora = true;

    public ParticulasFuego(String ruta, String ruta2, ParticleEffect particle, MuniecoPrincipalE munieco, MediatorAudio audio, Stage stage2, ControlRifle rifle, float direccion){
        this.munieco = munieco;
        this.particulas = particle;
        this.audio = audio;
        this.stage2 = stage2;
        this.rifle = rifle;
        this.direccion = direccion;

        // Zero counts as the non-positive case, so it loads ruta2 and uses the 80-pixel offset
        // behind.
        if(direccion > 0) {
            vector = new Vector2();
            vector.set(munieco.getX(), munieco.getY());
            // This position is replaced on the first act by the character-relative offset.
            particulas.setPosition(munieco.getBodyX(), munieco.getBodyY());
            particulas.load(Gdx.files.internal(ruta), Gdx.files.internal("particulas/"));
            particulas.start();
        }else{
            vector = new Vector2();
            vector.set(munieco.getX(), munieco.getY());
            particulas.setPosition(munieco.getBodyX(), munieco.getBodyY());
            particulas.load(Gdx.files.internal(ruta2), Gdx.files.internal("particulas/"));
            particulas.start();
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        particulas.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);

        // Once the effect finishes on its own, ahora is cleared, so a later direction change no
        // longer triggers stop.
        if(particulas.isComplete()){
            ahora = false;
        }

        if(direccion > 0) {
            particulas.setPosition(munieco.getX() + 160, munieco.getY() + 25);
            // direccion2 is 0 until getDireccion is called, so no stop happens before then.
            // Example: built with direccion 1, a later getDireccion(-1) triggers stop on the next
            // act.
            if(direccion2 < 0) {
                if (ahora) {
                    stop();
                }
            }
        }else{
            particulas.setPosition(munieco.getX() - 80, munieco.getY() + 25);
            if(direccion2 > 0) {
                if (ahora) {
                    stop();
                }
            }
        }
        particulas.update(deltaTime);
    }

    private void stop(){
        ahora = false;
        // allowCompletion stops emitters spawning while live particles finish, so isComplete turns
        // true once they fade.
        particulas.allowCompletion();
        rifle.stopSound();
        stage2.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        })));

    }

    private void stopIz(){

    }

    /**
     * Despite its name this stores the caller's current facing for act to compare against the
     * construction direction.
     */
    public void getDireccion(float direccion){
        this.direccion2 = direccion;
    }



    public void reset(){
        particulas.reset();
    }

    public boolean isComplete(){
        return  particulas.isComplete();
    }

    public void setPositionParticle(float x, float y){
        particulas.setPosition(x,y);
    }

    public void updateParticle(float deltaTime){
        particulas.update(deltaTime);
    }

    public void loadParticle(){

    }

    public void startEffect(){

    }







    public void dispensar(){
        particulas.dispose();
    }


}
