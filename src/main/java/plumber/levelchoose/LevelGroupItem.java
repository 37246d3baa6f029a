/*
 * Carries the chosen level group as view arguments; the level-choose screen casts its onShow args
 * to this type.
 */
package plumber.levelchoose;

import com.velsavan.zenlatec.game.plumber.config.levelGroup.PlumberGroupCfR;

import app.view.ViewArgs;

public class LevelGroupItem extends ViewArgs {
    public PlumberGroupCfR group;
}
