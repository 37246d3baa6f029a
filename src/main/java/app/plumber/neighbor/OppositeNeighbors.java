/*
 * Returns the two cells on either side of a pipe along one axis, chosen by rotation: 0 and 2 give
 * row+1 then row-1, while 1 and 3 give col+1 then col-1.
 */
package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

import java.util.ArrayList;

public class OppositeNeighbors implements NeighborRule {

    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        ArrayList<PipeCell> result = new ArrayList<>();
        PipeCell first = null, second = null;
        switch (cell.getState().getRotation()) {
            case 0:
                first = board.cellAt(cell.getCol(), cell.getRow() + 1);
                second = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 1:
                first = board.cellAt(cell.getCol() + 1, cell.getRow());
                second = board.cellAt(cell.getCol() -1, cell.getRow());
                break;
            case 2:
                first = board.cellAt(cell.getCol(), cell.getRow() + 1);
                second = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 3:
                first = board.cellAt(cell.getCol() + 1, cell.getRow());
                second = board.cellAt(cell.getCol() -1, cell.getRow());
                break;
        }
        // When both are null, including for a rotation outside 0 to 3, the result is an empty
        // array.
        if (first == null && second == null)
            return new PipeCell[0];

        if (first != null)
            result.add(first);
        if (second != null)
            result.add(second);

        // Only non-null cells are copied, so the array holds zero to two entries; if only row-1
        // exists for rotation 0, the array holds just that cell.
        PipeCell[] neighbors = new PipeCell[result.size()];
        neighbors = result.toArray(neighbors);

        return neighbors;
    }
}
