package game.ui.shipbuild;

import zenlatec.stage.GameStage;

/**
 * Stage whose state holds four side flags plus the load of the previous crossing.
 */
public class ShipConfig extends GameStage<ShipConfig.ShipConfigState> {

    @Override
    public void setup() {
        current = new ShipConfigState();
        next = new ShipConfigState();
        this.index = 2;
    }

    @Override
    public boolean canEnter(ShipConfigState state) {
        // Entering is never blocked.
        return true;
    }

    @Override
    public boolean canLeave(ShipConfigState state) {
        // Leaving is allowed only once all four flags are true.
        return state.hasBow && state.hasStern && state.hasKeel && state.hasHold;
    }


    public static class ShipConfigState extends GameStage.StageState {

        public boolean hasBow    = false;
        public boolean hasStern  = false;
        public boolean hasKeel   = false;
        public boolean hasHold   = false;
        /**
         * Zero means no crossing has been recorded yet, which turns off the weight check in
         * ShipBuildScreen.
         */
        public int     targetWeight = 0;
        public int     sailCount = 0;

        @Override
        public void enter(GameStage.StageState state) {
            // Copies every field from the given state. The cast throws ClassCastException if a
            // different StageState subtype is passed.
            ShipConfigState nextState = (ShipConfigState) state;
            this.hasBow = nextState.hasBow;
            this.hasStern = nextState.hasStern;
            this.hasKeel = nextState.hasKeel;
            this.hasHold = nextState.hasHold;
            this.targetWeight = nextState.targetWeight;
            this.active = nextState.active;
            this.sailCount = nextState.sailCount;
        }

        public boolean getHasBow() {
            return this.hasBow;
        }

        public boolean getHasStern() {
            return this.hasStern;
        }

        public boolean getHasKeel() {
            return this.hasKeel;
        }

        public boolean getHasHold() {
            return this.hasHold;
        }

        public void setHasBow(boolean hasBow) {
            this.hasBow = hasBow;
        }

        public void setHasStern(boolean hasStern) {
            this.hasStern = hasStern;
        }

        public void setHasKeel(boolean hasKeel) {
            this.hasKeel = hasKeel;
        }

        public void setHasHold(boolean hasHold) {
            this.hasHold = hasHold;
        }

        public void setTargetWeight(int targetWeight) {
            this.targetWeight = targetWeight;
        }
    }

}
