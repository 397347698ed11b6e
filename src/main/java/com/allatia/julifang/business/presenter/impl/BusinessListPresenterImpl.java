/*
 * Runs the network requests behind the business screens and turns their results into view calls.
 * The two list methods share one PageBean and one isRefresh field. A refresh, or the first call,
 * starts a new PageBean, and every call then bumps the page number. On success, a page shorter
 * than the page size, or an empty load-more page, tells the view that everything is loaded.
 * countryList fetches countries, puts an extra first entry with an empty id in front, and sends
 * the list to the view; cancelBiz cancels the latest request of each kind.
 */
package com.allatia.julifang.business.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.bean.SelectBean;
import com.allatia.julifang.bean.StoreBeanRes;
import com.allatia.julifang.business.BusinessCallManager;
import com.allatia.julifang.business.presenter.BusinessListPresenter;
import com.allatia.julifang.business.view.BusinessHomeListView;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessListPresenterImpl extends BusinessListPresenter<BusinessHomeListView> {

    private BeanNetUnit beanNetUnit;
    private StringNetUnit stringNetUnit;
    /**
     * Shared by both list methods and null until the first list call.
     */
    PageBean pageBean;

    /**
     * Cleared at the start of each country response and refilled; this same list object is what
     * the view receives.
     */
    private List<SelectBean> countries = new ArrayList<>();

    /**
     * The flag from the latest list call. The success callbacks read this field, not the parameter
     * of the call that started them.
     */
    boolean isRefresh;


    @Override
    public void brandStoreList(boolean isRefresh, String countryId) {
        this.isRefresh = isRefresh;
        // A refresh, or the first call, discards paging state and tells the view to end its
        // refresh indicator. The increment below then applies to a fresh PageBean, while load-more
        // keeps the old one and moves to the next number.
        if (pageBean == null || isRefresh) {
            pageBean = new PageBean();
            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        beanNetUnit = new BeanNetUnit<List<BusinessHomeBean>>().setCall(BusinessCallManager.getBrandHomeList(pageBean, countryId)).request(new NetBeanListener<List<BusinessHomeBean>>() {
            @Override
            public void onFail(String code, String message) {
                // Progress is hidden and the message shown only when both code and message are
                // present; otherwise this callback does nothing.
                if (StringUtil.isEmpty(code) || StringUtil.isEmpty(message)) {
                    return;
                }
                view.hideProgress();
                view.toast(message);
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
                view.toast(context.getResources().getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSuc(List<BusinessHomeBean> data) {
                // An empty result on refresh means there are no brands, so the empty state is
                // shown. An empty result on load-more falls through to onLoadAll.
                if (CollectionUtil.isEmpty(data)) {
                    if (BusinessListPresenterImpl.this.isRefresh) {
                        view.empty();
                        return;
                    }
                } else {
                    view.brandHomeList(data);
                    //没到尾页
                    if (data.size() >= pageBean.getPageSize()) {
                        return;
                    }
                }
                // Reached for a short page or an empty load-more page. Example: with a page size
                // of 10, a page of 10 returns early and leaves load-more open, while a page of 7
                // ends paging here.
                view.onLoadAll();
            }

            @Override
            public void onSysErr(int code, String message) {
                view.hideProgress();
                if (!StringUtil.isEmpty(message)) {
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void businessList(boolean isRefresh, String countryId) {
        this.isRefresh = isRefresh;
        if (pageBean == null || isRefresh) {
            pageBean = new PageBean();
            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        // The unit is kept in beanNetUnit so cancelBiz can cancel it; a newer list request
        // replaces it.
        beanNetUnit = new BeanNetUnit<List<StoreBeanRes>>().setCall(BusinessCallManager.getBusinessHomeList(pageBean, countryId)).request(new NetBeanListener<List<StoreBeanRes>>() {
            @Override
            public void onFail(String code, String message) {
                // Unlike brandStoreList, progress is hidden before code and message are checked.
                view.hideProgress();
                if (StringUtil.isEmpty(code) || StringUtil.isEmpty(message)) {
                    return;
                }
                view.toast(message);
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
                // The retry steps the page number back before calling businessList, which steps it
                // forward again, so the same page is requested. For example, page 3 fails, the
                // retry sets 2, and the call sets 3 again. On a refresh a new PageBean is made
                // anyway.
                view.showNetErrorLayout(() -> {
                    pageBean.setPageNo(pageBean.getPageNo() - 1);
                    businessList(isRefresh, countryId);
                });
            }

            @Override
            public void onSuc(List<StoreBeanRes> data) {
                if (CollectionUtil.isEmpty(data)) {
                    if (BusinessListPresenterImpl.this.isRefresh) {
                        // An empty first page shows the no-data layout, with a retry action that
                        // does nothing, and skips onLoadAll.
                        view.showNullMessageLayout(() -> {
                        });
                        return;
                    }
                } else {
                    view.businessHomeList(data);
                    //没到尾页
                    if (data.size() >= pageBean.getPageSize()) {
                        return;
                    }
                }
                view.onLoadAll();
            }

            @Override
            public void onSysErr(int code, String message) {
                view.hideProgress();
                if (!StringUtil.isEmpty(message)) {
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Only the most recent unit of each kind is held, so only those two requests can be
        // cancelled.
        cancelRequest(beanNetUnit, stringNetUnit);
    }

    @Override
    public void countryList() {
        stringNetUnit = new StringNetUnit().setCall(BusinessCallManager.getCountryList()).request(new NetStringListener() {
            @Override
            public void onLoadFinished() {
                view.hideProgress();
                // Also calls the view's onLoadFinished, which in BusinessFragment ends the
                // load-more indicator.
                view.onLoadFinished();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onNetErr() {
                view.toast(context.getResources().getString(R.string.common_neterror_exc));
                view.hideProgress();
            }

            @Override
            public void onResponse(String response) {
                countries.clear();
                // The extra entry goes first, with an empty id, ahead of the parsed countries.
                SelectBean bean = new SelectBean();
                bean.setTitle("全部");
                bean.setId("");
                countries.add(bean);
                JSONObject object = JSON.parseObject(response);
                // Reads the countryList field of the JSON object response as a string and converts
                // it into SelectBean items.
                String countryList = object.getString("countryList");
                countries.addAll(JSONUtil.jsonToListObject(countryList, SelectBean.class));
                view.countryList(countries);
            }

            @Override
            public void onSysErr(int code, String message) {
                view.hideProgress();
                if (!StringUtil.isEmpty(message)) {
                    view.toast(message);
                }
            }
        });
    }
}
