// Stands in for Umeng's BinaryEncoder: names the picture format of encoded bytes from their first bytes
// (one of types, or null). ImageUtils passes GIFs (types[1]) on untouched, so that they keep their frames.
package com.umeng.socialize.image.support;

import java.nio.charset.Charset;

public class BinaryEncoder {
    public static final String[] types = {"jpeg", "gif", "png", "bmp", "webp"};

    public static String encode(byte[] bytes) {
        if (bytes == null || bytes.length < 12) {
            return null;
        }
        if ((bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return types[0];
        }
        String head = new String(bytes, 0, 12, Charset.forName("ISO-8859-1"));
        if (head.startsWith("GIF8")) {
            return types[1];
        } else if (head.startsWith("\u0089PNG")) {
            return types[2];
        } else if (head.startsWith("BM")) {
            return types[3];
        } else if (head.startsWith("RIFF") && head.endsWith("WEBP")) {
            return types[4];
        }
        return null;
    }
}
