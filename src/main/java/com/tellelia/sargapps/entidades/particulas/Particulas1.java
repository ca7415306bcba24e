/*
 * Wraps a libGDX ParticleEffect in a scene2d actor so the stage drives it. The effect file is
 * loaded from internal storage, with its images under particulas/. The effect loops: each act
 * restarts it once it completes, places it at the local offset vector converted to stage
 * coordinates, and then advances it. The position set in the constructor only holds until that
 * first act. dispensar frees the effect, so the actor should already be off the stage by then.
 */
package com.tellelia.sargapps.entidades.particulas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Particulas1 extends Actor {

    private ParticleEffect particulas;
    private Vector2 vector;

    public Particulas1(ParticleEffect particle){
        this.particulas = particle;

        vector = new Vector2();
        // A newly built actor has zero width and height, so this offset is (0, 110).
        vector.set(getWidth() / 2, getHeight() / 2 + 110);
        particulas.setPosition(130,130);
        particulas.load(Gdx.files.internal("particulas/ParticulasHoja_v4_1"), Gdx.files.internal("particulas/"));
        particulas.start();

    }

    public Particulas1(ParticleEffect particle,float x, float y){
        this.particulas = particle;

        vector = new Vector2();
        // For an unscaled, unrotated actor at (10, 20) with x, y of (5, 5), act places the effect
        // at (15, 25).
        vector.set(x, y );
        particulas.setPosition(x,y);
        particulas.load(Gdx.files.internal("particulas/ParticulasHoja_v4_1"), Gdx.files.internal("particulas/"));
        particulas.start();

    }

    public Particulas1(String ruta, ParticleEffect particle,float x, float y){
        this.particulas = particle;

        vector = new Vector2();
        vector.set(x, y );
        particulas.setPosition(x,y);
        particulas.load(Gdx.files.internal(ruta), Gdx.files.internal("particulas/"));
        particulas.start();

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        particulas.draw(batch);
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);

        // Restarting on completion keeps the effect looping for as long as the actor is acted on.
        if(particulas.isComplete()){
                particulas.reset();
        }

        // Converts a copy of vector, so vector keeps its local value for the next frame.
        Vector2 posicion = localToStageCoordinates(vector.cpy());
        particulas.setPosition(posicion.x, posicion.y);
        particulas.update(deltaTime);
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
