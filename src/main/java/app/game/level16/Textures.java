/*
 * Gives static resource paths for the six characters, three per person: a front picture, a back
 * picture and a win picture. Each path is built once, when the class loads, by the inherited
 * resourcePath. The actors start from Front, show Front on the right bank and Back on the left,
 * and switch to Win when they start walking at the end.
 */
package app.game.level16;

import river.crossing.core.RiverAssets;

public class Textures extends RiverAssets {
    public static final String son1Front = resourcePath("son1Front");
    public static final String son1Back = resourcePath("son1Back");

    public static final String son1Win = resourcePath("son1Win");

    public static final String mom1Front = resourcePath("mom1Front");
    public static final String mom1Back = resourcePath("mom1Back");

    public static final String mom1Win = resourcePath("mom1Win");

    public static final String dad1Front = resourcePath("dad1Front");
    public static final String dad1Back = resourcePath("dad1Back");

    public static final String dad1Win = resourcePath("dad1Win");

    public static final String son2Front = resourcePath("son2Front");
    public static final String son2Back = resourcePath("son2Back");

    public static final String son2Win = resourcePath("son2Win");

    public static final String mom2Front = resourcePath("mom2Front");
    public static final String mom2Back = resourcePath("mom2Back");

    public static final String mom2Win = resourcePath("mom2Win");

    public static final String dad2Front = resourcePath("dad2Front");
    public static final String dad2Back = resourcePath("dad2Back");

    public static final String dad2Win = resourcePath("dad2Win");
}
