/*
 * Holds the asset paths for the front, back and win textures of the rabbit, ratel and dog, each
 * resolved once through RiverAssets.resourcePath when the class loads.
 */
package app.game.animal.level;

import river.crossing.core.RiverAssets;

public class AnimalTextures extends RiverAssets {
	public static final String rabbitFrontTexture = RiverAssets.resourcePath("rabbitFront");
	public static final String rabbitBackTexture = RiverAssets.resourcePath("rabbitBack");
	public static final String rabbitWinTexture = RiverAssets.resourcePath("rabbitWin");

	public static final String ratelFrontTexture = RiverAssets.resourcePath("ratelFront");
	public static final String ratelBackTexture = RiverAssets.resourcePath("ratelBack");
	public static final String ratelWinTexture = RiverAssets.resourcePath("ratelWin");

	/**
	 * The dog's three keys carry a 1 in their names, unlike the rabbit and ratel keys.
	 */
	public static final String dog1FrontTexture = RiverAssets.resourcePath("dog1Front");
	public static final String dog1BackTexture = RiverAssets.resourcePath("dog1Back");
	public static final String dog1WinTexture = RiverAssets.resourcePath("dog1Win");

}
