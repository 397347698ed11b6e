// Stands in for QiYu's LogUtil: the SDK's log lines, through android.util.Log.
package com.qiyukf.unicorn.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "Unicorn";

    public static void print(String message) {
        Log.i(TAG, message);
    }

    public static void printTagged(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }
}
