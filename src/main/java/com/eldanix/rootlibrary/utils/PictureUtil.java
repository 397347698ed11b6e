/*
 * Shrinks images: getSmallPhotoItemList passes each path through compress. compress decodes a
 * downsampled bitmap, writes it as a quality-80 JPEG into FileUtil's compress folder and returns
 * the new path. The result list keeps the input's order and size.
 */
package com.eldanix.rootlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 把图片压缩为不超过1280像素边长的jpg（存于压缩目录），返回压缩后的路径；
     * 某张无法压缩时保留原路径
     */
    public static List<String> getSmallPhotoItemList(List<String> paths) {
        List<String> result = new ArrayList<>();
        for (String path : paths) {
            String small = compress(path);
            result.add(small == null ? path : small);
        }
        return result;
    }

    private static String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so the sample size is chosen before any
        // pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For 4000 px, 4000/2 is 2000 and 4000/4 is
        // 1000, which is at most 1280, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The millisecond prefix gives each output a distinct name unless two calls land in the
        // same millisecond.
        File out = new File(FileUtil.compressDir(), System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        } finally {
            // The bitmap is recycled whether writing succeeded or failed.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
