package game.pipe.flow;

import com.badlogic.gdx.graphics.Color;
import app.util.ActorUtils;
import pipe.board.PipeBoard;
import pipe.board.PipeCell;
import pipe.board.PipeSlot;
import app.popup.pool.PooledDialog;

// Заглушка
public class CapPipe implements PipeShape {

	@Override
	public void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio) {
		pipe.setColor(Color.WHITE);

		switch (flow) {
			case 1:
				pipe.setRegionNamed("pipe/red1");
				break;
			case 2:
				pipe.setRegionNamed("pipe/blue1");
				break;
			case 3:
				pipe.setRegionNamed("pipe/yellow1");
				break;
			case 4:
				pipe.setRegionNamed("pipe/green1");
				break;
			case 5:
				pipe.setRegionNamed("pipe/violet1");
				break;
			case 6:
				pipe.setRegionNamed("pipe/oran1");
				break;
			case 7:
				pipe.setRegionNamed("pipe/mix1");
				break;
			default:
				pipe.setRegionNamed("pipe/grey1");
				break;
		}

		pipe.setWidth(pipe.getWidth() * sizeRatio);
		pipe.setHeight(pipe.getHeight() * sizeRatio);
		ActorUtils.alignCenterX(pipe, tile);
		// alignCenterX sets only the x. This hangs the cap from the tile's top edge. The
		// origin then puts the pivot at the tile's vertical center. Example: a tile 100 high and a
		// cap 40 high give y = tileY + 60, originY = -10 and a pivot at tileY + 50.
		pipe.setY(tile.getY() + tile.getHeight() - pipe.getHeight());
		pipe.setOriginX(pipe.getWidth() * 0.5f);
		pipe.setOriginY(pipe.getHeight() - tile.getHeight() * 0.5f);
	}

	@Override
	public PipeCell[] neighbors(PipeCell cell, PipeBoard board) {
		PipeSlot neighbor = null;

		// The cap has one opening: step 0 up, 1 right, 2 down, 3 left. Any other step, or a null
		// slot, returns no cells.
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

		if (neighbor == null)
			return new PipeCell[0];

		PipeCell[] cells = new PipeCell[neighbor.getCells().size()];
		cells = neighbor.getCells().toArray(cells);
		return cells;
	}
}
