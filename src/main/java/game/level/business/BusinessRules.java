package game.level.business;

import zenlatec.stage.GameStage;

/**
 * Same outnumber rule as PoliceRules, applied to three merchants and three robbers, with its own
 * message key and goal.
 */
public class BusinessRules extends GameStage<BusinessRules.State> {

    @Override
    public void setup() {
        current = new State();
        next = new State();
        index = 2;
    }

    /**
     * Returns the key for the first failing bank, or an empty string if neither fails. The
     * counting matches canEnter.
     */
    public String failureMessage(BusinessRules.State s) {
        // merchants (gr/gg) and robbers (rr/rg) counted on each bank
        int gr, gg;
        if (s.businessFront) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (s.businessBack) {
            gg++;
        } else {
            gr++;
        }
        if (s.businessWin) {
            gg++;
        } else {
            gr++;
        }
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
        // Example: merchants 1 and robbers 2 on the false bank gives 2 > 1 > 0, which fails. A
        // bank with no merchants never fails.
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

    /**
     * Merchants start true and robbers start false, so the goal is a full swap: every merchant
     * flag false and every robber flag true.
     */
    @Override
    public boolean canLeave(State s) {
        return !(s.businessFront || s.businessBack || s.businessWin) &&
                ( s.robberFront && s.robberBack && s.robberWin);
    }

    @Override
    public boolean canEnter(State s) {
        int gr, gg;
        if (s.businessFront) {
            gr = 0;
            gg = 1;
        } else {
            gr = 1;
            gg = 0;
        }
        if (s.businessBack) {
            gg++;
        } else {
            gr++;
        }
        if (s.businessWin) {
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
        // The opening state passes: merchants gg=3 and gr=0, robbers rr=3 and rg=0. The false bank
        // has robbers but no merchants, so it cannot fail.
        if ((rr > gr) && (gr > 0)) {
            return false;
        }
        if ((rg > gg) && (gg > 0)) {
            return false;
        }
        return true;
    }


    public static class State extends GameStage.StageState {
        /**
         * Starting sides: merchants on the true bank, robbers on the false bank.
         */
        public boolean businessFront = true;
        public boolean businessBack = true;
        public boolean businessWin = true;
        public boolean robberFront = false;
        public boolean robberBack = false;
        public boolean robberWin = false;
        public int turns = 0;

        public State() {
            super();
        }

        @Override
        public void enter(StageState other) {
            // Throws ClassCastException if other is not a BusinessRules.State. Any new field must
            // be copied here.
            State o = (State) other;
            businessFront = o.businessFront;
            businessBack = o.businessBack;
            businessWin = o.businessWin;
            robberFront = o.robberFront;
            robberBack = o.robberBack;
            robberWin = o.robberWin;
            active = o.active;
            turns = o.turns;
        }

        public boolean getBusinessFront() {
            return businessFront;
        }

        public boolean getBusinessBack() {
            return businessBack;
        }

        public boolean getBusinessWin() {
            return businessWin;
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

        public void setBusinessFront(boolean value) {
            businessFront = value;
        }

        public void setBusinessBack(boolean value) {
            businessBack = value;
        }

        public void setBusinessWin(boolean value) {
            businessWin = value;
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
