package game.crew;

import zenlatec.stage.GameStage;

/**
 * Rules for three valtalia/pt pairs. In CrewState the valtaliaN flag holds valtalia N's bank and
 * ptN holds pt N's bank, as the actors read and write them.
 */
public class CrewRules extends GameStage<CrewRules.CrewState> {
	@Override
	public void setup() {
		this.current = new CrewState();
		this.next = new CrewState();

		this.capacity = 2;
	}

    // A valtalia who is not on the same bank as their own pt must not be on a bank with another pt.
    public String getError(CrewState state) {
        // Returns the translation key for the first broken rule, checked in order 1, 2, 3, or ""
        // when none is broken. The checks must stay identical to canEnter.
        if ((state.valtalia1 != state.pt1) && (state.valtalia1 == state.pt2 || state.valtalia1 == state.pt3))
			return "txtR10_BlueGymmerError";
        if ((state.valtalia2 != state.pt2) && (state.valtalia2 == state.pt1 || state.valtalia2 == state.pt3))
        	return "txtR10_OrangeGymmerError";
        if (state.valtalia3 != state.pt3) {
        	if (state.valtalia3 == state.pt2 || state.valtalia3 == state.pt1) {
        		return "txtR10_GreenGymmerError";
        	}
        }
        return "";
    }

	@Override
	public boolean canLeave(CrewState state) {
		// Complete only when all six flags are true, meaning every valtalia and pt is on the bank the
		// flags mark as true.
		return (state.pt1 && state.pt2 && state.pt3 &&
				state.valtalia1 && state.valtalia2 && state.valtalia3);
	}
		
	@Override
	public boolean canEnter(CrewState state) {
		// Same three checks as getError. Change both together so that every rejected state still
		// gets a message.
		if ((state.valtalia1 != state.pt1) && (state.valtalia1 == state.pt2 || state.valtalia1 == state.pt3))
		    return false;
		if ((state.valtalia2 != state.pt2) && (state.valtalia2 == state.pt1 || state.valtalia2 == state.pt3))
		    return false;
        if (state.valtalia3 != state.pt3) {
            if (state.valtalia3 == state.pt2 || state.valtalia3 == state.pt1)
                return false;
        }
        return true;
	}

	public static class CrewState extends StageState {
		public boolean valtalia1;
		public boolean valtalia2;
		public boolean valtalia3;

		public boolean pt1;
		public boolean pt2;
		public boolean pt3;
		
		public int crewCount;

		/**
		 * Every flag starts false, so all six begin on the same bank and canLeave starts false.
		 */
		public CrewState() {
			pt1 = false;
			pt2 = false;
			pt3 = false;

			valtalia1 = false;
			valtalia2 = false;
			valtalia3 = false;
			
			active = false;
			crewCount = 0;
		}
		
		@Override
		public void enter(StageState source) {
			// source must be a CrewState or the cast throws. Every field is copied, including
			// active and crewCount.
			final CrewState state = (CrewState)source;
			this.pt1 = state.pt1;
			this.pt2 = state.pt2;
			this.pt3 = state.pt3;

			this.valtalia1 = state.valtalia1;
			this.valtalia2 = state.valtalia2;
			this.valtalia3 = state.valtalia3;
            
			this.active = state.active;
			this.crewCount = state.crewCount;
		}

		public boolean getValtalia1() { return valtalia1; }
		public boolean getValtalia2() { return valtalia2; }
		public boolean getValtalia3() { return valtalia3; }

		public boolean getPt1() { return pt1; }
		public boolean getPt2() { return pt2; }
		public boolean getPt3() { return pt3; }
		
		public void setValtalia1(boolean value){ valtalia1 = value; }
		public void setValtalia2(boolean value){ valtalia2 = value; }
		public void setValtalia3(boolean value){ valtalia3 = value; }

		public void setPt1(boolean value){ pt1 = value; }
		public void setPt2(boolean value){ pt2 = value; }
		public void setPt3(boolean value){ pt3 = value; }
	}
}
