/*
 * Keeps the ordered list of cells drawn for one color, refusing duplicates, and unlinks cells as
 * they are cut away. truncateFrom either cuts from a given cell to the end, or, when the last cell
 * is colored, may cut the front part instead and reverse what remains so the kept colored end
 * comes first.
 */
package app.sylavio.cell;

import java.util.ArrayList;
import java.util.Collections;

public class CellPath {

	public ArrayList<Cell> cells = new ArrayList<Cell>();

	public void addCell(Cell cell) {
		if (cells.contains(cell))
			return;
		cells.add(cell);
	}

	public void removeCell(Cell cell) {
		truncateFrom(cell, false);
	}

	public void truncateFrom(Cell cell, boolean isHead) {
		if (!cells.contains(cell))
			return;
		int startIndex = cells.indexOf(cell);
		// When the path ends on a colored cell, keep the shorter side, or always the head side if isHead is set
		if (cells.get(cells.size() - 1).hasColor()) {
			// Example with six cells: cutting at index 2 gives 2 < 3, so indices 2 to 5 go;
			// cutting at index 4 gives 4 < 3 false, so indices 0 to 4 go and only the old last
			// cell stays.
			boolean flag = startIndex < (cells.size() * .5f);
			if (isHead) {
				flag = true;
			}
			if (flag) {
				for (int i = startIndex; i < cells.size(); i++) {
					cells.get(i).unlink();
				}
				cells.subList(startIndex, cells.size()).clear();
			} else {
				for (int i = startIndex; i >= 0; i--) {
					cells.get(i).unlink();
				}
				cells.subList(0, startIndex + 1).clear();
				Collections.reverse(cells);
			}
		} else {
			for (int i = startIndex; i < cells.size(); i++) {
				cells.get(i).unlink();
			}
			cells.subList(startIndex, cells.size()).clear();
		}
	}

	public void clearCells() {
		for (Cell c : cells)
			c.unlink();
		cells.clear();
	}

	public boolean containsCell(Cell cell) {
		return cells.contains(cell);
	}

	public Cell getCell(int i) {
		return cells.get(i);
	}

	public int indexOfCell(Cell cell) {
		return cells.indexOf(cell);
	}

	/**
	 * A path counts only with at least two cells and a colored cell at both ends, so a lone
	 * touched endpoint is not complete.
	 */
	public boolean isComplete() {
		if (cells.size() < 2)
			return false;
		if (!cells.get(0).hasColor())
			return false;
		if (!cells.get(size() - 1).hasColor())
			return false;
		return true;
	}

	/**
	 * Drops the list without unlinking its cells, unlike clearCells.
	 */
	public void resetCells() {
		cells.clear();
	}

	public int size() {
		return cells.size();
	}

}
