/*
 * Loads the pipe texture atlas synchronously into the shared TextureAssets manager, registers it
 * under the "pipe/" prefix and builds a static nine-patch border from it. unload reverses these
 * steps and clears the nine-patch.
 */
package app.pipe;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;

public class PipeAssets extends ScreenAssets {
    @Override
    public void load() {
        AssetManager manager = TextureAssets.manager;

        manager.load("images/pipe/pipe.atlas", TextureAtlas.class);
        // finishLoading blocks until the atlas is ready, so the get call below can read it right
        // away.
        manager.finishLoading();

        TextureAssets.addAtlas("pipe/", manager.get("images/pipe/pipe.atlas", TextureAtlas.class));

        // The four 62-unit insets are the left, right, top and bottom edges that stay unscaled
        // when the patch is stretched.
        borderPatch = new NinePatch(TextureAssets.findTexture("pipe/border"), 62, 62, 62, 62);
    }

    @Override
    public void unload() {
        TextureAssets.manager.unload("images/pipe/pipe.atlas");
        TextureAssets.removeAtlas("pipe/");

        borderPatch = null;
    }

    public static NinePatch borderPatch;
}
