/*
 * Implements PictureSelector's ImageEngine with Glide through GlideApp, using one shared instance
 * created on the first request. Plain loads go straight into the ImageView. Folder covers and grid
 * cells are decoded at 180 and 200 pixel squares with center crop, and GIFs load as animations.
 * The preview overload loads a bitmap into a custom target, which reports the start and end of
 * loading to the optional callback and then shows the image either in the ImageView or, for very
 * tall images, in the subsampling view.
 */
package com.allatia.julifang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.eldanix.rootlibrary.image.GlideApp;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的Glide图片加载引擎
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    /**
     * 预览图：长图交给SubsamplingScaleImageView显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The target wraps imageView so the request is bound to that view, and the overridden
        // setResource places the bitmap itself.
        GlideApp.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super keeps ImageViewTarget's placeholder handling before the callback shows its
                // loading state.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load also hides the loading state, so the indicator does not stay on
                // after an error.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is ended before the null check, so a null result also hides the
                // indicator.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // An image counts as long only when a long view was passed and its height is more
                // than three times its width: 1080 by 3241 is long, 1080 by 3240 is not.
                boolean isLong = longImageView != null && resource.getHeight() > resource.getWidth() * 3;
                // Exactly one of the two views is left visible, so a reused pair shows the correct
                // view when a short image follows a long one.
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (longImageView != null) {
                    longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                }
                if (isLong) {
                    // isLong can only be true when longImageView is non-null, so this call has a
                    // view to use.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Without a callback the same path runs and only the loading notifications are skipped.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideApp.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
