/*
 * Base for a stage that holds two StageState objects, current and next, plus a boat capacity for
 * subclasses to fill in setup; transition has next enter from current.
 */
package zenlatec.stage;

import river.crossing.core.ZenlaTecBase;

public abstract class GameStage<T extends GameStage.StageState> extends ZenlaTecBase {

    public static abstract class StageState{
        /**
         * The flag RiverBoat reads on the next state to tell which bank the boat is on.
         */
        public boolean active;
        public boolean getActive(){
            return active;
        }
        public void setActive(boolean active) {
            this.active = active;
        }
        public abstract void enter(StageState current);
    }

    public GameStage(){
        // setup runs from this super constructor, before any subclass field initializer or
        // constructor body.
        setup();
    }

    public int getCapacity(){
        return capacity;
    }

    public T getNext() {
        return next;
    }
    public abstract boolean canEnter(T state);
    public abstract boolean canLeave(T state);

    public abstract void setup();

    public T current;
    public T next;

    public int capacity;

    public void transition(){
        next.enter(current);

    }

}
