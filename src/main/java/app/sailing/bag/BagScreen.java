/*
 * Builds the bag level from a BagChecker quiz, a background, a boat bound to that quiz and six
 * passenger buttons, all registered as updaters. isSolved gates each crossing: it refuses an empty
 * boat, calls transferBetween with currentBag and targetBag, then asks the quiz to accept
 * currentBag, broadcasting a translated hint key when it refuses.
 */
package app.sailing.bag;

import app.sailing.bag.button.Business1Button;
import app.sailing.bag.button.Business2Button;
import app.sailing.bag.button.Business3Button;
import app.sailing.bag.button.Vali2Button;
import app.sailing.bag.button.Vali3Button;
import app.sailing.bag.button.Vali3SecondButton;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import river.crossing.core.QuizLevel;

public class BagScreen extends QuizLevel<BagChecker, BagChecker.BagState> {
    public BagScreen() {
        // The quiz is created first because the boat takes it and each button constructor ends in
        // onFrame, which reads screen.getQuiz().getNext().
        this.quiz = new BagChecker();
        background = new RiverBackground();
        boat = new RiverBoat(quiz);
        business1Button = new Business1Button(this);
        business2Button = new Business2Button(this);
        business3Button = new Business3Button(this);
        vali2Button = new Vali2Button(this);
        vali3Button = new Vali3Button(this);
        vali3SecondButton = new Vali3SecondButton(this);

        addUpdater(background);
        addUpdater(boat);
        addUpdater(business1Button);
        addUpdater(business2Button);
        addUpdater(business3Button);
        addUpdater(vali2Button);
        addUpdater(vali3Button);
        addUpdater(vali3SecondButton);

        BooleanBroadcaster.broadcast(this.isPlaying());
    }

    public RiverBackground background;

    /**
     * Field initializers run before the constructor body, so both states already exist, all false,
     * when the constructor starts.
     */
    public BagChecker.BagState currentBag = new BagChecker.BagState();
    public BagChecker.BagState targetBag = new BagChecker.BagState();

    public Business1Button business1Button;
    public Business2Button business2Button;
    public Business3Button business3Button;
    public Vali2Button vali2Button;
    public Vali3Button vali3Button;
    public Vali3SecondButton vali3SecondButton;

    @Override
    public void onCompleted() {
        // Only the three business passengers are told to walk; their onStartWalk switches each to
        // its Win image.
        business1Button.startWalk();
        business2Button.startWalk();
        business3Button.startWalk();
    }

    @Override
    public boolean isSolved() {
        // An empty boat stops here, before transferBetween, so currentBag is left unchanged.
        if (boat.getPassengers().isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }

        boat.transferBetween(currentBag, targetBag);

        // hintFor runs the same tests as canEnter, so the key broadcast here is never empty.
        if (!quiz.canEnter(currentBag)) {
            StringBroadcaster.broadcastTranslated(quiz.hintFor(currentBag));
            return false;
        }

        return true;
    }

    @Override
    public int getLevelCount() {
        return 6;
    }
}
