/*
 * Checks the cell and path rules of line-connect in plain unit tests, with no app, stage or atlas.
 * Cells are built with a view whose updateFrom does nothing, and a nonzero colorId marks a
 * coloured end while 0 marks a plain cell. The draw helper builds a path the way a drag does,
 * adding each cell and then setting its flow state to the path's value. The tests then call
 * removeCell, truncateFrom and isComplete on such paths and check which cells remain and what
 * state each cell keeps.
 */
package app.sylavio.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The path rules that SylaVioGame's board listener is built from: Cell.isAdjacentTo and CellPath.
 * SylaVioGame itself (the listener and isAllSolved) needs the atlas at construction, so it is not
 * built here. Each cell gets a CellView that draws nothing, since drawing needs the atlas too.
 */
public class LineConnectRulesTest {

    /**
     * The third constructor argument is passed as null; the view is replaced before any flow state
     * is set.
     */
    private static Cell cell(int column, int row, int colorId) {
        Cell cell = new Cell(column, row, null);
        cell.view = new CellView(null) {
            @Override
            public void updateFrom(Cell data, CellPath lineArray) {
            }
        };
        cell.colorId = colorId;
        return cell;
    }

    /** Lays the cells down as a drag does: each is added to the path and takes its colour. */
    private static CellPath draw(int value, Cell... cells) {
        CellPath path = new CellPath();
        for (Cell cell : cells) {
            path.addCell(cell);
            // Order as in the listener: the cell joins the path first, then takes the path's value
            // and a link to it.
            cell.setFlowState(value, path);
        }
        return path;
    }

    @Test
    public void aPathStepsToSideNeighboursOnlyAndHoldsEachCellOnce() {
        Cell start = cell(2, 3, 1);
        // Only cells one step along a row or a column are neighbours: (3,4) is diagonal and (2,5)
        // two rows away.
        assertTrue(start.isAdjacentTo(cell(3, 3, 0)));
        assertTrue(start.isAdjacentTo(cell(2, 2, 0)));
        assertFalse(start.isAdjacentTo(cell(3, 4, 0)));
        assertFalse(start.isAdjacentTo(cell(2, 5, 0)));

        Cell next = cell(3, 3, 0);
        CellPath path = draw(1, start, next);
        // Adding a cell already in the path leaves the path unchanged.
        path.addCell(start);
        assertEquals(Arrays.asList(start, next), path.cells);
    }

    @Test
    public void crossingAnotherColoursUnfinishedPathCutsItFromThatCellOn() {
        // Only a is a coloured end, so the path a..d is unfinished.
        Cell a = cell(0, 0, 2), b = cell(1, 0, 0), c = cell(2, 0, 0), d = cell(3, 0, 0);
        CellPath other = draw(2, a, b, c, d);

        other.removeCell(b);

        // Removing b drops b and every cell after it; a keeps its colour and c and d go back to
        // state 0 along with b.
        assertEquals(Arrays.asList(a), other.cells);
        assertEquals(2, a.getFlowState());
        assertEquals(0, b.getFlowState());
        assertEquals(0, d.getFlowState());
    }

    @Test
    public void crossingAFinishedPathKeepsItsLongerSideFromAColouredEnd() {
        Cell[] row = new Cell[6];
        for (int x = 0; x < 6; x++) row[x] = cell(x, 0, x == 0 || x == 5 ? 3 : 0);

        // Six cells in a row, coloured ends at 0 and 5, so the path is complete.
        CellPath nearHead = draw(3, row);
        nearHead.removeCell(row[1]);
        // Cut at index 1, only row[0] is kept.
        assertEquals(Arrays.asList(row[0]), nearHead.cells);

        for (int x = 0; x < 6; x++) row[x] = cell(x, 0, x == 0 || x == 5 ? 3 : 0);
        CellPath nearTail = draw(3, row);
        // Cut at index 3, the cells after the cut are kept, reversed; the cells before it, row[0]
        // included, go back to state 0.
        nearTail.removeCell(row[3]);
        // The kept coloured end comes first, so a drag from it appends after it.
        assertEquals(Arrays.asList(row[5], row[4]), nearTail.cells);
        assertEquals(0, row[0].getFlowState());
        assertEquals(3, row[4].getFlowState());
    }

    @Test
    public void goingBackOverYourOwnPathShortensItToThatCell() {
        Cell[] row = new Cell[6];
        for (int x = 0; x < 6; x++) row[x] = cell(x, 0, x == 0 || x == 5 ? 4 : 0);
        CellPath path = draw(4, row);

        // As the drag listener does: keep the head side, then the cell becomes the new end.
        path.truncateFrom(row[4], true);
        path.addCell(row[4]);
        row[4].setFlowState(4, path);

        // Five cells remain, ending at the plain cell row[4]; row[5] is cleared, so the path is
        // not complete.
        assertEquals(Arrays.asList(row[0], row[1], row[2], row[3], row[4]), path.cells);
        assertEquals(0, row[5].getFlowState());
        assertFalse(path.isComplete());
    }

    @Test
    public void aPathCountsAsJoinedOnlyFromOneColouredEndToAnother() {
        Cell end = cell(0, 0, 5), middle = cell(1, 0, 0), otherEnd = cell(2, 0, 5);

        // A lone end and an end plus a plain cell are both unfinished; only a path from one
        // colour-5 end to the other counts.
        assertFalse(draw(5, end).isComplete());
        assertFalse(draw(5, end, middle).isComplete());
        assertTrue(draw(5, end, middle, otherEnd).isComplete());
    }
}
