// Stands in for Umeng's DiskCache: temporary picture files in a folder of the temp directory, and file reads.
package com.umeng.socialize.image.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DiskCache {
    private static final DiskCache instance = new DiskCache();
    private final File folder = new File(System.getProperty("java.io.tmpdir"), "umeng_image");

    public static DiskCache getInstance() {
        return instance;
    }

    public File createTempFile() throws IOException {
        folder.mkdirs();
        return File.createTempFile("share", ".tmp", folder);
    }

    /** The whole file, or null when it can't be read. */
    public byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) != -1; ) {
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the temporary files left by earlier runs. */
    void clear() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
