package app.ui.zenlatec;

import com.badlogic.gdx.graphics.Texture;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;
import e.b.a.n.e_2;
import e.b.a.r.n.l_2;

/**
 * Loads the river-crossing textures and atlas into the shared TextureAssets.manager.
 */
public class ZenlaTecAssets
extends ScreenAssets {

    @Override
    public void load() {
        e_2 assetManager = TextureAssets.manager;
        assetManager.Z("images/zenlaTec/game.atlas", l_2.class);
        assetManager.Z("images/zenlaTec/bgGame.jpg", Texture.class);
        assetManager.Z("images/zenlaTec/boat.png", Texture.class);
        // p() runs between queueing and u(). The atlas fetch and its "river/" registration depend
        // on that order.
        assetManager.p();
        TextureAssets.addAtlas("river/", assetManager.u("images/zenlaTec/game.atlas", l_2.class));
    }

    @Override
    public void unload() {
        e_2 assetManager = TextureAssets.manager;
        // Must stay in step with load: the same three paths and the same "river/" prefix.
        assetManager.g0("images/zenlaTec/game.atlas");
        assetManager.g0("images/zenlaTec/bgGame.jpg");
        assetManager.g0("images/zenlaTec/boat.png");
        TextureAssets.removeAtlas("river/");
    }
}
