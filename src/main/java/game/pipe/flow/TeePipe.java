/*
 * Draws a three-way pipe and gathers the cells that its three open sides reach. draw sets a region
 * by flow code, scales the actor, then centers it and its origin on the tile through ActorUtils.
 * neighbors picks three slots from the rotation step: at step 0 up (row + 1), right and down. Each
 * further step turns all three a quarter clockwise, so the closed side moves from left to up,
 * right and down. Cells are added in the order top, right, bottom.
 */
package game.pipe.flow;

import com.badlogic.gdx.graphics.Color;
import app.util.ActorUtils;
import pipe.board.PipeBoard;
import pipe.board.PipeCell;
import pipe.board.PipeSlot;
import app.popup.pool.PooledDialog;
import java.util.ArrayList;
import java.util.List;

// Пересечение
public class TeePipe implements PipeShape {

	@Override
	public void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio) {
		pipe.setColor(Color.WHITE);

		// Values 1 to 7 choose colored regions; anything else is drawn grey.
		switch (flow) {
			case 1:
				pipe.setRegionNamed("pipe/red5");
				break;
			case 2:
				pipe.setRegionNamed("pipe/blue5");
				break;
			case 3:
				pipe.setRegionNamed("pipe/yellow5");
				break;
			case 4:
				pipe.setRegionNamed("pipe/green5");
				break;
			case 5:
				pipe.setRegionNamed("pipe/violet5");
				break;
			case 6:
				pipe.setRegionNamed("pipe/oran5");
				break;
			case 7:
				pipe.setRegionNamed("pipe/mix5");
				break;
			default:
				pipe.setRegionNamed("pipe/grey5");
				break;
		}

		pipe.setWidth(pipe.getWidth() * sizeRatio);
		pipe.setHeight(pipe.getHeight() * sizeRatio);
		ActorUtils.centerOn(pipe, tile);
		ActorUtils.centerOrigin(pipe);
	}

	@Override
	public PipeCell[] neighbors(PipeCell cell, PipeBoard board) {
		List<PipeCell> result = new ArrayList<>();

		PipeSlot top = null;
		PipeSlot bottom = null;
		PipeSlot right = null;

		// Example: a cell at column 2, row 3 with step 1 reaches (3, 3), (2, 2) and (1, 3),
		// leaving (2, 4) closed. A step outside 0 to 3 leaves all three slots null.
		switch (cell.getRotationStep()) {
			case 0:
				top = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				right = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				bottom = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				break;
			case 1:
				top = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				right = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				bottom = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				break;
			case 2:
				top = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				right = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				bottom = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				break;
			case 3:
				top = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				right = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				bottom = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				break;
		}

		// The result is empty only when all three slots are missing; each slot that is present
		// contributes every cell it holds, even several.
		if (top == null && right == null && bottom == null)
			return new PipeCell[0];

		if (top != null)
			result.addAll(top.getCells());

		if (right != null)
			result.addAll(right.getCells());

		if (bottom != null)
			result.addAll(bottom.getCells());

		PipeCell[] cells = new PipeCell[result.size()];
		cells = result.toArray(cells);
		return cells;
	}
}
