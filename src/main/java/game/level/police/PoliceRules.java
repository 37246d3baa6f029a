package game.level.police;

import zenlatec.stage.GameStage;

/**
 * Rules for three officers and three robbers. Each State flag says which bank one of them is on. A
 * bank fails when its robbers outnumber the officers there and at least one officer is present.
 */
public class PoliceRules extends GameStage<PoliceRules.State> {

    @Override
    public void setup() {
        current = new State();
        next = new State();
        index = 2;
    }

    /**
     * Returns the message key for the first bank that breaks the rule, or an empty string if
     * neither does. The counting matches canEnter, so it returns a key whenever canEnter is false.
     */
    public String failureMessage(PoliceRules.State s) {
        // officers (gr/gg) and robbers (rr/rg) counted on each bank
        int gr, gg;
        if (s.policeFront) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (s.policeBack) {
            gg++;
        } else {
            gr++;
        }
        if (s.policeWin) {
            gg++;
        } else {
            gr++;
        }
        // Same split as canEnter: robberFront true counts toward rg and false toward rr. Each pair
        // of counts always sums to 3.
        int rr = 0, rg = 1;
        if (!s.robberFront) {
            rr = 1;
            rg = 0;
        }
        if (s.robberBack) {
            rg++;
        } else {
            rr++;
        }
        if (s.robberWin) {
            rg++;
        } else {
            rr++;
        }
        // A bank with no officers never fails. Example: officers 1 and robbers 2 on the false bank
        // gives 2 > 1 > 0, which fails.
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

    /**
     * Won only when all six flags are true. The State fields have no initializers, so they start
     * as false.
     */
    @Override
    public boolean canLeave(State s) {
        return s.policeFront && s.policeBack && s.policeWin &&
                ( s.robberFront && s.robberBack && s.robberWin);
    }

    /**
     * Same test as failureMessage, but it returns a yes/no answer instead of a message key.
     */
    @Override
    public boolean canEnter(State s) {
        int gr, gg;
        if (s.policeFront) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (s.policeBack) {
            gg++;
        } else {
            gr++;
        }
        if (s.policeWin) {
            gg++;
        } else {
            gr++;
        }
        int rr, rg;
        if (s.robberFront) {
            rr = 0;
            rg = 1;
        } else {
            rr = 1;
            rg = 0;
        }
        if (s.robberBack) {
            rg++;
        } else {
            rr++;
        }
        if (s.robberWin) {
            rg++;

        } else {
            rr++;
        }
        if ((rr > gr) && (gr > 0)) {
            return false;
        }
        if ((rg > gg) && (gg > 0)) {
            return false;
        }
        return true;
    }


    public static class State extends GameStage.StageState {
        public boolean policeFront;
        public boolean policeBack;
        public boolean policeWin;
        public boolean robberFront;
        public boolean robberBack;
        public boolean robberWin;
        public int turns;

        public State() {
            super();
        }

        /**
         * Copies every field, including active and turns, so any new field must be added here.
         * Throws ClassCastException if other is not a PoliceRules.State.
         */
        @Override
        public void enter(StageState other) {
            State o = (State) other;
            policeFront = o.policeFront;
            policeBack = o.policeBack;
            policeWin = o.policeWin;
            robberFront = o.robberFront;
            robberBack = o.robberBack;
            robberWin = o.robberWin;
            active = o.active;
            turns = o.turns;
        }

        public boolean getPoliceFront() {
            return policeFront;
        }

        public boolean getPoliceBack() {
            return policeBack;
        }

        public boolean getPoliceWin() {
            return policeWin;
        }

        public boolean getRobberFront() {
            return robberFront;
        }

        public boolean getRobberBack() {
            return robberBack;
        }

        public boolean getRobberWin() {
            return robberWin;
        }

        public void setPoliceFront(boolean value) {
            policeFront = value;
        }

        public void setPoliceBack(boolean value) {
            policeBack = value;
        }

        public void setPoliceWin(boolean value) {
            policeWin = value;
        }

        public void setRobberFront(boolean value) {
            robberFront = value;
        }

        public void setRobberBack(boolean value) {
            robberBack = value;
        }

        public void setRobberWin(boolean value) {
            robberWin = value;
        }
    }
}
