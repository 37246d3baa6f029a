/*
 * Builds the two-family crossing level: a CrossingRules stage, a background, a boat tied to that
 * stage and one actor per person, all registered as updaters. Before a trip, isSolved checks who
 * is aboard, then lets the stage judge the resulting state. It broadcasts a translated key for the
 * first rule broken. When the level completes, every actor starts its walk.
 */
package app.level.family11;

import app.level.family11.actor.DaughterActor;
import app.level.family11.actor.Mom1Actor;
import app.level.family11.actor.Mom2Actor;
import app.level.family11.actor.Son1Actor;
import app.level.family11.actor.Son2Actor;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import river.crossing.core.QuizLevel;

import java.util.LinkedList;

public class Level11 extends QuizLevel<CrossingRules, CrossingRules.CrossingState> {
    /**
     * These are scratch states reused on every isSolved call and handed to the boat's
     * transferBetween. checkedState is the one the rules then judge.
     */
    public CrossingRules.CrossingState checkedState = new CrossingRules.CrossingState();
    public CrossingRules.CrossingState savedState = new CrossingRules.CrossingState();
    public RiverBackground background;
    public Mom1Actor mom1Actor;
    public Son1Actor son1Actor;
    public DaughterActor daughter1Actor;
    public DaughterActor daughter2Actor;
    public Mom2Actor mom2Actor;
    public Son2Actor son2Actor;

    public Level11() {
        // The stage is created before the actors because each actor constructor reaches the
        // stage's next state through the level when it picks its first sprite.
        this.quiz = new CrossingRules();
        this.background = new RiverBackground();
        this.boat = new RiverBoat(this.quiz);
        this.mom1Actor = new Mom1Actor(this);
        this.son1Actor = new Son1Actor(this);
        this.daughter1Actor = new DaughterActor(this, 1);
        this.daughter2Actor = new DaughterActor(this, 2);
        this.mom2Actor = new Mom2Actor(this);
        this.son2Actor = new Son2Actor(this);
        this.addUpdater(this.background);
        this.addUpdater(this.boat);
        this.addUpdater(this.mom1Actor);
        this.addUpdater(this.son1Actor);
        this.addUpdater(this.daughter1Actor);
        this.addUpdater(this.daughter2Actor);
        this.addUpdater(this.mom2Actor);
        this.addUpdater(this.son2Actor);
    }

    @Override
    public void onCompleted() {
        this.mom1Actor.startWalk();
        this.son1Actor.startWalk();
        this.daughter1Actor.startWalk();
        this.mom2Actor.startWalk();
        this.son2Actor.startWalk();
        this.daughter2Actor.startWalk();
    }

    @Override
    public boolean isSolved() {
        // Only mom1 or son1 can row, so a boat holding neither is refused. mom1 may not carry son2
        // or daughter2.
        LinkedList<Passenger> passengers = this.boat.getPassengers();
        if (passengers.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        } else if (!passengers.contains(this.mom1Actor) && !passengers.contains(this.son1Actor)) {
            StringBroadcaster.broadcastTranslated("txtR11_NeedSailor");
            return false;
        } else if (passengers.contains(this.mom1Actor) && passengers.contains(this.son2Actor)) {
            StringBroadcaster.broadcastTranslated("txtR11_ChildRaftError");
            return false;
        } else if (passengers.contains(this.mom1Actor) && passengers.contains(this.daughter2Actor)) {
            StringBroadcaster.broadcastTranslated("txtR11_ChildRaftError");
            return false;
        } else {
            // A refusal from canEnter always comes with a non-empty key from violationMessage,
            // because the two methods test the same conditions.
            this.boat.transferBetween(this.checkedState, this.savedState);
            if (!this.quiz.canEnter(this.checkedState)) {
                StringBroadcaster.broadcastTranslated(this.quiz.violationMessage(this.checkedState));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int getLevelCount() {
        return 11;
    }
}
