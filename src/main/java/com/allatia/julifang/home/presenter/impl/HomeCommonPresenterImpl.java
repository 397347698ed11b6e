/*
 * Serves two independent requests for a load-capable view. brandScreenList fetches a typed brand
 * list and only passes it on or toasts errors. pageByGrandCategoryList fetches raw JSON, checks
 * the response code itself, and pages through results with a PageBean. That bean is replaced by
 * the server's page data after each non-empty page, so later page numbers follow the server. Each
 * request type keeps its latest network unit, and cancelBiz cancels both.
 */
package com.allatia.julifang.home.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.bean.HomeRecommendBeanRes;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.HomeCallManager;
import com.allatia.julifang.home.presenter.HomeCommonPresenter;
import com.allatia.julifang.home.view.HomeCommonView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class HomeCommonPresenterImpl extends HomeCommonPresenter<HomeCommonView> {
    private BeanNetUnit netUnit;
    private StringNetUnit stringNetUnit;
    private PageBean pageBean;
    /**
     * Mode of the latest category-list call, reused by the retry action in the system-error
     * layout.
     */
    private boolean refresh;

    @Override
    public void brandScreenList(String activityId){
        // No progress is shown for this request: the start and finish callbacks do nothing, and
        // errors only raise a toast.
        netUnit = new BeanNetUnit<List<BrandLogoBean>>().setCall(HomeCallManager.getBrandScreenCall(activityId))
                .request(new NetBeanListener<List<BrandLogoBean>>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }

                    @Override
                    public void onSuc(List<BrandLogoBean> brandLogoBeans) {
                        view.brandScreenList(brandLogoBeans);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Falls back to JuLiFangUtils.getErrMsg when the code or the message is
                        // empty; otherwise it shows the server's message as is.
                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit, stringNetUnit);
    }


    @Override
    public void pageByGrandCategoryList(boolean isRefresh,final Map<String,String> map){
        refresh = isRefresh;
        // A refresh, or the first call, creates a new PageBean and resets the view before the page
        // number is advanced.
        if (pageBean == null || isRefresh) {
            pageBean = new PageBean<>();
            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        // A StringNetUnit is used, so the raw body arrives in onResponse and the business status
        // check happens there.
        stringNetUnit = new StringNetUnit().setCall(HomeCallManager.getPageByGrandCategoryCall(map, pageBean)).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
                view.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.toast(R.string.common_neterror_exc);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));

            }

            @Override
            public void onResponse(String response) {
                // The response body is parsed into HomeRecommendBeanRes, and the code field inside
                // it decides success.
                HomeRecommendBeanRes statusBean = JSONUtil.jsonToObject(response, HomeRecommendBeanRes.class);
                // Any code other than "200", including a missing one, counts as failure. The page
                // number is rolled back and the server message is shown with a retry that repeats
                // the call with the same refresh flag and filter map. For example, code "500" on
                // page 2 restores page 1, and the retry asks for page 2 again.
                if (StringUtil.isEmpty(statusBean.getCode())||!statusBean.getCode().equals("200")) {
                    pageBean.setPageNo(pageBean.getPageNo() - 1);
                    view.showSysErrLayout(statusBean.getMsg(), () -> pageByGrandCategoryList(refresh, map));
                    return;
                }

                // An empty list calls view.empty() whether or not this was a refresh, and pageBean
                // keeps the page number that was just advanced.
                if (CollectionUtil.isEmpty(statusBean.getData().getList())){
                    view.empty();
                }else {
                    // The server's page object replaces the local one, so the next call increments
                    // the server-reported pageNo.
                    pageBean = statusBean.getData();
                    view.pageByGrandCategoryList(statusBean.getData().getList());
                    // The end is reached when the current page equals the total page count. For
                    // example, pageNo 3 with pages 3 calls onLoadAll.
                    if (pageBean.getPageNo() == pageBean.getPages()) view.onLoadAll();
                }
            }
        });
    }

}
