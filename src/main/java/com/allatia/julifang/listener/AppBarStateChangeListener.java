/*
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE and calls onStateChanged only on a
 * change from the stored state. Offset 0 is expanded, and only a fully scrolled bar counts as
 * collapsed.
 */
package com.allatia.julifang.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first partial offset reports nothing.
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
        if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            // With a 300 px range, -299 stays IDLE and only -300 collapses; the >= also catches
            // offsets beyond the range.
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
