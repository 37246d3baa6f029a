package app.robbery;

import zenlatec.stage.GameStage;

/**
 * The bag* flags belong to the three money bags and the robber* flags to the three robbers. The
 * weights 3, 5 and 8 in the checks pair each flag with a bag value or a robber share.
 */
public class RobberRules extends GameStage< RobberRules.RobberState> {

    public static class RobberState extends StageState {
        public boolean robber1 = false;
        public boolean robber2 = false;
        public boolean robber3 = false;
        public boolean bag1 = false;
        public boolean bag2 = false;
        public boolean bag3 = false;
        public int score;

        public RobberState() {
            active = false;
            score = 0;
        }

        /**
         * Copies every field, including active and score, from other. The cast throws unless other
         * is a RobberState.
         */
        @Override
        public void enter(StageState other)
        {

            robber1 = ((RobberState) other).robber1;
            robber2 = ((RobberState) other).robber2;
            robber3 = ((RobberState) other).robber3;
            bag1 = ((RobberState) other).bag1;
            bag2 = ((RobberState) other).bag2;
            bag3 = ((RobberState) other).bag3;

            active = ((RobberState) other).active;
            score = ((RobberState) other).score;
        }

        public boolean getRobber1(){
            return robber1;
        }

        public boolean getRobber2(){
            return robber2;
        }

        public boolean getRobber3(){
            return robber3;
        }

        public boolean getBag1(){
            return bag1;
        }

        public boolean getBag2(){
            return bag2;
        }

        public boolean getBag3(){
            return bag3;
        }

        public void setRobber1(boolean robber1) {
            this.robber1 = robber1;
        }

        public void setRobber2(boolean robber2) {
            this.robber2 = robber2;
        }

        public void setRobber3(boolean robber3) {
            this.robber3 = robber3;
        }

        public void setBag1(boolean bag1) {
            this.bag1 = bag1;
        }

        public void setBag2(boolean bag2) {
            this.bag2 = bag2;
        }

        public void setBag3(boolean bag3) {
            this.bag3 = bag3;
        }
    }

    @Override
    public void setup() {
        current = new RobberState();
        next = new RobberState();
        capacity = 2;
    }

    /**
     * This repeats canEnter's arithmetic. It returns a non-empty key exactly when canEnter returns
     * false, and an empty string otherwise, so the two methods must change together.
     */
    public String robberyResultMessage(RobberState state)
    {
        int leftMoney;
        int rightMoney;
        if (state.bag1)
        {
            leftMoney = 3;
            rightMoney = 0;
        }
        else
        {
            leftMoney = 0;
            rightMoney = 3;
        }

        if (state.bag2)
        {
            leftMoney += 5;
        }
        else
        {
            rightMoney += 5;
        }

        if (state.bag3)
        {
            leftMoney += 8;
        }
        else
        {
            rightMoney += 8;
        }

        int leftShares;
        int rightShares;
        if (state.robber1)
        {
            leftShares = 3;
            rightShares = 0;
        }
        else
        {
            leftShares = 0;
            rightShares = 3;
        }

        if (state.robber2)
        {
            leftShares += 5;
        }
        else
        {
            rightShares += 5;
        }

        if (state.robber3)
        {
            leftShares += 8;
        }
        else
        {
            rightShares += 8;
        }

        if (leftShares == 0 || rightShares == 0)
        {
           // all robbers on one bank: any split of the money is allowed
        }
        else
        {
            if (leftMoney > leftShares)
            {
                return "txtR14_RobberGotMoreMoney";
            }
            if (rightMoney > rightShares)
            {
              return  "txtR14_RobberGotMoreMoney";
            }
        }
        return "";
    }

    @Override
    public boolean canLeave(RobberState state) {

        // The puzzle is finished only when all six flags are set, so every bag and every robber is
        // on the flag-true bank.
        if(state.bag1 && state.bag2 && state.bag3
                && state.robber1 && state.robber2 && state.robber3)
            return  true;
        else
            return  false;
    }

    /**
     * Money and shares each total 16 (3+5+8) across the two banks, so one bank's excess is always
     * the other's shortfall. With robbers on both banks, the state fails whenever leftMoney differs
     * from leftShares. Example: robber 8 alone on the left with bags 3 and 5 gives 8 against 8 and
     * passes. With bags 3 and 8 instead it gives 11 against 8 and fails.
     */
    @Override
    public boolean canEnter(RobberState state) {

        int leftMoney;
        int rightMoney;
        if (state.bag1)
        {
            leftMoney = 3;
            rightMoney = 0;
        }
        else
        {
            leftMoney = 0;
            rightMoney = 3;
        }

        if (state.bag2)
        {
            leftMoney += 5;
        }
        else
        {
            rightMoney += 5;
        }

        if (state.bag3)
        {
            leftMoney += 8;
        }
        else
        {
            rightMoney += 8;
        }

        int leftShares;
        int rightShares;





        if (state.robber1)
        {
            leftShares = 3;
            rightShares = 0;
        }
        else
        {
            leftShares = 0;
            rightShares = 3;
        }

        if (state.robber2)
        {
            leftShares += 5;
        }
        else
        {
            rightShares += 5;
        }




        if (state.robber3)
        {
            leftShares += 8;
        }
        else
        {
            rightShares += 8;
        }

        if (leftShares == 0 || rightShares == 0)
        {
            return true; // all robbers on one bank
        }
        else
        {
            // with robbers on both banks, neither bank may hold more money than its robbers' share
            if (leftMoney > leftShares)
            {
                return false;
            }
            if (rightMoney > rightShares)
            {
                return false;
            }
            return true;
        }
    }
}
