/*
 * Base presenter holding the view and context that attachView sets. Subclasses implement cancelBiz
 * and can pass their request units to cancelRequest, which cancels each IBaseBiz among them.
 */
package com.eldanix.rootlibrary.mvp.presenter.impl;

import android.content.Context;

import com.eldanix.rootlibrary.mvp.biz.IBaseBiz;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class BasePresenter<V extends IBaseView> {

    public V view;

    public Context context;

    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 页面销毁时取消本presenter发出的请求
     */
    public abstract void cancelBiz();

    /**
     * 取消请求；未发出（null）的请求单元跳过
     */
    protected void cancelRequest(Object... units) {
        for (Object unit : units) {
            // instanceof is false for null and for objects that are not IBaseBiz, so both are
            // skipped.
            if (unit instanceof IBaseBiz) {
                ((IBaseBiz) unit).cancelRequest();
            }
        }
    }
}
