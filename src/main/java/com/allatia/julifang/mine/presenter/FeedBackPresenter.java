/*
 * Abstract presenter declaring two operations for a subclass to implement. One takes a map of
 * string keys to string values, the other a single integral string.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.Map;

public abstract class FeedBackPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void commitFeedBack(Map<String, String> map);
    public abstract void integralExchange(String integral);
}
