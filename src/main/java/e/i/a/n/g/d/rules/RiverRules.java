/*
 * Defines the crossing rules as a GameStage over RiverState, where each of four booleans records
 * one figure's bank. setup gives capacity 2. canEnter accepts a state with all four true, and
 * otherwise rejects wolf with lamb, or lamb with cabbage, on a bank without the farmer.
 * getMoveMessage names the same two cases in the same order.
 */
package e.i.a.n.g.d.rules;

import zenlatec.stage.GameStage;

public class RiverRules extends GameStage<RiverRules.RiverState>
{
    @Override
    public void setup()
    {
        current = new RiverState();
        next = new RiverState();
        capacity = 2;
    }

    public static class RiverState extends GameStage.StageState
    {
        public boolean wolf;
        public boolean lamb;
        public boolean cabbage;
        public boolean farmer;
        public int moves;

        public RiverState()
        {
            wolf = false;
            lamb = false;
            cabbage = false;
            farmer = false;
            active = false;
            moves = 0;
        }

        @Override
        public void enter(GameStage.StageState current)
        {
            // Copies the four flags and active but not moves, so each state keeps its own move
            // count. An argument that is not a RiverState throws ClassCastException.
            RiverState state = (RiverState) current;
            farmer = state.farmer;
            wolf = state.wolf;
            lamb = state.lamb;
            cabbage = state.cabbage;
            active = state.active;
        }

        public boolean getCabbage() { return cabbage; }
        public boolean getFarmer() { return farmer; }
        public boolean getLamb() { return lamb; }
        public boolean getWolf() { return wolf; }

        public void setCabbage(boolean bool) { cabbage = bool; }
        public void setFarmer(boolean bool) { farmer = bool; }
        public void setLamb(boolean bool) { lamb = bool; }
        public void setWolf(boolean bool) { wolf = bool; }
    }

    @Override
    public boolean canEnter(RiverState state)
    {
        // When all four are true the pair checks are skipped entirely.
        if (canLeave(state))
            return true;
        else if (state.wolf == state.lamb && state.wolf != state.farmer)
            return false;
        else if (state.lamb == state.cabbage && state.lamb != state.farmer)
            return false;
        else
            return true;
    }

    @Override
    public boolean canLeave(RiverState state)
    {
        return state.wolf && state.lamb &&
                state.cabbage && state.farmer;
    }

    public String getMoveMessage(RiverState state)
    {
        if (state.wolf == state.lamb && state.wolf != state.farmer)
            return "txtR1_WolfEatLamb";
        else if (state.lamb == state.cabbage && state.lamb != state.farmer)
            return "txtR1_LambEatCabbage";
        // Empty when neither pair is left unguarded. RiverLevel calls this only after canEnter has
        // failed.
        return "";
    }
}
