/*
 * Pairs a level config record with its 1-based position in its group, as one entry in the paged
 * level list.
 */
package plumber.levelchoose;

import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;

import ui.paging.PageItem;

public class LevelItem extends PageItem {
    public PlumberLevelCfR level;
    public int index;
}
