/*
 * Neighbor rule giving the one cell a pipe points to by its rotation: 0 is row+1, 1 is col+1, 2 is
 * row-1 and 3 is col-1.
 */
package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

public class ForwardNeighbor implements NeighborRule {
    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        //Liên quan đến state của cell
        PipeCell neighbor = null;
        switch (cell.getState().getRotation()){ //lấy ra tile theo direction của state
            case 0:
                neighbor = board.cellAt(cell.getCol(),cell.getRow()+1);
                break;
            case 1:
                neighbor = board.cellAt(cell.getCol()+1,cell.getRow());
                break;
            case 2:
                neighbor = board.cellAt(cell.getCol(),cell.getRow()-1);
                break;
            case 3:
                neighbor = board.cellAt(cell.getCol()-1,cell.getRow());
                break;

        }
        // When cellAt returns null, or the rotation is outside 0 to 3, the result is an empty
        // array instead of one holding null.
        if (neighbor != null){
            return new PipeCell[]{neighbor};
        }
        else{
            return new PipeCell[0];
        }
    }
}
