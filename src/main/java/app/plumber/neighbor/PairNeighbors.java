/*
 * Returns two cells on adjacent sides of a pipe, forming a corner that turns with rotation: 0
 * gives row+1 and col+1, 1 gives col+1 and row-1, 2 gives row-1 and col-1, and 3 gives col-1 and
 * row+1.
 */
package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

import java.util.ArrayList;

public class PairNeighbors implements NeighborRule {
    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        ArrayList<PipeCell> result = new ArrayList<>();
        PipeCell first = null, second = null;
        // Each rotation's second cell is the next rotation's first; for example, col+1 is second
        // at rotation 0 and first at rotation 1.
        switch (cell.getState().getRotation()) {
            case 0:
                first = board.cellAt(cell.getCol(), cell.getRow() + 1);
                second = board.cellAt(cell.getCol() + 1, cell.getRow());
                break;
            case 1:
                first = board.cellAt(cell.getCol() + 1, cell.getRow());
                second = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 2:
                first = board.cellAt(cell.getCol(), cell.getRow() - 1);
                second = board.cellAt(cell.getCol() - 1, cell.getRow());
                break;
            case 3:
                first = board.cellAt(cell.getCol() - 1, cell.getRow());
                second = board.cellAt(cell.getCol(), cell.getRow() + 1);
                break;
        }
        if (first == null && second == null)
            return new PipeCell[0];

        // The order stays first then second, so callers see the facing cell first.
        if (first != null)
            result.add(first);
        if (second != null)
            result.add(second);

        // The array is sized to the non-null cells found, so a missing first leaves a one-element
        // array holding second.
        PipeCell[] neighbors = new PipeCell[result.size()];
        neighbors = result.toArray(neighbors);

        return neighbors;
    }
}
