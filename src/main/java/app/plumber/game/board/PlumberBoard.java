/*
 * Runs one pipe-swapping puzzle level: it loads a level behind a screen fade, lays out the cells
 * from the level's code lists, lets the player drag a movable piece into an adjacent empty cell,
 * and after each release checks whether a mutually linked chain of pipes runs from the start cell
 * to the end cell. A 9×9 cell array is built once and reused, and each level uses only its first
 * limit rows and columns. The usual path is loadLevel, then the fader runs gameEntryActions, then
 * startLevel, then touch events, then tryFinish and computeConnections, then onLevelComplete.
 * onLevelComplete hands out callbacks that lead to restartLevel, goToNextLevel or
 * backToLevelChoose. Between enableBoard and setActive(false), onUpdate advances the timer and
 * broadcasts the move count and time.
 */
package app.plumber.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;
import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;
import com.velsavan.zenlatec.game.plumber.config.levelGroup.PlumberGroupCfR;
import com.velsavan.zenlatec.quiz.QuizResult;

import app.asset.LocaleAssets;
import app.asset.TextureAssets;
import app.config.ConfigRepository;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.navigation.ScreenFader;
import app.plumber.PlumberAssets;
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
import game.plumber.progress.ProgressStore;
import plumber.levelchoose.LevelGroupItem;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class PlumberBoard extends Activatable {
    /**
     * Board side length in the same units as the widgets, shared by the limit×limit cells of the
     * level.
     */
    public final float boardSize = 900;
    /**
     * Capacity of the cell array; a level whose limit exceeds this would index past it in
     * startLevel.
     */
    public final int gridSize = 9;
    public final int cellInset = 4;

    public Group root;
    public Group boardLayer;
    public Group cellLayer;

    public RegionWidget backdrop;
    public RegionWidget board;
    public RegionWidget overlay;

    public PipeCell[][] cells;
    /**
     * Cell that currently holds the piece under the finger. Set on touchDown and moved along with
     * the piece during touchDragged.
     */
    public PipeCell dragged;
    /**
     * Set in startLevel from the cells whose state type is 1 and 2; computeConnections floods from
     * startCell and checks for endCell.
     */
    public PipeCell startCell;
    public PipeCell endCell;

    public ResultData resultData;

    public Callback[] gameEntryActions;
    public Callback[] levelChooseActions;

    public PlumberLevelCfR level;
    public float cellSize;
    public int moves;
    public float elapsed;
    public boolean hintShown;
    /**
     * Counts restarts since loadLevel. It is sent to analytics and reset when a level completes.
     */
    public int restartCount = 0;

    /**
     * Filled by floodConnected. Every entry is a cell reached by a two-way link chain from
     * startCell.
     */
    public ArrayList<PipeCell> connectedCells = new ArrayList<>();
    /**
     * Number of powered cells among connectedCells; onLevelComplete uses it as the star count.
     */
    public int connectedCount = 0;
    public int hintCount = 0;

    /**
     * In scaledDelta units. The board ignores touches until this much time has passed after
     * startLevel, and the timer shown to the player starts counting only after it.
     */
    public final float tapDelay = 4;

    public LevelGroupItem levelChooseData = new LevelGroupItem();

    public PlumberBoard(Group root) {
        this.root = root;
        this.boardLayer = new Group();
        this.cellLayer = new Group();
        root.addActor(boardLayer);
        root.addActor(cellLayer);

        resultData = new ResultData();
        resultData.hideReplay = true;

        // Run by ScreenFader once the screen is covered. The level has to be assigned first,
        // because the callback reads it.
        gameEntryActions = new Callback[1];
        gameEntryActions[0] = new Callback() {
            @Override
            public void invoke() {
                if (level.getId() == 1)
                    ViewManager.getInstance().show(ViewIndex.PLUMBER_TUTORIAL);
                else
                    ViewManager.getInstance().show(ViewIndex.PLUMBER_GAME);
                // startLevel runs after the view is shown. The board and overlay were hidden by
                // resetBoard and are made visible again here.
                startLevel();
                if (getBoard(PlumberBoard.this) != null) {
                    getBoard(PlumberBoard.this).setVisible(true);
                }
                if (getOverlay(PlumberBoard.this) != null) {
                    getOverlay(PlumberBoard.this).setVisible(true);
                }
            }
        };

        levelChooseActions = new Callback[1];
        levelChooseActions[0] = new Callback() {
            @Override
            public void invoke() {
                // Looks up the group record of the level just left, so the chooser opens on that
                // group.
                levelChooseData.group = ConfigRepository.getInstance().plumberGroupCf.getById(level.getGroup());
                ViewManager.getInstance().showWithArgs(ViewIndex.PLUMBER_LEVEL_CHOOSE, levelChooseData);
            }
        };

        backdrop = new RegionWidget("ui/dummy");
        backdrop.setRegionNamed("ui/dummy");
        backdrop.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        backdrop.setColor(0.7529412f, 0.81568627f, 0.94509804f, 1f);

        // The array is indexed [row][col], while PipeCell takes (col, row).
        cells = new PipeCell[gridSize][gridSize];

        for (int col = 0; col < gridSize; col++) {
            for (int row = 0; row < gridSize; row++) {
                cells[row][col] = new PipeCell(col, row, boardLayer, cellLayer);
            }
        }
    }

    public static RegionWidget getBoard(PlumberBoard plumberBoard) {
        return plumberBoard.board;
    }

    public static RegionWidget getOverlay(PlumberBoard plumberBoard) {
        return plumberBoard.overlay;
    }

    public static float getElapsed(PlumberBoard plumberBoard) {
        return plumberBoard.elapsed;
    }

    public static float getCellSize(PlumberBoard plumberBoard) {
        return plumberBoard.cellSize;
    }

    public static PipeCell[][] getCells(PlumberBoard plumberBoard) {
        return plumberBoard.cells;
    }

    public static PipeCell getDragged(PlumberBoard plumberBoard) {
        return plumberBoard.dragged;
    }

    public static PipeCell setDragged(PlumberBoard plumberBoard, PipeCell cell) {
        plumberBoard.dragged = cell;
        return cell;
    }

    /**
     * Post-increment, so the value before the step is returned. With moves at 3, this returns 3
     * and leaves moves at 4.
     */
    public static int incrementMoves(PlumberBoard plumberBoard) {
        return plumberBoard.moves++;
    }

    public void loadLevel(int levelId) {
        level = ConfigRepository.getInstance().plumberLevelCf.getById(levelId);
        // The board is built only when the fader invokes gameEntryActions, not during this call.
        ScreenFader.getInstance().start(gameEntryActions);
        Analytics.trackPlumberStart(levelId);

        restartCount = 0;
    }

    public void resetBoard() {
        if (board != null) {
            board.setVisible(false);
        }
        if (overlay != null) {
            overlay.setVisible(false);
        }

        // Resets all 9×9 cells, not just the limit×limit area of the level.
        for (int row = 0; row < gridSize; row++) {
            for (int col = 0; col < gridSize; col++) {
                cells[row][col].reset();
            }
        }
    }

    public void restartLevel() {
        // Stops onUpdate and input until the fader has rebuilt the level through gameEntryActions.
        setActive(false);
        board.setTouchable(Touchable.disabled);
        ScreenFader.getInstance().start(gameEntryActions);

        restartCount++;
    }

    public void startLevel() {
        // Must come first. setPipe below reads board.getX()/getY(), and the overlay is touched at
        // the end, so both widgets must exist.
        buildBoard();
        hintShown = false;

        for (int row = 0; row < gridSize; row++) {
            for (int col = 0; col < gridSize; col++) {
                cells[row][col].reset();
            }
        }

        moves = 0;
        elapsed = 0;
        // Pushes the zeroed move count and timer to listeners right away, instead of waiting for
        // the first onUpdate.
        IntEvents.dispatch(0);
        FloatEvents.dispatch(elapsed);

        // Both lists are read by one running index i = row * limit + col. Each must hold at least
        // limit² entries, or get() throws.
        ArrayList<Integer> setup = MathUtil.parseIntList(level.getLevel());
        ArrayList<Integer> hints = MathUtil.parseIntList(level.getHint());
        // With limit 6, cellSize is 900/6 = 150, and the scale passed to setPipe is 150/225 ≈
        // 0.667.
        cellSize = boardSize / level.getLimit();

        int i = 0;
        for (int row = 0; row < level.getLimit(); row++) {
            for (int col = 0; col < level.getLimit(); col++) {
                int code = setup.get(i);
                int hintCode = hints.get(i);
                PipeCell cell = cells[row][col];
                cell.setPipe(code, hintCode, (cellSize) / 225, cellSize, board.getX(), board.getY());

                // type 1 marks the start cell, type 2 the end cell
                if (cell.getState().getType() == 1) {
                    startCell = cell;
                } else if (cell.getState().getType() == 2) {
                    endCell = cell;
                }

                i++;
            }
        }

        // An index equal to the child count moves the overlay to the end of boardLayer, so it
        // draws above every other child there.
        overlay.setZIndex(boardLayer.getChildren().size);

        enableBoard();
    }

    /**
     * Shows every cell's hint via show() when the board is not yet
     * connected. hintCount counts how often that happens and is sent with the completion
     * analytics. If the pipes already reach the end, nothing is shown.
     */
    public void showHint() {
        if (level == null)
            return;
        if (hintShown)
            return;

        // Besides the result, this call refreshes the highlight of every cell.
        if (computeConnections()) {
            //Complete board
            return;
        }

        for (int row = 0; row < level.getLimit(); row++) {
            for (int col = 0; col < level.getLimit(); col++) {
                cells[row][col].show();
            }
        }

        hintShown = true;
        hintCount++;
    }

    @Override
    public void onUpdate() {
        // The clamp keeps the shown value at 0 or more. At elapsed 6.5 the timer shows 6.5 − 4 =
        // 2.5.
        elapsed += UpdateRegistry.scaledDelta;
        if (elapsed >= tapDelay) {
            FloatEvents.dispatch(MathUtils.clamp(elapsed - tapDelay, 0, Float.MAX_VALUE));
        }

        // The move count is re-sent every frame, whether or not it changed.
        IntEvents.dispatch(moves);
    }

    public final void floodConnected( PipeCell cell) {
        // Depth-first walk over the cells that the given cell's routes point to. Recursion depth
        // can reach the number of connected cells.
        PipeCell[] routes = cell.findRoute(this);

        for (PipeCell neighbor : routes) {
            // The visited check prevents endless recursion around loops. The cell this walk starts
            // from is added only when a neighbour links back to it.
            if (connectedCells.contains(neighbor))
                continue;

            // only follow neighbours whose own routes lead back to this cell
            PipeCell[] neighborRoutes = neighbor.findRoute(this);
            // A link counts only when both cells route to each other. A pipe pointing into a cell
            // that does not point back is ignored.
            if (!CellArrays.containsCell(neighborRoutes, cell)) {
                continue;
            }

            connectedCells.add(neighbor);

            if (neighbor.getState().isPowered()) {
                connectedCount++;
            }

            floodConnected(neighbor);
        }
    }

    public void tryFinish() {
        if (computeConnections()) {
            onLevelComplete();
        }
    }

    /**
     * Widgets are built only on the first call, while both are null. Later calls just re-apply the
     * overlay border.
     */
    public final void buildBoard() {
        if (overlay == null && board == null) {
            RegionWidget boardWidget = new RegionWidget(new NinePatch(TextureAssets.findTexture("pipe/cellNone"), 10, 10, 10, 10));
            board = boardWidget;
            boardWidget.setSize(boardSize, boardSize);
            ActorUtils.centerOnScreen(boardWidget);
            boardLayer.addActor(boardWidget);

            // Coordinates are local to the board widget, with the origin at its bottom-left. Row 0
            // is therefore the bottom row.
            boardWidget.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false keeps this touch from receiving touchDragged and touchUp, so
                    // tryFinish never runs for a rejected touch.
                    if (PlumberBoard.getElapsed(PlumberBoard.this) < tapDelay)
                        return false;
                    if (level == null)
                        return false;

                    // With cellSize 150, x = 320 gives col 2 and y = 40 gives row 0. Touches that
                    // land on the border area fall outside 0..limit-1 and are rejected.
                    int col = MathUtils.floor(x / PlumberBoard.getCellSize(PlumberBoard.this));
                    int row = MathUtils.floor(y / PlumberBoard.getCellSize(PlumberBoard.this));

                    if (col >= level.getLimit())
                        return false;
                    if (col < 0)
                        return false;
                    if (row >= level.getLimit())
                        return false;
                    if (row < 0)
                        return false;

                    PipeCell cell = PlumberBoard.getCells(PlumberBoard.this)[row][col];

                    // only cells of kind 1 can be picked up
                    if (cell.getState().getKind() != 1)
                        return false;

                    PlumberBoard.setDragged(PlumberBoard.this, cell);
                    // Picking up a piece hides any hints shown by showHint.
                    hideHint();
                    // True claims the touch for this listener, so drag and release events follow.
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // No check on level or elapsed is needed here, because drags arrive only after
                    // touchDown returned true, and that required both checks and set dragged.
                    int col = MathUtils.floor(x / PlumberBoard.getCellSize(PlumberBoard.this));
                    int row = MathUtils.floor(y / PlumberBoard.getCellSize(PlumberBoard.this));

                    if (col >= level.getLimit())
                        return;
                    if (col < 0)
                        return;
                    if (row >= level.getLimit())
                        return;
                    if (row < 0)
                        return;

                    PipeCell cell = PlumberBoard.getCells(PlumberBoard.this)[row][col];

                    int diffColumn = Math.abs(cell.getCol() - PlumberBoard.getDragged(PlumberBoard.this).getCol());
                    int diffRow = Math.abs(cell.getRow() - PlumberBoard.getDragged(PlumberBoard.this).getRow());

                    // Only a one-step orthogonal move is accepted. With dragged at col 2, row 3, a
                    // pointer at col 3, row 3 passes the checks. A diagonal or a jump of two cells
                    // from a fast drag is ignored.
                    if (diffColumn == 0 && diffRow == 0)
                        return;
                    if (diffColumn > 1)
                        return;
                    if (diffRow > 1)
                        return;
                    if (diffColumn > 0 && diffRow > 0)
                        return;
                    // the dragged cell can only be swapped with a cell of kind 0
                    if (cell.getState().getKind() != 0)
                        return;

                    // Swaps the two state objects between the cells, so the piece moves and the
                    // empty slot takes its old place.
                    CellState targetState = cell.getState();
                    CellState draggedState = PlumberBoard.getDragged(PlumberBoard.this).getState();

                    PlumberBoard.getDragged(PlumberBoard.this).setState(targetState);
                    cell.setState(draggedState);
                    // dragged follows the piece, so one continuous drag can walk it several cells,
                    // and each step counts as one move.
                    PlumberBoard.setDragged(PlumberBoard.this, cell);

                    PlumberBoard.incrementMoves(PlumberBoard.this);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Checked on every release of a claimed touch, even if the drag moved nothing.
                    tryFinish();
                }
            });

            overlay = new RegionWidget(PlumberAssets.border);
            // 50 units larger on each side, centred on the board.
            overlay.setSize(boardSize + 100, boardSize + 100);
            ActorUtils.centerOn(overlay, boardWidget);
            // Disabled so that touches over the board reach the board's listener instead of the
            // overlay.
            overlay.setTouchable(Touchable.disabled);
            boardLayer.addActor(overlay);
        }

        overlay.k1(PlumberAssets.border);
    }

    /**
     * Lookup with a bounds check: it returns null for coordinates outside the level's limit×limit
     * area instead of throwing.
     */
    public PipeCell cellAt(int col, int row) {
        if (col < 0 || col >= level.getLimit())
            return null;
        if (row < 0 || row >= level.getLimit())
            return null;
        return cells[row][col];
    }

    /**
     * Undoes showHint. This does nothing unless hints are currently shown.
     */
    public void hideHint() {
        if (level == null)
            return;
        if (!hintShown)
            return;

        for (int i = 0; i < level.getLimit(); i++) {
            for (int j = 0; j < level.getLimit(); j++) {
                cells[i][j].hide();
            }
        }

        hintShown = false;
    }

    /**
     * Passed as the result dialog's home action by onLevelComplete.
     */
    public Callback backAction = new Callback() {
        @Override
        public void invoke() {
            backToLevelChoose();
        }
    };

    public void backToLevelChoose() {
        setActive(false);
        // Hides the widgets and resets the cells, so gameEntryActions has to show them again on
        // the next level.
        resetBoard();
        board.setTouchable(Touchable.disabled);
        ScreenFader.getInstance().start(levelChooseActions);
    }

    public Callback retryAction = new Callback() {
        @Override
        public void invoke() {
            restartLevel();
        }
    };

    public boolean computeConnections() {
        // Highlights are first cleared across the level area, so cells cut off by the latest swap
        // lose their highlight.
        for (int row = 0; row < level.getLimit(); row++) {
            for (int col = 0; col < level.getLimit(); col++) {
                cells[row][col].updateHighlight(false);
            }
        }

        connectedCells.clear();
        connectedCount = 0;
        // Needs startLevel to have set startCell. The cleared list and counter give floodConnected
        // a fresh visited set.
        floodConnected(startCell);

        for (PipeCell cell: connectedCells) {
            cell.updateHighlight(true);
        }

        if (connectedCells.contains(endCell)) {
            //solved
            return true;
        }

        return false;
    }

    public Callback nextAction = new Callback() {
        @Override
        public void invoke() {
            goToNextLevel();
        }
    };

    /**
     * Falls back to replaying the current level when the next id exceeds the record count. With 40
     * records, finishing id 40 loads 40 again.
     */
    public void goToNextLevel() {
        int nextId = level.getId() + 1;
        if (nextId > ConfigRepository.getInstance().plumberLevelCf.records.size())
            nextId = level.getId();
        loadLevel(nextId);
    }

    public final void enableBoard() {
        setActive(true);
        board.setTouchable(Touchable.enabled);
        // The null argument carries no result data; only onLevelComplete sends a ResultData.
        GameStatusEvents.dispatch(GameStatus.START, null);
    }

    public final void onLevelComplete() {
        setActive(false);
        board.setTouchable(Touchable.disabled);
        // The progress score is the number of powered cells reached, taken from the
        // computeConnections that triggered this call.
        ProgressStore.getInstance().completeLevel(level.getGroup(), level.getId(), connectedCount);

        resultData.onHome = backAction;
        resultData.onReplay = retryAction;
        resultData.onNext = nextAction;
        resultData.result = QuizResult.WIN;

        int levelNumber = ConfigRepository.getInstance().plumberLevelCf.getLevelNumber( level);
        PlumberGroupCfR groupCfR = ConfigRepository.getInstance().plumberGroupCf.getById(level.getGroup());
        // For level number 3, this gives the localized txtLevel text, then " 3 - ", then the
        // localized group name.
        resultData.levelName = LocaleAssets.getBundle().get("txtLevel") + " " + levelNumber + " - " + LocaleAssets.getBundle().get(groupCfR.getName());
        // levelNumber carries the move count, not the level's number.
        resultData.levelNumber = moves;
        resultData.starCount = connectedCount;
        GameStatusEvents.dispatch(GameStatus.COMPLETE, resultData);

        Analytics.trackPlumberComplete(level.getId(), restartCount, hintCount);

        // Both counters reset only here and, for restartCount, in loadLevel. Hints and restarts
        // therefore accumulate across replays until a win.
        hintCount = 0;
        restartCount = 0;
    }
}
