package e.b.a.n.f;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public interface e_2 extends FileHandleResolver {
}
