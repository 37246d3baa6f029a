/*
 * Game screen that builds a GameHud and wires it up. The HUD buttons fire app events and play
 * click sounds. The HUD also listens on the static zenlatec broadcasters: the playing flag
 * switches which arrow is active, status text starts the message slide, int values update the
 * cross-count label and float values update the elapsed-time label. onExit removes those four
 * listener lists so they do not build up across visits.
 */
package river.crossing.ui.game;

import com.dalsaro.core.ui.view.ViewIndex;

import app.asset.LocaleAssets;
import app.audio.AudioManager;
import app.events3.ActionEvents;
import app.events3.PlainEvents;
import app.events3.SignalEvents;
import app.progress.GameProgress;
import app.screen2.GameStage;
import app.util.Analytics;
import app.util.Callback;
import app.util.MathUtil;
import app.view.ViewArgs;
import app.view.ViewBase;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.FloatBroadcaster;
import zenlatec.events.IntBroadcaster;
import zenlatec.events.RefreshBroadcaster;
import zenlatec.events.SignalBroadcaster;
import zenlatec.events.StringBroadcaster;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class ZenlaTecScreen extends ViewBase
{
	public GameHud layout;


	public ZenlaTecScreen(GameStage stage)
	{
		super(stage);

		layout = new GameHud(this);

		layout.replayButton.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				ActionEvents.dispatch();
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});

		layout.arrowLeft.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				// The pressed arrow disables itself at once; it is enabled again only when a
				// BooleanBroadcaster update swaps the arrows.
				layout.hideLeftArrow();

				SignalBroadcaster.broadcast();
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});

		layout.arrowRight.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				layout.hideRightArrow();

				SignalBroadcaster.broadcast();
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});


		layout.ruleButton.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				RefreshBroadcaster.broadcast();
				AudioManager.instance.playSound("audio/uiOpen.mp3");
			}
		});

		layout.bulbOn.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				SignalEvents.dispatch();
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});

		layout.homeButton.setCallback(new Callback()
		{
			@Override
			public void invoke()
			{
				PlainEvents.dispatch();
				AudioManager.instance.playSound("audio/uiClose.mp3");
				Analytics.showFullscreen();
			}
		});

		// These listeners sit on static lists. onExit clears the Int, String, Boolean and Float
		// lists when the screen is left.
		BooleanBroadcaster.listeners.add(new BooleanBroadcaster.BooleanListener()
		{
			@Override
			public void onChanged(boolean isPlaying)
			{
				// While playing, only the left arrow is active; otherwise only the right one is.
				if (isPlaying)
				{
					layout.showLeftArrow();
					layout.hideRightArrow();
				}
				else
				{
					layout.hideLeftArrow();
					layout.showRightArrow();
				}
			}
		});

		StringBroadcaster.listeners.add(new StringBroadcaster.StringListener()
		{
			@Override
			public void onText(String text)
			{
				layout.statusLabel.setText(text);
				// Each new text restarts or extends the messagePanel animation through
				// GameHud.startAnimation.
				layout.startAnimation();
			}
		});

		IntBroadcaster.listeners.add(new IntBroadcaster.IntListener()
		{
			@Override
			public void onValue(int value)
			{
				// Receives the step count that QuizLevel.setStep broadcasts.
				layout.crossTimeLabel.setText(LocaleAssets.getBundle().format("txtCrossTime", value));
			}
		});

		FloatBroadcaster.listeners.add(new FloatBroadcaster.FloatListener()
		{
			@Override
			public void onValue(float value)
			{
				// Seconds are rounded up before formatting, so 61.2 is shown as 62 seconds.
				layout.timePassLabel.setText(LocaleAssets.getBundle().format("txtTime", MathUtil.formatTime(MathUtils.ceil(value))));
			}
		});
	}


	@Override
	public ViewIndex getViewIndex()
	{
		return ViewIndex.RIVER_CROSSING_GAME;
	}


	@Override
	public void onExit()
	{
		IntBroadcaster.listeners.clear();
		StringBroadcaster.listeners.clear();
		BooleanBroadcaster.listeners.clear();
		FloatBroadcaster.listeners.clear();
	}


	@Override
	public void onShow(ViewArgs viewArgs)
	{
		// Reads the booster amount each time the screen is shown, so a changed amount shows on the
		// next visit.
		showBoosterAmount();
	}


	public void animateBulb(boolean boosterUsed)
	{
		// The pulse grows to 1.25 scale over one second with a bounce, then shrinks back over half
		// a second. A count of -1 makes RepeatAction loop it forever.
		if (boosterUsed)
		{
			ParallelAction sequence = new SequenceAction();
			sequence.addAction(Actions.scaleTo(1.25f, 1.25f, 1f, Interpolation.bounceOut));
			sequence.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.linear));

			RepeatAction repeat = new RepeatAction();
			repeat.setAction(sequence);
			repeat.setCount(-1);

			// Old actions are cleared first so repeated calls do not stack several loops.
			layout.bulbOn.clearActions();
			layout.bulbOn.addAction(repeat);
		}
		else
		{
			layout.bulbOn.clearActions();
			// Scale is reset because clearing actions in the middle of a pulse can leave the bulb
			// part-scaled.
			layout.bulbOn.setScale(1);
		}
	}


	public void showBoosterAmount()
	{
		layout.boosterLabel.setText(GameProgress.getInstance().getBoosterAmount());
	}
}
