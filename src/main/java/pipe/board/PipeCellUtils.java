/*
 * Tells whether an array holds the very same cell object, comparing by identity rather than
 * equals.
 */
package pipe.board;

public class PipeCellUtils {
    public static boolean containsCell(PipeCell[] list, PipeCell target) {
        for (PipeCell cell : list) {
            if (cell == target) return true;
        }
        return false;
    }
}
