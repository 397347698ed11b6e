/*
 * Bottom popup that shows the amount to pay and lets the user pick WeChat or Alipay with two
 * checkboxes kept mutually exclusive. The checked-change handler updates payType, and the commit
 * text view sends that value to the PayListener.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.listener.PayListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 支付弹框选择
 */

public class DialogPayView extends BottomPopupView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private PayListener listener;
    private String money;
    /**
     * Starts as alipay before any checkbox changes, and becomes null when the checked box is
     * unchecked.
     */
    private String payType = "alipay";  //支付方式：支付宝
    private CheckBox wxCheckBox;
    private CheckBox aliCheckBox;

    public DialogPayView(@NonNull Context context,String money) {
        super(context);
        this.money = money;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choice_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wxCheckBox = findViewById(R.id.cb_wx_pay);
        aliCheckBox = findViewById(R.id.cb_ali_pay);
        TextView view = findViewById(R.id.pay_commit_money);
        view.setOnClickListener(this);
        view.setText(getContext().getResources().getString(R.string.pay_info,money));
        wxCheckBox.setOnCheckedChangeListener(this);
        aliCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.cb_wx_pay:
                // Resetting both boxes can fire this handler again for the other box and set
                // payType to null. That is why payType is assigned after the reset and the clicked
                // box is checked again.
                resetCheckBox();
                if (isChecked){
                    payType = "wechat";
                    wxCheckBox.setChecked(true);
                }else {
                    // Unchecking the selected box leaves neither box selected, so commit then
                    // sends null.
                    payType = null;
                }
                
                break;
            case R.id.cb_ali_pay:
                resetCheckBox();
                if (isChecked){
                    payType = "alipay";
                    aliCheckBox.setChecked(true);
                }else {
                    payType = null;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the current payType, which may be null, for example after the user unchecks
        // WeChat.
        if (listener != null)
            listener.payInfo(v,payType);
    }

    /**
     * 重置状态，每次操作后使得没选中
     */
    public void resetCheckBox() {
        aliCheckBox.setChecked(false);
        wxCheckBox.setChecked(false);
    }

    public void setPayListener(PayListener listener){
        this.listener = listener;
    }
}
