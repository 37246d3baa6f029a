/*
 * Runs the family crossing level by building the ChildParentRule quiz, a boat bound to it and six
 * passenger actors, and registering them all as updaters. isSolved vets the boat's passengers
 * against the sailing rules and returns false on the first breach, after broadcasting a translated
 * message key. Only a legal passenger set reaches the boat's transferBetween with the before and
 * after states, and the quiz then judges before. onCompleted starts every actor walking.
 */
package game.family;

import e.i.a.n.g.d.k.actors.FarmerActor;
import e.i.a.n.g.d.k.actors.LambActor;
import e.i.a.n.g.d.k.actors.WolfActor;
import e.i.a.n.g.d.k.actors.BoatActor;
import e.i.a.n.g.d.k.actors.CargoActor;
import e.i.a.n.g.d.k.actors.CabbageActor;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import river.crossing.core.QuizLevel;

import java.util.LinkedList;

public class FamilyLevel extends QuizLevel<ChildParentRule, ChildParentRule.ChildParentState> {
    public RiverBackground ground;

    public FarmerActor dadActor;
    public WolfActor momActor;
    public CabbageActor sonActor;
    public LambActor daughterActor;
    public BoatActor oldManActor;
    public CargoActor oldWomanActor;

    @Override
    public int getLevelCount() {
        return 19;
    }

    /**
     * Scratch states handed to transferBetween on each isSolved call; before is the one the quiz
     * then judges.
     */
    public ChildParentRule.ChildParentState before = new ChildParentRule.ChildParentState();
    public ChildParentRule.ChildParentState after = new ChildParentRule.ChildParentState();

    @Override
    public void onCompleted() {
        sonActor.startWalk();
        dadActor.startWalk();
        momActor.startWalk();
        daughterActor.startWalk();
        oldManActor.startWalk();
        oldWomanActor.startWalk();
    }

    @Override
    public boolean isSolved()
    {
        LinkedList<Passenger> people = boat.getPassengers();
        if (people.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        // The checks run in this order and stop at the first hit, so passengers son and mom give
        // txtR19_BoySailError even though mom could row.
        if (people.contains(sonActor) && !people.contains(dadActor)) {
            StringBroadcaster.broadcastTranslated("txtR19_BoySailError");
            return false;
        }
        if (people.contains(daughterActor) && !people.contains(momActor)) {
            StringBroadcaster.broadcastTranslated("txtR19_GirlSailError");
            return false;
        }
        // The old man must sail alone: with any second passenger on board, size() exceeds 1.
        if (people.contains(oldManActor) && people.size() > 1) {
            StringBroadcaster.broadcastTranslated("txtR19_OldManSailError");
            return false;
        }

        // only the old man, the dad or the mom can row the boat
        if (!people.contains(oldManActor) && !people.contains(dadActor) && !people.contains(momActor)) {
            StringBroadcaster.broadcastTranslated("txtR19_Sailor");
            return false;
        }

        // Reached only when every passenger check above has passed.
        boat.transferBetween(before, after);

        // canEnter refused this state, so explainFailure returns a non-empty key for the same
        // state.
        if (!quiz.canEnter(before)) {
            StringBroadcaster.broadcastTranslated(quiz.explainFailure(before));
            return false;
        }
        return true;
    }

    public FamilyLevel() {
        // The quiz is created first because RiverBoat takes it, and the actors are built only
        // after the boat exists.
        this.quiz = new ChildParentRule();

        ground = new RiverBackground();
        boat = new RiverBoat(quiz);

        dadActor = new FarmerActor(this);
        momActor = new WolfActor(this);
        sonActor = new CabbageActor(this);
        daughterActor = new LambActor(this);
        oldManActor = new BoatActor(this);
        oldWomanActor = new CargoActor(this);

        addUpdater(ground);
        addUpdater(boat);

        addUpdater(sonActor);
        addUpdater(dadActor);
        addUpdater(momActor);
        addUpdater(daughterActor);
        addUpdater(oldManActor);
        addUpdater(oldWomanActor);
    }
}
