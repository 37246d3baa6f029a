package app.plumber.game.board;

public class CellArrays {
    /**
     * Matches by reference identity (==), not equals(). The cells array must be non-null.
     */
    public static boolean containsCell( PipeCell[] cells,  PipeCell pipeCell) {
        for (PipeCell c: cells) {
            if (c == pipeCell)
                return true;
        }

        return false;
    }
}
