package e.b.a.n;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class e_2 extends AssetManager {
    /**
     * Assets that the project types by their alias (atlas, font, particle effect, shader) are
     * loaded by the real loaders and handed back as the alias.
     */
    public e_2() {
        e.b.a.r.n.l_2.register(this);
        e.b.a.r.n.b_2.register(this);
        e.b.a.r.n.f_2.register(this);
        e.b.a.r.p.o.register(this);
    }

    /** A real loader asking for an asset (an atlas) that was loaded as its alias gets the alias. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T> T get(String fileName, Class<T> type, boolean required) {
        Class loaded = getAssetType(fileName);
        if (loaded != null && loaded != type && type.isAssignableFrom(loaded)) return (T) super.get(fileName, loaded, required);
        return super.get(fileName, type, required);
    }

    /** load */
    public <T> void Z(String fileName, Class<T> type) {
        load(fileName, type);
    }

    /** load; the parameter may be one of the real asset class when the type is its alias */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a0(String fileName, Class type, AssetLoaderParameters parameter) {
        load(fileName, type, parameter);
    }

    /** setLoader */
    public <T, P extends AssetLoaderParameters<T>> void c0(Class<T> type, AssetLoader<T, P> loader) {
        setLoader(type, loader);
    }

    /** finishLoading */
    public void p() {
        finishLoading();
    }

    /** get */
    public <T> T t(String fileName) {
        return get(fileName);
    }

    /** get */
    public <T> T u(String fileName, Class<T> type) {
        return get(fileName, type);
    }

    /** unload */
    public void g0(String fileName) {
        unload(fileName);
    }

    /** contains */
    public boolean o(String fileName) {
        return contains(fileName);
    }
}
