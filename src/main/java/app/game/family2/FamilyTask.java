/*
 * Keeps the puzzle's side flags for the bag and the four family members in a current and a next
 * MemberFlags, with a boat capacity of two. canLeave is true only when all five flags are true,
 * which the actors read as everyone being on the right side, and canEnter accepts every state.
 */
package app.game.family2;

import zenlatec.stage.GameStage;

public class FamilyTask extends GameStage<FamilyTask.MemberFlags>
{
	@Override
	public void setup()
	{
		current = new MemberFlags();
		next = new MemberFlags();
		capacity = 2;
	}

	@Override
	public boolean canLeave(MemberFlags state)
	{
		return	state.bag &&
				state.dad &&
				state.son &&
				state.daughter &&
				state.mom;
	}

	@Override
	public boolean canEnter(MemberFlags state)
	{
		return true;
	}

	public static class MemberFlags extends StageState
	{
		public int count = 0;

		public boolean bag = false;
		public boolean dad = false;
		public boolean mom = false;
		public boolean son = false;
		public boolean daughter = false;

		public MemberFlags()
		{
			count = 0;
		}

		@Override
		public void enter(StageState duplicate)
		{
			// Copies every flag plus active and count from the given state, which must be a
			// MemberFlags or the cast throws ClassCastException.
			MemberFlags other = (MemberFlags) duplicate;
			bag = other.bag;
			dad = other.dad;
			mom = other.mom;
			son = other.son;
			daughter = other.daughter;
			active = other.active;
			count = other.count;
		}

		public boolean getBag()
		{
			return bag;
		}

		public boolean getDad()
		{
			return dad;
		}

		public boolean getMom()
		{
			return mom;
		}

		public boolean getSon()
		{
			return son;
		}

		public boolean getDaughter()
		{
			return daughter;
		}

		public void setBag(boolean bag)
		{
			this.bag = bag;
		}

		public void setDad(boolean dad)
		{
			this.dad = dad;
		}

		public void setMom(boolean mom)
		{
			this.mom = mom;
		}

		public void setSon(boolean son)
		{
			this.son = son;
		}

		public void setDaughter(boolean daughter)
		{
			this.daughter = daughter;
		}
	}
}
