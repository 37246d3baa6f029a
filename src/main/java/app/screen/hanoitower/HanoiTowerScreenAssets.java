/*
 * Loads the tower atlas synchronously through the shared asset manager, registers it under the
 * hanoiTower/ prefix and keeps static floor and pole regions cut from it. unload reverses each
 * step and nulls the regions.
 */
package app.screen.hanoitower;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;

public class HanoiTowerScreenAssets extends ScreenAssets {

	public static TextureRegion poleRegion;
	public static TextureRegion floorRegion;

	@Override
	public void load () {
		AssetManager assets = TextureAssets.manager;
		assets.load("images/hanoiTower/hanoiTower.atlas", TextureAtlas.class);
		// Blocks until the atlas is ready, so the get call below finds it loaded.
		assets.finishLoading();
		TextureAtlas atlas = assets.get("images/hanoiTower/hanoiTower.atlas", TextureAtlas.class);
		TextureAssets.addAtlas("hanoiTower/", atlas);

		// Cuts fixed squares from the top-left corner: 16 by 16 from the floor texture and 40 by
		// 40 from the pole texture.
		floorRegion = new TextureRegion(TextureAssets.findTexture("hanoiTower/floor"), 0, 0, 16, 16);
		poleRegion = new TextureRegion(TextureAssets.findTexture("hanoiTower/pole"), 0, 0, 40, 40);
	}

	@Override
	public void unload () {
		AssetManager assets = TextureAssets.manager;

		// Guards against unloading an atlas that is not loaded, such as on a pause before any
		// show.
		if (assets.isLoaded("images/hanoiTower/hanoiTower.atlas")) {
			assets.unload("images/hanoiTower/hanoiTower.atlas");
		}

		TextureAssets.removeAtlas("hanoiTower/");
		HanoiTowerScreenAssets.poleRegion = null;
		HanoiTowerScreenAssets.floorRegion = null;
	}
}
