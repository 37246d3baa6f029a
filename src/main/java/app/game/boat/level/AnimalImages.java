/*
 * Gathers the resource paths for the pictures of three dogs and three cats, each resolved once at
 * class load through the inherited resourcePath. The actor classes show the Front or Back picture
 * depending on the animal's side, and switch to the Win picture when the walk starts.
 */
package app.game.boat.level;

import river.crossing.core.RiverAssets;

public class AnimalImages extends RiverAssets {
	/**
	 * Each animal has three poses, Front, Back and Win, named by animal, number and pose.
	 */
	public static final String dog1Front = resourcePath("dog1Front");
	public static final String dog1Back = resourcePath("dog1Back");
	public static final String dog1Win = resourcePath("dog1Win");
	public static final String dog2Front = resourcePath("dog2Front");
	public static final String dog2Back = resourcePath("dog2Back");
	public static final String dog2Win = resourcePath("dog2Win");
	public static final String dog3Front = resourcePath("dog3Front");
	public static final String dog3Back = resourcePath("dog3Back");
	public static final String dog3Win = resourcePath("dog3Win");

	public static final String cat1Front = resourcePath("cat1Front");
	public static final String cat1Back = resourcePath("cat1Back");
	public static final String cat1Win = resourcePath("cat1Win");
	public static final String cat2Front = resourcePath("cat2Front");
	public static final String cat2Back = resourcePath("cat2Back");
	public static final String cat2Win = resourcePath("cat2Win");
	public static final String cat3Front = resourcePath("cat3Front");
	public static final String cat3Back = resourcePath("cat3Back");
	public static final String cat3Win = resourcePath("cat3Win");
}
