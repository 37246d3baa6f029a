/*
 * Three states for a game: started, completed, or failed.
 */
package com.velsavan.zenlatec.commonEvent;

public enum GameStatus {
    START,
    COMPLETE,
    FAIL
}
