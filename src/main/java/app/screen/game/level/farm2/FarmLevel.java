/*
 * Takes all play from RiverLevel and changes only getLevelCount, which reports 17.
 */
package app.screen.game.level.farm2;

import e.i.a.n.g.d.rules.RiverLevel;

/**
 * Chapter 17. No farm rules or art of its own exist, so it plays the chapter-1 farm crossing
 * (RiverRules and its cards) under its own chapter number.
 */
public class FarmLevel extends RiverLevel
{
    @Override
    public int getLevelCount()
    { return 17; }
}
