/*
 * Page item holding one level config record, created per level in LevelChooseView.onShow.
 */
package app.sylavio.levelchoose;

import com.velsavan.zenlatec.game.sylaVio.config.level.SylaVioLevelCfR;

import ui.paging.PageItem;

public class LevelItem extends PageItem{
    public SylaVioLevelCfR level;
}
