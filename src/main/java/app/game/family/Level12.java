/*
 * Sets up the family crossing level and decides whether the current boat load may sail. The
 * constructor creates the rules object, the boat and the six figures, and registers each as an
 * updater. Each figure keeps a reference to this level so it can reach the rules' next state and
 * the boat. isSolved first checks who is on the boat, then hands checkedState and savedState to
 * the boat and asks the rules whether checkedState is allowed. It broadcasts a translated message
 * key for the first check that fails. onCompleted sets every figure walking.
 */
package app.game.family;

import river.crossing.core.QuizLevel;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;
import app.game.family.piece.Dad1Piece;
import app.game.family.piece.Dad2Piece;
import app.game.family.piece.Daughter1Piece;
import app.game.family.piece.Daughter2Piece;
import app.game.family.piece.Mom1Piece;
import app.game.family.piece.Mom2Piece;

import java.util.LinkedList;

public class Level12 extends QuizLevel<RelationRules, RelationRules.RelationState>
{
    public RiverBackground background;
    public Dad1Piece dad1Piece;
    public Mom1Piece mom1Piece;
    public Daughter1Piece daughter1Piece;
    public Dad2Piece dad2Piece;
    public Mom2Piece mom2Piece;
    public Daughter2Piece daughter2Piece;

    /**
     * Scratch states passed to transferBetween on every isSolved call. Only checkedState is
     * checked against the bank rules.
     */
    public RelationRules.RelationState checkedState = new RelationRules.RelationState();
    public RelationRules.RelationState savedState = new RelationRules.RelationState();

    public Level12()
    {
        // The rules object must exist before the figures are built, because each figure's
        // constructor calls onFrame, which reads the rules' next state through this level.
        quiz = new RelationRules();
        background = new RiverBackground();
        boat = new RiverBoat(quiz);
        dad1Piece = new Dad1Piece(this);
        mom1Piece = new Mom1Piece(this);
        daughter1Piece = new Daughter1Piece(this);
        dad2Piece = new Dad2Piece(this);
        mom2Piece = new Mom2Piece(this);
        daughter2Piece = new Daughter2Piece(this);
        addUpdater(background);
        addUpdater(boat);
        addUpdater(dad1Piece);
        addUpdater(mom1Piece);
        addUpdater(daughter1Piece);
        addUpdater(dad2Piece);
        addUpdater(mom2Piece);
        addUpdater(daughter2Piece);
    }


    @Override
    public void onCompleted()
    {
        dad1Piece.startWalk();
        dad2Piece.startWalk();
        mom1Piece.startWalk();
        mom2Piece.startWalk();
        daughter1Piece.startWalk();
        daughter2Piece.startWalk();

    }

    @Override
    public boolean isSolved()
    {
        LinkedList<Passenger> passengers = boat.getPassengers();

        if(passengers.isEmpty())
        {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        }
        // Only a dad can steer the boat.
        if(!passengers.contains(dad1Piece) && !passengers.contains(dad2Piece))
        {
            StringBroadcaster.broadcastTranslated("txtR12_NeedDad");
            return false;
        }
        // A daughter needs her own dad on board, not just any dad: a load of dad2 and daughter1
        // passes the check above but fails here.
        if(passengers.contains(daughter1Piece) &&!passengers.contains(dad1Piece) )
        {
            StringBroadcaster.broadcastTranslated("txtR12_ChildNeedParent");
            return false;
        }
        if(passengers.contains(daughter2Piece) && !passengers.contains(dad2Piece))
        {
            StringBroadcaster.broadcastTranslated("txtR12_ChildNeedParent");
            return false;
        }

        // Reached only when every boat check above passed, so the bank rules are never consulted
        // for a load that was already refused.
        boat.transferBetween(checkedState, savedState);

        // The message comes from describeError on the same state, so it names the rule canEnter
        // rejected.
        if(!quiz.canEnter(checkedState))
        {
            StringBroadcaster.broadcastTranslated(quiz.describeError(checkedState));
            return false;
        }

        return true;
    }



    @Override
    public int getLevelCount()
    {
        return 12;
    }

}
