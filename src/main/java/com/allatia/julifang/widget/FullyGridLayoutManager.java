/*
 * A GridLayoutManager subclass that only forwards its constructor, so all measuring and layout
 * come from GridLayoutManager.
 */
package com.allatia.julifang.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可放在ScrollView中、高度随内容撑开的网格布局管理器（RecyclerView自身支持wrap_content测量）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
