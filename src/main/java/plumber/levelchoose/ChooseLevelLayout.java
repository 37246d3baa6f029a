package plumber.levelchoose;

import com.velsavan.zenlatec.game.plumber.view.chooseLevel.PlumberLevelChooseScrollItem;

import app.plumber.PlumberModule;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.util.ActorUtils;
import app.view.ViewBase;
import e.b.a.r.b_2;

public class ChooseLevelLayout {
    public CallbackWidget backButton;
    public OutlinedLabel titleLabel;
    public LevelScrollList levelScroll;

    public ChooseLevelLayout(ViewBase view, PlumberModule manager) {
        backButton = new CallbackWidget("ui/icBack");
        backButton.Y0(65);
        backButton.Z0(ScreenMetrics.getHeight() - backButton.d0() - 40);
        ActorUtils.centerOrigin(backButton);

        // List fills the space between the bottom inset and the back button
        levelScroll = new LevelScrollList(PlumberLevelChooseScrollItem.class, 24, 4, manager);
        // Height reduces to backButton.q0() minus 1.1 × top inset, e.g. 1700 − 55 = 1645; it reads
        // backButton, so the button is placed first.
        levelScroll.T0(ScreenMetrics.getWidth() * 0.9f, ScreenMetrics.getHeight() - ScreenMetrics.getTopInset() * 1.1f - (ScreenMetrics.getHeight() - backButton.q0()));
        ActorUtils.centerHorizontally(levelScroll);
        // Must match the 1.1 × top inset subtracted in the height above.
        levelScroll.Z0(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerOrigin(levelScroll);

        titleLabel = SmallDialogPool.getInstance().obtain();
        titleLabel.J(0.54509807f, 0.92156863f, 0.20392157f, 1.0f);
        // Aligned to backButton, so backButton must already be placed.
        ActorUtils.alignCenterY(titleLabel, backButton);
        titleLabel.k1(1.5f);
        titleLabel.setOutline(b_2.e, 3f);
        titleLabel.Y0(ScreenMetrics.getWidth() - backButton.o0());
        titleLabel.i1(16);

        view.addActor(backButton);
        view.addActor(levelScroll);
        view.addActor(titleLabel);
    }
}
