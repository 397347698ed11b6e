/*
 * Load-view contract for the points screen: a sign-in points list hook, reload and finish signals,
 * progress and text toasts.
 */
package com.allatia.julifang.mine.view;

import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public interface MyIntegralView extends IBaseLoadView {

   void signIntegralList();

    void onReload();
    void onLoadFinished();

    void showProgress();
    void toast(CharSequence message);

    void hideProgress();
}
