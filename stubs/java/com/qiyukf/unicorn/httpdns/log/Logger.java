// Stands in for QiYu HttpDNS's Logger: the module's log lines, through android.util.Log.
package com.qiyukf.unicorn.httpdns.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "HttpDns";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
