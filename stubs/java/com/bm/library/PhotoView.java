// Stands in for bm PhotoView (com.bm.library.PhotoView): an ImageView that, once enable() is called,
// zooms with two fingers (1x to 4x), toggles 1x/2x on a double tap and pans while zoomed.
package com.bm.library;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean enabled;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(getScaleX() > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    /** Turns on the zoom and pan gestures. */
    public void enable() {
        enabled = true;
    }

    private void zoom(float scale) {
        scale = Math.max(1f, Math.min(scale, MAX_SCALE));
        setScaleX(scale);
        setScaleY(scale);
        pan(getTranslationX(), getTranslationY());
    }

    /** Keeps the zoomed picture over the view's own bounds. */
    private void pan(float x, float y) {
        float maxX = getWidth() * (getScaleX() - 1f) / 2f;
        float maxY = getHeight() * (getScaleY() - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(x, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(y, maxY)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        // While zoomed the pager must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // One-finger drag pans; screen coordinates, as the view's own ones move with the pan.
        float x = event.getRawX();
        float y = event.getRawY();
        if (dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pan(getTranslationX() + x - lastX, getTranslationY() + y - lastY);
        }
        dragging = event.getPointerCount() == 1 && !scaleDetector.isInProgress();
        lastX = x;
        lastY = y;
        return true;
    }
}
