/*
 * Adds spacing for a RecyclerView laid out by a GridLayoutManager: the same pixel span between
 * columns and below each row, with the last row's bottom gap optional. The values come from the
 * Builder. Any other layout manager makes the cast throw.
 */
package com.eldanix.rootlibrary.widget.diliver;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与列、行与行之间留span像素，列间距在各列之间平均分摊
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int span;
    private final boolean showLastLine;

    private GridDividerItemDecoration(Builder builder) {
        this.span = builder.horizontalSpan;
        this.showLastLine = builder.showLastLine;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // While an item is being removed its adapter position can be missing, so the layout
        // position is used; with neither, the offsets stay zero.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
        }
        int itemCount = parent.getAdapter().getItemCount();
        int column = position % spanCount;
        // Each item is assumed to take one span. E.g. with 7 items and 3 columns, the last row is
        // 6 / 3 = 2, so only position 6 is in it.
        boolean lastRow = position / spanCount == (itemCount - 1) / spanCount;
        // Each item gives up span * (spanCount - 1) / spanCount in total. E.g. span 30 and 3
        // columns give lefts 0, 10, 20 and rights 20, 10, 0, so every gap is 20 + 10 = 30 and the
        // outer edges stay flush. Multiplying before dividing keeps the integer rounding small.
        outRect.left = column * span / spanCount;
        outRect.right = span - (column + 1) * span / spanCount;
        outRect.bottom = lastRow && !showLastLine ? 0 : span;
    }

    public static class Builder {
        /**
         * Pixels, also used as the row gap; the default of 0 gives no spacing.
         */
        private int horizontalSpan;
        private boolean showLastLine = true;

        public Builder(Context context) {
        }

        public Builder setHorizontalSpan(int horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridDividerItemDecoration build() {
            return new GridDividerItemDecoration(this);
        }
    }
}
