/*
 * Seven direction values for triangle levels: None plus six named headings.
 */
package com.velsavan.zenlatec.game.match.logic.levelType.triangle;

public enum SolmeVelKey_Triangle_Direction {
	None,
	Top_Left,
	Top_Right,
	Right,
	Down_Right,
	Down_Left,
	Left
}
