/*
 * Serializable saved state that holds only the current level, as a public field.
 */
package com.velsavan.zenlatec.game.match.data.schema;

import java.io.Serializable;

public class SolmeVelData implements Serializable {
	public int currentLevel;
}
