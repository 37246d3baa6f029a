/*
 * Resolves eighteen sprite resource paths through the inherited resourcePath, three for each of
 * two mothers, two sons and two daughters, once when the class is initialised. The actor classes
 * choose among them. They use the Front path while the character's flag in the stage state is
 * true, Back while it is false, and Win once the level is completed.
 */
package app.level.family11;

import river.crossing.core.RiverAssets;

public class CharacterSprites extends RiverAssets {
    /**
     * Each character's constants come in the same Front, Back, Win order, so adding a character
     * means adding all three keys.
     */
    public static final String mom1Front = resourcePath("mom1Front");
    public static final String mom1Back = resourcePath("mom1Back");
    public static final String mom1Win = resourcePath("mom1Win");
    public static final String mom2Front = resourcePath("mom2Front");
    public static final String mom2Back = resourcePath("mom2Back");
    public static final String mom2Win = resourcePath("mom2Win");
    public static final String son1Front = resourcePath("son1Front");
    public static final String son1Back = resourcePath("son1Back");
    public static final String son1Win = resourcePath("son1Win");
    public static final String son2Front = resourcePath("son2Front");
    public static final String son2Back = resourcePath("son2Back");
    public static final String son2Win = resourcePath("son2Win");
    public static final String daughter1Front = resourcePath("daughter1Front");
    public static final String daughter1Back = resourcePath("daughter1Back");
    public static final String daughter1Win = resourcePath("daughter1Win");
    public static final String daughter2Front = resourcePath("daughter2Front");
    public static final String daughter2Back = resourcePath("daughter2Back");
    public static final String daughter2Win = resourcePath("daughter2Win");
}
