// Stands in for QiYu's ScreenUtil: dp to pixels on this screen.
package com.qiyukf.unicorn.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
