/*
 * Callback contract a presenter uses to drive the hot-search screen: progress on and off, delivery
 * of the hot-search list, a network error layout with retry, and toasts.
 */
package com.allatia.julifang.search.view;

import com.allatia.julifang.bean.SearchHotBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface SearchHistoryHotView extends IBaseView {
    void showProgress();

    void searchHistoryHot(List<SearchHotBean> data);

    void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener);

    @Override
    void hideProgress();

    void toast(CharSequence sequence);
}
