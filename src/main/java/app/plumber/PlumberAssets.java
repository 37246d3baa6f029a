package app.plumber;

import app.asset.TextureAssets;
import app.screen.base.ScreenAssets;

import e.b.a.r.n.e_2;
import e.b.a.r.n.l_2;

public class PlumberAssets extends ScreenAssets {

	public static e_2 border;

	@Override
	public void load() {
		e.b.a.n.e_2 am = TextureAssets.manager;

		am.Z("images/plumber/plumber.atlas", l_2.class);
		am.p();

		TextureAssets.addAtlas("pipe/",
				am.u("images/plumber/plumber.atlas", l_2.class));

		// Needs the pipe/ atlas registered above. It is nulled on unload because it comes from
		// that atlas.
		border = new e_2(TextureAssets.findTexture("pipe/border"), 62, 62, 62, 62);
	}

	@Override
	public void unload() {
		TextureAssets.manager.g0("images/plumber/plumber.atlas");
		// The atlas is unloaded, then its prefix removed, so no pipe/ lookup outlives the atlas.
		TextureAssets.removeAtlas("pipe/");
		border = null;
	}

}
