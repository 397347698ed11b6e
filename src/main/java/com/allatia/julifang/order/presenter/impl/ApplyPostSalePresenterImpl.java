/*
 * Drives the after-sale (return and refund) screens by sending each request through a network unit
 * and turning the outcome into calls on the attached view. Every request method builds a call from
 * OrderCallManager, wraps it in a BeanNetUnit (typed, already-parsed result) or a StringNetUnit
 * (raw text parsed here), and stores the unit in a field so cancelBiz can stop it. Listener
 * callbacks show and hide progress, pass results to the view, and on a network error offer a retry
 * that calls the same method again with the same arguments. A successful apply or cancel closes
 * all activities and returns to HomeActivity.
 */
package com.allatia.julifang.order.presenter.impl;

import android.app.Activity;

import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.BackMoneyRes;
import com.allatia.julifang.bean.FastMailBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.order.OrderCallManager;
import com.allatia.julifang.order.presenter.ApplyPostSalePresenter;
import com.allatia.julifang.order.view.ApplyPostSaleView;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

/**
 * Presenter for ApplyPostSaleView; the view and context fields it uses are not declared in this
 * class but inherited from ApplyPostSalePresenter.
 */
public class ApplyPostSalePresenterImpl extends ApplyPostSalePresenter<ApplyPostSaleView> {

    /**
     * Holds the most recent typed request; every request method except getBackMoneyInfo overwrites
     * it, so an earlier in-flight request is no longer reachable through this field.
     */
    private BeanNetUnit beanNetUnit;

    /**
     * Set only by getBackMoneyInfo, the one request that reads the raw response text.
     */
    private StringNetUnit stringNetUnit;

    /**
     * Passes whatever units the two fields reference right now; either may still be null if its
     * kind of request was never made, and cancelRequest receives them as they are.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit,stringNetUnit);
    }

    /**
     * Loads the detail of one after-sale application and hands the parsed AfterSaleDetailBeanRes
     * straight to view.saleDetail.
     */
    @Override
    public void applySaleDetail(final String applyNo) {
        beanNetUnit = new BeanNetUnit<AfterSaleDetailBeanRes>()
                .setCall(OrderCallManager.applySaleDetailCall(applyNo))
                .request(new NetBeanListener<AfterSaleDetailBeanRes>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(AfterSaleDetailBeanRes res) {
                        view.saleDetail(res);
                    }

                    // On a network failure the progress is hidden, and the error layout's retry
                    // re-runs applySaleDetail with the captured applyNo, which builds a new unit
                    // and replaces beanNetUnit.
                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                applySaleDetail(applyNo);
                            }
                        });
                    }

                    // Two branches: when either code or msg is empty, JuLiFangUtils.getErrMsg
                    // builds the text from both and this branch does not hide progress itself;
                    // when both are present, progress is hidden and the server's msg is shown as
                    // is. For example code "1001" with msg "" takes the first branch.
                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                        }else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    // System errors carry an int code; progress is hidden unconditionally and
                    // getErrMsg builds the message from code and msg.
                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    /**
     * Submits the application identified by applyNo; the response body is typed as String and only
     * its arrival is acted on.
     */
    @Override
    public void confirmApplySale(final String applyNo) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.applySaleCommitCall(applyNo))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    // Shows a fixed success message, then leaves the after-sale flow entirely.
                    @Override
                    public void onSuc(String s) {
                        view.toast("申请成功");
                        // The notice with an empty message is posted as sticky before any activity
                        // is closed, so a subscriber that registers after this point can still
                        // receive it.
                        EventBusUtil.postSticky(new EventNoticeBean(""));

                        // Order matters: all activities are finished first, then
                        // returnToActivity(HomeActivity.class) brings the home screen back, and
                        // view.baseFinish closes the current screen.
                        AppManager.getAppManager().finishAllActivity();
                        AppManager.getAppManager().returnToActivity(HomeActivity.class);
                        view.baseFinish();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                confirmApplySale(applyNo);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                        }else{
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    /**
     * Withdraws the application; its success path matches confirmApplySale except that no toast is
     * shown.
     */
    @Override
    public void cancelApplySale(final String applyNo) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.applySaleCancelCall(applyNo))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(String s) {
                        EventBusUtil.postSticky(new EventNoticeBean(""));

                        AppManager.getAppManager().finishAllActivity();
                        AppManager.getAppManager().returnToActivity(HomeActivity.class);
                        view.baseFinish();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                cancelApplySale(applyNo);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                        }else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    /**
     * Fetches the courier company list, which takes no arguments, for the view's fastMailList.
     */
    @Override
    public void fastMailInfo() {
        beanNetUnit = new BeanNetUnit<FastMailBean>()
                .setCall(OrderCallManager.fastMailCall()).
                request(new NetBeanListener<FastMailBean>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(FastMailBean fastMailBean) {
                        view.fastMailList(fastMailBean);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // The lambda implements ThrowLayout.OnRetryListener just as the anonymous
                        // classes above do; retry calls fastMailInfo again.
                        view.showNetErrorLayout(()->fastMailInfo());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    /**
     * Asks the server for refund amounts for the items described in refundItemsJson, using
     * StringNetUnit because the body is parsed here into BackMoneyRes rather than by the unit.
     * Server-side failures are read from the code inside the parsed body.
     */
    @Override
    public void getBackMoneyInfo(String refundItemsJson) {
        stringNetUnit = new StringNetUnit()
                .setCall(OrderCallManager.getBackMoneyInfoCall(refundItemsJson))
                .request(new NetStringListener(){
                    // Empty, so the view shows no progress indicator while the refund amounts
                    // load.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onResponse(String s) {
                        BackMoneyRes backMoneyRes = JSONUtil.jsonToObject(s,BackMoneyRes.class);
                        // Success only when code is non-empty and equals the string "200"; e.g.
                        // code "200" passes getData() to view.refuseBackMoney, while code "500" or
                        // an empty code shows backMoneyRes.getMsg() as a toast.
                        if(!StringUtil.isEmpty(backMoneyRes.getCode())&&backMoneyRes.getCode().equals("200")){
                            view.refuseBackMoney(backMoneyRes.getData());
                        } else {
                            view.toast(backMoneyRes.getMsg());
                        }
                    }

                    // No hideProgress here since none was shown; the retry re-sends the same
                    // refundItemsJson.
                    @Override
                    public void onNetErr() {
                        view.showNetErrorLayout(() -> getBackMoneyInfo(refundItemsJson));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    /**
     * Submits the return shipment's tracking number and courier code for one after-sale record.
     */
    @Override
    public void logisticsInfoCommit(String afterSaleId, String trackingNo, String companyCode) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.logisticsInfoCommitCall(afterSaleId, trackingNo, companyCode))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    // Shows a fixed success message, then finishes with a result instead of
                    // returning home as the apply and cancel paths do.
                    @Override
                    public void onSuc(String s) {
                        view.toast("提交成功");
                        Activity activity = (Activity) context;
                        // Closes the screen with Activity.RESULT_OK so the activity that started
                        // it for a result can tell the logistics were submitted.
                        view.baseFinish(Activity.RESULT_OK);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(() -> logisticsInfoCommit(afterSaleId, trackingNo, companyCode));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    /**
     * Loads tracking entries for orderNo; the list goes to view.logisticsInfo without any
     * filtering or empty check here.
     */
    @Override
    public void getLogisticsInfo(String orderNo) {
        beanNetUnit = new BeanNetUnit<List<LogisticsInfoBean>>()
                .setCall(OrderCallManager.getLogisticsInfoCall(orderNo))
                .request(new NetBeanListener<List<LogisticsInfoBean>>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(List<LogisticsInfoBean> infoBeanList) {
                        view.logisticsInfo(infoBeanList);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(() -> getLogisticsInfo(orderNo));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }
}
