/*
 * Carries out the cart operations by building a BeanNetUnit from a ShopCallManager call, together
 * with a listener that turns each outcome into calls on the attached ShopCarListView. Loading the
 * list drives the full progress and error-layout flow with retry. Deleting shows progress and
 * toasts. Updating a quantity only toasts on failure. Every started unit is added to netUnits so
 * cancelBiz can cancel all outstanding requests at once. view and context come from BasePresenter
 * and are used by every callback.
 */
package com.allatia.julifang.shopcar.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.shop.ShopCallManager;
import com.allatia.julifang.shopcar.presenter.ShopCarListPresenter;
import com.allatia.julifang.shopcar.view.ShopCarListView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表
 */
public class ShopCarListPresenterImpl extends ShopCarListPresenter<ShopCarListView> {

    /**
     * Holds the most recent request. Every started request is also kept in netUnits, so cancelBiz
     * cancels all of them.
     */
    private BeanNetUnit netUnit;

    /**
     * Grows by one for each call to any of the three operations and is emptied only by cancelBiz.
     */
    private final List<BeanNetUnit> netUnits = new ArrayList<>();

    @Override
    public void cancelBiz() {
        // After the clear the list is empty, so a later cancelBiz with no new requests does
        // nothing.
        for (BeanNetUnit unit : netUnits) {
            cancelRequest(unit);
        }
        netUnits.clear();
    }


    /**
     * 购物车商品列表
     */
    @Override
    public void shopCarList() {
        // onReload is called before the request starts, ahead of the onLoadStart that shows
        // progress.
        view.onReload();
        netUnit = new BeanNetUnit<List<ShopCarBean>>()
                .setCall(ShopCallManager.getShopCarListCall())
                .request(new NetBeanListener<List<ShopCarBean>>() {
                    @Override
                    public void onSuc(List<ShopCarBean> bean) {
                        // An empty result shows the empty-cart state instead of passing an empty
                        // list to shopCarList.
                        if (CollectionUtil.isEmpty(bean)) {
                            view.emptyShopCar();
                        } else {
                            view.shopCarList(bean);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // The retry lambda calls shopCarList again, which starts a fresh request
                        // and adds another unit to netUnits.
                        view.showNetErrorLayout(() -> shopCarList());
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if (StringUtil.isEmpty(msg)) {
                            // Falls back to a generic resource string so the error layout still
                            // has a message when the server sends none.
                            msg = context.getResources().getString(R.string.common_syserror_exc);
                        }
                        view.showSysErrLayout(msg, () -> shopCarList());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failure is shown only when both code and message are non-empty;
                        // otherwise this callback changes nothing in the view.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                        view.onLoadFinished();
                    }

                });
        netUnits.add(netUnit);
    }

    /**
     * 删除购物车里的商品
     */
    @Override
    public void deleteShopCarGoods(String cartItemIds) {
        // cartItemIds is handed to the delete call as a single string.
        netUnit = new BeanNetUnit<String>()
                .setCall(ShopCallManager.deleteShopCarCall(cartItemIds))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // On success the view is only told that deletion finished; the list is not
                        // reloaded here.
                        view.deleteCartItemId();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // A network error during delete produces a toast, not the full-screen
                        // error layout used by shopCarList.
                        view.toast(context.getResources().getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // A system error with an empty message hides the progress but shows no
                        // text.
                        if (!StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }
                });
        netUnits.add(netUnit);
    }


    /**
     * 修改购物车数量
     */
    @Override
    public void updateShopCarQuantity(String cartItemId,String quantity) {
        // Runs quietly: no progress is shown and success changes nothing in the view, so the
        // displayed quantity is whatever the caller has already set.
        netUnit = new BeanNetUnit<String>()
                .setCall(ShopCallManager.updateShopCarQuantityCall(cartItemId,quantity))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                    }

                    @Override
                    public void onNetErr() {
                        // Only failures reach the user, and only as toasts.
                        view.toast(context.getResources().getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (!StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }
                });
        netUnits.add(netUnit);
    }



}
