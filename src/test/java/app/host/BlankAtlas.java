/*
 * Replaces the game's ui atlas and its "pipe/" atlas with one that answers every region name with
 * a blank square, so board widgets can be built without image files or a GL context. Call install
 * and remove as a pair.
 */
package app.host;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.lang.reflect.Proxy;

import app.asset.TextureAssets;

/**
 * For board tests outside the running app: the ui atlas and the "pipe/" atlas answer every region
 * with a blank square on a texture that needs no GL context.
 */
public final class BlankAtlas {
    /**
     * The ui atlas found at install, which remove puts back; a second install before remove would
     * save the blank atlas here instead.
     */
    private static TextureAtlas savedUiAtlas;

    /** Installs the blank atlases, whose regions are size pixels square, and returns them. */
    public static TextureAtlas install(int size) {
        // Every call on this texture data answers false, and load is empty, so building the
        // texture uploads nothing; width and height report size.
        final Texture blank = new Texture(GL20.GL_TEXTURE_2D, 0, (TextureData) Proxy.newProxyInstance(
                TextureData.class.getClassLoader(), new Class<?>[] {TextureData.class}, (proxy, method, args) -> false)) {
            @Override
            public void load(TextureData data) {
            }

            @Override
            public int getWidth() {
                return size;
            }

            @Override
            public int getHeight() {
                return size;
            }
        };
        TextureAtlas atlas = new TextureAtlas() {
            @Override
            public AtlasRegion findRegion(String name) {
                // Each lookup makes a new region covering the whole blank texture.
                return new AtlasRegion(blank, 0, 0, size, size);
            }
        };
        savedUiAtlas = TextureAssets.uiAtlas;
        TextureAssets.uiAtlas = atlas;
        TextureAssets.addAtlas("pipe/", atlas);
        return atlas;
    }

    /** Puts back the ui atlas that was there before. */
    public static void remove() {
        TextureAssets.uiAtlas = savedUiAtlas;
        TextureAssets.removeAtlas("pipe/");
    }
}
