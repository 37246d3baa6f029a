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
import e.b.a.r.b_2;
import e.b.a.v.a.e_2;

/**
 * Một tab dùng để hiển thị các thông tin của group
 */
public class GroupTab {

    /**
     * One shared instance for every tab. Each click overwrites its group before showing the level
     * screen, so that screen must read the group during onShow.
     */
    public static GroupSelectEvent selectEvent = new GroupSelectEvent();
    public PipeGroupCfR group;
    public e_2 container;
    public CallbackWidget background;
    public RegionWidget star;
    public OutlinedLabel nameLabel, countLabel;

    /**
     * Builds one group row inside the container. groupCount is not used here.
     */
    public GroupTab(PipeGroupCfR group, e_2 container, float nodeHeight, int groupCount, float maxPaneHeight) {
        this.group = group;
        this.container = container;

        background = DialogPool.getInstance().obtainEnabled();
        background.setRegionNamed("ui/pipeTab");
        int index = group.getId();
        ActorUtils.centerHorizontally(background);
        // The group id is used as a row index. With maxPaneHeight 1200 and nodeHeight 300, id 1
        // gives 900 + 150 - d0()/2, and each higher id lowers the value by another 300.
        background.Z0(maxPaneHeight - index * nodeHeight + (nodeHeight * 0.5f - background.d0() * 0.5f));
        star = DialogPool.getInstance().obtain();
        star.setRegionNamed("ui/pipeTabStar");
        star.Y0(background.o0() + background.n0() * 0.08f);
        ActorUtils.alignCenterY(star, background, star.d0() * 0.09f);
        nameLabel = SmallDialogPool.getInstance().obtain();
        nameLabel.n1(group.getName());
        nameLabel.l(b_2.a);
        nameLabel.i1(1);
        nameLabel.Y0(background.o0() + background.n0() * 0.44f);
        ActorUtils.alignCenterY(nameLabel, background, 5);
        countLabel = SmallDialogPool.getInstance().obtain();
        countLabel.l(b_2.a);
        countLabel.k1(0.8f);
        countLabel.i1(1);
        countLabel.Y0(background.o0() + background.n0() * 0.79f);
        ActorUtils.alignCenterY(countLabel, background, 3);

        container.d1(background);
        container.d1(star);
        container.d1(nameLabel);
        container.d1(countLabel);

        background.setCallback(new Callback() {
            @Override
            public void invoke() {
                selectEvent.group = group;
                ViewManager.getInstance().showWithArgs(ViewIndex.PIPE_LEVEL_CHOOSE, selectEvent);
                AudioManager.instance.playSound("audio/uiOpen.mp3");
            }
        });

        // Fills the count text now; GroupChooseScreen calls this again on every show.
        refreshProgress();
    }

    /**
     * Assumes the group has at least one level, because get(0) on an empty list throws.
     */
    public void refreshProgress() {
        int currentId = PipeGroupStore.getInstance().getCurrentId(group.getId());
        PipeLevelCfR currentLevel = ConfigRepository.getInstance().pipeLevelCf.getById(currentId);
        int levelCount = ConfigRepository.getInstance().pipeLevelCf.getByGroupId(group.getId()).size();
        int minId = ConfigRepository.getInstance().pipeLevelCf.getByGroupId(group.getId()).get(0).getId();
        nameLabel.n1(LocaleAssets.getBundle().get(group.getName()));
        // Treats the group's level ids as one run starting at the first record's id. A current id
        // outside that run shows the group as complete.
        if (currentId >= minId && currentId < minId + levelCount) {
            // Levels before the current one count as done, so level number 3 of 10 shows "2/10".
            countLabel.n1((ConfigRepository.getInstance().pipeLevelCf.getLevelNumber(currentLevel) - 1) + "/" + levelCount);
        } else {
            // For example, with 10 levels this shows "10/10".
            countLabel.n1(levelCount + "/" + levelCount);
        }
    }
}
