/*
 * Holds the resource paths of three image sets, each with front, back and win variants, computed
 * once by the inherited resourcePath helper when the class loads.
 */
package app.business;

import river.crossing.core.RiverAssets;

/**
 * Image paths of the business riddle.
 */
public class BusinessImages extends RiverAssets {

    /**
     * Set 1 belongs to BusinessLevelButton, set 2 to BusinessRedButton and set 3 to
     * BusinessGreenButton, and each front image is the initial region of its widget.
     */
    public static final String business1FrontImage = resourcePath("business1Front");

    public static final String business1BackImage = resourcePath("business1Back");
    public static final String business1WinImage = resourcePath("business1Win");

    public static final String business2FrontImage = resourcePath("business2Front");
    public static final String business2BackImage = resourcePath("business2Back");
    public static final String business2WinImage = resourcePath("business2Win");

    public static final String business3FrontImage = resourcePath("business3Front");
    public static final String business3BackImage = resourcePath("business3Back");
    public static final String business3WinImage = resourcePath("business3Win");

}
