/*
 * The test builds a LOSE result to feed the result dialog.
 */
package com.velsavan.zenlatec.quiz;

/**
 * The outcome of a level: still playing, won, lost, or won with one star.
 */
public enum QuizResult {
    NONE,
    WIN,
    LOSE,
    WIN_1_START
}
