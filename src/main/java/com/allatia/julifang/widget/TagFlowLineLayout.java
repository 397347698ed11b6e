/*
 * A flow layout that shows one view per TagLineAdapter item. It tracks no selection and adds no
 * click handling, so the views the adapter builds handle their own taps.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 按行排列的标签流式布局，标签的点击由适配器生成的View自己处理；
 * 数据变化后再次调用setAdapter刷新
 */
public class TagFlowLineLayout extends FlowLayout {

    public TagFlowLineLayout(Context context) {
        super(context);
    }

    public TagFlowLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagLineAdapter adapter) {
        // Children are cleared first, so each call replaces the old tags rather than appending to
        // them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
        }
    }
}
