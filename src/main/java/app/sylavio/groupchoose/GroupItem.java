/*
 * Builds one selectable row for a level group inside the shared scroll group: a tab button with a
 * star, the group name and a done/total progress label. Tapping the tab stores the group in a
 * single shared GroupSelectionData and opens the level choose view with it. refreshProgress
 * rereads saved progress and level config to update both labels.
 */
package app.sylavio.groupchoose;

import com.badlogic.gdx.utils.Align;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.sylaVio.config.levelGroup.SylaVioGroupCfR;

import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.sylavio.group.GroupDataStore;
import app.sylavio.levelchoose.GroupSelectionData;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.view.ViewManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupItem {

    public Group table;
    public CallbackWidget tab;
    public RegionWidget star;
    public OutlinedLabel nameLabel;
    public OutlinedLabel progressLabel;
    public SylaVioGroupCfR groupConfig;

    /**
     * Static, so every tab writes into this one object; the level view always receives the group
     * tapped last.
     */
    static public GroupSelectionData selectionData = new GroupSelectionData();

    public GroupItem(final SylaVioGroupCfR config, Group table, float itemHeight, int count, float tableHeight) {
        groupConfig = config;
        this.table = table;

        tab = DialogPool.getInstance().obtainEnabled();
        tab.setRegionNamed("ui/pipeTab");
        final int id = config.getId();

        ActorUtils.centerHorizontally(tab);
        // tabs are stacked downwards from the top of the table by id
        tab.setY(tableHeight - itemHeight * id + ((itemHeight * 0.5F) - tab.getHeight() * 0.5F));

        star = DialogPool.getInstance().obtain();
        star.setRegionNamed("ui/pipeTabStar");
        // Star, name and progress sit at 8%, 44% and 79% of the tab width from its left edge.
        star.setX(tab.getX() + tab.getWidth() * 0.08F);
        ActorUtils.alignCenterY(star, tab, star.getHeight() * 0.09F);

        nameLabel = SmallDialogPool.getInstance().obtain();
        nameLabel.setText(config.getName());
        nameLabel.setColor(Color.WHITE);
        nameLabel.setAlignment(Align.center);
        nameLabel.setX(tab.getX() + tab.getWidth() * 0.44F);
        ActorUtils.alignCenterY(nameLabel, tab, 5F);

        progressLabel = SmallDialogPool.getInstance().obtain();
        progressLabel.setColor(Color.WHITE);
        progressLabel.setFontScale(0.8F);
        progressLabel.setAlignment(Align.center);
        progressLabel.setX(tab.getX() + tab.getWidth() * 0.79F);
        ActorUtils.alignCenterY(progressLabel, tab, 3F);

        table.addActor(tab);
        table.addActor(star);
        table.addActor(nameLabel);
        table.addActor(progressLabel);

        tab.setCallback(
            new Callback() {
                @Override
                public void invoke() {
                    selectionData.group = config;
                    AudioManager.instance.playSound("audio/uiOpen.mp3");
                    ViewManager.getInstance().showWithArgs(ViewIndex.LINE_CONNECT_LEVEL_CHOOSE, selectionData);
                }
            }
        );

        // Fills in both labels at once; the raw name set above is replaced here by its localized
        // text.
        refreshProgress();
    }

    public void refreshProgress() {
        int currentLevel = GroupDataStore.getInstance().getCurrentId(groupConfig.getId());
        int totalLevel = ConfigRepository.getInstance().sylaVioLevelCf.getByGroupId(groupConfig.getId()).size();

        // The group name is used as the key into the locale bundle.
        nameLabel.setText(LocaleAssets.getBundle().get(groupConfig.getName()));
        // Levels done within this group: with a start id of 25, a current id of 30 and 24 levels,
        // the label reads 5/24.
        progressLabel.setText(currentLevel - ConfigRepository.getInstance().sylaVioLevelCf.getGroupStartLevelId(groupConfig.getId()) + "/" + totalLevel);
    }

}
