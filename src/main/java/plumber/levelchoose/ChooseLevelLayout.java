/*
 * Builds the level-choose screen's back button, paged level list and group title, sizes them from
 * the screen, and adds them to the view. The list is fitted between the bottom inset gap and the
 * back button. The title is vertically centered on the button and right-aligned at the mirror of
 * the button's X.
 */
package plumber.levelchoose;

import com.velsavan.zenlatec.game.plumber.view.chooseLevel.PlumberLevelChooseScrollItem;

import app.plumber.PlumberModule;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import app.view.ViewBase;
import com.badlogic.gdx.graphics.Color;

public class ChooseLevelLayout {
    public CallbackWidget backButton;
    public OutlinedLabel titleLabel;
    public LevelScrollList levelScroll;

    public ChooseLevelLayout(ViewBase view, PlumberModule manager) {
        backButton = new CallbackWidget("ui/icBack");
        backButton.setX(65);
        // Fixed 65 from the left, with the top edge 40 below the top of the screen.
        backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 40);
        ActorUtils.centerOrigin(backButton);

        // List fills the space between the bottom inset and the back button
        levelScroll = new LevelScrollList(PlumberLevelChooseScrollItem.class, 24, 4, manager);
        // Height reduces to backButton.getY() minus 1.1 × top inset, e.g. 1700 − 55 = 1645; it reads
        // backButton, so the button is placed first.
        levelScroll.setSize(ScreenMetrics.getWidth() * 0.9f, ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - backButton.getY()));
        ActorUtils.centerHorizontally(levelScroll);
        levelScroll.setY(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerOrigin(levelScroll);

        titleLabel = SmallDialogPool.getInstance().obtain();
        titleLabel.setColor(0.54509807f, 0.92156863f, 0.20392157f, 1.0f);
        // Vertically centers the title on backButton, so backButton must already have its Y.
        ActorUtils.alignCenterY(titleLabel, backButton);
        titleLabel.setFontScale(1.5f);
        titleLabel.setOutline(Color.BLACK, 3f);
        // The X is width − 65, mirroring the back button's left margin; alignment 16 is libGDX
        // Align.right.
        titleLabel.setX(ScreenMetrics.getWidth() - backButton.getX());
        titleLabel.setAlignment(16);

        view.addActor(backButton);
        view.addActor(levelScroll);
        view.addActor(titleLabel);
    }
}
