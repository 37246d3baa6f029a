/*
 * Rule for cells that connect to nothing: every call returns a new empty array.
 */
package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

public class NoNeighbors implements NeighborRule {
    @Override
    public PipeCell[] neighbors(PipeCell cell, PlumberBoard board) {
        return new PipeCell[0];
    }
}
