/*
 * Holds one resolved image path per sprite of the family level, each built once at class load by
 * passing a name to resourcePath from RiverAssets. The passenger actors show a Front image when
 * their flag says they are on the right bank, a Back image otherwise, and a walking image once the
 * level is completed; DepthCounter uses clockIcon.
 */
package app.game.family.stage;

import river.crossing.core.RiverAssets;

// Description: Asset paths for the family rule-based level.
public class FamilyAssets extends RiverAssets {
    /**
     * dadFront is shown while dad's flag is true and is also his first image before onFrame runs.
     */
    public static final String dadFront = resourcePath("dad1Front");
    public static final String dadBack = resourcePath("dad1Back");
    public static final String dadFrontAlt = resourcePath("dad1Front");
    public static final String momFront = resourcePath("mom1Front");
    public static final String momBack = resourcePath("mom1Back");
    public static final String momWin = resourcePath("mom1Win");
    public static final String sonFront = resourcePath("son1Front");
    public static final String sonBack = resourcePath("son1Back");
    public static final String sonWin = resourcePath("son1Win");
    public static final String daughterFront = resourcePath("daughter1Front");
    public static final String daughterBack = resourcePath("daughter1Back");
    public static final String daughterWin = resourcePath("daughter1Win");
    public static final String policeFront = resourcePath("policeFront");
    public static final String policeBack = resourcePath("policeBack");
    public static final String policeWin = resourcePath("policeWin");
    /**
     * The icon DepthCounter draws next to its score label.
     */
    public static final String clockIcon = resourcePath("icClock");
}
