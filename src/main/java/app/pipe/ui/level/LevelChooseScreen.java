/*
 * Shows the levels of the group chosen on the group screen. Each show rebuilds the item list from
 * the group's levels, hands it to the scroll list and sets the localized title. It also computes a
 * scroll offset from the stored current level, which LevelTabAnimator applies while fading the
 * list in. The back button returns to the group view.
 */
package app.pipe.ui.level;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.pipe.config.level.PipeLevelCfR;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.pipe.PipeScreen;
import pipe.group.PipeGroupStore;
import app.asset.LocaleAssets;
import app.screen2.GameStage;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import app.util.Callback;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelChooseScreen extends ViewBase {

    public List<LevelItem> items;

    public LevelChooseLayout layout;

    public LevelChooseScreen(GameStage front, final PipeScreen pipeScreen) {
        super(front);
        items = new ArrayList<LevelItem>();
        // The layout must exist before the animator, whose constructor reads the title label's x.
        layout = new LevelChooseLayout(this, pipeScreen);
        layout.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                ViewManager.getInstance().show(ViewIndex.PIPE_GROUP_CHOOSE);
                AudioManager.instance.playSound("audio/uiClose.mp3");
            }
        });
        effect = new LevelTabAnimator(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.PIPE_LEVEL_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {
        // args must be a GroupSelectEvent with its group set; any other ViewArgs type fails the
        // cast.
        GroupSelectEvent selectEvent = (GroupSelectEvent) args;
        List<PipeLevelCfR> levels = ConfigRepository.getInstance().pipeLevelCf.getByGroupId(selectEvent.group.getId());
        // Clearing first keeps the levels of a previously shown group out of the list.
        items.clear();
        for (PipeLevelCfR level : levels) {
            LevelItem item = new LevelItem();
            item.level = level;
            items.add(item);
        }
        layout.scrollPane.setItems(items);
        layout.titleLabel.setText(LocaleAssets.getBundle().get(selectEvent.group.getName()));

        // Cuộn tới hàng chứa level hiện tại của group
        int currentId = PipeGroupStore.getInstance().getCurrentId(selectEvent.group.getId());
        PipeLevelCfR currentLevel = ConfigRepository.getInstance().pipeLevelCf.getById(currentId);
        // For example, level number 13 gives (13 - 4) / 4f = 2.25. That is passed through MathUtils.floor
        // and then scaled by 400.
        float scrollOffset = (ConfigRepository.getInstance().pipeLevelCf.getLevelNumber(currentLevel) - 4) / 4f;
        // Level numbers 4 to 7 give 0, and 8 to 11 give 400. Level numbers 1 to 3 floor to -1 and
        // give -400. The value is only stored on the animator, whose second open step applies it
        // with setScrollY.
        scrollOffset = MathUtils.floor(scrollOffset) * 400;
        ((LevelTabAnimator) effect).setScrollOffset(scrollOffset);
    }
}
