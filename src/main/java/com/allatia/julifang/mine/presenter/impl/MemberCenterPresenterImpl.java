/*
 * Drives the member-centre and withdrawal screens: each public method builds a call from
 * MineCallManager, sends it through a StringNetUnit or BeanNetUnit, and routes the outcome back to
 * the MemberCenterView. String-based requests parse the raw JSON themselves and treat a "code" of
 * "200" as success. Bean-based requests hand the parsed payload straight to the view through
 * onSuc. Network errors show a fixed string resource, and server errors show the server's message
 * when it has one. The latest unit of each kind is kept in a field so cancelBiz can cancel it.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddMemberBean;
import com.allatia.julifang.bean.MemberCenterBeanBean;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.MemberCenterPresenter;
import com.allatia.julifang.mine.view.MemberCenterView;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class MemberCenterPresenterImpl extends MemberCenterPresenter<MemberCenterView> {
    /**
     * Holds only the most recently started string request. Every string-based method overwrites
     * it, so cancelBiz reaches that one request only.
     */
    private StringNetUnit stringNetUnit;
    /**
     * Works the same way for bean requests: payTypeInfo and payMemberMoney both assign it, and the
     * later call replaces the earlier reference.
     */
    private BeanNetUnit beanNetUnit;
    @Override
    public void memberCenter() {
        // Loads the member-centre data with no progress indicator, since both load callbacks are
        // empty; the result reaches the view only through memberCenterInfo or a toast.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager.memberCenterCall())
                .request(new NetStringListener() {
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
                    public void onSysErr(int code, String msg) {
                        // A server error whose message is null or empty produces no toast at all;
                        // the same rule holds in every onSysErr below.
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String beanStr) {
                        MemberCenterBeanBean memberCenterBeanBean = JSONUtil.jsonToObject(beanStr,MemberCenterBeanBean.class);
                        // The emptiness check comes before equals so a missing code does not
                        // throw. Any code other than "200", for example "500", falls to the
                        // generic system-error toast rather than the server's own message.
                        if(!StringUtil.isEmpty(memberCenterBeanBean.getCode()) && memberCenterBeanBean.getCode().equals("200")){
                            view.memberCenterInfo(memberCenterBeanBean.getData());
                        }else{
                            view.toast(R.string.common_syserror_exc);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the latest string request and the latest bean request together. Requests whose
        // references were overwritten by later calls are not reachable from here.
        cancelRequest(stringNetUnit,beanNetUnit);
    }

    @Override
    public void payTypeInfo(String payType,String orderId) {

        // Requests payment details for an existing order with the chosen pay type. The bean
        // listener splits outcomes into onSuc and onFail, so no code check is made here and the
        // String payload goes straight to payInfo.
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.payMemberOrderCall(payType,orderId))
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
                    public void onNetErr() {
                        // Progress is hidden here as well as in onLoadFinished, so the indicator
                        // is dismissed on this path whether or not onLoadFinished also runs.
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuc(String string) {
                        view.payInfo(string);
                    }
                });

    }

    @Override
    public void payMemberMoney() {
        // Starts a VIP membership payment that takes no order id; the returned payload string is
        // passed unchanged to payMemberOrder.
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.payMemberVipCall())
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
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuc(String payStr) {
                        view.payMemberOrder(payStr);
                    }
                });
    }

    @Override
    public void aliPayAuthor() {
        // Only the "data" field of a response whose code is "200" reaches aliPayAuthor on the
        // view.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager.aliPayAuthorCall())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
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
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        // The code is read as a single field instead of mapping the whole body to
                        // a bean.
                        String code = JSONUtil.getOneOfJsonValue(s,"code");
                        // A null code makes equals throw, and the catch turns that into the
                        // generic system-error toast. A non-null code other than "200" shows
                        // nothing.
                        try {
                            if(code.equals("200")){
                                view.aliPayAuthor(JSONUtil.getOneOfJsonValue(s,"data"));
                            }
                        }catch (Exception e){
                            view.toast(R.string.common_syserror_exc);
                        }
                    }
                });
    }

    @Override
    public void withdrawalManager() {
        // Loads the bound withdrawal account details by mapping the whole response into a
        // WithdrawalBindBean.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager.withdrawalManagerCall())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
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
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        WithdrawalBindBean bindBean = JSONUtil.jsonToObject(s,WithdrawalBindBean.class);
                        // If the bean or its code is null, the comparison throws and the catch
                        // shows the system-error toast. A non-"200" code shows the server's own
                        // msg instead.
                        try {
                            if(bindBean.getCode().equals("200")){
                                view.withdrawalManager(bindBean.getData());
                            }else {
                                view.toast(bindBean.getMsg());
                            }
                        }catch (Exception e){
                            view.toast(R.string.common_syserror_exc);
                        }
                    }
                });
    }

    @Override
    public void bindAccount(String accountNpType,String accountNo,String card,String phone,String openAccountType,String verifyCode) {
        // Binds a withdrawal account, sending all six form values exactly as given; no check is
        // made on them here before the call.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager.bindAccountCall(accountNpType,accountNo,card,phone,openAccountType,verifyCode))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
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
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        // Both code and msg are read before the try, so the catch covers only the
                        // comparison and the view calls. On "200" the whole raw response string,
                        // not just its data, goes to bindAccount.
                        String code = JSONUtil.getOneOfJsonValue(s,"code");
                        String msg = JSONUtil.getOneOfJsonValue(s,"msg");
                        try {
                            if(code.equals("200")){
                                view.bindAccount(s);
                            }else{
                                view.toast(msg);
                            }
                        }catch (Exception e){
                            view.toast(R.string.common_syserror_exc);
                        }
                    }
                });
    }

    @Override
    public void withdrawalMoney(String amount, String collectionType) {
        // Submits a withdrawal of the given amount to the given collection type. Success carries
        // no payload; the view is only told that withdrawalMoney completed.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager.commitWithdrawalCall(amount,collectionType))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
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
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        String code = JSONUtil.getOneOfJsonValue(s,"code");
                        String msg = JSONUtil.getOneOfJsonValue(s,"msg");
                        try {
                            if(code.equals("200")){
                                view.withdrawalMoney();
                            }else{
                                view.toast(msg);
                            }
                        }catch (Exception e){
                            view.toast(R.string.common_syserror_exc);
                        }
                    }
                });
    }

    @Override
    public void addMemberCenter() {
        // Loads the data for joining membership. On "200" the whole AddMemberBean, including code
        // and msg, is handed to addMemberInfo, whereas memberCenter passes only getData().
        stringNetUnit = new StringNetUnit().setCall(MineCallManager.addMemberCenterCall())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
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
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        AddMemberBean addMemberBean = JSONUtil.jsonToObject(s,AddMemberBean.class);
                        try {
                            if(addMemberBean.getCode().equals("200")){
                                view.addMemberInfo(addMemberBean);
                            }else {
                                view.toast(addMemberBean.getMsg());
                            }
                        }catch (Exception e){
                            view.toast(R.string.common_syserror_exc);
                        }
                    }
                });
    }
}
