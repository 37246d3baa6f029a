/*
 * Lists the four states a tower disk can take.
 */
package com.velsavan.zenlatec.game.hanoiTower.logic;

public enum HanoiTowerDiskState {
    In_Active,
    Idle,
    Dragging,
    Start,
}
