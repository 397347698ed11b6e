/*
 * Lists the callbacks ShopCarListPresenterImpl uses to drive the cart screen: the list or empty
 * state, full-screen error layouts with a retry listener, progress, reload and load-finished
 * hooks, a deletion notice, and toasts.
 */
package com.allatia.julifang.shopcar.view;

import com.allatia.julifang.bean.ShopCarBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface ShopCarListView extends IBaseLoadView {

    /**
     * 查询购物车商品
     * @param shopListBannerUrl
     */
    void shopCarList(List<ShopCarBean> shopListBannerUrl);

    void emptyShopCar();

    /**
     * The listener given here by the presenter runs the list request again when a retry is
     * triggered.
     */
    void showSysErrLayout(String errormsg, ThrowLayout.OnRetryListener listener);

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    void showProgress();

    @Override
    void hideProgress();

    void onReload();

    void onLoadFinished();
    void deleteCartItemId();

    void toast(CharSequence charSequence);
}
