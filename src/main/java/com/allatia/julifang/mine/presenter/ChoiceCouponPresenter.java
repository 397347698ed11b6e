/*
 * Abstract presenter with a single operation that takes a goods id and a pkRid string. A concrete
 * subclass supplies its body for an IBaseView view.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class ChoiceCouponPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void choiceCouponSelect(String goodsId,String pkRid);
}
