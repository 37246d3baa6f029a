package app.ui.dialog.notify;

import app.asset.TextureAssets;
import app.dialog.DialogBase;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import com.badlogic.gdx.graphics.Color;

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
        background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());

        dialog = new RegionWidget("ui/dialog");

        button = new CallbackWidget(TextureAssets.getNinePatch("ui/button"));
        button.setSize(300, 200);

        closeButton = new OutlinedLabel("CLOSE");
        closeButton.setAlignment(1);
        closeButton.setSize(button.getWidth(), button.getHeight());
        closeButton.setFontScale(1.2f);
        closeButton.setColor(Color.BLACK);

        textLabel = new OutlinedLabel("TEXT HERE");
        textLabel.setAlignment(1);
        textLabel.setWidth(dialog.getWidth());
        textLabel.setColor(Color.BLACK);

        // The background goes to the owner's panel, and the rest are added through addActor.
        owner.getPanel().addActor(background);

        owner.addActor(dialog);
        owner.addActor(button);
        owner.addActor(closeButton);
        owner.addActor(textLabel);

        // The button is placed from the dialog, and the label values below read the button's final
        // values. This block must stay after these lines.
        ActorUtils.centerOnScreen(dialog);
        ActorUtils.centerHorizontally(button);
        button.setY(dialog.getY() + 100);
        ActorUtils.centerOn(closeButton, button);

        // text fills the space between the button and the top of the dialog
        textLabel.setHeight(dialog.getHeight() - button.getHeight() - button.getY() + dialog.getY() - 100);
        // Replaces the earlier setWidth value of dialog.getWidth() with 70% of it. The centering on the next
        // line comes after this, so it uses this value.
        textLabel.setWidth(dialog.getWidth() * 0.7f);
        ActorUtils.alignCenterX(textLabel, dialog);
        // The label starts at button.getY() + button.getHeight(), the same point the span above is measured
        // from.
        textLabel.setY(button.getY() + button.getHeight());
        textLabel.setWrap(true);
    }
}
