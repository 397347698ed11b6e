/*
 * Centered dialog where the user picks a withdrawal method with a WeChat or an Alipay checkbox.
 * The confirm button sends payType and accountId to an AuthenticationListener. Before any box
 * changes, they default to "alipay" and "1". onCheckedChanged maps the WeChat box to "wechat" and
 * account type 2, and the Alipay box to "alipay" and account type 1. getAccountId looks the type
 * up in the bind list passed to the constructor.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.listener.AuthenticationListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.List;

public class DialogWithdrawalView extends CenterPopupView implements CompoundButton.OnCheckedChangeListener {

    private CheckBox wechatCheckBox = null;
    private CheckBox alipayCheckBox = null;
    /**
     * Sent as-is when nothing is toggled; it is set to null whenever the box that fired is
     * unchecked.
     */
    private String payType = "alipay";
    private String accountId = "1";

    private AuthenticationListener authenticationListener = null;
    private List<WithdrawalBindBean.DataBean> bindList;

    public DialogWithdrawalView(@NonNull Context context, List<WithdrawalBindBean.DataBean> bindList) {
        super(context);
        this.bindList = bindList;
    }

    /**
     * Scans bindList for the first entry whose account type equals payTypeInt and returns that
     * type as a string; for example, 2 gives "2". An empty list or no match gives null.
     */
    public String getAccountId(int payTypeInt){
        if(!CollectionUtil.isEmpty(bindList)){
            for (WithdrawalBindBean.DataBean dataBean : bindList) {
                if(payTypeInt==dataBean.getAccountType()){
                    return String.valueOf(dataBean.getAccountType());

                }
            }

        }
        return null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_withdrawal;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_withdrawal_wx:
                resetCheckBox();
                // Unchecking this box leaves payType null while accountId keeps its earlier value.
                payType = isChecked?"wechat":null;
                if (isChecked) {
                    wechatCheckBox.setChecked(true);
                    accountId = getAccountId(2);
                }
                break;
            case R.id.rb_withdrawal_zfb:
                resetCheckBox();
                payType = isChecked?"alipay":null;
                if (isChecked) {
                    alipayCheckBox.setChecked(true);
                    accountId = getAccountId(1);
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wechatCheckBox = findViewById(R.id.rb_withdrawal_wx);
        alipayCheckBox = findViewById(R.id.rb_withdrawal_zfb);
        findViewById(R.id.btv_be_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current pair as it stands, and either value may be null after an
                // uncheck or a failed lookup. The listener must already be set.
                authenticationListener.authenticationInfo(view,payType,accountId);
            }
        });

        // Attached after both boxes are found. Any checked state from the layout therefore does
        // not run onCheckedChanged, and the defaults stay in place.
        alipayCheckBox.setOnCheckedChangeListener(this);
        wechatCheckBox.setOnCheckedChangeListener(this);


    }

    public void resetCheckBox() {
        alipayCheckBox.setChecked(false);
        wechatCheckBox.setChecked(false);
    }

    public void setCommonListener(AuthenticationListener authenticationListener) {
        this.authenticationListener = authenticationListener;
    }
}
