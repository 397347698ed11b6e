/*
 * Contract the address screen implements: progress, toasts and a retryable error layout are
 * required, while the list and change-done callbacks default to no-ops.
 */
package com.allatia.julifang.address.view;

import com.allatia.julifang.bean.AddressListBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface AddressListView  extends IBaseView{

    /**
     * Implementers override only the callbacks they need; the rest silently do nothing.
     */
    default void addressListData(List<AddressListBean> answer) {}
    default void AddOrUpdateAndDeleteAddress() {}
    void showProgress();

    @Override
    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);
    void toast(CharSequence charSequence);
}
