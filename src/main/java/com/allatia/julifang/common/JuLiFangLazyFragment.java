/*
 * Adds lazy visibility callbacks to a fragment, merging four signals into one visibleState flag.
 * The signals are the pager hint, hide and show, resume and pause, and the point when the activity
 * has been created. Every change goes through setVisibleState, which ignores repeats and refuses
 * to become visible while a parent lazy fragment is invisible. It calls onFragmentFirstVisible
 * once per view lifetime, then the resume and pause hooks, and passes the change down to visible
 * child lazy fragments.
 */
package com.allatia.julifang.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldanix.rootlibrary.mvp.fragment.BaseFragment;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.List;

public abstract class JuLiFangLazyFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    /**
     * Set back to true in onDestroyView, so the first-visible callback fires again after the view
     * is recreated.
     */
    private boolean firstVisible = true;
    /**
     * setUserVisibleHint can arrive before the view exists, so hint changes are ignored until this
     * is true.
     */
    private boolean activityCreated = false;
    private boolean visibleState = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            setVisibleState(true);
        }
    }

    @Override
    protected void initPresenter() {
        // Installs the no-op presenter, since subclasses of this fragment do not need one by
        // default.
        presenter = (P) new DefaultPresenterImpl();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (activityCreated) {
            if (isVisibleToUser && !visibleState) {
                setVisibleState(true);
            } else if (!isVisibleToUser && visibleState) {
                setVisibleState(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide map straight onto visibility; the duplicate check in setVisibleState
        // absorbs repeats.
        setVisibleState(!hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first showing is left to onActivityCreated, so this handles only a return after a
        // pause, and only when the fragment is not hidden and its hint is true.
        if (!firstVisible && !isHidden() && !visibleState && getUserVisibleHint()) {
            setVisibleState(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only fragments that are currently visible and hinted visible get a pause callback, so a
        // page the pager has already hidden is not paused twice.
        if (visibleState && getUserVisibleHint()) {
            setVisibleState(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activityCreated = false;
        // Lets the next time this fragment becomes visible count as a first showing again.
        firstVisible = true;
    }

    private void setVisibleState(boolean visible) {
        // Only becoming visible is blocked by an invisible parent; becoming invisible always goes
        // through.
        if (visible && isParentInvisible()) {
            // 父容器不可见时，不进行状态更改
            return;
        }
        if (visibleState == visible) {
            return;
        }
        visibleState = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                // The first-visible hook always runs before onFragmentResume on the same
                // transition.
                onFragmentFirstVisible();
            }
            onFragmentResume();
            // Children are shown after this fragment's own resume hook, and hidden before its
            // pause hook, so a child is never visible while its parent is not.
            dispatchVisibility(true);
        } else {
            dispatchVisibility(false);
            onFragmentPause();
        }
    }

    /**
     * 实现类时间其子Fragment所有分发可显示状态事件，包括二阶、三阶等子Fragment的隐藏和显示事件
     */
    private void dispatchVisibility(final boolean visible) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Only children that are themselves shown and hinted visible follow the parent, so a
            // child hidden inside the parent stays invisible.
            if (fragment instanceof JuLiFangLazyFragment
                    && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                ((JuLiFangLazyFragment) fragment).setVisibleState(visible);
            }
        }
    }

    private boolean isParentInvisible() {
        // Only a JuLiFangLazyFragment parent is consulted; a missing parent or any other parent
        // fragment type never blocks visibility.
        Fragment parentFragment = getParentFragment();
        return parentFragment instanceof JuLiFangLazyFragment
                && !((JuLiFangLazyFragment) parentFragment).isVisibleState();
    }

    private boolean isVisibleState() {
        return visibleState;
    }

    /**
     * 当前fragment第一次可见
     */
    public void onFragmentFirstVisible() {

    }

    /**
     * 当前fragment可见
     */
    public void onFragmentResume() {

    }

    /**
     * 当前fragment不可见
     */
    public void onFragmentPause() {

    }
}
