package sylavio.screen;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;
import e.b.a.r.n.l_2;

public class SylaVioAssets extends ScreenAssets {
    @Override
    public void load() {
        TextureAssets.manager.Z("images/sylaVio/sylaVio.atlas", l_2.class);
        TextureAssets.manager.p();

        // The atlas is read back under the same path it was queued with and exposed through the
        // "sylaVio/" prefix.
        TextureAssets.addAtlas("sylaVio/", TextureAssets.manager.u("images/sylaVio/sylaVio.atlas", l_2.class));
    }

    @Override
    public void unload() {
        // The path and prefix must match those used in load.
        TextureAssets.manager.g0("images/sylaVio/sylaVio.atlas");
        TextureAssets.removeAtlas("sylaVio/");
    }
}
