/*
 * Callback contract for search results on top of a load-capable view. Product matches and brand
 * matches arrive as separate lists through separate methods, alongside paging signals, progress,
 * error and empty layouts, and toasts.
 */
package com.allatia.julifang.search.view;

import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface SearchView extends IBaseLoadView {
    /**
     * onLoadFinished, onLoadAll and onReload carry paging state only, not data; results arrive
     * separately through the two result methods.
     */
    void onLoadFinished();

    void onLoadAll();

    void onReload();

    void searchProductResult(List<HomeRecommendBean> data);

    void searchBrandResult(List<BusinessHomeBean> data);

    void showProgress();

    @Override
    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener);

    /**
     * Takes a retry listener like showNetErrorLayout, so the empty layout can also start a new
     * attempt.
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener);

    void toast(CharSequence sequence);
}
