/*
 * Sets the family level's finishing and entry rules over a FamilyState that records one bank flag
 * per passenger plus an accumulated score. setup creates the current and next states and a
 * capacity of 2. The actors flip flags in the next state when they arrive, and FamilyStage adds
 * crossing costs to that state's score. canLeave accepts only when all five flags are true and the
 * score is still within limit.
 */
package app.game.family.stage;

import zenlatec.stage.GameStage;

// Description: Scenario-specific quiz rule for the family crossing level.
public class FamilyRule extends GameStage<FamilyRule.FamilyState> {

    /**
     * Public, static and not final, so a change here affects every FamilyRule check. Both tests
     * use <=, so a score of 30 passes and 31 fails.
     */
    public static int limit = 30;

    // --- Lifecycle ---

    @Override
    public void setup() {
        current = new FamilyState();
        next = new FamilyState();
        capacity = 2;
    }

    @Override
    public boolean canLeave(FamilyState state) {
        // All five flags true means every passenger is on the right bank as the actors read it.
        // One false flag, or a score above limit, fails.
        return state.dad && state.mom && state.son && state.daughter && state.police && state.score <= limit;
    }

    @Override
    public boolean canEnter(FamilyState state) {
        // Only the score is tested, so any bank arrangement is accepted while the score stays at
        // or under limit.
        return state.score <= limit;
    }

    /**
     * Each flag is true while that passenger is on the right bank, and all five start false.
     */
    public static class FamilyState extends StageState {

        public boolean dad = false;
        public boolean mom = false;
        public boolean son = false;
        public boolean daughter = false;
        public boolean police = false;
        public int count = 0;
        public int score = 0;

        public FamilyState() {
            active = false;
            score = 0;
        }

        @Override
        public void enter(StageState other) {
            // The cast throws ClassCastException for any other StageState type. Every field,
            // active and count included, is copied, so afterwards this state mirrors the source.
            FamilyState source = (FamilyState) other;
            this.dad = source.dad;
            this.mom = source.mom;
            this.son = source.son;
            this.daughter = source.daughter;
            this.police = source.police;
            this.active = source.active;
            this.count = source.count;
            this.score = source.score;
        }

        public void addScore(int points) {
            // There is no bound here; the limit is applied only by canLeave and canEnter.
            this.score += points;
        }

        public int getScore() {
            return this.score;
        }

        public boolean getDad() {
            return this.dad;
        }

        public boolean getDaughter() {
            return this.daughter;
        }

        public boolean getMom() {
            return this.mom;
        }

        public boolean getPolice() {
            return this.police;
        }

        public boolean getSon() {
            return this.son;
        }

        public void setDad(boolean dad) {
            this.dad = dad;
        }

        public void setDaughter(boolean daughter) {
            this.daughter = daughter;
        }

        public void setMom(boolean mom) {
            this.mom = mom;
        }

        public void setPolice(boolean police) {
            this.police = police;
        }

        public void setSon(boolean son) {
            this.son = son;
        }

    }
}
