package app.level.family11;

import zenlatec.stage.GameStage;

/**
 * Rules for two families. Each flag is true when that person is on the right bank. Every flag
 * starts false, so everyone begins on the left bank.
 */
public class CrossingRules extends GameStage<CrossingRules.CrossingState> {

    @Override
    public void setup() {
        // Both states start with everyone on the left bank. The actors read and toggle the flags
        // of next.
        this.current = new CrossingState();
        this.next = new CrossingState();
        this.index = 2;
    }

    // A child may not be on the same bank as the other mother without its own mother.
    public String violationMessage(CrossingState state) {
        // Returns the message key for the first broken rule, or an empty string when no rule is
        // broken. Family 1's children are checked before family 2's, and all four cases share one
        // key.
        boolean child = state.son1Aboard;
        boolean mother = state.mom1Aboard;
        // Example: son1 true, mom1 false and mom2 true puts son1 on the right bank with mom2 but
        // without mom1, which is an error.
        if (child != mother && child == state.mom2Aboard) {
            return "txtR11_ChildBankError";
        } else if (state.daughter1Aboard != mother && state.daughter1Aboard == state.mom2Aboard) {
            return "txtR11_ChildBankError";
        } else {
            child = state.son2Aboard;
            mother = state.mom2Aboard;
            if (child != mother && child == state.mom1Aboard) {
                return "txtR11_ChildBankError";
            } else {
                return state.daughter2Aboard != mother && state.daughter2Aboard == state.mom1Aboard ? "txtR11_ChildBankError" : "";
            }
        }
    }

    @Override
    public boolean canLeave(CrossingState state) {
        // Goal test: true only when all six flags are true, meaning everyone is on the right bank.
        return state.mom1Aboard && state.son1Aboard && state.daughter1Aboard && state.daughter2Aboard && state.mom2Aboard && state.son2Aboard;
    }

    @Override
    public boolean canEnter(CrossingState state) {
        // This is the exact negation of violationMessage. It is true only when that method would
        // return an empty string, so change the two together.
        boolean child = state.son1Aboard;
        boolean mother = state.mom1Aboard;
        if (child == mother || child != state.mom2Aboard) {
            child = state.daughter1Aboard;
            if (child == mother || child != state.mom2Aboard) {
                child = state.son2Aboard;
                mother = state.mom2Aboard;
                if (child == mother || child != state.mom1Aboard) {
                    return state.daughter2Aboard == mother || state.daughter2Aboard != state.mom1Aboard;
                }

                return false;
            }
        }

        return false;
    }

    public static class CrossingState extends GameStage.StageState {
        public boolean mom1Aboard = false;
        public boolean son1Aboard = false;
        public boolean daughter1Aboard = false;
        public boolean mom2Aboard = false;
        public boolean son2Aboard = false;
        public boolean daughter2Aboard = false;
        public int moveCount;

        public CrossingState() {
            this.active = false;
            this.moveCount = 0;
        }

        @Override
        public void enter(GameStage.StageState other) {
            // Copies every field, including active and moveCount. other must be a CrossingState,
            // or the cast throws ClassCastException.
            CrossingState source = (CrossingState) other;
            this.mom1Aboard = source.mom1Aboard;
            this.son1Aboard = source.son1Aboard;
            this.daughter1Aboard = source.daughter1Aboard;
            this.mom2Aboard = source.mom2Aboard;
            this.son2Aboard = source.son2Aboard;
            this.daughter2Aboard = source.daughter2Aboard;
            this.active = source.active;
            this.moveCount = source.moveCount;
        }

        public boolean getDaughter1() {
            return this.daughter1Aboard;
        }

        public boolean getDaughter2() {
            return this.daughter2Aboard;
        }

        public boolean getMom2() {
            return this.mom2Aboard;
        }

        public boolean getMom1() {
            return this.mom1Aboard;
        }

        public boolean getSon1() {
            return this.son1Aboard;
        }

        public boolean getSon2() {
            return this.son2Aboard;
        }

        public void setDaughter1(boolean aboard) {
            this.daughter1Aboard = aboard;
        }

        public void setDaughter2(boolean aboard) {
            this.daughter2Aboard = aboard;
        }

        public void setMom2(boolean aboard) {
            this.mom2Aboard = aboard;
        }

        public void setMom1(boolean aboard) {
            this.mom1Aboard = aboard;
        }

        public void setSon1(boolean aboard) {
            this.son1Aboard = aboard;
        }

        public void setSon2(boolean aboard) {
            this.son2Aboard = aboard;
        }
    }
}
