/*
 * Five direction values for square levels: None plus the four sides.
 */
package com.velsavan.zenlatec.game.match.logic.levelType.square;

public enum SolmeVelKey_Square_Direction {
	None,
	Top,
	Right,
	Bottom,
	Left
}
