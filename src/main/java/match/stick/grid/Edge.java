package match.stick.grid;

/**
 * The Class Edge.
 */
public class Edge {

    /** The from. */
    public GridNode from;
    
    /** The to. */
    public GridNode to;

    /**
     * Instantiates a new edge.
     *
     * @param from the from
     * @param to the to
     */
    public Edge(GridNode from, GridNode to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Equals.
     *
     * @param obj the obj
     * @return true, if successful
     */
    public boolean equals(Object obj) {
        // Edges are undirected: A->B equals B->A. Nodes are compared by identity, so edges from
        // two different grids never match.
        if (this == obj)
            return true;
        if (obj == null || Edge.class != obj.getClass())
            return false;
        Edge edge = (Edge) obj;
        if (from == edge.from && to == edge.to) {
            return true;
        } else if (from == edge.to && to == edge.from) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see java.lang.Object#toString()
     * @return String
     */
    @Override
    public String toString() {
        return from.getColumn() + "-" + from.getRow() + "=>" + to.getColumn() + "-" + to.getRow();
    }

    /**
     * @see java.lang.Object#hashCode()
     * @return int
     */
    @Override
    public int hashCode() {
        // A fixed hash keeps swapped edges hashing alike. Every edge shares one bucket, so lookups
        // fall back to equals.
        return -1;
    }
}
