package game.crew;

import zenlatec.stage.GameStage;

/**
 * Rules for three valtalia/pt pairs. In CrewState the valtaliaNFront flag holds valtalia N's bank and
 * valtaliaNBack holds pt N's bank, as the actors read and write them.
 */
public class CrewRules extends GameStage<CrewRules.CrewState> {
	@Override
	public void setup() {
		this.current = new CrewState();
		this.next = new CrewState();

		this.index = 2;
	}

    // A valtalia who is not on the same bank as their own pt must not be on a bank with another pt.
    public String getError(CrewState cs) {
        // Returns the translation key for the first broken rule, checked in order 1, 2, 3, or ""
        // when none is broken. The checks must stay identical to canEnter.
        if ((cs.valtalia1Front != cs.valtalia1Back) && (cs.valtalia1Front == cs.valtalia2Back || cs.valtalia1Front == cs.valtalia3Back))
			return "txtR10_BlueGymmerError";;
        if ((cs.valtalia2Front != cs.valtalia2Back) && (cs.valtalia2Front == cs.valtalia1Back || cs.valtalia2Front == cs.valtalia3Back))
        	return "txtR10_OrangeGymmerError";
        if (cs.valtalia3Front != cs.valtalia3Back) {
        	if (cs.valtalia3Front == cs.valtalia2Back || cs.valtalia3Front == cs.valtalia1Back) {
        		return "txtR10_GreenGymmerError";
        	}
        }
        return "";
    }

	@Override
	public boolean canLeave(CrewState cs) {
		// Complete only when all six flags are true, meaning every valtalia and pt is on the bank the
		// flags mark as true.
		return (cs.valtalia1Back && cs.valtalia2Back && cs.valtalia3Back &&
				cs.valtalia1Front && cs.valtalia2Front && cs.valtalia3Front);
	}
		
	@Override
	public boolean canEnter(CrewState cs) {
		// Same three checks as getError. Change both together so that every rejected state still
		// gets a message.
		if ((cs.valtalia1Front != cs.valtalia1Back) && (cs.valtalia1Front == cs.valtalia2Back || cs.valtalia1Front == cs.valtalia3Back))
		    return false;
		if ((cs.valtalia2Front != cs.valtalia2Back) && (cs.valtalia2Front == cs.valtalia1Back || cs.valtalia2Front == cs.valtalia3Back))
		    return false;
        if (cs.valtalia3Front != cs.valtalia3Back) {
            if (cs.valtalia3Front == cs.valtalia2Back || cs.valtalia3Front == cs.valtalia1Back)
                return false;
        }
        return true;
	}

	public static class CrewState extends StageState {
		public boolean valtalia1Front;
		public boolean valtalia2Front;
		public boolean valtalia3Front;

		public boolean valtalia1Back;
		public boolean valtalia2Back;
		public boolean valtalia3Back;
		
		public int crewCount;

		/**
		 * Every flag starts false, so all six begin on the same bank and canLeave starts false.
		 */
		public CrewState() {
			valtalia1Back = false;
			valtalia2Back = false;
			valtalia3Back = false;

			valtalia1Front = false;
			valtalia2Front = false;
			valtalia3Front = false;
			
			active = false;
			crewCount = 0;
		}
		
		@Override
		public void enter(StageState source) {
			// source must be a CrewState or the cast throws. Every field is copied, including
			// active and crewCount.
			final CrewState s = (CrewState)source;
			this.valtalia1Back = s.valtalia1Back;
			this.valtalia2Back = s.valtalia2Back;
			this.valtalia3Back = s.valtalia3Back;

			this.valtalia1Front = s.valtalia1Front;
			this.valtalia2Front = s.valtalia2Front;
			this.valtalia3Front = s.valtalia3Front;
            
			this.active = s.active;
			this.crewCount = s.crewCount;
		}

		public boolean getValtalia1Front() { return valtalia1Front; }
		public boolean getValtalia2Front() { return valtalia2Front; }
		public boolean getValtalia3Front() { return valtalia3Front; }

		public boolean getValtalia1Back() { return valtalia1Back; }
		public boolean getValtalia2Back() { return valtalia2Back; }
		public boolean getValtalia3Back() { return valtalia3Back; }
		
		public void setValtalia1Front(boolean v){ valtalia1Front = v; }
		public void setValtalia2Front(boolean v){ valtalia2Front = v; }
		public void setValtalia3Front(boolean v){ valtalia3Front = v; }

		public void setValtalia1Back(boolean v){ valtalia1Back = v; }
		public void setValtalia2Back(boolean v){ valtalia2Back = v; }
		public void setValtalia3Back(boolean v){ valtalia3Back = v; }
	}
}
