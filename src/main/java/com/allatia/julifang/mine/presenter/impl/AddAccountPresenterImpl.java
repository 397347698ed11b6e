/*
 * Drives the add-account screen through two network requests. addAccount sends the account details
 * with a code as a string request and parses the raw JSON itself; on code "200" it posts an event
 * notice and closes the screen. sendAccountCode uses a typed request and, on success, tells the
 * view to start its send timer. Both show progress on the bound view while loading, and each keeps
 * its latest request in a field so cancelBiz can cancel the two together.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.CommonResponse;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.AddAccountPresenter;
import com.allatia.julifang.mine.view.AddAccountView;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class AddAccountPresenterImpl extends AddAccountPresenter<AddAccountView> {
    /**
     * Latest add-account request; each call replaces it, so cancelBiz reaches only the newest one.
     */
    private StringNetUnit stringNetUnit;
    private BeanNetUnit beanNetUnit;

    @Override
    public void addAccount(String accountId, String accountName, String accountNo, String code) {
        stringNetUnit=new StringNetUnit().setCall(MineCallManager.addAliPayCall(accountId,accountName,accountNo,code)).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onResponse(String json) {
                // The response is parsed by hand here, and a missing code is treated as a system
                // error rather than as a failure with a message.
                CommonResponse response = JSONUtil.jsonToObject(json, CommonResponse.class);
                if(StringUtil.isEmpty(response.getCode())){
                    view.toast(R.string.common_syserror_exc);
                    return;
                }
                // Only the exact string "200" counts as success; any other code shows the server
                // message and keeps the screen open.
                if(response.getCode().equals("200")){
                    view.toast(response.getMsg());
                    // Posts an event notice with this code through the event bus before finishing,
                    // so subscribers elsewhere learn of the change while this screen closes.
                    EventBusUtil.post(new EventNoticeBean(21845));
                    view.baseFinish();
                }else{
                    view.toast(response.getMsg());
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                // A system error with an empty message stays silent apart from hiding progress.
                if(!StringUtil.isEmpty(msg)){
                    view.toast(msg);
                }
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.toast(R.string.common_neterror_exc);
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels both requests at once; either field stays null until its method has run once.
        cancelRequest(stringNetUnit,beanNetUnit);
    }

    @Override
    public void sendAccountCode(String mobile, String smsTte) {
        beanNetUnit = new BeanNetUnit<String>().setCall(LoginCallManager.sendCodeCall(mobile, smsTte)).request(new NetBeanListener<String>() {
            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onSuc(String objectBack) {
                view.sendTimer();
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                // If either the code or the message is missing, getErrMsg builds the text from
                // both; when both are present, progress is hidden and the server message is shown
                // as is.
                if (StringUtil.isEmpty(failCode) || StringUtil.isEmpty(failMsg)) {
                    view.toast(JuLiFangUtils.getErrMsg(failCode, failMsg));
                } else {
                    view.hideProgress();
                    view.toast(failMsg);
                }
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.toast(R.string.common_neterror_exc);
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(code, msg));
            }
        });
    }
}
