/*
 * Runs the brand screen's two network requests: the title type list, and the recommended products
 * for one title type. Each result or error goes to the attached BrandView. Both requests build a
 * call through HomeCallManager, send it through a BeanNetUnit and store that unit in netUnit,
 * which cancelBiz uses to cancel. On a network error each request offers a retry that reruns
 * itself with the same argument.
 */
package com.allatia.julifang.brand.presenter.impl;

import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.brand.presenter.BrandPresenter;
import com.allatia.julifang.brand.view.BrandView;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.HomeCallManager;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandPresenterImpl extends BrandPresenter<BrandView> {

    /**
     * Holds only the most recently started request, so starting a second request replaces the
     * first and cancelBiz cancels only the latest one.
     */
    private BeanNetUnit netUnit;
    /**
     * This list is reused across responses: it is cleared and refilled on each success, and the
     * same list instance is passed to the view every time.
     */
    List<HomeTitleTypeBean> titleTypes = new ArrayList<>();

    @Override
    public void billBoardGood(String storeTitleType) {
        netUnit = new BeanNetUnit<>()
                .setCall(HomeCallManager.getIndexProductRecommendCall(storeTitleType))
                .request(new NetBeanListener<BillBoardGoodRes>() {
                    @Override
                    public void onFail(String code, String message) {
                        // The server message is shown as-is only when both code and message are
                        // non-empty; otherwise getErrMsg builds the text from whatever is present.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(message)) {
                            view.toast(message);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, message));
                        }
                    }

                    @Override
                    public void onSuc(BillBoardGoodRes netBean) {
                        view.indexProductRecommend(netBean);
                    }

                    @Override
                    public void onNetErr() {
                        view.showNetErrorLayout(() -> {
                            // Retry calls this method again with the captured storeTitleType,
                            // which also replaces netUnit with the new request.
                            billBoardGood(storeTitleType);
                        });
                    }

                    @Override
                    public void onSysErr(int status, String message) {
                        view.toast(JuLiFangUtils.getErrMsg(status, message));
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }

    @Override
    public void homeTitleTypeList() {
        netUnit = new BeanNetUnit<>()
                .setCall(HomeCallManager.getHomeTitleTypeCall())
                .request(new NetBeanListener<List<HomeTitleTypeBean>>() {
                    @Override
                    public void onFail(String code, String message) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(message)) {
                            view.toast(message);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, message));
                        }
                    }

                    @Override
                    public void onSuc(List<HomeTitleTypeBean> netBean) {
                        // The list becomes one fixed local entry with an empty id followed by the
                        // server entries, so for 3 server types the view gets 4, with the fixed
                        // one at index 0.
                        titleTypes.clear();
                        HomeTitleTypeBean bean = new HomeTitleTypeBean();
                        bean.setId("");
                        bean.setName("为你推荐");
                        titleTypes.add(bean);
                        titleTypes.addAll(netBean);
                        view.titleType(titleTypes);
                    }

                    @Override
                    public void onNetErr() {
                        view.showNetErrorLayout(()->{
                            homeTitleTypeList();
                        });
                    }

                    @Override
                    public void onSysErr(int status, String message) {
                        view.toast(JuLiFangUtils.getErrMsg(status, message));
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

}
