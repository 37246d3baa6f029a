/*
 * Supplies the valtalia stage. setup creates fresh current and next states with capacity 2, and
 * canLeave needs all four flags true before the stage can be left.
 */
package app.valtalia;

import zenlatec.stage.GameStage;

/**
 * Valtalia rule. It uses the same four-flag layout as BusinessRule, but canEnter accepts every state,
 * so only ValtaliaLevel.isSolved limits the moves.
 */
public class ValtaliaRule extends GameStage<ValtaliaRule.ValtaliaState> {

    @Override
    public void setup() {
        current = new ValtaliaState();
        next = new ValtaliaState();
        capacity = 2;
    }

    @Override
    public boolean canEnter(ValtaliaState state) {
        // Because every state is accepted, this rule never reports a state-based error.
        return true;
    }

    @Override
    public boolean canLeave(ValtaliaState state) {
        return state.getLeft() && state.getRight() && state.getCenter() && state.getExtra();
    }

    public static class ValtaliaState extends StageState {
        public boolean left = false, right = false;
        public boolean center = false, extra = false;
        /**
         * The constructor sets count to 0, but enter does not copy it, so a state filled by enter
         * keeps its own count.
         */
        public int count;

        public ValtaliaState() {
            active = false;
            count = 0;
        }

        @Override
        public void enter(StageState state) {
            // Passing any other StageState subtype throws ClassCastException.
            ValtaliaState valtaliaState = (ValtaliaState)state;
            left = valtaliaState.left;
            right = valtaliaState.right;
            center = valtaliaState.center;
            extra = valtaliaState.extra;
            active = valtaliaState.active;
        }

        public boolean getCenter() {
            return center;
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


        public void setCenter(boolean center) {
            this.center = center;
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
    }

}
