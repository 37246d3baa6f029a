/*
 * Defines the rules for the merchants-and-robbers crossing. State stores one boolean per merchant
 * and per robber, plus a turns counter. canEnter counts each group on the true and false sides and
 * rejects any state where robbers outnumber the merchants on a side that has at least one
 * merchant. failureMessage repeats the same count to choose a message key, and canLeave tests for
 * the finishing arrangement. setup creates fresh current and next states, which start with every
 * merchant flag true and every robber flag false.
 */
package game.level.business;

import zenlatec.stage.GameStage;

public class BusinessRules extends GameStage<BusinessRules.State> {

    @Override
    public void setup() {
        current = new State();
        next = new State();
        // capacity is an inherited GameStage field and is set here together with the two states.
        capacity = 2;
    }

    /**
     * Returns "" in exactly the cases where canEnter returns true, because the counting and both
     * tests match canEnter line for line. Both failing tests return the same key.
     */
    public String failureMessage(BusinessRules.State state) {
        // merchants (gr/gg) and robbers (rr/rg) counted on each bank
        int gr, gg;
        // A true flag counts toward gg and a false flag toward gr, so gr + gg is always 3. For
        // example, business1 true, business2 false and business3 true give gr = 1 and gg = 2.
        if (state.business1) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (state.business2) {
            gg++;
        } else {
            gr++;
        }
        if (state.business3) {
            gg++;
        } else {
            gr++;
        }
        // rg starts at 1 for robber1, which is the same as counting robber1 true toward rg. So rr
        // + rg is also always 3.
        int rr = 0, rg = 1;
        if (!state.robber1) {
            rr = 1;
            rg = 0;
        }
        if (state.robber2) {
            rg++;
        } else {
            rr++;
        }
        if (state.robber3) {
            rg++;
        } else {
            rr++;
        }
        // For example, gr = 1 and rr = 2 fails this test. gr = 0 with rr = 3 passes, because a
        // side with no merchants cannot be outnumbered.
        if ((rr > gr) && (gr > 0))
        {
            return "txtR9_RobberOverwhelmMerchant";
        }
        if ((rg > gg) && (gg > 0))
        {
            return "txtR9_RobberOverwhelmMerchant";
        }
        return "";
    }

    @Override
    public boolean canLeave(State state) {
        // Returns true only when all three business flags are false and all three robber flags are
        // true.
        return !(state.business1 || state.business2 || state.business3) &&
                ( state.robber1 && state.robber2 && state.robber3);
    }

    @Override
    public boolean canEnter(State state) {
        // Counts both groups the same way as failureMessage: a true flag goes to gg or rg, and a
        // false flag goes to gr or rr.
        int gr, gg;
        if (state.business1) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (state.business2) {
            gg++;
        } else {
            gr++;
        }
        if (state.business3) {
            gg++;
        } else {
            gr++;
        }
        int rr, rg;
        if (state.robber1) {
            rr = 0;
            rg = 1;
        } else {
            rr = 1;
            rg = 0;
        }
        if (state.robber2) {
            rg++;
        } else {
            rr++;
        }
        if (state.robber3) {
            rg++;

        } else {
            rr++;
        }
        // Each side is checked on its own, and a move is rejected if either side fails.
        if ((rr > gr) && (gr > 0)) {
            return false;
        }
        if ((rg > gg) && (gg > 0)) {
            return false;
        }
        return true;
    }


    /**
     * Starts with all merchant flags true, all robber flags false and turns at 0.
     */
    public static class State extends GameStage.StageState {
        public boolean business1 = true;
        public boolean business2 = true;
        public boolean business3 = true;
        public boolean robber1 = false;
        public boolean robber2 = false;
        public boolean robber3 = false;
        /**
         * enter copies this value across, but nothing in these rules changes it.
         */
        public int turns = 0;

        public State() {
            super();
        }

        @Override
        public void enter(StageState other) {
            // This cast throws ClassCastException if other is not a BusinessRules.State.
            State state = (State) other;
            business1 = state.business1;
            business2 = state.business2;
            business3 = state.business3;
            robber1 = state.robber1;
            robber2 = state.robber2;
            robber3 = state.robber3;
            // Besides the six flags and turns, enter also copies the inherited active field, so
            // the whole state is replaced.
            active = state.active;
            turns = state.turns;
        }

        public boolean getBusiness1() {
            return business1;
        }

        public boolean getBusiness2() {
            return business2;
        }

        public boolean getBusiness3() {
            return business3;
        }

        public boolean getRobber1() {
            return robber1;
        }

        public boolean getRobber2() {
            return robber2;
        }

        public boolean getRobber3() {
            return robber3;
        }

        public void setBusiness1(boolean value) {
            business1 = value;
        }

        public void setBusiness2(boolean value) {
            business2 = value;
        }

        public void setBusiness3(boolean value) {
            business3 = value;
        }

        public void setRobber1(boolean value) {
            robber1 = value;
        }

        public void setRobber2(boolean value) {
            robber2 = value;
        }

        public void setRobber3(boolean value) {
            robber3 = value;
        }
    }
}
