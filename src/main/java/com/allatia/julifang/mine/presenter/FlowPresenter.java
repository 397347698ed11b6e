/*
 * Abstract presenter whose view must be an IBaseLoadView rather than a plain IBaseView. Three of
 * its four operations take a refresh flag; inviterMember takes no arguments.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class FlowPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
  public abstract void flowBrandList(boolean refresh);
  public abstract void flowStoreList(boolean refresh);
  public abstract void inviterMember();
  public abstract void myCouponList(boolean refresh,String isUsed);
}
