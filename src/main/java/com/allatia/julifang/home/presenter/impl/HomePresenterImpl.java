/*
 * Runs the four home-screen requests, each through its own BeanNetUnit, and passes each successful
 * result to the matching HomeView method. All four share the netUnit field, so cancelBiz cancels
 * only the request started last. adBannerList is the only request that shows progress. The other
 * three leave onLoadStart empty, and all but the title-type request hide progress when they
 * finish. Error handling differs per request: title types get a retry layout, while the others
 * only toast.
 */
package com.allatia.julifang.home.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.bean.HomeNewBrandBean;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.HomeCallManager;
import com.allatia.julifang.home.presenter.HomePresenter;
import com.allatia.julifang.home.view.HomeView;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl extends HomePresenter<HomeView> {
    /**
     * Cleared each time the title types load successfully; the loaded list itself goes straight to
     * the view.
     */
    private List<HomeTitleTypeBean> titleTypes = new ArrayList<>();
    /**
     * Shared by all four requests. Each call overwrites the previous unit, so an earlier request
     * can no longer be cancelled through it.
     */
    private BeanNetUnit netUnit;

    @Override
    public void homeTitleTypeList() {
        netUnit = new BeanNetUnit<List<HomeTitleTypeBean>>().setCall(HomeCallManager.getHomeTitleTypeCall())
                .request(new NetBeanListener<List<HomeTitleTypeBean>>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                        // A network error shows the full error layout, and its retry action
                        // reissues only the title-type request.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                homeTitleTypeList();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // A system error is shown only when its message is non-empty; otherwise
                        // nothing is shown.
                        if (!StringUtil.isEmpty(errMsg)) view.toast(errMsg);
                    }

                    @Override
                    public void onSuc(List<HomeTitleTypeBean> r) {
                        titleTypes.clear();
                        view.titleType(r);

                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Toasts only when both the code and the message are present. Unlike the
                        // other requests, there is no fallback text from getErrMsg.
                        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)) {
                            view.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void indexBrandRecommend(){
        netUnit = new BeanNetUnit<List<BrandLogoBean>>().setCall(HomeCallManager.getIndexRecommendCall())
                .request(new NetBeanListener<List<BrandLogoBean>>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        // Hides the progress indicator even though this request never shows one.
                        view.hideProgress();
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
                    public void onSuc(List<BrandLogoBean> r) {
                        view.indexBrandRecommend(r);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // With both the code and the message present, progress is hidden and the
                        // server's message is shown. Otherwise the fallback from
                        // JuLiFangUtils.getErrMsg is toasted and progress is not touched.
                        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)) {
                            view.hideProgress();
                            view.toast(errMsg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        }
                    }
                });
    }

    @Override
    public void adBannerList(){
        netUnit = new BeanNetUnit<HomeNewBrandBean>().setCall(HomeCallManager.getBannerCall())
                .request(new NetBeanListener<HomeNewBrandBean>() {
                    @Override
                    public void onLoadStart() {
                        // The only request in this class that shows a progress indicator when it
                        // starts.
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        // The raw errMsg is toasted directly, without going through
                        // JuLiFangUtils.getErrMsg.
                        view.toast(errMsg);
                    }

                    @Override
                    public void onSuc(HomeNewBrandBean r) {
                        view.brandList(r);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)) {
                            view.hideProgress();
                            view.toast(errMsg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whichever request last stored its unit in netUnit.
        cancelRequest(netUnit);
    }

    @Override
    public void billBoardGood(final String type){
        // The type string goes straight into the call, and the whole BillBoardGoodRes response is
        // passed to the view unchanged.
        netUnit = new BeanNetUnit<BillBoardGoodRes>().setCall(HomeCallManager.getIndexProductRecommendCall(type))
                .request(new NetBeanListener<BillBoardGoodRes>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        // As with title types, a system error with an empty message produces no
                        // toast, though progress is still hidden.
                        if (!StringUtil.isEmpty(errMsg)) view.toast(errMsg);
                    }

                    @Override
                    public void onSuc(BillBoardGoodRes r) {
                        view.indexProductRecommend(r);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Same split as the other requests: the server's text when both values are
                        // present, otherwise the fallback from getErrMsg.
                        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)) {
                            view.hideProgress();
                            view.toast(errMsg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        }
                    }
                });

    }
}
