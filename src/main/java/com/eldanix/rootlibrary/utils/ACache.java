/*
 * Stores string values as files in an "ACache" folder under the app's cache directory, one file
 * per key, named by the key's hashCode. get(Context) creates the folder and returns a new instance
 * on each call. put writes the value's UTF-8 bytes and replaces any earlier value, and get(String)
 * reads the whole file back. I/O errors are logged and swallowed, so put fails without notice and
 * get returns null.
 */
package com.eldanix.rootlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 以文件形式把字符串缓存在应用缓存目录下（每个键一个文件）
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
        } finally {
            close(out);
        }
    }

    /**
     * 没有缓存时返回null
     */
    public String get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length, and the loop keeps reading until the
            // buffer is full or the stream ends, since one read may return fewer bytes.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        } finally {
            close(in);
        }
    }

    private File fileOf(String key) {
        // Key "a" maps to a file named 97, its hashCode.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
