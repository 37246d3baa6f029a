/*
 * Draws a straight pipe centered on its tile and lists the cells at both of its ends. draw picks a
 * region by flow code, scales the actor, then passes placement to ActorUtils.centerOn and
 * centerOrigin. neighbors reads the slots above and below at steps 0 and 2 and those to the right
 * and left at steps 1 and 3. It then joins the cells of whichever of those slots exist.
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

// Прямая
public class StraightPipe implements PipeShape {

	@Override
	public void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio) {
		pipe.setColor(Color.WHITE);

		// Codes 1 to 7 select colored regions; all other values fall to grey.
		switch (flow) {
			case 1:
				pipe.setRegionNamed("pipe/red3");
				break;
			case 2:
				pipe.setRegionNamed("pipe/blue3");
				break;
			case 3:
				pipe.setRegionNamed("pipe/yellow3");
				break;
			case 4:
				pipe.setRegionNamed("pipe/green3");
				break;
			case 5:
				pipe.setRegionNamed("pipe/violet3");
				break;
			case 6:
				pipe.setRegionNamed("pipe/oran3");
				break;
			case 7:
				pipe.setRegionNamed("pipe/mix3");
				break;
			default:
				pipe.setRegionNamed("pipe/grey3");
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

		// Steps 2 and 3 repeat 0 and 1 because a half turn leaves a straight pipe on the same two
		// slots.
		switch (cell.getRotationStep()) {
			case 0:
				top = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				bottom = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				break;
			case 1:
				top = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				bottom = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				break;
			case 2:
				top = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				bottom = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				break;
			case 3:
				top = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				bottom = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				break;
		}

		// With one slot missing, as at a board edge, the cells from the other end are still
		// returned.
		if (top == null && bottom == null)
			return new PipeCell[0];

		if (top != null)
			result.addAll(top.getCells());

		if (bottom != null)
			result.addAll(bottom.getCells());

		PipeCell[] cells = new PipeCell[result.size()];
		cells = result.toArray(cells);
		return cells;
	}
}
