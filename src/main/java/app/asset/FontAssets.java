package app.asset;

import e.b.a.n.e_2;
import e.b.a.r.n.b_2;
import e.b.a.v.a.i.g_2;

public class FontAssets {

    public static e_2 manager;
    public static g_2.a style;

    /**
     * This needs load() to have set manager and registered main.fnt, and p() to have run, so
     * initAll calls it.
     */
    public static void createStyle() {
        style = new g_2.a(FontAssets.getFont("font/main.fnt"), e.b.a.r.b_2.a);
    }

    public static b_2 getFont(String path) {
        return manager.t(path);
    }

    public static void load(e_2 manager) {
        FontAssets.manager = manager;
        manager.Z("font/main.fnt", b_2.class);
    }

}
