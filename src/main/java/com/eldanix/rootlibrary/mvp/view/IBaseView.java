/*
 * The view contract that presenters call: toasts, progress, error and empty-state layouts with
 * retry listeners, and finishing the page. BaseFragment implements it through ThrowLayout.
 */
package com.eldanix.rootlibrary.mvp.view;

import androidx.annotation.StringRes;

import com.eldanix.rootlibrary.widget.common.ThrowLayout;

public interface IBaseView {

    void toast(CharSequence message);

    void toast(@StringRes int stringId);

    void showProgress();

    void hideProgress();

    void hideExpectionPages();

    void showNetErrorLayout(ThrowLayout.OnRetryListener clickRetry);

    void showNullMessageLayout(ThrowLayout.OnRetryListener clickListener);

    void showSysErrLayout(String msgErr, ThrowLayout.OnRetryListener clickRetry);

    void baseFinish();
}
