/*
 * Ties the plumber game to the app's screen lifecycle. The constructor registers progress defaults
 * and builds the board once. onShow2 creates and registers the four plumber views, opens group
 * choose, hooks the replay, home and hint events to the board, and puts the board group on the
 * stage. onHide hides those views, detaches and resets the board, and drops the game screen. The
 * hint listener spends a booster or, with none left, opens the ads dialog with rewardController.
 */
package app.plumber;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.plumber.data.schema.PlumberData;

import app.dialog.DialogManager;
import app.events3.ActionEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.plumber.game.board.PlumberBoard;
import plumber.game.PlumberGameScreen;
import app.plumber.groupchoose.GroupChooseScreen;
import plumber.levelchoose.LevelChooseScreen;
import game.plumber.progress.ProgressDefaults;
import game.plumber.progress.ProgressStore;
import app.ui.plumber.tutorial.PlumberTutorialScreen;
import app.progress.GameProgress;
import app.screen.base.BaseScreen;
import app.screen2.GameStage;
import app.ui.ads.AdsDialogContent;
import app.util.Analytics;
import app.util.Callback;
import app.view.ViewManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class PlumberModule extends BaseScreen<PlumberAssets> {

	public PlumberBoard board;
	public PlumberGameScreen gameScreen;
	public AdsDialogContent rewardController;

	public Group boardRoot;

	public Stage stage;

	public PlumberModule(Game _game, Stage _stage, GameStage _gameState) {
		super(_game, _stage, _gameState);

		assets = new PlumberAssets();

		// Registers "plumber" defaults backed by PlumberData with the progress store, once per
		// module instance.
		ProgressStore.getInstance().register(new ProgressDefaults("plumber", PlumberData.class), null);

		boardRoot = new Group();
		// The board draws into boardRoot, which is attached to the stage in onShow2 and removed in
		// onHide.
		board = new PlumberBoard(boardRoot);
		stage = _stage;

		rewardController = new AdsDialogContent();
		// gameScreen is null while the module is hidden. The check lets a reward finish then
		// without refreshing a dropped screen.
		rewardController.onComplete = new Callback() {
			@Override
			public void invoke() {
				if (gameScreen != null) {
					gameScreen.refreshStats();
				}
			}
		};
	}

	@Override
	public void onHide() {
		ViewManager.getInstance().hideView(ViewIndex.PLUMBER_LEVEL_CHOOSE);
		ViewManager.getInstance().hideView(ViewIndex.PLUMBER_GROUP_CHOOSE);
		ViewManager.getInstance().hideView(ViewIndex.PLUMBER_GAME);
		ViewManager.getInstance().hideView(ViewIndex.PLUMBER_TUTORIAL);
		boardRoot.remove();
		board.resetBoard();
		gameScreen = null;
	}

	@Override
	public void onShow2() {
		// New view objects are built on every show; onHide only hides them by index.
		GroupChooseScreen groupChooseScreen = new GroupChooseScreen(gameStage);
		LevelChooseScreen levelChooseScreen = new LevelChooseScreen(gameStage, this);
		gameScreen = new PlumberGameScreen(gameStage);
		PlumberTutorialScreen howToPlayScreen = new PlumberTutorialScreen(gameStage);

		ViewManager.getInstance().register(groupChooseScreen);
		ViewManager.getInstance().register(levelChooseScreen);
		ViewManager.getInstance().register(gameScreen);
		ViewManager.getInstance().register(howToPlayScreen);

		ViewManager.getInstance().show(ViewIndex.PLUMBER_GROUP_CHOOSE);

		ActionEvents.listeners.add(replayListener);
		PlainEvents.listeners.add(homeListener);
		SignalEvents.listeners.add(hintListener);

		// Added last, so boardRoot is drawn above actors already on the stage.
		stage.addActor(boardRoot);
	}

	/**
	 * Loads the given level into the board and stores its id in Analytics as the last plumber
	 * level played.
	 */
	public void onLevelSelected(int levelId) {
		board.loadLevel(levelId);
		Analytics.setPlumberLastLevel(levelId);
	}

	/**
	 * The listener fields are built once per module and added to the event lists on each onShow2
	 * call.
	 */
	public ActionEvents.Listener replayListener = new ActionEvents.Listener() {
		@Override
		public void invoke() {
			board.restartLevel();
		}
	};

	public PlainEvents.Listener homeListener = new PlainEvents.Listener() {
		@Override
		public void invoke() {
			board.backToLevelChoose();
		}
	};

	public SignalEvents.Listener hintListener = new SignalEvents.Listener() {
		@Override
		public void invoke() {
			// Each use takes one booster and shows the hint. With none left, the ads
			// dialog opens, and its onComplete refreshes stats.
			if (GameProgress.getInstance().getBoosterAmount() > 0) {
				GameProgress.getInstance().decrementBoosterAmount();
				board.showHint();
			} else
				DialogManager.getInstance().showWith(DialogIndex.ADS, rewardController);
		}
	};
}
