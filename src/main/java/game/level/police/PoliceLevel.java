/*
 * Builds the police crossing level from a PoliceRules quiz, a background, a boat, three officers
 * and three robbers, and registers each of them as an updater. isSolved refuses an empty boat.
 * Otherwise it lets the boat move state from current into candidate and then asks the rules
 * whether current is allowed, broadcasting a key if it is not. onCompleted starts all six sprites
 * walking.
 */
package game.level.police;

import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import game.level.police.sprites.PoliceSprite;
import game.level.police.sprites.RobberSprite;

public class PoliceLevel extends QuizLevel<PoliceRules, PoliceRules.State> {

    /**
     * Both objects are passed to boat.transferBetween in isSolved, and only current is then tested
     * by canEnter.
     */
    public PoliceRules.State current = new PoliceRules.State();
    public PoliceRules.State candidate = new PoliceRules.State();

    public RiverBackground mapLayer;

    public PoliceSprite policeFirst;
    public PoliceSprite policeSecond;
    public PoliceSprite policeThird;

    public RobberSprite robberFirst;
    public RobberSprite robberSecond;
    public RobberSprite robberThird;

    public PoliceLevel() {
        // quiz is built before the sprites because each sprite's constructor calls onFrame, which
        // reads level.getQuiz().getNext().
        quiz = new PoliceRules();
        mapLayer = new RiverBackground();
        boat = new RiverBoat(quiz);
        // Indices 1 to 3 choose each sprite's row slot and which police or robber flag it reads
        // and writes.
        policeFirst = new PoliceSprite(this, 1);
        policeSecond = new PoliceSprite(this, 2);
        policeThird = new PoliceSprite(this, 3);
        robberFirst = new RobberSprite(this, 1);
        robberSecond = new RobberSprite(this, 2);
        robberThird = new RobberSprite(this, 3);
        // The background and boat are registered first, then the officers, then the robbers.
        addUpdater(mapLayer);
        addUpdater(boat);
        addUpdater(policeFirst);
        addUpdater(policeSecond);
        addUpdater(policeThird);
        addUpdater(robberFirst);
        addUpdater(robberSecond);
        addUpdater(robberThird);
        // Reports the result of isPlaying once, when the level is built.
        BooleanBroadcaster.broadcast(isPlaying());
    }

    @Override
    public int getLevelCount() {
        // This value matches the R8 prefix used in this level's message keys.
        return 8;
    }

    @Override
    public void onCompleted() {
        policeFirst.startWalk();
        policeSecond.startWalk();
        policeThird.startWalk();
        robberFirst.startWalk();
        robberSecond.startWalk();
        robberThird.startWalk();
    }

    @Override
    public boolean isSolved() {
        // Unlike the business level, this level puts no limit on who steers: any non-empty boat
        // goes on to the rules check.
        if (boat.getPassengers().isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        boat.transferBetween(current, candidate);
        if (!quiz.canEnter(current)) {
            // This branch always gets a non-empty key, because failureMessage fails exactly when
            // canEnter does.
            StringBroadcaster.broadcastTranslated(quiz.failureMessage(current));
            return false;
        }
        return true;
    }
}
