/*
 * Declares two abstract account operations that a concrete presenter must implement. The view type
 * V must be an IBaseView and is bound through BasePresenter.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class AddAccountPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void addAccount(String accountId,String accountName,String accountNo,String code);
    public abstract void sendAccountCode(String mobile,String smsTte);
}
