/*
 * Abstract presenter for an IBaseLoadView view. Of its three operations, only myIntegralList takes
 * a refresh flag; the other two take no arguments.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class MyIntegralPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void myIntegralSign();
    public abstract void signIntegralList();
    public abstract void myIntegralList(boolean refresh);
}
