/*
 * Maps a pipe type number to a shared NeighborRule; each rule object is created once in a static
 * field and returned on every call.
 */
package app.plumber.neighbor;

/**
 * The neighbour rule for each pipe type, as PipeDecorator draws them: 1 head and 2 tail (one
 * opening), 3 long (two opposite openings), 4 corner (two adjacent openings). Type 0 and any other
 * type link to nothing. Rules hold no state, so one instance of each serves every cell.
 */
public class PipeStyles {
    public static final NeighborRule DEFAULT = new NoNeighbors();
    private static final NeighborRule HEAD = new SingleNeighbor();
    private static final NeighborRule TAIL = new ForwardNeighbor();
    private static final NeighborRule LONG = new OppositeNeighbors();
    private static final NeighborRule CORNER = new PairNeighbors();

    public static NeighborRule forType(int type) {
        // Any unlisted value, e.g. 5 or -1, gets DEFAULT, the same rule as type 0.
        switch (type) {
            case 1:
                return HEAD;
            case 2:
                return TAIL;
            case 3:
                return LONG;
            case 4:
                return CORNER;
            default:
                return DEFAULT;
        }
    }
}
