/*
 * Abstract presenter with one operation, withdrawalRecord, which takes a refresh flag. Its view
 * must be an IBaseLoadView.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class WithdrawalRecordPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void withdrawalRecord(boolean refresh);
}
