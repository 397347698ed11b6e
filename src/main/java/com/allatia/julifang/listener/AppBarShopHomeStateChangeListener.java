/*
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE and calls onStateChanged only when the
 * state differs from the stored one. Offset 0 is expanded; an offset whose size reaches the total
 * scroll range less 44 dp is collapsed; anything between is idle.
 */
package com.allatia.julifang.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.JuLiFangApplication;
import com.eldanix.rootlibrary.utils.DisplayUtil;

public abstract class AppBarShopHomeStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first in-between offset reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged

            (AppBarLayout appBarLayout, int offset) {
        //展开
        if (offset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
            return;
        }

        //折叠
        if (Math.abs(offset) >= appBarLayout.getTotalScrollRange() - DisplayUtil.dp2px(JuLiFangApplication.getInstance(), 44)) {
            // Example: with a 300 px scroll range and 44 dp converting to 132 px, an offset of
            // -168 already counts as collapsed.
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
            return;
        }
        //闲置
        if (currentState != State.IDLE) {
            onStateChanged(appBarLayout, State.IDLE);
        }
        currentState = State.IDLE;

    }

    /**
     * 状态改变
     *
     * @param appBarLayout
     * @param state
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
