package app.robbery;

import zenlatec.stage.GameStage;

/**
 * The first* flags belong to the three money bags and the second* flags to the three robbers. The
 * weights 3, 5 and 8 in the checks pair each flag with a bag value or a robber share.
 */
public class RobberRules extends GameStage< RobberRules.RobberState> {

    public static class RobberState extends StageState {
        public boolean secondIsLeft = false;
        public boolean secondGotFive = false;
        public boolean secondGotEight = false;
        public boolean firstIsLeft = false;
        public boolean firstGotFive = false;
        public boolean firstGotEight = false;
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

            secondIsLeft = ((RobberState) other).secondIsLeft;
            secondGotFive = ((RobberState) other).secondGotFive;
            secondGotEight = ((RobberState) other).secondGotEight;
            firstIsLeft = ((RobberState) other).firstIsLeft;
            firstGotFive = ((RobberState) other).firstGotFive;
            firstGotEight = ((RobberState) other).firstGotEight;

            active = ((RobberState) other).active;
            score = ((RobberState) other).score;
        }

        public boolean getSecondIsLeft(){
            return secondIsLeft;
        }

        public boolean getSecondGotFive(){
            return secondGotFive;
        }

        public boolean getSecondGotEight(){
            return secondGotEight;
        }

        public boolean getFirstIsLeft(){
            return firstIsLeft;
        }

        public boolean getFirstGotFive(){
            return firstGotFive;
        }

        public boolean getFirstGotEight(){
            return firstGotEight;
        }

        public void setSecondIsLeft(boolean secondIsLeft) {
            this.secondIsLeft = secondIsLeft;
        }

        public void setSecondGotFive(boolean secondGotFive) {
            this.secondGotFive = secondGotFive;
        }

        public void setSecondGotEight(boolean secondGotEight) {
            this.secondGotEight = secondGotEight;
        }

        public void setFirstIsLeft(boolean firstIsLeft) {
            this.firstIsLeft = firstIsLeft;
        }

        public void setFirstGotFive(boolean firstGotFive) {
            this.firstGotFive = firstGotFive;
        }

        public void setFirstGotEight(boolean firstGotEight) {
            this.firstGotEight = firstGotEight;
        }
    }

    @Override
    public void setup() {
        current = new RobberState();
        next = new RobberState();
        index = 2;
    }

    /**
     * This repeats canEnter's arithmetic. It returns a non-empty key exactly when canEnter returns
     * false, and an empty string otherwise, so the two methods must change together.
     */
    public String robberyResultMessage(RobberState state)
    {
        int leftBlue;
        int rightBlue;
        if (state.firstIsLeft)
        {
            leftBlue = 3;
            rightBlue = 0;
        }
        else
        {
            leftBlue = 0;
            rightBlue = 3;
        }

        if (state.firstGotFive)
        {
            leftBlue += 5;
        }
        else
        {
            rightBlue += 5;
        }

        if (state.firstGotEight)
        {
            leftBlue += 8;
        }
        else
        {
            rightBlue += 8;
        }

        int leftRed;
        int rightRed;
        if (state.secondIsLeft)
        {
            leftRed = 3;
            rightRed = 0;
        }
        else
        {
            leftRed = 0;
            rightRed = 3;
        }

        if (state.secondGotFive)
        {
            leftRed += 5;
        }
        else
        {
            rightRed += 5;
        }

        if (state.secondGotEight)
        {
            leftRed += 8;
        }
        else
        {
            rightRed += 8;
        }

        if (leftRed == 0 || rightRed == 0)
        {
           // all robbers on one bank: any split of the money is allowed
        }
        else
        {
            if (leftBlue > leftRed)
            {
                return "txtR14_RobberGotMoreMoney";
            }
            if (rightBlue > rightRed)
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
        if(state.firstIsLeft && state.firstGotFive && state.firstGotEight
                && state.secondIsLeft && state.secondGotFive && state.secondGotEight)
            return  true;
        else
            return  false;
    }

    /**
     * Money and shares each total 16 (3+5+8) across the two banks, so one bank's excess is always
     * the other's shortfall. With robbers on both banks, the state fails whenever leftBlue differs
     * from leftRed. Example: robber 8 alone on the left with bags 3 and 5 gives 8 against 8 and
     * passes. With bags 3 and 8 instead it gives 11 against 8 and fails.
     */
    @Override
    public boolean canEnter(RobberState state) {

        int leftBlue;
        int rightBlue;
        if (state.firstIsLeft)
        {
            leftBlue = 3;
            rightBlue = 0;
        }
        else
        {
            leftBlue = 0;
            rightBlue = 3;
        }

        if (state.firstGotFive)
        {
            leftBlue += 5;
        }
        else
        {
            rightBlue += 5;
        }

        if (state.firstGotEight)
        {
            leftBlue += 8;
        }
        else
        {
            rightBlue += 8;
        }

        int leftRed;
        int rightRed;





        if (state.secondIsLeft)
        {
            leftRed = 3;
            rightRed = 0;
        }
        else
        {
            leftRed = 0;
            rightRed = 3;
        }

        if (state.secondGotFive)
        {
            leftRed += 5;
        }
        else
        {
            rightRed += 5;
        }




        if (state.secondGotEight)
        {
            leftRed += 8;
        }
        else
        {
            rightRed += 8;
        }

        if (leftRed == 0 || rightRed == 0)
        {
            return true; // all robbers on one bank
        }
        else
        {
            // with robbers on both banks, neither bank may hold more money than its robbers' share
            if (leftBlue > leftRed)
            {
                return false;
            }
            if (rightBlue > rightRed)
            {
                return false;
            }
            return true;
        }
    }
}
