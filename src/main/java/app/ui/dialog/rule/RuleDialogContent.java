/*
 * Builds and lays out the rule dialog's widgets: a full-screen backdrop on the dialog's mask, an
 * enlarged frame, a title plate with its label, an OK button with its label, and a word-wrapped
 * message inside a scroll pane. Every size and position is taken from the frame, so the frame is
 * scaled first and centered on screen before anything is placed against it. RuleDialog attaches
 * the OK callback and fills the message text later.
 */
package app.ui.dialog.rule;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.dialog.DialogBase;
import app.ui.CallbackWidget;
import app.ui.LocalizedLabel;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

public class RuleDialogContent {

	public RegionWidget background;
	public RegionWidget frame;
	public RegionWidget titleFrame;
	public OutlinedLabel titleLabel;
	public CallbackWidget okButton;
	public OutlinedLabel okLabel;
	public LocalizedLabel messageLabel;
	public ScrollPane messageScroll;

	public RuleDialogContent(DialogBase dialog) {
		// full-screen backdrop that catches touches behind the dialog
		background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
		background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
		background.addListener(new ClickListener());
		background.setTouchable(Touchable.enabled);

		frame = new RegionWidget(TextureAssets.getNinePatch("ui/dialog"));
		// Scales the frame before the scroll pane reads its size; a 400 by 300 region becomes 440
		// wide and 450 high.
		frame.setHeight(frame.getHeight() * 1.5f);
		frame.setWidth(frame.getWidth() * 1.1f);

		titleFrame = new RegionWidget("ui/tittleSmall");
		titleLabel = new OutlinedLabel("RULE");
		titleLabel.setColor(Color.BLACK);

		// OK button
		okButton = new CallbackWidget(TextureAssets.getNinePatch("ui/button"));
		okButton.setHeight(okButton.getHeight() * 1.0f);
		okButton.setWidth(okButton.getWidth() * 1.5f);

		okLabel = new OutlinedLabel("OK");
		okLabel.setAlignment(1);
		okLabel.setColor(Color.BLACK);

		// message
		messageLabel = new LocalizedLabel("");
		messageLabel.setWrap(true);
		messageLabel.setColor(Color.BLACK);
		messageLabel.setAlignment(8);
		messageScroll = new ScrollPane(messageLabel);
		// The pane gets three quarters of the frame width and 64 percent of its height, so a 440
		// by 450 frame gives 330 by 288.
		messageScroll.setWidth(frame.getWidth() * 0.75f);
		messageScroll.setHeight(frame.getHeight() * 0.64f);

		dialog.getMask().addActor(background);
		dialog.addActor(frame);
		dialog.addActor(titleFrame);
		dialog.addActor(titleLabel);
		dialog.addActor(okButton);
		dialog.addActor(okLabel);
		dialog.addActor(messageScroll);

		// set locate
		ActorUtils.centerOnScreen(frame);

		// This relies on the frame having just been centered on screen, since centering and the
		// next line read the frame's getX and getY.
		ActorUtils.centerOn(titleFrame, frame);
		// Example: frame.getY() 100, frame.getHeight() 400 and titleFrame.getHeight() 60 give 100 + 400 - 60 - 20
		// = 420.
		titleFrame.setY(frame.getY() + frame.getHeight() - titleFrame.getHeight() - frame.getHeight() * 0.05f);

		titleLabel.setSize(titleFrame.getWidth(), titleFrame.getHeight());
		ActorUtils.centerOn(titleLabel, titleFrame);
		titleLabel.setAlignment(1);
		titleLabel.setFontScale(1.3f);
		// After centering within the plate, the label is raised by a fixed 10 units regardless of
		// plate size.
		titleLabel.setY(titleLabel.getY() + 10);

		// Centers the button's getWidth span on the frame's. With frame getX 100 and getWidth 500 and button getWidth
		// 150, this gives 100 + 250 - 75 = 275.
		okButton.setX(frame.getX() + frame.getWidth() * 0.5f - okButton.getWidth() * 0.5f);
		// The button's bottom sits 6 percent of frame height above the frame's bottom; frame getY
		// 100 and height 450 give 127.
		okButton.setY(frame.getY() + frame.getHeight() * 0.06f);

		okLabel.setSize(okButton.getWidth(), okButton.getHeight());
		ActorUtils.centerOn(okLabel, okButton);

		// The message pane is centered on the frame alone, not between the title plate and the
		// button.
		ActorUtils.centerOn(messageScroll, frame);
	}
}
