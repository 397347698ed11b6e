/*
 * ViewGroup that places visible children left to right and starts a new row when the next child,
 * with its margins, would overflow the width inside the padding. onMeasure measures each visible
 * child and, unless a dimension is EXACTLY, sizes itself from the widest row and the summed row
 * heights. onLayout splits the rows again from those measured sizes and records them in
 * childLines, lineHeights and lineWidths. It then places each row according to gravity. Gravity
 * comes from the TagFlowLayout_tag_gravity attribute, defaults to -1, and is flipped for
 * right-to-left locales.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.allatia.julifang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {

    //1.view需要换行放置，那么每行操作完成后就可以确定
    //该行的最大宽高，以及将这一行的View保存在集合中
    protected List<List<View>> childLines = new ArrayList<>();

    /**
     * Parallel to childLines: index i holds the height and width of row i, margins included. All
     * three lists are rebuilt on every onLayout.
     */
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();

    /**
     * Row being filled. It is replaced by a new list on each wrap because the old list object is
     * now stored in childLines.
     */
    private List<View> currentLine = new ArrayList<>();

    // 对齐方式：-1 左对齐，0 居中，1 右对齐
    private int gravity;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        gravity = a.getInt(R.styleable.TagFlowLayout_tag_gravity, -1);
        // In a right-to-left locale, -1 (left) becomes 1 (right), and any other value, 0 included,
        // becomes -1.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            if (gravity == -1) gravity = 1;
            else gravity = -1;
        }
        a.recycle();
    }

    /**
     * Every factory here yields MarginLayoutParams, because onMeasure and onLayout cast each
     * child's params to that type.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared on every pass, because layout can run many times and the rows must reflect the
        // current children only.
        childLines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        // 当前ViewGroup的宽度
        int selfWidth = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // GONE children take no space and join no row.
            if (child.getVisibility() == View.GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 如果需要换行
            if((childWidth + lineWidth + lp.leftMargin + lp.rightMargin)
                    > (selfWidth-getPaddingLeft()-getPaddingRight())){

                //记录这一行Views||行宽，行高
                lineHeights.add(lineHeight);
                // Wrap example: with an inner width of 300, a row at 250 and a child of 60 with no
                // margins, 310 is over 300, so the row closes at width 250. If the row is still
                // empty when a child is wider than the inner width, an empty row of height 0 is
                // stored first.
                childLines.add(currentLine);
                lineWidths.add(lineWidth);

                //重置行宽行高
                lineWidth = 0;
                // The new row's height starts from this child; the max on the next lines then
                // keeps the same value for it.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;

                //重置currentLine 记得需要new啊，否则清空后永远操作同一个对象
                currentLine = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin +lp.rightMargin;
            lineHeight = Math.max(lineHeight,childHeight + lp.topMargin + lp.bottomMargin);

            currentLine.add(child);
        }
        //记录最后一行
        lineHeights.add(lineHeight);
        // The last row is stored after the loop in every case, so with no visible children there
        // is one empty row of width 0 and height 0.
        lineWidths.add(lineWidth);
        childLines.add(currentLine);

        int curT;
        int curL = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = childLines.size();
        for (int i = 0; i < lineNums; i++) {
            currentLine = childLines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            //对齐处理
            switch (gravity){
                case -1:
                    curL = getPaddingLeft();
                    break;
                case 1:
                    // Right alignment: with a width of 400, padding of 10 on each side and a row
                    // of 200, the row starts at 180. The reverse flips the placing order so the
                    // first child ends up rightmost. It changes the stored row, which is rebuilt
                    // on the next layout.
                    curL = selfWidth - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
                case 0:
                    // Centering adds only the left padding; for example, (400 - 200) / 2 + 10
                    // gives 110.
                    curL = (selfWidth- lineWidth) / 2 + getPaddingLeft();
                    break;
                default:
                    break;

            }


            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if(child.getVisibility() == View.GONE){
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int cl = curL + lp.leftMargin;
                // Each child's top is the row top plus its own top margin, so shorter children sit
                // at the top of the row rather than in its middle.
                curT = top + lp.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = curT + child.getMeasuredHeight();

                child.layout(cl,curT,cr,cb);
                curL += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // Rows stack by their tallest child, margins included.
            top += lineHeight;

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();

        int lineWidth = 0;
        int lineHeight = 0;

        int width = 0;
        int height = 0;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE){
                // A GONE last child skips the closing step at the end of the loop, so the last row
                // is closed here instead.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            // measureChild takes this layout's padding into account but not the child's margins;
            // the margins are added back just below.
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //换行时记录最大行宽并累加行高，新行从当前子View开始
            if ((lineWidth + childWidth)>(selfWidth-getPaddingLeft()-getPaddingRight())){
                // Same wrap rule as in onLayout, with margins folded into childWidth. Here the
                // overflowing child starts the new row's width and height.
                width = Math.max(width,lineWidth);
                height +=lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            }else {//如果没有换行，行宽为总累加宽度，而高度保留在两者之间高的作为行高
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight,childHeight);
            }
            //保留最后一行
            if(i == cCount - 1){
                // Closes the final row when the last child is visible.
                width = Math.max(lineWidth,width);
                height += lineHeight;
            }

        }

        // AT_MOST and UNSPECIFIED both use the content size plus padding, and that size is not
        // clipped to the given limit. With no children, only the padding remains.
        setMeasuredDimension(
                //当MeasureSpec == EXACTLY ，设置为selfWidth
                //否则设置为width
                modeWidth == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() +
                        getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() +
                        getPaddingBottom()
        );

    }



}
