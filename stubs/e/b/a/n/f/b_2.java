package e.b.a.n.f;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public abstract class b_2<T, P extends AssetLoaderParameters<T>> extends AsynchronousAssetLoader<T, P> {
    public b_2(e_2 resolver) {
        super(resolver);
    }

    /** getDependencies */
    public abstract Array<e.b.a.n.a> a(String fileName, e.b.a.q.a file, P parameter);

    /** loadAsync */
    public abstract void c(e.b.a.n.e_2 manager, String fileName, e.b.a.q.a file, P parameter);

    /** loadSync */
    public abstract T d(e.b.a.n.e_2 manager, String fileName, e.b.a.q.a file, P parameter);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter) {
        return (Array) a(fileName, new e.b.a.q.a(file), parameter);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter) {
        c((e.b.a.n.e_2) manager, fileName, new e.b.a.q.a(file), parameter);
    }

    @Override
    public T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter) {
        return d((e.b.a.n.e_2) manager, fileName, new e.b.a.q.a(file), parameter);
    }
}
