package app.ui.dialog.get;

import app.asset.TextureAssets;
import app.dialog.DialogBase;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import e.b.a.r.b_2;

/**
 * Builds and places every actor of GetDialog once, in its constructor.
 */
public class GetDialogLayout {
    public RegionWidget background;

    public RegionWidget dialog;
    public RegionWidget bulb;

    public CallbackWidget button;

    public OutlinedLabel closeButton;
    public OutlinedLabel bonusLabel;

    public GetDialogLayout(DialogBase owner) {
        background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
        background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());

        dialog = new RegionWidget("ui/dialog");
        bulb = new RegionWidget("ui/bulbOff");
        bulb.setScale(1.5f);

        button = new CallbackWidget(TextureAssets.getNinePatch("ui/button"));
        button.T0(300, 200);

        closeButton = new OutlinedLabel("CLOSE");
        closeButton.i1(1);
        closeButton.T0(button.n0(), button.d0());
        closeButton.k1(1.2f);
        closeButton.l(b_2.e);

        bonusLabel = new OutlinedLabel("+2");
        bonusLabel.k1(2);
        bonusLabel.l(b_2.e);
        bonusLabel.i1(1);
        bonusLabel.X0(dialog.n0() * 0.8f);
        bonusLabel.H0(bulb.d0());

        // The background goes to the owner's panel, apart from the actors added through addActor
        // below.
        owner.getPanel().d1(background);

        owner.addActor(dialog);
        owner.addActor(bulb);
        owner.addActor(button);
        owner.addActor(closeButton);
        owner.addActor(bonusLabel);

        // Placement runs in dependency order. The button is placed from the dialog, the close
        // label and the bulb from the button, and the bonus label from the bulb. Moving a line
        // above the one it reads from would use a stale value.
        ActorUtils.centerOnScreen(dialog);
        ActorUtils.centerHorizontally(button);
        button.Z0(dialog.q0() + 100);
        ActorUtils.centerOn(closeButton, button);

        ActorUtils.alignCenterX(bulb, dialog);
        bulb.Z0(button.q0() + button.d0() + 250);

        ActorUtils.alignCenterX(bonusLabel, bulb);
        bonusLabel.Z0(bulb.q0() - bonusLabel.d0());
    }
}
