package com.velsavan.zenlatec.game.zenlaTec.level.base;

public enum ZenlaTecSolverState {
    Init,
    Boarding,
    CrossRiver,
    End,
    Done
}
