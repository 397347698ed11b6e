/*
 * Implements the login presenter by sending each request through a BeanNetUnit or StringNetUnit
 * and turning the listener callbacks into LoginView calls. Most requests follow one pattern:
 * onLoadStart shows progress, onLoadFinished or an error hides it, onSuc hands the result to the
 * view, and failures become toasts. Successful logins save the account through UserManager, then
 * the auto-login flag, and only then tell the view; the profile fetch stores its result in
 * UserInfoManager before showing it. Request units are kept in fields so cancelBiz can cancel
 * them.
 */
package com.allatia.julifang.login.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.login.presenter.LoginPresenter;
import com.allatia.julifang.login.view.LoginView;
import com.allatia.julifang.mine.MineCallManager;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

/**
 * 登陆
 */

public class LoginPresenterImpl extends LoginPresenter<LoginView> {

    /**
     * Shared by every phone, code and login request, so each new call replaces the reference and
     * cancelBiz reaches only the latest of them.
     */
    private BeanNetUnit loginUnit;
    private BeanNetUnit userInfoUnit;

    /**
     * Withdrawal status comes back as a raw string and is parsed in the listener rather than by
     * the unit.
     */
    private StringNetUnit withdrawalUnit;

    @Override
    public void cancelBiz() {
        // Passes every unit field to the base class in one call; a field never assigned is passed
        // as null.
        cancelRequest(loginUnit, userInfoUnit, withdrawalUnit);
    }

    @Override
    public void phoneExist(String phone) {
        // Asks the server whether the phone number is registered and forwards its answer to the
        // view.
        loginUnit = new BeanNetUnit<String>()
                .setCall(LoginCallManager.phoneExistCall(phone))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // Network failures show a fixed string resource instead of any server
                        // text.
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(String data) {
                        // The raw server string is passed on unchanged; the view decides what it
                        // means.
                        view.phoneExist(data);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        // When the code or the message is empty, JuLiFangUtils.getErrMsg builds
                        // the text from what there is; when both are present the server's message
                        // is shown as-is.
                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        // System errors carry an int code; getErrMsg turns code and message
                        // together into the toast text.
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }

                });
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param type  类型
     */
    @Override
    public void sendCode(String phone, String type) {
        // Requests a verification code for the phone; type is passed straight into the call and
        // not checked here.
        loginUnit = new BeanNetUnit<String>()
                .setCall(LoginCallManager.sendCodeCall(phone, type))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(String data) {
                        // Success only starts the resend countdown in the view; the returned
                        // string is not used.
                        view.sendTimer();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }

    /**
     * 验证码登录
     *
     * @param autoLogin 是否自动登录
     * @param phone 手机号
     * @param code 验证码
     */
    @Override
    public void loginByCode(boolean autoLogin, String phone, String code) {
        // Logs in with phone and verification code; autoLogin is captured by the listener and
        // applied only after success.
        loginUnit = new BeanNetUnit<LoginBean>()
                .setCall(LoginCallManager.getCodeLoginCall(phone, code))
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(LoginBean data) {
                        // The account is saved first and the flag second, so both are committed
                        // before the view reacts; with autoLogin false the user lives only in
                        // memory until the process ends.
                        UserManager.sharedInstance().updateLoginUser(context, data);
                        UserManager.sharedInstance().setAutoLogin(context, autoLogin);
                        view.loginInfo();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }



                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }

    /**
     * 密碼登錄
     * @param autoLogin 是否自动登录
     * @param phone  手机号
     * @param password 密碼
     */
    @Override
    public void loginByPassword(boolean autoLogin, String phone, String password) {
        // Same flow as loginByCode, but the call carries the password instead of a code.
        loginUnit = new BeanNetUnit<LoginBean>()
                .setCall(LoginCallManager.getLoginCall(phone, password))
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(LoginBean data) {
                        UserManager.sharedInstance().updateLoginUser(context, data);
                        UserManager.sharedInstance().setAutoLogin(context, autoLogin);
                        view.loginInfo();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        // Unlike the other requests, an empty message falls back to the numeric
                        // code, so errCode 500 shows the toast "500".
                        if (!StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.toast(errCode + "");
                        }
                    }
                });
    }

    /**
     * 检查验证码
     */
    @Override
    public void checkCode(String phone, String code) {
        // Verifies a code without logging in; used as a separate step before later actions.
        loginUnit = new BeanNetUnit<String>()
                .setCall(LoginCallManager.checkCodeCall(phone, code))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(String data) {
                        // Only success matters; the view moves on and the returned string is
                        // ignored.
                        view.checkCodeResult();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }

    /**
     *
     * 修改手机号
     * @param phone 手机号
     * @param code 验证码
     */
    @Override
    public void modifyPhoneNumber(String phone, String code) {
        // Changes the account's phone number using the code sent to the new number; stored login
        // data is not touched here.
        loginUnit = new BeanNetUnit<String>()
                .setCall(LoginCallManager.modifyPhoneCall(phone, code))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(String data) {
                        view.modifyPhoneNumber();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }

    /**
     * 找回密码
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 新密码
     */
    @Override
    public void findPwdCode(String phone, String code, String password) {
        // Resets the password for the phone, checking the code on the server in the same request.
        loginUnit = new BeanNetUnit<String>()
                .setCall(LoginCallManager.findPwdCall(phone, code, password))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(String data) {
                        // AppManager is told to finish all activities before this view's own
                        // baseFinish, so a reset closes the whole stack rather than just this
                        // screen.
                        AppManager.getAppManager().finishAllActivity();
                        view.baseFinish();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }

    /**
     * 获取个人信息
     */
    @Override
    public void userInformation() {
        // Fetches the current member profile without any progress indicator, so it can run in the
        // background of a screen.
        userInfoUnit = new BeanNetUnit<PerSonUserInfoRes>()
                .setCall(LoginCallManager.userInformation())
                .request(new NetBeanListener<PerSonUserInfoRes>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onNetErr() {
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onSuc(PerSonUserInfoRes data) {
                        // The profile is stored and cached before the view sees it, so anything
                        // the view reads through UserInfoManager is already current.
                        UserInfoManager.sharedInstance().updateLoginUserInfo(context, data);
                        view.mineUserInfo(data);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Failures missing either the code or the message are dropped without a
                        // toast.
                        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)) {
                            view.toast(errMsg);
                        }

                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // System errors toast the message directly, without going through
                        // getErrMsg.
                        view.toast(errMsg);
                    }
                });
    }

    @Override
    public void withdrawalManager() {
        // Reads withdrawal binding status through a string unit; no progress is shown.
        withdrawalUnit = new StringNetUnit()
                .setCall(MineCallManager.withdrawalManagerCall())
                .request(new NetStringListener() {

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onNetErr() {
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply is mapped onto WithdrawalBindBean; a code of exactly "200"
                        // passes its data to the view, any other code shows the bean's own
                        // message.
                        WithdrawalBindBean status = JSONUtil.jsonToObject(response, WithdrawalBindBean.class);
                        try {
                            if (status.getCode().equals("200")) {
                                view.withdrawalManager(status.getData());
                            } else {
                                view.toast(status.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the bean, such as a null code, ends in
                            // the generic system-error toast.
                            view.toast(R.string.common_syserror_exc);
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // Empty system-error messages are skipped rather than shown as a blank
                        // toast.
                        if (!StringUtil.isEmpty(errMsg)) {
                            view.toast(errMsg);
                        }
                    }
                });
    }


    /**
     * 微信登录
     */
    @Override
    public void wxThirdLogin(boolean autoLogin, String openId, String avatarUrl, String nickName) {
        // Uses the three-argument getCodeLoginCall with the open id, avatar URL and nickname;
        // success is handled exactly as in the phone logins.
        loginUnit = new BeanNetUnit<LoginBean>()
                .setCall(LoginCallManager.getCodeLoginCall(openId, avatarUrl, nickName))
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();

                    }

                    @Override
                    public void onSuc(LoginBean data) {
                        // Same save order as the phone logins: account, then auto-login flag, then
                        // the view.
                        UserManager.sharedInstance().updateLoginUser(context, data);
                        UserManager.sharedInstance().setAutoLogin(context, autoLogin);
                        view.loginInfo();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                        if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }


                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }
}
