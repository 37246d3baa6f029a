/*
 * One row in the group list: it takes widgets from the pools and lays out a background, a star, a
 * name label and a progress label inside the shared table. Tapping the row opens the level-choice
 * view for its group. Rows are placed by group id, not by list order. refreshLevelInfo reads saved
 * progress and level config to fill the labels; the constructor calls it once and the screen calls
 * it again on each show.
 */
package app.plumber.groupchoose;

import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;
import com.velsavan.zenlatec.game.plumber.config.levelGroup.PlumberGroupCfR;

import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import plumber.levelchoose.LevelGroupItem;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.util.Callback;
import app.view.ViewManager;
import com.dalsaro.core.ui.view.ViewIndex;
import game.plumber.progress.ProgressStore;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupTab {
    public PlumberGroupCfR group;    //levelgroup config đại diện
    public Group table;        //table chứa các tab
    public CallbackWidget tabBackground;
    public RegionWidget starIcon;
    public OutlinedLabel nameLabel;    //tên levelgroup
    public OutlinedLabel levelLabel;
    /**
     * A single static LevelGroupItem is shared by every tab; a tap overwrites its group field and
     * passes that same object to the level-choice view.
     */
    public static LevelGroupItem selection = new LevelGroupItem();

    public GroupTab(PlumberGroupCfR group, Group table, float tabHeight, int itemCount, float tableHeight) {
        this.group = group;
        this.table = table;
        this.tabBackground = DialogPool.getInstance().obtainEnabled();
        this.tabBackground.setRegionNamed("ui/pipeTab");
        // Row position comes from the id: id 1 lands in the top 300-unit band and id 2 in the next
        // one down, with the background centred vertically in its band.
        int index = group.getId();
        ActorUtils.centerHorizontally(tabBackground);
        // Example: tableHeight 1500, tabHeight 300, id 1, getHeight() 200 gives 1500-300+(150-100)=1250.
        tabBackground.setY(tableHeight - (index * tabHeight) + (0.5f * tabHeight - 0.5f * tabBackground.getHeight()));

        starIcon = DialogPool.getInstance().obtain();
        starIcon.setRegionNamed("ui/pipeTabStar");

        // The star, name and level label sit at 8%, 44% and 79% of the background's width from its
        // left edge.
        starIcon.setX(tabBackground.getX() + tabBackground.getWidth() * 0.08f);
        ActorUtils.alignCenterY(starIcon, tabBackground, starIcon.getHeight() * 0.09f);

        //SET label for name of level group
        nameLabel = SmallDialogPool.getInstance().obtain();
        // This raw name is replaced by its localized text when refreshLevelInfo runs at the end of
        // the constructor.
        nameLabel.setText(group.getName());
        nameLabel.setColor(Color.WHITE);
        // Alignment 1 is libGDX's Align.center.
        nameLabel.setAlignment(1);

        nameLabel.setX(tabBackground.getX() + tabBackground.getWidth() * 0.44f);
        ActorUtils.alignCenterY(nameLabel, tabBackground, 5);

        //SET label xem level đang chơi
        levelLabel = SmallDialogPool.getInstance().obtain();
        levelLabel.setColor(Color.WHITE);
        levelLabel.setFontScale(0.8f);
        levelLabel.setAlignment(1);

        levelLabel.setX(tabBackground.getX() + tabBackground.getWidth() * 0.79f);
        ActorUtils.alignCenterY(levelLabel, tabBackground, 3);

        table.addActor(tabBackground);
        table.addActor(starIcon);
        table.addActor(nameLabel);
        table.addActor(levelLabel);
        tabBackground.setCallback(new Callback(){

            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiOpen.mp3");
                selection.group = group;
                ViewManager.getInstance().showWithArgs(ViewIndex.PLUMBER_LEVEL_CHOOSE, selection);
            }
        });

        // This runs last because it writes into nameLabel and levelLabel, which are built above.
        refreshLevelInfo();
    }

    public void refreshLevelInfo () {
        // Looks up the group's current level id, then that level's record and the count of levels
        // in the group.
        int levelId = ProgressStore.getInstance().getCurrentLevelId(group.getId());
        PlumberLevelCfR record = ConfigRepository.getInstance().plumberLevelCf.getById(levelId);
        int totalLevel = ConfigRepository.getInstance().plumberLevelCf.getByGroupId(group.getId()).size();
        nameLabel.setText(LocaleAssets.getBundle().get(group.getName()));

        // Shows levels before the current one over the group total, plus the current one once it
        // has a saved result (the last level stays current when won). Current level number 5 of 20
        // gives "4/20"; the won last level gives "20/20". With no record it gives "0/20".
        int done = record != null ? ConfigRepository.getInstance().plumberLevelCf.getLevelNumber(record) - 1 : 0;
        if (record != null && ProgressStore.getInstance().getLevelData(levelId) != null) done++;
        levelLabel.setText(done + "/" + totalLevel);
    }
}
