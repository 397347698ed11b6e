/*
 * Declares the presenter contract for loading a classified product list by id, either refreshed or
 * page by page.
 */
package com.allatia.julifang.home.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class ClassifyListPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void classifyProductList(boolean isRefresh, String classifyId);
}
