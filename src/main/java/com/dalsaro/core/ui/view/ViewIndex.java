/*
 * Twenty-two constants that serve as keys for screens. The shared screens come first, then each
 * game gets its own game screen plus chooser, chapter or tutorial screens.
 */
package com.dalsaro.core.ui.view;

public enum ViewIndex {

    EMPTY,
    HOME,
    DAILY,
    LOADING,
    RIVER_CROSSING_GAME,
    RIVER_CROSSING_CHAPTER,
    LINE_CONNECT_GROUP_CHOOSE,
    LINE_CONNECT_LEVEL_CHOOSE,
    LINE_CONNECT_GAME,
    LINE_CONNECT_TUTORIAL,
    PIPE_GROUP_CHOOSE,
    PIPE_LEVEL_CHOOSE,
    PIPE_GAME,
    PIPE_TUTORIAL,
    PLUMBER_GROUP_CHOOSE,
    PLUMBER_LEVEL_CHOOSE,
    PLUMBER_GAME,
    PLUMBER_TUTORIAL,
    HANOI_TOWER_GAME,
    HANOI_TOWER_LEVEL_CHOOSE,
    MATCH_STICK_GAME,
    MATCH_STICK_LEVEL_CHOOSE
}
