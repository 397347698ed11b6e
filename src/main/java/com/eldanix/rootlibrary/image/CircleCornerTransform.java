/*
 * A Glide transformation that rounds a bitmap's corners by a fixed pixel radius through
 * TransformationUtils.roundedCorners. equals, hashCode and updateDiskCacheKey all derive from the
 * class ID string plus the radius. Glide therefore treats two instances with the same radius as
 * the same transformation for memory and disk caching.
 */
package com.eldanix.rootlibrary.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角图片，radius为圆角半径（像素）
 */
public class CircleCornerTransform extends BitmapTransformation {

    private static final String ID = "com.eldanix.rootlibrary.image.CircleCornerTransform";

    private final int radius;

    public CircleCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCornerTransform && ((CircleCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in as 4 big-endian bytes, so radius 8 and radius 16 give different disk
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
