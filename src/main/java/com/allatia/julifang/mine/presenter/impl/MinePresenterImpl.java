/*
 * Runs the account actions behind the profile screen: identity verification, profile edits,
 * user-info refresh, version checks and token login. Each method first moves the current
 * BeanNetUnit into a list of earlier units, then starts a new request whose listener reports back
 * to MineView. Together, the list and the field let cancelBiz cancel every request started since
 * the last cancel, not just the newest. A successful user-info load also updates UserInfoManager
 * and posts a bus event before the view receives the data.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.VersionBean;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.MinePresenter;
import com.allatia.julifang.mine.view.MineView;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MinePresenterImpl extends MinePresenter<MineView> {
    /**
     * Holds the most recently started request; it is moved into beanNetUnits when the next one
     * begins.
     */
    private BeanNetUnit beanNetUnit;
    /**
     * Holds earlier requests waiting to be cancelled. It grows by one with each call after the
     * first and is emptied only in cancelBiz.
     */
    private final List<BeanNetUnit> beanNetUnits = new ArrayList<>();

    @Override
    public void authentication(String authentication, String idCard) {
        // Saving the old unit before overwriting it keeps that unit cancellable. For example,
        // after authentication and then userInformation, the list holds the authentication unit
        // and the field holds the user-info unit.
        if (beanNetUnit != null) beanNetUnits.add(beanNetUnit);
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.authenticationCall(authentication, idCard))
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
                    public void onSuc(String string) {
                        view.resultAuthentication();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When both code and msg are present, the server text is shown as is. If
                        // either is empty, JuLiFangUtils.getErrMsg builds the message from
                        // whatever values it receives.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.hideProgress();
                            view.toast(msg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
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
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void settingPwdNickNamePwd(Map<String, String> map) {
        if (beanNetUnit != null) beanNetUnits.add(beanNetUnit);
        // The map is passed as given to build the call, and the raw success string goes to
        // resultCommonContent.
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.getPwdNickNameHeadCall(map))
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
                    public void onSuc(String string) {
                        view.resultCommonContent(string);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike authentication, a failure with an empty code or an empty msg
                        // shows nothing here.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.hideProgress();
                            view.toast(msg);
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
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void userInformation() {
        if (beanNetUnit != null) beanNetUnits.add(beanNetUnit);
        // Shows no progress, because both load callbacks are empty; this request reports only
        // through the view data or toasts.
        beanNetUnit = new BeanNetUnit<PerSonUserInfoRes>()
                .setCall(LoginCallManager.userInformation())
                .request(new NetBeanListener<PerSonUserInfoRes>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSuc(PerSonUserInfoRes perSonUserInfoRes) {
                        //更新个人信息
                        UserInfoManager.sharedInstance().updateLoginUserInfo(context,perSonUserInfoRes);
                        // The stored user info is updated before the event with code 12293 is
                        // posted, so any subscriber that reads UserInfoManager sees the new
                        // values.
                        EventBusUtil.post(new EventNoticeBean(12293));
                        view.commonData(perSonUserInfoRes);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }
                    }

                    @Override
                    public void onNetErr() {
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Server errors here always go through getErrMsg, whereas the other
                        // methods toast msg only when it is non-empty.
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    @Override
    public void updateVersionCode(String versionCode, boolean isShow) {
        if (beanNetUnit != null) beanNetUnits.add(beanNetUnit);
        // isShow decides whether failures are reported. With false the check stays silent; with
        // true, a failure carrying both code and msg, or a server error carrying a message, shows
        // the "already the latest version" toast.
        beanNetUnit = new BeanNetUnit<VersionBean>()
                .setCall(MineCallManager.upDateVersionCodeCall(versionCode))
                .request(new NetBeanListener<VersionBean>() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(VersionBean versionBean) {
                        view.versionBean(versionBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.hideProgress();
                            if (isShow) {
                                view.toast("已经是最新版本了");
                            }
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
                        if(!StringUtil.isEmpty(msg) && isShow){
                            view.toast("已经是最新版本了");
                        }
                    }
                });
    }

    @Override
    public void tokenLogin() {
        if (beanNetUnit != null) beanNetUnits.add(beanNetUnit);
        // Takes no arguments and, on success, only signals view.tokenLogin; the parsed LoginBean
        // is not passed on.
        beanNetUnit = new BeanNetUnit<LoginBean>()
                .setCall(MineCallManager.tokenLoginCall())
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSuc(LoginBean loginBean) {
                        view.tokenLogin();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        view.hideProgress();
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.toast(msg);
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
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the older units first and clears the list so they are not cancelled twice, then
        // cancels the newest. The field stays set, so the next request moves it into the list
        // again.
        for (BeanNetUnit unit : beanNetUnits) {
            cancelRequest(unit);
        }
        beanNetUnits.clear();
        cancelRequest(beanNetUnit);
    }
}
