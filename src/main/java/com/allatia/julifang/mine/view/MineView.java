/*
 * View contract for the "mine" area: token login, version info, user data, authentication results
 * and generic content callbacks, all with empty defaults. Toasts and progress must be implemented.
 * NeedOrderFragment implements it and uses commonData to load its page.
 */
package com.allatia.julifang.mine.view;

import androidx.annotation.StringRes;

import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.VersionBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public interface MineView extends IBaseView {

    /**
     * 获取token
     */
    default void tokenLogin(){}

    default void versionBean(VersionBean bean){}
    default void commonData(PerSonUserInfoRes res){}
    default void resultAuthentication(){}
    /**
     * 公共输出
     * @param msg 公共返回输出
     */
    default void resultCommonContent(String msg){}
    void toast(CharSequence message);
    void toast(@StringRes int message);

    void showProgress();
    @Override
    void hideProgress();
}
