package e.b.a.r.n;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class b_2 extends BitmapFont {
    public b_2(BitmapFont font) {
        super(font.getData(), font.getRegions(), font.usesIntegerPositions());
    }

    /** Lets the manager load ".fnt" files as b_2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void register(AssetManager manager) {
        manager.setLoader((Class) b_2.class, (AssetLoader) new BitmapFontLoader(manager.getFileHandleResolver()) {
            @Override
            public BitmapFont loadSync(AssetManager assetManager, String fileName, FileHandle file, BitmapFontParameter parameter) {
                return new b_2(super.loadSync(assetManager, fileName, file, parameter));
            }
        });
    }
}
