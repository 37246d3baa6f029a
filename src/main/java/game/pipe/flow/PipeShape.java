/*
 * Contract each pipe shape meets: the cells it connects to and how it is drawn.
 */
package game.pipe.flow;

import pipe.board.PipeBoard;
import pipe.board.PipeCell;
import app.popup.pool.PooledDialog;

public interface PipeShape {
	PipeCell[] neighbors(PipeCell cell, PipeBoard board);
	void draw(PooledDialog pipe, PooledDialog tile, int flow, float sizeRatio);
}
