/*
 * Holds resource-path constants for the business level's sprite images. Each of the four sprite
 * sets gets a front, back and win image, and every value is resolved once, at class load, through
 * the resourcePath method inherited from RiverAssets.
 */
package game.level.business;

import river.crossing.core.RiverAssets;

public class BusinessImages extends RiverAssets {
    /**
     * The fields are static final strings, so any sprite can reference them without creating an
     * instance of this class.
     */
    public static final String businessFront = resourcePath("business1Front");
    public static final String businessBack = resourcePath("business1Back");
    public static final String businessWin = resourcePath("business1Win");

    public static final String robberFront = resourcePath("robber1Front");
    public static final String robberBack = resourcePath("robber1Back");
    public static final String robberWin = resourcePath("robber1Win");

    /**
     * This set and the next one are built the same way as the first two, using the business3 and
     * robber3 resource names.
     */
    public static final String businessThreeFront = resourcePath("business3Front");
    public static final String businessThreeBack = resourcePath("business3Back");
    public static final String businessThreeWin = resourcePath("business3Win");

    public static final String robberThreeFront = resourcePath("robber3Front");
    public static final String robberThreeBack = resourcePath("robber3Back");
    public static final String robberThreeWin = resourcePath("robber3Win");

}
