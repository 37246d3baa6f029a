/*
 * Builds the family level's screen: the FamilyRule quiz, a boat tied to it, five passenger actors
 * and the score counter, each registered with addUpdater. After each step, onStepAdvanced adds the
 * highest cost among the boat's passengers to the next state's score, which DepthCounter displays
 * and FamilyRule checks. isSolved refuses an empty boat, and onCompleted starts all five actors
 * walking.
 */
package app.game.family.stage;

import app.screen2.ScreenMetrics;
import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import app.game.family.stage.actor.DadActor;
import app.game.family.stage.actor.DaughterActor;
import app.game.family.stage.actor.DepthCounter;
import app.game.family.stage.actor.MomActor;
import app.game.family.stage.actor.PoliceActor;
import app.game.family.stage.actor.SonActor;

// Description: Scenario quiz screen for the family rule-driven crossing stage.
public class FamilyStage extends QuizLevel<FamilyRule, FamilyRule.FamilyState> {
    public RiverBackground background;
    public PoliceActor policeActor;
    public DadActor dadActor;
    public MomActor momActor;
    public SonActor sonActor;
    public DaughterActor daughterActor;
    public DepthCounter counterActor;

    public FamilyStage() {
        super();
        // Actor constructors call onFrame, which reads screen.getQuiz().getNext(), so the quiz is
        // assigned before any actor is built.
        quiz = new FamilyRule();
        background = new RiverBackground();
        boat = new RiverBoat(quiz);
        policeActor = new PoliceActor(this);
        dadActor = new DadActor(this);
        momActor = new MomActor(this);
        sonActor = new SonActor(this);
        daughterActor = new DaughterActor(this);
        counterActor = new DepthCounter(this);
        this.addUpdater(background);
        this.addUpdater(boat);
        this.addUpdater(policeActor);
        this.addUpdater(dadActor);
        this.addUpdater(momActor);
        this.addUpdater(sonActor);
        this.addUpdater(daughterActor);
        this.addUpdater(counterActor);
        // The counter centres its clock on x, so with a screen width of 800 and a clock 100 wide,
        // x is 740 and the clock spans 690 to 790. The y position is 65 percent of the screen
        // height.
        counterActor.setPosition(ScreenMetrics.getWidth() - counterActor.getWidth() * 0.6f, ScreenMetrics.getHeight() * 0.65f);
        BooleanBroadcaster.broadcast(isPlaying());
    }

    @Override
    public void onStepAdvanced() {
        // The highest value among the passengers on board is added to the score.
        int highest = 0;
        for (Passenger passenger : boat.getPassengers()) {
            int value = 0;
            if (passenger == policeActor) {
                value = 1;
            } else if (passenger == dadActor) {
                value = 3;
            } else if (passenger == momActor) {
                value = 6;
            } else if (passenger == sonActor) {
                value = 8;
            } else if (passenger == daughterActor) {
                value = 12;
            }
            if (value > highest) {
                highest = value;
            }
        }
        // The cost goes into the next state, which DepthCounter reads and canLeave tests against
        // limit.
        getQuiz().getNext().addScore(highest);
    }

    @Override
    public void onCompleted() {
        policeActor.startWalk();
        dadActor.startWalk();
        momActor.startWalk();
        sonActor.startWalk();
        daughterActor.startWalk();
    }

    @Override
    public boolean isSolved() {
        // An empty boat broadcasts the translated key and is refused; any boat with at least one
        // passenger counts as solved here.
        if (boat.getPassengers().isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        return true;
    }

    @Override
    public int getLevelCount() {
        return 7;
    }
}
