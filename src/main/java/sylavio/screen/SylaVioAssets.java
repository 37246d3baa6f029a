package sylavio.screen;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SylaVioAssets extends ScreenAssets {
    @Override
    public void load() {
        TextureAssets.manager.load("images/sylaVio/sylaVio.atlas", TextureAtlas.class);
        TextureAssets.manager.finishLoading();

        // The atlas is read back under the same path it was queued with and exposed through the
        // "sylaVio/" prefix.
        TextureAssets.addAtlas("sylaVio/", TextureAssets.manager.get("images/sylaVio/sylaVio.atlas", TextureAtlas.class));
    }

    @Override
    public void unload() {
        // The path and prefix must match those used in load.
        TextureAssets.manager.unload("images/sylaVio/sylaVio.atlas");
        TextureAssets.removeAtlas("sylaVio/");
    }
}
