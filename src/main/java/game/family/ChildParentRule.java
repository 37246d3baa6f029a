/*
 * Holds the family puzzle's state as six side flags plus a count, and judges that state. canEnter
 * refuses a state where a child is on the opposite side from both parents but shares a side with a
 * grandparent. explainFailure maps that same case to a text key, and canLeave is true only once
 * all six flags are true. setup creates the current and next states and sets capacity to 2, and
 * enter copies every field of another state into this one.
 */
package game.family;

import zenlatec.stage.GameStage;

public class ChildParentRule extends GameStage<ChildParentRule.ChildParentState> {
    /**
     * Each boolean records which side one character is on; two characters are together exactly
     * when their flags are equal, which is how the rule tests compare them.
     */
    public static class ChildParentState extends GameStage.StageState {

        public boolean dad = false;
        public boolean mom = false;
        public boolean son = false;
        public boolean daughter = false;
        public boolean oldMan = false;
        public boolean oldWoman = false;
        public int count = 0;

        @Override
        public void enter(StageState next) {
            // The cast assumes the argument is a ChildParentState; any other StageState subclass
            // throws ClassCastException here.
            ChildParentState state = (ChildParentState) next;
            dad = state.dad;
            mom = state.mom;
            son = state.son;
            daughter = state.daughter;
            oldMan = state.oldMan;
            oldWoman = state.oldWoman;
            active = state.active;
            count = state.count;
        }

        public boolean getSon() { return son; }
        public boolean getDad() { return dad; }
        public boolean getDaughter() { return daughter; }
        public boolean getMom() { return mom; }
        public boolean getOldMan() { return oldMan; }
        public boolean getOldWoman() { return oldWoman; }

        public void setSon(boolean value) { son = value; }
        public void setDad(boolean value) { dad = value; }
        public void setDaughter(boolean value) { daughter = value; }
        public void setMom(boolean value) { mom = value; }
        public void setOldMan(boolean value) { oldMan = value; }
        public void setOldWoman(boolean value) { oldWoman = value; }
    }

    @Override
    public void setup() {
        current = new ChildParentState();
        next = new ChildParentState();
        capacity = 2;
    }

    @Override
    public boolean canEnter(ChildParentState current)
    {
        boolean eatable;
        // a child may not be with a grandparent while neither parent is there
        eatable = current.son != current.dad && current.son != current.mom && (current.son == current.oldMan || current.son == current.oldWoman);
        if (eatable) return false;
        eatable = current.daughter != current.dad && current.daughter != current.mom && (current.daughter == current.oldMan || current.daughter == current.oldWoman);
        return !eatable;
    }

    /**
     * Repeats canEnter's two tests in the same order so the key agrees with the refusal; both
     * children give the same key, and a state canEnter accepts yields the empty string.
     */
    public String explainFailure(ChildParentState current)
    {
        boolean eatable;
        eatable = current.son != current.dad && current.son != current.mom && (current.son == current.oldMan || current.son == current.oldWoman);
        if (eatable) return "txtR19_ChildParent";
        eatable = current.daughter != current.dad && current.daughter != current.mom && (current.daughter == current.oldMan || current.daughter == current.oldWoman);
        if (eatable) return "txtR19_ChildParent";
        return "";
    }

    @Override
    public boolean canLeave(ChildParentState current)
    {
        return current.dad && current.mom && current.son && current.daughter && current.oldMan && current.oldWoman;
    }
}
