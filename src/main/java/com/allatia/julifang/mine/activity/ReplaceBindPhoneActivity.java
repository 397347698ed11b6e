/*
 * Lets the user bind or change the account phone number with a verification code. The area code
 * comes from a wheel dialog over a bundled JSON list. Sending a code first asks the presenter
 * whether the number exists, and phoneExist calls presenter.sendCode only when the reply is not
 * "true". After a send, sendTimer starts a 60-second countdown on countdownHandler that disables
 * the send button until it reaches zero. Committing passes the number and code to the presenter,
 * and modifyPhoneNumber writes the new number into the cached user info and closes the screen,
 * handing the number back under "MINE_PHONE".
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.InternationalAreaCode;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.presenter.impl.LoginPresenterImpl;
import com.allatia.julifang.login.view.LoginView;
import com.allatia.julifang.util.PhoneUtils;
import com.allatia.julifang.widget.DialogWheelViewSingleView;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReplaceBindPhoneActivity extends JuliFangActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ed_new_phone)
    EditText edNewPhone;
    @BindView(R.id.tv_login_name_6)
    TextView tvAreaCode;
    @BindView(R.id.ed_bind_verify_code)
    EditText edBindVerifyCode;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @BindView(R.id.tv_bind_commit)
    TextView tvBindCommit;

    /**
     * Taken from the MINE_PHONE extra; null or empty selects the first-time bind wording.
     */
    private String currentPhone;
    /**
     * Read from the input at each send or commit, then reused by the phoneExist and
     * modifyPhoneNumber callbacks, so they act on the number typed at the last click.
     */
    private String newPhone;
    private String verifyCode;

    private InternationalAreaCode areaCodeInfo;
    private String selectedAreaCode;
    /**
     * Index into areaCodeInfo.getData(); countryNames is built in the same order, so a wheel
     * position maps directly to an entry.
     */
    private int areaCodeIndex;
    private List<String> countryNames;
    /**
     * A new dialog is created each time the picker opens.
     */
    private DialogWheelViewSingleView areaCodeDialog = null;
    private int countdownSeconds = 60;
    /**
     * Each message decrements, redraws the button and queues the next tick. From 60, the first
     * tick one second after the reset shows 59. The 60th tick reaches 0, restores the button and
     * queues nothing more.
     */
    private Handler countdownHandler = new Handler(message -> {
        countdownSeconds--;
        updateSendCodeButton();
        scheduleCountdownTick();
        return true;
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_bind_phone;
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // Must run before the default area code is read below. An empty data list makes get(0)
        // throw.
        loadAreaCodes();

        currentPhone = getIntent().getStringExtra("MINE_PHONE");
        if (StringUtil.isEmpty(currentPhone)) {
            setTitle("绑定手机号");
            tvBindPhone.setText("您还没有绑定手机号,请先绑定手机号");
        } else {
            setTitle("更换绑定手机号");
            tvBindPhone.setText(String.format(getResources().getString(R.string.replace_bind_phone_tip), currentPhone));
        }
        // Defaults to the first entry's code; tvAreaCode is updated only when a code is picked
        // in the dialog.
        selectedAreaCode = areaCodeInfo.getData().get(0).getCode();
    }

    @OnClick({R.id.tv_login_name_6, R.id.tv_send_verify_code, R.id.tv_bind_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_name_6:
                showAreaCodeDialog();
                break;
            case R.id.tv_send_verify_code:
                checkPhoneAndSendCode();
                break;
            case R.id.tv_bind_commit:
                commitPhoneBind();
                break;
        }
    }

    @Override
    public void sendTimer() {
        toast("发送成功");

        // Restarts the countdown whenever the presenter reports a successful send.
        resetCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending tick stops the countdown from touching views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        presenter.cancelBiz();
    }

    @Override
    public void phoneExist(String phone) {
        // Only the exact string "true" blocks sending; any other value, including null, requests a
        // code for newPhone with selectedAreaCode.
        if ("true".equals(phone)) {
            toast("用户已存在");
        } else {
            presenter.sendCode(newPhone, selectedAreaCode);
        }
    }

    @Override
    public void modifyPhoneNumber() {
        PerSonUserInfoRes user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        // The cached user gets newPhone as captured at the last commit, not the field's current
        // text.
        user.setMobile(newPhone);
        UserInfoManager.sharedInstance().updateLoginUserInfo(context,user);
        baseFinish(RESULT_OK, new Intent().putExtra("MINE_PHONE", newPhone));
    }

    private void commitPhoneBind() {
        newPhone = edNewPhone.getText().toString().trim();
        verifyCode = edBindVerifyCode.getText().toString().trim();
        // The phone number is checked before the code, so at most one toast appears and nothing is
        // sent when either is empty.
        if (StringUtil.isEmpty(newPhone)) {
            toast(getResources().getString(R.string.phone_is_null));
            return;
        }
        if (StringUtil.isEmpty(verifyCode)) {
            toast(getString(R.string.input_verify_code_tip));
            return;
        }
        presenter.modifyPhoneNumber(newPhone,verifyCode);
    }

    private void showAreaCodeDialog() {
        areaCodeDialog = new DialogWheelViewSingleView(context, countryNames);
        new XPopup.Builder(context)
                .asCustom(areaCodeDialog)
                .show();
        // On complete, o is parsed as an integer index into the area-code list, and a non-numeric
        // value throws NumberFormatException. For example, o = 3 selects
        // getData().get(3).getCode() and shows that code. Cancel only closes the dialog.
        areaCodeDialog.setWheelViewListener((v, o) -> {
            switch (v.getId()) {
                case R.id.tv_international_cancel:
                    areaCodeDialog.dismiss();
                    break;
                case R.id.tv_international_complete:
                    areaCodeIndex = Integer.valueOf(o.toString());
                    areaCodeDialog.dismiss();
                    selectedAreaCode = areaCodeInfo.getData().get(areaCodeIndex).getCode();
                    tvAreaCode.setText(selectedAreaCode);
                    break;
            }
        });
    }

    private void updateSendCodeButton() {
        // While seconds remain, the button is disabled and shows the count. At zero it is
        // re-enabled with the reset text in gray_87.
        if (countdownSeconds > 0) {
            tvSendVerifyCode.setEnabled(false);
            tvSendVerifyCode.setText(getResources().getString(R.string.user_reg_valid_code_sending, countdownSeconds));
        } else {
            tvSendVerifyCode.setTextColor(getResources().getColor(R.color.gray_87));
            tvSendVerifyCode.setText(getResources().getString(R.string.reset_verify_code));
            tvSendVerifyCode.setEnabled(true);
        }
    }

    private void loadAreaCodes() {
        String json = PhoneUtils.getJson(this, "international_area_code.json");
        areaCodeInfo = JSONUtil.jsonToObject(json, InternationalAreaCode.class);
        countryNames = new ArrayList<>();
        for (int i = 0; i < areaCodeInfo.getData().size(); i++) {
            InternationalAreaCode.AreaCode areaCode = areaCodeInfo.getData().get(i);
            countryNames.add(areaCode.getCountry());
        }
    }

    private void resetCountdown() {
        // The first visible change comes at the first tick, one second later, because the button
        // is not redrawn here.
        countdownSeconds = 60;
        countdownHandler.removeCallbacksAndMessages(null);
        scheduleCountdownTick();
    }

    private void checkPhoneAndSendCode() {
        newPhone = edNewPhone.getText().toString().trim();
        // Only emptiness is checked locally; the existence check by the presenter must come back
        // before any code is sent.
        if (StringUtil.isEmpty(newPhone)) {
            toast(getResources().getString(R.string.phone_is_null));
            return;
        }
        presenter.phoneExist(newPhone);

    }

    private void scheduleCountdownTick() {
        // A tick is queued only while seconds remain, which ends the loop at zero. The handler
        // callback never reads the message's what value.
        if (countdownSeconds > 0) {
            countdownHandler.sendEmptyMessageDelayed(4097, 1000);
        }
    }
}
