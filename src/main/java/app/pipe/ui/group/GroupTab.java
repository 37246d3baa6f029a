/*
 * Builds one selectable row for a level group inside a shared container: a background that acts as
 * the button, a star icon, the group name and a progress count. The star and labels are positioned
 * relative to the background, whose vertical slot comes from the group id. Tapping the row stores
 * the group in one shared event and opens the level view with it. refreshProgress recomputes the
 * labels from the stored current level and the group's level list.
 */
package app.pipe.ui.group;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;
import com.velsavan.zenlatec.game.pipe.config.levelGroup.PipeGroupCfR;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import pipe.group.PipeGroupStore;
import app.pipe.ui.level.GroupSelectEvent;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.asset.LocaleAssets;
import app.view.ViewManager;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.util.Callback;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Một tab dùng để hiển thị các thông tin của group
 */
public class GroupTab {

    /**
     * One instance is shared by every tab, and each tap overwrites its group before the level view
     * is shown. The level view therefore reads the most recently tapped group.
     */
    public static GroupSelectEvent selectEvent = new GroupSelectEvent();
    public PipeGroupCfR group;
    public Group container;
    public CallbackWidget background;
    public RegionWidget star;
    public OutlinedLabel nameLabel, countLabel;

    public GroupTab(PipeGroupCfR group, Group container, float nodeHeight, int groupCount, float maxPaneHeight) {
        this.group = group;
        this.container = container;

        background = DialogPool.getInstance().obtainEnabled();
        background.setRegionNamed("ui/pipeTab");
        int index = group.getId();
        // The background is centered before the star and labels are placed, because their x values
        // are fractions of its x and width.
        ActorUtils.centerHorizontally(background);
        // The group id is used as a row index. With maxPaneHeight 1200 and nodeHeight 300, id 1
        // gives 900 + 150 - getHeight()/2, and each higher id lowers the value by another 300.
        background.setY(maxPaneHeight - index * nodeHeight + (nodeHeight * 0.5f - background.getHeight() * 0.5f));
        star = DialogPool.getInstance().obtain();
        star.setRegionNamed("ui/pipeTabStar");
        star.setX(background.getX() + background.getWidth() * 0.08f);
        ActorUtils.alignCenterY(star, background, star.getHeight() * 0.09f);
        nameLabel = SmallDialogPool.getInstance().obtain();
        // This raw name is replaced by its localized text when refreshProgress runs at the end of
        // the constructor.
        nameLabel.setText(group.getName());
        nameLabel.setColor(Color.WHITE);
        nameLabel.setAlignment(1);
        nameLabel.setX(background.getX() + background.getWidth() * 0.44f);
        ActorUtils.alignCenterY(nameLabel, background, 5);
        countLabel = SmallDialogPool.getInstance().obtain();
        countLabel.setColor(Color.WHITE);
        countLabel.setFontScale(0.8f);
        countLabel.setAlignment(1);
        countLabel.setX(background.getX() + background.getWidth() * 0.79f);
        ActorUtils.alignCenterY(countLabel, background, 3);

        container.addActor(background);
        container.addActor(star);
        container.addActor(nameLabel);
        container.addActor(countLabel);

        background.setCallback(new Callback() {
            @Override
            public void invoke() {
                selectEvent.group = group;
                ViewManager.getInstance().showWithArgs(ViewIndex.PIPE_LEVEL_CHOOSE, selectEvent);
                AudioManager.instance.playSound("audio/uiOpen.mp3");
            }
        });

        // Called last so that nameLabel and countLabel already exist.
        refreshProgress();
    }

    /**
     * Requires the group to have at least one level, since get(0) is called on its list. The
     * current id is tested against the id range that starts at the first level's id. For first id
     * 101 and 24 levels, ids 101 to 124 show the level number minus one over 24, so level number 5
     * shows "4/24". Any other id, such as 125, shows "24/24".
     */
    public void refreshProgress() {
        int currentId = PipeGroupStore.getInstance().getCurrentId(group.getId());
        // Used only in the in-range branch below.
        PipeLevelCfR currentLevel = ConfigRepository.getInstance().pipeLevelCf.getById(currentId);
        int levelCount = ConfigRepository.getInstance().pipeLevelCf.getByGroupId(group.getId()).size();
        int minId = ConfigRepository.getInstance().pipeLevelCf.getByGroupId(group.getId()).get(0).getId();
        nameLabel.setText(LocaleAssets.getBundle().get(group.getName()));
        if (currentId >= minId && currentId < minId + levelCount) {
            countLabel.setText((ConfigRepository.getInstance().pipeLevelCf.getLevelNumber(currentLevel) - 1) + "/" + levelCount);
        } else {
            countLabel.setText(levelCount + "/" + levelCount);
        }
    }
}
