/*
 * A ViewPager page transformer that makes page changes slide vertically instead of horizontally.
 */
package com.allatia.julifang.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 让ViewPager的页面切换呈竖向滑动
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page away from the center are hidden.
        if (position < -1 || position > 1) {
            page.setAlpha(0);
            return;
        }
        // Alpha is reset because a page hidden while out of range can come back into range.
        page.setAlpha(1);
        // 抵消默认的横向位移，改为纵向位移
        page.setTranslationX(page.getWidth() * -position);
        // At position 0.5 the page moves down by half its height, and the X offset above cancels
        // the pager's horizontal shift.
        page.setTranslationY(position * page.getHeight());
    }
}
