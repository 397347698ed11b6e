/*
 * AppBarLayout behavior for CoordinatorLayout that first runs the default nested-scroll handling
 * and then checks the bar's position. During a non-touch (fling) nested scroll, it stops the fling
 * on the scrolling target once the bar sits at either end of its range. The no-argument
 * constructor serves creation in code, and the (Context, AttributeSet) one serves declaration in a
 * layout file.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 *  非触摸（fling）滚动时，AppBarLayout 已到达顶部或底部边缘就停止嵌套滚动，
 *  避免顶部 view 来回抖动
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Offset 0 means fully expanded and minus getTotalScrollRange means fully collapsed. A stop
     * happens when dy is below 0 at 0, or above 0 at the collapsed limit; for example, with a
     * range of 300, an offset of -300 and a dy of 12. Touch scrolls are never stopped here.
     */
    private void stopNestedScrollAtEdge(int dy,AppBarLayout child,View target,int type){
        if(type== ViewCompat.TYPE_NON_TOUCH){
            int offset = getTopAndBottomOffset();
            if(dy<0&&offset==0
                    || (dy>0 && offset == -child.getTotalScrollRange())){
                ViewCompat.stopNestedScroll(target,ViewCompat.TYPE_NON_TOUCH);
            }

        }

    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // super runs first, so the offset checked afterwards already includes what this step
        // consumed.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        stopNestedScrollAtEdge(dy,child,target,type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // Uses dyUnconsumed, the part of the scroll the target could not absorb itself.
        stopNestedScrollAtEdge(dyUnconsumed,child,target,type);
    }


}
