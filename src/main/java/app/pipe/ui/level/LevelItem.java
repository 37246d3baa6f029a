/*
 * Wraps one level record as an item for the paged level list.
 */
package app.pipe.ui.level;

import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;

import ui.paging.PageItem;

public class LevelItem extends PageItem {

	public PipeLevelCfR level;
	
	public LevelItem() {
		
	}

}
