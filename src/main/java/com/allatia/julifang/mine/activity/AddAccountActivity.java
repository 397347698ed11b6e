/*
 * Screen for entering a real name, an account number and a verification code to add or change a
 * withdrawal account. Clicks read and trim the inputs, check them in a fixed order, and either
 * show a tip or hand the values to the presenter. When the presenter reports the code was sent
 * through sendTimer, a 60-second countdown starts. The countdown is driven by delayed Handler
 * messages that update the get-code button until it can be pressed again.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.mine.presenter.impl.AddAccountPresenterImpl;
import com.allatia.julifang.mine.view.AddAccountView;
import com.eldanix.rootlibrary.utils.StringUtil;

public class AddAccountActivity extends JuliFangActivity<AddAccountView, AddAccountPresenterImpl> implements AddAccountView {

    @BindView(R.id.tv_modify_account)
    TextView tvModifyAccount;
    @BindView(R.id.ed_content_name)
    EditText edContentName;
    @BindView(R.id.ed_ali_account_no)
    EditText edAliAccountNo;
    @BindView(R.id.ed_get_code)
    EditText edGetCode;
    @BindView(R.id.btv_get_code)
    TextView btvGetCode;
    @BindView(R.id.btv_add)
    TextView btvAdd;

    /**
     * Seconds left before a new code may be requested. Each handler tick lowers it by one.
     */
    private int mHeadDelayNum = 60;

    /**
     * Each tick lowers the count, redraws the button and posts the next tick while the count is
     * above zero. From 60, the button shows 59 down to 1 and is re-enabled when the count reaches
     * 0, with no further tick posted.
     */
    private Handler handler = new Handler(msg -> {
        mHeadDelayNum--;
        refreshValidCodeStatus();
        refreshTimerValidCodeStatus();
        return true;
    });
    /**
     * Account passed in through the "common_bean" extra; it is null when a fresh account is added.
     */
    private WithdrawalBindBean.DataBean account;
    private String realName;
    private String accountNo;
    private String verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initPresenter() {
        presenter = new AddAccountPresenterImpl();
    }

    @OnClick({R.id.btv_get_code, R.id.btv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btv_get_code:// 验证码
                String message;
                // Fields are read again on every click so the checks see the current text.
                readInputs();
                if (StringUtil.isEmpty(realName)) {
                    message = "请输入真实姓名";
                } else {
                    if (StringUtil.isEmpty(accountNo)) {
                        message = getResources().getString(R.string.input_phone_number);
                    } else {
                        // Reached only when both name and account number are present. The fixed
                        // "86" string is passed as the second argument.
                        presenter.sendAccountCode(accountNo, "86");
                        return;
                    }
                }
                toast(message);
                break;
            case R.id.btv_add:// 添加账号
                readInputs();
                int missingFieldTip;
                // Checks run in order name, account number, code, and only the first missing field
                // is reported.
                if (StringUtil.isEmpty(realName)) { // 验证姓名
                    missingFieldTip = R.string.input_real_name_tip;
                } else {
                    if (StringUtil.isEmpty(accountNo)) {
                        missingFieldTip = R.string.input_alipay_account_tip;
                    } else {
                        if (StringUtil.isEmpty(verifyCode)) { // 验证验证码
                            missingFieldTip = R.string.input_verify_code_tip;
                        } else {
                            // The id is empty when there is no account or its id is 0, and
                            // otherwise the id as text, so id 7 becomes "7".
                            presenter.addAccount(StringUtil.getNotNullStr(account == null || account.getId() == 0 ? "" : String.valueOf(account.getId())), realName, accountNo, verifyCode);
                            return;
                        }
                    }
                }
                toast(getString(missingFieldTip));
                break;
        }
    }

    private void readInputs() { // 获取输入内容
        verifyCode = edGetCode.getText().toString().trim();
        accountNo = edAliAccountNo.getText().toString().trim();
        realName = edContentName.getText().toString().trim();
    }


    /**
     * While counting, the button is disabled and shows the remaining seconds through a format
     * string. At zero it gets the reset text and gray color and is enabled again.
     */
    private void refreshValidCodeStatus() {// 刷新验证吗
        if (mHeadDelayNum > 0) {
            btvGetCode.setEnabled(false);
            btvGetCode.setText(getResources().getString(R.string.user_reg_valid_code_sending, mHeadDelayNum));
        } else {
            btvGetCode.setTextColor(getResources().getColor(R.color.gray_87));
            btvGetCode.setText(getResources().getString(R.string.reset_verify_code));
            btvGetCode.setEnabled(true);
        }
    }

    // 重新开始倒计时
    private void startValidCodeTimer() {
        mHeadDelayNum = 60;
        // Dropping any pending tick first keeps a single chain running; two chains would count
        // down twice per second.
        handler.removeMessages(0X1001);
        refreshTimerValidCodeStatus();
    }

    /**
     * Posts the next tick only while time remains, which ends the chain at zero.
     */
    private void refreshTimerValidCodeStatus() {
        if (mHeadDelayNum > 0) {
            handler.sendEmptyMessageDelayed(0X1001, 1000);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initTitleBar();
        account = (WithdrawalBindBean.DataBean) getIntent().getSerializableExtra("common_bean");
        if (account != null) {
            // Title and labels change only for an account named "支付宝": type 0 shows the add
            // wording and type 1 the modify wording. Any other case keeps the layout's own text.
            if (account.getAccountName().equals("支付宝")) {
                if (account.getAccountType() == 0) {
                    setTitle("添加支付宝");
                    tvModifyAccount.setText("添加支付宝账户");
                    btvAdd.setText("确认添加");
                } else if (account.getAccountType() == 1) {
                    setTitle("修改支付宝");
                    tvModifyAccount.setText("修改支付宝账户");
                    btvAdd.setText("确认修改");
                }
            }
            // Prefills the form from the passed account, whatever its name or type.
            edContentName.setText(account.getNickName());
            edAliAccountNo.setText(account.getAccountNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending tick so no countdown message is handled after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void sendTimer() {
        toast("发送成功");
        startValidCodeTimer();
    }
}
