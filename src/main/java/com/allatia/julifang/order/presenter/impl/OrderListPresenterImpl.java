/*
 * Sends order requests (cancel, delete, confirm receipt, logistics lookup and a paged list) and
 * turns each listener callback into calls on the view. Each method builds a BeanNetUnit around a
 * call from OrderCallManager and stores it in netUnit, so cancelBiz cancels only the most recent
 * request. Every handler shows progress on start, hides it on finish, offers a retry layout on a
 * network error that reissues the same request, and toasts on a system error. Only orderList keeps
 * state across calls: pageBean and isRefresh, which together track which page to ask for next.
 */
package com.allatia.julifang.order.presenter.impl;

import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.order.OrderCallManager;
import com.allatia.julifang.order.presenter.OrderListPresenter;
import com.allatia.julifang.order.view.OrderListView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

/**
 * order 列表 实现
 */
public class OrderListPresenterImpl extends OrderListPresenter<OrderListView> {
    /**
     * Null until the first orderList call. The page number moves forward before each list request
     * and moves back after a network error.
     */
    private PageBean pageBean;//分页
    /**
     * Holds the flag from the latest orderList call. The callbacks read it to choose between empty
     * and onLoadAll, and the retry reads it to repeat the request.
     */
    private boolean isRefresh;
    /**
     * Each request overwrites this field, so earlier requests can no longer be cancelled through
     * it.
     */
    private BeanNetUnit netUnit;//网络请求

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }

    @Override
    public void cancelOrder(final String orderId) {
        netUnit = new BeanNetUnit().setCall(OrderCallManager.cancelOrderCall(orderId)).request(new NetBeanListener<String>() {
            @Override
            public void onFail(String errCode, String errDesc) {
                // When both code and description are present, progress is hidden and the server
                // text is shown as is. Otherwise JuLiFangUtils.getErrMsg builds the message from
                // whatever parts exist.
                if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                    view.hideProgress();
                    view.toast(errDesc);
                } else
                    view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // The retry calls the method again with the same captured orderId, which
                        // starts a fresh request and replaces netUnit.
                        cancelOrder(orderId);
                    }
                });
            }

            @Override
            public void onSuc(String s) {
                // Progress is not hidden here because onLoadFinished takes care of it.
                view.cancelOrder();
            }

            @Override
            public void onSysErr(int errCode, String errDesc) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }
        });
    }

    @Override
    public void deleteOrder(final String orderId) {
        netUnit = new BeanNetUnit().setCall(OrderCallManager.deleteOrderCall(orderId)).request(new NetBeanListener<String>() {
            @Override
            public void onFail(String errCode, String errDesc) {
                if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                    view.hideProgress();
                    view.toast(errDesc);
                } else
                    view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Same retry pattern as cancelOrder: the delete request is rebuilt for the
                        // same id.
                        deleteOrder(orderId);
                    }
                });
            }

            @Override
            public void onSuc(String s) {
                view.deleteOrder();
            }

            @Override
            public void onSysErr(int errCode, String errDesc) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }
        });
    }

    @Override
    public void getOrderLogisticsInfo(final String orderId) {
        netUnit = new BeanNetUnit().setCall(OrderCallManager.getOrderCheckLogisticsInfoCall(orderId)).request(new NetBeanListener<List<LogisticsInfoBean>>() {
            @Override
            public void onFail(String errCode, String errDesc) {
                if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                    view.hideProgress();
                    view.toast(errDesc);
                } else
                    view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                // The lambda captures the final orderId, so a retry asks for the same order's
                // logistics.
                view.showNetErrorLayout(() -> getOrderLogisticsInfo(orderId));
            }

            @Override
            public void onSuc(List<LogisticsInfoBean> logisticsInfoBeans) {
                // The list is passed to the view unchanged, with no empty check, unlike orderList.
                view.logisticsInfo(logisticsInfoBeans);
            }

            @Override
            public void onSysErr(int errCode, String errDesc) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }
        });
    }

    @Override
    public void orderConfirmReceipt(String orderId) {
        // orderId is not declared final but is never reassigned, so the retry lambda can still
        // capture it.
        netUnit = new BeanNetUnit().setCall(OrderCallManager.orderConfirmReceiptCall(orderId)).request(new NetBeanListener<String>() {
            @Override
            public void onFail(String errCode, String errDesc) {
                if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                    view.hideProgress();
                    view.toast(errDesc);
                } else
                    view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.showNetErrorLayout(() -> orderConfirmReceipt(orderId));
            }

            @Override
            public void onSuc(String s) {
                // A successful receipt confirmation is reported through the same view callback as
                // a delete.
                view.deleteOrder();
            }

            @Override
            public void onSysErr(int errCode, String errDesc) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }
        });
    }

    @Override
    public void orderList(boolean isRefresh, final String orderStatus) {
        this.isRefresh = isRefresh;
        // A refresh, or the first call, replaces the paging state and tells the view to reload
        // before any request goes out.
        if (isRefresh || pageBean == null) {
            pageBean = new PageBean();
            view.onReload();
        }
        // The page number is advanced before the call is built, so every request carries the next
        // page. Consecutive non-refresh calls step one page further each time.
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        netUnit = new BeanNetUnit<List<OrderListBean>>().setCall(OrderCallManager.orderListCall(orderStatus, pageBean)).request(new NetBeanListener<List<OrderListBean>>() {
            @Override
            public void onFail(String errCode, String errDesc) {
                if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                    view.hideProgress();
                    view.toast(errDesc);
                } else
                    view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
                // Besides hiding progress, this tells the view to end its loading or refresh
                // state, whatever the outcome.
                view.onLoadFinished();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                // Stepping back keeps pages in line. If page 3 fails, the number returns to 2, and
                // the retry moves it forward to 3 again instead of skipping to 4.
                pageBean.setPageNo(pageBean.getPageNo() - 1);
                // The retry reads the field, not the original argument, so it uses whatever
                // isRefresh is when the retry runs. If that value is true, the retry also resets
                // pageBean.
                view.showNetErrorLayout(() -> orderList(OrderListPresenterImpl.this.isRefresh, orderStatus));
            }

            @Override
            public void onSuc(List<OrderListBean> orderListBeans) {
                // An empty page after a refresh means there are no orders at all. After a
                // load-more it means earlier pages already held everything.
                if (CollectionUtil.isEmpty(orderListBeans)) {
                    if (OrderListPresenterImpl.this.isRefresh)
                        view.empty();
                    else
                        view.onLoadAll();
                    return;
                }
                view.orderList(orderListBeans);
                // A short page marks the end. With a page size of 10 and 7 items returned, the
                // items are shown and onLoadAll follows. If the last page is exactly full, the
                // next call gets an empty list and ends the list there instead.
                if (orderListBeans.size() < pageBean.getPageSize()) {
                    view.onLoadAll();
                }
            }

            @Override
            public void onSysErr(int errCode, String errDesc) {
                // A system error neither changes the page number nor offers a retry, so the next
                // load-more asks for the page after the one that failed.
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
            }
        });
    }
}
