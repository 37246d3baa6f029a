/*
 * Names the poles plus None, and validPole builds a fresh Source, Alter, Goal list on every call,
 * leaving None out.
 */
package com.velsavan.zenlatec.game.hanoiTower.logic;

import java.util.ArrayList;

public enum HanoiTowerPole {
    None,
    Source,
    Alter,
    Goal,
    ;

    public static ArrayList<HanoiTowerPole> validPole() {
        ArrayList<HanoiTowerPole> res = new ArrayList<>();
        res.add(Source);
        res.add(Alter);
        res.add(Goal);
        return res;
    }
}
