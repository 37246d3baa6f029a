/*
 * Holds the rabbit puzzle's state as five side flags plus a count, and judges that state. canEnter
 * refuses a state where the rabbit shares its side with no other animal, or where the lamb shares
 * a side with a wolf while neither the rabbit nor the dog is there. explainFailure names the first
 * of these that applies, and canLeave is true only once all five flags are true.
 */
package game.rabbit;

import zenlatec.stage.GameStage;

public class RabbitRule extends GameStage<RabbitRule.RabbitState> {
    public static class RabbitState extends GameStage.StageState {

        public boolean rabbit = false;
        public boolean lamb = false;
        public boolean dog1 = false;
        public boolean wolf1 = false;
        public boolean wolf2 = false;
        public int count;
        public RabbitState() {
            this.active = false;
            this.count = 0;
        }

        @Override
        public void enter(StageState next) {
            // The cast assumes a RabbitState argument; any other StageState subclass throws
            // ClassCastException here.
            RabbitState state = (RabbitState) next;
            rabbit = state.rabbit;
            lamb = state.lamb;
            dog1 = state.dog1;
            wolf1 = state.wolf1;
            wolf2 = state.wolf2;
            active = state.active;
            count = state.count;
        }

        public boolean getDog1() { return dog1; }
        public boolean getLamb() { return lamb; }
        public boolean getRabbit() { return rabbit; }
        public boolean getWolf1() { return wolf1; }
        public boolean getWolf2() { return wolf2; }

        public void setDog1(boolean value) { dog1 = value; }
        public void setLamb(boolean value) { lamb = value; }
        public void setRabbit(boolean value) { rabbit = value; }
        public void setWolf1(boolean value) { wolf1 = value; }
        public void setWolf2(boolean value) { wolf2 = value; }
    }

    @Override
    public void setup() {
        current = new RabbitState();
        next = new RabbitState();
        capacity = 2;
    }

    @Override
    public boolean canEnter(RabbitState current)
    {
        boolean eatable;
        // the rabbit may not be on a side without any other animal
        eatable = current.rabbit != current.lamb && current.rabbit != current.dog1 && current.rabbit != current.wolf1 && current.rabbit != current.wolf2;
        // Because && binds tighter than ||, the lamb test below reads "away from both wolves, or
        // with the rabbit, or with the dog"; lamb and wolf1 true with rabbit, dog1 and wolf2 false
        // makes all three parts false.
        if (eatable) return false;
        // the lamb may not stay with a wolf unless the rabbit or the dog is with it
        return current.lamb != current.wolf1 && current.lamb != current.wolf2 || current.lamb == current.rabbit || current.lamb == current.dog1;
    }

    public String explainFailure(RabbitState current)
    {
        boolean eatable;
        eatable = current.rabbit != current.lamb && current.rabbit != current.dog1 && current.rabbit != current.wolf1 && current.rabbit != current.wolf2;
        if (eatable) return "txtR18_RabbitError";
        eatable = current.lamb != current.wolf1 && current.lamb != current.wolf2 || current.lamb == current.rabbit || current.lamb == current.dog1;
        // Here eatable holds the lamb test's pass value, so it is negated; a state that passes
        // both tests returns the empty string.
        if (!eatable) return "txtR18_LampError";
        return "";
    }

    @Override
    public boolean canLeave(RabbitState current)
    {
        return current.rabbit && current.lamb && current.dog1 && current.wolf1 && current.wolf2;
    }
}
