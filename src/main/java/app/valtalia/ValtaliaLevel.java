/*
 * Builds the valtalia riddle from a background, a boat and four passengers: two DecreaseButtons
 * and two IncreaseButtons with slots 1 and 2. Each of these is registered as an updater, the boat
 * before the buttons. isSolved checks only the passengers currently on the boat and broadcasts a
 * translated message key when a check fails. onCompleted starts the walk of all four buttons.
 */
package app.valtalia;

import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import app.valtalia.ValtaliaRule.ValtaliaState;
import app.valtalia.button.DecreaseButton;
import app.valtalia.button.IncreaseButton;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import java.util.LinkedList;

/**
 * Valtalia riddle: a valtalia button has to cross alone.
 */
public class ValtaliaLevel extends QuizLevel<ValtaliaRule, ValtaliaState> {
    public RiverBackground background;
    public DecreaseButton firstValtaliaButton;
    public DecreaseButton secondValtaliaButton;
    public IncreaseButton firstSonButton;
    public IncreaseButton secondSonButton;

    public ValtaliaLevel() {
        quiz = new ValtaliaRule();
        background = new RiverBackground();
        // The boat is built with the rule, so the rule has to exist before this line.
        boat = new RiverBoat(quiz);

        firstValtaliaButton  = new DecreaseButton(this, 1);
        secondValtaliaButton = new DecreaseButton(this, 2);
        firstSonButton  = new IncreaseButton(this, 1);
        secondSonButton = new IncreaseButton(this, 2);

        addUpdater(background);
        addUpdater(boat);
        addUpdater(firstValtaliaButton);
        addUpdater(secondValtaliaButton);
        addUpdater(firstSonButton);
        addUpdater(secondSonButton);

        // Broadcasts isPlaying only after every updater is registered.
        BooleanBroadcaster.broadcast(isPlaying());
    }

    @Override
    public void onCompleted() {
        firstValtaliaButton.startWalk();
        secondValtaliaButton.startWalk();
        firstSonButton.startWalk();
        secondSonButton.startWalk();
    }


    @Override
    public boolean isSolved() {
        // You need a sailor
        LinkedList<Passenger> passengerLinkedList = boat.getPassengers();
        // An empty boat fails first, so the check below always sees at least one passenger.
        if (passengerLinkedList.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }

        // A gymmer on the boat has to cross alone.
        if ((passengerLinkedList.contains(firstValtaliaButton) || passengerLinkedList.contains(secondValtaliaButton))
            && passengerLinkedList.size() > 1)
        {
            StringBroadcaster.broadcastTranslated("txtR3_OnlyOneGymmer");
            return false;
        }


        // No rule-state check follows, unlike BusinessLevel. ValtaliaRule.canEnter would accept every
        // state anyway.
        return true;
    }

    @Override
    public int getLevelCount() {
        // Returns 3, where BusinessLevel returns 2.
        return 3;
    }

}
