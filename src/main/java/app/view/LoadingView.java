/*
 * Shows the logo centred on screen and, on each show, gives the logo a one-second delayed action
 * that asks ViewManager for the home view.
 */
package app.view;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalsaro.core.ui.view.ViewIndex;

import app.screen2.GameStage;
import app.ui.RegionWidget;
import app.util.ActorUtils;

/**
 * The first view the game shows: the logo for a moment, then the home view.
 */
public class LoadingView extends ViewBase {
	public static final float DURATION = 1f;

	public RegionWidget logo;

	public LoadingView(GameStage stage) {
		super(stage);
		logo = new RegionWidget("avatar/logo");
		// The logo already has its region's size from the constructor, so centring uses its real
		// size.
		ActorUtils.centerOnScreen(logo);
		addActor(logo);
	}

	@Override
	public ViewIndex getViewIndex() {
		return ViewIndex.LOADING;
	}

	@Override
	public void onShow(ViewArgs args) {
		logo.addAction(Actions.delay(DURATION, Actions.run(new Runnable() {
			@Override
			public void run() {
				ViewManager.getInstance().show(ViewIndex.HOME);
			}
		})));
	}
}
