/*
 * Names the image paths the bag level draws as static strings, each built once at class load by
 * passing a key to resourcePath from RiverAssets. The passenger classes hand them to
 * CallbackWidget and setRegionNamed; business passengers switch among Front, Back and Win images,
 * while vali2 and vali3 are single images.
 */
package app.sailing.bag;

import river.crossing.core.RiverAssets;

public class BagAssets extends RiverAssets {
    public static final String business1Front = resourcePath("business1Front");
    public static final String business1Back = resourcePath("business1Back");
    public static final String business1Win = resourcePath("business1Win");
    public static final String vali1 = resourcePath("vali1");
    public static final String business2Front = resourcePath("business2Front");
    public static final String business2Back = resourcePath("business2Back");
    public static final String business2Win = resourcePath("business2Win");
    public static final String vali2 = resourcePath("vali2");
    public static final String business3Front = resourcePath("business3Front");
    public static final String business3Back = resourcePath("business3Back");
    public static final String business3Win = resourcePath("business3Win");
    public static final String vali3 = resourcePath("vali3");
}
