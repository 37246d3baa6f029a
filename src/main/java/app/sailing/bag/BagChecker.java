/*
 * Holds the rules for a crossing puzzle whose three business passengers and three bags are each
 * kept as a boolean bank side in BagState. canEnter accepts a state unless a bag sits on the other
 * bank from its paired business passenger while the other two business passengers are split.
 * hintFor runs the same tests in the same order and returns the text key of the first that fails.
 * canLeave needs all six sides true, starting from the all-false constructor, and the passenger
 * classes flip fields of the quiz's next state as they arrive.
 */
package app.sailing.bag;

import zenlatec.stage.GameStage;

public class BagChecker extends GameStage<BagChecker.BagState> {

    @Override
    public void setup() {
        // Each setup call puts in new all-false states, so any earlier progress in current and
        // next is discarded.
        current = new BagState();
        next = new BagState();
        capacity = 2;
    }

    @Override
    public boolean canLeave(BagState bagState) {
        // Only a state with all six fields true passes, so with every field starting false each
        // passenger must be flipped an odd number of times.
        return bagState.getBusiness1() && bagState.getBusiness2() && bagState.getBusiness3() && bagState.getRedBag() && bagState.getGreenBag1() && bagState.getGreenBag2();
    }

    @Override
    public boolean canEnter(BagState bagState) {
        // redBag belongs to Vali2Button. When it is on the other bank from business2, business1
        // and business3 must share a side, so the two checks together reject exactly business1 !=
        // business3. Example: business2=false, redBag=true, business1=true and business3=false is
        // rejected.
        if (bagState.redBag != bagState.business2) {
            if (bagState.redBag == bagState.business1 && bagState.redBag != bagState.business3) {
                return false;
            }
            if (bagState.redBag != bagState.business1 && bagState.redBag == bagState.business3) {
                return false;
            }
        }

        // greenBag1 and greenBag2 each follow the same rule. When on the other bank from business3,
        // they need business1 and business2 on the same side, so business1 != business2 is
        // rejected.
        if (bagState.greenBag1 != bagState.business3) {
            if (bagState.greenBag1 != bagState.business1 && bagState.greenBag1 == bagState.business2) {
                return false;
            }
            if (bagState.greenBag1 == bagState.business1 && bagState.greenBag1 != bagState.business2) {
                return false;
            }
        }

        // Same test as greenBag1, run on its own, so either green bag alone can reject a state.
        if (bagState.greenBag2 != bagState.business3) {
            if (bagState.greenBag2 != bagState.business1 && bagState.greenBag2 == bagState.business2) {
                return false;
            }
            if (bagState.greenBag2 == bagState.business1 && bagState.greenBag2 != bagState.business2) {
                return false;
            }
        }

        // Reached whenever every bag is on its partner's bank or the other two passengers share a
        // side; the all-false start and all-true finish both land here.
        return true;
    }

    /**
     * Mirrors canEnter test for test, so it returns an empty string exactly when canEnter returns
     * true. The red test runs first, so a state that breaks both rules yields txtR6_RedBag. A
     * change to either method must be copied to the other.
     */
    public String hintFor(BagState bagState) {
        // Red bags
        if (bagState.redBag != bagState.business2) {
            if (bagState.redBag == bagState.business1 && bagState.redBag != bagState.business3) {
                return "txtR6_RedBag";
            }
            if (bagState.redBag != bagState.business1 && bagState.redBag == bagState.business3) {
                return "txtR6_RedBag";
            }
        }

        // Green bags
        if (bagState.greenBag1 != bagState.business3) {
            if (bagState.greenBag1 != bagState.business1 && bagState.greenBag1 == bagState.business2) {
                return "txtR6_GreenBag";
            }
            if (bagState.greenBag1 == bagState.business1 && bagState.greenBag1 != bagState.business2) {
                return "txtR6_GreenBag";
            }
        }

        if (bagState.greenBag2 != bagState.business3) {
            if (bagState.greenBag2 != bagState.business1 && bagState.greenBag2 == bagState.business2) {
                return "txtR6_GreenBag";
            }
            if (bagState.greenBag2 == bagState.business1 && bagState.greenBag2 != bagState.business2) {
                return "txtR6_GreenBag";
            }
        }

        return "";
    }

    public static class BagState extends StageState {
        public boolean business1;
        public boolean business2;
        public boolean business3;
        public boolean redBag;
        public boolean greenBag1;
        public boolean greenBag2;
        public int count;

        @Override
        public boolean getActive() {
            return active;
        }

        @Override
        public void setActive(boolean value) {
            active = value;
        }

        public BagState() {
            business1 = false;
            business2 = false;
            business3 = false;
            redBag = false;
            greenBag1 = false;
            greenBag2 = false;
            active = false;
            count = 0;
        }

        /**
         * Copies each field one by one from newState, which must be a BagState or the cast throws
         * ClassCastException. A field added to BagState must also be copied here, or it keeps its
         * old value after the copy.
         */
        @Override
        public void enter(StageState newState) {
            BagState newBagState = (BagState) newState;
            business1 = newBagState.business1;
            business2 = newBagState.business2;
            business3 = newBagState.business3;
            redBag = newBagState.redBag;
            greenBag1 = newBagState.greenBag1;
            greenBag2 = newBagState.greenBag2;
            active = newBagState.active;
            count = newBagState.count;
        }

        public boolean getRedBag() { return redBag; }

        public boolean getGreenBag1() { return greenBag1; }

        public boolean getGreenBag2() { return greenBag2; }

        public boolean getBusiness1() { return business1; }

        public boolean getBusiness2() { return business2; }

        public boolean getBusiness3() { return business3; }

        public void setRedBag(boolean value) { redBag = value; }

        public void setGreenBag1(boolean value) { greenBag1 = value; }

        public void setGreenBag2(boolean value) { greenBag2 = value; }

        public void setBusiness1(boolean value) { business1 = value; }

        public void setBusiness2(boolean value) { business2 = value; }

        public void setBusiness3(boolean value) { business3 = value; }
    }
}
