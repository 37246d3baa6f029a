/*
 * Runs one line-connect level on a fixed 9 by 9 cell array, of which a level uses a limit by limit
 * block. Loading a level fades the screen, shows the tutorial or game view and fills the cells
 * from the level's value and hint lists. A click listener on a transparent board actor turns touch
 * down, drag and up into CellPath edits, one path per color value. After each touch up the game
 * checks whether every cell is filled and enough paths join two colored ends; if so it saves
 * progress, fills the result data and dispatches COMPLETE.
 */
package app.sylavio.cell;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;
import com.velsavan.zenlatec.game.sylaVio.config.level.SylaVioLevelCfR;
import com.velsavan.zenlatec.game.sylaVio.config.levelGroup.SylaVioGroupCfR;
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
import app.sylavio.group.GroupDataStore;
import app.sylavio.levelchoose.GroupSelectionData;
import app.navigation.ScreenFader;
import app.screen2.ScreenMetrics;
import app.ui.dialog.result.ResultData;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.util.ActorUtils;
import app.util.Analytics;
import app.util.Callback;
import app.util.MathUtil;
import app.view.ViewManager;
import app.ui.RegionWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

public class SylaVioGame extends Activatable {

	/**
	 * The current tip of the path being drawn; each drag step must be next to it or on the same
	 * path.
	 */
	public Cell selectedCell;

	public SylaVioLevelCfR levelConfig;

	public GroupSelectionData levelSelectData = new GroupSelectionData();
	/**
	 * These three callbacks become the result panel's home, replay and next actions in
	 * completeLevel.
	 */
	public Callback onExit = new Callback() {
		@Override
		public void invoke() {
			resetLevel();
		}
	};
	public Callback onRestart = new Callback() {
		@Override
		public void invoke() {
			restartLevel();
		}
	}; 
	public Callback onNextLevel = new Callback() {
		@Override
		public void invoke() {
			goNextLevel();
		}
	};

	public final float boardSize = 1000;
	public final int maxSize = 9;
	/**
	 * Nonzero values seen while filling the board in setupBoard; each first sighting raises
	 * requiredCount.
	 */
	public final HashSet<Integer> distinctValues = new HashSet<Integer>();
	public int selectedValue = 0;

	/**
	 * Paths for values 1 to 11 are created once in the constructor and reused across levels.
	 */
	public Hashtable<Integer, CellPath> pathsByValue = new Hashtable<Integer, CellPath>();

	public int moveCount;
	public int retryCount = 0;
	/**
	 * Seconds since setupBoard, advanced by onUpdate.
	 */
	public float elapsedTime;
	/**
	 * How many complete paths isAllSolved needs: one per distinct nonzero value on the board.
	 */
	public int requiredCount;
	/**
	 * Set only by lockBoard and reported to analytics as 1 or 0.
	 */
	public boolean finished;
	/**
	 * Touches are refused and the timer event stays silent until this many seconds pass; the
	 * reported time is elapsed minus this.
	 */
	public final float holdThreshold = 4f;

	public ResultData resultPanelData = new ResultData();
	public RegionWidget dummyBackground;
	public Callback[] onStartGame;
	public Callback[] onLevelChoose;

	public SylaVioGame(final Group boardGroup) {
		resultPanelData.hideReplay = true;
		onStartGame = new Callback[] { new Callback() {
			@Override
			public void invoke() {
				if (levelConfig.getId() == 1)
					ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_TUTORIAL);
				else
					ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_GAME);
				setupBoard();
			}
		} };
		onLevelChoose = new Callback[] { new Callback() {
			@Override
			public void invoke() {
				levelSelectData.group = ConfigRepository.getInstance().sylaVioGroupCf
						.getById(levelConfig.getGroup());
				ViewManager.getInstance().showWithArgs(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE, levelSelectData);
			}
		} };
		for (int value = 1; value <= 11; value++) {
			pathsByValue.put(value, new CellPath());
		}
		dummyBackground = new RegionWidget("ui/dummy");
		dummyBackground.setRegionNamed("ui/dummy");
		dummyBackground.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		dummyBackground.setColor(0.7529412f, 0.8156863f, 0.94509804f, 1f);
		// Indexed [y][x], matching how the touch handlers and setupBoard read it.
		cells = new Cell[maxSize][maxSize];
		for (int x = 0; x < maxSize; x++) {
			for (int y = 0; y < maxSize; y++) {
				cells[y][x] = new Cell(x, y, boardGroup);
			}
		}
		// Transparent 1000 by 1000 actor centered on screen; its local touch coordinates are
		// divided by cellSize to find the cell.
		boardActor = new RegionWidget("ui/dummy");
		boardActor.setTouchable(Touchable.enabled);
		boardActor.setColor(Color.CLEAR);
		boardActor.setSize(boardSize, boardSize);
		ActorUtils.centerOnScreen(boardActor);
		boardActor.addListener(new ClickListener() {
			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, int pointer,
					int button) {
				// Input is ignored until the hold threshold has elapsed
				if (elapsedTime < holdThreshold)
					return false;
				if (levelConfig == null)
					return false;
				// With limit 5, cellSize is 200, so a touch at x = 450 gives column 2.
				int px = MathUtils.floor(x / cellSize);
				int py = MathUtils.floor(y / cellSize);
				if (px >= levelConfig.getLimit())
					return false;
				if (px < 0)
					return false;
				if (py >= levelConfig.getLimit())
					return false;
				if (py < 0)
					return false;
				Cell cell = cells[py][px];
				// A blank cell that belongs to no path cannot start a drag.
				if (!cell.hasColor() && cell.getFlowState() == 0)
					return false;
				// Touching a colored endpoint restarts that color's path from it; touching a path
				// cell cuts its path at that cell and re-adds it as the new tip.
				if (cell.hasColor()) {
					CellPath cellPath = pathsByValue.get(cell.getColorId());
					if (cellPath == null)
						System.out.println("TOUCH_DOWN:" + cell.getColorId());
					cellPath.clearCells();
					selectedValue = cell.getColorId();
					selectedCell = cell;
					cellPath.addCell(cell);
					selectedCell.setFlowState(selectedValue, cellPath);
				} else {
					selectedValue = cell.getFlowState();
					selectedCell = cell;
					CellPath cellPath = pathsByValue.get(cell.getFlowState());
					cellPath.removeCell(cell);
					cellPath.addCell(selectedCell);
					selectedCell.setFlowState(selectedValue, cellPath);
				}
				// Returning true lets this listener receive the drag and up events of this touch.
				return true;
			}

			@Override
			public void touchDragged(final InputEvent event, final float x, final float y, int pointer) {
				int px = MathUtils.floor(x / cellSize);
				int py = MathUtils.floor(y / cellSize);
				if (px >= levelConfig.getLimit())
					return;
				if (px < 0)
					return;
				if (py >= levelConfig.getLimit())
					return;
				if (py < 0)
					return;
				Cell cell = cells[py][px];
				// selectedCell already carries the drawing value, so entering any other color's
				// endpoint is refused.
				if (cell.hasColor() && cell.getColorId() != selectedCell.getFlowState())
					return;
				CellPath currentPath = pathsByValue.get(selectedValue);
				// A path with colored cells at both ends is closed: only its own cells may be
				// entered, which lets the player back up.
				if (currentPath.size() >= 2 && currentPath.getCell(0).hasColor()
						&& currentPath.getCell(currentPath.size() - 1).hasColor() && !currentPath.containsCell(cell))
					return;
				// A step must reach a neighbour of the tip or fall back onto the current path.
				if (!selectedCell.isAdjacentTo(cell) && !currentPath.containsCell(cell))
					return;
				if (selectedCell == cell)
					return;
				// Crossing another color's path cuts that path at this cell before it is claimed.
				if (cell.getFlowState() != 0 && cell.getFlowState() != selectedValue)
					pathsByValue.get(cell.getFlowState()).removeCell(cell);
				// Stepping back onto the own path truncates from that cell, keeping the head side,
				// and the cell is then re-added as the tip.
				if (currentPath.containsCell(cell))
					currentPath.truncateFrom(cell, true);
				currentPath.addCell(cell);
				selectedCell = cell;
				selectedCell.setFlowState(selectedValue, currentPath);
			}

			@Override
			public void touchUp(final InputEvent event, final float x, final float y, int pointer, int button) {
				// Each touch that touchDown accepted counts as one move.
				moveCount++;
				IntEvents.dispatch(moveCount);
				tryComplete();
			}
		});
		boardGroup.addActor(boardActor);
		setActive(false);
		boardActor.setTouchable(Touchable.disabled);
	}

	/**
	 * Acts at most once per level and not on a solved board: it restyles every playing cell and
	 * sets finished.
	 */
	public void lockBoard() {
		if (levelConfig == null)
			return;
		if(finished) {
			return;
		}
		if(isAllSolved())
			return;
		for (int py = 0; py < levelConfig.getLimit(); py++) {
			for (int px = 0; px < levelConfig.getLimit(); px++) {
				cells[py][px].applyStyle();
			}
		}
		finished = true;
	}

	@Override
	public void onUpdate() {
		elapsedTime += UpdateRegistry.delta;
		if (elapsedTime >= holdThreshold)
			FloatEvents.dispatch(MathUtils.clamp(elapsedTime - holdThreshold, 0, Float.MAX_VALUE));
	}

	public void tryComplete() {
		if (isAllSolved())
			completeLevel();
	}

	public void resetLevel() {
		setActive(false);
		clearPaths();
		boardActor.setTouchable(Touchable.disabled);
		ScreenFader.getInstance().start(onLevelChoose);
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Any empty cell fails at once; otherwise complete paths across all values are counted against
	 * requiredCount.
	 */
	public boolean isAllSolved() {
		for (int py = 0; py < levelConfig.getLimit(); py++) {
			for (int px = 0; px < levelConfig.getLimit(); px++) {
				if (cells[py][px].getFlowState() == 0)
					return false;
			}
		}
		int complete = 0;
		for (CellPath p : pathsByValue.values()) {
			if (p.isComplete())
				complete++;
		}
		if (complete >= requiredCount)
			return true;
		return false;
	}

	public void goNextLevel() {
		int nextId = levelConfig.getId() + 1;
		// Past the last record the same level id is loaded again.
		if (nextId > ConfigRepository.getInstance().sylaVioLevelCf.records.size())
			nextId = levelConfig.getId();
		loadLevel(nextId);
	}

	public final void startLevel() {
		setActive(true);
		boardActor.setTouchable(Touchable.enabled);
		GameStatusEvents.dispatch(GameStatus.START, null);
	}

	public final void completeLevel() {
		setActive(false);
		boardActor.setTouchable(Touchable.disabled);
		GroupDataStore.getInstance().advanceCurrentId(levelConfig.getGroup(), levelConfig.getId());
		resultPanelData.onHome = onExit;
		resultPanelData.onReplay = onRestart;
		resultPanelData.onNext = onNextLevel;
		resultPanelData.result = QuizResult.WIN_1_START;
		// The level's position inside its group; with a group starting at id 21, level 23 gives 3.
		int levelIndex = (levelConfig.getId() + 1)
				- ConfigRepository.getInstance().sylaVioLevelCf.getGroupStartLevelId(levelConfig.getGroup());
		SylaVioGroupCfR groupCf = ConfigRepository.getInstance().sylaVioGroupCf
				.getById(levelConfig.getGroup());
		resultPanelData.levelName = LocaleAssets.getBundle().get("txtLevel") + " " + (levelIndex) + " - "
				+ LocaleAssets.getBundle().get(groupCf.getName());
		// The move count is passed in the levelNumber field.
		resultPanelData.levelNumber = moveCount;
		resultPanelData.starCount = 1;
		GameStatusEvents.dispatch(GameStatus.COMPLETE, resultPanelData);
		Analytics.trackLineComplete(levelConfig.getId(), retryCount, finished ? 1 : 0);
		retryCount = 0;
	}

	public void loadLevel(int levelId) {
		// The fade runs onStartGame, which shows the view and calls setupBoard with this config.
		levelConfig = ConfigRepository.getInstance().sylaVioLevelCf.getById(levelId);
		ScreenFader.getInstance().start(onStartGame);
		Analytics.trackLineStart(levelId);
		retryCount = 0;
	}

	/**
	 * Paths are emptied without unlinking, then every one of the 81 cells is cleared, including
	 * cells outside the current limit.
	 */
	public void clearPaths() {
		for (CellPath p : pathsByValue.values())
			p.resetCells();
		for (int y = 0; y < maxSize; y++) {
			for (int x = 0; x < maxSize; x++) {
				cells[y][x].clear();
			}
		}
	}
	/**
	 * Replays the same levelConfig through onStartGame; retryCount resets on loadLevel and
	 * completeLevel.
	 */
	public void restartLevel() {
		setActive(false);
		boardActor.setTouchable(Touchable.disabled);
		ScreenFader.getInstance().start(onStartGame);
		retryCount++;
	}
	public void setupBoard() {
		finished = false;
		moveCount = 0;
		elapsedTime = 0;
		requiredCount = 0;
		distinctValues.clear();
		IntEvents.dispatch(moveCount);
		FloatEvents.dispatch(elapsedTime);
		clearPaths();
		// Both lists are read row by row as limit times limit entries, with index i walking them
		// in step with y and x.
		ArrayList<Integer> values = MathUtil.parseIntList(levelConfig.getLevel());
		ArrayList<Integer> solves = MathUtil.parseIntList(levelConfig.getHint());
		// Cells fill the whole board, so limit 9 gives cells about 111 units wide.
		cellSize = boardSize / levelConfig.getLimit();
		int i = 0;
		for (int y = 0; y < levelConfig.getLimit(); y++) {
			for (int x = 0; x < levelConfig.getLimit(); x++) {
				cells[y][x].setStyle(values.get(i), solves.get(i), cellSize, boardActor.getX(), boardActor.getY());
				if (values.get(i) != 0 && distinctValues.add(values.get(i))) {
					requiredCount++;
				}
				i++;
			}
		}
		// Enables touches and dispatches START once the board is filled.
		startLevel();
	}

	public Cell[][] cells;
	public float cellSize;
	public RegionWidget boardActor;

}
