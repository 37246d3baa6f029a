/*
 * Runs the river crossing game screen. It owns the group that holds the current level, the hud and
 * chapter views, and the callbacks that move between them. The constructor subscribes to four
 * static broadcasters: one loads a level, one opens the rule dialog, one scores and shows results,
 * and one checks or advances the level. onShow2 registers fresh views and three event listeners,
 * which onHide clears again. Replay and back both go through ScreenFader, with retryActions or
 * chapterActions.
 */
package app.ui.zenlatec;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.config.chapter.ChapterCfR;
import com.velsavan.zenlatec.data.schema.ChapterData;
import com.velsavan.zenlatec.quiz.QuizResult;

import app.asset.LocaleAssets;
import app.screen2.GameStage;
import app.dialog.DialogManager;
import app.view.ViewManager;
import app.util.Analytics;
import app.util.Callback;
import app.chapter.ChapterScreenFactory;
import app.config.ConfigRepository;
import app.progress.GameProgress;
import app.ui.ads.AdsDialogContent;
import app.ui.dialog.result.ResultData;
import app.ui.dialog.rule.RuleDialogArgs;
import app.ui.dialog.solution.SolutionDialogArgs;
import app.events3.ActionEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.navigation.ScreenFader;
import river.crossing.core.QuizLevel;
import app.screen.base.BaseScreen;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.CountBroadcaster;
import zenlatec.events.QuizResultBroadcaster;
import zenlatec.events.RefreshBroadcaster;
import zenlatec.events.SignalBroadcaster;
import app.zenlaTec.ui.chapter.ChapterScreen;
import app.zenlaTec.ui.chapter.ChapterState;
import river.crossing.ui.game.ZenlaTecScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ZenlaTecChapterScreen
extends BaseScreen {
    /**
     * The level is null until the first loadLevel. Several handlers return early while it is null,
     * and disposeAction keeps the reference after emptying the group.
     */
    public QuizLevel quizLevel;
    /**
     * The hud is created in onShow2 and set to null in onHide. loadLevel and the booster branch
     * call it without a null check; adsData.onComplete checks it.
     */
    public ZenlaTecScreen hud;
    public ChapterState chapterState;
    public Group levelGroup;

    /**
     * This is the config of the loaded level, set by loadLevel. Its id, crossing limit and time
     * limit feed the dialogs and the star count.
     */
    public ChapterCfR chapter;

    /**
     * Both argument objects are reused; their chapterId is set just before each dialog is shown.
     */
    public RuleDialogArgs ruleData = new RuleDialogArgs();
    public SolutionDialogArgs solutionData = new SolutionDialogArgs();

    /**
     * Both arrays have two slots, of which only slot 0 is filled, and each is handed whole to
     * ScreenFader.start.
     */
    public Callback[] retryActions;
    public Callback[] chapterActions;

    public ZenlaTecChapterScreen(Game game, Stage stage, GameStage gameStage) {
        super(game, stage, gameStage);
        this.assets = new ZenlaTecAssets();

        this.levelGroup = new Group();
        // levelGroup is added to the stage once here. onShow and onHide only pass setVisible true or
        // false.
        stage.addActor(this.levelGroup);

        // With no level, nothing happens. A busy or unsolved level only broadcasts whether it is
        // playing; a solved, idle level advances.
        SignalBroadcaster.listeners.add(new SignalBroadcaster.SignalListener() {

            @Override
            public void invoke() {
                if (ZenlaTecChapterScreen.this.quizLevel == null) {
                    return;
                }
                if (ZenlaTecChapterScreen.this.quizLevel.isBusy()) {
                    BooleanBroadcaster.broadcast(ZenlaTecChapterScreen.this.quizLevel.isPlaying());
                    return;
                }
                if (ZenlaTecChapterScreen.this.quizLevel.isSolved()){
                    ZenlaTecChapterScreen.this.quizLevel.advance();
                } else {
                    BooleanBroadcaster.broadcast(ZenlaTecChapterScreen.this.quizLevel.isPlaying());
                }

            }
        });
        this.chapterActions = new Callback[2];
        this.chapterState = new ChapterState();
        this.chapterActions[0] = new Callback() {

            @Override
            public void invoke() {
                // The old level is disposed before the chapter view is shown with chapterState.
                ZenlaTecChapterScreen.this.disposeAction.invoke();
                ViewManager.getInstance().showWithArgs(ViewIndex.RIVER_CROSSING_CHAPTER, ZenlaTecChapterScreen.this.chapterState);
            }
        };
        // Shows the rule dialog for the current chapter, but only after a level exists.
        RefreshBroadcaster.listeners.add(new RefreshBroadcaster.RefreshListener() {

            @Override
            public void invoke() {
                if (ZenlaTecChapterScreen.this.quizLevel == null) {
                    return;
                }
                ZenlaTecChapterScreen.this.ruleData.chapterId = ZenlaTecChapterScreen.this.chapter.getId();
                DialogManager.getInstance().showWith(DialogIndex.RULE, ZenlaTecChapterScreen.this.ruleData);
            }
        });
        this.retryActions = new Callback[2];
        this.retryActions[0] = new Callback() {

            @Override
            public void invoke() {
                // The retry resets the current level in place. Unlike loadLevel, it leaves
                // replayCount alone, so the count grows across retries.
                ZenlaTecChapterScreen.this.quizLevel.reset();
            }
        };
        // One ResultData is created here and reused, with its fields overwritten for every result.
        final ResultData resultData = new ResultData();
        QuizResultBroadcaster.listeners.add(new QuizResultBroadcaster.QuizResultListener() {

            @Override
            public void onResult(QuizResult quizResult) {
                if (quizResult == QuizResult.NONE) {
                    return;
                }
                // Two stars within the crossing limit, one otherwise; one more within the time limit.
                int stars = ZenlaTecChapterScreen.this.chapter.getCrossTime() < ZenlaTecChapterScreen.this.quizLevel.getStepIndex() ? 1 : 2;
                // Example: a crossing limit of 7 and a step index of 9 give 1 star, and a time
                // limit of 30 with an elapsed time of 25 raises it to 2. A step index equal to the
                // limit still earns 2, and an elapsed time equal to the limit still earns the
                // extra star.
                if (ZenlaTecChapterScreen.this.chapter.getPassTime() >= ZenlaTecChapterScreen.this.quizLevel.getElapsedTime()) {
                    ++stars;
                }
                resultData.result = quizResult;
                resultData.levelName = LocaleAssets.getBundle().get("txtLevel") + " " + ZenlaTecChapterScreen.this.quizLevel.getLevelCount();
                resultData.levelNumber = ZenlaTecChapterScreen.this.quizLevel.getStepIndex();
                resultData.starCount = stars;
                resultData.onReplay = ZenlaTecChapterScreen.this.playAction;
                resultData.onHome = ZenlaTecChapterScreen.this.backAction;
                // chapterState is what chapterActions[0] passes to the chapter view. nextChapterId is id plus 1.
                ZenlaTecChapterScreen.this.chapterState.chapterId = ZenlaTecChapterScreen.this.chapter.getId();
                ZenlaTecChapterScreen.this.chapterState.nextChapterId = ZenlaTecChapterScreen.this.chapter.getId() + 1;
                if (quizResult.equals(QuizResult.WIN)) {
                    ChapterData chapterData = GameProgress.getInstance().getChapterData(ZenlaTecChapterScreen.this.chapter.getId());
                    // With no saved record, a new one is made for this chapter's id.
                    if (chapterData == null) {
                        chapterData = new ChapterData();
                        chapterData.id = ZenlaTecChapterScreen.this.chapter.getId();
                    }
                    chapterData.isClear = true;
                    // Example: a saved 2 and a new 3 add 1 to the total star count, a saved 3 and a
                    // new 2 take 1 off it, as the new count replaces the saved one.
                    int starChange = stars - chapterData.star;
                    chapterData.star = stars;
                    GameProgress.getInstance().setTotalStar(GameProgress.getInstance().getTotalStar() + starChange);
                    GameProgress.getInstance().saveChapterData(chapterData);
                    // replayCount counts replays started by the replay button. It is reported here and
                    // reset so the next run counts from zero.
                    Analytics.trackRiverComplete(ZenlaTecChapterScreen.this.chapter.getId(), ZenlaTecChapterScreen.this.replayCount, ZenlaTecChapterScreen.this.quizLevel.isBoosterUsed() ? 1 : 0);
                    ZenlaTecChapterScreen.this.replayCount = 0;
                }
                // The dialog is shown for every result except NONE, but progress is saved only on
                // a win.
                DialogManager.getInstance().showWith(DialogIndex.RESULT, resultData);
            }
        });
        CountBroadcaster.listeners.add(new CountBroadcaster.CountListener(){

            @Override
            public void onCount(int chapterId) {
                // The broadcast value is used as the level id for loadLevel.
                ZenlaTecChapterScreen.this.loadLevel(chapterId);
            }
        });
        this.adsData = new AdsDialogContent();
        this.adsData.onComplete = new Callback() {

            @Override
            public void invoke() {
                // This null check covers a completion that arrives while the screen is hidden.
                if (ZenlaTecChapterScreen.this.hud != null) {
                    ZenlaTecChapterScreen.this.hud.showBoosterAmount();
                }
            }
        };
    }

    @Override
    public void onHide() {
        // The three event lists cleared here are the ones filled in onShow2. The four broadcaster
        // listeners from the constructor stay subscribed.
        ViewManager.getInstance().hideView(ViewIndex.RIVER_CROSSING_CHAPTER);
        ViewManager.getInstance().hideView(ViewIndex.RIVER_CROSSING_GAME);
        ActionEvents.listeners.clear();
        SignalEvents.listeners.clear();
        PlainEvents.listeners.clear();
        this.levelGroup.setVisible(false);
        this.hud = null;
    }

    @Override
    public void onShow2() {
        // New chapter and hud views are created and registered on every show.
        ChapterScreen chapterScreen = new ChapterScreen(this.gameStage);
        this.hud = new ZenlaTecScreen(this.gameStage);
        ViewManager.getInstance().register(this.hud);
        ViewManager.getInstance().register(chapterScreen);
        PlainEvents.listeners.add(this.homeListener);
        ActionEvents.listeners.add(this.replayListener);
        SignalEvents.listeners.add(this.onHintOrAd);
        ViewManager.getInstance().show(ViewIndex.RIVER_CROSSING_CHAPTER);
        this.levelGroup.setVisible(true);
    }

    public int replayCount = 0;

    /**
     * This needs hud to be set by onShow2, since animateBulb is called on it.
     */
    public final void loadLevel(int levelId) {
        ViewManager.getInstance().show(ViewIndex.RIVER_CROSSING_GAME);
        this.chapter = ConfigRepository.getInstance().chapterCf.getById(levelId);
        this.quizLevel = ChapterScreenFactory.createLevel(this.chapter);
        // The group is emptied before the new level attaches, so it holds only this level's
        // actors.
        this.levelGroup.clearChildren();
        this.quizLevel.attachStage(this.levelGroup);
        this.hud.animateBulb(this.quizLevel.isBoosterUsed());
        this.replayCount = 0;
        GameProgress.getInstance().setLastPlayLevel(levelId);
        Analytics.trackRiverStart(levelId);
    }

    public Callback backAction = new Callback() {

        @Override
        public void invoke() {
            // The fader is given chapterActions, whose slot 0 disposes the level and shows the
            // chapter view.
            ScreenFader.getInstance().start(ZenlaTecChapterScreen.this.chapterActions);
        }
    };

    public AdsDialogContent adsData;

    public ActionEvents.Listener replayListener = new ActionEvents.Listener(){

        @Override
        public void invoke() {
            // replayCount goes up only after playAction has been invoked.
            if (ZenlaTecChapterScreen.this.playAction != null) {
                ZenlaTecChapterScreen.this.playAction.invoke();
                ++ZenlaTecChapterScreen.this.replayCount;
            }
        }
    };

    public SignalEvents.Listener onHintOrAd = new SignalEvents.Listener() {

        @Override
        public void invoke() {
            if (ZenlaTecChapterScreen.this.quizLevel == null) {
                return;
            }
            // A boosted level shows the solution. Otherwise a booster is spent if one is left, or
            // the ads dialog opens, whose onComplete only refreshes the booster amount.
            if (ZenlaTecChapterScreen.this.quizLevel.isBoosterUsed()){
                ZenlaTecChapterScreen.this.solutionData.chapterId = ZenlaTecChapterScreen.this.chapter.getId();
                DialogManager.getInstance().showWith(DialogIndex.SOLUTION, ZenlaTecChapterScreen.this.solutionData);
            }else{
                if (GameProgress.getInstance().getBoosterAmount() > 0) {
                    GameProgress.getInstance().decrementBoosterAmount();
                    if (ZenlaTecChapterScreen.this.playAction != null) {
                        ZenlaTecChapterScreen.this.playAction.invoke();
                    }
                    ZenlaTecChapterScreen.this.quizLevel.markBoosterUsed();
                    // The hud reads isBoosterUsed right after markBoosterUsed.
                    ZenlaTecChapterScreen.this.hud.animateBulb(ZenlaTecChapterScreen.this.quizLevel.isBoosterUsed());
                    ZenlaTecChapterScreen.this.hud.showBoosterAmount();
                } else {
                    DialogManager.getInstance().showWith(DialogIndex.ADS, ZenlaTecChapterScreen.this.adsData);
                }
            }
        }
    };


    public Callback disposeAction = new Callback() {

        @Override
        public void invoke() {

            // attach is called on the level first. Each actor in the group then loses its actions
            // and listeners through clear and is removed from the group.
            if (ZenlaTecChapterScreen.this.quizLevel != null) {
                ZenlaTecChapterScreen.this.quizLevel.attach();
                for (Actor actor : ZenlaTecChapterScreen.this.levelGroup.getChildren()) {
                    actor.clear();
                    actor.remove();
                }
            }
        }
    };
    public Callback playAction = new Callback() {

        @Override
        public void invoke() {
            if (ZenlaTecChapterScreen.this.quizLevel == null) {
                return;
            }
            // The fader is given retryActions, whose slot 0 resets the level.
            ScreenFader.getInstance().start(ZenlaTecChapterScreen.this.retryActions);
        }
    };
    public PlainEvents.Listener homeListener = new PlainEvents.Listener() {
        @Override
        public void invoke() {
            // A home event routes to backAction, so it fades back to the chapter view.
            Callback callback = ZenlaTecChapterScreen.this.backAction;
            if (callback != null) {
                callback.invoke();
            }
        }
    };
}
