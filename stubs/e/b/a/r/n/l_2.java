package e.b.a.r.n;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class l_2 extends TextureAtlas {
    /** Takes over the pages and regions of an atlas loaded by the real loader. */
    public l_2(TextureAtlas atlas) {
        getTextures().addAll(atlas.getTextures());
        getRegions().addAll(atlas.getRegions());
    }

    /** findRegion, as a TextureRegion alias; null when the atlas has no such region. */
    public m e(String name) {
        AtlasRegion region = findRegion(name);
        return region == null ? null : new m(region);
    }

    /** Lets the manager load "*.atlas" files as l_2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void register(AssetManager manager) {
        manager.setLoader((Class) l_2.class, (AssetLoader) new TextureAtlasLoader(manager.getFileHandleResolver()) {
            @Override
            public TextureAtlas load(AssetManager assetManager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
                return new l_2(super.load(assetManager, fileName, file, parameter));
            }
        });
    }
}
