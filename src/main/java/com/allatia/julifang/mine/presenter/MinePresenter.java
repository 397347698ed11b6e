/*
 * Abstract presenter for an IBaseView view, declaring the user-information, version, settings,
 * token-login and identity operations. All of them are implemented elsewhere.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.Map;

public abstract class MinePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void userInformation();
    /**
     * The version code arrives as a string, so any comparison of versions is left to the
     * implementation.
     */
    public abstract void updateVersionCode(String versionCode,boolean isLoading);
    //设置昵称密码
    public abstract void settingPwdNickNamePwd(Map<String, String> map);
    public abstract void tokenLogin();
    public abstract void authentication(String name,String idCard);
}
