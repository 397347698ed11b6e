/*
 * Declares the presenter contract for two requests: brand screening by activity id, and a paged
 * category list filtered by a string map.
 */
package com.allatia.julifang.home.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

import java.util.Map;

public abstract class HomeCommonPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void brandScreenList(String activityId);
    public abstract void pageByGrandCategoryList(boolean isRefresh, Map<String,String> map);
}
