/*
 * Manages the compress folder that holds shrunk image copies. compressDir creates it under the
 * java.io.tmpdir folder. The clear methods delete only files directly inside it and leave any
 * other path untouched. Null or empty paths and lists are ignored.
 */
package com.eldanix.rootlibrary.utils;

import java.io.File;
import java.util.List;

public class FileUtil {

    /**
     * 压缩图片的存放目录（应用缓存目录下）
     */
    static File compressDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * 删除上传用的压缩图；其他路径（原文件）不动
     */
    public static void clearLocalCompressImg(String path) {
        if (StringUtil.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (compressDir().equals(file.getParentFile())) {
            file.delete();
        }
    }

    public static void clearLocalCompressImgs(List<String> paths) {
        if (CollectionUtil.isEmpty(paths)) {
            return;
        }
        for (String path : paths) {
            clearLocalCompressImg(path);
        }
    }
}
