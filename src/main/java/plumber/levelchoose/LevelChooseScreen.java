/*
 * Shows the levels of one group. onShow expects its args to be a LevelGroupItem. It rebuilds the
 * levels list from the group's config records, numbered from 1, hands the list to the scroll list,
 * and sets the localized group name as the title. It then derives a scroll offset from the group's
 * current level and gives it to the transition, which applies it when the list fades in.
 */
package plumber.levelchoose;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.plumber.config.level.PlumberLevelCfR;

import java.util.ArrayList;
import java.util.List;

import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.plumber.PlumberModule;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;
import com.badlogic.gdx.math.MathUtils;
import game.plumber.progress.ProgressStore;

public class LevelChooseScreen extends ViewBase {
    public ChooseLevelLayout layout;

    /**
     * The list is reused across shows and cleared at the start of each onShow.
     */
    public List<LevelItem> levels = new ArrayList<>();

    public LevelChooseScreen(GameStage stage, PlumberModule manager) {
        super(stage);
        layout = new ChooseLevelLayout(this, manager);

        layout.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Back returns to the group-choose view.
                ViewManager.getInstance().show(ViewIndex.PLUMBER_GROUP_CHOOSE);
                AudioManager.instance.playSound("audio/uiClose.mp3");
            }
        });

        effect = new LevelChooseTransition(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.PLUMBER_LEVEL_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {
        // Any other ViewArgs type makes this cast throw ClassCastException.
        LevelGroupItem groupItem = (LevelGroupItem) args;
        List<PlumberLevelCfR> records = ConfigRepository.getInstance().plumberLevelCf.getByGroupId(groupItem.group.getId());

        this.levels.clear();
        // Items are numbered from 1 in the order the records come back.
        int index = 1;
        for (PlumberLevelCfR level : records) {
            LevelItem item = new LevelItem();
            item.level = level;
            item.index = index;

            this.levels.add(item);

            index++;
        }
        layout.levelScroll.setItems(this.levels);

        layout.titleLabel.setText(LocaleAssets.getBundle().get(groupItem.group.getName()));

        int levelId = ProgressStore.getInstance().getCurrentLevelId(groupItem.group.getId());
        PlumberLevelCfR currentLevel = ConfigRepository.getInstance().plumberLevelCf.getById(levelId);

        // Scroll offset from the current level's row, four levels per row
        int levelNumber = ConfigRepository.getInstance().plumberLevelCf.getLevelNumber(currentLevel);
        // The offset is floor((levelNumber − 4) / 4) × 400. Level 4 gives 0; level 13 gives
        // floor(2.25) = 2, so 800.
        float page = (levelNumber - 4) / 4.0f;

        float offsetY = MathUtils.floor(page) * 400;

        ((LevelChooseTransition) effect).setOffset(offsetY);
    }

}
