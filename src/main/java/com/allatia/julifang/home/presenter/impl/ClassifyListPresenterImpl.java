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
    private boolean refresh;

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }

    @Override
    public void classifyProductList(boolean isRefresh, final String classifyId) {
        refresh = isRefresh;
        if (isRefresh || pageBean == null) {
            pageBean = new PageBean<>();
            b.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        netUnit = new BeanNetUnit<List<HomeRecommendBean>>().setCall(HomeCallManager.getClassifyProductCall(classifyId, pageBean)).request(new NetBeanListener<List<HomeRecommendBean>>() {

            @Override
            public void onLoadStart() {
                b.showProgress();
            }

            @Override
            public void onLoadFinished() {
                b.hideProgress();
                b.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                b.hideProgress();
                b.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        classifyProductList(refresh, classifyId);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                b.hideProgress();
                b.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
            }

            @Override
            public void onSuc(List<HomeRecommendBean> homeRecommendBeans) {
                if (CollectionUtil.isEmpty(homeRecommendBeans)) {
                    if (refresh) {
                        b.showNullMessageLayout(() -> {
                        });
                        return;
                    }
                } else {
                    b.classifyList(homeRecommendBeans);
                    if (homeRecommendBeans.size() >= pageBean.getPageSize()) return;
                }
                b.onLoadAll();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                    b.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                } else {
                    b.hideProgress();
                    b.toast(errMsg);
                }
            }
        });

    }
}
