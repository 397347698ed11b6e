/*
 * Supplies tag views to TagFlowLineLayout from the list given at construction, and a null list
 * counts as empty. Subclasses build each view and receive the layout as parent.
 */
package com.allatia.julifang.widget;

import android.view.View;

import java.util.List;

/**
 * TagFlowLineLayout的适配器：为每个数据项生成一个标签View
 */
public abstract class TagLineAdapter<T> {
    private final List<T> datas;

    public TagLineAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(TagFlowLineLayout parent, int position, T t);
}
