/*
 * Builds the in-game HUD and adds its actors to a view, placing each one at fixed pixel offsets
 * from the screen edges or from other actors. After that, onUpdate runs a four-state slide for
 * messagePanel. startAnimation starts or extends the slide from outside. The status label is
 * re-centred on the panel on every update.
 */
package river.crossing.ui.game;

import com.badlogic.gdx.utils.Align;

import app.screen2.ScreenMetrics;
import app.asset.TextureAssets;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Positions of several actors are computed from actors built earlier. ruleButton reads homeButton,
 * the arrows read panelBottom, boosterLabel reads panelTop and timePassLabel reads crossTimeLabel,
 * so construction order matters.
 */
public class GameHud extends Activatable
{
	public CallbackWidget homeButton, ruleButton, replayButton, nextButton;
	public RegionWidget panelBottom, bulbOff, panelTop;
	public CallbackWidget arrowLeft, arrowRight;
	public CallbackWidget bulbOn;
	public OutlinedLabel boosterLabel;
	public RegionWidget messagePanel;
	public OutlinedLabel statusLabel, crossTimeLabel, timePassLabel;

	/**
	 * holdDuration is the time in seconds the panel rests at stayX, and moveDuration is the length
	 * of each slide. elapsed is reset to zero at every state change.
	 */
	public float holdDuration = 2f;
	public float moveDuration = 0.5f;
	public float elapsed = 0f;
	public int state;

	/**
	 * The panel enters from the left edge (outX) and leaves past the right edge (inX).
	 */
	public float outX;
	public float inX;
	public float stayX;

	public GameHud(ViewBase screen)
	{
		this.homeButton = new CallbackWidget("ui/icHome");
		this.homeButton.setX(45);
		this.homeButton.setY(ScreenMetrics.getHeight() - homeButton.getHeight() - 65);

		this.ruleButton = new CallbackWidget("ui/icRule");
		this.ruleButton.setX(50);
		this.ruleButton.setY(homeButton.getY() - ruleButton.getHeight() - 50);

		this.panelBottom = new RegionWidget("ui/panel2");
		ActorUtils.centerY(panelBottom);
		this.panelBottom.setY(this.panelBottom.getY() - 55);
		this.panelBottom.setX(ScreenMetrics.getWidth() - this.panelBottom.getWidth() - 30);

		this.arrowLeft = new CallbackWidget("ui/arrowVertical");
		// arrowLeft sits just above the vertical middle of panelBottom. arrowRight has its top
		// edge on that middle line, so the two arrows stack in the panel's centre.
		this.arrowLeft.setY(this.panelBottom.getY() + this.panelBottom.getHeight() * 0.5f - 5);
		ActorUtils.alignCenterX(this.arrowLeft, this.panelBottom);

		this.arrowRight = new CallbackWidget("ui/arrowVertical");
		// The origin is centred before the rotation, so the 180-degree turn flips the arrow in
		// place.
		ActorUtils.centerOrigin(arrowRight);
		this.arrowRight.setRotation(180f);
		this.arrowRight.setY(this.panelBottom.getY() + this.panelBottom.getHeight() * 0.5f - arrowRight.getHeight());
		ActorUtils.alignCenterX(this.arrowRight, this.panelBottom);

		this.nextButton = new CallbackWidget("ui/icNext");
		this.nextButton.setX(ScreenMetrics.getWidth() - nextButton.getWidth() - 45);
		this.nextButton.setY(ScreenMetrics.getTopInset()+ 10);

		this.replayButton = new CallbackWidget("ui/icReplay");
		replayButton.setX(40);
		this.replayButton.setY(nextButton.getY());

		this.bulbOn = new CallbackWidget("ui/bulbOn");
		bulbOn.setX(35);
		ActorUtils.centerY(bulbOn);
		this.bulbOn.setY(bulbOn.getY() - 55);

		this.panelTop = new RegionWidget("ui/panel1");
		this.panelTop.setX(ScreenMetrics.getWidth() - panelTop.getWidth() - 55);
		this.panelTop.setY(ScreenMetrics.getHeight() - panelTop.getHeight() - 105);

		this.bulbOff = new RegionWidget("ui/bulbOff");
		this.bulbOff.setX(this.panelTop.getX() - 50);
		bulbOff.setY(panelTop.getY() + 5);

		this.boosterLabel = new OutlinedLabel("22");
		this.boosterLabel.setWidth(panelTop.getWidth() * 0.7f);
		boosterLabel.setAlignment(Align.center);
		this.boosterLabel.setHeight(panelTop.getHeight());
		this.boosterLabel.setY(panelTop.getY());
		// The label is 70% of the panel's width and starts 28% of the panel's width in. With a
		// 200-wide panel it is 140 wide and spans x offsets 56 to 196.
		this.boosterLabel.setX(panelTop.getX() + boosterLabel.getWidth() * 0.4f);
		this.boosterLabel.setFontScale(1.1f);

		this.messagePanel = new RegionWidget(TextureAssets.getNinePatch("ui/button"));
		this.messagePanel.setWidth(ScreenMetrics.getWidth() * 0.9f);
		messagePanel.setHeight(ScreenMetrics.getHeight() * 0.2f);
		ActorUtils.centerOnScreen(messagePanel);

		this.statusLabel = new OutlinedLabel("");
		this.statusLabel.setColor(Color.BLACK);
		ActorUtils.centerOrigin(statusLabel);
		ActorUtils.centerY(statusLabel);
		this.statusLabel.setAlignment(Align.center);
		this.statusLabel.setWrap(true);
		this.statusLabel.setSize(messagePanel.getWidth(), messagePanel.getHeight());

		this.crossTimeLabel = new OutlinedLabel("Cross time: ");
		crossTimeLabel.setOutline(Color.BLACK, 3f);
		// Leaves a gap of 0.2 times the label width at the right edge. The y value is 81.25% of
		// the screen height, for example 650 on an 800-high screen.
		crossTimeLabel.setX(ScreenMetrics.getWidth() - (crossTimeLabel.getWidth() * 1.2f));
		crossTimeLabel.setY(ScreenMetrics.getHeight() * 0.8125f);

		this.timePassLabel = new OutlinedLabel("Time pass: ");
		timePassLabel.setOutline(Color.BLACK, 3f);
		// Uses crossTimeLabel's width, so both labels share the same left x.
		timePassLabel.setX(ScreenMetrics.getWidth() - (crossTimeLabel.getWidth() * 1.2f));
		timePassLabel.setY(crossTimeLabel.getY() - timePassLabel.getHeight());

		// Actors draw in the order they are added, so statusLabel comes after messagePanel and
		// shows on top of it.
		screen.addActor(homeButton);
		screen.addActor(ruleButton);
		screen.addActor(this.replayButton);
		screen.addActor(this.panelBottom);
		screen.addActor(this.arrowLeft);
		screen.addActor(this.arrowRight);
		screen.addActor(this.panelTop);
		screen.addActor(this.bulbOff);
		screen.addActor(this.boosterLabel);
		screen.addActor(this.bulbOn);
		screen.addActor(this.messagePanel);
		screen.addActor(this.statusLabel);
		screen.addActor(this.crossTimeLabel);
		screen.addActor(this.timePassLabel);

		// With messagePanel.getWidth() = 100 and a screen width of 800, outX is -120 and inX is 820. stayX is
		// read once, here.
		this.outX = -messagePanel.getWidth() * 1.2f;
		this.inX = messagePanel.getWidth() * 0.2f + ScreenMetrics.getWidth();
		this.stayX = messagePanel.getX();

		this.setActive(true);
		// The centred origin makes the scale pulse from ZenlaTecScreen.animateBulb grow around the
		// bulb's middle.
		ActorUtils.centerOrigin(bulbOn);
	}


	// state: 0 = off screen, 1 = slide in, 2 = hold, 3 = slide out
	@Override
	public void onUpdate()
	{
		switch (state)
		{
			case 0:
				messagePanel.setX(outX);
				break;

			case 1:
				elapsed += UpdateRegistry.scaledDelta;
				// swingOut overshoots stayX before it settles.
				messagePanel.setX(Interpolation.swingOut.apply(outX, stayX, elapsed / moveDuration));
				if (elapsed >= moveDuration)
				{
					state = 2;
					elapsed = 0f;
				}
				break;

			case 2:
				elapsed += UpdateRegistry.scaledDelta;
				// The large leftward step is clamped at stayX, so the panel is pinned there during
				// the hold and any overshoot is pulled back.
				messagePanel.setX(MathUtils.clamp(messagePanel.getX() - UpdateRegistry.scaledDelta * 10000, stayX, inX));

				if (elapsed >= holdDuration)
				{
					state = 3;
					elapsed = 0f;
				}
				break;

			case 3:
				elapsed += UpdateRegistry.scaledDelta;
				messagePanel.setX(Interpolation.linear.apply(stayX, inX, elapsed / moveDuration));
				if (elapsed >= moveDuration)
				{
					state = 0;
					elapsed = 0f;
				}
				break;
		}

		// Runs in every state, so the label moves with the messagePanel even while it is off screen.
		ActorUtils.centerOn(statusLabel, messagePanel);
	}


	/**
	 * Hiding passes false to r1 and greys the arrow; showing passes true and restores white.
	 */
	public void hideRightArrow()
	{
		arrowRight.r1(false);
		arrowRight.setColor(Color.DARK_GRAY);
	}


	public void hideLeftArrow()
	{
		arrowLeft.r1(false);
		arrowLeft.setColor(Color.DARK_GRAY);
	}


	public void showRightArrow()
	{
		arrowRight.r1(true);
		arrowRight.setColor(Color.WHITE);
	}


	public void showLeftArrow()
	{
		arrowLeft.r1(true);
		arrowLeft.setColor(Color.WHITE);
	}


	public void startAnimation()
	{
		// In state 1 nothing changes and the slide-in goes on. In state 2 the hold timer restarts.
		// In state 3 the slide-out is cut off and the hold case snaps the panel back to stayX.
		if (state == 0)
		{
			state = 1;
		}
		else if (state == 2)
		{
			elapsed = 0f;
		}
		else if (state == 3)
		{
			state = 2;
			elapsed = 0f;
		}
	}
}
