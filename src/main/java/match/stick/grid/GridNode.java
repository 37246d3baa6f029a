package match.stick.grid;

import app.util.MathUtil;

/**
 * The Class GridNode.
 */
public class GridNode {

    /** The winTens. */
    public int value, winValue, winTens, winOnes, winHundreds, winThousands;

    /** The row. */
    public int column, row;

    /** The tens. */
    public int valueTens;

    /** The ones. */
    public int valueOnes;

    /** The hundreds. */
    public int valueHundreds;

    /** The thousands. */
    public int valueThousands;

    /**
     * Instantiates a new grid node.
     *
     * @param value   the value
     * @param winValue the win value
     * @param column  the column
     * @param row     the row
     */
    public GridNode(int value, int winValue, int column, int row) {
        // Each place of value describes one side of the node: thousands south, hundreds east, tens
        // north, ones west. A nonzero digit means a slot exists on that side, and 2 marks it
        // matched. winValue uses the same layout for the target state.
        this.value = value;
        this.winValue = winValue;
        this.column = column;
        this.row = row;
        this.valueThousands = MathUtil.digitAt(value, 1000);
        this.valueHundreds = MathUtil.digitAt(value, 100);
        this.valueTens = MathUtil.digitAt(value, 10);
        this.valueOnes = MathUtil.digitAt(value, 1);
        this.winThousands = MathUtil.digitAt(winValue, 1000);
        this.winHundreds = MathUtil.digitAt(winValue, 100);
        this.winTens = MathUtil.digitAt(winValue, 10);
        this.winOnes = MathUtil.digitAt(winValue, 1);
    }

    /**
     * Gets the column.
     *
     * @return column
     */
    public int getColumn() {
        return column;
    }

    /**
     * Gets the row.
     *
     * @return row
     */
    public int getRow() {
        return row;
    }

    /**
     * Gets the tens.
     *
     * @return tens
     */
    public int getValueTens() {
        return valueTens;
    }

    /**
     * Gets the ones.
     *
     * @return ones
     */
    public int getValueOnes() {
        return valueOnes;
    }

    /**
     * Gets the hundreds.
     *
     * @return hundreds
     */
    public int getValueHundreds() {
        return valueHundreds;
    }

    /**
     * Gets the thousands.
     *
     * @return thousands
     */
    public int getValueThousands() {
        return valueThousands;
    }

    /**
     * Target digits; EdgeView reads them to set highlighted.
     */
    public int getWinTens() {
        return winTens;
    }

    public int getWinOnes() {
        return winOnes;
    }

    public int getWinHundreds() {
        return winHundreds;
    }

    public int getWinThousands() {
        return winThousands;
    }

    /**
     * Checks for tens.
     *
     * @return boolean
     */
    public boolean hasValueTens() {
        // Nonzero means the north side has a slot; 1 and 2 both count.
        return valueTens != 0;
    }

    /**
     * Checks for ones.
     *
     * @return boolean
     */
    public boolean hasValueOnes() {
        return valueOnes != 0;
    }

    /**
     * Checks for hundreds.
     *
     * @return boolean
     */
    public boolean hasValueHundreds() {
        return valueHundreds != 0;
    }

    /**
     * Checks for thousands.
     *
     * @return boolean
     */
    public boolean hasValueThousands() {
        return valueThousands != 0;
    }

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "Node:" + column + "-" + row + "|" + value;
    }

}
