/*
 * View contract for the add-account screen: a send-timer hook, closing the screen, toasts from
 * text or string resources, and a progress indicator.
 */
package com.allatia.julifang.mine.view;

import androidx.annotation.StringRes;

import com.eldanix.rootlibrary.mvp.view.IBaseView;

public interface AddAccountView extends IBaseView {

    void sendTimer();

    void baseFinish();
    void toast(CharSequence message);
    void toast(@StringRes int message);

    void showProgress();
    @Override
    void hideProgress();

}
