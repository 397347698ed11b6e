/*
 * Declares the callbacks a login-related screen receives from its presenter. Progress, toasts and
 * finishing must be implemented, while result hooks such as phone existence, code check, user info
 * and withdrawal list do nothing unless overridden.
 */
package com.allatia.julifang.login.view;

import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.List;

public interface LoginView extends IBaseView{
    public default void phoneExist(String phone) {}

    public default void checkCodeResult() {}

    public abstract void showProgress();

    @Override
    public abstract void hideProgress();

    public abstract void toast(CharSequence msg);

    public default void modifyPhoneNumber() {}

    public abstract void toast(int msgId);

    default void sendTimer() {}

    default void loginInfo() {}

    default void mineUserInfo(PerSonUserInfoRes model) {}

    /**
     * Has no default body, so every implementer must supply it.
     */
    void baseFinish();

    default void withdrawalManager(List<WithdrawalBindBean.DataBean> managerList) {}
}
