/*
 * Screen view for choosing a level. It builds the header, wraps each level config from
 * ConfigRepository into a LevelItem once at construction, and wires the back button to play a
 * close sound and route to the home screen. A LevelChooseAnimator is installed as its effect. On
 * each show it hands the same item list to the scroll list and derives a scroll offset from the
 * player's current level, which the animator applies during its open sequence.
 */
package app.match.level.choose;

import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;
import com.velsavan.zenlatec.game.match.view.chooseLevel.SolmeVelLevelScrollItem;
import com.velsavan.zenlatec.screen.ScreenKey;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.solmevel.SolmeVelScreen;
import app.solmevel.progress.LevelProgress;
import app.navigation.ScreenRouter;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelChooseView extends ViewBase {

    public LevelChooseHeader header;
    public List<LevelItem> levelItems;

    public LevelChooseView(GameStage stage, SolmeVelScreen screenContext) {

        super(stage);

        header = new LevelChooseHeader(this, screenContext);

        levelItems = new ArrayList<>();

        // One LevelItem per config, in getAll order; the list is built once and every onShow
        // reuses it.
        for (SolmeVel_LevelCfR levelConfig : ConfigRepository.getInstance().solmeVelLevelCf
                .getAll()) {

            LevelItem item = new LevelItem();
            item.levelConfig = levelConfig;
            levelItems.add(item);
        }

        header.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
            }
        });

        effect = new LevelChooseAnimator(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.MATCH_STICK_LEVEL_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {

        header.levelScroll.setItems(levelItems);

        int currentLevel = LevelProgress.getInstance().getCurrentLevel();

        SolmeVel_LevelCfR levelCf = ConfigRepository.getInstance().solmeVelLevelCf
                .getById(currentLevel);
        // The config's id, not its position in the list, drives the scroll offset below.
        int index = levelCf.getId();

        // Two levels share a row, so the id is shifted back by 2 and halved. Example: id 7 gives
        // 5, 2.5, floor 2, so scrollX = 2 * itemHeight. Id 2 gives 0, and id 1 gives floor(-0.5) =
        // -1, a negative offset passed on unchanged.
        int offsetIndex = index - 2;
        float row = MathUtils.floor(offsetIndex / 2f);

        float scrollX = row * SolmeVelLevelScrollItem.itemHeight;

        ((LevelChooseAnimator) effect).setScrollOffset(scrollX);

    }
}
