package app.business;

import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import app.business.BusinessRule.BusinessState;
import app.business.button.BusinessGreenButton;
import app.business.button.BusinessLevelButton;
import app.business.button.BusinessRedButton;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import java.util.LinkedList;

/**
 * Business riddle: two level buttons, a red button that has to cross alone and a green
 * button that needs company on the boat.
 */
public class BusinessLevel extends QuizLevel<BusinessRule, BusinessState> {
    public RiverBackground background;
    public BusinessLevelButton firstLevelButton;
    public BusinessLevelButton secondLevelButton;
    public BusinessGreenButton greenButton;
    public BusinessRedButton redButton;
    public BusinessState checkedState = new BusinessState();
    public BusinessState savedState = new BusinessState();

    public BusinessLevel() {
        quiz = new BusinessRule();
        background = new RiverBackground();
        boat = new RiverBoat(quiz);

        firstLevelButton  = new BusinessLevelButton(this, 1);
        secondLevelButton = new BusinessLevelButton(this, 2);
        greenButton       = new BusinessGreenButton(this);
        redButton         = new BusinessRedButton(this);

        addUpdater(background);
        addUpdater(boat);
        addUpdater(firstLevelButton);
        addUpdater(secondLevelButton);
        addUpdater(greenButton);
        addUpdater(redButton);

        BooleanBroadcaster.broadcast(isPlaying());
    }


    @Override
    public int getLevelCount() {
        return 2;
    }


    @Override
    public boolean isSolved() {
        // You need a sailor
        LinkedList<Passenger> passengerLinkedList = boat.getPassengers();
        // An empty passenger list is rejected before any other check, so the size tests below
        // always see at least one passenger.
        if (passengerLinkedList.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }

        // If the red button is on the ship, there are no other passengers
        if (redButton.isOnBoat() && passengerLinkedList.size() > 1) {
            StringBroadcaster.broadcastTranslated("txtR2_RedAlone");
            return false;
        }

        // If the green button is on the ship, it needs at least one other passenger
        if (greenButton.isOnBoat() && passengerLinkedList.size() < 2) {
            StringBroadcaster.broadcastTranslated("txtR2_GreenSacred");
            return false;
        }

        // The passenger-count checks run first, so their messages win over the rule check below.
        // Only a boat that passes them has its resulting checkedState tested by canEnter.
        boat.transferBetween(checkedState, savedState);
        if (!quiz.canEnter(checkedState)) {
            // For a rejected state, describeError returns "txtR2_GreenSacred", the same key as the
            // green-alone boat check above.
            StringBroadcaster.broadcastTranslated(quiz.describeError(checkedState));
            return false;
        }

        return true;
    }


    @Override
    public void onCompleted() {
        // Every button switches to walking, and each onStartWalk swaps in that button's win image.
        redButton.startWalk();
        greenButton.startWalk();
        firstLevelButton.startWalk();
        secondLevelButton.startWalk();
    }
}
