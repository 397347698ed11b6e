// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a FrameLayout
// around an android.widget.VideoView with a cover (thumb) view, a play button, a title, and back and
// full-screen buttons. Playback starts when the play button (or, with setThumbPlay(true), the cover) is tapped.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Plays through the platform VideoView only; unlike the library's player, it has no seek bar, no
 * time display and no swipe gestures for seeking, volume or brightness.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleView;
    private String url;
    private boolean started;
    private boolean pausedByCaller;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));
        startButton = button(android.R.drawable.ic_media_play, Gravity.CENTER);
        startButton.setOnClickListener(v -> startPlay());
        backButton = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreenButton = button(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        videoView.setOnCompletionListener(mp -> {
            started = false;
            thumbContainer.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
        });
        GSYVideoManager.register(this);
    }

    private ImageView button(int icon, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    /** cacheWithPlay is accepted; the stand-in streams without a cache. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** With true, a tap on the cover starts playback too. */
    public void setThumbPlay(boolean thumbPlay) {
        thumbContainer.setOnClickListener(thumbPlay ? v -> startPlay() : null);
        thumbContainer.setClickable(thumbPlay);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(-1, -1));
    }

    /**
     * The listener is only stored and never called, whereas the library reports player events such
     * as onPrepared and onAutoComplete to it.
     */
    public void setVideoAllCallBack(VideoAllCallBack listener) {
        videoAllCallBack = listener;
    }

    public void onVideoPause() {
        if (started && videoView.isPlaying()) {
            videoView.pause();
            pausedByCaller = true;
        }
    }

    public void onVideoResume() {
        if (pausedByCaller) {
            pausedByCaller = false;
            videoView.start();
        }
    }

    /** Stops playback and shows the cover again (GSYVideoManager.releaseAllVideos). */
    public void release() {
        videoView.stopPlayback();
        started = false;
        pausedByCaller = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }

    private void startPlay() {
        if (url == null) {
            return;
        }
        if (!started) {
            videoView.setVideoURI(Uri.parse(url));
            started = true;
        }
        videoView.start();
        thumbContainer.setVisibility(GONE);
        startButton.setVisibility(GONE);
    }
}
