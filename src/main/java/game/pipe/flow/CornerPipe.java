/*
 * Draws a corner pipe in one tile and lists the board cells that its two open ends reach. draw
 * picks a texture region by flow code and scales it, then pins it to the tile's top-right corner
 * with its origin on the tile center. neighbors places the two open sides from the rotation step,
 * top and right at step 0, and gathers every cell in the slots on those sides.
 */
package game.pipe.flow;

import com.badlogic.gdx.graphics.Color;
import pipe.board.PipeBoard;
import pipe.board.PipeCell;
import pipe.board.PipeSlot;
import app.popup.pool.PooledDialog;
import java.util.ArrayList;
import java.util.List;

// Угол
public class CornerPipe implements PipeShape {

	@Override
	public void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio) {
		pipe.setColor(Color.WHITE);

		// Flow codes 1 to 7 pick a colored region; any other value, such as 0 or a negative, gets
		// the grey one.
		switch (flow) {
			case 1:
				pipe.setRegionNamed("pipe/red4");
				break;
			case 2:
				pipe.setRegionNamed("pipe/blue4");
				break;
			case 3:
				pipe.setRegionNamed("pipe/yellow4");
				break;
			case 4:
				pipe.setRegionNamed("pipe/green4");
				break;
			case 5:
				pipe.setRegionNamed("pipe/violet4");
				break;
			case 6:
				pipe.setRegionNamed("pipe/oran4");
				break;
			case 7:
				pipe.setRegionNamed("pipe/mix4");
				break;
			default:
				pipe.setRegionNamed("pipe/grey4");
				break;
		}

		pipe.setWidth(pipe.getWidth() * sizeRatio);
		pipe.setHeight(pipe.getHeight() * sizeRatio);
		// The size is scaled first because these offsets use it. Example: a 100 by 100 tile at
		// (0,0) and a 60 by 60 pipe give x = y = 40 and origin (10, 10), which is the tile center
		// (50, 50).
		pipe.setX(tile.getX() + tile.getWidth() - pipe.getWidth());
		pipe.setY(tile.getY() + tile.getHeight() - pipe.getHeight());
		pipe.setOriginX(pipe.getWidth() - tile.getWidth() * 0.5f);
		pipe.setOriginY(pipe.getHeight() - tile.getHeight() * 0.5f);
	}

	@Override
	public PipeCell[] neighbors(PipeCell cell, PipeBoard board) {
		List<PipeCell> result = new ArrayList<>();

		PipeSlot top = null;
		PipeSlot right = null;

		// Row + 1 counts as up here, and each step turns both sides a quarter clockwise, so step 1
		// opens right and down. A step outside 0 to 3 leaves both slots null and yields an empty
		// array.
		switch (cell.getRotationStep()) {
			case 0:
				top = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				right = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				break;
			case 1:
				top = board.getSlot(cell.getSlot().getCol() + 1, cell.getSlot().getRow());
				right = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				break;
			case 2:
				top = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() - 1);
				right = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				break;
			case 3:
				top = board.getSlot(cell.getSlot().getCol() - 1, cell.getSlot().getRow());
				right = board.getSlot(cell.getSlot().getCol(), cell.getSlot().getRow() + 1);
				break;
		}

		if (top == null && right == null)
			return new PipeCell[0];

		if (top != null)
			result.addAll(top.getCells());

		if (right != null)
			result.addAll(right.getCells());

		PipeCell[] cells = new PipeCell[result.size()];
		cells = result.toArray(cells);
		return cells;
	}
}
