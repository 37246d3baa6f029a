/*
 * Builds the sixteenth river level: a CrossingRules quiz, the river background, a raft tied to
 * that quiz and six passenger actors, each registered as an updater. isSolved checks a proposed
 * crossing in two stages, first the people on the raft and then the banks after the trip. On the
 * first failure it broadcasts a translated message key and returns false. onCompleted starts every
 * actor walking.
 */
package app.game.level16;

import app.game.level16.actor.Dad1Actor;
import app.game.level16.actor.Dad2Actor;
import app.game.level16.actor.Mom1Actor;
import app.game.level16.actor.Mom2Actor;
import app.game.level16.actor.Son1Actor;
import app.game.level16.actor.Son2Actor;
import river.crossing.core.QuizLevel;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

public class Level16Scene extends QuizLevel<CrossingRules, CrossingRules.CrossingState> {
    /**
     * The scene keeps this pair apart from the quiz's own states, and transferBetween fills it in
     * isSolved.
     */
    public CrossingRules.CrossingState currentState = new CrossingRules.CrossingState();
    public CrossingRules.CrossingState pendingState = new CrossingRules.CrossingState();

    public RiverBackground background;

    public Son1Actor son1Actor;
    public Son2Actor son2Actor;

    public Mom1Actor mom1Actor;
    public Mom2Actor mom2Actor;

    public Dad1Actor dad1Actor;
    public Dad2Actor dad2Actor;

    public Level16Scene() {
        quiz = new CrossingRules();

        background = new RiverBackground();
        // The raft takes the quiz as an argument, so quiz must be assigned before this line.
        boat = new RiverBoat(quiz);

        son1Actor = new Son1Actor(this);
        son2Actor = new Son2Actor(this);

        mom1Actor = new Mom1Actor(this);
        mom2Actor = new Mom2Actor(this);

        dad1Actor = new Dad1Actor(this);
        dad2Actor = new Dad2Actor(this);

        addUpdater(background);
        addUpdater(boat);

        addUpdater(son1Actor);
        addUpdater(son2Actor);

        addUpdater(mom1Actor);
        addUpdater(mom2Actor);

        addUpdater(dad1Actor);
        addUpdater(dad2Actor);
    }

    @Override
    public int getLevelCount() {
        return 16;
    }

    @Override
    public void onCompleted() {
        son1Actor.startWalk();
        son2Actor.startWalk();

        mom1Actor.startWalk();
        mom2Actor.startWalk();

        dad1Actor.startWalk();
        dad2Actor.startWalk();
    }

    @Override
    public boolean isSolved() {
        LinkedList<Passenger> list = boat.getPassengers();
        if (list.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        for (Passenger passenger : list) {
            // A mother may cross only alone: [mom1, dad1] has size 2 and is rejected when mom1 is
            // reached in the loop.
            if (passenger == mom1Actor) {
                if (list.size() > 1) {
                    StringBroadcaster.broadcastTranslated("txtR16_MomAloneRaft");
                    return false;
                }
            }
            if (passenger == mom2Actor) {
                if (list.size() > 1) {
                    StringBroadcaster.broadcastTranslated("txtR16_MomAloneRaft");
                    return false;
                }
            }
            // A son needs his own father aboard; [son1, dad2] and [son1, son2] both fail because
            // dad1 is missing.
            if (passenger == son1Actor) {
                if (!list.contains(dad1Actor)) {
                    StringBroadcaster.broadcastTranslated("txtR16_SonAloneRaft");
                    return false;
                }
            }
            if (passenger == son2Actor) {
                if (!list.contains(dad2Actor)) {
                    StringBroadcaster.broadcastTranslated("txtR16_SonAloneRaft");
                    return false;
                }
            }
        }
        // The bank rule runs only after every raft rule passes, and the message then comes from
        // describeError on the same currentState.
        boat.transferBetween(currentState, pendingState);
        if (!quiz.canEnter(currentState)) {
            StringBroadcaster.broadcastTranslated(quiz.describeError(currentState));
            return false;
        }
        return true;
    }
}
