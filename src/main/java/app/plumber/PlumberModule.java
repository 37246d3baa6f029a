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

import e.b.a.f_2;
import e.b.a.v.a.e_2;
import e.b.a.v.a.g_2;

public class PlumberModule extends BaseScreen<PlumberAssets> {

	public PlumberBoard plumberScreen;
	public PlumberGameScreen groupChooser;
	public AdsDialogContent rewardController;

	public e_2 plumberData;

	public g_2 stage;

	public PlumberModule(f_2 _game, g_2 _stage, GameStage _gameState) {
		super(_game, _stage, _gameState);

		assets = new PlumberAssets();

		ProgressStore.getInstance().register(new ProgressDefaults("plumber", PlumberData.class), null);

		plumberData = new e_2();
		plumberScreen = new PlumberBoard(plumberData);
		stage = _stage;

		rewardController = new AdsDialogContent();
		// groupChooser is null while the module is hidden. The check lets a reward finish then
		// without refreshing a dropped screen.
		rewardController.onComplete = new Callback() {
			@Override
			public void invoke() {
				if (groupChooser != null) {
					groupChooser.refreshStats();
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
		plumberData.A0();
		plumberScreen.resetBoard();
		// onShow2 builds a new instance, so the old one is let go here.
		groupChooser = null;
	}

	@Override
	public void onShow2() {
		// Each show builds and registers four new screens; onHide only hides them.
		GroupChooseScreen groupChooseScreen = new GroupChooseScreen(gameStage);
		LevelChooseScreen levelChooseScreen = new LevelChooseScreen(gameStage, this);
		groupChooser = new PlumberGameScreen(gameStage);
		PlumberTutorialScreen howToPlayScreen = new PlumberTutorialScreen(gameStage);

		ViewManager.getInstance().register(groupChooseScreen);
		ViewManager.getInstance().register(levelChooseScreen);
		ViewManager.getInstance().register(groupChooser);
		ViewManager.getInstance().register(howToPlayScreen);

		// Shown only after all four screens are registered, so views opened from it can be found.
		ViewManager.getInstance().show(ViewIndex.PLUMBER_GROUP_CHOOSE);

		ActionEvents.listeners.add(levelCallback);
		PlainEvents.listeners.add(restartCallback);
		SignalEvents.listeners.add(adsCallback);

		// Added after the views are set up and the listeners are attached.
		stage.P(plumberData);
	}

	public void onLevelSelected(int level) {
		// The board loads the level before it is recorded for analytics.
		plumberScreen.loadLevel(level);
		Analytics.setPlumberLastLevel(level);
	}

	public ActionEvents.Listener levelCallback = new ActionEvents.Listener() {
		@Override
		public void invoke() {
			plumberScreen.restartLevel();
		}
	};

	public PlainEvents.Listener restartCallback = new PlainEvents.Listener() {
		@Override
		public void invoke() {
			plumberScreen.backToLevelChoose();
		}
	};

	public SignalEvents.Listener adsCallback = new SignalEvents.Listener() {
		@Override
		public void invoke() {
			// Each use takes one booster and marks the level solved. With none left, the ads
			// dialog opens, and its onComplete refreshes stats.
			if (GameProgress.getInstance().getBoosterAmount() > 0) {
				GameProgress.getInstance().decrementBoosterAmount();
				plumberScreen.markSolved();
			} else
				DialogManager.getInstance().showWith(DialogIndex.ADS, rewardController);
		}
	};
}
