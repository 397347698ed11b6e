/*
 * The non-lazy base fragment of the app; installs the no-op presenter unless a subclass supplies
 * its own.
 */
package com.allatia.julifang.common;

import com.eldanix.rootlibrary.mvp.fragment.BaseFragment;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class JuLiFangFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        presenter = (P) new DefaultPresenterImpl();
    }
}
