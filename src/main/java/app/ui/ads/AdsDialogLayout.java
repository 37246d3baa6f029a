package app.ui.ads;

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
        dummyRoot.T0(
            ScreenMetrics.getWidth(),
            ScreenMetrics.getHeight()
        );
        dummyRoot.S(new e.b.a.v.a.j.c_2());
        dummyRoot.V0(Touchable.enabled);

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
        adsText.X0(dialogBackground.n0() * 0.8f);
        adsText.H0(dialogBackground.d0() * 0.6f);
        adsText.l(e.b.a.r.b_2.e);
        adsText.i1(1);
        // Sets adsText's x, which the buttons below read through o0(), so keep this call first.
        ActorUtils.centerHorizontally(adsText);
        // Worked example: with q0 200, d0 500 and text d0 150, the value is 200 + 500 - 150 - 100
        // = 450.
        adsText.Z0(dialogBackground.q0() + dialogBackground.d0() - adsText.d0() - 100);
        adsText.p1(true);
        adsText.k1(1.2f);

        watchButton.Z0(dialogBackground.q0() + 120);
        watchButton.X0(250);
        // Centres the button on the 0.75 mark of the text. With o0 100, n0 400 and button n0 250,
        // the value is 100 + 300 - 125 = 275.
        watchButton.Y0(adsText.o0() + adsText.n0() * (0.75f) - watchButton.n0() * 0.5f);

        // Copies watchButton's values, so watchButton must be positioned first.
        closeButton.Z0(watchButton.q0());
        closeButton.X0(watchButton.n0());
        // Same formula as the watch button, but at the 0.25 mark. With the numbers above the value
        // is 100 + 100 - 125 = 75.
        closeButton.Y0(adsText.o0() + adsText.n0() * 0.25f - closeButton.n0() * 0.5f);

        ActorUtils.centerOn(watchText, watchButton);
        watchText.i1(1);
        watchText.l(e.b.a.r.b_2.e);

        ActorUtils.centerOn(closeText, closeButton);
        closeText.i1(1);
        closeText.l(e.b.a.r.b_2.e);


        dialog.getMask().d1(dummyRoot);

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
