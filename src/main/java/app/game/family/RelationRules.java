/*
 * Holds the family puzzle's rules and state; each of six boolean flags tells which of two banks
 * one family member is on. setup creates fresh current and next states with every flag false and
 * sets capacity to 2. canLeave holds only when all six flags are true. canEnter rejects a state
 * where a daughter is alone on her bank, or shares it with the other family's parent while neither
 * of her own parents is there. describeError gives the matching translation key.
 */
package app.game.family;

import zenlatec.stage.GameStage;

public class RelationRules extends GameStage<RelationRules.RelationState>
{

    @Override
    public void setup()
    {
        current = new RelationState();
        next = new RelationState();
        capacity = 2;
    }

    @Override
    public boolean canLeave(RelationState state)
    {
        return state.dad1 && state.mom1 && state.daughter1 &&
                state.dad2 && state.mom2 && state.daughter2;
    }

    @Override
    public boolean canEnter(RelationState state)
    {
        // A daughter may not stay on a bank with nobody else.
        if (state.daughter1 != state.dad1
                && state.daughter1 != state.mom1
                && state.daughter1 != state.dad2
                && state.daughter1 != state.mom2
                && state.daughter1 != state.daughter2)
            return false;

        // Same check for daughter2. Two daughters together on a bank pass both of these checks
        // even when every parent is across.
        if (state.daughter2 != state.dad1
                && state.daughter2 != state.mom1
                && state.daughter2 != state.dad2
                && state.daughter2 != state.mom2
                && state.daughter2 != state.daughter1)
            return false;

        // A daughter may not be with the other family's parent unless one of her own parents is there.
        if (state.daughter1 != state.dad1
                && state.daughter1 != state.mom1
                && (state.daughter1 == state.dad2
                || state.daughter1 == state.mom2))
            return false;
        // Example: daughter2, dad1 and mom2 true with dad2 false passes, since daughter2 matches
        // mom2; with mom2 false as well it fails, because she shares the bank with dad1 only.
        if (state.daughter2 != state.dad2
                && state.daughter2 != state.mom2
                && (state.daughter2 == state.dad1
                || state.daughter2 == state.mom1))
            return false;

        // Only bank positions are checked here; who sits in the boat is checked by the level's
        // isSolved.
        return true;
    }

    /**
     * Returns the translation key of the first broken rule. It uses the same checks in the same
     * order as canEnter, so change both together.
     */
    public String describeError(RelationState state)
    {

        // Must stay in step with canEnter: the level shows this key right after canEnter fails, so
        // a check missing here would yield the empty key.
        if (state.daughter1 != state.dad1
                && state.daughter1 != state.mom1
                && state.daughter1 != state.dad2
                && state.daughter1 != state.mom2
                && state.daughter1 != state.daughter2)
            return "txtR12_ChildAloneError";

        if (state.daughter2 != state.dad1
                && state.daughter2 != state.mom1
                && state.daughter2 != state.dad2
                && state.daughter2 != state.mom2
                && state.daughter2 != state.daughter1)
            return "txtR12_ChildAloneError";

        if (state.daughter1 != state.dad1
                && state.daughter1 != state.mom1
                && (state.daughter1 == state.dad2
                || state.daughter1 == state.mom2))
            return "txtR12_ChildNeedParent";

        if (state.daughter2 != state.dad2
                && state.daughter2 != state.mom2
                && (state.daughter2 == state.dad1
                || state.daughter2 == state.mom1))
            return "txtR12_ChildNeedParent";

        // An empty key means no rule is broken. This is reached only when canEnter would return
        // true.
        return "";
    }

    /**
     * Position of each family member as one flag, plus a steps counter and the inherited active
     * flag; the pieces treat true as the right side.
     */
    public static class RelationState extends StageState
    {
        public boolean dad1;
        public boolean mom1;
        public boolean daughter1;
        public boolean dad2;
        public boolean mom2;
        public boolean daughter2;
        public int steps;

        /**
         * Starts with everyone on the false bank, inactive, with steps at zero.
         */
        public RelationState()
        {
            dad1 = false;
            mom1 = false;
            daughter1 = false;
            dad2 = false;
            mom2 = false;
            daughter2 = false;
            active = false;
            steps = 0;
        }

        /**
         * Copies every field from other, including active and steps; other must be a RelationState
         * or the cast throws ClassCastException.
         */
        @Override
        public void enter(StageState other)
        {
            RelationState src = (RelationState) other;

            dad1 = src.dad1;
            mom1 = src.mom1;
            daughter1 = src.daughter1;
            dad2 = src.dad2;
            mom2 = src.mom2;
            daughter2 = src.daughter2;
            active = src.active;
            steps = src.steps;
        }

        /**
         * The pieces read their own flag through these getters on the rules' next state to choose
         * their image.
         */
        public boolean getDad1()
        {
            return dad1;
        }

        public boolean getDad2()
        {
            return dad2;
        }

        public boolean getDaughter1()
        {
            return daughter1;
        }

        public boolean getDaughter2()
        {
            return daughter2;
        }

        public boolean getMom1()
        {
            return mom1;
        }

        public boolean getMom2()
        {
            return mom2;
        }

        /**
         * Called by each piece's onArrive with the negation of its current flag, which moves that
         * member across.
         */
        public void setDad1(boolean value)
        {
            dad1 = value;
        }

        public void setDad2(boolean value)
        {
            dad2 = value;
        }

        public void setDaughter1(boolean value)
        {
            daughter1 = value;
        }

        public void setDaughter2(boolean value)
        {
            daughter2 = value;
        }

        public void setMom1(boolean value)
        {
            mom1 = value;
        }

        public void setMom2(boolean value)
        {
            mom2 = value;
        }


    }
}
