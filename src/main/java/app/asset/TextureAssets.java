/*
 * Loads the UI and avatar atlases plus a few standalone textures, resolves region paths against
 * them and builds nine-patches from config. setManager queues the files, the manager must finish
 * loading, then load fetches the atlases and fills ninePatches. findTexture picks a source by path
 * prefix, falls back to atlases added with addAtlas, and finally to a texture loaded by its own
 * path.
 */
package app.asset;

import com.badlogic.gdx.graphics.Texture;
import com.velsavan.zenlatec.config.ninePatch.NinePatchCfR;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.config.ConfigRepository;

import java.util.Hashtable;

public class TextureAssets {

    public static AssetManager manager;
    public static TextureAtlas uiAtlas;
    public static TextureAtlas avatarAtlas;
    /**
     * Extra atlases keyed by a path fragment; findTexture strips that fragment from the path
     * before looking up the region.
     */
    public static Hashtable<String, TextureAtlas> atlases;
    public static Hashtable<String, NinePatch> ninePatches;

    static {
        atlases = new Hashtable<>();
        ninePatches = new Hashtable<>();
    }

    public static void load() {
        uiAtlas = manager.get("images/ui.atlas");
        avatarAtlas = manager.get("images/avatar.atlas");
        // Asset path plus name is both the lookup path and the map key, so config entries that
        // share it overwrite each other.
        for (NinePatchCfR ninePatch : ConfigRepository.getInstance().ninePatchCf.getAll()) {
            String path = ninePatch.getAssetPath() + ninePatch.getAssetName();
            TextureRegion texture = findTexture(path);
            NinePatch ninePatchRegion = new NinePatch(texture, ninePatch.getLeft(), ninePatch.getRight(), ninePatch.getTop(), ninePatch.getDown());
            ninePatches.put(path, ninePatchRegion);
        }
    }

    // ----------TEXTURE REGION----------
    public static TextureRegion findTexture(String path) {

        // ui/ is tested before avatar/ and contains matches anywhere, so "avatar/ui/x" goes to the
        // UI atlas as "avatar/x".
        if (path.contains("ui/")) {
            return uiAtlas.findRegion(path.replace("ui/", ""));
        }

        if (path.contains("avatar/")) {
            return avatarAtlas.findRegion(path.replace("avatar/", ""));
        }

        for (String key : atlases.keySet()) {
            if (path.contains(key)) return atlases.get(key).findRegion(path.replace(key, ""));
        }

        // Nothing matched, so the path must be a texture loaded directly, e.g. images/bgHome.jpg.
        return new TextureRegion((Texture) manager.get(path));
    }

    public static NinePatch getNinePatch(String path) {
        return ninePatches.get(path);
    }

    // ----------START LOAD----------

    public static void setManager(AssetManager manager) {
        TextureAssets.manager = manager;
        TextureAssets.manager.load("images/ui.atlas", TextureAtlas.class);
        TextureAssets.manager.load("images/avatar.atlas", TextureAtlas.class);
        TextureAssets.manager.load("images/bgHome.jpg", Texture.class);
        TextureAssets.manager.load("images/bgChapter.png", Texture.class);
        TextureAssets.manager.load("images/flowMap.png", Texture.class);
    }

    public static void addAtlas(String path, TextureAtlas atlas) {
        atlases.put(path, atlas);
    }

    public static void removeAtlas(String path) {
        atlases.remove(path);
    }

}
