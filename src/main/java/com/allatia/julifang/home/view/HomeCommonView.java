/*
 * Declares the callbacks a home sub-page implements: a paged list of HomeRecommendBean items,
 * optional brand logos, toasts by text or string resource, progress toggles, paging-state signals,
 * and generic error and empty layouts.
 */
package com.allatia.julifang.home.view;

import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface HomeCommonView extends IBaseLoadView {

    @Override
    void hideProgress();

    void showProgress();

    void toast(CharSequence text);

    void toast(int resId);

    void onReload();

    void onLoadFinished();

    void onLoadAll();

    void pageByGrandCategoryList(List<HomeRecommendBean> datas);

    /**
     * The empty default body means implementers override this only when they display brand logos.
     */
    default void brandScreenList(List<BrandLogoBean> brandLogoBeanList) {}

    /**
     * 通用异常扩展
     *
     * @param msg      展示的具体报错信息
     * @param listener 点击重试后的回调
     */
    void showSysErrLayout(String msg, ThrowLayout.OnRetryListener listener);

    /**
     * 通用空数据扩展
     */
    void empty();
}
