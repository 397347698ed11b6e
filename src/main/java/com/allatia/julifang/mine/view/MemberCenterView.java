/*
 * View contract for the member center: withdrawal accounts, payment order and payment info
 * strings, account binding, member info and Alipay authorization. Every result callback has an
 * empty default, so a screen overrides only the ones it uses. Toasts and progress are required of
 * every implementer.
 */
package com.allatia.julifang.mine.view;

import androidx.annotation.StringRes;

import com.allatia.julifang.bean.AddMemberBean;
import com.allatia.julifang.bean.MemberCenterNewBeanBean;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.List;

public interface MemberCenterView extends IBaseView {

    /**
     * Receives the bound withdrawal accounts; the default ignores them.
     */
    default void withdrawalManager(List<WithdrawalBindBean.DataBean> bindList){}
    default void withdrawalMoney(){}
    void toast(CharSequence message);
    void toast(@StringRes int message);
    void showProgress();
    @Override
    void hideProgress();
    /**
     * pay member info
     * @param orderInfo
     */
    default void payMemberOrder(String orderInfo){}
    /**
     * pay Info
     * @param info
     */
    default void payInfo(String info){}
    /**
     * The string callbacks below pass server-provided text straight to the screen.
     */
    default void bindAccount(String msg){}
    default void memberCenterInfo(MemberCenterNewBeanBean beanBean){}
    default void addMemberInfo(AddMemberBean beanBean){}
    default void aliPayAuthor(String aliPayAuthor){}

}
