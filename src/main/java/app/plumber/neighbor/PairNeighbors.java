package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

import java.util.ArrayList;

public class PairNeighbors implements NeighborRule {
    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        ArrayList<PipeCell> result = new ArrayList<>();
        PipeCell a = null, b = null;
        switch (cell.getState().getRotation()) {
            case 0:
                a = board.cellAt(cell.getCol(), cell.getRow() + 1);
                b = board.cellAt(cell.getCol() + 1, cell.getRow());
                break;
            case 1:
                a = board.cellAt(cell.getCol() + 1, cell.getRow());
                b = board.cellAt(cell.getCol(), cell.getRow() - 1);
                break;
            case 2:
                a = board.cellAt(cell.getCol(), cell.getRow() - 1);
                b = board.cellAt(cell.getCol() - 1, cell.getRow());
                break;
            case 3:
                a = board.cellAt(cell.getCol() - 1, cell.getRow());
                b = board.cellAt(cell.getCol(), cell.getRow() + 1);
                break;
        }
        // A null from cellAt is left out. A direction outside 0..3 leaves both null and returns an
        // empty array.
        if (a == null && b == null)
            return new PipeCell[0];

        // The order stays a then b, so callers see the facing cell first.
        if (a != null)
            result.add(a);
        if (b != null)
            result.add(b);

        PipeCell[] neighbors = new PipeCell[result.size()];
        neighbors = result.toArray(neighbors);

        return neighbors;
    }
}
