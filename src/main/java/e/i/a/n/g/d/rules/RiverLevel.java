/*
 * Builds the crossing level: rules, boat, background and four card actors, all registered as
 * updaters. isSolved rejects a boat that is empty or lacks the farmer card, then applies the
 * boat's transfer to two scratch states and asks the rules about the result. onRetry animates
 * whichever pair is left together, and onCompleted resets the cards.
 */
package e.i.a.n.g.d.rules;

import app.game.level.cards.InnerLeftCard;
import app.game.level.cards.InnerRightCard;
import app.game.level.cards.OuterLeftCard;
import app.game.level.cards.OuterRightCard;
import com.badlogic.gdx.math.Vector2;
import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

public class RiverLevel extends QuizLevel<RiverRules, RiverRules.RiverState>
{
    public RiverRules.RiverState startState;
    public RiverRules.RiverState endState;

    public RiverBackground background;

    public InnerRightCard lambActor;
    public OuterRightCard wolfActor;
    public InnerLeftCard cabbageActor;
    public OuterLeftCard farmerActor;

    public RiverLevel ()
    {
        startState = new RiverRules.RiverState();
        endState = new RiverRules.RiverState();
        quiz = new RiverRules();

        background = new RiverBackground();
        // The boat is built after quiz because it is given the rules object.
        boat = new RiverBoat(quiz);

        wolfActor = new OuterRightCard(this);
        lambActor = new InnerRightCard(this);
        cabbageActor = new InnerLeftCard(this);
        farmerActor = new OuterLeftCard(this);

        addUpdater(background);
        addUpdater(boat);
        addUpdater(farmerActor);
        addUpdater(wolfActor);
        addUpdater(lambActor);
        addUpdater(cabbageActor);

        // Broadcasts the playing flag once, after all parts are built.
        BooleanBroadcaster.broadcast(isPlaying());
    }

    @Override
    public void onCompleted()
    {
        lambActor.reset();
        wolfActor.reset();
        cabbageActor.reset();
        farmerActor.reset();
    }

    @Override
    public boolean isSolved()
    {
        LinkedList<Passenger> passengers = boat.getPassengers();

        // An empty boat and a boat without the farmer card each fail with their own message,
        // before the rules are consulted.
        if (passengers.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        } else if (!passengers.contains(farmerActor)) {
            StringBroadcaster.broadcastTranslated("txtR1_NeedFarmer");
            return false;
        }

        boat.transferBetween(startState, endState);
        // For example, wolf and lamb false with farmer true fails canEnter, and getMoveMessage
        // returns the wolf message.
        if (!quiz.canEnter(startState)) {
            StringBroadcaster.broadcastTranslated(quiz.getMoveMessage(startState));
            return false;
        }

         return true;
    }

    @Override
    public int getLevelCount()
    { return 1; }

    @Override
    public void onRetry()
    {
        RiverRules.RiverState state = quiz.getNext();

        // Play the lamb eating the cabbage, or else the wolf eating the lamb
        if (state.cabbage == state.lamb) {
            // Cabbage and lamb are compared first, so when wolf, lamb and cabbage all share a bank
            // only the lamb animation plays.
            lambActor.startMove(new Vector2(cabbageActor.getPosX(), cabbageActor.getPosY()));
            cabbageActor.setShown(false);
        } else if (state.lamb == state.wolf) {
            wolfActor.startMove(new Vector2(lambActor.getPosX(), lambActor.getPosY()));
            lambActor.setShown(false);
        }
    }
}
