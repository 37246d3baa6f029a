/*
 * Queues one particle effect whose images come from the UI atlas, and returns new copies of it by
 * path.
 */
package app.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleAssets {

    public static AssetManager manager;

    public static ParticleEffect createParticle(String path) {
        // Each call constructs a new ParticleEffect from the registered one.
        return new ParticleEffect((ParticleEffect) manager.get(path));
    }

    public static void load(AssetManager manager) {
        ParticleAssets.manager = manager;

        ParticleEffectLoader.ParticleEffectParameter param = new ParticleEffectLoader.ParticleEffectParameter();
        // Region names in the effect file are looked up in this atlas, which TextureAssets also
        // queues.
        param.atlasFile = "images/ui.atlas";
        manager.load("particle/confettiLeft.p", ParticleEffect.class, param);
    }

}
