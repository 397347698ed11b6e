/*
 * Callbacks a list screen implements so a presenter can drive its progress, empty, network-error
 * and loaded states. empty() and the three list-delivery methods have empty default bodies, so an
 * implementer overrides only the results its screen receives.
 */
package com.allatia.julifang.business.view;

import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.bean.SelectBean;
import com.allatia.julifang.bean.StoreBeanRes;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface BusinessHomeListView extends IBaseLoadView {
    void showNullMessageLayout(ThrowLayout.OnRetryListener retryListener);
    void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener);
    void onReload();
    void showProgress();
    @Override
    void hideProgress();
    void toast(CharSequence msg);
    default void empty() {}
    default void countryList(List<SelectBean> selectBeanList) {}

    default void businessHomeList(List<StoreBeanRes> businessHomeBeanList) {}

    default void brandHomeList(List<BusinessHomeBean> businessHomeBeanList) {}

    void onLoadFinished();

    void onLoadAll();
}
