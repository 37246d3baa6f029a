/*
 * Builds and lays out the settings dialog: a backdrop on the mask, a frame and title, sound and
 * rate rows each made of icon, label and a clear tap area, a language label between two arrow
 * buttons, and a back button near the screen's top-left corner. Placement chains from the centered
 * frame down through the title, the sound row, the rate row and the language row, so moving one
 * row shifts every row below it. The sound icon is set from GameProgress's sound flag at build
 * time and again on each "setting/isSoundOn" notification.
 */
package app.ui.dialog.setting;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.progress.GameProgress;
import app.asset.TextureAssets;
import app.events.ObjectChannel;
import app.screen2.ScreenMetrics;
import app.dialog.DialogBase;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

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
		background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		background.addListener(new ClickListener());
		background.setTouchable(Touchable.enabled);

		// This frame keeps its region's own size, unlike the enlarged rule and solution frames.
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

		settingLabel.setColor(Color.BLACK);
		soundLabel.setColor(Color.BLACK);
		rateLabel.setColor(Color.BLACK);
		languageLabel.setColor(Color.BLACK);

		// area
		soundToggle = new CallbackWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		rateToggle = new CallbackWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		// Both toggles are tinted clear and serve as tap areas laid over the icon-and-label rows.
		soundToggle.setColor(Color.CLEAR);
		rateToggle.setColor(Color.CLEAR);

		// set locate
		backButton.setX(65);
		// Placed from the screen edge, not the frame. A height of 1280 and getHeight 80 give 1100.
		backButton.setY(ScreenMetrics.getHeight() - backButton.getHeight() - 100);

		ActorUtils.centerOnScreen(frame);

		// title
		ActorUtils.centerOn(titleFrame, frame);
		// The title plate's top sits 12.5 percent of frame height below the frame's top; frame
		// getY 200, height 400 and plate height 60 give 200 + 400 - 60 - 50 = 490.
		titleFrame.setY(frame.getY() + frame.getHeight() - titleFrame.getHeight() - frame.getHeight() * 0.125f);

		settingLabel.setSize(titleFrame.getWidth(), titleFrame.getHeight());
		ActorUtils.centerOn(settingLabel, titleFrame);
		settingLabel.setAlignment(1);
		settingLabel.setFontScale(1.3f);
		settingLabel.setY(settingLabel.getY() + 10);

		// sound and rate
		soundIcon.setX(frame.getX() + frame.getWidth() * 0.15f);
		// The sound icon starts 15 percent of frame width in from the frame's left and sits 17.5
		// percent of frame height below the title plate.
		soundIcon.setY(titleFrame.getY() - soundIcon.getHeight() - frame.getHeight() * 0.175f);

		rateIcon.setX(soundIcon.getX());
		// The rate icon goes under the sound icon with a 3 percent gap; sound getY 300, rate
		// height 80 and frame height 400 give 300 - 80 - 12 = 208.
		rateIcon.setY(soundIcon.getY() - rateIcon.getHeight() - frame.getHeight() * 0.03f);

		// The label is as tall as the icon so that alignCenterY lines its row up with the icon;
		// its width is 40 percent of the frame.
		soundLabel.setSize(frame.getWidth() * 0.4f, soundIcon.getHeight());
		ActorUtils.alignCenterY(soundLabel, soundIcon);
		soundLabel.setColor(Color.BLACK);
		soundLabel.setFontScale(1.3f);
		// The label starts 10 percent of frame width to the right of the icon's right edge.
		soundLabel.setX(soundIcon.getX() + soundIcon.getWidth() + frame.getWidth() * 0.1f);

		// Rate and language labels copy soundLabel's getWidth and getHeight, so the three match.
		rateLabel.setSize(soundLabel.getWidth(), soundLabel.getHeight());
		rateLabel.setColor(Color.BLACK);
		rateLabel.setFontScale(1.3f);
		rateLabel.setX(soundLabel.getX());
		ActorUtils.alignCenterY(rateLabel, rateIcon);

		languageLabel.setSize(soundLabel.getWidth(), soundLabel.getHeight());
		languageLabel.setColor(Color.BLACK);
		languageLabel.setFontScale(1.3f);
		// The language label is centered across the frame instead of sharing the left edge of the
		// sound and rate labels.
		ActorUtils.alignCenterX(languageLabel, frame);
		// Repeats the sound-to-rate step once more below rate. Sound getY 500 and rate getY 420 give
		// 340.
		languageLabel.setY(rateLabel.getY() - (soundLabel.getY() - rateLabel.getY()));
		languageLabel.setAlignment(1);

		// pos toggle
		soundToggle.setX(soundIcon.getX());
		soundToggle.setHeight(soundLabel.getHeight());
		// The sum equals soundLabel.getX() + soundLabel.getWidth() - soundIcon.getX(), so the touch area
		// spans icon through label. Icon getX 100 and getWidth 80 with label getX 200 and getWidth 300 give 400.
		soundToggle.setWidth(soundIcon.getWidth() + soundLabel.getWidth() + (soundLabel.getX() - soundIcon.getX() - soundIcon.getWidth()));
		soundToggle.setY(soundLabel.getY());

		rateToggle.setX(rateIcon.getX());
		rateToggle.setHeight(rateLabel.getHeight());
		// Uses the same icon-through-label span formula as the sound toggle, applied to the rate
		// row.
		rateToggle.setWidth(rateIcon.getWidth() + rateLabel.getWidth() + (rateLabel.getX() - rateIcon.getX() - rateIcon.getWidth()));
		rateToggle.setY(rateLabel.getY());

		upArrow = new CallbackWidget("ui/arrowVertical");
		// Centering the origin makes the -90 rotation turn the arrow about its middle.
		ActorUtils.centerOrigin(upArrow);
		upArrow.setRotation(-90);
		downArrow = new CallbackWidget("ui/arrowVertical");
		ActorUtils.centerOrigin(downArrow);
		downArrow.setRotation(-90);

		dialog.getMask().addActor(background);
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
		// Both arrows share the language label's vertical center.
		ActorUtils.alignCenterY(upArrow, languageLabel);
		ActorUtils.alignCenterY(downArrow, languageLabel);
		// The two arrows flank languageLabel: one ends at its getX, the other starts at its getX + getWidth.
		downArrow.setX(languageLabel.getX() - downArrow.getWidth());
		// Both arrows start from the same rotated image, so the vertical flip makes this one point
		// opposite to the up arrow.
		downArrow.setScaleY(-1);
		upArrow.setX(languageLabel.getX() + languageLabel.getWidth());

		// TOGGLE LISTENER
		if (GameProgress.getInstance().isSoundOn()) {
			soundIcon.setRegionNamed("ui/icSoundOn");
		} else {
			soundIcon.setRegionNamed("ui/icSoundOff");
		}

		GameProgress.getInstance().subscribe("setting/isSoundOn", new ObjectChannel.Listener() {
			@Override
			public void invoke(Object object) {
				// The handler re-reads the flag from GameProgress and ignores the passed object.
				if (GameProgress.getInstance().isSoundOn()) {
					soundIcon.setRegionNamed("ui/icSoundOn");
				} else {
					soundIcon.setRegionNamed("ui/icSoundOff");
				}
			}
		});

	}
}
