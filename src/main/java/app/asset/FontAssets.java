/*
 * Queues the main bitmap font and, once it has loaded, builds a shared white label style from it.
 */
package app.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class FontAssets {

    public static AssetManager manager;
    public static Label.LabelStyle style;

    /**
     * Must run after the font finishes loading, since getFont fetches it with get.
     */
    public static void createStyle() {
        style = new Label.LabelStyle(FontAssets.getFont("font/main.fnt"), Color.WHITE);
    }

    public static BitmapFont getFont(String path) {
        return manager.get(path);
    }

    public static void load(AssetManager manager) {
        FontAssets.manager = manager;
        manager.load("font/main.fnt", BitmapFont.class);
    }

}
