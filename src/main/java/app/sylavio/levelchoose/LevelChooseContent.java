/*
 * Lays out the level selection screen on the given view. It places a back button in the top-left,
 * a paged level list below it at 90% of the screen width and centred, and a title label on the
 * button's row. The title text stays empty here; LevelChooseView.onShow fills it with the chosen
 * group's name.
 */
package app.sylavio.levelchoose;

import com.badlogic.gdx.utils.Align;
import com.velsavan.zenlatec.game.sylaVio.view.levelChoose.SylaVioLevelScrollItem;

import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import app.view.ViewBase;
import com.badlogic.gdx.graphics.Color;
import sylavio.screen.SylaVioScreen;

public class LevelChooseContent {
    public CallbackWidget backButton;
    public LevelScrollList scrollList;
    public OutlinedLabel titleLabel;

    public LevelChooseContent(ViewBase view, SylaVioScreen listener) {


        backButton = new CallbackWidget("ui/icBack");
        backButton.setX(65);
        backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 40);
        ActorUtils.centerOrigin(backButton);

        // The list uses SylaVioLevelScrollItem pages, with 24 and 4 passed to the paged list along
        // with the screen listener.
        scrollList = new LevelScrollList(SylaVioLevelScrollItem.class, 24, 4, listener);
        // Height simplifies to backButton.getY() - bottomOffset * 1.1, so the back button must be
        // placed first.
        scrollList.setSize(ScreenMetrics.getWidth() * 0.9F, ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1F - (ScreenMetrics.getHeight() - backButton.getY()));
        ActorUtils.centerHorizontally(scrollList);
        scrollList.setY(ScreenMetrics.getTopInset() * 1.1F);

        ActorUtils.centerOrigin(scrollList);

        titleLabel = SmallDialogPool.getInstance().obtain();
        titleLabel.setColor(0.54509807F, 0.92156863F, 0.20392157F, 1.0F);
        // Aligned after the back button's Y is final, so the title shares its row.
        ActorUtils.alignCenterY(titleLabel, backButton);
        titleLabel.setFontScale(1.5F);
        titleLabel.setOutline(Color.BLACK, 3F);
        // Mirrors the back button: the label's X is the screen width minus the button's left
        // margin.
        titleLabel.setX(ScreenMetrics.getWidth() - backButton.getX());
        titleLabel.setAlignment(Align.right);


        view.addActor(backButton);
        view.addActor(scrollList);
        view.addActor(titleLabel);
    }
}
