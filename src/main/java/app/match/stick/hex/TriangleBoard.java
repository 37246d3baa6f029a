/*
 * Builds a triangle-counting match-stick level on a size-by-size grid of nodes whose rows
 * alternate offset, and reports whether the currently matched sticks form enough triangles. The
 * constructor turns the level's two digit grids into TriangleNode cells and creates one
 * TriangleEdge with a HexStickActor for every linked pair of cells. It then lays the sticks out
 * around the screen centre and hands the starting sticks to SolmeVelManager. The neighbour helpers
 * map each of a node's six slot digits to a grid cell, with the diagonals depending on row parity.
 * countTriangles tests every node triple, using getDirection to check each side.
 */
package app.match.stick.hex;

import com.badlogic.gdx.math.Vector2;
import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;
import com.velsavan.zenlatec.game.match.config.levelTriangle.SolmeVel_LevelTriangleCfR;
import com.velsavan.zenlatec.game.match.logic.levelType.triangle.SolmeVelKey_Triangle_Direction;

import app.asset.TextureAssets;
import app.config.ConfigRepository;
import app.solmevel.level.MatchLevel;
import app.match.stick.control.MatchSlotData;
import app.match.stick.level.LevelData;
import app.match.stick.level.SolmeVelManager;
import app.screen2.ScreenMetrics;
import app.util.MathUtil;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TriangleBoard extends MatchLevel {

	/**
	 * Looked up by the level's sub-level id; it supplies the grid size, both digit grids, the
	 * stick scale, the add/remove/move counts and the triangle count that isCorrect requires.
	 */
	public SolmeVel_LevelTriangleCfR triangleConfig;

	public TriangleBoard(SolmeVel_LevelCfR config, Group group) {
		super(config, group);

		triangleConfig = ConfigRepository.getInstance().solmeVelLevelTriangleCf.getById(config.getSubLevelId());
		int size = triangleConfig.getSize();

		// The config scale is a percentage, so a scale of 50 gives a multiplier of 0.5.
		float stickScale = triangleConfig.getScale() * 0.01f;
		String data = triangleConfig.getGrid();

		String winData = triangleConfig.getWinGrid();

		TextureRegion matchSlotTex = TextureAssets.findTexture("solmeVel/matchSlot");
		// One cell step on screen is the slot texture width scaled, e.g. a 100-pixel-wide region
		// at scale 0.5 gives 50.
		float slotWidth = matchSlotTex.getRegionWidth() * stickScale;

		// The layout extents take size - 1 gaps plus half of b(), so a 5-cell board spans 4
		// gaps.
		float stickHeight = slotWidth * (size - 1) + matchSlotTex.getRegionHeight() * 0.5f;
		float boardWidth = matchSlotTex.getRegionWidth() + matchSlotTex.getRegionHeight() * 0.5f;
		float widthSpace = boardWidth * stickScale;

		// With that 0.5 scale, a 100x20 region and size 5, boardWidth is 110, widthSpace 55 and
		// boardHeight 55 * 4 + 10 = 230; this value is the horizontal extent used to centre
		// start.x.
		float boardHeight = widthSpace * (size - 1) + matchSlotTex.getRegionHeight() * 0.5f;

		Vector2 start = new Vector2();
		// center board.
		start.x = ScreenMetrics.getWidth() * 0.5f - boardHeight * 0.5f;
		// stickHeight is the vertical extent, so start ends up as the lower-left origin that every
		// stick is laid out from.
		start.y = ScreenMetrics.getHeight() * 0.5f - stickHeight * 0.5f;

		// apply the level's horizontal offset.
		start.x += config.getPosX();

		// Indexed [row][col]; it must be fully filled before the edge loop, because the neighbour
		// helpers read grid directly and bound both row and column by grid.length.
		grid = new TriangleNode[size][size];
		// Each of the size by size positions is read below, so both the play grid and the win grid
		// must yield at least size rows of size values each, or get throws.
		ArrayList<ArrayList<Integer>> valueMap = MathUtil.chunk(data, size);

		ArrayList<ArrayList<Integer>> winMap = MathUtil.chunk(winData, size);
		for (int row = 0; row < size; row++) {
			for (int col = 0; col < size; col++) {
				int value = valueMap.get(row).get(col);
				int winValue = winMap.get(row).get(col);
				// Argument order is value, win value, column, row; column and row are the reverse
				// of the grid's [row][col] indexing.
				TriangleNode hexCell = new TriangleNode(value, winValue, col, row);
				grid[row][col] = hexCell;
			}
		}


		// init data.

		ArrayList<MatchSlotData> stickData = new ArrayList<MatchSlotData>();

		// create sticks.
		for (int row = 0; row < size; row++) {
			for (int col = 0; col < size; col++) {

				TriangleNode hexCell = grid[row][col];

				// The list holds one entry per non-zero slot digit and may contain null where the
				// slot points off the grid; those are skipped.
				ArrayList<TriangleNode> neighbors = this.getNeighbors(hexCell);
				for (TriangleNode neighbor : neighbors) {
					if (neighbor == null) {
						continue;
					}
					// equals ignores node order, so the edge B-A found later from the other cell
					// matches the one built from A and is not created twice; the first cell to
					// list the pair becomes nodeA.
					TriangleEdge edge = new TriangleEdge(hexCell, neighbor, this);
					if (edges.containsKey(edge)) {
						continue;
					}

					// Only the surviving edge gets its directions and match flags, which come from
					// nodeA's digits alone.
					edge.computeDirections();
					HexStickActor stick = new HexStickActor(edge, stickScale);
					edges.put(edge, stick);
				}

			}
		}

		// Layout runs only after every edge exists. Only sticks whose slot digit was 2 in the play
		// grid are recorded as the starting sticks passed to the manager.
		for (HexStickActor stick : edges.values()) {
			stick.layoutStick(group, start);
			if (stick.getEdge().isValueMatch()) {
				stickData.add(stick.findSlot());
			}
		}

		LevelData levelData = new LevelData();
		levelData.levelId = config.getId();
		levelData.stickData = stickData;

		levelData.addSticks = triangleConfig.getAddCount();
		levelData.removeSticks = triangleConfig.getRemoveCount();
		levelData.moveSticks = triangleConfig.getMoveCount();

		// The same getRequire value that isCorrect compares against.
		levelData.formSize = triangleConfig.getRequire();
		levelData.formType = config.getLevelType();

		SolmeVelManager.instance.startLevel(levelData, this);
	}

	/**
	 * Flat list of all grid cells, built on first use by initNodes.
	 */
	public ArrayList<TriangleNode> nodes;
	/**
	 * Keyed by TriangleEdge, whose equals treats A-B and B-A as the same key; getDirection looks
	 * sticks up here by building a fresh edge.
	 */
	public HashMap<TriangleEdge, HexStickActor> edges = new HashMap<TriangleEdge, HexStickActor>();
	public TriangleNode[][] grid;

	

	@Override
	public boolean isCorrect() {
		// Solved once at least getRequire triangles exist, so extra triangles do not fail the
		// check.
		return countTriangles() >= triangleConfig.getRequire();
	}

	@Override
	public void reset() {
		// Disposes each stick actor; the map and grid entries are left as they are.
		for (HexStickActor stick : edges.values()) {
			stick.dispose();
		}
	}

	@Override
	public void reveal() {
		// Marks the level solved before refreshing each stick's outline.
		solved = true;
		for (HexStickActor stick : edges.values()) {
			stick.updateOutline();
		}
	}

	/**
	 * Tries every unordered triple, n(n-1)(n-2)/6 checks, so a 5x5 grid's 25 nodes give 2300.
	 * Because nodes is flattened row by row, each pair runs from an earlier to a later node, so
	 * getDirection can only yield Right, Top_Left, Top_Right or None. A triangle therefore needs
	 * exactly one side in each of those three directions.
	 */
	public final int countTriangles() {
		int triangleCount = 0;

		initNodes();
		int checkCount = 0;
		for (int i = 0; i < nodes.size() - 2; i++) {
			TriangleNode a = nodes.get(i);
			for (int j = i + 1; j < nodes.size() - 1; j++) {
				TriangleNode b = nodes.get(j);
				for (int k = j + 1; k < nodes.size(); k++) {
					TriangleNode c = nodes.get(k);
					boolean triangle = isTriangle(a, b, c);
					if (triangle) {
						triangleCount++;
					}
					checkCount++;
				}
			}
		}
		System.out.println("TOTAL CHECK:" + checkCount);
		System.out.println("TRIANGLE: " + triangleCount);
		return triangleCount;
	}

	/**
	 * Flattens grid row by row, row 0 first, only on the first call; later calls reuse the same
	 * list.
	 */
	public final void initNodes() {
		if (nodes == null) {
			nodes = new ArrayList<TriangleNode>();

			for (TriangleNode[] row : grid) {
				nodes.addAll(Arrays.asList(row));
			}
		}
	}

	/**
	 * Maps a direction to the cell reached through the matching slot digit, or null when the cell
	 * has no slot that way or it leads off the grid. "Above" means row + 1 and "below" row - 1.
	 * Even rows take the left-leaning diagonals (row+1, col-1) and (row-1, col-1); odd rows take
	 * (row+1, col+1) and (row-1, col+1). The choices mirror getNeighbors and computeDirections.
	 */
	public final TriangleNode getNeighbor(TriangleNode cell, SolmeVelKey_Triangle_Direction direction) {

		if (cell.getRow() % 2 == 0) {
			switch (direction) {
				case Top_Left: {
					if (cell.hasValueDigit5()) {
						return this.getNeighborAboveLeft(cell);
					}
				}
					break;
				case Top_Right: {
					if (cell.hasValueDigit4()) {
						return this.getNeighborAbove(cell);
					}
				}
					break;
				case Right: {
					if (cell.hasValueDigit3()) {
						return this.getNeighborRight(cell);
					}
				}
					break;
				case Down_Right: {
					if (cell.hasValueDigit2()) {
						return this.getNeighborBelow(cell);
					}
				}
					break;
				case Down_Left: {
					if (cell.hasValueDigit1()) {
						return this.getNeighborBelowLeft(cell);
					}
				}
					break;
				case Left: {
					if (cell.hasValueDigit0()) {
						return this.getNeighborLeft(cell);
					}
				}
					break;
			}
		} else {
			switch (direction) {
				case Top_Left: {
					if (cell.hasValueDigit5()) {
						return this.getNeighborAbove(cell);
					}
				}
					break;
				case Top_Right: {
					if (cell.hasValueDigit4()) {
						return this.getNeighborAboveRight(cell);
					}
				}
					break;
				case Right: {
					if (cell.hasValueDigit3()) {
						return this.getNeighborRight(cell);
					}
				}
					break;
				case Down_Right: {
					if (cell.hasValueDigit2()) {
						return this.getNeighborBelowRight(cell);
					}
				}
					break;
				case Down_Left: {
					if (cell.hasValueDigit1()) {
						return this.getNeighborBelow(cell);
					}
				}
					break;
				case Left: {
					if (cell.hasValueDigit0()) {
						return this.getNeighborLeft(cell);
					}
				}
					break;
			}
		}

		return null;
	}

	/**
	 * Steps to (row - 1, col - 1); null in column 0 or row 0.
	 */
	public TriangleNode getNeighborBelowLeft(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		if (neighborCol <= 0) {
			return null;
		}
		int neighborRow = cell.getRow();
		if (neighborRow <= 0) {
			return null;
		}
		return grid[neighborRow - 1][neighborCol - 1];
	}

	public TriangleNode getNeighborBelow(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		int neighborRow = cell.getRow();
		if (neighborRow <= 0) {
			return null;
		}
		return grid[neighborRow - 1][neighborCol];
	}

	/**
	 * Steps to (row - 1, col + 1); null in the last column or row 0.
	 */
	public TriangleNode getNeighborBelowRight(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		if (neighborCol >= grid.length - 1) {
			return null;
		}

		int neighborRow = cell.getRow();
		if (neighborRow <= 0) {
			return null;
		}
		return grid[neighborRow - 1][neighborCol + 1];
	}

	public TriangleNode getNeighborLeft(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		if (neighborCol <= 0) {
			return null;
		}

		int neighborRow = cell.getRow();
		return grid[neighborRow][neighborCol - 1];
	}

	/**
	 * Returns one entry per non-zero slot digit, checked from digit 5 down to 0, so a cell with
	 * all six digits set yields six entries. Off-grid targets are returned as null, not dropped.
	 */
	public final ArrayList<TriangleNode> getNeighbors(TriangleNode cell) {
		ArrayList<TriangleNode> result = new ArrayList<TriangleNode>();
		// even and odd rows are offset, so their diagonal neighbours differ.

		if (cell.getRow() % 2 == 0) {
			if (cell.hasValueDigit5()) {
				result.add(this.getNeighborAboveLeft(cell));
			}
			if (cell.hasValueDigit4()) {
				result.add(this.getNeighborAbove(cell));
			}
			if (cell.hasValueDigit3()) {
				result.add(this.getNeighborRight(cell));
			}
			if (cell.hasValueDigit2()) {
				result.add(this.getNeighborBelow(cell));
			}
			if (cell.hasValueDigit1()) {
				result.add(this.getNeighborBelowLeft(cell));
			}
			if (cell.hasValueDigit0()) {
				result.add(this.getNeighborLeft(cell));
			}
		} else {
			if (cell.hasValueDigit5()) {
				result.add(this.getNeighborAbove(cell));
			}
			if (cell.hasValueDigit4()) {
				result.add(this.getNeighborAboveRight(cell));
			}
			if (cell.hasValueDigit3()) {
				result.add(this.getNeighborRight(cell));
			}
			if (cell.hasValueDigit2()) {
				result.add(this.getNeighborBelowRight(cell));
			}
			if (cell.hasValueDigit1()) {
				result.add(this.getNeighborBelow(cell));
			}
			if (cell.hasValueDigit0()) {
				result.add(this.getNeighborLeft(cell));
			}
		}
		return result;
	}

	public TriangleNode getNeighborRight(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		if (neighborCol >= grid.length - 1) {
			return null;
		}
		int neighborRow = cell.getRow();
		return grid[neighborRow][neighborCol + 1];
	}

	/**
	 * Steps to (row + 1, col - 1); null in column 0 or the last row.
	 */
	public TriangleNode getNeighborAboveLeft(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		if (neighborCol <= 0) {
			return null;
		}

		int neighborRow = cell.getRow();
		if (neighborRow >= grid.length - 1) {
			return null;
		}
		return grid[neighborRow + 1][neighborCol - 1];
	}

	public TriangleNode getNeighborAbove(TriangleNode cell) {
		int neighborCol = cell.getColumn();

		int neighborRow = cell.getRow();
		if (neighborRow >= grid.length - 1) {
			return null;
		}
		return grid[neighborRow + 1][neighborCol];
	}

	/**
	 * Steps to (row + 1, col + 1); null in the last column or the last row.
	 */
	public TriangleNode getNeighborAboveRight(TriangleNode cell) {
		int neighborCol = cell.getColumn();
		if (neighborCol >= grid.length - 1) {
			return null;
		}

		int neighborRow = cell.getRow();
		if (neighborRow >= grid.length - 1) {
			return null;
		}
		return grid[neighborRow + 1][neighborCol + 1];
	}

	/**
	 * All three pairs must be joined by unbroken straight runs of matched sticks; a None on any
	 * side rejects the triple at once.
	 */
	public final boolean isTriangle(TriangleNode a, TriangleNode b, TriangleNode c) {

		SolmeVelKey_Triangle_Direction ab = getDirection(a, b);
		SolmeVelKey_Triangle_Direction bc = getDirection(b, c);
		SolmeVelKey_Triangle_Direction ca = getDirection(a, c);

		if (ab == SolmeVelKey_Triangle_Direction.None) {
			return false;
		}
		if (ca == SolmeVelKey_Triangle_Direction.None) {
			return false;
		}
		if (bc == SolmeVelKey_Triangle_Direction.None) {
			return false;
		}

		// all three sides must run in different directions.
		if (ab == bc) {
			return false;
		} else if (ab == ca) {
			return false;
		} else if (bc == ca) {
			return false;

		}

		return true;
	}

	/**
	 * Picks a candidate direction from grid positions, then walks cell by cell in that direction
	 * through getNeighbor until it reaches to. Any missing slot, off-grid step, absent edge or
	 * unmatched stick yields None. The walk always ends, because every step moves the row or the
	 * column the same way.
	 */
	public final SolmeVelKey_Triangle_Direction getDirection(TriangleNode from, TriangleNode to) {
		SolmeVelKey_Triangle_Direction result;
		SolmeVelKey_Triangle_Direction direction = getInitialDirection(from, to);

		if (direction == SolmeVelKey_Triangle_Direction.None) {
			return direction;
		}

		boolean connected = false;

		// walk along the direction; every stick on the way must be matched.
		do {

			// This also stops a run at a cell whose slot digit for this direction is 0, even when
			// a grid cell exists there.
			TriangleNode neighbor = this.getNeighbor(from, direction);

			if (neighbor == null) {
				connected = false;

				break;
			}

			TriangleEdge edge = new TriangleEdge(from, neighbor, this);

			HexStickActor hexStickActor = this.edges.get(edge);
			if (hexStickActor == null) {
				connected = false;

				break;
			}

			if (hexStickActor.isMatched()) {
				connected = true;
			} else {
				connected = false;
				break;
			}

			// Identity comparison; the walk past this point continues only through intermediate
			// cells.
			if (neighbor == to) {
				break;
			}

			from = neighbor;
		} while (true);

		if (connected) {
			result = direction;
		} else {
			result = SolmeVelKey_Triangle_Direction.None;
		}

		return result;
	}

	/**
	 * Returns only a candidate; getDirection confirms it. Example: from row 0 col 0 to row 3 col 1
	 * gives distColumns 1 and distRows 3, corrected to 2 because the rows change parity; floor(1)
	 * = 1 matches, so Top_Right. The walk goes (1,0), (2,1), (3,1).
	 */
	public final SolmeVelKey_Triangle_Direction getInitialDirection(TriangleNode from, TriangleNode to) {
		// STAY ON SAME ROW.
		if (from.getRow() == to.getRow()) {
			if (from.getColumn() == to.getColumn()) {
				return SolmeVelKey_Triangle_Direction.None;
			} else if (from.getColumn() > to.getColumn()) {
				return SolmeVelKey_Triangle_Direction.Left;
			} else {
				return SolmeVelKey_Triangle_Direction.Right;
			}
		} else {
			int distColumns = 0;
			int distRows = 0;
			if (from.getColumn() < to.getColumn()) {
				// RIGHT.
				distColumns = to.getColumn() - from.getColumn();
				distRows = to.getRow() - from.getRow();

				// The parity correction accounts for the half-cell offset between even and odd
				// rows, making odd-row targets one row closer when going right from an even row.
				if (from.getRow() % 2 == 0 && to.getRow() % 2 != 0) {
					distRows = distRows - 1;
				} else if (from.getRow() % 2 != 0 && to.getRow() % 2 == 0) {
					distRows = distRows + 1;
				}

				// Half of the corrected row distance, passed through MathUtils.floor, must equal the column
				// distance for the nodes to share a diagonal.
				int checkD = MathUtils.floor(distRows * 0.5f);

				if (checkD == distColumns) {
					if (from.getRow() < to.getRow()) {
						return SolmeVelKey_Triangle_Direction.Top_Right;
					} else {
						return SolmeVelKey_Triangle_Direction.Down_Left;
					}
				}
			} else if (from.getColumn() > to.getColumn()) {
				// LEFT.
				distColumns = from.getColumn() - to.getColumn();
				distRows = to.getRow() - from.getRow();

				if (from.getRow() % 2 == 0 && to.getRow() % 2 != 0) {
					distRows = distRows + 1;
				} else if (from.getRow() % 2 != 0 && to.getRow() % 2 == 0) {
					distRows = distRows - 1;
				}

				// Example: row 0 col 1 to row 1 col 0 gives distRows 1 + 1 = 2 and floor(1) = 1 =
				// distColumns, so Top_Left, which getNeighborAboveLeft reaches in one step.
				int checkD = MathUtils.floor(distRows * 0.5f);

				if (checkD == Math.abs(distColumns)) {
					if (from.getRow() < to.getRow()) {
						return SolmeVelKey_Triangle_Direction.Top_Left;
					} else {
						return SolmeVelKey_Triangle_Direction.Down_Right;
					}
				}
			} else {
				// SAME COLUMNS.
				if (from.getRow() % 2 == 0 && to.getRow() % 2 == 1) {
					// Any even-to-odd pair in one column gets a direction here, but the walk
					// drifts one column per two rows. Row 0 to row 3 in column 0 passes (1,0),
					// (2,1), (3,1) and never reaches it, so getDirection returns None. Same-parity
					// pairs fall through to None.
					if (from.getRow() < to.getRow()) {
						return SolmeVelKey_Triangle_Direction.Top_Right;
					} else {
						return SolmeVelKey_Triangle_Direction.Down_Left;
					}
				} else if (from.getRow() % 2 == 1 && to.getRow() % 2 == 0) {
					if (from.getRow() < to.getRow()) {
						return SolmeVelKey_Triangle_Direction.Top_Left;
					} else {
						return SolmeVelKey_Triangle_Direction.Down_Right;
					}
				}
			}
		}
		return SolmeVelKey_Triangle_Direction.None;
	}

	
}
