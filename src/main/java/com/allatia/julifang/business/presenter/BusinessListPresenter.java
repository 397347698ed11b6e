/*
 * Declares paged brand-store and store list requests, both filtered by a country id, plus a
 * country list request, for a loading view.
 */
package com.allatia.julifang.business.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class BusinessListPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void brandStoreList(boolean isRefresh, String countryId);
    public abstract void businessList(boolean isRefresh,String countryId);
    public abstract void countryList();
}
