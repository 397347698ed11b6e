/*
 * Screen for withdrawing the user's balance. onCreate asks the presenter for the bound withdrawal
 * accounts. That callback builds the way-picker dialog from them and then requests member-center
 * data, whose callback stores and shows the withdrawable amount. The payWay and withdrawalBalance
 * fields are shared between these callbacks and the click handler, which uses them to pick the
 * channel code and to block withdrawal while the balance is "0.00". After a successful withdrawal
 * the screen may post an event, then closes.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddMemberBean;
import com.allatia.julifang.bean.MemberCenterNewBeanBean;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.mine.presenter.impl.MemberCenterPresenterImpl;
import com.allatia.julifang.mine.view.MemberCenterView;
import com.allatia.julifang.util.AntiShake;
import com.allatia.julifang.widget.DialogWithdrawalView;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAccountActivity extends JuliFangActivity<MemberCenterView, MemberCenterPresenterImpl>
        implements MemberCenterView {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_withdrawal_title)
    TextView tvWithdrawalTitle;
    @BindView(R.id.ed_withdrawal_money)
    TextView edWithdrawalMoney;
    @BindView(R.id.iv_choice_way)
    ImageView ivChoiceWay;
    /**
     * Starts as "alipay", which matches the first branch of the withdraw button, until the dialog
     * sets another value.
     */
    private String payWay = "alipay";
    /**
     * Held as text, not as a number; onClick compares it as a string against "0.00".
     */
    private String withdrawalBalance= "0.00";
    private List<WithdrawalBindBean.DataBean> bindList;
    private String commonType;

    /**
     * Needs withdrawalManager to have run first, because that callback creates withdrawalDialog.
     * The listener is set again each time the dialog is opened.
     */
    private void showPayWayDialog() {
        if (withdrawalDialog == null) {
            return;
        }
        new XPopup.Builder(context)
                .asCustom(withdrawalDialog)
                .show();

        withdrawalDialog.setCommonListener((view, way, type) -> {
            // payWay takes the chosen value before the empty check. An empty choice therefore
            // leaves payWay empty, and the withdraw button sends no request until a way is picked.
            payWay = way;
            if (!StringUtil.isEmpty(way)) {
                withdrawalDialog.dismiss();
                if (payWay.equals("alipay")) {
                    ivChoiceWay.setImageResource(R.mipmap.icon_alipay_select);
                } else if (payWay.equals("wechat")) {
                    ivChoiceWay.setImageResource(R.mipmap.icon_wechat_pay_select);
                }

                // Any non-empty type other than "1" also opens WithdrawalManagerActivity, after
                // the dialog has been dismissed.
                if (!StringUtil.isEmpty(type)&&!type.equals("1")) {
                    startActivity(new Intent(context, WithdrawalManagerActivity.class));
                }

            } else {
                toast("请选择提现方式");
            }
        });
    }

    /**
     * Stays null until the bound-account list arrives in withdrawalManager.
     */
    private DialogWithdrawalView withdrawalDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_account;
    }

    @Override
    protected void initPresenter() {
        presenter = new MemberCenterPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindList = new ArrayList<>();
        // Read once here; withdrawalMoney checks it to decide whether to post the event.
        commonType = getIntent().getStringExtra("common_type");
        presenter.withdrawalManager();

    }

    @OnClick({R.id.iv_common_back, R.id.tv_withdrawal_all,
            R.id.iv_choice_way,
            R.id.btv_withdrawal})
    public void onClick(View view) {
        // When AntiShake.check returns true for this id, the tap is dropped before any case runs.
        if(AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_common_back:
                baseFinish();
                break;
            case R.id.iv_choice_way:
                showPayWayDialog();
                break;
            case R.id.btv_withdrawal:
                // The comparison is on text: a balance of "12.50" goes on to the request, while
                // exactly "0.00" shows the insufficient-balance toast. The amount sent is whatever
                // the money field shows. The way maps "alipay" to "1" and "wechat" to "2"; any
                // other payWay sends nothing.
                if(!withdrawalBalance.equals("0.00")) {
                    if (payWay.equals("alipay")) {
                        presenter.withdrawalMoney(edWithdrawalMoney.getText().toString(), "1");
                    } else if (payWay.equals("wechat")) {
                        presenter.withdrawalMoney(edWithdrawalMoney.getText().toString(), "2");
                    }
                }else {
                    toast(getString(R.string.withdrawal_money_insufficient));
                }
                break;
            case R.id.tv_withdrawal_all:
                // Fills the amount field with the full stored balance, so the next withdrawal asks
                // for all of it.
                edWithdrawalMoney.setText(withdrawalBalance);
                break;
        }

    }

    @Override
    public void memberCenterInfo(MemberCenterNewBeanBean memberCenterNewBeanBean) {
        // Arrives second, after withdrawalManager has requested it. An empty amount is shown and
        // stored as "0.00".
        String withdrawalAmt = memberCenterNewBeanBean.getUserAccountBalance().getWithdrawalAmt();
        withdrawalBalance = StringUtil.isEmpty(withdrawalAmt) ? "0.00" : withdrawalAmt;
        edWithdrawalMoney.setText(withdrawalBalance);
    }

    @Override
    public void payMemberOrder(String payInfo) {
        MemberCenterView.super.payMemberOrder(payInfo);
    }

    @Override
    public void withdrawalManager(List<WithdrawalBindBean.DataBean> list) {
        bindList.clear();
        bindList.addAll(list);
        // The dialog is rebuilt from the received list, and only then is the balance requested, so
        // the two requests run one after the other.
        withdrawalDialog = new DialogWithdrawalView(context, list);
        presenter.memberCenter();
    }

    @Override
    public void withdrawalMoney() {
        toast("提现成功");
        // The event is posted only when the screen was opened with common_type "memberCenter"; the
        // screen finishes in either case.
        if("memberCenter".equals(commonType)){
            EventBusUtil.post(new EventNoticeBean(12296));
        }
        baseFinish();
    }


    @Override
    public void payInfo(String payInfo) {
        MemberCenterView.super.payInfo(payInfo);
    }

    @Override
    public void aliPayAuthor(String authInfo) {
        MemberCenterView.super.aliPayAuthor(authInfo);
    }

    @Override
    public void bindAccount(String bindResult) {
        MemberCenterView.super.bindAccount(bindResult);
    }

    @Override
    public void addMemberInfo(AddMemberBean memberBean) {
        MemberCenterView.super.addMemberInfo(memberBean);
    }
}
