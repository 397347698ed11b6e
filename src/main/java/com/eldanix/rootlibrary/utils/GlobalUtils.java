/*
 * Reads this app's version name from the package manager, or returns an empty string if the
 * package lookup fails.
 */
package com.eldanix.rootlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class GlobalUtils {

    /**
     * 当前应用的版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
