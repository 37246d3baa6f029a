/*
 * Holds the image names for the six family figures, three per figure: a Front, Back and Win pose.
 * Each constant is the inherited resourcePath applied to a key equal to the constant's own name,
 * computed once when the class loads. The piece classes show Front when their flag is true, Back
 * when it is false, and Win when the walk starts.
 */
package app.game.family;

import river.crossing.core.RiverAssets;

public class ImageNames extends RiverAssets
{
    public static final String dad1Front = resourcePath("dad1Front");
    public static final String dad1Back = resourcePath("dad1Back");
    public static final String dad1Win = resourcePath("dad1Win");
    public static final String mom1Front = resourcePath("mom1Front");
    public static final String mom1Back = resourcePath("mom1Back");
    public static final String mom1Win = resourcePath("mom1Win");
    public static final String daughter1Front = resourcePath("daughter1Front");
    public static final String daughter1Back = resourcePath("daughter1Back");
    public static final String daughter1Win = resourcePath("daughter1Win");
    public static final String dad2Front = resourcePath("dad2Front");
    public static final String dad2Back = resourcePath("dad2Back");
    public static final String dad2Win = resourcePath("dad2Win");
    public static final String mom2Front = resourcePath("mom2Front");
    public static final String mom2Back = resourcePath("mom2Back");
    public static final String mom2Win = resourcePath("mom2Win");
    public static final String daughter2Front = resourcePath("daughter2Front");
    public static final String daughter2Back = resourcePath("daughter2Back");
    public static final String daughter2Win = resourcePath("daughter2Win");
}
