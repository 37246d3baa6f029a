/*
 * Screen base that ties a typed asset bundle to the show and pause hooks. Showing loads the
 * assets, then calls onShow2. Pausing resets events, unloads the assets, dispatches both dialog
 * hubs and then calls onHide. Subclasses must set assets before either hook runs.
 */
package app.screen.base;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.events3.EventReset;
import app.popup.pool.DialogHub;
import app.popup.smallpool.SmallDialogHub;
import app.screen2.GameStage;

public abstract class BaseScreen<R extends ScreenAssets> extends app.screen.BaseScreen {

	public R assets;
	public GameStage gameStage;

	public BaseScreen (Game game, Stage stage, GameStage gameStage) {
		super(game, stage);
		this.gameStage = gameStage;
	}

	public abstract void onHide ();

	public abstract void onShow2 ();

	@Override
	public void onPause () {
		updateScreen();
	}

	@Override
	public void onShow () {
		drawScreen();
	}

	public void updateScreen () {
		EventReset.resetAll();
		assets.unload();
		DialogHub.dispatch();
		SmallDialogHub.dispatch();
		onHide();
	}

	public void drawScreen () {
		assets.load();
		onShow2();
	}
}
