/*
 * Two string helpers: an emptiness check delegated to TextUtils, and null turned into an empty
 * string.
 */
package com.eldanix.rootlibrary.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * null转为空串
     */
    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
