/*
 * Builds a HanoiTowerMenu on this view and wires its buttons. Plus and minus step diskCount within
 * 2 to 9 and redraw the disk preview, the random-start button flips randomStart and its tick, back
 * returns to the home screen, and play hands both values to screen.startLevel. Each button plays a
 * sound. onShow re-applies the kept values to the menu and re-enables play, which the play
 * callback disables after starting a level.
 */
package hanoitower.screen;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.screen.ScreenKey;

import app.audio.AudioManager;
import app.navigation.ScreenRouter;
import app.screen.hanoitower.HanoiTowerScreen;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;
import com.badlogic.gdx.math.MathUtils;

/**
 * Lets the player pick a disk count and whether to use a random start, then passes both to
 * screen.startLevel. Both values stay on this instance between shows.
 */
public class HanoiTowerLevelChooseView extends ViewBase {
    public HanoiTowerMenu menu;

    /**
     * Starts at 4 and is kept within 2 to 9, matching the nine disk images HanoiTowerMenu can
     * show.
     */
    public int diskCount = 4;
    public boolean randomStart;

    public HanoiTowerScreen screen;

    public HanoiTowerLevelChooseView(GameStage stage, HanoiTowerScreen screen) {
        super(stage);

        this.screen = screen;
        menu = new HanoiTowerMenu(this);

        menu.plusButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                // plusButton raises the count and minusButton lowers it. The menu puts the "+" label on plusButton
                // and the "-" label on minusButton to match.
                diskCount++;

                AudioManager.instance.playSound("audio/btnClick.mp3");

                // Clamping after the increment caps the count at 9: with diskCount 9, a tap makes
                // 10, this sets it back to 9, and the preview is redrawn unchanged.
                diskCount = MathUtils.clamp(diskCount, 2, 9);
                menu.showDisks(diskCount);
            }
        });

        menu.minusButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                diskCount--;

                AudioManager.instance.playSound("audio/btnClick.mp3");

                // Same bound from below: 2 minus one is 1, which is clamped back to 2.
                diskCount = MathUtils.clamp(diskCount, 2, 9);
                menu.showDisks(diskCount);
            }
        });

        menu.randomStartButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");

                randomStart = !randomStart;
                menu.setTickVisible(randomStart);
            }
        });

        menu.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");

                ScreenRouter.getInstance().changeScreen(ScreenKey.HOME);
            }
        });

        this.menu.playButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");

                screen.startLevel(diskCount, randomStart);
                // blocked until the view is shown again
                menu.playButton.setTouchable(Touchable.disabled);
            }
        });
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.HANOI_TOWER_LEVEL_CHOOSE;
    }

    @Override
    public void onShow(ViewArgs args) {
        // The view instance outlives each show, so the menu is redrawn from the kept fields rather
        // than from defaults.
        menu.showDisks(diskCount);
        menu.setTickVisible(randomStart);
        menu.playButton.setTouchable(Touchable.enabled);
    }
}
