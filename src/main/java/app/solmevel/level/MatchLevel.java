/*
 * Base of the three board kinds that SolmeVelScreen builds. It holds the config row and the target
 * group, and the subclass constructor does all setup. It declares the check, the hint reveal and
 * the cleanup; after reset the screen drops the object.
 */
package app.solmevel.level;

import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A match-stick board built from one SolmeVel_LevelCf row. The subclass adds its slots to group
 * and starts the level on SolmeVelManager; solved is set once the hint has revealed it.
 */
public abstract class MatchLevel {

    public SolmeVel_LevelCfR config;
    public Group group;
    /**
     * Stays false until reveal; SolmeVelScreen's hint listener returns early once it is set.
     */
    public boolean solved;

    public MatchLevel(SolmeVel_LevelCfR config, Group group) {
        this.config = config;
        this.group = group;
    }

    /** Whether the sticks on the board now form what the level asks for. */
    public abstract boolean isCorrect();

    /** Gives the slot sprites back to the pool. */
    public abstract void reset();

    /** Outlines the slots whose stick differs from the solution. */
    public abstract void reveal();
}
