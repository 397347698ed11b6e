// Stands in for Umeng's SocializeNetUtils: the body of a GET to a URL, or null when it fails.
package com.umeng.socialize.net.utils;

import com.umeng.socialize.utils.SLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SocializeNetUtils {

    public static byte[] getNetData(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            SLog.error(e);
            return null;
        }
    }
}
