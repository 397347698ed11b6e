/*
 * Draws a small rounded badge showing "current/total" as the banner's page indicator, and hides it
 * when there is at most one page. Its sizes are fixed in dp at construction. onMeasure reports
 * those sizes, and onDraw paints the background and then the text with the shared mPaint and the
 * config held by the base class.
 */
package com.allatia.julifang.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    private int indicatorWidth;

    private int indicatorHeight;
    private int cornerRadius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        indicatorWidth = BannerUtils.dp2px(30);
        indicatorHeight = BannerUtils.dp2px(15);
        cornerRadius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        // With 0 or 1 pages nothing is drawn, and onMeasure keeps the base class size.
        if (indicatorSize <= 1) {
            return;
        }

        RectF rect = new RectF(0, 0, indicatorWidth, indicatorHeight);
        // The colour is set before each draw because one paint serves both the fill and the text.
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
        // The position is zero-based, so page 0 of 3 shows "1/3".
        String showNum = (config.getCurrentPosition() + 1) + "/" + indicatorSize;
        mPaint.setColor(0xFFFFFFFF);
        // The baseline sits at 70% of the height: if dp2px(15) gives 45px, the text lands on y =
        // 31.5.
        float baseLine = (float) (indicatorHeight * 0.7);
        canvas.drawText(showNum, indicatorWidth / 2, baseLine, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }


}
