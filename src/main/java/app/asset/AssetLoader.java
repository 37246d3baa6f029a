/*
 * Gives one shared AssetManager to each of the six asset helpers, loads what they queued in one
 * blocking pass, then builds objects from those assets.
 */
package app.asset;

import com.badlogic.gdx.assets.AssetManager;

public class AssetLoader {

    public static final AssetManager manager = new AssetManager();

    public static void loadAll() {

        TextureAssets.setManager(manager);
        FontAssets.load(manager);
        ParticleAssets.load(manager);
        AudioAssets.load(manager);
        ShaderAssets.setManager(manager);
        LocaleAssets.setManager(manager);

        // Must finish before initAll, because initAll fetches assets with get.
        manager.finishLoading();

        initAll();
    }

    public static void initAll() {
        FontAssets.createStyle();
        TextureAssets.load();
        LocaleAssets.init();
    }

}
