/*
 * Runs paged brand and product searches for SearchView. A single PageBean and a single isRefresh
 * flag are shared by both kinds of search. Each call first moves the page number forward by one; a
 * refresh, or a call made before any PageBean exists, starts a new PageBean and tells the view
 * onReload. A network error steps the page back so that a retry asks for the same page. On
 * success, an empty first page shows the empty layout, and a page shorter than pageSize marks the
 * list as fully loaded.
 */
package com.allatia.julifang.search.presenter.impl;

import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.search.SearchCallManager;
import com.allatia.julifang.search.presenter.SearchResultPresenter;
import com.allatia.julifang.search.view.SearchView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

/**
 * @Describe：搜索结果
 */
public class SearchResultPresenterImpl extends SearchResultPresenter<SearchView> {

    /**
     * The latest request, which cancelBiz cancels.
     */
    private BeanNetUnit netUnit;

    /**
     * The isRefresh value of the latest call. The callbacks read this field through
     * SearchResultPresenterImpl.this, not the parameter.
     */
    boolean isRefresh;
    /**
     * Null until the first search. It is shared by the brand and product searches.
     */
    PageBean pageBean;

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }

    @Override
    public void searchBrandResult(boolean isRefresh, String searchTitle, String sortField, String sortOrder) {
        this.isRefresh = isRefresh;
        // The null check lets a load-more made before any refresh still start from a fresh
        // PageBean.
        if (isRefresh || pageBean == null) {
            this.pageBean = new PageBean<>();
            view.onReload();
        }

        //page++
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        netUnit = new BeanNetUnit<List<BusinessHomeBean>>().
                setCall(SearchCallManager.searchBrandResultCall(searchTitle, sortField, sortOrder,pageBean))
                .request(new NetBeanListener<List<BusinessHomeBean>>() {
                    @Override
                    public void onFail(String code, String errMsg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(errMsg)) {
                            view.hideProgress();
                            view.toast(errMsg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, errMsg));
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                        view.onLoadFinished();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // Steps the page back so that the retry below requests the same page
                        // again.
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retries with the captured arguments, including the original
                                // isRefresh.
                                searchBrandResult(isRefresh,searchTitle,sortField,sortOrder);
                            }
                        });
                    }

                    @Override
                    public void onSuc(List<BusinessHomeBean> data) {

                        // An empty refresh shows the empty layout. An empty load-more page only
                        // marks the list as fully loaded.
                        if (CollectionUtil.isEmpty(data)) {
                            if (SearchResultPresenterImpl.this.isRefresh) {
                                view.showNullMessageLayout(() -> {
                                });
                            } else {
                                view.onLoadAll();
                            }
                            return;
                        }

                        view.searchBrandResult(data);

                        // A short page is the last one. For example, with a pageSize of 10, a page
                        // of 7 brands is shown and then onLoadAll is called.
                        if (data.size() < pageBean.getPageSize()) {
                             view.onLoadAll();
                        }
                    }

                    @Override
                    public void onSysErr(int code, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code, errMsg));
                    }
                });
    }

    @Override
    public void searchProductResult(boolean isRefresh, String searchTitle,String sortField, String sortOrder) {
        this.isRefresh = isRefresh;
        // Same rule as in searchBrandResult: a refresh, or the first call, starts a new PageBean.
        if (isRefresh || pageBean == null) {
            this.pageBean = new PageBean<>();
            view.onReload();
        }

        //page++
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        netUnit = new BeanNetUnit<List<HomeRecommendBean>>().
                setCall(SearchCallManager.searchProductResultCall(searchTitle,sortField,sortOrder,pageBean))
                .request(new NetBeanListener<List<HomeRecommendBean>>() {
                    @Override
                    public void onFail(String code, String errMsg) {
                        // Steps the page back before reporting, so the next load-more asks for the
                        // same page. A message is shown only when both code and message are
                        // present.
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(errMsg)) {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                        view.onLoadFinished();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        // Retries with the captured arguments after the page has been stepped
                        // back.
                        view.showNetErrorLayout(() -> searchProductResult(isRefresh,searchTitle,sortField,sortOrder));
                    }

                    @Override
                    public void onSuc(List<HomeRecommendBean> data) {

                        // An empty refresh returns after showing the empty layout. An empty
                        // load-more falls through to onLoadAll. A full page returns early, and a
                        // short page falls through. For example, with a pageSize of 10, 10 items
                        // leave load-more open, while 4 items are shown and then onLoadAll is
                        // called.
                        if (CollectionUtil.isEmpty(data)) {
                            if (SearchResultPresenterImpl.this.isRefresh) {
                                view.showNullMessageLayout(() -> {
                                });
                                return;
                            }
                        } else {
                            view.searchProductResult(data);

                            if (data.size() >= pageBean.getPageSize()) {
                                return;
                            }
                        }

                        view.onLoadAll();
                    }

                    @Override
                    public void onSysErr(int code, String errMsg) {
                        view.hideProgress();
                        // Steps the page back, and shows the system error only when it has a
                        // message.
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        if(!StringUtil.isEmpty(errMsg)){
                            view.toast(errMsg);
                        }
                    }
                });

    }


}
