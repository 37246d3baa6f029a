/*
 * Holds where two families stand, each family being a son, a mother and a father, and checks rules
 * against that state. Each person is one boolean in CrossingState, and the actors read true as the
 * right bank. canEnter accepts a state only when every son shares a bank with at least one of his
 * own parents. describeError names the first son who breaks that rule, and canLeave is true once
 * all six are on the right bank.
 */
package app.game.level16;

import zenlatec.stage.GameStage;

public class CrossingRules extends GameStage<CrossingRules.CrossingState> {
    @Override
    public void setup() {
        // Fresh states leave every flag false, so all six people start off the right bank.
        current = new CrossingState();
        next = new CrossingState();
        capacity = 2;
    }

    // each son has to be on the same bank as his mother or his father
    public boolean canEnter(CrossingState aState) {
        // Example: son1 and dad1 both true passes the first test, but son2 false with mom2 and
        // dad2 both true fails the second, so the result is false.
        if (aState.son1 == aState.mom1 || aState.son1 == aState.dad1) {
            if (aState.son2 == aState.mom2 || aState.son2 == aState.dad2) {
                return true;
            }
        }
        return false;
    }

    public boolean canLeave(CrossingState aState) {
        return aState.son1 && aState.son2 && aState.mom1 && aState.mom2 && aState.dad1 && aState.dad2;
    }

    public String describeError(CrossingState aState) {
        // son1 is checked before son2 and both give the same key; the empty string comes back only
        // for states that canEnter accepts.
        if (!(aState.son1 == aState.mom1 || aState.son1 == aState.dad1)) {
            return "txtR16_SonAlone";
        }
        if (!(aState.son2 == aState.mom2 || aState.son2 == aState.dad2)) {
            return "txtR16_SonAlone";
        }
        return "";
    }

    public static class CrossingState extends StageState {
        public boolean son1, son2;
        public boolean mom1, mom2;
        public boolean dad1, dad2;
        public int index;

        @Override
        public void enter(StageState aOther) {
            // The cast throws ClassCastException for any other StageState subtype; the inherited
            // active flag and index are copied along with the six people.
            CrossingState other = (CrossingState) aOther;
            this.son1 = other.son1;
            this.son2 = other.son2;

            this.mom1 = other.mom1;
            this.mom2 = other.mom2;

            this.dad1 = other.dad1;
            this.dad2 = other.dad2;

            this.active = other.active;
            this.index = other.index;
        }

        public boolean getSon1() {
            return son1;
        }

        public boolean getSon2() {
            return son2;
        }

        public boolean getDad1() {
            return dad1;
        }

        public boolean getDad2() {
            return dad2;
        }

        public boolean getMom1() {
            return mom1;
        }

        public boolean getMom2() {
            return mom2;
        }

        public void setSon1(boolean aValue) {
            this.son1 = aValue;
        }

        public void setSon2(boolean aValue) {
            this.son2 = aValue;
        }

        public void setDad1(boolean aValue) {
            this.dad1 = aValue;
        }

        public void setDad2(boolean aValue) {
            this.dad2 = aValue;
        }

        public void setMom1(boolean aValue) {
            this.mom1 = aValue;
        }

        public void setMom2(boolean aValue) {
            this.mom2 = aValue;
        }

    }
}
