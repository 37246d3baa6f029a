package e.b.a.r.n;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class f_2 extends ParticleEffect {
    public f_2(ParticleEffect effect) {
        super(effect);
    }

    /** findEmitter */
    public ParticleEmitter e(String name) {
        return findEmitter(name);
    }

    /** Lets the manager load ".p" files as f_2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void register(AssetManager manager) {
        manager.setLoader((Class) f_2.class, (AssetLoader) new ParticleEffectLoader(manager.getFileHandleResolver()) {
            @Override
            public ParticleEffect load(AssetManager assetManager, String fileName, FileHandle file, ParticleEffectParameter parameter) {
                return new f_2(super.load(assetManager, fileName, file, parameter));
            }
        });
    }
}
