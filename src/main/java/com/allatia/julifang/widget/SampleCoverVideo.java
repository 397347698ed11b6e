/*
 * A standard GSY video player whose thumbnail slot holds an ImageView created in the constructor.
 * loadCoverImage loads an image URL into it through GlideApp, showing the placeholder both while
 * loading and on failure.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.eldanix.rootlibrary.image.GlideApp;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的视频播放器，封面取视频地址的画面
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private final ImageView coverImage;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(coverImage);
    }

    public void loadCoverImage(String url, int placeholderRes) {
        GlideApp.with(getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(coverImage);
    }
}
