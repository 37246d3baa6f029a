package app.ui.ads;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.TextureAssets;
import app.dialog.DialogBase;
import app.screen2.ScreenMetrics;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

public class AdsDialogLayout {
    public RegionWidget dummyRoot;
    public RegionWidget dialogBackground;
    public OutlinedLabel adsText;
    public CallbackWidget watchButton;
    public CallbackWidget closeButton;
    public OutlinedLabel watchText;
    public OutlinedLabel closeText;

    public AdsDialogLayout(DialogBase dialog) {
        // DUMMY ROOT
        dummyRoot = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
        dummyRoot.setSize(
            ScreenMetrics.getWidth(),
            ScreenMetrics.getHeight()
        );
        dummyRoot.addListener(new ClickListener());
        dummyRoot.setTouchable(Touchable.enabled);

        // DIALOG BACKGROUND
        dialogBackground = new RegionWidget("ui/dialog");

        // WATCH BUTTON & CLOSE BUTTON
        watchButton = new CallbackWidget(
            TextureAssets.getNinePatch("ui/button")
        );
        closeButton = new CallbackWidget(
            TextureAssets.getNinePatch("ui/button")
        );

        // WATCH TEXT AND CLOSE TEXT
        watchText = new LocalizedLabel("txtWatch");
        closeText = new LocalizedLabel("txtClose");


        ActorUtils.centerOn(dialogBackground, dummyRoot);

        // ADS TEXT LABEL to describe the purpose of dialog
        adsText = new LocalizedLabel("txtAds");
        adsText.setWidth(dialogBackground.getWidth() * 0.8f);
        adsText.setHeight(dialogBackground.getHeight() * 0.6f);
        adsText.setColor(Color.BLACK);
        adsText.setAlignment(1);
        // Sets adsText's x, which the buttons below read through getX(), so keep this call first.
        ActorUtils.centerHorizontally(adsText);
        // Worked example: with getY 200, getHeight 500 and text getHeight 150, the value is 200 + 500 - 150 - 100
        // = 450.
        adsText.setY(dialogBackground.getY() + dialogBackground.getHeight() - adsText.getHeight() - 100);
        adsText.setWrap(true);
        adsText.setFontScale(1.2f);

        watchButton.setY(dialogBackground.getY() + 120);
        watchButton.setWidth(250);
        // Centres the button on the 0.75 mark of the text. With getX 100, getWidth 400 and button getWidth 250,
        // the value is 100 + 300 - 125 = 275.
        watchButton.setX(adsText.getX() + adsText.getWidth() * (0.75f) - watchButton.getWidth() * 0.5f);

        // Copies watchButton's values, so watchButton must be positioned first.
        closeButton.setY(watchButton.getY());
        closeButton.setWidth(watchButton.getWidth());
        // Same formula as the watch button, but at the 0.25 mark. With the numbers above the value
        // is 100 + 100 - 125 = 75.
        closeButton.setX(adsText.getX() + adsText.getWidth() * 0.25f - closeButton.getWidth() * 0.5f);

        ActorUtils.centerOn(watchText, watchButton);
        watchText.setAlignment(1);
        watchText.setColor(Color.BLACK);

        ActorUtils.centerOn(closeText, closeButton);
        closeText.setAlignment(1);
        closeText.setColor(Color.BLACK);


        dialog.getMask().addActor(dummyRoot);

        // In scene2d, children added later draw over earlier ones, so the texts are added after
        // the buttons.
        dialog.addActor(dialogBackground);
        dialog.addActor(watchButton);
        dialog.addActor(closeButton);
        dialog.addActor(adsText);
        dialog.addActor(watchText);
        dialog.addActor(closeText);
    }
}
