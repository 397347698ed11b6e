/*
 * A Glide transformation that center-crops the image to the requested size, then redraws it
 * through a bitmap shader into a rounded rectangle. A second, square-cornered rectangle drawn from
 * y=100 downward covers the lower rounded corners again, so on tall images only the top corners
 * stay round.
 */
package com.allatia.julifang.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The corner radius in pixels, set by the constructor for this instance.
     */
    private float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        super();
        // Converts dp to pixels with the system density; for example, the default of 4 dp at
        // density 3.0 gives a radius of 12 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping happens first, so the rounding is applied to a bitmap that already has the
        // output width and height.
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        // Reuses a same-sized ARGB_8888 bitmap from Glide's pool when one exists and allocates a
        // new one only when the pool returns null.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (null == result) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP mode makes the shader paint the source pixels one to one inside the drawn shapes,
        // so both shapes show the image, not a fill colour.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //从 y=100 起到底部绘制矩形，盖住底部圆角
        RectF rect = new RectF(0, 100, bitmap.getWidth(), bitmap.getHeight());
        // The offset is 100 pixels whatever the density, so for images 100 px tall or shorter this
        // rectangle covers none of the bottom corners.
        canvas.drawRect(rect, paint);
        return result;
    }

}
