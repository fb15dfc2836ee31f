/*
 * Reads the display metrics of the context's resources: width and height in pixels, or a width or
 * given pixel height divided by density to give dp. Example: 1080 px at density 3 gives 360.
 */
package music.learn.ythree.ad;

import android.content.Context;

/**
 * Screen sizes for ad slots: pixels for images, dp for express views.
 */
public class AdScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int screenHeight) {
        return screenHeight / context.getResources().getDisplayMetrics().density;
    }
}
