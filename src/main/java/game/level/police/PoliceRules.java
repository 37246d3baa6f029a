/*
 * Defines the rules for the officers-and-robbers crossing. State holds one boolean per officer and
 * per robber, plus a turns counter, and all of them start as false or 0. canEnter counts each
 * group on the true and false sides and rejects any state where robbers outnumber the officers on
 * a side that has at least one officer. failureMessage repeats that count to choose a message key,
 * and canLeave is true only once every flag is true. setup gives the stage new current and next
 * states.
 */
package game.level.police;

import zenlatec.stage.GameStage;

public class PoliceRules extends GameStage<PoliceRules.State> {

    @Override
    public void setup() {
        current = new State();
        next = new State();
        // capacity is an inherited GameStage field and is set here together with the two states.
        capacity = 2;
    }

    /**
     * Returns "" in exactly the cases where canEnter returns true. Both failing tests return the
     * same key.
     */
    public String failureMessage(PoliceRules.State state) {
        // officers (gr/gg) and robbers (rr/rg) counted on each bank
        int gr, gg;
        // A true officer flag counts toward gg and a false one toward gr. For example, police1
        // true with the other two false gives gr = 2 and gg = 1.
        if (state.police1) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (state.police2) {
            gg++;
        } else {
            gr++;
        }
        if (state.police3) {
            gg++;
        } else {
            gr++;
        }
        // Same split as canEnter: robber1 true counts toward rg and false toward rr. Each pair
        // of counts always sums to 3.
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
        // For example, gr = 1 and rr = 2 fails this test. gr = 0 never fails, because a side with
        // no officers cannot be outnumbered.
        if ((rr > gr) && (gr > 0))
        {
            return "txtR8_RobberOverwhelmPolice";
        }
        if ((rg > gg) && (gg > 0))
        {
            return "txtR8_RobberOverwhelmPolice";
        }
        return "";
    }

    @Override
    public boolean canLeave(State state) {
        // Requires all six flags to be true, which is the opposite of the all-false starting
        // State.
        return state.police1 && state.police2 && state.police3 &&
                ( state.robber1 && state.robber2 && state.robber3);
    }

    @Override
    public boolean canEnter(State state) {
        // Uses the same counting as failureMessage.
        int gr, gg;
        if (state.police1) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (state.police2) {
            gg++;
        } else {
            gr++;
        }
        if (state.police3) {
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
        // Worked example: police1, robber1 and robber2 are true, and the others are false. That
        // gives gr = 2, gg = 1, rr = 1 and rg = 2. The first test passes because 1 is not greater
        // than 2, and the second fails because 2 > 1 and gg > 0.
        if ((rr > gr) && (gr > 0)) {
            return false;
        }
        if ((rg > gg) && (gg > 0)) {
            return false;
        }
        return true;
    }


    /**
     * Every field relies on Java defaults, so a new State has all six flags false and turns at 0.
     */
    public static class State extends GameStage.StageState {
        public boolean police1;
        public boolean police2;
        public boolean police3;
        public boolean robber1;
        public boolean robber2;
        public boolean robber3;
        public int turns;

        public State() {
            super();
        }

        @Override
        public void enter(StageState other) {
            // This cast throws ClassCastException if other is not a PoliceRules.State.
            State state = (State) other;
            police1 = state.police1;
            police2 = state.police2;
            police3 = state.police3;
            robber1 = state.robber1;
            robber2 = state.robber2;
            robber3 = state.robber3;
            // The inherited active field and turns are copied along with the flags, so the whole
            // state is replaced.
            active = state.active;
            turns = state.turns;
        }

        public boolean getPolice1() {
            return police1;
        }

        public boolean getPolice2() {
            return police2;
        }

        public boolean getPolice3() {
            return police3;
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

        public void setPolice1(boolean value) {
            police1 = value;
        }

        public void setPolice2(boolean value) {
            police2 = value;
        }

        public void setPolice3(boolean value) {
            police3 = value;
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
