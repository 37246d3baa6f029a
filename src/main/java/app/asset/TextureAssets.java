package app.asset;

import com.badlogic.gdx.graphics.Texture;
import com.velsavan.zenlatec.config.ninePatch.NinePatchCfR;

import e.b.a.r.n.l_2;
import e.b.a.r.n.m;

import app.config.ConfigRepository;

import java.util.Hashtable;

public class TextureAssets {

    public static e.b.a.n.e_2 manager;
    public static l_2 uiAtlas;
    public static l_2 avatarAtlas;
    public static Hashtable<String, l_2> atlases;
    public static Hashtable<String, e.b.a.r.n.e_2> ninePatches;

    static {
        atlases = new Hashtable<>();
        ninePatches = new Hashtable<>();
    }

    /**
     * The atlases registered in setManager must be available here. Each nine-patch is keyed by
     * assetPath + assetName, the same string getNinePatch expects.
     */
    public static void load() {
        uiAtlas = manager.t("images/ui.atlas");
        avatarAtlas = manager.t("images/avatar.atlas");
        for (NinePatchCfR ninePatch : ConfigRepository.getInstance().ninePatchCf.getAll()) {
            String path = ninePatch.getAssetPath() + ninePatch.getAssetName();
            m texture = findTexture(path);
            e.b.a.r.n.e_2 ninePatchRegion = new e.b.a.r.n.e_2(texture, ninePatch.getLeft(), ninePatch.getRight(), ninePatch.getTop(), ninePatch.getDown());
            ninePatches.put(path, ninePatchRegion);
        }
    }

    // ----------TEXTURE REGION----------
    public static m findTexture(String path) {

        // contains, not startsWith, is used, and every occurrence is stripped. For example,
        // "images/ui/btn" looks up "images/btn" in uiAtlas.
        if (path.contains("ui/")) {
            return uiAtlas.e(path.replace("ui/", ""));
        }

        if (path.contains("avatar/")) {
            return avatarAtlas.e(path.replace("avatar/", ""));
        }

        // Extra atlases are tried in Hashtable order, so keys that contain one another give no
        // fixed winner.
        for (String key : atlases.keySet()) {
            if (path.contains(key)) return atlases.get(key).e(path.replace(key, ""));
        }

        // The fallback expects a Texture registered under the exact path.
        return new m((Texture) manager.t(path));
    }

    public static e.b.a.r.n.e_2 getNinePatch(String path) {
        return ninePatches.get(path);
    }

    // ----------START LOAD----------

    public static void setManager(e.b.a.n.e_2 manager) {
        // Registers the two atlases that load() reads back.
        TextureAssets.manager = manager;
        TextureAssets.manager.Z("images/ui.atlas", l_2.class);
        TextureAssets.manager.Z("images/avatar.atlas", l_2.class);
        TextureAssets.manager.Z("images/bgHome.jpg", Texture.class);
        TextureAssets.manager.Z("images/bgChapter.png", Texture.class);
        TextureAssets.manager.Z("images/flowMap.png", Texture.class);
    }

    /**
     * The key acts as a substring match in findTexture and is removed from the path before lookup.
     */
    public static void addAtlas(String path, l_2 atlas) {
        atlases.put(path, atlas);
    }

    public static void removeAtlas(String path) {
        atlases.remove(path);
    }

}
