/*
 * Presenter with no behaviour of its own; the lazy fragment and base activity install it by
 * default.
 */
package com.allatia.julifang.common;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public class DefaultPresenterImpl extends BasePresenter<IBaseView> {


    @Override
    public void cancelBiz() {

    }
}
