package app.game.animal.level;

import zenlatec.stage.GameStage;

/**
 * Stage rules for the animal level. Leaving needs all six done flags, and entering is always
 * allowed.
 */
public class LevelRules extends GameStage<LevelRules.LevelState> {

    @Override
    public void setup() {
        current = new LevelRules.LevelState();
        next = new LevelRules.LevelState();
        // This is GameStage's capacity, not LevelState.index.
        capacity = 2;
    }

    @Override
    public boolean canLeave(LevelState state) {
        // Example: five flags true with dogBackDone false still blocks leaving.
        return state.rabbitFrontDone && state.rabbitBackDone && state.ratelFrontDone && state.ratelBackDone && state.dogFrontDone && state.dogBackDone;
    }

    @Override
    public boolean canEnter(LevelState state) {
        return true;
    }

    /**
     * Per-state data. A new state starts with nothing done, zero attempts, day, and a crossing
     * count of 0.
     */
    public static class LevelState extends StageState {
        public boolean rabbitFrontDone = false;
        public boolean rabbitBackDone = false;
        public boolean ratelFrontDone = false;
        public boolean ratelBackDone = false;
        public boolean dogFrontDone = false;
        public boolean dogBackDone = false;
        /**
         * Only copied in enter within the shown rules.
         */
        public int attempts = 0;
        /**
         * Tracks whether it is night or day currently. True if day,
         * otherwise false.
         */
        public boolean day = true;
        /**
         * Counts the crossings since the last change between day and night
         */
        public int index = 0;

        @Override
        public void enter(StageState next) {
            // Unchecked cast, so next must be a LevelState.
            LevelRules.LevelState state = (LevelRules.LevelState) next;
            // Every field, including the inherited active, is copied here. A field added to this
            // class but not copied here is lost on enter.
            rabbitFrontDone = state.rabbitFrontDone;
            rabbitBackDone = state.rabbitBackDone;
            ratelFrontDone = state.ratelFrontDone;
            ratelBackDone = state.ratelBackDone;
            dogFrontDone = state.dogFrontDone;
            dogBackDone = state.dogBackDone;
            day = state.day;
            index = state.index;
            active = state.active;
            attempts = state.attempts;
        }

        public boolean getDay() { return day; }
        public boolean getRabbitFrontDone() { return rabbitFrontDone; }
        public boolean getRabbitBackDone() { return rabbitBackDone; }
        public boolean getRatelFrontDone() { return ratelFrontDone; }
        public boolean getRatelBackDone() { return ratelBackDone; }
        public boolean getDogFrontDone() { return dogFrontDone; }
        public boolean getDogBackDone() { return dogBackDone; }

        /**
         * Sets the number of crossings since the last change between day and night
         * @param i The number of crossings
         */
        public void setIndex(int value) { this.index = value; }
        /**
         * Sets whether it is day or night. True if day, false o.w.
         * @param b true if day, false if night
         */
        public void setDay(boolean value) { this.day = value; }

        /**
         * Sets rabbitFrontDone
         * @param b boolean
         */
        public void setRabbitFrontDone(boolean value) { rabbitFrontDone = value; }

        /** Sets rabbitBackDone
         * @param b boolean
         */
        public void setRabbitBackDone(boolean value) { rabbitBackDone = value; }

        /** Sets ratelFrontDone
         * @param b boolean
         */
        public void setRatelFrontDone(boolean value) { ratelFrontDone = value; }

        /** Sets ratelBackDone
         * @param b boolean
         */
        public void setRatelBackDone(boolean value) { ratelBackDone = value; }

        /** Sets dogFrontDone
         * @param b boolean
         */
        public void setDogFrontDone(boolean value) { dogFrontDone = value; }

        /** Sets dogBackDone
         * @param b boolean
         */
        public void setDogBackDone(boolean value) { dogBackDone = value; }
    }

}
