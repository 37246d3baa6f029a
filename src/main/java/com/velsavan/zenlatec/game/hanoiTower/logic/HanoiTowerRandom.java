/*
 * Each constant names an ordered pair of poles, and isReverse tells whether one pair is the other
 * swapped.
 */
package com.velsavan.zenlatec.game.hanoiTower.logic;

public enum HanoiTowerRandom {
    Source_Alter, Source_Goal, Alter_Source, Alter_Goal, Goal_Source, Goal_Alter;

    public static boolean isReverse(HanoiTowerRandom from, HanoiTowerRandom to) {
        // True only for the swapped pair, e.g. Source_Alter against Alter_Source gives true; a
        // constant is never its own reverse, and a null from makes the switch throw.
        switch (from) {
            case Source_Alter:
                return to == Alter_Source;
            case Source_Goal:
                return to == Goal_Source;
            case Alter_Source:
                return to == Source_Alter;
            case Alter_Goal:
                return to == Goal_Alter;
            case Goal_Source:
                return to == Source_Goal;
            case Goal_Alter:
                return to == Alter_Goal;
            default:
                break;
        }

        return false;
    }
}
