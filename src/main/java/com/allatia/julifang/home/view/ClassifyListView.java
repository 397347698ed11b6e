/*
 * Declares the callbacks a list screen implements so loading code can hand it HomeRecommendBean
 * items, report reload, finished or all-loaded paging states, and switch between progress,
 * empty-data and network-error layouts.
 */
package com.allatia.julifang.home.view;

import com.allatia.julifang.bean.HomeRecommendBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface ClassifyListView extends IBaseLoadView {
    void toast(CharSequence text);

    void onReload();

    void onLoadFinished();

    void onLoadAll();

    /**
     * Receives one loaded batch of items; empty results can instead go through
     * showNullMessageLayout.
     */
    void classifyList(List<HomeRecommendBean> homeRecommendBeanList);

    void showProgress();

    @Override
    void hideProgress();

    /**
     * 显示异常处理界面
     *
     * @param listener 重新加载监听器
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);

    /**
     * 显示异常处理界面
     *
     * @param listener 重新加载监听器
     */
    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);
}
