// Stands in for Umeng's SLog: the share module's error lines, through android.util.Log.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {
    private static final String TAG = "umengsocial";

    public static void E(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
