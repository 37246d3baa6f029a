/*
 * Holds the image paths for the three valtalia and three pt figures, each in a front, back and win
 * pose, computed once at class load by the inherited resourcePath helper; the actor classes pick
 * among them by slot and bank.
 */
package game.crew;

import river.crossing.core.RiverAssets;

public class CrewImages extends RiverAssets {
	/**
	 * The actors show the front path while the figure's flag is true and the back path while it is
	 * false, and they switch to the win path once the figure's walk starts.
	 */
	public static final String valtalia1FrontImage = resourcePath("valtalia1Front");
	public static final String valtalia1BackImage = resourcePath("valtalia1Back");
	public static final String valtalia1WinImage = resourcePath("valtalia1Win");

	public static final String valtalia2FrontImage = resourcePath("valtalia2Front");
	public static final String valtalia2BackImage = resourcePath("valtalia2Back");
	public static final String valtalia2WinImage = resourcePath("valtalia2Win");

	public static final String valtalia3FrontImage = resourcePath("valtalia3Front");
	public static final String valtalia3BackImage = resourcePath("valtalia3Back");
	public static final String valtalia3WinImage = resourcePath("valtalia3Win");

    public static final String pt1FrontImage = resourcePath("pt1Front");
    public static final String pt1BackImage = resourcePath("pt1Back");
    public static final String pt1WinImage = resourcePath("pt1Win");
    
    public static final String pt2FrontImage = resourcePath("pt2Front");
    public static final String pt2BackImage = resourcePath("pt2Back");
    public static final String pt2WinImage = resourcePath("pt2Win");
    
    public static final String pt3FrontImage = resourcePath("pt3Front");
    public static final String pt3BackImage = resourcePath("pt3Back");
    public static final String pt3WinImage = resourcePath("pt3Win");

}
