/*
 * Level that arranges five numbered worker slots, a background and a boat around the dislike
 * rules, and checks a crossing before allowing it. isSolved reports the first problem it finds as
 * a translated hint. It checks for an empty boat first, then for any cyclically adjacent pair
 * aboard (1-2, 2-3, 3-4, 4-5, 5-1), then for a broken dislike rule on currentState after the
 * boat's transferBetween call. onCompleted sets every slot walking.
 */
package game.raft.level;

import river.crossing.core.QuizLevel;
import zenlatec.events.BooleanBroadcaster;
import zenlatec.events.StringBroadcaster;
import game.raft.level.slots.RaftSlot;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

public class RaftPuzzleLevel extends QuizLevel<DislikeRules, DislikeRules.DislikeState>
{

    public RaftSlot slot1;
    public RaftSlot slot2;
    public RaftSlot slot3;
    public RaftSlot slot4;
    public RaftSlot slot5;
    /**
     * Level-owned states handed to the boat in isSolved; they are distinct objects from the two
     * the quiz creates in setup.
     */
    public DislikeRules.DislikeState currentState = new DislikeRules.DislikeState();
    public DislikeRules.DislikeState nextState = new DislikeRules.DislikeState();
    public RiverBackground background;

    public RaftPuzzleLevel()
    {
        this.quiz = new DislikeRules();
        this.background = new RiverBackground();
        // The boat takes the quiz, so it has to be built after quiz is assigned.
        this.boat = new RiverBoat(this.quiz);
        this.slot1 = new RaftSlot(this, 1);
        this.slot2 = new RaftSlot(this, 2);
        this.slot3 = new RaftSlot(this, 3);
        this.slot4 = new RaftSlot(this, 4);
        this.slot5 = new RaftSlot(this, 5);
        // Updaters are registered in this order: background, boat, then slots 1 to 5.
        this.addUpdater(this.background);
        this.addUpdater(this.boat);
        this.addUpdater(this.slot1);
        this.addUpdater(this.slot2);
        this.addUpdater(this.slot3);
        this.addUpdater(this.slot4);
        this.addUpdater(this.slot5);
        BooleanBroadcaster.broadcast(this.isPlaying());
    }

    @Override
    public void onCompleted()
    {
        this.slot1.startWalk();
        this.slot2.startWalk();
        this.slot3.startWalk();
        this.slot4.startWalk();
        this.slot5.startWalk();
    }

    @Override
    public boolean isSolved()
    {
        // Checks stop at the first match. With only slots 5 and 1 aboard, just the last pair check
        // fires, and neither transferBetween nor canEnter runs.
        if(this.boat.getPassengers().isEmpty()) {
            StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
            return false;
        } else if(this.slot1.isOnBoat() && this.slot2.isOnBoat()) {
            StringBroadcaster.broadcastTranslated("txtR4_DislikeRaft12");
            return false;
        } else if(this.slot2.isOnBoat() && this.slot3.isOnBoat()) {
            StringBroadcaster.broadcastTranslated("txtR4_DislikeRaft23");
            return false;
        } else if(this.slot3.isOnBoat() && this.slot4.isOnBoat()) {
            StringBroadcaster.broadcastTranslated("txtR4_DislikeRaft34");
            return false;
        } else if(this.slot4.isOnBoat() && this.slot5.isOnBoat()) {
            StringBroadcaster.broadcastTranslated("txtR4_DislikeRaft45");
            return false;
        } else if(this.slot5.isOnBoat() && this.slot1.isOnBoat()) {
            StringBroadcaster.broadcastTranslated("txtR4_DislikeRaft51");
            return false;
        } else {
            this.boat.transferBetween(this.currentState, this.nextState);
            // canEnter is false exactly when hintKey finds a broken rule, so that hint is
            // broadcast.
            if(!this.quiz.canEnter(this.currentState)) {
                StringBroadcaster.broadcastTranslated(this.quiz.hintKey(this.currentState));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int getLevelCount() {
        // Fixed level count reported for this puzzle.
        return 4;
    }

}
