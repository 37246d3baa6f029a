/*
 * Builds the robbery river level from RobberRules, a background, a boat and six passengers: three
 * robbers and three money bags. Every figure reads and writes the shared rule state. isSolved vets
 * each crossing before it is allowed: a robber must be aboard, and the resulting state must pass
 * RobberRules.canEnter, or else a translated message is broadcast. When the level completes, the
 * three robbers start walking.
 */
package app.robbery;

import river.crossing.core.QuizLevel;
import zenlatec.events.StringBroadcaster;
import app.robbery.figure.RobberFigure;
import app.robbery.figure.ValiFigure;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

public class RobberLevel extends QuizLevel<RobberRules, RobberRules.RobberState> {

    public RobberFigure robberFigure1;
    public RobberFigure robberFigure2;
    public RobberFigure robberFigure3;
    public ValiFigure valiFigure1;
    public ValiFigure valiFigure2;
    public ValiFigure valiFigure3;

    /**
     * Two scratch states are created once and handed to the boat on every isSolved call. Only
     * candidateState is checked afterwards.
     */
    public RobberRules.RobberState candidateState = new RobberRules.RobberState();
    public RobberRules.RobberState spareState = new RobberRules.RobberState();

    public RiverBackground background;

    public RobberLevel() {

        // The rules are created first because the boat is built from them.
        quiz =new RobberRules();

        background = new RiverBackground();
        boat = new RiverBoat(quiz);

        robberFigure1 = new RobberFigure(this, 1);
        robberFigure2 = new RobberFigure(this, 2);
        robberFigure3 = new RobberFigure(this, 3);
        valiFigure1 = new ValiFigure(this, 1);
        valiFigure2 = new ValiFigure(this, 2);
        valiFigure3 = new ValiFigure(this, 3);

        addUpdater(background);
        addUpdater(boat);

        addUpdater(robberFigure1);
        addUpdater(robberFigure2);
        addUpdater(robberFigure3);
        addUpdater(valiFigure1);
        addUpdater(valiFigure2);
        addUpdater(valiFigure3);
    }

    @Override
    public void onCompleted() {

        robberFigure1.startWalk();
        robberFigure2.startWalk();
        robberFigure3.startWalk();
    }


    @Override
    public boolean isSolved( ) {
        LinkedList<Passenger> sailors = boat.getPassengers();

        if (sailors.isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }

        // Bags cannot cross alone, so at least one of the three robbers must be among the
        // passengers.
        if(!sailors.contains(robberFigure1) &&  !sailors.contains(robberFigure2) &&  !sailors.contains(robberFigure3))
        {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }

        boat.transferBetween(candidateState,spareState);

        // canEnter and robberyResultMessage share the same arithmetic, so a rejected state always
        // yields the money-over-share message key.
        if(!quiz.canEnter(candidateState)){
            StringBroadcaster.broadcastTranslated(quiz.robberyResultMessage(candidateState));
            return false;
        }
        return true;
    }


    @Override
    public int getLevelCount() {
        return 14;
    }
}
