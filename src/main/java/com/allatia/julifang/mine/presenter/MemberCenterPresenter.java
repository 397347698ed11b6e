/*
 * Abstract presenter listing the member-centre operations for an IBaseView view: payment-type
 * info, third-party authorisation, account binding, member order creation and payment, and
 * withdrawal. Every method is abstract, so all behaviour, and any order needed between creating
 * and paying an order, lives in the implementing subclass.
 */
package com.allatia.julifang.mine.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class MemberCenterPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void memberCenter();
    //金额说明
    public abstract void payTypeInfo(String payType,String orderId);
    //获取三方签名认证
    public abstract void aliPayAuthor();
    //绑定账号列表
    public abstract void bindAccount(String alyPay,String alyNo,String alyName,String mobile,String bankName,String code);
    //购买的会员创建订单
    public abstract void addMemberCenter();
    //支付会员
    public abstract void payMemberMoney();
    //提现的方式
    public abstract void withdrawalManager();
    //发起提现
    public abstract void withdrawalMoney(String amount,String collectionType);
}
