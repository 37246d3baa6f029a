/*
 * A shape that draws nothing and links to nothing: draw only makes the actor clear, and neighbors
 * always returns an empty array.
 */
package game.pipe.flow;

import com.badlogic.gdx.graphics.Color;
import pipe.board.PipeBoard;
import pipe.board.PipeCell;
import app.popup.pool.PooledDialog;

public class EmptyPipe implements PipeShape {

	@Override
	public void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio) {
		pipe.setColor(Color.CLEAR);
	}

	@Override
	public PipeCell[] neighbors(PipeCell cell, PipeBoard board) {
		return new PipeCell[0];
	}
}
