/*
 * Base class for one river-crossing puzzle level: it holds the board elements, times the round and
 * runs the end-of-round steps. advance starts a boat crossing with onCrossed as its finish
 * callback and moves step forward. onCrossed asks the quiz for the next state and, on a win or a
 * loss, puts completeSequence or failSequence into pendingAction. onUpdate runs that action once
 * per frame, and each sequence moves one step only on frames when no passenger is animating.
 * attach and reset both read stage, so attachStage has to set it first.
 */
package river.crossing.core;

import com.velsavan.zenlatec.quiz.QuizResult;

import app.audio.AudioManager;
import app.progress.GameProgress;
import app.update.Activatable;
import app.util.Callback;
import zenlatec.element.BoardElement;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.FloatBroadcaster;
import zenlatec.events.IntBroadcaster;
import zenlatec.events.QuizResultBroadcaster;
import zenlatec.events.RefreshBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBoat;
import zenlatec.stage.GameStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

public abstract class QuizLevel<T extends GameStage<Q>, Q extends GameStage.StageState> extends Activatable
{
	public T quiz;
	public Group stage;
	public int step;
	public QuizResult result;
	public float elapsedTime;
	public RiverBoat boat;
	public Callback pendingAction;
	public final ArrayList<BoardElement> updaters = new ArrayList<>();
	public final ArrayList<Passenger> passengers = new ArrayList<>();
	public boolean boosterUsed = false;


	@Override
	public void attach()
	{
		super.attach();
		stage.clearChildren();

		for (BoardElement e : updaters)
		{
			e.attach();
		}
	}


	@Override
	public void onUpdate()
	{
		// A sequence that sets pendingAction to null stops from the next frame on, because the
		// field is read only once per frame.
		Callback cb = pendingAction;
		if (cb != null) cb.invoke();

		// The timer runs only while result is NONE, so it stops at a win or a loss; reset puts it
		// back to zero.
		if (result == QuizResult.NONE)
		{
			elapsedTime += Gdx.graphics.getDeltaTime();
			FloatBroadcaster.broadcast(elapsedTime);
		}

		afterUpdate();
	}


	public void afterUpdate()
	{

	}


	public abstract int getLevelCount();


	/**
	 * Kiểm tra trạng thái kế tiếp: win nếu canLeave, lose nếu không canEnter
	 */
	public Callback onCrossed = new Callback()
	{
		@Override
		public void invoke()
		{
			BooleanBroadcaster.broadcast(isPlaying());

			// Win is tested before loss. If neither test holds, result stays NONE and play goes
			// on.
			if (quiz.canLeave(quiz.getNext()))
			{
				result = QuizResult.WIN;
				win();
			}
			else if (!quiz.canEnter(quiz.getNext()))
			{
				result = QuizResult.LOSE;
				fail();
			}
		}
	};

	public int completeStep = 0;
	public Callback completeSequence = new Callback()
	{
		@Override
		public void invoke()
		{
			// Each step waits for all passengers to go idle, so one case can run over many frames.
			if (isBusy()) return;

			switch (completeStep)
			{
				case 0:
					// If this call starts an animation, completeStep stays 0 and the call repeats
					// on the next idle frame. The finish sound plays only once a call leaves every
					// passenger idle.
					boat.notifyFirstPassenger();
					if (!isBusy())
					{
						AudioManager.instance.playSound("audio/finish.mp3");
						completeStep = 1;
					}
					break;

				case 1:
					onCompleted();
					completeStep = 2;
					break;

				case 2:
					QuizResultBroadcaster.broadcast(result);
					completeStep = 3;
					break;

				// This last step clears pendingAction; win() resets completeStep to 0 before the
				// sequence is installed again.
				case 3:
					pendingAction = null;
					break;
			}
		}
	};


	public abstract void onCompleted();


	public int failStep = 0;
	public Callback failSequence = new Callback()
	{
		@Override
		public void invoke()
		{
			if (isBusy()) return;

			switch (failStep)
			{
				case 0:
					onRetry();
					failStep = 1;
					break;

				case 1:
					QuizResultBroadcaster.broadcast(result);
					failStep = 2;
					break;

				case 2:
					pendingAction = null;
					break;
			}
		}
	};


	public void onRetry()
	{

	}


	public void markBoosterUsed()
	{
		this.boosterUsed = true;
	}


	public RiverBoat getBoat()
	{
		return boat;
	}


	public int getStepIndex()
	{
		return step;
	}


	public T getQuiz()
	{
		return quiz;
	}


	/**
	 * Rounds up, so 12.1 seconds reads as 13.
	 */
	public int getElapsedTime()
	{
		return MathUtils.ceil(this.elapsedTime);
	}


	public boolean isPlaying()
	{
		return !boat.isOnRightSide();
	}


	/**
	 * Checks only the Passenger elements registered through addUpdater.
	 */
	public boolean isBusy()
	{
		for (Passenger p : passengers)
		{
			if (p.isAnimating())
			{
				return true;
			}
		}

		return false;
	}


	public boolean isBoosterUsed()
	{
		return boosterUsed;
	}


	public abstract boolean isSolved();


	public void reset()
	{
		// A reset requested while a passenger is animating is ignored, not queued.
		if (isBusy()) return;

		quiz.transition();

		for (BoardElement e : updaters)
		{
			e.reset();
		}

		RefreshBroadcaster.broadcast();
		BooleanBroadcaster.broadcast(isPlaying());
		this.setStep(0);
		this.pendingAction = null;
		this.elapsedTime = 0;
		this.result = QuizResult.NONE;
	}


	/**
	 * Sets result to NONE but leaves elapsedTime and step as they were.
	 */
	public void attachStage(Group stage)
	{
		this.stage = stage;

		for (BoardElement e : updaters)
		{
			e.addToGroup(stage);
		}

		this.result = QuizResult.NONE;

		BooleanBroadcaster.broadcast(isPlaying());
		IntBroadcaster.broadcast(step);
		RefreshBroadcaster.broadcast();
		this.setActive(true);
	}


	/**
	 * Every step change goes through here so the HUD counter gets the new value.
	 */
	public final void setStep(int step)
	{
		this.step = step;
		IntBroadcaster.broadcast(step);
	}


	public void advance()
	{
		if (isBusy()) return;

		boat.startCrossing(onCrossed);
		// The step is counted as soon as the crossing starts, before onCrossed runs.
		this.setStep(step + 1);
		onStepAdvanced();
	}


	/**
	 * A Passenger ends up in both lists: it is updated like any element and also checked by
	 * isBusy.
	 */
	public void addUpdater(BoardElement updater)
	{
		updaters.add(updater);
		if (updater instanceof Passenger)
		{
			passengers.add(((Passenger)updater));
		}
	}


	public void fail()
	{
		failStep = 0;
		pendingAction = failSequence;
	}


	public void win()
	{
		completeStep = 0;

		// Progress rises only when this level's count equals the current level. Winning an earlier
		// level again, for example count 2 while the current level is 5, changes nothing.
		if (GameProgress.getInstance().getCurrentLevel() == this.getLevelCount())
		{
			GameProgress.getInstance().incrementCurrentLevel();
		}

		//execute after last animation
		pendingAction = completeSequence;
	}


	public void onStepAdvanced()
	{

	}
}
