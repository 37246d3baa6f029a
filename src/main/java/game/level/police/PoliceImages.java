/*
 * Holds the resource-path constants for the police level: front, back and win images for an
 * officer and for a robber, each resolved through the inherited resourcePath.
 */
package game.level.police;

import river.crossing.core.RiverAssets;

public class PoliceImages extends RiverAssets {
    public static final String policeFront = resourcePath("policeFront");
    public static final String policeBack = resourcePath("policeBack");
    public static final String policeWin = resourcePath("policeWin");

    /**
     * These pass the same robber1 names that BusinessImages uses for its robber constants.
     */
    public static final String robberFront = resourcePath("robber1Front");
    public static final String robberBack = resourcePath("robber1Back");
    public static final String robberWin = resourcePath("robber1Win");

}
