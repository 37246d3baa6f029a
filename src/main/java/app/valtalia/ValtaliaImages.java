package app.valtalia;

import river.crossing.core.RiverAssets;

/**
 * Image paths of the valtalia riddle.
 */
public class ValtaliaImages extends RiverAssets {

    /**
     * Two image sets, valtalia3 and son1, each with a front, back and win image, like BusinessImages.
     */
    public static final String valtalia3FrontImage = resourcePath("valtalia3Front");
    public static final String valtalia3BackImage = resourcePath("valtalia3Back");
    public static final String valtalia3WinImage = resourcePath("valtalia3Win");

    public static final String son1FrontImage = resourcePath("son1Front");
    public static final String son1BackImage = resourcePath("son1Back");
    public static final String son1WinImage = resourcePath("son1Win");

}
