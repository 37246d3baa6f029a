/*
 * Loads the solmeVel atlas synchronously and registers it under a region prefix; unload undoes
 * both steps.
 */
package app.solmevel;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SolmeVelAssets extends ScreenAssets {
    @Override
    public void load() {
        TextureAssets.manager.load("images/solmeVel/solmeVel.atlas", TextureAtlas.class);
        // finishLoading blocks until the queued atlas is ready, because manager.get below fails
        // for an asset that is still loading.
        TextureAssets.manager.finishLoading();

        // Every solmeVel/* region is found through this prefix.
        TextureAssets.addAtlas("solmeVel/", TextureAssets.manager.get("images/solmeVel/solmeVel.atlas", TextureAtlas.class));
    }

    @Override
    public void unload() {
        TextureAssets.manager.unload("images/solmeVel/solmeVel.atlas");
        TextureAssets.removeAtlas("solmeVel/");
    }
}
