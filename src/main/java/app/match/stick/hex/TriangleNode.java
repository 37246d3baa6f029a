/*
 * Holds one grid cell of a triangle level: its column, row and two six-digit codes, one from the
 * play grid and one from the win grid. The constructor splits each code once into six per-slot
 * fields with MathUtil.digitAt. TriangleBoard and TriangleEdge then read a non-zero play digit as
 * an existing slot and the value 2 as a slot holding a stick.
 */
package app.match.stick.hex;

import app.util.MathUtil;

public class TriangleNode {

	/**
	 * Play-grid code for this cell; its slot fields are fixed at construction.
	 */
	public int value;
	public int winValue;

	public int column;
	public int row;

	/**
	 * Win-grid slot digits, read by TriangleEdge only to set winMatch when a digit equals 2.
	 */
	public int winDigit5;

	public int winDigit4;

	public int winDigit3;
	public int winDigit2;

	public int winDigit1;

	public int winDigit0;

	/**
	 * Per-slot play digits, from 100000 down to 1; slot 5 is top-left, 3 right and 0 left.
	 */
	public int valueDigit5 = 0;
	public int valueDigit4 = 0;
	public int valueDigit3 = 0;
	public int valueDigit2 = 0;
	public int valueDigit1 = 0;
	public int valueDigit0 = 0;

	/**
	 * Keeps the play code as it was at construction.
	 */
	public int originalValue;

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	public TriangleNode(int value, int winValue, int col, int row) {
		super();
		this.value = value;
		this.winValue = winValue;
		this.originalValue = value;

		this.column = col;
		this.row = row;
		this.valueDigit5 = MathUtil.digitAt(value, 100000);
		this.valueDigit4 = MathUtil.digitAt(value, 10000);
		this.valueDigit3 = MathUtil.digitAt(value, 1000);
		this.valueDigit2 = MathUtil.digitAt(value, 100);
		this.valueDigit1 = MathUtil.digitAt(value, 10);
		this.valueDigit0 = MathUtil.digitAt(value, 1);

		this.winDigit5 = MathUtil.digitAt(winValue, 100000);
		this.winDigit4 = MathUtil.digitAt(winValue, 10000);
		this.winDigit3 = MathUtil.digitAt(winValue, 1000);
		this.winDigit2 = MathUtil.digitAt(winValue, 100);
		this.winDigit1 = MathUtil.digitAt(winValue, 10);
		this.winDigit0 = MathUtil.digitAt(winValue, 1);

	}

	public int getValueDigit1() {
		return valueDigit1;
	}

	public int getValueDigit2() {
		return valueDigit2;
	}

	public int getValueDigit0() {
		return valueDigit0;
	}

	public int getValueDigit3() {
		return valueDigit3;
	}

	public int getValueDigit5() {
		return valueDigit5;
	}

	public int getValueDigit4() {
		return valueDigit4;
	}

	public int getWinDigit1() {
		return winDigit1;
	}

	public int getWinDigit2() {
		return winDigit2;
	}

	public int getWinDigit0() {
		return winDigit0;
	}

	public int getWinDigit3() {
		return winDigit3;
	}

	public int getWinDigit5() {
		return winDigit5;
	}

	public int getWinDigit4() {
		return winDigit4;
	}

	/**
	 * A zero digit means no slot in that direction, so no neighbour or edge exists there.
	 */
	public boolean hasValueDigit1() {
		return valueDigit1 != 0;
	}

	public boolean hasValueDigit2() {
		return valueDigit2 != 0;
	}

	public boolean hasValueDigit0() {
		return valueDigit0 != 0;
	}

	public boolean hasValueDigit3() {
		return valueDigit3 != 0;
	}

	public boolean hasValueDigit5() {
		return valueDigit5 != 0;
	}

	public boolean hasValueDigit4() {
		return valueDigit4 != 0;
	}

	@Override
	public String toString() {
		// Prints as "Node:col-row|", column first.
		StringBuilder builder = new StringBuilder();
		builder.append("Node:");
		builder.append(this.column);
		builder.append("-");
		builder.append(this.row);
		builder.append("|");
		return builder.toString();
	}

}
