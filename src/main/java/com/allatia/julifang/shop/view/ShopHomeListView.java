/*
 * Callbacks for a store home list screen built on IBaseLoadView. The paging signals, the
 * null-message, network-error and error-message layouts, toasts and progress have no body and must
 * be implemented. The data callbacks have empty default bodies, so an implementer overrides only
 * those its screen shows: coupons, follow and unfollow, store details, category titles,
 * recommended, new and per-category product lists, basic store info and empty.
 */
package com.allatia.julifang.shop.view;

import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.bean.StoreDetailBean;
import com.allatia.julifang.bean.StoreHomeInfoBean;
import com.allatia.julifang.bean.TicketBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface ShopHomeListView extends IBaseLoadView {


    void onLoadFinished();

    void onReload();


    void onLoadAll();

    default void brandCoupon(List<TicketBean> list) {}

    default void getCouponSuf() {}

    /**
     * 店铺关注
     */
    default void flowStore() {}

    default void unFlowStore() {}

    /**
     * 店铺信息
     */
    default void storeBrandDetail(StoreDetailBean bean) {}

    /**
     * 店铺信息 分类 列表
     */
    default void shopTitleType(List<HomeTitleTypeBean> list) {}


    /**
     * 店铺推荐
     */
    default void storeRecommendList(List<HomeRecommendBean> list) {}


    /**
     * 首页新品列表
     */
    default void shopHomeList(List<HomeRecommendBean> list) {}


    /**
     * 店铺商品categories/pid列表
     */
    default void shopHomeProductList(List<HomeRecommendBean> list) {}


    /**
     * 店铺基础信息
     */
    default void storeProductInfo(StoreHomeInfoBean bean) {}

    default void empty() {}

    /**
     * Unlike the empty() default, this must be implemented and receives a retry listener, like the
     * other error layouts.
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener1);

    /**
     * 显示异常布局
     */
    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    /**
     * 显示错误布局以及显示错误信息
     */
    public void showSysErrLayout(String errorMsg, ThrowLayout.OnRetryListener listener);

    public void toast(int resourceId);

    public void toast(CharSequence message);

    public void showProgress();

    public void hideProgress();
}
