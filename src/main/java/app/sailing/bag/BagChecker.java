package app.sailing.bag;

import zenlatec.stage.GameStage;

/**
 * Rules for the bag level. Each BagState flag records one passenger's side, and it is true when
 * that passenger's isRightSide reports true.
 */
public class BagChecker extends GameStage<BagChecker.BagState> {

    @Override
    public void setup() {
        current = new BagState();
        next = new BagState();
        capacity = 2;
    }

    @Override
    public boolean canLeave(BagState bagState) {
        // Leaving needs all six flags true, meaning every passenger is on the right side. The
        // count field plays no part in this check.
        return bagState.getBag1() && bagState.getBag2() && bagState.getBag3() && bagState.getBag4() && bagState.getBag5() && bagState.getBag6();
    }

    @Override
    public boolean canEnter(BagState bagState) {
        // bag4 belongs to Vali2Button. When it is on the other bank from bag2, bag1 and bag3 must
        // share a side, so the two checks together reject exactly bag1 != bag3. Example:
        // bag2=false, bag4=true, bag1=true and bag3=false is rejected.
        if (bagState.bag4 != bagState.bag2) {
            if (bagState.bag4 == bagState.bag1 && bagState.bag4 != bagState.bag3) {
                return false;
            }
            if (bagState.bag4 != bagState.bag1 && bagState.bag4 == bagState.bag3) {
                return false;
            }
        }

        // bag5 and bag6 each follow the same rule. When on the other bank from bag3, they need
        // bag1 and bag2 on the same side, so bag1 != bag2 is rejected.
        if (bagState.bag5 != bagState.bag3) {
            if (bagState.bag5 != bagState.bag1 && bagState.bag5 == bagState.bag2) {
                return false;
            }
            if (bagState.bag5 == bagState.bag1 && bagState.bag5 != bagState.bag2) {
                return false;
            }
        }

        if (bagState.bag6 != bagState.bag3) {
            if (bagState.bag6 != bagState.bag1 && bagState.bag6 == bagState.bag2) {
                return false;
            }
            if (bagState.bag6 == bagState.bag1 && bagState.bag6 != bagState.bag2) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the key for the first rule that canEnter would break, checked in the same order, so
     * a state breaking both rules gets the red hint. These conditions must stay identical to
     * canEnter. An empty string means no rule is broken.
     */
    public String hintFor(BagState bagState) {
        // Red bags
        if (bagState.bag4 != bagState.bag2) {
            if (bagState.bag4 == bagState.bag1 && bagState.bag4 != bagState.bag3) {
                return "txtR6_RedBag";
            }
            if (bagState.bag4 != bagState.bag1 && bagState.bag4 == bagState.bag3) {
                return "txtR6_RedBag";
            }
        }

        // Green bags
        if (bagState.bag5 != bagState.bag3) {
            if (bagState.bag5 != bagState.bag1 && bagState.bag5 == bagState.bag2) {
                return "txtR6_GreenBag";
            }
            if (bagState.bag5 == bagState.bag1 && bagState.bag5 != bagState.bag2) {
                return "txtR6_GreenBag";
            }
        }

        if (bagState.bag6 != bagState.bag3) {
            if (bagState.bag6 != bagState.bag1 && bagState.bag6 == bagState.bag2) {
                return "txtR6_GreenBag";
            }
            if (bagState.bag6 == bagState.bag1 && bagState.bag6 != bagState.bag2) {
                return "txtR6_GreenBag";
            }
        }

        return "";
    }

    /**
     * Holds the side of all six passengers. enter copies every field, and all fields are
     * primitives, so the source and target never share a value afterwards.
     */
    public static class BagState extends StageState {
        public boolean bag1;
        public boolean bag2;
        public boolean bag3;
        public boolean bag4;
        public boolean bag5;
        public boolean bag6;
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
            bag1 = false;
            bag2 = false;
            bag3 = false;
            bag4 = false;
            bag5 = false;
            bag6 = false;
            active = false;
            count = 0;
        }

        @Override
        public void enter(StageState newState) {
            // Throws ClassCastException if given a StageState that is not a BagState.
            BagState newBagState = (BagState) newState;
            bag1 = newBagState.bag1;
            bag2 = newBagState.bag2;
            bag3 = newBagState.bag3;
            bag4 = newBagState.bag4;
            bag5 = newBagState.bag5;
            bag6 = newBagState.bag6;
            active = newBagState.active;
            count = newBagState.count;
        }

        public boolean getBag4() { return bag4; }

        public boolean getBag5() { return bag5; }

        public boolean getBag6() { return bag6; }

        public boolean getBag1() { return bag1; }

        public boolean getBag2() { return bag2; }

        public boolean getBag3() { return bag3; }

        public void setBag4(boolean value) { bag4 = value; }

        public void setBag5(boolean value) { bag5 = value; }

        public void setBag6(boolean value) { bag6 = value; }

        public void setBag1(boolean value) { bag1 = value; }

        public void setBag2(boolean value) { bag2 = value; }

        public void setBag3(boolean value) { bag3 = value; }
    }
}
