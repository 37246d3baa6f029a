package e.b.a.n;

import com.badlogic.gdx.assets.AssetDescriptor;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class a<T> extends AssetDescriptor<T> {
    public a(String fileName, Class<T> assetType) {
        super(fileName, assetType);
    }
}
