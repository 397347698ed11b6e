/*
 * Loads a product list for one classify id a page at a time and turns the network callbacks into
 * view states. Each call advances the page number in a shared PageBean, then starts a BeanNetUnit
 * request whose listener shows progress, lists, empty or error layouts, or the end of the data.
 * The most recent request is kept so cancelBiz can stop it. After a network error the page number
 * is rolled back, so a retry asks for the same page again.
 */
package com.allatia.julifang.home.presenter.impl;

import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.HomeCallManager;
import com.allatia.julifang.home.presenter.ClassifyListPresenter;
import com.allatia.julifang.home.view.ClassifyListView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public class ClassifyListPresenterImpl extends ClassifyListPresenter<ClassifyListView> {
    private BeanNetUnit netUnit;
    private PageBean pageBean;
    /**
     * Mode of the latest call, read by the callbacks and reused by the retry action.
     */
    private boolean refresh;

    @Override
    public void cancelBiz() {
        // netUnit is overwritten by each call, so only the most recently started request is
        // cancelled.
        cancelRequest(netUnit);
    }

    @Override
    public void classifyProductList(boolean isRefresh, final String classifyId) {
        refresh = isRefresh;
        // A refresh, or the very first call, starts paging over with a new PageBean and tells the
        // view to reset. The increment below then selects that bean's first page to request.
        if (isRefresh || pageBean == null) {
            pageBean = new PageBean<>();
            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        netUnit = new BeanNetUnit<List<HomeRecommendBean>>().setCall(HomeCallManager.getClassifyProductCall(classifyId, pageBean)).request(new NetBeanListener<List<HomeRecommendBean>>() {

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
                // Undoes the increment so that retrying requests the same page. For example, a
                // failed request for page 3 sets the number back to 2, and the retry raises it to
                // 3 again.
                pageBean.setPageNo(pageBean.getPageNo() - 1);
                view.hideProgress();
                view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        classifyProductList(refresh, classifyId);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
            }

            @Override
            public void onSuc(List<HomeRecommendBean> homeRecommendBeans) {
                // An empty result on a refresh shows the empty layout. An empty result while
                // loading more falls through to onLoadAll.
                if (CollectionUtil.isEmpty(homeRecommendBeans)) {
                    if (refresh) {
                        view.showNullMessageLayout(() -> {
                        });
                        return;
                    }
                } else {
                    view.classifyList(homeRecommendBeans);
                    // A full page (size at least pageSize) may have more data after it, so the
                    // method returns. A shorter page is the last one: with pageSize 10, a page of
                    // 7 items reaches onLoadAll.
                    if (homeRecommendBeans.size() >= pageBean.getPageSize()) return;
                }
                view.onLoadAll();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // If the code or the message is empty, a fallback text from
                // JuLiFangUtils.getErrMsg is shown. Otherwise progress is hidden and the server's
                // message is shown.
                if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                    view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                } else {
                    view.hideProgress();
                    view.toast(errMsg);
                }
            }
        });

    }
}
