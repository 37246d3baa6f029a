/*
 * Returns the one cell beside a pipe in the direction of its rotation: 0 gives row+1, 1 gives
 * col+1, 2 gives row-1 and 3 gives col-1.
 */
package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

public class SingleNeighbor implements NeighborRule {
    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        PipeCell neighbor = null;
        switch (cell.getState().getRotation()) {
            case 0:
                neighbor = board.cellAt(cell.getCol(), cell.getRow() + 1);
                break;
            case 1:
                neighbor = board.cellAt(cell.getCol() + 1, cell.getRow());
                break;
            case 2:
                neighbor = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 3:
                neighbor = board.cellAt(cell.getCol() - 1, cell.getRow());
                break;
        }
        // A null cell or an unmatched rotation gives a zero-length array, so callers can loop
        // without null checks.
        if (neighbor != null)
            return new PipeCell[]{neighbor};
        else
            return new PipeCell[0];
    }
}
