/*
 * Screen for the pipe game. It owns a PipeBoard that draws into boardRoot and links the board to
 * the global replay, home and hint events. The constructor registers the pipe data builder,
 * creates the board and prepares the ads dialog payload. onShow2 registers four views and opens
 * group choice, adds the three listeners, registers the board for updates and attaches boardRoot
 * to the navigator. onHide hides those views, unregisters and detaches the board, clears it and
 * drops gameView. selectLevel loads a level on the board and records it with Analytics.
 */
package app.pipe;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.pipe.data.schema.PipeData;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import app.screen2.GameStage;
import app.dialog.DialogManager;
import app.view.ViewManager;
import app.update.UpdateRegistry;
import app.util.Analytics;
import app.util.Callback;
import app.progress.GameProgress;
import app.ui.ads.AdsDialogContent;
import app.events3.ActionEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.screen.base.BaseScreen;
import pipe.board.PipeBoard;
import pipe.group.PipeDataBuilder;
import pipe.group.PipeGroupStore;
import app.dalnetix.view.DalneTixScreen;
import app.pipe.ui.group.GroupChooseScreen;
import app.pipe.ui.level.LevelChooseScreen;
import app.ui.pipetutorial.PipeTutorialScreen;

public class PipeScreen extends BaseScreen<PipeAssets> {
    public ActionEvents.Listener onReplay = new ActionEvents.Listener() {
        @Override
        public void invoke() {
            pipeController.retry();
        }
    };

    public PlainEvents.Listener onHome = new PlainEvents.Listener() {
        @Override
        public void invoke() {
            pipeController.backToLevelChoose();
        }
    };

    public SignalEvents.Listener onHintRequest = new SignalEvents.Listener() {
        @Override
        public void invoke() {
            // With at least one booster, one is spent and hints are scattered; for example an
            // amount of 1 drops to 0, and the next press opens the ads dialog.
            if (GameProgress.getInstance().getBoosterAmount() > 0) {
                GameProgress.getInstance().decrementBoosterAmount();

                pipeController.scatterHints();
            } else {
                // After the ad completes, adDialogData.onComplete refreshes the booster label on
                // gameView.
                DialogManager.getInstance().showWith(DialogIndex.ADS, adDialogData);
            }
        }
    };

    public PipeScreen(Game game, Stage navigator, GameStage stage) {
        super(game, navigator, stage);

        assets = new PipeAssets();

        PipeGroupStore.getInstance().register(new PipeDataBuilder("pipe", PipeData.class), null);

        boardRoot = new Group();

        // The board works on boardRoot, which is attached to the navigator only in onShow2.
        pipeController = new PipeBoard(boardRoot);

        this.navigator = navigator;

        adDialogData = new AdsDialogContent();

        // gameView is null after onHide, so an ad that completes after the screen is hidden
        // refreshes nothing.
        adDialogData.onComplete = new Callback() {
            @Override
            public void invoke() {
                if (gameView != null) {
                    gameView.updateBoosterLabel();
                }
            }
        };
    }

    @Override
    public void onShow2() {
        ViewManager views = ViewManager.getInstance();

        // New view instances are created on every show, so gameView always refers to the current
        // DalneTixScreen.
        GroupChooseScreen groupChooseScreen = new GroupChooseScreen(gameStage);
        // LevelChooseScreen receives this screen, which gives it access to selectLevel.
        LevelChooseScreen levelChooseScreen = new LevelChooseScreen(gameStage, this);
        PipeTutorialScreen tutorialScreen = new PipeTutorialScreen(gameStage);

        gameView = new DalneTixScreen(gameStage);

        views.register(groupChooseScreen);
        views.register(levelChooseScreen);
        views.register(gameView);
        views.register(tutorialScreen);

        views.show(ViewIndex.PIPE_GROUP_CHOOSE);

        ActionEvents.listeners.add(onReplay);

        PlainEvents.listeners.add(onHome);

        SignalEvents.listeners.add(onHintRequest);

        // Paired with the unregister call in onHide, so the board receives updates only while this
        // screen is shown.
        UpdateRegistry.register(pipeController);

        navigator.addActor(boardRoot);
    }

    @Override
    public void onHide() {
        ViewManager views = ViewManager.getInstance();

        views.hideView(ViewIndex.PIPE_LEVEL_CHOOSE);
        views.hideView(ViewIndex.PIPE_GROUP_CHOOSE);
        views.hideView(ViewIndex.PIPE_GAME);
        views.hideView(ViewIndex.PIPE_TUTORIAL);

        UpdateRegistry.unregister(pipeController);

        // boardRoot is detached from the navigator before the board is cleared.
        boardRoot.remove();

        pipeController.clearBoard();

        gameView = null;
    }

    /**
     * Loads the level on the board first, then records the same level number with Analytics.
     */
    public void selectLevel(int level) {
        pipeController.loadLevel(level);

        Analytics.setPipeLastLevel(level);
    }
    
    public Group boardRoot;

    public PipeBoard pipeController;

    public Stage navigator;

    public DalneTixScreen gameView;

    public AdsDialogContent adDialogData;
}
