package app.ui.dialog.setting;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.r.b_2;
import e.b.a.v.a.j.c_2;
import app.progress.GameProgress;
import app.asset.TextureAssets;
import app.events.ObjectChannel;
import app.screen2.ScreenMetrics;
import app.dialog.DialogBase;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

/**
 * Builds the settings widgets. Later positions copy earlier ones, so the placing order below
 * matters.
 */
public class SettingDialogContent {

	public RegionWidget background;
	public RegionWidget frame;
	public RegionWidget titleFrame;
	public RegionWidget soundIcon;
	public LocalizedLabel soundLabel;
	public RegionWidget rateIcon;
	public LocalizedLabel rateLabel;
	public LocalizedLabel languageLabel;
	public CallbackWidget soundToggle;
	public CallbackWidget rateToggle;
	public CallbackWidget upArrow;
	public CallbackWidget downArrow;

	public CallbackWidget backButton;

	public LocalizedLabel settingLabel;

	public SettingDialogContent(DialogBase dialog) {
		// full-screen backdrop that catches touches behind the dialog
		background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		background.S(new c_2());
		background.V0(Touchable.enabled);

		frame = new RegionWidget("ui/dialog");

		titleFrame = new RegionWidget("ui/tittleSmall");
		soundIcon = new RegionWidget("ui/icSoundOn");
		rateIcon = new RegionWidget("ui/icRate");
		backButton = new CallbackWidget("ui/icBack");

		// sound, rate
		settingLabel = new LocalizedLabel("txtSetting");
		soundLabel = new LocalizedLabel("txtSound");
		rateLabel = new LocalizedLabel("txtRate");
		languageLabel = new LocalizedLabel("txtLanguage");

		settingLabel.l(b_2.e);
		soundLabel.l(b_2.e);
		rateLabel.l(b_2.e);
		languageLabel.l(b_2.e);

		// area
		soundToggle = new CallbackWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		rateToggle = new CallbackWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		soundToggle.l(b_2.g);
		rateToggle.l(b_2.g);

		// set locate
		backButton.Y0(65);
		// Placed from the screen edge, not the frame. A height of 1280 and d0 80 give 1100.
		backButton.Z0(ScreenMetrics.getHeight() - backButton.d0() - 100);

		ActorUtils.centerOnScreen(frame);

		// title
		ActorUtils.centerOn(titleFrame, frame);
		titleFrame.Z0(frame.q0() + frame.d0() - titleFrame.d0() - frame.d0() * 0.125f);

		settingLabel.T0(titleFrame.n0(), titleFrame.d0());
		ActorUtils.centerOn(settingLabel, titleFrame);
		settingLabel.i1(1);
		settingLabel.k1(1.3f);
		settingLabel.Z0(settingLabel.q0() + 10);

		// sound and rate
		soundIcon.Y0(frame.o0() + frame.n0() * 0.15f);
		soundIcon.Z0(titleFrame.q0() - soundIcon.d0() - frame.d0() * 0.175f);

		rateIcon.Y0(soundIcon.o0());
		rateIcon.Z0(soundIcon.q0() - rateIcon.d0() - frame.d0() * 0.03f);

		soundLabel.T0(frame.n0() * 0.4f, soundIcon.d0());
		ActorUtils.alignCenterY(soundLabel, soundIcon);
		soundLabel.l(b_2.e);
		soundLabel.k1(1.3f);
		soundLabel.Y0(soundIcon.o0() + soundIcon.n0() + frame.n0() * 0.1f);

		// Rate and language labels copy soundLabel's n0 and d0, so the three match.
		rateLabel.T0(soundLabel.n0(), soundLabel.d0());
		rateLabel.l(b_2.e);
		rateLabel.k1(1.3f);
		rateLabel.Y0(soundLabel.o0());
		ActorUtils.alignCenterY(rateLabel, rateIcon);

		languageLabel.T0(soundLabel.n0(), soundLabel.d0());
		languageLabel.l(b_2.e);
		languageLabel.k1(1.3f);
		ActorUtils.alignCenterX(languageLabel, frame);
		// Repeats the sound-to-rate step once more below rate. Sound q0 500 and rate q0 420 give
		// 340.
		languageLabel.Z0(rateLabel.q0() - (soundLabel.q0() - rateLabel.q0()));
		languageLabel.i1(1);

		// pos toggle
		soundToggle.Y0(soundIcon.o0());
		soundToggle.H0(soundLabel.d0());
		// The sum equals soundLabel.o0() + soundLabel.n0() - soundIcon.o0(), so the touch area
		// spans icon through label. Icon o0 100 and n0 80 with label o0 200 and n0 300 give 400.
		soundToggle.X0(soundIcon.n0() + soundLabel.n0() + (soundLabel.o0() - soundIcon.o0() - soundIcon.n0()));
		soundToggle.Z0(soundLabel.q0());

		rateToggle.Y0(rateIcon.o0());
		rateToggle.H0(rateLabel.d0());
		rateToggle.X0(rateIcon.n0() + rateLabel.n0() + (rateLabel.o0() - rateIcon.o0() - rateIcon.n0()));
		rateToggle.Z0(rateLabel.q0());

		upArrow = new CallbackWidget("ui/arrowVertical");
		ActorUtils.centerOrigin(upArrow);
		upArrow.O0(-90);
		downArrow = new CallbackWidget("ui/arrowVertical");
		ActorUtils.centerOrigin(downArrow);
		downArrow.O0(-90);

		dialog.getMask().d1(background);
		dialog.addActor(frame);
		dialog.addActor(titleFrame);
		dialog.addActor(soundIcon);
		dialog.addActor(rateIcon);
		dialog.addActor(settingLabel);
		dialog.addActor(soundLabel);
		dialog.addActor(rateLabel);
		dialog.addActor(languageLabel);
		dialog.addActor(backButton);
		dialog.addActor(rateToggle);
		dialog.addActor(soundToggle);
		dialog.addActor(upArrow);
		dialog.addActor(downArrow);

		ActorUtils.centerOrigin(titleFrame);

		ActorUtils.centerOrigin(backButton);
		ActorUtils.alignCenterY(upArrow, languageLabel);
		ActorUtils.alignCenterY(downArrow, languageLabel);
		// The two arrows flank languageLabel: one ends at its o0, the other starts at its o0 + n0.
		downArrow.Y0(languageLabel.o0() - downArrow.n0());
		downArrow.S0(-1);
		upArrow.Y0(languageLabel.o0() + languageLabel.n0());

		// TOGGLE LISTENER
		if (GameProgress.getInstance().isSoundOn()) {
			soundIcon.setRegionNamed("ui/icSoundOn");
		} else {
			soundIcon.setRegionNamed("ui/icSoundOff");
		}

		GameProgress.getInstance().subscribe("setting/isSoundOn", new ObjectChannel.Listener() {
			@Override
			public void invoke(Object object) {
				if (GameProgress.getInstance().isSoundOn()) {
					soundIcon.setRegionNamed("ui/icSoundOn");
				} else {
					soundIcon.setRegionNamed("ui/icSoundOff");
				}
			}
		});

	}
}
