/*
 * Loads the river crossing atlas and two textures on the shared asset manager and registers the
 * atlas with TextureAssets under "river/". unload releases the same three files and drops that
 * prefix.
 */
package app.ui.zenlatec;

import com.badlogic.gdx.graphics.Texture;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ZenlaTecAssets
extends ScreenAssets {

    @Override
    public void load() {
        AssetManager assetManager = TextureAssets.manager;
        assetManager.load("images/zenlaTec/game.atlas", TextureAtlas.class);
        assetManager.load("images/zenlaTec/bgGame.jpg", Texture.class);
        assetManager.load("images/zenlaTec/boat.png", Texture.class);
        // finishLoading blocks until the queued files are loaded, which the get call below needs,
        // since AssetManager.get throws for an asset that is not loaded.
        assetManager.finishLoading();
        TextureAssets.addAtlas("river/", assetManager.get("images/zenlaTec/game.atlas", TextureAtlas.class));
    }

    @Override
    public void unload() {
        AssetManager assetManager = TextureAssets.manager;
        assetManager.unload("images/zenlaTec/game.atlas");
        assetManager.unload("images/zenlaTec/bgGame.jpg");
        assetManager.unload("images/zenlaTec/boat.png");
        TextureAssets.removeAtlas("river/");
    }
}
