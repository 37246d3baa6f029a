/*
 * Defines the business riddle's rule stage, a four-flag state with one flag per passenger side,
 * and the checks run on it. BusinessLevel copies the boat's result into a state and then calls
 * canEnter and describeError on it. The buttons read and flip their flags on the stage's next
 * state.
 */
package app.business;

import zenlatec.stage.GameStage;

public class BusinessRule extends GameStage<BusinessRule.BusinessState> {

    @Override
    public void setup() {
        current = new BusinessState();
        next = new BusinessState();
        capacity = 2;
    }

    @Override
    public boolean canEnter(BusinessState state) {
        // A state passes when the center flag (the green button's side) matches at least one other
        // flag. For example, center true and extra true passes, while center true with left, right
        // and extra all false fails.
        return state.getCenter() == state.getLeft()
                || state.getCenter() == state.getRight()
                || state.getCenter() == state.getExtra();
    }

    @Override
    public boolean canLeave(BusinessState state) {
        // Leaving needs all four flags true, meaning every passenger has been flipped once from
        // the starting false.
        return state.getLeft() && state.getRight() && state.getCenter() && state.getExtra();
    }

    public String describeError(BusinessState state) {
        // Repeats the canEnter test and returns an empty key when the state passes, otherwise the
        // green-button message key.
        if (state.getCenter() == state.getLeft()
                || state.getCenter() == state.getRight()
                || state.getCenter() == state.getExtra()) {
            return "";
        }

        return "txtR2_GreenSacred";
    }

    public static class BusinessState extends StageState {
        public boolean left = false, right = false;
        public boolean center = false, extra = false;

        @Override
        public void enter(StageState state) {
            // The cast throws ClassCastException if any other StageState subtype is passed in.
            BusinessState businessState = (BusinessState)state;
            left = businessState.left;
            right = businessState.right;
            center = businessState.center;
            extra = businessState.extra;
            active = businessState.active;
        }

        public BusinessState() {
            active = false;
        }

        public boolean getExtra() {
            return extra;
        }
        public boolean getLeft() {
            return left;
        }
        public boolean getRight() {
            return right;
        }
        public boolean getCenter() {
            return center;
        }

        public void setExtra(boolean extra) {
            this.extra = extra;
        }
        public void setLeft(boolean left) {
            this.left = left;
        }
        public void setRight(boolean right) {
            this.right = right;
        }
        public void setCenter(boolean center) {
            this.center = center;
        }
    }
}
