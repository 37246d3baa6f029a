package app.ui.dialog.notify;

import app.asset.TextureAssets;
import app.dialog.DialogBase;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import e.b.a.r.b_2;

/**
 * Layout of NotifyDialog: the same frame and close button as GetDialogLayout, with a text label in
 * place of the bulb.
 */
public class NotifyLayout {
    public RegionWidget background;
    public RegionWidget dialog;

    public OutlinedLabel textLabel;

    public CallbackWidget button;

    public OutlinedLabel closeButton;

    public NotifyLayout(DialogBase owner) {
        background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
        background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());

        dialog = new RegionWidget("ui/dialog");

        button = new CallbackWidget(TextureAssets.getNinePatch("ui/button"));
        button.T0(300, 200);

        closeButton = new OutlinedLabel("CLOSE");
        closeButton.i1(1);
        closeButton.T0(button.n0(), button.d0());
        closeButton.k1(1.2f);
        closeButton.l(b_2.e);

        textLabel = new OutlinedLabel("TEXT HERE");
        textLabel.i1(1);
        textLabel.X0(dialog.n0());
        textLabel.l(b_2.e);

        // The background goes to the owner's panel, and the rest are added through addActor.
        owner.getPanel().d1(background);

        owner.addActor(dialog);
        owner.addActor(button);
        owner.addActor(closeButton);
        owner.addActor(textLabel);

        // The button is placed from the dialog, and the label values below read the button's final
        // values. This block must stay after these lines.
        ActorUtils.centerOnScreen(dialog);
        ActorUtils.centerHorizontally(button);
        button.Z0(dialog.q0() + 100);
        ActorUtils.centerOn(closeButton, button);

        // text fills the space between the button and the top of the dialog
        textLabel.H0(dialog.d0() - button.d0() - button.q0() + dialog.q0() - 100);
        // Replaces the earlier X0 value of dialog.n0() with 70% of it. The centering on the next
        // line comes after this, so it uses this value.
        textLabel.X0(dialog.n0() * 0.7f);
        ActorUtils.alignCenterX(textLabel, dialog);
        // The label starts at button.q0() + button.d0(), the same point the span above is measured
        // from.
        textLabel.Z0(button.q0() + button.d0());
        textLabel.p1(true);
    }
}
