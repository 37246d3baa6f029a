package app.asset;

import e.b.a.n.e_2;

public class AssetLoader {

    public static final e_2 manager = new e_2();

    public static void loadAll() {

        TextureAssets.setManager(manager);
        FontAssets.load(manager);
        ParticleAssets.load(manager);
        AudioAssets.load(manager);
        ShaderAssets.setManager(manager);
        LocaleAssets.setManager(manager);

        // initAll runs after p() and after every registration above, because its steps read assets
        // back through t().
        manager.p();

        initAll();
    }

    public static void initAll() {
        FontAssets.createStyle();
        TextureAssets.load();
        LocaleAssets.init();
    }

}
