/*
 * Four-cow crossing level: builds the ShipConfig quiz, a boat bound to it and four ShipSlot
 * passengers numbered 1 to 4, then registers all of them for updates. Each slot's number counts as
 * its weight. onStepAdvanced stores the weight on board in the next state's targetWeight, isSolved
 * compares the new load with that stored value, and onCompleted starts every slot walking.
 */
package game.ui.shipbuild;

import river.crossing.core.QuizLevel;
import zenlatec.events.StringBroadcaster;
import game.ui.shipbuild.slot.ShipSlot;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import java.util.LinkedList;

public class ShipBuildScreen extends QuizLevel<ShipConfig, ShipConfig.ShipConfigState> {

    public RiverBackground background;
    public ShipSlot slotOne;
    public ShipSlot slotTwo;
    public ShipSlot slotThree;
    public ShipSlot slotFour;

    public ShipBuildScreen() {
        quiz = new ShipConfig();

        background = new RiverBackground();
        boat = new RiverBoat(quiz);

        slotOne = new ShipSlot(this, 1);
        slotTwo = new ShipSlot(this, 2);
        slotThree = new ShipSlot(this, 3);
        slotFour = new ShipSlot(this, 4);

        addUpdater(background);
        addUpdater(boat);
        addUpdater(slotOne);
        addUpdater(slotTwo);
        addUpdater(slotThree);
        addUpdater(slotFour);
    }

    @Override
    public void onCompleted() {
        slotOne.startWalk();
        slotTwo.startWalk();
        slotThree.startWalk();
        slotFour.startWalk();
    }

    @Override
    public void onStepAdvanced() {
        LinkedList<Passenger> passengers = boat.getPassengers();

        // Remember the load of this crossing for the next weight check
        int weight = 0;

        // Weight equals the slot number, so slots 1 and 3 on board give 4.
        if (passengers.contains(slotOne)) weight += 1;
        if (passengers.contains(slotTwo)) weight += 2;
        if (passengers.contains(slotThree)) weight += 3;
        if (passengers.contains(slotFour)) weight += 4;

        quiz.getNext().setTargetWeight(weight);
    }

    @Override
    public boolean isSolved() {
        LinkedList<Passenger> passengers = boat.getPassengers();

        // An empty boat is refused with a message before any weight is summed.
        if (passengers.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }

        int currentWeight = 0;
        if (passengers.contains(slotOne)) currentWeight += 1;
        if (passengers.contains(slotTwo)) currentWeight += 2;
        if (passengers.contains(slotThree)) currentWeight += 3;
        if (passengers.contains(slotFour)) currentWeight += 4;

        // Holds the load stored by onStepAdvanced; 0, its initial value, skips the check. Example:
        // a previous load of 4 lets slot 4 alone pass with 4, while slot 2 alone differs by 2 and
        // is refused, with both numbers in the message.
        int targetWeight = quiz.getNext().targetWeight;

        // After the first crossing the load may differ from the previous one by at most one
        if (targetWeight != 0 && Math.abs((currentWeight - targetWeight)) > 1) {
            StringBroadcaster.broadcastFormatted("txtR21_WeightError", targetWeight, currentWeight);
            return false;
        }

        return true;
    }

    @Override
    public int getLevelCount() {
        // Fixed level count passed to the base class.
        return 21;
    }
}
