/*
 * Runs the rabbit crossing level by creating the RabbitRule quiz, a boat bound to it and five
 * animal actors, two of them wolves told apart by index, and registering them as updaters.
 * isSolved first checks the boat's passengers, then calls the boat's transferBetween with the
 * before and after states and lets the quiz judge before. On any refusal it broadcasts a
 * translated key.
 */
package game.rabbit;

import game.rabbit.actor.Dog1Actor;
import game.rabbit.actor.LambActor;
import game.rabbit.actor.RabbitActor;
import game.rabbit.actor.WolfActor;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import river.crossing.core.QuizLevel;

import java.util.LinkedList;

public class RabbitLevel extends QuizLevel<RabbitRule, RabbitRule.RabbitState> {
    public RiverBackground ground;

    public RabbitActor rabbitActor;
    public LambActor lambActor;
    public Dog1Actor dog1Actor;
    public WolfActor wolf1Actor;
    public WolfActor wolf2Actor;

    @Override
    public int getLevelCount() {
        return 18;
    }

    public RabbitRule.RabbitState before = new RabbitRule.RabbitState();
    public RabbitRule.RabbitState after = new RabbitRule.RabbitState();

    @Override
    public void onCompleted() {
        rabbitActor.startWalk();
        lambActor.startWalk();
        dog1Actor.startWalk();
        wolf1Actor.startWalk();
        wolf2Actor.startWalk();
    }

    @Override
    public boolean isSolved()
    {
        LinkedList<Passenger> people = boat.getPassengers();
        if (people.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        // The dog and each wolf may only cross alone; for example lamb with wolf1 gives size 2 and
        // txtR18_Overweight. Beyond emptiness no sailor check is made, so any single animal, or
        // rabbit with lamb, reaches the state check.
        if (people.contains(dog1Actor) && people.size() > 1) {
            StringBroadcaster.broadcastTranslated("txtR18_Overweight");
            return false;
        }
        if (people.contains(wolf1Actor) && people.size() > 1) {
            StringBroadcaster.broadcastTranslated("txtR18_Overweight");
            return false;
        }
        if (people.contains(wolf2Actor) && people.size() > 1) {
            StringBroadcaster.broadcastTranslated("txtR18_Overweight");
            return false;
        }

        boat.transferBetween(before, after);

        if (!quiz.canEnter(before)) {
            StringBroadcaster.broadcastTranslated(quiz.explainFailure(before));
            return false;
        }
        return true;
    }

    public RabbitLevel() {
        // Assigned before the actors are built, since each actor constructor calls onFrame, which
        // reads level.getQuiz().
        this.quiz = new RabbitRule();

        ground = new RiverBackground();
        boat = new RiverBoat(quiz);

        rabbitActor = new RabbitActor(this);
        lambActor = new LambActor(this);
        dog1Actor = new Dog1Actor(this);
        wolf1Actor = new WolfActor(this, 1);
        wolf2Actor = new WolfActor(this, 2);

        addUpdater(ground);
        addUpdater(boat);

        addUpdater(rabbitActor);
        addUpdater(lambActor);
        addUpdater(dog1Actor);
        addUpdater(wolf1Actor);
        addUpdater(wolf2Actor);
    }
}
