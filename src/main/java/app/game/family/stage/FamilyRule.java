package app.game.family.stage;

import zenlatec.stage.GameStage;

// Description: Scenario-specific quiz rule for the family crossing level.
public class FamilyRule extends GameStage<FamilyRule.FamilyState> {

    /**
     * Shared by every FamilyRule instance. Both canEnter and canLeave test score <= limit, so a
     * score of exactly 30 still passes.
     */
    public static int limit = 30;

    // --- Lifecycle ---

    @Override
    public void setup() {
        // Two separate state objects. The actors and the score counter read and write next, not
        // current.
        current = new FamilyState();
        next = new FamilyState();
        index = 2;
    }

    @Override
    public boolean canLeave(FamilyState state) {
        // Each flag is set by one passenger actor when it arrives, so leaving needs all five
        // crossed and the score still within limit.
        return state.ready && state.sent && state.placed && state.seen && state.done && state.score <= limit;
    }

    @Override
    public boolean canEnter(FamilyState state) {
        // Entry checks only the score. The five crossing flags play no part here.
        return state.score <= limit;
    }

    public static class FamilyState extends StageState {

        public boolean ready = false;
        public boolean sent = false;
        public boolean placed = false;
        public boolean seen = false;
        public boolean done = false;
        public int count = 0;
        public int score = 0;

        public FamilyState() {
            active = false;
            score = 0;
        }

        @Override
        public void enter(StageState o) {
            // The argument must be a FamilyState, or the cast throws ClassCastException. Every
            // field is copied, including active.
            FamilyState f = (FamilyState) o;
            this.ready = f.ready;
            this.sent = f.sent;
            this.placed = f.placed;
            this.seen = f.seen;
            this.done = f.done;
            this.active = f.active;
            this.count = f.count;
            this.score = f.score;
        }

        /**
         * Nothing bounds the total here. The limit is only applied by canEnter and canLeave.
         */
        public void addScore(int i) {
            this.score += i;
        }

        public int getScore() {
            return this.score;
        }

        public boolean getReady() {
            return this.ready;
        }

        public boolean getSeen() {
            return this.seen;
        }

        public boolean getSent() {
            return this.sent;
        }

        public boolean getDone() {
            return this.done;
        }

        public boolean getPlaced() {
            return this.placed;
        }

        public void setReady(boolean isReady) {
            this.ready = isReady;
        }

        public void setSeen(boolean isSeen) {
            this.seen = isSeen;
        }

        public void setSent(boolean isSent) {
            this.sent = isSent;
        }

        public void setDone(boolean isDone) {
            this.done = isDone;
        }

        public void setPlaced(boolean isPlaced) {
            this.placed = isPlaced;
        }

    }
}
