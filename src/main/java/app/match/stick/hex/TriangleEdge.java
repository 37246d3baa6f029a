/*
 * Represents one stick position between two neighbouring nodes of a TriangleBoard. The board
 * constructs edges from its neighbour lists and calls computeDirections once per new edge. That
 * call finds which of nodeA's six slots leads to nodeB, records that direction and its opposite,
 * and reads nodeA's play and win digits for that slot into valueMatch and winMatch. equals treats
 * the pair as unordered and compares nodes by identity, so an edge built from either end finds the
 * same map entry.
 */
package app.match.stick.hex;

import com.velsavan.zenlatec.game.match.logic.levelType.triangle.SolmeVelKey_Triangle_Direction;

public class TriangleEdge {

	public TriangleNode nodeA;
	public TriangleNode nodeB;

	/**
	 * Direction from nodeA to nodeB; toDirection is its opposite. Both stay null if
	 * computeDirections finds no slot of nodeA leading to nodeB.
	 */
	public SolmeVelKey_Triangle_Direction fromDirection;
	public SolmeVelKey_Triangle_Direction toDirection;

	/**
	 * True when nodeA's play digit for this slot is 2; the board starts such sticks as placed.
	 */
	public boolean valueMatch;

	/**
	 * Same test on the win grid digit; left at the default false otherwise.
	 */
	public boolean winMatch;
	public TriangleBoard board;

	public boolean isValueMatch() {
		return valueMatch;
	}

	public boolean isWinMatch() {
		return winMatch;
	}

	public TriangleNode getNodeA() {
		return nodeA;
	}

	public TriangleNode getNodeB() {
		return nodeB;
	}

	/**
	 * Only stores the nodes and board; directions and match flags are set by computeDirections,
	 * which the board calls just for edges it keeps.
	 */
	public TriangleEdge(TriangleNode nodeA, TriangleNode nodeB,TriangleBoard board) {
		super();
		this.nodeA = nodeA;
		this.nodeB = nodeB;
		this.board = board;
		this.valueMatch = false;
	}

	/**
	 * Checks nodeA's slots from digit 5 down to 0 and stops at the first one whose non-zero digit
	 * and board neighbour both point at nodeB. A slot digit of 2 marks a stick, while other
	 * non-zero values give a slot without one. Only nodeA's digits are read, so nodeB's digit for
	 * the reverse slot has no effect.
	 */
	public void computeDirections() {
		// The even-row branch uses the same digit-to-neighbour mapping as
		// TriangleBoard.getNeighbors, so the direction found agrees with the one the board walks.
		if (this.nodeA.getRow() % 2 == 0) {
			if (this.nodeA.hasValueDigit5() && this.board.getNeighborAboveLeft(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Top_Left;
				this.toDirection = SolmeVelKey_Triangle_Direction.Down_Right;
				if (this.nodeA.getValueDigit5() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit5() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit4() && this.board.getNeighborAbove(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Top_Right;
				this.toDirection = SolmeVelKey_Triangle_Direction.Down_Left;
				if (this.nodeA.getValueDigit4() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit4() == 2) {
					this.winMatch = true;
				}
				return;
			}

			if (this.nodeA.hasValueDigit3() && this.board.getNeighborRight(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Right;
				this.toDirection = SolmeVelKey_Triangle_Direction.Left;
				if (this.nodeA.getValueDigit3() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit3() == 2) {
					this.winMatch = true;
				}
				return;
			}

			if (this.nodeA.hasValueDigit2() && this.board.getNeighborBelow(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Down_Right;
				this.toDirection = SolmeVelKey_Triangle_Direction.Top_Left;
				if (this.nodeA.getValueDigit2() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit2() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit1() && this.board.getNeighborBelowLeft(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Down_Left;
				this.toDirection = SolmeVelKey_Triangle_Direction.Top_Right;
				if (this.nodeA.getValueDigit1() == 2) {
					this.valueMatch = true;
				}

				if (this.nodeA.getWinDigit1() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit0() && this.board.getNeighborLeft(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Left;
				this.toDirection = SolmeVelKey_Triangle_Direction.Right;
				if (this.nodeA.getValueDigit0() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit0() == 2) {
					this.winMatch = true;
				}

				return;
			}

		} else {
			// Odd rows: digit 5 now means the cell straight above, digit 4 above-right, digit 2
			// below-right and digit 1 straight below.
			if (this.nodeA.hasValueDigit5() && this.board.getNeighborAbove(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Top_Left;
				this.toDirection = SolmeVelKey_Triangle_Direction.Down_Right;
				if (this.nodeA.getValueDigit5() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit5() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit4() && this.board.getNeighborAboveRight(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Top_Right;
				this.toDirection = SolmeVelKey_Triangle_Direction.Down_Left;
				if (this.nodeA.getValueDigit4() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit4() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit3() && this.board.getNeighborRight(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Right;
				this.toDirection = SolmeVelKey_Triangle_Direction.Left;
				if (this.nodeA.getValueDigit3() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit3() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit2() && this.board.getNeighborBelowRight(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Down_Right;
				this.toDirection = SolmeVelKey_Triangle_Direction.Top_Left;
				if (this.nodeA.getValueDigit2() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit2() == 2) {
					this.winMatch = true;
				}
				return;
			}

			if (this.nodeA.hasValueDigit1() && this.board.getNeighborBelow(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Down_Left;
				this.toDirection = SolmeVelKey_Triangle_Direction.Top_Right;
				if (this.nodeA.getValueDigit1() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit1() == 2) {
					this.winMatch = true;
				}

				return;
			}

			if (this.nodeA.hasValueDigit0() && this.board.getNeighborLeft(this.nodeA) == this.nodeB) {
				this.fromDirection = SolmeVelKey_Triangle_Direction.Left;
				this.toDirection = SolmeVelKey_Triangle_Direction.Right;
				if (this.nodeA.getValueDigit0() == 2) {
					this.valueMatch = true;
				}
				if (this.nodeA.getWinDigit0() == 2) {
					this.winMatch = true;
				}

				return;
			}
		}
	}

	/**
	 * Two edges are equal when they join the same two node objects in either order, so A-B equals
	 * B-A.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (TriangleEdge.class == obj.getClass()) {
			TriangleEdge compare = TriangleEdge.class.cast(obj);
			// AB = BA
			if (nodeA == compare.nodeA && nodeB == compare.nodeB) {
				return true;
			}
			if (nodeA == compare.nodeB && nodeB == compare.nodeA) {
				return true;
			}
		}

		return false;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints as "colA-rowA=>colB-rowB", column first.
		builder.append(this.nodeA.getColumn());
		builder.append("-");
		builder.append(this.nodeA.getRow());
		builder.append("=>");
		builder.append(this.nodeB.getColumn());
		builder.append("-");
		builder.append(this.nodeB.getRow());
		return builder.toString();
	}

	/**
	 * A single constant keeps hashCode consistent with the order-free equals, since any two equal
	 * edges then share a hash.
	 */
	@Override
	public int hashCode() {
		return -1;
	}

}
