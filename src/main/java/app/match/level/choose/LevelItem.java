/*
 * A paging item that carries one level config for the level scroll list.
 */
package app.match.level.choose;

import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;

import ui.paging.PageItem;

public class LevelItem extends PageItem {
    public SolmeVel_LevelCfR levelConfig;
}
