/*
 * Defines the image resource paths for the six family characters, three per character: a front, a
 * back and a win image. Each path is resolved through the inherited resourcePath from a key
 * spelled like the constant. As static final fields they are computed once when the class is
 * initialised, so callers read the constants instead of calling resourcePath again.
 */
package game.family;

import river.crossing.core.RiverAssets;

public class FamilySprites extends RiverAssets {
    public static final String dad1Front = resourcePath("dad1Front");
    public static final String dad1Back = resourcePath("dad1Back");
    public static final String dad1Win = resourcePath("dad1Win");

    public static final String mom1Front = resourcePath("mom1Front");
    public static final String mom1Back = resourcePath("mom1Back");
    public static final String mom1Win = resourcePath("mom1Win");

    public static final String son1Front = resourcePath("son1Front");
    public static final String son1Back = resourcePath("son1Back");
    public static final String son1Win = resourcePath("son1Win");

    public static final String daughter1Front = resourcePath("daughter1Front");
    public static final String daughter1Back = resourcePath("daughter1Back");
    public static final String daughter1Win = resourcePath("daughter1Win");

    public static final String oldManFront = resourcePath("oldManFront");
    public static final String oldManBack = resourcePath("oldManBack");
    public static final String oldManWin = resourcePath("oldManWin");

    public static final String oldWomanFront = resourcePath("oldWomanFront");
    public static final String oldWomanBack = resourcePath("oldWomanBack");
    public static final String oldWomanWin = resourcePath("oldWomanWin");
}
