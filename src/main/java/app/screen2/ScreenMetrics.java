/*
 * Holds the 1080x1920 design size plus an extra width or height fitted to the device aspect, so
 * getWidth and getHeight give a virtual size with the screen's proportions once computeExtras has
 * run; getTopInset adds a fixed top margin only when DebugMode reports debug enabled.
 */
package app.screen2;

import com.badlogic.gdx.Gdx;
import app.util.DebugMode;

public class ScreenMetrics
{
    public static float getHeight()
    {
        return Y1 + extraHeight;
    }

    public static float getWidth()
    {
        return X1 + extraWidth;
    }

    /**
     * Grows the 1080x1920 design size along one axis to match the aspect of Gdx.graphics. At 1080x2400,
     * extraHeight becomes 480; at 1600x1920, extraWidth becomes 520.
     */
    public static void computeExtras()
    {
        final float designRatio = 1.0f * Y1 / X1;
        final float screenRatio = 1.0f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();

        final float designInvertedRatio = 1.0f * X1 / Y1;
        final float screenInvertedRatio = 1.0f * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();

        // Equal ratios take the else branch and give zero extra height; each call sets only one of
        // the two extras.
        if( designRatio > screenRatio )
            extraWidth = X1 * screenInvertedRatio / designInvertedRatio  - X1;
        else
            extraHeight = Y1 * screenRatio / designRatio - Y1;
    }

    public static float getTopInset()
    {
        if(DebugMode.isDebugEnabled())
            return DEBUG_INSET;

        return 0;
    }

    public static float extraWidth;
    public static float extraHeight;

    static final int DEBUG_INSET = 143;
    public static int X1 = 1080;
    public static int Y1 = 1920;
}
