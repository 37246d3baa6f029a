package com.velsavan.zenlatec.game.zenlaTec.level.base.gameElement.river;

public enum BoardingResult {
    Can_Not,
    Board,
    UnBoard
}
