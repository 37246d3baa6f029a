/*
 * Wraps a particle effect as a scene2d actor: act advances it by the frame's delta, and draw moves
 * it to the actor's x,y just before drawing, so moving the actor moves the emitter.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.asset.ParticleAssets;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * Plays its own copy of a loaded particle effect at the actor's position.
 */
public class ParticleEffectActor extends Actor {
    private final ParticleEffect effect;

    public ParticleEffectActor(String path) {
        effect = ParticleAssets.createParticle(path);
    }

    public ParticleEffect getEffect() {
        return effect;
    }

    public void start() {
        effect.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        effect.setPosition(getX(), getY());
        effect.draw(batch);
    }
}
