package com.allatia.julifang.search.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

/**
 * @Describe：搜索结果
 */
public abstract class SearchResultPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    //搜索品牌
    public abstract void searchBrandResult(boolean isRefresh, String searchTitle, String sortField, String sortOrder);

    //搜索商品
    public abstract void searchProductResult(boolean isRefresh, String searchTitle,String sortField, String sortOrder);

}
