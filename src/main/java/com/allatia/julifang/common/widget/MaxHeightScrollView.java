/*
 * Caps the scroll view's measured height at half the display height, so content taller than that
 * scrolls inside the cap. The constructors store the context, and each measure pass reads the
 * display metrics through it before handing the adjusted height spec to the normal scroll view
 * measuring.
 */
package com.allatia.julifang.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

/**
 * 描述：最大高度为屏幕一半的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {
    private Context con;

    public MaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    private void setContext(Context context) {
        con = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            // The cast fails when the view was created with a context that is not an Activity; the
            // catch then leaves the parent's height spec in place.
            Activity activity = (Activity) con;
            Display d = activity.getWindowManager().getDefaultDisplay();

            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            // AT_MOST lets shorter content wrap; e.g. a 1920-pixel-tall display gives a 960-pixel
            // ceiling, whatever height the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 2,
                    MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
