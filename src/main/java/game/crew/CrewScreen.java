/*
 * Builds one river-crossing level from two crew states, the rules, a background, a boat and six
 * actors, registering each actor with addUpdater after the background and boat. isSolved decides
 * whether a crossing is allowed. It rejects an empty boat, then lets the boat transfer between
 * currentCrew and pendingCrew and checks currentCrew with the rules, broadcasting a translated
 * message on either failure. onCompleted starts the walk of all six actors.
 */
package game.crew;

import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import game.crew.CrewRules.CrewState;
import game.crew.actor.ValtaliaActor;
import game.crew.actor.PtActor;

public class CrewScreen extends QuizLevel<CrewRules, CrewRules.CrewState> {
	public CrewState currentCrew;
	public CrewState pendingCrew;

	public RiverBackground background;

	public PtActor pt1Actor;
	public PtActor pt2Actor;
	public PtActor pt3Actor;
	
	public ValtaliaActor valtalia1Actor;
	public ValtaliaActor valtalia2Actor;
	public ValtaliaActor valtalia3Actor;

    @Override
    public int getLevelCount(){ return 10; }

	public CrewScreen() {
		super();

		this.currentCrew = new CrewState();
		this.pendingCrew = new CrewState();

		this.quiz = new CrewRules();
		this.background = new RiverBackground();

		this.boat = new RiverBoat(quiz);
		// Each actor calls screen.getQuiz() inside its own constructor, so quiz must be assigned
		// before any actor is created.
		this.pt1Actor = new PtActor(this, 1);
		this.pt2Actor = new PtActor(this, 2);
		this.pt3Actor = new PtActor(this, 3);

		this.valtalia1Actor = new ValtaliaActor(this, 1);
		this.valtalia2Actor = new ValtaliaActor(this, 2);
		this.valtalia3Actor = new ValtaliaActor(this, 3);

		addUpdater(background);
		addUpdater(boat);

		addUpdater(pt1Actor);
		addUpdater(pt2Actor);
		addUpdater(pt3Actor);

		addUpdater(valtalia1Actor);
		addUpdater(valtalia2Actor);
		addUpdater(valtalia3Actor);

		BooleanBroadcaster.broadcast(isPlaying());
	}
	
	@Override
	public void onCompleted() {
        pt1Actor.startWalk();
        pt2Actor.startWalk();
        pt3Actor.startWalk();

        valtalia1Actor.startWalk();
        valtalia2Actor.startWalk();
        valtalia3Actor.startWalk();
	}

	@Override
	public boolean isSolved() {
		if (boat.getPassengers().isEmpty()) {
		    StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
			return false;
		}

		// The rules are applied to currentCrew only after this transfer, and a failed check
		// returns false without reversing the transfer here.
		boat.transferBetween(currentCrew, pendingCrew);
        
		if (!quiz.canEnter(currentCrew)) {
		   // getError returns the key for the same rule that canEnter just failed on.
		   StringBroadcaster.broadcastTranslated(quiz.getError(currentCrew));
			return false;
		}
        
		return true;
	}
}
