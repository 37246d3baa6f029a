/*
 * Lays out the level view's back button, a scrollable level list and a group title, and adds them
 * to the given view. The list's height is derived from the back button's position the same way the
 * group screen derives its container height. The title is placed relative to the button.
 */
package app.pipe.ui.level;

import com.velsavan.zenlatec.game.pipe.view.levelChoose.PipeLevelChooseScrollItem;

import app.pipe.PipeScreen;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import com.badlogic.gdx.graphics.Color;

public class LevelChooseLayout {
    //Các thành phần ui
    public CallbackWidget backButton;
    public LevelScrollPane scrollPane;
    public OutlinedLabel titleLabel;

    public LevelChooseLayout(ViewBase screen, PipeScreen pipeScreen) {
        // Khởi tạo các ui
        backButton = new CallbackWidget("ui/icBack");
        backButton.setX(65);
        // The back button must be placed before the height below, which reads its getY().
        backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 40);
        ActorUtils.centerOrigin(backButton);
        // 24 and 4 go to the pageCount and columns parameters, and the pipe screen is kept on the
        // list as its owner.
        scrollPane = new LevelScrollPane(PipeLevelChooseScrollItem.class, 24, 4, pipeScreen);
        //可视宽度
        float width = ScreenMetrics.getWidth() * 0.9f;
        //可视高度
        float height = ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - backButton.getY());
        scrollPane.setSize(width, height);
        // Centering uses the width just set, which is 90 percent of the screen.
        ActorUtils.centerHorizontally(scrollPane);
        scrollPane.setY(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerOrigin(scrollPane);
        titleLabel = SmallDialogPool.getInstance().obtain();
        titleLabel.setColor(0.54509807f, 0.92156863f, 0.20392157f, 1);
        // Uses the back button's final y, so the button must be placed first.
        ActorUtils.alignCenterY(titleLabel, backButton);
        titleLabel.setFontScale(1.5f);
        titleLabel.setOutline(Color.BLACK, 3);
        // Places the title 65 units in from the right edge, mirroring the back button's left
        // margin.
        titleLabel.setX(ScreenMetrics.getWidth() - backButton.getX());
        titleLabel.setAlignment(16);
        screen.addActor(backButton);
        screen.addActor(scrollPane);
        screen.addActor(titleLabel);
    }

}
