/*
 * Adapts Glide to the customer-service SDK's UnicornImageLoader: loadImage decodes the URI into a
 * Bitmap asynchronously and passes it to the listener, while loadImageSync returns null for every
 * request.
 */
package com.allatia.julifang.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Keeps the application context so Glide requests are tied to the app's lifetime rather
        // than to a screen that may close before the load ends.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public Bitmap loadImageSync(String uri, int width, int height) {
        // 这里简略处理，不实现同步加载
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener callback) {
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap().load(uri);
        // A width or height of zero or below becomes Target.SIZE_ORIGINAL, so loadImage(uri, 0,
        // 200, cb) asks for the source width at 200 pixels high.
        bitmapRequestBuilder.into(new CustomTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL,
                height > 0 ? height : Target.SIZE_ORIGINAL) {

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

            }

            // Failures are dropped here, so the listener hears only about successful loads.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // A null callback is allowed; the bitmap is then decoded and discarded.
                if (callback != null) {
                    callback.onLoadComplete(resource);
                }
            }
        });
    }
}
