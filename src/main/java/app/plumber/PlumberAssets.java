/*
 * Loads the plumber texture atlas, registers its regions under the "pipe/" prefix and builds a
 * border nine-patch from one of them; unload undoes all three.
 */
package app.plumber;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class PlumberAssets extends ScreenAssets {

	public static NinePatch border;

	@Override
	public void load() {
		AssetManager am = TextureAssets.manager;

		am.load("images/plumber/plumber.atlas", TextureAtlas.class);
		// finishLoading blocks until the queued atlas is ready, so the get call below can fetch it
		// right away.
		am.finishLoading();

		TextureAssets.addAtlas("pipe/",
				am.get("images/plumber/plumber.atlas", TextureAtlas.class));

		border = new NinePatch(TextureAssets.findTexture("pipe/border"), 62, 62, 62, 62);
	}

	@Override
	public void unload() {
		TextureAssets.manager.unload("images/plumber/plumber.atlas");
		TextureAssets.removeAtlas("pipe/");
		border = null;
	}

}
