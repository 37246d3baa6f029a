/*
 * Puzzle rules over five boolean worker flags, with a capacity of two set in setup. hintKey and
 * canEnter run the same five checks in the same order. canEnter is false exactly when hintKey
 * returns a non-empty key, and that key names the first check that matched. canLeave accepts only
 * the state where every flag is true. DislikeState holds the flags, and its enter copies them plus
 * the active flag from another state.
 */
package game.raft.level;

import zenlatec.stage.GameStage;

public class DislikeRules extends GameStage<DislikeRules.DislikeState>
{

    @Override
    public void setup()
    {
        // Current and next are separate objects, each starting inactive with every flag false.
        this.current = new DislikeRules.DislikeState();
        this.next = new DislikeRules.DislikeState();
        this.capacity = 2;
    }

    // Returns the hint key of the first worker whose dislike rule is broken, or "" if none is.
    public String hintKey(DislikeRules.DislikeState state)
    {
        boolean first = state.isFirst();
        boolean second = state.isSecond();
        // The five checks run in a fixed order and only the first match is reported. Keep them
        // identical to those in canEnter.
        if (first == (second || state.isFifth()) && first != state.isThird() && first != state.isFourth())
        {
            // Worked case: first and second true with third, fourth and fifth false gives first ==
            // true, then first != false twice, so this key is returned. With first false, the
            // check instead needs second and fifth false and third and fourth true.
            return "txtR4_1Dislike25";
        }
        // Same shape as the first check, centered on the second flag: it must equal first OR third
        // and differ from both fourth and fifth.
        if (second == (first || state.isThird()) && second != state.isFourth() && second != state.isFifth())
        {
            return "txtR4_2Dislike13";
        }
        boolean third = state.isThird();
        if (third == (second || state.isFourth()) && third != state.isFifth() && third != first)
        {
            return "txtR4_3Dislike24";
        }
        boolean fourth = state.isFourth();
        if (fourth == (third || state.isFifth()) && fourth != first && fourth != second)
        {
            return "txtR4_4Dislike35";
        }
        boolean fifth = state.isFifth();
        if (fifth == (fourth || first) && fifth != second && fifth != third)
        {
            return "txtR4_5Dislike41";
        }
        // The empty string means no check matched, which covers exactly the states for which
        // canEnter returns true.
        return "";
    }

    @Override
    public boolean canLeave(DislikeRules.DislikeState state)
    {
        // Only the all-true state passes, and every flag starts false in a new DislikeState.
        return state.isFirst() && state.isSecond() && state.isThird() && state.isFourth() && state.isFifth();
    }

    // Returns true when no worker's dislike rule is broken.
    @Override
    public boolean canEnter(DislikeRules.DislikeState state)
    {
        boolean first = state.isFirst();
        boolean second = state.isSecond();
        if (first == (second || state.isFifth()) && first != state.isThird() && first != state.isFourth())
        {
            return false;
        }
        if (second == (first || state.isThird()) && second != state.isFourth() && second != state.isFifth())
        {
            return false;
        }
        boolean third = state.isThird();
        if (third == (second || state.isFourth()) && third != state.isFifth() && third != first)
        {
            return false;
        }
        boolean fourth = state.isFourth();
        if (fourth == (third || state.isFifth()) && fourth != first && fourth != second)
        {
            return false;
        }
        boolean fifth = state.isFifth();
        // This is the negation of hintKey's fifth check by De Morgan's law, so true here means
        // none of the five checks matched.
        return fifth != (fourth || first) || fifth == second || fifth == third;
    }

    public static class DislikeState extends GameStage.StageState
    {

        public boolean first = false;
        public boolean second = false;
        public boolean third = false;
        public boolean fourth = false;
        public boolean fifth = false;

        public DislikeState()
        {
            // A new state starts inactive with all five flags false.
            this.active = false;
        }

        @Override
        public void enter(GameStage.StageState nextState)
        {
            // The cast throws ClassCastException if nextState is another StageState subclass. The
            // flags are primitives copied by value, so later changes to nextState do not reach
            // this state.
            DislikeRules.DislikeState dislikeNextState = (DislikeRules.DislikeState)nextState;
            this.first = dislikeNextState.isFirst();
            this.second = dislikeNextState.isSecond();
            this.third = dislikeNextState.isThird();
            this.fourth = dislikeNextState.isFourth();
            this.fifth = dislikeNextState.isFifth();
            this.active = dislikeNextState.active;
        }

        public boolean isFirst()
        {
            return this.first;
        }

        public boolean isSecond()
        {
            return this.second;
        }

        public boolean isThird()
        {
            return this.third;
        }

        public boolean isFourth()
        {
            return this.fourth;
        }

        public boolean isFifth()
        {
            return this.fifth;
        }

        public void setFirst(boolean value)
        {
            this.first = value;
        }

        public void setSecond(boolean value)
        {
            this.second = value;
        }

        public void setThird(boolean value)
        {
            this.third = value;
        }

        public void setFourth(boolean value)
        {
            this.fourth = value;
        }

        public void setFifth(boolean value)
        {
            this.fifth = value;
        }
    }
}
