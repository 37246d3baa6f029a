/*
 * Direction values: NONE for no direction, plus left, right, up and down.
 */
package com.velsavan.zenlatec.game.sylaVio.logic;

public enum SylaVioDir {
	NONE,
	LEFT,
	RIGHT,
	UP,
	DOWN,
}
