/*
 * Contract that maps a cell on a board to its connected cells.
 */
package app.plumber.neighbor;

import app.plumber.game.board.PipeCell;
import app.plumber.game.board.PlumberBoard;

public interface NeighborRule {
    PipeCell[] neighbors(PipeCell cell, PlumberBoard board);
}
