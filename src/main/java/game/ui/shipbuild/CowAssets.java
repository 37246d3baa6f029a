/*
 * Holds the resource paths of the cow front, back and win textures that ShipSlot uses.
 */
package game.ui.shipbuild;

import river.crossing.core.RiverAssets;

public class CowAssets extends RiverAssets {

    public static final String frontTexture = RiverAssets.resourcePath("cowFront");
    public static final String backTexture = RiverAssets.resourcePath("cowBack");
    public static final String winTexture = RiverAssets.resourcePath("cowWin");

}
