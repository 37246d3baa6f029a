/*
 * View listing the levels of one group. Each onShow takes the GroupSelectionData from a group tab
 * and rebuilds one LevelItem per level config in that group. It hands them to the paged list, sets
 * the localized title and computes the scroll offset the open transition jumps to. The back button
 * returns to the group choose view.
 */
package app.sylavio.levelchoose;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.sylaVio.config.level.SylaVioLevelCfR;

import java.util.ArrayList;
import java.util.List;

import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.sylavio.group.GroupDataStore;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import com.badlogic.gdx.math.MathUtils;
import sylavio.screen.SylaVioScreen;

public class LevelChooseView extends ViewBase {
    public LevelChooseContent layout;
    public SylaVioScreen listener;

    public List<LevelItem> items = new ArrayList<LevelItem>();

    public LevelChooseView(GameStage stage, SylaVioScreen listener) {
        super(stage);

        layout = new LevelChooseContent(this, listener);
        layout.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                ViewManager.getInstance().show(ViewIndex.LINE_CONNECT_GROUP_CHOOSE);
            }
        });

        this.listener = listener;
        // Created after layout because the transition reads the title's laid-out X in its
        // constructor.
        effect = new LevelChooseTransition(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.LINE_CONNECT_LEVEL_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {
        // args must be a GroupSelectionData with a group set, as GroupItem's tab passes; args of
        // another type fail this cast.
        GroupSelectionData data = (GroupSelectionData) args;
        List<SylaVioLevelCfR> levelCfRs = ConfigRepository.getInstance().sylaVioLevelCf.getByGroupId(data.group.getId());
        // The list is reused across shows, so the previous group's items are dropped first.
        items.clear();
        for (SylaVioLevelCfR levelCfR : levelCfRs) {
            LevelItem item = new LevelItem();
            item.level = levelCfR;
            items.add(item);
        }

        layout.scrollList.setItems(items);
        layout.titleLabel.setText(LocaleAssets.getBundle().get(data.group.getName()));

        int currentProgress = GroupDataStore.getInstance().getCurrentId(data.group.getId());
        // Position of the current level within its group, counted from 1. With start id 25 and
        // current id 34 it is 10, and the offset below is floor((10 - 4) / 4) * 400 = 400, while
        // positions 4 to 7 give 0.
        int normLvlId = currentProgress - ConfigRepository.getInstance().sylaVioLevelCf.getGroupStartLevelId(data.group.getId()) + 1;

        // rows of four levels, 400 per row
        float offset = MathUtils.floor((normLvlId - 4) / 4F) * 400;
        ((LevelChooseTransition)effect).setScrollOffset(offset);
    }
}
