/*
 * Builds one river-crossing level from a BusinessRules quiz, a background, a boat and six toggle
 * sprites. Each of these is registered as an updater, in the order it was created. isSolved vets a
 * proposed crossing: it first checks who is on the boat, then lets the boat move state from
 * current into candidate, and finally asks the rules whether current is allowed. onCompleted
 * starts every sprite walking once the level ends.
 */
package game.level.business;

import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import app.zenlaTec.ui.toggle.DualToggleA;
import app.zenlaTec.ui.toggle.DualToggleB;
import app.zenlaTec.ui.toggle.SingleToggleC;
import app.zenlaTec.ui.toggle.SingleToggleD;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

public class BusinessLevel extends QuizLevel<BusinessRules, BusinessRules.State> {

    /**
     * Both objects are handed to boat.transferBetween in isSolved, and only current is then judged
     * by quiz.canEnter.
     */
    public BusinessRules.State current = new BusinessRules.State();
    public BusinessRules.State candidate = new BusinessRules.State();

    public RiverBackground mapLayer;
    public DualToggleA businessFirst;
    public DualToggleA businessSecond;
    public SingleToggleC greenSprite;
    public DualToggleB robberFirst;
    public DualToggleB robberSecond;
    public SingleToggleD greenCaptain;

    public BusinessLevel() {
        // The quiz is created before the boat because the RiverBoat constructor receives it.
        quiz = new BusinessRules();
        mapLayer = new RiverBackground();
        boat = new RiverBoat(quiz);
        businessFirst = new DualToggleA(this, 1);
        businessSecond = new DualToggleA(this, 2);
        greenSprite = new SingleToggleC(this);
        robberFirst = new DualToggleB(this, 1);
        robberSecond = new DualToggleB(this, 2);
        greenCaptain = new SingleToggleD(this);
        // Updaters run in the order they are added, starting with the background and then the
        // boat.
        addUpdater(mapLayer);
        addUpdater(boat);
        addUpdater(businessFirst);
        addUpdater(businessSecond);
        addUpdater(greenSprite);
        addUpdater(robberFirst);
        addUpdater(robberSecond);
        addUpdater(greenCaptain);
        // Reports the result of isPlaying once, at construction time, to BooleanBroadcaster
        // listeners.
        BooleanBroadcaster.broadcast(isPlaying());
    }

    @Override
    public int getLevelCount() {
        // This value matches the R9 prefix used in this level's message keys.
        return 9;
    }

    @Override
    public void onCompleted() {
        // Starts the walk on all six sprites, including the two green ones.
        businessFirst.startWalk();
        businessSecond.startWalk();
        greenSprite.startWalk();
        robberFirst.startWalk();
        robberSecond.startWalk();
        greenCaptain.startWalk();
    }

    @Override
    public boolean isSolved() {
        // The checks run in order, and the first one that fails broadcasts a single translated key
        // and returns false, so the player sees one message per attempt.
        LinkedList<Passenger> passengers = boat.getPassengers();
        if (passengers.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        // only the green passengers can steer the boat
        if ((!passengers.contains(greenSprite)) && (!passengers.contains(greenCaptain))) {
            StringBroadcaster.broadcastTranslated("txtR9_OnlyGreenCanSail");
            return false;
        }
        // The transfer is only reached when the boat has passengers and at least one of them is
        // green.
        boat.transferBetween(current, candidate);
        if (!quiz.canEnter(current)) {
            // failureMessage uses the same counting as canEnter, so whenever this branch runs it
            // returns a non-empty key.
            StringBroadcaster.broadcastTranslated(quiz.failureMessage(current));
            return false;
        }
        return true;
    }
}
