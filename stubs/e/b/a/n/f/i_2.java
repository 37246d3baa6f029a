package e.b.a.n.f;

import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class i_2 {
    public static class a extends ParticleEffectLoader.ParticleEffectParameter {
    }
}
