/*
 * Draws a capped pipe end with its own region set and finds the cells that its single open side
 * reaches. draw hangs the cap from the tile's top edge, centered in x, with its pivot on the tile
 * center. neighbors looks one slot away in the direction given by the rotation step. linksBack
 * builds on neighbors to test whether a cell on that side points back at this cell with the
 * matching flow.
 */
package game.pipe.flow;

import com.badlogic.gdx.graphics.Color;
import app.util.ActorUtils;
import pipe.board.PipeBoard;
import pipe.board.PipeCell;
import pipe.board.PipeCellUtils;
import pipe.board.PipeSlot;
import app.popup.pool.PooledDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkedCapPipe implements PipeShape {

	@Override
	public void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio) {
		pipe.setColor(Color.WHITE);

		// Codes 1 to 7 choose colored regions; every other value falls to grey.
		switch (flow) {
			case 1:
				pipe.setRegionNamed("pipe/red2");
				break;
			case 2:
				pipe.setRegionNamed("pipe/blue2");
				break;
			case 3:
				pipe.setRegionNamed("pipe/yellow2");
				break;
			case 4:
				pipe.setRegionNamed("pipe/green2");
				break;
			case 5:
				pipe.setRegionNamed("pipe/violet2");
				break;
			case 6:
				pipe.setRegionNamed("pipe/oran2");
				break;
			case 7:
				pipe.setRegionNamed("pipe/mix2");
				break;
			default:
				pipe.setRegionNamed("pipe/grey2");
				break;
		}

		pipe.setWidth(pipe.getWidth() * sizeRatio);
		pipe.setHeight(pipe.getHeight() * sizeRatio);
		ActorUtils.alignCenterX(pipe, tile);
		// Example: a tile 80 high at y 0 and a cap 30 high give y = 50 and originY = -10, so the
		// pivot sits at 40, the tile's vertical middle.
		pipe.setY(tile.getY() + tile.getHeight() - pipe.getHeight());
		pipe.setOriginX(pipe.getWidth() * 0.5f);
		pipe.setOriginY(pipe.getHeight() - tile.getHeight() * 0.5f);
	}

	@Override
	public PipeCell[] neighbors(PipeCell cell, PipeBoard board) {
		PipeSlot neighbor = null;

		// Step 0 looks at row + 1, and each later step turns the side clockwise: col + 1, then row
		// - 1, then col - 1.
		switch (cell.getRotationStep()) {
			case 0:
				neighbor = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				break;
			case 1:
				neighbor = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				break;
			case 2:
				neighbor = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				break;
			case 3:
				neighbor = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				break;
		}

		// No slot on that side, or a step outside 0 to 3, gives an empty array.
		if (neighbor == null)
			return new PipeCell[0];

		PipeCell[] cells = new PipeCell[neighbor.getCells().size()];
		cells = neighbor.getCells().toArray(cells);
		return cells;
	}

	// True if a neighboring cell links back to this cell and carries its initial flow.
	public boolean linksBack(PipeCell cell, PipeBoard board) {
		List<PipeCell> neighbors = new ArrayList<>(Arrays.asList(neighbors(cell, board)));

		if (neighbors.size() <= 0)
			return false;

		for (PipeCell neighbor : neighbors) {
			// Both tests must pass for the same neighbor: containment alone fails if that
			// neighbor's current flow differs from this cell's initial flow.
			if (PipeCellUtils.containsCell(neighbor.getNeighbors(), cell) && neighbor.getFlow() == cell.getInitialFlow())
				return true;
		}

		return false;
	}
}
