package app.pipe;

import e.b.a.r.n.e_2;
import e.b.a.r.n.l_2;
import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;

public class PipeAssets extends ScreenAssets {
    @Override
    public void load() {
        e.b.a.n.e_2 manager = TextureAssets.manager;

        manager.Z("images/pipe/pipe.atlas", l_2.class);
        manager.p();

        TextureAssets.addAtlas("pipe/", manager.u("images/pipe/pipe.atlas", l_2.class));

        borderPatch = new e_2(TextureAssets.findTexture("pipe/border"), 62, 62, 62, 62);
    }

    @Override
    public void unload() {
        TextureAssets.manager.g0("images/pipe/pipe.atlas");
        TextureAssets.removeAtlas("pipe/");

        borderPatch = null;
    }

    /**
     * Static, so all instances share it. It is null until load runs and again after unload.
     */
    public static e_2 borderPatch;
}
