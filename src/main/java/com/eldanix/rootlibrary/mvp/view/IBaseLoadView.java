/*
 * The view contract for paged lists, adding reload and load-end callbacks to IBaseView.
 */
package com.eldanix.rootlibrary.mvp.view;

/**
 * 分页列表的页面：刷新结束、加载更多结束、全部加载完毕
 */
public interface IBaseLoadView extends IBaseView {

    void onReload();

    void onLoadFinished();

    void onLoadAll();
}
