/*
 * Drives the forgot-password screen: pick an area code, enter a phone number, request an SMS code,
 * then move on to ModifyPwdActivity with number and code. Area codes come from a bundled JSON
 * asset into areaCodes, with countryNames built in the same order for the picker. The sendTimer
 * view callback starts a 60-second countdown on countdownHandler that locks the send button until
 * it ends.
 */
package com.allatia.julifang.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.InternationalAreaCode;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.login.presenter.impl.LoginPresenterImpl;
import com.allatia.julifang.login.view.LoginView;
import com.allatia.julifang.mine.activity.ModifyPwdActivity;
import com.allatia.julifang.util.PhoneUtils;
import com.allatia.julifang.widget.DialogWheelViewSingleView;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ForgetPwdActivity extends JuliFangActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.iv_forget_pwd)
    ImageView ivForgetPwd;
    @BindView(R.id.ed_forget_phone)
    EditText edForgetPhone;
    @BindView(R.id.ed_forget_verify_code)
    EditText edForgetVerifyCode;
    @BindView(R.id.btv_forget_verify)
    TextView btvForgetVerify;
    @BindView(R.id.tv_login_name_6)
    TextView tvAreaCode;

    /**
     * Written by checkPhone as a side effect; sendCode and goToModifyPwd read it afterwards.
     */
    private String phone;
    private String verifyCode;
    private int selectedAreaIndex;
    /**
     * Seconds left on the send button, dropping by one per handler message from 60 to 0.
     */
    private int countdown = 60;
    /**
     * Index i names the same entry as areaCodes.getData().get(i), so a picker index can look up
     * its code.
     */
    private List<String> countryNames;
    private InternationalAreaCode areaCodes;
    private String areaCode;
    private DialogWheelViewSingleView areaCodeDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        loadAreaCodes();
        // Defaults to the first entry, so a code can be sent before the picker is ever opened; an
        // empty list would throw here.
        areaCode = areaCodes.getData().get(0).getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so no tick touches the button after the activity is
        // gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @OnClick({R.id.iv_forget_pwd, R.id.btv_forget_verify,R.id.tv_login_name_6})
    public void onClick(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.iv_forget_pwd:
                goToModifyPwd();
                break;
            //发送验证码
            case R.id.btv_forget_verify:
                //检测手机号码
                if (!checkPhone()) {
                    // checkPhone has just stored the trimmed number in phone for the request
                    // below.
                    break;
                }
                //请求验证码
                presenter.sendCode(phone,areaCode);
                break;
            case R.id.tv_login_name_6:
                //选择国际区号
                showAreaCodePicker();
                break;
        }
    }

    private boolean checkPhone() {
        phone = edForgetPhone.getText().toString().trim();


        if (StringUtil.isEmpty(phone)) {
            toast(getResources().getString(R.string.phone_is_null));
            return false;
        }
        return true;
    }

    private void showAreaCodePicker() {
        // A fresh dialog is created on every tap and replaces areaCodeDialog.
        areaCodeDialog = new DialogWheelViewSingleView(activity, countryNames);
        new XPopup.Builder(activity)
                .asCustom(areaCodeDialog)
                .show();
        areaCodeDialog.setWheelViewListener((v, e) -> {
            switch (v.getId()) {
                //关闭
                case R.id.tv_international_cancel:
                    areaCodeDialog.dismiss();
                    break;
                //完成
                case R.id.tv_international_complete:
                    // The dialog delivers the chosen wheel index as an object whose string form is
                    // parsed; index 3 selects the fourth country and its code.
                    selectedAreaIndex = Integer.valueOf(e.toString());

                    areaCodeDialog.dismiss();
                    areaCode = areaCodes.getData().get(selectedAreaIndex).getCode();
                    tvAreaCode.setText(areaCode);
                    break;
                default:

                    break;
            }
        });
    }

    private void goToModifyPwd() {
        if (!checkPhone()) {
            return;
        }
        verifyCode = edForgetVerifyCode.getText().toString().trim();


        if (StringUtil.isEmpty(verifyCode)) {
            toast(getResources().getString(R.string.input_verify_code_tip));
            return;
        }
        AppManager.getAppManager().addActivity(this);
        //跳转修改密码页面
        Intent intent = new Intent(this, ModifyPwdActivity.class);
        // ModifyPwdActivity receives the number and code under the keys telephone and code.
        intent.putExtra("telephone", phone);
        intent.putExtra("code", verifyCode);
        startActivity(intent);

    }


    /**
     * Left empty: this screen acts on nothing when a code-check result arrives.
     */
    @Override
    public void checkCodeResult() {

    }

    /*
     *短信验证码倒计时60秒功能
     * */
    private Handler countdownHandler = new Handler(message -> {
        // One message is one tick: decrement, redraw the button, post the next tick while time
        // remains. After sixty ticks countdown is 0, the button reopens and the chain stops.
        countdown--;
        updateVerifyButton();
        scheduleCountdown();
        return true;
    });
    private void updateVerifyButton() {
        if (countdown > 0) {
            btvForgetVerify.setEnabled(false);
            btvForgetVerify.setText(
                    getResources().getString(R.string.user_reg_valid_code_sending, countdown));

        } else {
            // At zero the button turns gray_87, shows the reset label and accepts taps again.
            btvForgetVerify.setTextColor(getResources().getColor(R.color.gray_87));
            btvForgetVerify
                    .setText(getResources().getString(R.string.reset_verify_code));
            btvForgetVerify.setEnabled(true);
        }
    }

    private void loadAreaCodes() {
        // Parsed once per onCreate from the international_area_code.json asset.
        String jsonStr = PhoneUtils.getJson(this, "international_area_code.json");
        areaCodes = JSONUtil.jsonToObject(jsonStr, InternationalAreaCode.class);

        countryNames = new ArrayList<>();
        for (int i = 0; i < areaCodes.getData().size(); i++) {
            InternationalAreaCode.AreaCode code = areaCodes.getData().get(i);
            countryNames.add(code.getCountry());
        }
    }

    private void restartCountdown() {
        // Resetting to 60 before scheduling makes each new code send restart the full countdown.
        countdown = 60;
        countdownHandler.removeMessages(0x1001);
        scheduleCountdown();
    }

    private void scheduleCountdown() {
        if (countdown > 0) {
            countdownHandler.sendEmptyMessageDelayed(0x1001, 1000);
        }
    }

    /**
     * LoginView callback that begins the 60-second lock on the send button.
     */
    @Override
    public void  sendTimer(){
        restartCountdown();
    }
}
