package app.ui.dialog.rule;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.r.b_2;
import e.b.a.v.a.i.k_2;
import e.b.a.v.a.j.c_2;
import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.dialog.DialogBase;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

/**
 * Builds and places the rule dialog's widgets. Later positions read frame values, so the frame is
 * sized and centered first.
 */
public class RuleDialogContent {

	public RegionWidget background;
	public RegionWidget frame;
	public RegionWidget titleFrame;
	public OutlinedLabel titleLabel;
	public CallbackWidget okButton;
	public OutlinedLabel okLabel;
	public LocalizedLabel messageLabel;
	public k_2 messageScroll;

	public RuleDialogContent(DialogBase dialog) {
		// full-screen backdrop that catches touches behind the dialog
		background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		background.S(new c_2());
		background.V0(Touchable.enabled);

		frame = new RegionWidget(TextureAssets.getNinePatch("ui/dialog"));
		frame.H0(frame.d0() * 1.5f);
		frame.X0(frame.n0() * 1.1f);

		titleFrame = new RegionWidget("ui/tittleSmall");
		titleLabel = new OutlinedLabel("RULE");
		titleLabel.l(b_2.e);

		// OK button
		okButton = new CallbackWidget(TextureAssets.getNinePatch("ui/button"));
		okButton.H0(okButton.d0() * 1.0f);
		okButton.X0(okButton.n0() * 1.5f);

		okLabel = new OutlinedLabel("OK");
		okLabel.i1(1);
		okLabel.l(b_2.e);

		// message
		messageLabel = new LocalizedLabel("");
		messageLabel.p1(true);
		messageLabel.l(b_2.e);
		messageLabel.i1(8);
		messageScroll = new k_2(messageLabel);
		// Reads frame after its scaling above, so these are 75% and 64% of the enlarged values.
		messageScroll.X0(frame.n0() * 0.75f);
		messageScroll.H0(frame.d0() * 0.64f);

		dialog.getMask().d1(background);
		dialog.addActor(frame);
		dialog.addActor(titleFrame);
		dialog.addActor(titleLabel);
		dialog.addActor(okButton);
		dialog.addActor(okLabel);
		dialog.addActor(messageScroll);

		// set locate
		ActorUtils.centerOnScreen(frame);

		ActorUtils.centerOn(titleFrame, frame);
		// Example: frame.q0() 100, frame.d0() 400 and titleFrame.d0() 60 give 100 + 400 - 60 - 20
		// = 420.
		titleFrame.Z0(frame.q0() + frame.d0() - titleFrame.d0() - frame.d0() * 0.05f);

		titleLabel.T0(titleFrame.n0(), titleFrame.d0());
		ActorUtils.centerOn(titleLabel, titleFrame);
		titleLabel.i1(1);
		titleLabel.k1(1.3f);
		titleLabel.Z0(titleLabel.q0() + 10);

		// Centers the button's n0 span on the frame's. With frame o0 100 and n0 500 and button n0
		// 150, this gives 100 + 250 - 75 = 275.
		okButton.Y0(frame.o0() + frame.n0() * 0.5f - okButton.n0() * 0.5f);
		okButton.Z0(frame.q0() + frame.d0() * 0.06f);

		okLabel.T0(okButton.n0(), okButton.d0());
		ActorUtils.centerOn(okLabel, okButton);

		ActorUtils.centerOn(messageScroll, frame);
	}
}
