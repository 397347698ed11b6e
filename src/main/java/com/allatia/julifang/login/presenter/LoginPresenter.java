/*
 * Declares the login-related operations a presenter offers a view bound to IBaseView: phone
 * existence check, verification codes, code and password login, third-party login, phone change,
 * password reset, profile fetch and withdrawal status. Subclasses supply each request and report
 * results back to the view.
 */
package com.allatia.julifang.login.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class LoginPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void phoneExist(String phone);

    public abstract void sendCode(String phone, String type);

    public abstract void loginByCode(boolean autoLogin, String phone, String code);

    public abstract void loginByPassword(boolean autoLogin, String phone, String password);

    public abstract void checkCode(String phone, String code);

    public abstract void modifyPhoneNumber(String phone, String code);

    public abstract void findPwdCode(String phone, String code, String password);

    public abstract void userInformation();

    public abstract void withdrawalManager();

    public abstract void wxThirdLogin(boolean autoLogin, String openId, String avatarUrl, String nickName);
}
