package app.solmevel;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;
import e.b.a.r.n.l_2;

public class SolmeVelAssets extends ScreenAssets {
    @Override
    public void load() {
        TextureAssets.manager.Z("images/solmeVel/solmeVel.atlas", l_2.class);
        TextureAssets.manager.p();

        // Every solmeVel/* region is found through this prefix.
        TextureAssets.addAtlas("solmeVel/", TextureAssets.manager.u("images/solmeVel/solmeVel.atlas", l_2.class));
    }

    @Override
    public void unload() {
        TextureAssets.manager.g0("images/solmeVel/solmeVel.atlas");
        TextureAssets.removeAtlas("solmeVel/");
    }
}
