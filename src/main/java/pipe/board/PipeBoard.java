/*
 * Runs one pipe-puzzle level on a fixed 9×9 grid of slots, of which only the first limit rows and
 * columns are used. loadLevel or retry starts a screen fade whose onEnter callback shows the view
 * and calls setupLevel. setupLevel rebuilds every slot from the level's code list, makes a
 * PipeFlow for each source cell, records each sink cell and then enables input. Each tap turns one
 * slot, recomputes all flows and checks whether every sink is linked. A win stores group progress
 * and sends the result data out, while elapsed, moveCount and hintsUsed are per-level state reset
 * in setupLevel.
 */
package pipe.board;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;
import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;
import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCfR;
import com.velsavan.zenlatec.quiz.QuizResult;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.asset.LocaleAssets;
import app.config.ConfigRepository;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.navigation.ScreenFader;
import app.pipe.PipeAssets;
import app.pipe.ui.level.GroupSelectEvent;
import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.ui.dialog.result.ResultData;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.util.ActorUtils;
import app.util.Analytics;
import app.util.Callback;
import app.util.MathUtil;
import app.view.ViewManager;
import pipe.group.PipeGroupStore;
import game.pipe.flow.PipeShapeFactory;

public class PipeBoard extends Activatable {
    /**
     * Side length of the square touch area; the cell size is this divided by the level's limit.
     */
    public final float boardSize = 900;
    public final int gridSize = 9;
    public final int spareCount = 5;
    public Group boardRoot;
    public PipeLevelCfR level;
    public ArrayList<PipeFlow> flowList = new ArrayList<>();
    public ArrayList<PipeCell> sinkList = new ArrayList<>();
    public float cellSize;
    public PipeSlot[][] slots;
    public int moveCount;
    /**
     * Hint rounds allowed per level; each round reveals a larger share of the grid (see
     * scatterHints).
     */
    public final int maxHintRounds = 3;
    public ArrayList<PipeSlot> hintSlots = new ArrayList<>();
    public int hintsUsed;
    public float elapsed;
    /**
     * Seconds after setupLevel during which taps are ignored and the timer event is not sent.
     */
    public final float leadInTime = 4;
    public GroupSelectEvent levelChooseInfo = new GroupSelectEvent();
    public Callback onHome = new Callback() {
        @Override
        public void invoke() {
            backToLevelChoose();
        }
    };
    public Callback onRetry = new Callback() {
        @Override
        public void invoke() {
            retry();
        }
    };
    public Callback onNext = new Callback() {
        @Override
        public void invoke() {
            nextLevel();
        }
    };
    public Callback[] onEnter;
    public Callback[] onLevelSelect;
    public ResultData resultInfo;
    public RegionWidget touchArea;
    public RegionWidget background;
    public RegionWidget overlay;
    public int retries;

    public PipeBoard(Group boardRoot) {
        this.boardRoot = boardRoot;

        resultInfo = new ResultData();
        resultInfo.hideReplay = true;

        onEnter = new Callback[1];
        onEnter[0] = new Callback() {
            @Override
            public void invoke() {
                // Runs after the fade: level id 1 gets the tutorial view, any other id the game
                // view, then the board is rebuilt for the current level.
                if (level.getId() == 1) {
                    ViewManager.getInstance().show(ViewIndex.PIPE_TUTORIAL);
                } else {
                    ViewManager.getInstance().show(ViewIndex.PIPE_GAME);
                }

                setupLevel();
                if (touchArea != null) touchArea.setVisible(true);
                if (overlay != null) overlay.setVisible(true);
            }
        };
        onLevelSelect = new Callback[1];
        onLevelSelect[0] = new Callback() {
            @Override
            public void invoke() {
                // Reopens the level chooser on the group of the level just left.
                levelChooseInfo.group = ConfigRepository.getInstance().pipeGroupCf.getById(level.getGroup());
                ViewManager.getInstance().showWithArgs(ViewIndex.PIPE_LEVEL_CHOOSE, levelChooseInfo);
            }
        };

        background = new RegionWidget("ui/dummy");
        background.setRegionNamed("ui/dummy");
        background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        background.setColor(0.7529412f, 0.8156863f, 0.94509804f, 1.0f);

        // The grid is allocated once at full size and reused; levels with a smaller limit leave
        // the outer rows and columns without cells.
        slots = new PipeSlot[gridSize][gridSize];

        // The array is indexed [row][column] while PipeSlot takes the column first, as everywhere
        // else in this class.
        for (int column = 0; column < gridSize; column++)
            for (int row = 0; row < gridSize; row++)
                slots[row][column] = new PipeSlot(column, row, boardRoot, this);

        touchArea = new RegionWidget("ui/dummy");
        touchArea.setTouchable(Touchable.enabled);
        touchArea.setColor(Color.CLEAR);
        touchArea.setSize(boardSize, boardSize);
        ActorUtils.centerOnScreen(touchArea);

        touchArea.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Taps during the lead-in, or before any level is loaded, are ignored.
                if (elapsed < leadInTime) return;
                if (level == null) return;
                // The tap position is in the touch area's own coordinates, so floor(x / cellSize)
                // gives the column directly; e.g. cellSize 150 and x = 320 give column 2.
                int col = MathUtils.floor(x / cellSize);
                int row = MathUtils.floor(y / cellSize);

                // Rejects taps outside the level's limit×limit part of the grid, which also keeps
                // the index inside the 9×9 array.
                if (col >= level.getLimit()) return;
                if (col < 0) return;
                if (row >= level.getLimit()) return;
                if (row < 0) return;

                slots[row][col].animateTurn();
                moveCount++;
                IntEvents.dispatch(moveCount);
                // The win check runs after the flows are recomputed so it judges the board as it
                // stands after this turn.
                updateFlows();
                checkWin();
            }
        });
        boardRoot.addActor(touchArea);
        // The board starts inactive and untouchable; startPlaying turns both on once a level is
        // built.
        setActive(false);
        touchArea.setTouchable(Touchable.disabled);
    }

    public void scatterHints() {
        if (level == null) return;

        // At most three rounds per level, and none once the board is already solved.
        if (hintsUsed >= maxHintRounds) return;
        if (isSolved()) return;

        hintSlots.clear();
        hintsUsed++;

        // Each round covers a further third of the grid: with limit 6 there are 36 cells, so
        // rounds 1, 2 and 3 make ceil(36·1/3) = 12, 24 and 36 applyHint calls. A slot locked in an
        // earlier round returns early from applyHint but still counts toward the total.
        int totalCells = level.getLimit() * level.getLimit();
        int hintCount = MathUtils.ceilPositive(totalCells * hintsUsed * 1.f / 3);
        int rotatedCount = 0;

        // Gathers only the playable limit×limit slots, row by row, before shuffling them into a
        // random order.
        for (int row = 0; row < level.getLimit(); row++) {
            hintSlots.addAll(Arrays.asList(slots[row]).subList(0, level.getLimit()));
        }

        Collections.shuffle(hintSlots);
        for (PipeSlot slot : hintSlots) {
            if (rotatedCount >= hintCount) break;
            slot.applyHint();
            rotatedCount++;
        }

        updateFlows();
        checkWin();

        hintSlots.clear();
    }

    /**
     * Every flow is reset before any flow runs again; since reset sets each of its connected cells
     * back to 0, resetting one flow after another had run would wipe cells that both reach.
     */
    public final void updateFlows() {
        for (PipeFlow flow : flowList)
            flow.reset();
        for (PipeFlow flow : flowList)
            flow.flowAll();
    }

    @Override
    public void onUpdate() {
        // elapsed counts scaled time from setupLevel; after the lead-in, the time since the
        // lead-in ended is sent each frame, e.g. elapsed 5.5 sends 1.5.
        elapsed += UpdateRegistry.scaledDelta;
        if (elapsed >= leadInTime) {
            FloatEvents.dispatch(MathUtils.clamp(elapsed - leadInTime, 0, Float.MAX_VALUE));
        }
    }

    public void checkWin() {
        if (isSolved()) onWin();
    }

    /**
     * Returns null for positions outside the level's limit, not just outside the array.
     */
    public PipeSlot getSlot(int col, int row) {
        if (col < 0 || col >= level.getLimit() || row < 0 || row >= level.getLimit()) return null;
        return slots[row][col];
    }

    public void backToLevelChoose() {
        setActive(false);
        clearBoard();
        touchArea.setTouchable(Touchable.disabled);
        ScreenFader.getInstance().start(onLevelSelect);
    }

    /**
     * True when every recorded sink passes the sink shape's link check; with no sinks it is true
     * straight away.
     */
    public boolean isSolved() {
        for (PipeCell cell : sinkList)
            if (!PipeShapeFactory.sinkShape.linksBack(cell, this)) return false;
        return true;
    }

    public void nextLevel() {
        // Past the last record the current level loads again; the next id is compared with the
        // record count, so ids are taken to run from 1 upward.
        int nextId = level.getId() + 1;
        if (nextId > ConfigRepository.getInstance().pipeLevelCf.records.size())
            nextId = level.getId();
        loadLevel(nextId);
    }

    public final void startPlaying() {
        setActive(true);
        touchArea.setTouchable(Touchable.enabled);
        GameStatusEvents.dispatch(GameStatus.START, null);
    }

    public final void onWin() {
        setActive(false);
        touchArea.setTouchable(Touchable.disabled);
        // Progress in the level's group is stored before the result is sent.
        PipeGroupStore.getInstance().advanceGroup(level.getGroup(), level.getId());

        resultInfo.onHome = onHome;
        resultInfo.onReplay = onRetry;
        resultInfo.onNext = onNext;
        resultInfo.result = QuizResult.WIN_1_START;

        int levelNumber = ConfigRepository.getInstance().pipeLevelCf.getLevelNumber(level);
        PipeGroupCfR group = ConfigRepository.getInstance().pipeGroupCf.getById(level.getGroup());
        resultInfo.levelName = LocaleAssets.getBundle().get("txtLevel") + " " + levelNumber + " - " + LocaleAssets.getBundle().get(group.getName());
        // levelNumber carries the move count; the level's own number goes into levelName.
        resultInfo.levelNumber = moveCount;
        resultInfo.starCount = 1;

        GameStatusEvents.dispatch(GameStatus.COMPLETE, resultInfo);
        Analytics.trackPipeComplete(level.getId(), retries, hintsUsed);
        // retries goes back to 0 only after it has been sent to analytics.
        retries = 0;
    }

    public void loadLevel(int levelId) {
        // The level is set before the fade starts so that onEnter builds it; retries start again
        // at 0 for a new level.
        level = ConfigRepository.getInstance().pipeLevelCf.getById(levelId);
        ScreenFader.getInstance().start(onEnter);
        retries = 0;
        Analytics.trackPipeStart(levelId);
    }

    public void clearBoard() {
        if (touchArea != null) touchArea.setVisible(false);
        if (overlay != null) overlay.setVisible(false);
        for (int row = 0; row < gridSize; row++)
            for (int col = 0; col < gridSize; col++)
                slots[row][col].clearCells();
    }

    /**
     * Rebuilds the same level through the same fade and onEnter path as loadLevel, and counts the
     * attempt.
     */
    public void retry() {
        setActive(false);
        touchArea.setTouchable(Touchable.disabled);
        ScreenFader.getInstance().start(onEnter);
        retries++;
    }

    public void setupLevel() {
        hintsUsed = 0;
        // The frame is made once, on the first level, as a 1000-unit square centred on the
        // 900-unit touch area, and kept for later levels.
        if (overlay == null) {
            overlay = new RegionWidget(PipeAssets.borderPatch);
            overlay.setSize(1000f, 1000f);
            // The frame lies over the board: taps go through it to the touch area below.
            overlay.setTouchable(Touchable.disabled);
            ActorUtils.centerOn(overlay, touchArea);
            boardRoot.addActor(overlay);
        }
        overlay.k1(PipeAssets.borderPatch);

        // Counters are reset and their events sent at once so listeners show 0 before play starts.
        moveCount = 0;
        elapsed = 0;

        flowList.clear();
        sinkList.clear();

        IntEvents.dispatch(moveCount);
        FloatEvents.dispatch(elapsed);

        for (int row = 0; row < gridSize; row++)
            for (int column = 0; column < gridSize; column++)
                slots[row][column].clearCells();

        // Both lists are read row by row over limit×limit entries, so each must hold at least
        // limit² values.
        ArrayList<Integer> codes = MathUtil.parseIntList(level.getLevel());
        ArrayList<Integer> hints = MathUtil.parseIntList(level.getHint());

        int index = 0;
        // For example, limit 6 gives cells of 900 / 6 = 150 and a size ratio of 150 / 180,
        // about 0.83.
        cellSize = boardSize / level.getLimit();
        float sizeRatio = cellSize / 180;

        // index walks the grid row-major: with limit 6, row 1 column 0 reads entry 6.
        for (int row = 0; row < level.getLimit(); row++) {
            for (int column = 0; column < level.getLimit(); column++) {
                int code = codes.get(index);
                // Slot images are placed at the touch area's corner plus column and row times
                // cellSize, the same mapping the tap handler uses.
                slots[row][column].build(codes.get(index), hints.get(index), sizeRatio, cellSize, touchArea.getX(), touchArea.getY());

                index++;

                // A ones digit of 1 makes the slot's first cell a flow source and 2 makes it a
                // sink; such a slot must have built at least one cell, or get(0) fails.
                int pipeType = MathUtil.onesDigit(code);
                if (pipeType == 1) {
                    MathUtil.tensDigit(code);
                    PipeFlow flowPath = new PipeFlow();
                    flowList.add(flowPath);
                    flowPath.setSource(slots[row][column].getCells().get(0));
                } else if (pipeType == 2) {
                    sinkList.add(slots[row][column].getCells().get(0));
                }
            }
        }

        // Moves the frame to the top of boardRoot so the slot images added by build draw under it.
        overlay.setZIndex(boardRoot.getChildren().size);
        startPlaying();
    }
}
