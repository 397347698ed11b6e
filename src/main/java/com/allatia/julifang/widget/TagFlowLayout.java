/*
 * A flow layout of selectable tags. setAdapter rebuilds the children from a TagAdapter and clears
 * the selection. A click on a tag first runs toggle and then notifies the OnTagClickListener.
 * Selected positions live in an insertion-ordered set that mirrors each child's selected state,
 * and getSelectedList returns a copy of it.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：点击标签切换选中状态（View.setSelected），
 * 选中数达到maxSelectCount时，单选会切换到新标签，多选则忽略新的选中
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Any value of 0 or below means no limit, and 1 makes the layout single-select.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selectedList = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selectedList.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> {
                toggle(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tagView);
        }
    }

    private void toggle(View view, int position) {
        // A tap on a selected tag always deselects it, whatever the limit.
        if (selectedList.remove(position)) {
            view.setSelected(false);
            return;
        }
        // Single-select swaps: with tag 2 selected, tapping tag 5 clears 2 and selects 5. This
        // works because child indexes equal adapter positions. With a larger limit, a full set
        // ignores the new tap: with a limit of 3 and three tags selected, a fourth stays
        // unselected.
        if (maxSelectCount == 1 && selectedList.size() == 1) {
            int last = selectedList.iterator().next();
            getChildAt(last).setSelected(false);
            selectedList.clear();
        } else if (maxSelectCount > 0 && selectedList.size() >= maxSelectCount) {
            return;
        }
        selectedList.add(position);
        view.setSelected(true);
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selectedList);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }
}
