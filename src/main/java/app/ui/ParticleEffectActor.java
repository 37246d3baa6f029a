package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.asset.ParticleAssets;
import e.b.a.r.n.f_2;
import e.b.a.v.a.b_2;

/**
 * Plays its own copy of a loaded particle effect at the actor's position.
 */
public class ParticleEffectActor extends Actor implements b_2 {
    private final f_2 effect;

    public ParticleEffectActor(String path) {
        effect = ParticleAssets.createParticle(path);
    }

    public f_2 getEffect() {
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
