// Stands in for Umeng's DefaultClass: the picture bytes given when none can be made (empty).
package com.umeng.socialize.utils;

public class DefaultClass {

    public static byte[] getBytes() {
        return new byte[0];
    }
}
