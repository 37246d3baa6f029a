/*
 * Defines the image resource paths for the rabbit level's four animal kinds, each with front, back
 * and win images resolved once at class initialisation. The rabbit actors show front when their
 * side flag is true, back when it is false, and win once walking starts. Both wolves share the
 * wolf keys.
 */
package game.rabbit;

import river.crossing.core.RiverAssets;

public class AnimalSprites extends RiverAssets {
    public static final String rabbitFront = resourcePath("rabbitFront");
    public static final String rabbitBack = resourcePath("rabbitBack");
    public static final String rabbitWin = resourcePath("rabbitWin");

    public static final String lambFront = resourcePath("lambFront");
    public static final String lambBack = resourcePath("lambBack");
    public static final String lambWin = resourcePath("lambWin");

    public static final String dog1Front = resourcePath("dog1Front");
    public static final String dog1Back = resourcePath("dog1Back");
    public static final String dog1Win = resourcePath("dog1Win");

    public static final String wolfFront = resourcePath("wolfFront");
    public static final String wolfBack = resourcePath("wolfBack");
    public static final String wolfWin = resourcePath("wolfWin");
}
