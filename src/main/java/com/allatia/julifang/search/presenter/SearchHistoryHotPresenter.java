package com.allatia.julifang.search.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

/**
 * @Describe：搜索历史
 */
public abstract class SearchHistoryHotPresenter<V extends IBaseView> extends BasePresenter<V> {

    //搜索历史
    public abstract void searchHistory();
}
