// Stands in for Umeng's image Initializer: readies the picture support before first use (old temp files go).
package com.umeng.socialize.image.support;

public class Initializer {

    public static void init() {
        DiskCache.getInstance().clear();
    }
}
