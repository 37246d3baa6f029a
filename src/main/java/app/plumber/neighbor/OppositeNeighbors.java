package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

import java.util.ArrayList;

public class OppositeNeighbors implements NeighborRule {

    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        ArrayList<PipeCell> result = new ArrayList<>();
        PipeCell a = null, b = null;
        switch (cell.getState().getRotation()) {
            case 0:
                a = board.cellAt(cell.getCol(), cell.getRow() + 1);
                b = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 1:
                a = board.cellAt(cell.getCol() + 1, cell.getRow());
                b = board.cellAt(cell.getCol() -1, cell.getRow());
                break;
            case 2:
                a = board.cellAt(cell.getCol(), cell.getRow() + 1);
                b = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 3:
                a = board.cellAt(cell.getCol() + 1, cell.getRow());
                b = board.cellAt(cell.getCol() -1, cell.getRow());
                break;
        }
        // A null from cellAt is skipped. If neither side exists, or the direction is not 0..3, the
        // result is empty.
        if (a == null && b == null)
            return new PipeCell[0];

        // The positive side (row+1 or col+1) is added before the negative side.
        if (a != null)
            result.add(a);
        if (b != null)
            result.add(b);

        PipeCell[] neighbors = new PipeCell[result.size()];
        neighbors = result.toArray(neighbors);

        return neighbors;
    }
}
