/*
 * Builds and positions the GET dialog's actors. A screen-sized background goes on the owner's
 * panel, and the dialog image, bulb, button, CLOSE label and bonus label go on the owner. Once
 * they are added, positions are set upward from the dialog centred on screen. The button sits 100
 * above the dialog's bottom, the bulb 250 above the button's top, and the bonus label hangs just
 * below the bulb.
 */
package app.ui.dialog.get;

import app.asset.TextureAssets;
import app.dialog.DialogBase;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import com.badlogic.gdx.graphics.Color;

public class GetDialogLayout {
    public RegionWidget background;

    public RegionWidget dialog;
    public RegionWidget bulb;

    public CallbackWidget button;

    public OutlinedLabel closeButton;
    public OutlinedLabel bonusLabel;

    public GetDialogLayout(DialogBase owner) {
        background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
        background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());

        dialog = new RegionWidget("ui/dialog");
        bulb = new RegionWidget("ui/bulbOff");
        bulb.setRegionScale(1.5f);

        button = new CallbackWidget(TextureAssets.getNinePatch("ui/button"));
        button.setSize(300, 200);

        closeButton = new OutlinedLabel("CLOSE");
        closeButton.setAlignment(1);
        closeButton.setSize(button.getWidth(), button.getHeight());
        closeButton.setFontScale(1.2f);
        closeButton.setColor(Color.BLACK);

        bonusLabel = new OutlinedLabel("+2");
        bonusLabel.setFontScale(2);
        bonusLabel.setColor(Color.BLACK);
        bonusLabel.setAlignment(1);
        // The bonus label's width and height are taken from the dialog and bulb sizes, so those
        // widgets must be created before this.
        bonusLabel.setWidth(dialog.getWidth() * 0.8f);
        bonusLabel.setHeight(bulb.getHeight());

        owner.getPanel().addActor(background);

        owner.addActor(dialog);
        owner.addActor(bulb);
        owner.addActor(button);
        owner.addActor(closeButton);
        owner.addActor(bonusLabel);

        ActorUtils.centerOnScreen(dialog);
        ActorUtils.centerHorizontally(button);
        // With dialog.getY() 200 the button sits at 300 and its top is at 500, so the bulb below
        // gets Y 750.
        button.setY(dialog.getY() + 100);
        ActorUtils.centerOn(closeButton, button);

        ActorUtils.alignCenterX(bulb, dialog);
        bulb.setY(button.getY() + button.getHeight() + 250);

        ActorUtils.alignCenterX(bonusLabel, bulb);
        // The label's top edge meets the bulb's bottom edge, so the text sits directly under the
        // bulb.
        bonusLabel.setY(bulb.getY() - bonusLabel.getHeight());
    }
}
