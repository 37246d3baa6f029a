/*
 * Holds the resource paths for the robbery level's images, all built by the inherited resourcePath
 * helper. Each of the three robbers has a front, back and win pose, and each of the three money
 * bags has one image.
 */
package app.robbery;

import river.crossing.core.RiverAssets;

public class RobberAssets extends RiverAssets {

    public final static String robber1Front = resourcePath("robber1Front");
    public final static String robber1Back = resourcePath("robber1Back");
    public final static String robber1Win = resourcePath("robber1Win");

    public final static String robber2Front = resourcePath("robber2Front");
    public final static String robber2Back = resourcePath("robber2Back");
    public final static String robber2Win = resourcePath("robber2Win");

    public final static String robber3Front = resourcePath("robber3Front");
    public final static String robber3Back = resourcePath("robber3Back");
    public final static String robber3Win = resourcePath("robber3Win");
    /**
     * The bag images have no pose variants, so ValiFigure keeps one picture whichever bank the bag
     * is on.
     */
    public final static String vali1Image = resourcePath("vali1");
    public final static String vali2Image = resourcePath("vali2");
    public final static String vali3Image = resourcePath("vali3");
}
