/*
 * Holds the crossing rules for two families as a stage whose current and next states record each
 * person's bank as one boolean. setup creates both states and allows two riders on the boat.
 * canEnter and violationMessage judge the same rule: canEnter answers yes or no, and
 * violationMessage returns a text key for the breach. canLeave requires every flag to be true.
 * Actors flip flags in the next state, and the level asks these methods whether a trip may go.
 */
package app.level.family11;

import zenlatec.stage.GameStage;

public class CrossingRules extends GameStage<CrossingRules.CrossingState> {

    @Override
    public void setup() {
        // Both states start with every flag false, which the actors show with their Back sprites.
        this.current = new CrossingState();
        this.next = new CrossingState();
        this.capacity = 2;
    }

    // A child may not be on the same bank as the other mother without its own mother.
    public String violationMessage(CrossingState state) {
        boolean child = state.son1;
        boolean mother = state.mom1;
        if (child != mother && child == state.mom2) {
            return "txtR11_ChildBankError";
        } else if (state.daughter1 != mother && state.daughter1 == state.mom2) {
            return "txtR11_ChildBankError";
        } else {
            child = state.son2;
            mother = state.mom2;
            if (child != mother && child == state.mom1) {
                return "txtR11_ChildBankError";
            } else {
                return state.daughter2 != mother && state.daughter2 == state.mom1 ? "txtR11_ChildBankError" : "";
            }
        }
    }

    @Override
    public boolean canLeave(CrossingState state) {
        // True only when all six people are on the true bank.
        return state.mom1 && state.son1 && state.daughter1 && state.daughter2 && state.mom2 && state.son2;
    }

    @Override
    public boolean canEnter(CrossingState state) {
        // Each nested test is the negation of the matching test in violationMessage. So this
        // returns false exactly when that method would return a non-empty key.
        boolean child = state.son1;
        boolean mother = state.mom1;
        if (child == mother || child != state.mom2) {
            child = state.daughter1;
            if (child == mother || child != state.mom2) {
                child = state.son2;
                mother = state.mom2;
                if (child == mother || child != state.mom1) {
                    return state.daughter2 == mother || state.daughter2 != state.mom1;
                }

                return false;
            }
        }

        return false;
    }

    public static class CrossingState extends GameStage.StageState {
        public boolean mom1 = false;
        public boolean son1 = false;
        public boolean daughter1 = false;
        public boolean mom2 = false;
        public boolean son2 = false;
        public boolean daughter2 = false;
        public int moveCount;

        public CrossingState() {
            this.active = false;
            this.moveCount = 0;
        }

        @Override
        public void enter(GameStage.StageState other) {
            // Copies every field from the other state. The cast fails if the state belongs to a
            // different stage type.
            CrossingState source = (CrossingState) other;
            this.mom1 = source.mom1;
            this.son1 = source.son1;
            this.daughter1 = source.daughter1;
            this.mom2 = source.mom2;
            this.son2 = source.son2;
            this.daughter2 = source.daughter2;
            this.active = source.active;
            this.moveCount = source.moveCount;
        }

        public boolean getDaughter1() {
            return this.daughter1;
        }

        public boolean getDaughter2() {
            return this.daughter2;
        }

        public boolean getMom2() {
            return this.mom2;
        }

        public boolean getMom1() {
            return this.mom1;
        }

        public boolean getSon1() {
            return this.son1;
        }

        public boolean getSon2() {
            return this.son2;
        }

        public void setDaughter1(boolean daughter1) {
            this.daughter1 = daughter1;
        }

        public void setDaughter2(boolean daughter2) {
            this.daughter2 = daughter2;
        }

        public void setMom2(boolean mom2) {
            this.mom2 = mom2;
        }

        public void setMom1(boolean mom1) {
            this.mom1 = mom1;
        }

        public void setSon1(boolean son1) {
            this.son1 = son1;
        }

        public void setSon2(boolean son2) {
            this.son2 = son2;
        }
    }
}
