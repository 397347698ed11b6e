/*
 * View contract driven by WithdrawalRecordPresenterImpl for the paged withdrawal history, with
 * list delivery, paging signals, toasts, progress, and network-error and empty layouts.
 */
package com.allatia.julifang.mine.view;

import androidx.annotation.StringRes;

import com.allatia.julifang.bean.WithdrawalRecordBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface WithdrawalRecordView extends IBaseLoadView {

    /**
     * Called once per page that has records. Each call carries only that page's rows.
     */
    void withdrawalRecordList(List<WithdrawalRecordBean.DataBean.ListBean> beanList);

    void onReload();
    /**
     * Called when the last page has arrived, or when a later page comes back empty.
     */
    void onLoadAll();

    void showProgress();
    void toast(CharSequence message);
    void toast(@StringRes int message);
    void onLoadFinished();

    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);
    /**
     * The presenter passes a retry listener that does nothing here.
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);
}
