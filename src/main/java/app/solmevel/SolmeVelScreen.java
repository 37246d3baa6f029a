/*
 * Runs the match-stick mode. It registers the saved progress on construction, builds the views on
 * each show, and switches between the level list and a board through ScreenFader callbacks.
 * selectLevel stores the chosen row and fades into onStartGame, which clears any old board and
 * builds a NumberBoard, SquareGrid or TriangleBoard according to the level type. Replay, home and
 * hint events arrive through the listeners added in onShow2. Leaving a level or hiding the screen
 * goes through clearBoard, which returns the board's sprites and resets the manager.
 */
package app.solmevel;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;
import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;
import com.velsavan.zenlatec.game.match.data.schema.SolmeVelData;

import app.config.ConfigRepository;
import app.dialog.DialogManager;
import app.events3.ActionEvents;
import app.events3.GameStatusEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.match.level.choose.LevelChooseView;
import app.match.stick.hex.TriangleBoard;
import app.match.stick.level.SolmeVelManager;
import app.match.view.GameScreen;
import app.navigation.ScreenFader;
import app.progress.GameProgress;
import app.screen.base.BaseScreen;
import app.screen2.GameStage;
import app.solmevel.level.MatchLevel;
import app.solmevel.level.number.NumberBoard;
import app.solmevel.progress.LevelProgress;
import app.solmevel.progress.SolmeVelDataStore;
import app.ui.ads.AdsDialogContent;
import app.util.Analytics;
import app.util.Callback;
import app.view.ViewManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import match.stick.grid.SquareGrid;

/**
 * Hosts the match-stick level list and game views. The chosen level's board is built at the
 * fader's midpoint and cleared when the level is left; gameView is null while the screen is hidden.
 */
public class SolmeVelScreen extends BaseScreen<SolmeVelAssets> {
    /** Holds the slots, then the sticks, then the manager's win image, in drawing order. */
    public Group root;
    public Group boardGroup;
    public Group stickGroup;

    public SolmeVelManager manager;
    public GameScreen gameView;
    public MatchLevel level;
    public SolmeVel_LevelCfR levelConfig;
    public Stage router;
    public AdsDialogContent hintHandler;

    public Callback[] onStartGame;
    public Callback[] onLevelChoose;

    public SolmeVelScreen(Game game, Stage router, GameStage stage) {
        super(game, router, stage);

        // Registering loads the saved progress, or builds the first-run state, each time the
        // screen is constructed.
        LevelProgress.getInstance().register(new SolmeVelDataStore("solmeVel", SolmeVelData.class), null);

        assets = new SolmeVelAssets();

        root = new Group();
        boardGroup = new Group();
        stickGroup = new Group();
        // boardGroup is added before stickGroup, so sticks draw above the slots.
        root.addActor(boardGroup);
        root.addActor(stickGroup);
        manager = new SolmeVelManager(root, stickGroup, this);

        this.router = router;

        hintHandler = new AdsDialogContent();
        // Runs when the ads dialog finishes. The null check covers a dialog that ends after the
        // screen was hidden.
        hintHandler.onComplete = new Callback() {
            @Override
            public void invoke() {
                if (gameView != null) {
                    gameView.updateBoosters();
                }
            }
        };

        // Wrapped in one-element arrays because ScreenFader.start takes an array of callbacks.
        onStartGame = new Callback[] { new Callback() {
            @Override
            public void invoke() {
                // Returns the previous board's sprites first, so a replay or a next level never
                // stacks two boards in boardGroup.
                clearBoard();
                ViewManager.getInstance().show(ViewIndex.MATCH_STICK_GAME);
                // Each board starts the level on the manager at the end of its constructor.
                switch (levelConfig.getLevelType()) {
                    case 1:
                        level = new NumberBoard(levelConfig, boardGroup);
                        break;
                    case 2:
                        level = new SquareGrid(levelConfig, boardGroup);
                        break;
                    case 3:
                        level = new TriangleBoard(levelConfig, boardGroup);
                        break;
                }
                // Sent after the board exists. For a level type other than 1, 2 or 3, no board is
                // built and level stays null, which the hint listener treats as nothing to reveal.
                GameStatusEvents.dispatch(GameStatus.START, null);
            }
        } };
        onLevelChoose = new Callback[] { new Callback() {
            @Override
            public void invoke() {
                clearBoard();
                ViewManager.getInstance().show(ViewIndex.MATCH_STICK_LEVEL_CHOOSE);
            }
        } };
    }

    @Override
    public void onShow2() {
        // A new GameScreen and LevelChooseView are built and registered on every show, which is
        // why onHide drops gameView.
        gameView = new GameScreen(gameStage);
        LevelChooseView levelChooseView = new LevelChooseView(gameStage, this);

        ViewManager.getInstance().register(gameView);
        ViewManager.getInstance().register(levelChooseView);

        ViewManager.getInstance().show(ViewIndex.MATCH_STICK_LEVEL_CHOOSE);

        // Replay, home and hint events reach this screen only through these three listeners.
        ActionEvents.listeners.add(replayListener);
        PlainEvents.listeners.add(homeListener);
        SignalEvents.listeners.add(hintListener);

        // The board root goes onto the router stage, apart from gameStage, which the views are
        // built on.
        router.addActor(root);
    }

    @Override
    public void onHide() {
        ViewManager.getInstance().hideView(ViewIndex.MATCH_STICK_LEVEL_CHOOSE);
        ViewManager.getInstance().hideView(ViewIndex.MATCH_STICK_GAME);

        clearBoard();
        root.remove();
        // Cleared so the hint callback never refreshes a view from an earlier show.
        gameView = null;
    }

    public void selectLevel(int id) {
        // levelConfig is set before the fade because onStartGame reads it when the fade ends.
        levelConfig = ConfigRepository.getInstance().solmeVelLevelCf.getById(id);
        ScreenFader.getInstance().start(onStartGame);
        // Both analytics calls run on every selection, including a replay of the final level
        // through nextLevelAction.
        Analytics.trackSolmeVelStart(id);
        Analytics.setSolmeVelLastLevel(id);
    }

    /**
     * Gives the slots, sticks and hint outlines of the current board back to the pool.
     */
    public void clearBoard() {
        if (level != null) {
            // reset gives back the board's slot sprites. level is then nulled, so the hint
            // listener ignores presses until a new board is built.
            level.reset();
        }
        level = null;
        // startAttempt hides the sticks and releases the outlines; reset releases the sticks.
        manager.startAttempt();
        manager.reset();
    }

    public Callback reloadAction = new Callback() {
        @Override
        public void invoke() {
            ScreenFader.getInstance().start(onStartGame);
        }
    };

    public Callback nextLevelAction = new Callback() {
        @Override
        public void invoke() {
            // Past the last configured level, the current level is loaded again.
            int nextId = levelConfig.getId() + 1;
            // With levels 1..20, finishing 7 selects 8, while finishing 20 finds no row 21 and
            // selects 20 again.
            if (ConfigRepository.getInstance().solmeVelLevelCf.getById(nextId) == null) {
                nextId = levelConfig.getId();
            }
            selectLevel(nextId);
        }
    };

    public Callback startAction = new Callback() {
        @Override
        public void invoke() {
            ScreenFader.getInstance().start(onLevelChoose);
        }
    };

    public ActionEvents.Listener replayListener = new ActionEvents.Listener() {
        @Override
        public void invoke() {
            // Fades straight into onStartGame with the unchanged levelConfig, so the same level is
            // rebuilt from its config.
            reloadAction.invoke();
        }
    };

    public PlainEvents.Listener homeListener = new PlainEvents.Listener() {
        @Override
        public void invoke() {
            // Fades into onLevelChoose, which clears the board and shows the level list.
            startAction.invoke();
        }
    };

    public SignalEvents.Listener hintListener = new SignalEvents.Listener() {
        @Override
        public void invoke() {
            // A revealed board neither spends a booster nor opens the ads dialog.
            if (level == null || level.solved) {
                return;
            }

            // spend a stored booster if there is one, otherwise offer the ads dialog
            if (GameProgress.getInstance().getBoosterAmount() > 0) {
                // The booster is taken before reveal, and reveal sets solved, so a second press on
                // the same board spends nothing.
                GameProgress.getInstance().decrementBoosterAmount();
                level.reveal();
            } else {
                // hintHandler's onComplete refreshes the boosters on the game view when the dialog
                // ends.
                DialogManager.getInstance().showWith(DialogIndex.ADS, hintHandler);
            }
        }
    };
}
