/*
 * Quiz stage for the cow level. setup creates separate current and next ShipConfigState objects
 * and sets capacity to 2. Any state may be entered, and a state may be left only when all four cow
 * flags are true. ShipConfigState holds the four flags, the weight of the last crossing and a sail
 * count, and enter copies all of them plus active from another state.
 */
package game.ui.shipbuild;

import zenlatec.stage.GameStage;

public class ShipConfig extends GameStage<ShipConfig.ShipConfigState> {

    @Override
    public void setup() {
        current = new ShipConfigState();
        next = new ShipConfigState();
        this.capacity = 2;
    }

    @Override
    public boolean canEnter(ShipConfigState state) {
        return true;
    }

    @Override
    public boolean canLeave(ShipConfigState state) {
        // Example: true, true, true, false gives false; only all four true allows leaving.
        return state.cow1 && state.cow2 && state.cow3 && state.cow4;
    }


    public static class ShipConfigState extends GameStage.StageState {

        public boolean cow1 = false;
        public boolean cow2 = false;
        public boolean cow3 = false;
        public boolean cow4 = false;
        /**
         * Zero until ShipBuildScreen stores a load; isSolved skips the weight check while it is
         * zero.
         */
        public int     targetWeight = 0;
        public int     sailCount = 0;

        @Override
        public void enter(GameStage.StageState state) {
            // The cast throws ClassCastException if a StageState of another subtype is passed.
            ShipConfigState nextState = (ShipConfigState) state;
            this.cow1 = nextState.cow1;
            this.cow2 = nextState.cow2;
            this.cow3 = nextState.cow3;
            this.cow4 = nextState.cow4;
            this.targetWeight = nextState.targetWeight;
            this.active = nextState.active;
            this.sailCount = nextState.sailCount;
        }

        public boolean getCow1() {
            return this.cow1;
        }

        public boolean getCow2() {
            return this.cow2;
        }

        public boolean getCow3() {
            return this.cow3;
        }

        public boolean getCow4() {
            return this.cow4;
        }

        public void setCow1(boolean cow1) {
            this.cow1 = cow1;
        }

        public void setCow2(boolean cow2) {
            this.cow2 = cow2;
        }

        public void setCow3(boolean cow3) {
            this.cow3 = cow3;
        }

        public void setCow4(boolean cow4) {
            this.cow4 = cow4;
        }

        public void setTargetWeight(int targetWeight) {
            this.targetWeight = targetWeight;
        }
    }

}
