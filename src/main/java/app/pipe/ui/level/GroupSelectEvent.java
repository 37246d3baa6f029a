/*
 * Carries the tapped group from a group tab to the level view as its show arguments.
 */
package app.pipe.ui.level;

import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCfR;

import app.view.ViewArgs;

public class GroupSelectEvent extends ViewArgs {

    public PipeGroupCfR group;
}
