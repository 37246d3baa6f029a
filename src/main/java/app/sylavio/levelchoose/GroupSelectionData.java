/*
 * View arguments carrying the chosen group from a group tab to LevelChooseView.onShow.
 */
package app.sylavio.levelchoose;

import com.velsavan.zenlatec.game.sylaVio.config.levelGroup.SylaVioGroupCfR;

import app.view.ViewArgs;

public class GroupSelectionData extends ViewArgs {
    public SylaVioGroupCfR group;
}
