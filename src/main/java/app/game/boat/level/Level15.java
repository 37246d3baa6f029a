/*
 * Builds the puzzle scene of three dogs and three cats crossing by boat, with Level15Rules as the
 * quiz and a boat bound to it. isSolved guards each crossing. It rejects an empty boat, and Dog 3
 * or Cat 3 riding with another of its kind. It then asks the rules to judge the state and
 * broadcasts the matching error key. Once solved, onCompleted starts every animal's walk.
 */
package app.game.boat.level;

import app.game.boat.level.animal.Cat3Actor;
import app.game.boat.level.animal.CatActor;
import app.game.boat.level.animal.Dog3Actor;
import app.game.boat.level.animal.DogActor;
import river.crossing.core.QuizLevel;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

/**
 * Level 15
 */
public class Level15 extends QuizLevel<Level15Rules, Level15Rules.BoatState> {
	public CatActor cat1;
	public CatActor cat2;
	public Cat3Actor cat3;
	/**
	 * Reused as buffers on every check, so isSolved allocates no state per attempt.
	 */
	public Level15Rules.BoatState checkedState = new Level15Rules.BoatState();
	public Level15Rules.BoatState otherState = new Level15Rules.BoatState();
	public DogActor dog1;
	public DogActor dog2;
	public Dog3Actor dog3;
	public RiverBackground background;
	
	public Level15() {
		quiz = new Level15Rules();
		background = new RiverBackground();
		boat = new RiverBoat(quiz);
		cat1 = new CatActor(this, 1);
		cat2 = new CatActor(this, 2);
		cat3 = new Cat3Actor(this);
		dog1 = new DogActor(this, 1);
		dog2 = new DogActor(this, 2);
		dog3 = new Dog3Actor(this);
		addUpdater(background);
		addUpdater(boat);
		addUpdater(cat1);
		addUpdater(cat2);
		addUpdater(cat3);
		addUpdater(dog1);
		addUpdater(dog2);
		addUpdater(dog3);
	}

	@Override
	public int getLevelCount() {
		return 15;
	}

	@Override
	public boolean isSolved() {
		LinkedList<Passenger> passengers = boat.getPassengers();
		if (passengers.isEmpty()) {
			StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
			return false;
		}
		// Checked before the rules, so a bad load is refused before transferBetween touches the
		// states.
		if (passengers.contains(dog3) && (passengers.contains(dog1) || passengers.contains(dog2))) {
			StringBroadcaster.broadcastTranslated("txtR15_MediumDogError");
			return false;
		}
		if (passengers.contains(cat3) && (passengers.contains(cat1) || passengers.contains(cat2))) {
			StringBroadcaster.broadcastTranslated("txtR15_MediumCatError");
			return false;
		}
		// checkedState must pass through transferBetween before canEnter reads it. findError reads
		// the same object, so its message matches the verdict.
		boat.transferBetween(checkedState, otherState);
		if (!quiz.canEnter(checkedState)) {
			StringBroadcaster.broadcastTranslated(quiz.findError(checkedState));
			return false;
		}
		return true;
	}

	@Override
	public void onCompleted() {
		cat1.startWalk();
		cat2.startWalk();
		cat3.startWalk();
		dog1.startWalk();
		dog2.startWalk();
		dog3.startWalk();
	}
}
