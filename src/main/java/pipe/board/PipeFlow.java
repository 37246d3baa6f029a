/*
 * Spreads one source's flow through linked cells depth first and keeps the cells it reached, so
 * reset can clear exactly those before the next pass.
 */
package pipe.board;

import java.util.ArrayList;

public class PipeFlow {

    public PipeCell source;
    public ArrayList<PipeCell> connectedCells = new ArrayList<>();

    public void flowAll() {
        flowFrom(source);
        refreshAll();
    }

    public final void flowFrom(PipeCell cell) {
        if (cell == null) return;

        for (PipeCell neighbor : cell.getNeighbors()) {
            // Sources and sinks are never entered, and a neighbour is taken only if it lists this
            // cell back; each cell is visited once, which ends the recursion.
            if (neighbor.getType() == 1 || neighbor.getType() == 2) continue;
            if (connectedCells.contains(neighbor)) continue;

            if (!PipeCellUtils.containsCell(neighbor.getNeighbors(), cell)) continue;

            neighbor.propagateFlow(cell.getFlow());
            connectedCells.add(neighbor);
            flowFrom(neighbor);
        }
    }

    public void reset() {
        for (PipeCell cell : connectedCells) {
            cell.propagateFlow(0);
            cell.animate();
        }
        connectedCells.clear();
    }

    public void setSource(PipeCell cell) {
        this.source = cell;
    }

    public final void refreshAll() {
        for (PipeCell cell : connectedCells) {
            cell.animate();
        }
    }
}
