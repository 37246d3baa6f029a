package app.game.boat.level;

import zenlatec.stage.GameStage;

/**
 * Level 15 rules:
 * Dog 3 may not be alone on a side with only Dog 1 or only Dog 2.
 * Cat 3 may not be alone on a side with only Cat 1 or only Cat 2.
 * On each side, dogs may not outnumber cats unless there are no cats on that side.
 */
public class Level15Rules extends GameStage<Level15Rules.BoatState> {

	/**
	 * Both states start with every flag false, which puts all six animals on the left side.
	 */
	@Override
	public void setup() {
		current = new BoatState();
		next = new BoatState();
		capacity = 2;
	}

	/**
	 * Returns the message key for the first broken rule, or an empty string when the state is
	 * legal. A flag of true means the right side. The checks run in the same order as canEnter, so
	 * the key names the rule that made canEnter fail.
	 */
	public String findError(BoatState state) {
		int catsRight = 0;
		int catsLeft = 0;
		int dogsRight = 0;
		int dogsLeft = 0;

		// Dog 3 alone with Dog 1
		if (state.getDog3() == state.getDog1() && state.getDog3() != state.getDog2()
				&& state.getDog3() != state.getCat1() && state.getDog3() != state.getCat2()
				&& state.getDog3() != state.getCat3()) {
			return "txtR15_MediumDogError";
		}

		// Dog 3 alone with Dog 2
		if (state.getDog3() == state.getDog2() && state.getDog3() != state.getDog1()
				&& state.getDog3() != state.getCat1() && state.getDog3() != state.getCat2()
				&& state.getDog3() != state.getCat3()) {
			return "txtR15_MediumDogError";
		}

		// Cat 3 alone with Cat 1
		if (state.getCat3() == state.getCat1() && state.getCat3() != state.getDog1()
				&& state.getCat3() != state.getDog2() && state.getCat3() != state.getDog3()
				&& state.getCat3() != state.getCat2()) {
			return "txtR15_MediumCatError";
		}

		// Cat 3 alone with Cat 2
		if (state.getCat3() == state.getCat2() && state.getCat3() != state.getDog1()
				&& state.getCat3() != state.getDog2() && state.getCat3() != state.getDog3()
				&& state.getCat3() != state.getCat1()) {
			return "txtR15_MediumCatError";
		}

		// Count cats and dogs on each side
		if (state.getCat1()) catsRight++; else catsLeft++;
		if (state.getCat2()) catsRight++; else catsLeft++;
		if (state.getCat3()) catsRight++; else catsLeft++;
		if (state.getDog1()) dogsRight++; else dogsLeft++;
		if (state.getDog2()) dogsRight++; else dogsLeft++;
		if (state.getDog3()) dogsRight++; else dogsLeft++;

		// For example, dogs 1 and 2 with cat 1 on the right gives 2 dogs to 1 cat, which is an
		// error. All three dogs with no cat on a side is allowed.
		if (dogsRight > catsRight && catsRight != 0) {
			return "txtR15_DogCountError";
		}

		if (dogsLeft > catsLeft && catsLeft != 0) {
			return "txtR15_DogCountError";
		}

		return "";
	}

	/**
	 * True only when every flag is set, that is, all six animals are on the right side.
	 */
	@Override
	public boolean canLeave(BoatState next) {
		return next.getDog1() && next.getDog2() && next.getDog3() && next.getCat1() && next.getCat2() && next.getCat3();
	}

	/**
	 * Same rules as findError, answered as yes or no. Keep the two in step, or isSolved could
	 * broadcast an empty message for a rejected state.
	 */
	@Override
	public boolean canEnter(BoatState state) {
		// Dog 3 alone with Dog 1
		if (state.getDog3() == state.getDog1() && state.getDog3() != state.getDog2() && state.getDog3() != state.getCat1() && state.getDog3() != state.getCat2() && state.getDog3() != state.getCat3()) {
			return false;
		}

		// Dog 3 alone with Dog 2
		if (state.getDog3() == state.getDog2() && state.getDog3() != state.getDog1() && state.getDog3() != state.getCat1() && state.getDog3() != state.getCat2() && state.getDog3() != state.getCat3()) {
			return false;
		}

		// Cat 3 alone with Cat 1
		if (state.getCat3() == state.getCat1() && state.getCat3() != state.getDog1() && state.getCat3() != state.getDog2() && state.getCat3() != state.getDog3() && state.getCat3() != state.getCat2()) {
			return false;
		}

		// Cat 3 alone with Cat 2
		if (state.getCat3() == state.getCat2() && state.getCat3() != state.getDog1() && state.getCat3() != state.getDog2() && state.getCat3() != state.getDog3() && state.getCat3() != state.getCat1()) {
			return false;
		}

		// Count cats and dogs on each side
		int catsRight = 0;
		int catsLeft = 0;
		int dogsRight = 0;
		int dogsLeft = 0;
		if (state.getCat1()) catsRight++; else catsLeft++;
		if (state.getCat2()) catsRight++; else catsLeft++;
		if (state.getCat3()) catsRight++; else catsLeft++;
		if (state.getDog1()) dogsRight++; else dogsLeft++;
		if (state.getDog2()) dogsRight++; else dogsLeft++;
		if (state.getDog3()) dogsRight++; else dogsLeft++;

		if (dogsRight > catsRight && catsRight != 0) {
			return false;
		}

		// Left-side form of the dog-count check.
		return dogsLeft <= catsLeft || catsLeft == 0;
	}

	public static class BoatState extends StageState {
		public boolean dog1;
		public boolean dog2;
		public boolean dog3;
		public boolean cat1;
		public boolean cat2;
		public boolean cat3;
		public int count;

		/**
		 * Copies every field of other, including active and count. other must be a BoatState, or the
		 * cast throws ClassCastException.
		 */
		@Override
		public void enter(StageState other) {
			BoatState source = (BoatState) other;
			dog1 = source.getDog1();
			dog2 = source.getDog2();
			dog3 = source.getDog3();
			cat1 = source.getCat1();
			cat2 = source.getCat2();
			cat3 = source.getCat3();
			active = source.active;
			count = source.count;
		}

		public boolean getCat1() {
			return cat1;
		}

		public boolean getCat2() {
			return cat2;
		}

		public boolean getCat3() {
			return cat3;
		}

		public boolean getDog1() {
			return dog1;
		}

		public boolean getDog2() {
			return dog2;
		}

		public boolean getDog3() {
			return dog3;
		}

		public void setCat1(boolean flag) {
			this.cat1 = flag;
		}

		public void setCat2(boolean flag) {
			this.cat2 = flag;
		}

		public void setCat3(boolean flag) {
			this.cat3 = flag;
		}

		public void setDog1(boolean flag) {
			this.dog1 = flag;
		}

		public void setDog2(boolean flag) {
			this.dog2 = flag;
		}

		public void setDog3(boolean flag) {
			this.dog3 = flag;
		}


	} // BoatState
}
