/*
 * Holds resource paths for each family member's front, back and win images and for the bag image,
 * each built once from a short key through the inherited resourcePath. The passenger actors hand
 * these constants to their image widgets to switch poses by river side and when the level is
 * completed.
 */
package app.game.family2;

import river.crossing.core.RiverAssets;

public class FamilyAssets extends RiverAssets
{
	public static final String dadFront = resourcePath("dad1Front");
	public static final String dadBack = resourcePath("dad1Back");
	public static final String dadWin = resourcePath("dad1Win");

	public static final String momFront = resourcePath("mom1Front");
	public static final String momBack = resourcePath("mom1Back");
	public static final String momWin = resourcePath("mom1Win");

	public static final String sonFront = resourcePath("son1Front");
	public static final String sonBack = resourcePath("son1Back");
	public static final String sonWin = resourcePath("son1Win");

	public static final String daughterFront = resourcePath("daughter1Front");
	public static final String daughterBack = resourcePath("daughter1Back");
	public static final String daughterWin = resourcePath("daughter1Win");

	public static final String bagTexture = resourcePath("bag");
}
