/*
 * Hosts a level-based board game. The constructor registers a data store, builds the board group
 * and its presenter, and wires the ads dialog content to refresh the game view's score. Each
 * onShow2 builds and registers four views, opens group choice, subscribes replay, home and hint
 * listeners that restart, reset or spend a booster or open the ads dialog, and attaches the board
 * group to the router stage. onHide hides those views, detaches the board and drops the game view.
 * selectLevel loads a level through the presenter.
 */
package sylavio.screen;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.sylaVio.data.schema.SylaVioData;

import app.dialog.DialogManager;
import app.events3.ActionEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.sylavio.cell.SylaVioGame;
import app.sylavio.game.SylaVioGameScreen;
import app.sylavio.group.GroupDataStore;
import app.sylavio.group.SylaVioDataStore;
import app.sylavio.groupchoose.GroupChooseView;
import app.sylavio.levelchoose.LevelChooseView;
import app.sylavio.tutorial.SylaVioTutorialScreen;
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

public class SylaVioScreen extends BaseScreen<SylaVioAssets> {
    /**
     * Passed to the presenter at construction, attached to the router stage on each show and
     * removed on hide, so the same instance is reused across shows.
     */
    public Group boardGroup;

    public SylaVioGame presenter;
    /**
     * Null until onShow2 and again after onHide; hintHandler's callback checks for that.
     */
    public SylaVioGameScreen gameView;
    public Stage router;
    public AdsDialogContent hintHandler;

    public SylaVioScreen(
            Game game, Stage router, GameStage stage
    ) {
        super(game, router, stage);

        GroupDataStore.getInstance().register(
                new SylaVioDataStore("sylaVio", SylaVioData.class),
                null);

        assets = new SylaVioAssets();

        this.boardGroup = new Group();
        this.presenter = new SylaVioGame(boardGroup);

        this.router = router;

        this.hintHandler = new AdsDialogContent();
        this.hintHandler.onComplete = new Callback() {
            @Override
            public void invoke() {
                // gameView is null before the first show and after onHide, so an ads dialog that
                // completes then refreshes nothing.
                if (gameView != null) {
                    gameView.refreshScore();
                }
            }
        };
    }

    @Override
    public void onHide() {
        ViewManager.getInstance().hideView(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE);
        ViewManager.getInstance().hideView(ViewIndex.LINE_CONNECT_GROUP_CHOOSE);
        ViewManager.getInstance().hideView(ViewIndex.LINE_CONNECT_GAME);
        ViewManager.getInstance().hideView(ViewIndex.LINE_CONNECT_TUTORIAL);

        // The board group is detached but kept, so the presenter still holds it and onShow2 can
        // add it back.
        boardGroup.remove();
        this.gameView = null;
    }

    @Override
    public void onShow2() {
        // New view objects are built on every show and registered with ViewManager before group
        // choice is shown; LevelChooseView is given this screen.
        GroupChooseView groupChooseView = new GroupChooseView(gameStage);
        LevelChooseView levelChooseView = new LevelChooseView(gameStage, this);
        gameView = new SylaVioGameScreen(gameStage);
        SylaVioTutorialScreen tutorialScreen = new SylaVioTutorialScreen(gameStage);

        ViewManager.getInstance().register(groupChooseView);
        ViewManager.getInstance().register(levelChooseView);
        ViewManager.getInstance().register(gameView);
        ViewManager.getInstance().register(tutorialScreen);

        ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_GROUP_CHOOSE);

        ActionEvents.listeners.add(replayListener);
        PlainEvents.listeners.add(homeListener);
        SignalEvents.listeners.add(hintListener);

        this.router.addActor(boardGroup);
    }

    public void selectLevel(int id) {
        this.presenter.loadLevel(id);
        Analytics.setLineLastLevel(id);
    }

    public ActionEvents.Listener replayListener = new ActionEvents.Listener() {
        @Override
        public void invoke() {
            presenter.restartLevel();
        }
    };

    public PlainEvents.Listener homeListener = new PlainEvents.Listener() {
        @Override
        public void invoke() {
            presenter.resetLevel();
        }
    };

    public SignalEvents.Listener hintListener = new SignalEvents.Listener() {
        @Override
        public void invoke() {
            // A finished level spends no booster and opens no dialog.
            if (presenter.isFinished()) {
                return;
            }

            // spend a stored booster if there is one, otherwise offer the ads dialog
            if (GameProgress.getInstance().getBoosterAmount() > 0) {
                GameProgress.getInstance().decrementBoosterAmount();
                presenter.lockBoard();
            } else {
                DialogManager.getInstance().showWith(DialogIndex.ADS, hintHandler);
            }
        }
    };
}
