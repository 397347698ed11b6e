/*
 * Declares the two brand-screen requests a presenter must provide, for any view that extends
 * IBaseView.
 */
package com.allatia.julifang.brand.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class BrandPresenter<V extends IBaseView> extends BasePresenter<V>{
    public abstract void homeTitleTypeList();
    public abstract void billBoardGood(String storeTitleType);
}
