// Stands in for contrarywind WheelView (com.contrarywind.view): a vertical wheel that draws the adapter's
// items with the selected one in the middle between two lines. Dragging or flinging scrolls it, a tap on
// an item brings that item to the middle; when it settles on a new item the listener is told its index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float itemHeight;
    private final float textSize;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int visibleCount = 7;
    /** Scroll position in pixels; item i is in the middle at i * itemHeight. */
    private float scroll;
    private int selected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scroll = clamp(scroll + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling jumps straight to the item it would reach, with no animation; WheelView
                // itself scrolls there smoothly before it settles.
                settle(scroll - velocityY * 0.15f);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                settle(scroll + e.getY() - getHeight() / 2f);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroll = 0;
        selected = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** An even count gets one more row so that the selected item sits in the middle. */
    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float clamp(float value) {
        if (cyclic || count() == 0) {
            return value;
        }
        return Math.max(0, Math.min(value, (count() - 1) * itemHeight));
    }

    private void settle(float target) {
        if (count() == 0) {
            return;
        }
        int index = Math.round(clamp(target) / itemHeight);
        scroll = index * itemHeight;
        invalidate();
        int item = ((index % count()) + count()) % count();
        if (item != selected) {
            selected = item;
            if (listener != null) {
                // The listener is told at once, inside the touch handling; WheelView itself posts
                // the call to run after a short delay.
                listener.onItemSelected(item);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = gestureDetector.onTouchEvent(event);
        if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
            settle(scroll);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * visibleCount) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, linePaint);
        int count = count();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(scroll / itemHeight) - visibleCount / 2 - 1;
        for (int i = first; i <= first + visibleCount + 2; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float y = middle + i * itemHeight - scroll;
            boolean centre = Math.abs(y - middle) < itemHeight / 2;
            textPaint.setColor(centre ? 0xFF222222 : 0xFFAAAAAA);
            textPaint.setTextSize(centre ? textSize * 1.1f : textSize);
            Object item = adapter.getItem(((i % count) + count) % count);
            canvas.drawText(String.valueOf(item), getWidth() / 2f,
                    y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
