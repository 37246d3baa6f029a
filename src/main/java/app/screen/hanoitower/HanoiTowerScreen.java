/*
 * Hanoi tower screen that owns a root group and the HanoiGameLogic built on it. On show, it
 * registers fresh game and level-choose views and shows level choosing with tower input disabled.
 * It also attaches the root to the stage and subscribes restart and menu handlers to the event
 * buses. On hide, it hides both views and clears the root and disks. Level start, restart and menu
 * each pass a callback array to ScreenFader instead of acting directly.
 */
package app.screen.hanoitower;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dalsaro.core.ui.view.ViewIndex;

import app.events3.ActionEvents;
import app.events3.PlainEvents;
import app.hanoi.disk.HanoiGameLogic;
import app.navigation.ScreenFader;
import app.screen.base.BaseScreen;
import app.screen2.GameStage;
import app.util.Analytics;
import app.util.Callback;
import app.view.ViewManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import hanoitower.screen.HanoiTowerLevelChooseView;
import game.hanoi.ui.HanoiScreen;

public class HanoiTowerScreen extends BaseScreen<HanoiTowerScreenAssets> {

	public HanoiGameLogic towerController;
	public Group root;
	public Stage navigator;
	public int level;
	public boolean tutorial;

	public Callback menuAction = new Callback() {
		@Override
		public void invoke () {
			showMenu();
		}
	};

	public Callback restartAction = new Callback() {
		@Override
		public void invoke () {
			restart();
		}
	};

	/**
	 * Shows the game view, then starts the level with the fields startLevel stored before the fade
	 * began.
	 */
	public Callback[] gameActions = new Callback[]{
		new Callback() {

			@Override
			public void invoke () {
				ViewManager.getInstance().showThen(ViewIndex.HANOI_TOWER_GAME, new Callback() {
					@Override
					public void invoke () {
						towerController.startLevel(HanoiTowerScreen.this.level, HanoiTowerScreen.this.tutorial);
					}
				});
			}
		}
	};

	public Callback[] restartActions = new Callback[]{
		new Callback() {

			@Override
			public void invoke () {
				towerController.restartLevel();
			}
		}
	};

	/**
	 * Shows level choosing and disables tower input, matching the state onShow2 sets up.
	 */
	public Callback[] levelChooseActions = new Callback[]{
		new Callback() {

			@Override
			public void invoke () {
				ViewManager.getInstance().show(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE);
				towerController.setInputEnabled(false);
			}
		}
	};

	public HanoiTowerScreen (Game root, Stage navigator, GameStage gameStage) {
		super(root, navigator, gameStage);
		assets = new HanoiTowerScreenAssets();
		this.root = new Group();
		this.navigator = navigator;

		// The game logic is built once per screen instance, while the views are created anew on
		// each show.
		towerController = new HanoiGameLogic(this.root, this);
	}

	@Override
	public void onHide () {
		ViewManager.getInstance().hideView(ViewIndex.HANOI_TOWER_GAME);
		ViewManager.getInstance().hideView(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE);
		root.clear();
		towerController.clearDisks();
	}

	@Override
	public void onShow2 () {
		// New view instances are created and registered on every show.
		HanoiScreen gameView = new HanoiScreen(gameStage);
		HanoiTowerLevelChooseView levelChooseView = new HanoiTowerLevelChooseView(gameStage, this);
		ViewManager.getInstance().register(gameView);
		ViewManager.getInstance().register(levelChooseView);
		ViewManager.getInstance().show(ViewIndex.HANOI_TOWER_LEVEL_CHOOSE);
		towerController.initialize();
		towerController.setInputEnabled(false);
		// The root joins the stage only here, after the controller is initialized.
		navigator.addActor(root);

		ActionEvents.listeners.add(new ActionEvents.Listener() {
			@Override
			public void invoke () {
				restart();
			}
		});

		PlainEvents.listeners.add(new PlainEvents.Listener() {
			@Override
			public void invoke () {
				showMenu();
			}
		});
	}

	public void showMenu () {
		ScreenFader.getInstance().start(levelChooseActions);
	}

	public void startLevel (int level, boolean tutorial) {
		this.level = level;
		this.tutorial = tutorial;
		// Records the start before the fade, so it is tracked even before the level begins.
		Analytics.trackHanoiTowerStart(level, tutorial);

		ScreenFader.getInstance().start(gameActions);
	}

	public void restart () {
		ScreenFader.getInstance().start(restartActions);
	}
}
