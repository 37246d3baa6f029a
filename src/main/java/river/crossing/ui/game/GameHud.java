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
import e.b.a.r.b_2;
import e.b.a.t.e_2;
import e.b.a.t.f_2;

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

	public float holdDuration = 2f;
	public float moveDuration = 0.5f;
	public float elapsed = 0f;
	public int state;

	public float outX;
	public float inX;
	public float stayX;

	public GameHud(ViewBase screen)
	{
		this.homeButton = new CallbackWidget("ui/icHome");
		this.homeButton.Y0(45);
		this.homeButton.Z0(ScreenMetrics.getHeight() - homeButton.d0() - 65);

		this.ruleButton = new CallbackWidget("ui/icRule");
		this.ruleButton.Y0(50);
		this.ruleButton.Z0(homeButton.q0() - ruleButton.d0() - 50);

		this.panelBottom = new RegionWidget("ui/panel2");
		ActorUtils.centerY(panelBottom);
		this.panelBottom.Z0(this.panelBottom.q0() - 55);
		this.panelBottom.Y0(ScreenMetrics.getWidth() - this.panelBottom.n0() - 30);

		this.arrowLeft = new CallbackWidget("ui/arrowVertical");
		this.arrowLeft.Z0(this.panelBottom.q0() + this.panelBottom.d0() * 0.5f - 5);
		ActorUtils.alignCenterX(this.arrowLeft, this.panelBottom);

		this.arrowRight = new CallbackWidget("ui/arrowVertical");
		ActorUtils.centerOrigin(arrowRight);
		this.arrowRight.O0(180f);
		this.arrowRight.Z0(this.panelBottom.q0() + this.panelBottom.d0() * 0.5f - arrowRight.d0());
		ActorUtils.alignCenterX(this.arrowRight, this.panelBottom);

		this.nextButton = new CallbackWidget("ui/icNext");
		this.nextButton.Y0(ScreenMetrics.getWidth() - nextButton.n0() - 45);
		this.nextButton.Z0(ScreenMetrics.getTopInset()+ 10);

		this.replayButton = new CallbackWidget("ui/icReplay");
		replayButton.Y0(40);
		this.replayButton.Z0(nextButton.q0());

		this.bulbOn = new CallbackWidget("ui/bulbOn");
		bulbOn.Y0(35);
		ActorUtils.centerY(bulbOn);
		this.bulbOn.Z0(bulbOn.q0() - 55);

		this.panelTop = new RegionWidget("ui/panel1");
		this.panelTop.Y0(ScreenMetrics.getWidth() - panelTop.n0() - 55);
		this.panelTop.Z0(ScreenMetrics.getHeight() - panelTop.d0() - 105);

		this.bulbOff = new RegionWidget("ui/bulbOff");
		this.bulbOff.Y0(this.panelTop.o0() - 50);
		bulbOff.Z0(panelTop.q0() + 5);

		this.boosterLabel = new OutlinedLabel("22");
		this.boosterLabel.X0(panelTop.n0() * 0.7f);
		boosterLabel.i1(Align.center);
		this.boosterLabel.H0(panelTop.d0());
		this.boosterLabel.Z0(panelTop.q0());
		this.boosterLabel.Y0(panelTop.o0() + boosterLabel.n0() * 0.4f);
		this.boosterLabel.k1(1.1f);

		this.messagePanel = new RegionWidget(TextureAssets.getNinePatch("ui/button"));
		this.messagePanel.X0(ScreenMetrics.getWidth() * 0.9f);
		messagePanel.H0(ScreenMetrics.getHeight() * 0.2f);
		ActorUtils.centerOnScreen(messagePanel);

		this.statusLabel = new OutlinedLabel("");
		this.statusLabel.l(b_2.e);
		ActorUtils.centerOrigin(statusLabel);
		ActorUtils.centerY(statusLabel);
		this.statusLabel.i1(Align.center);
		this.statusLabel.p1(true);
		this.statusLabel.T0(messagePanel.n0(), messagePanel.d0());

		this.crossTimeLabel = new OutlinedLabel("Cross time: ");
		crossTimeLabel.setOutline(b_2.e, 3f);
		crossTimeLabel.Y0(ScreenMetrics.getWidth() - (crossTimeLabel.n0() * 1.2f));
		crossTimeLabel.Z0(ScreenMetrics.getHeight() * 0.8125f);

		this.timePassLabel = new OutlinedLabel("Time pass: ");
		timePassLabel.setOutline(b_2.e, 3f);
		timePassLabel.Y0(ScreenMetrics.getWidth() - (crossTimeLabel.n0() * 1.2f));
		timePassLabel.Z0(crossTimeLabel.q0() - timePassLabel.d0());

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

		// With messagePanel.n0() = 100 and a screen width of 800, outX is -120 and inX is 820. stayX is
		// read once, here.
		this.outX = -messagePanel.n0() * 1.2f;
		this.inX = messagePanel.n0() * 0.2f + ScreenMetrics.getWidth();
		this.stayX = messagePanel.o0();

		this.setActive(true);
		ActorUtils.centerOrigin(bulbOn);
	}


	// state: 0 = off screen, 1 = slide in, 2 = hold, 3 = slide out
	@Override
	public void onUpdate()
	{
		// Each phase resets elapsed when it ends. Phases 1 and 3 last moveDuration (0.5), phase 2
		// lasts holdDuration (2), all counted in UpdateRegistry.scaledDelta.
		switch (state)
		{
			case 0:
				messagePanel.Y0(outX);
				break;

			case 1:
				elapsed += UpdateRegistry.scaledDelta;
				// On the last frame the ratio can pass 1; for example 0.55 / 0.5 gives 1.1.
				messagePanel.Y0(e_2.O.b(outX, stayX, elapsed / moveDuration));
				if (elapsed >= moveDuration)
				{
					state = 2;
					elapsed = 0f;
				}
				break;

			case 2:
				elapsed += UpdateRegistry.scaledDelta;
				// Subtracts scaledDelta * 10000 from the current position. At 60 frames per second
				// that is about 167 per frame.
				messagePanel.Y0(f_2.e(messagePanel.o0() - UpdateRegistry.scaledDelta * 10000, stayX, inX));

				if (elapsed >= holdDuration)
				{
					state = 3;
					elapsed = 0f;
				}
				break;

			case 3:
				elapsed += UpdateRegistry.scaledDelta;
				messagePanel.Y0(e_2.a.b(stayX, inX, elapsed / moveDuration));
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


	public void hideRightArrow()
	{
		arrowRight.r1(false);
		arrowRight.l(b_2.d);
	}


	public void hideLeftArrow()
	{
		arrowLeft.r1(false);
		arrowLeft.l(b_2.d);
	}


	public void showRightArrow()
	{
		arrowRight.r1(true);
		arrowRight.l(b_2.a);
	}


	public void showLeftArrow()
	{
		arrowLeft.r1(true);
		arrowLeft.l(b_2.a);
	}


	/**
	 * State 0 starts the slide in. During the hold, the hold restarts so new text stays for a full
	 * holdDuration. During the slide out, it jumps back to the hold without sliding in again.
	 * During the slide in, nothing changes.
	 */
	public void startAnimation()
	{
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
