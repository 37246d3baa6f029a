/*
 * Holds the image resource paths for the river puzzle as constants. Each is built once at class
 * load by passing a short key to resourcePath, which comes from RiverAssets.
 */
package e.i.a.n.g.d.rules;

import river.crossing.core.RiverAssets;

public class RiverKeys extends RiverAssets
{
    /**
     * The cabbage has a single key. The other three figures each have front, back and win keys.
     */
    public static final String CABBAGE = resourcePath("cabbage");
    public static final String WOLF_FRONT = resourcePath("wolfFront");
    public static final String LAMB_FRONT = resourcePath("lambFront");
    public static final String WOLF_BACK = resourcePath("wolfBack");
    public static final String LAMB_BACK = resourcePath("lambBack");
    public static final String LAMB_WIN = resourcePath("lambWin");
    public static final String WOLF_WIN = resourcePath("wolfWin");
    public static final String FARMER_FRONT = resourcePath("farmerFront");
    public static final String FARMER_BACK = resourcePath("farmerBack");
    public static final String FARMER_WIN = resourcePath("farmerWin");
}
