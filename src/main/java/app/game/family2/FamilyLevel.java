/*
 * Builds the family crossing puzzle from a FamilyTask quiz, a river backdrop, a boat bound to that
 * quiz and five passenger actors, all registered as updaters. isSolved lets the boat sail only
 * with someone besides the bag aboard and at most 100 in total weight, and onCompleted sends the
 * four people walking.
 */
package app.game.family2;

import app.game.family.member.BagActor;
import app.game.family.member.DadActor;
import app.game.family.member.DaughterActor;
import app.game.family.member.MomActor;
import app.game.family.member.SonActor;
import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

public class FamilyLevel extends QuizLevel<FamilyTask, FamilyTask.MemberFlags>
{
	public RiverBackground backdrop;

	public DadActor dad;
	public SonActor son;
	public DaughterActor daughter;
	public MomActor mom;
	public BagActor bag;

	public FamilyLevel()
	{
		// The quiz must exist before the actors, because the dad, son, daughter and mom
		// constructors call onFrame, which reads getQuiz().getNext().
		quiz = new FamilyTask();
		backdrop = new RiverBackground();
		boat = new RiverBoat(quiz);

		dad = new DadActor(this);
		son = new SonActor(this);
		daughter = new DaughterActor(this);
		mom = new MomActor(this);
		bag = new BagActor(this);

		addUpdater(backdrop);
		addUpdater(boat);

		addUpdater(dad);
		addUpdater(son);
		addUpdater(daughter);
		addUpdater(mom);
		addUpdater(bag);

		BooleanBroadcaster.broadcast(isPlaying());
	}

	@Override
	public void onCompleted()
	{
		dad.startWalk();
		mom.startWalk();
		son.startWalk();
		daughter.startWalk();
	}

	@Override
	public boolean isSolved()
	{
		LinkedList<Passenger> passengers = boat.getPassengers();

		if (passengers.isEmpty())
		{
			StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
			return false;
		}
		else if (passengers.contains(bag) && passengers.size() <= 1)
		{
			StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
			return false;
		}

		// total weight on the boat may not exceed 100
		int mass = 0;

		mass += dad.isOnBoat() ? 90 : 0;
		mass += son.isOnBoat() ? 80 : 0;
		mass += daughter.isOnBoat() ? 60 : 0;
		mass += mom.isOnBoat() ? 40 : 0;
		mass += bag.isOnBoat() ? 20 : 0;

		// For example dad and bag give 90 + 20 = 110 and are rejected, while mom and daughter give
		// exactly 100 and pass.
		if (mass > 100)
		{
			StringBroadcaster.broadcastTranslated("txtR5_TooHeavy");
		}

		return mass <= 100;
	}

	@Override
	public int getLevelCount()
	{
		return 5;
	}
}
