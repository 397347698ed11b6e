/*
 * Declares the presenter operations for after-sale requests: courier info, applying, detail,
 * cancelling, submitting return tracking, refund info and logistics. All are abstract, and a
 * subclass does the requests for a view bound to IBaseView.
 */
package com.allatia.julifang.order.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

/**
 * 申请售后
 */

public abstract class ApplyPostSalePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void fastMailInfo();

    public abstract void confirmApplySale(String customer_id);

    public abstract void applySaleDetail(String customer_id);

    public abstract void cancelApplySale(String customer_id);

    public abstract void logisticsInfoCommit(String afterSaleId, String trackingNo, String companyCode);

    public abstract void getBackMoneyInfo(String refundItemsJson);

    public abstract void getLogisticsInfo(String customer_id);
}
