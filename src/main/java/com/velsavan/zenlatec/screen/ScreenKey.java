/*
 * fromInt indexes values(), so reordering constants remaps stored ids; an id outside 0 to 6
 * throws.
 */
package com.velsavan.zenlatec.screen;

/**
 * The module screens that ScreenRouter builds. A GameCf row's screenId is the ordinal.
 */
public enum ScreenKey {
    HOME,
    QUE_DIEM,
    RIVER_CROSSING,
    PIPE,
    PLUMBER,
    LINE_CONNECT,
    HANOI_TOWER;

    public static ScreenKey fromInt(int id) {
        return values()[id];
    }
}
