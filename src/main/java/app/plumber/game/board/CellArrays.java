/*
 * Reports whether an array holds the very same PipeCell instance, compared by reference.
 */
package app.plumber.game.board;

public class CellArrays {
    public static boolean containsCell(PipeCell[] cells, PipeCell target) {
        // Identity comparison: a different PipeCell with equal contents does not count. A null
        // array throws when the loop starts; an empty array returns false.
        for (PipeCell cell : cells) {
            if (cell == target)
                return true;
        }

        return false;
    }
}
