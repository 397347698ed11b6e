/*
 * Colors an activity's status bar with a color resource id, which ContextCompat resolves.
 */
package com.eldanix.rootlibrary.widget.immersion;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        // A translucent status bar ignores the set color, and the color is drawn only while the
        // window draws system bar backgrounds, so both flags are set first.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
