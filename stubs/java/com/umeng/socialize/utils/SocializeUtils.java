// Stands in for Umeng's SocializeUtils: whether bytes may be a picture (true = usable, despite the name).
package com.umeng.socialize.utils;

public class SocializeUtils {

    public static boolean assertBinaryInvalid(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }
}
