/*
 * View contract for the feedback screen: closing, text toasts, progress, and a network-error
 * layout whose listener runs when the user retries.
 */
package com.allatia.julifang.mine.view;

import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

public interface FeedBackView extends IBaseView {

    void baseFinish();
    void toast(CharSequence message);
    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    void showProgress();
    @Override
    void hideProgress();

}
