package e.b.a.n.f.q;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class a extends InternalFileHandleResolver implements e.b.a.n.f.e_2 {
}
