/*
 * Converts between dp and px using the current display density, adding 0.5 to round to the nearest
 * integer: 10 dp at density 2.75 gives 28 px.
 */
package com.eldanix.rootlibrary.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
