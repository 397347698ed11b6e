/*
 * Runs the login screen, where the user signs in with a phone number plus either an SMS code or a
 * password, or through WeChat. Taps go through onClick, which either edits the screen state or
 * hands the phone number, code or password and area code to the presenter. The presenter answers
 * through the LoginView callbacks. sendTimer starts the resend countdown. loginInfo asks for the
 * user profile, and mineUserInfo stores it, posts an event and closes the screen. loginByCode, the
 * countdown and the chosen area code are shared state that the clicks and callbacks read and
 * change.
 */
package com.allatia.julifang.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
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
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.presenter.impl.LoginPresenterImpl;
import com.allatia.julifang.login.view.LoginView;
import com.allatia.julifang.util.PhoneUtils;
import com.allatia.julifang.widget.DialogWheelViewSingleView;
import com.allatia.julifang.widget.NoLineColorSpan;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.LogUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The view and presenter types tie this screen to LoginPresenterImpl, which initPresenter creates.
 * The LoginView methods below are the presenter's way back into the screen.
 */
public class LoginActivity  extends JuliFangActivity<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.tv_login_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_phone_pwd_login)
    TextView tvPhonePwdLogin;
    @BindView(R.id.tv_third_login)
    TextView llThirdLogin;
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btv_verify)
    TextView btvVerify;
    @BindView(R.id.btv_forget_pwd)
    TextView btvForgetPwd;
    @BindView(R.id.tv_login_name_6)
    TextView tvAreaCode;
    /**
     * After each toggleLoginMode call this holds the mode now shown: true means SMS-code login. It
     * starts false so that the first toggle in onCreate switches the screen into code mode.
     */
    private boolean loginByCode = false;
    /**
     * Seconds left before another code may be requested. resetCountdown sets it back to 60, and
     * each handler tick lowers it by one.
     */
    private int countdownSeconds = 60;
    private String privacyText;

    private DialogWheelViewSingleView areaCodePicker;
    private List<String> areaCountryNames;
    private InternationalAreaCode areaCodeList;
    private int selectAreaIndex;
    /**
     * Code of the chosen region. It starts as the first entry of the list and changes only through
     * the picker.
     */
    private String selectAreaCode;
    /**
     * Trimmed phone input, written by both validatePhoneNumber and submitLogin, and sent to the
     * presenter.
     */
    private String phoneCode;
    private String password;
    @Override
    protected int getLayoutId() {
        return R.layout.activit_login;
    }
    @Override
    protected void initPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        initPrivacyText();
        // Runs with loginByCode still false, so the screen opens in code mode with the send-code
        // button visible.
        toggleLoginMode();
        //读取地区
        areaCodeList = JSONUtil.jsonToObject(PhoneUtils.getJson(this, "international_area_code.json"), InternationalAreaCode.class);
        areaCountryNames = new ArrayList<>();
        for (int i = 0; i < areaCodeList.getData().size(); i++) {
            InternationalAreaCode.AreaCode data = areaCodeList.getData().get(i);
            areaCountryNames.add(data.getCountry());
        }
        selectAreaCode = areaCodeList.getData().get(0).getCode();
    }

    @OnClick({R.id.tv_phone_pwd_login, R.id.tv_third_login, R.id.btv_forget_pwd, R.id.iv_login, R.id.btv_verify, R.id.tv_login_name_6, R.id.iv_login_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close:
                baseFinish();
                break;
            case R.id.iv_login:
                submitLogin();
                break;
            case R.id.tv_third_login:
                loginWithWeixin();
                break;
            case R.id.btv_verify:
                // Reloads phoneCode from the input, which sendCode then uses together with the
                // area code that is currently selected.
                validatePhoneNumber();
                if (StringUtil.isEmpty(phoneCode)) {
                    break;
                }
                presenter.sendCode(phoneCode, selectAreaCode);
                break;
            case R.id.tv_phone_pwd_login:
                toggleLoginMode();
                break;
            case R.id.tv_login_name_6:
                showAreaCodePicker();
                break;
            case R.id.btv_forget_pwd:
                startActivity(new Intent(context, ForgetPwdActivity.class));
                break;
        }
    }

    //微信登录
    private void loginWithWeixin() {
        authorizeWeixin(SHARE_MEDIA.WEIXIN);
    }

    private void authorizeWeixin(SHARE_MEDIA platform) {
        UMShareConfig umShareConfig = new UMShareConfig();
        // Asks the Umeng SDK to authorize every time user info is fetched. The config has to be
        // set before getPlatformInfo.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e("onStart " + "授权开始");
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("onComplete 授权完成");
                // Of the returned map, only openid, iconurl and name reach the presenter. The
                // other values are read but not used.
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                presenter.wxThirdLogin(true, openid, iconurl, name);
            }
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("onError " + "授权失败");
            }
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("onCancel " + "授权取消");
            }
        });
    }

    /**
     * Both fields must be non-empty before the request goes out. Which toast and which presenter
     * call are used depends on loginByCode.
     */
    private void submitLogin() {
        // One input field holds either the SMS code or the password, depending on the current
        // mode.
        password = edVerifyCode.getText().toString().trim();
        phoneCode = edPhone.getText().toString().trim();
        if (StringUtil.isEmpty(phoneCode)) {
            toast(getResources().getString(R.string.phone_is_null));
            return;
        }
        if (StringUtil.isEmpty(password)) {
            if (loginByCode) {
                toast(getResources().getString(R.string.input_verify_code_tip));
            } else {
                toast(getResources().getString(R.string.input_pwd_tip));
            }
            return;
        }
        if (loginByCode) {
            presenter.loginByCode(true, phoneCode, password);
        } else {
            presenter.loginByPassword(true, phoneCode, password);
        }
    }

    private void validatePhoneNumber() {
        phoneCode = edPhone.getText().toString().trim();
        if (StringUtil.isEmpty(phoneCode)) {
            toast(getResources().getString(R.string.input_phone_number));
        }
    }

    private void showAreaCodePicker() {
        areaCodePicker = new DialogWheelViewSingleView(context, areaCountryNames);
        new XPopup.Builder(context)
                .asCustom(areaCodePicker)
                .show();
        // The listener is attached after show(). It gets the tapped view and the selected item,
        // and the dialog is dismissed whichever button was pressed.
        areaCodePicker.setWheelViewListener((dialog, object) -> {
            areaCodePicker.dismiss();
            int id = dialog.getId();
            if (id == R.id.tv_international_complete) {
                // The item's text is parsed as a list index. For example, "2" picks the third
                // region, whose code then replaces the label.
                selectAreaIndex = Integer.valueOf(object.toString());
                selectAreaCode = areaCodeList.getData().get(selectAreaIndex).getCode();
                tvAreaCode.setText(selectAreaCode);
            }
        });
    }

    /**
     * 初始化用户协议和隐私协议
     */
    private void initPrivacyText() {
        // Only this string's length is used below, as the end offset of the spans.
        privacyText = getString(R.string.privacy_agreement);
        SpannableString privacy_prolicy = new SpannableString(getString(R.string.privacy_agreement));
        NoLineColorSpan noLineSpanUser = new NoLineColorSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                startActivity(new Intent(context, AgreementActivity.class)
                        .putExtra("common_title", getString(R.string.user_agreement)));
            }
        };
        // Start 7 and end 13 with exclusive ends make characters 7 to 12 open the user agreement.
        privacy_prolicy.setSpan(noLineSpanUser, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        NoLineColorSpan noLineSpanPrivacy = new NoLineColorSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                startActivity(new Intent(context, AgreementActivity.class)
                        .putExtra("common_title", getString(R.string.privacy_policy)));
            }
        };
        // The privacy link runs from character 14 to the end, so character 13 belongs to neither
        // link.
        privacy_prolicy.setSpan(noLineSpanPrivacy, 14, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A single colour span covers both links, from character 7 to the end, including character
        // 13.
        privacy_prolicy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_2e)),
                7,
                privacyText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(privacy_prolicy);

    }

    /**
     * 切换验证码登录和密码登录
     */
    private void toggleLoginMode() {
        // Clears the field so that a code typed in one mode does not carry over as a password, or
        // the other way round.
        edVerifyCode.setText(null);
        // Branches on the old mode. True means switching to password mode: the text is masked and
        // the label offers to go back to code login.
        if (loginByCode) {
            edVerifyCode.setHint(getResources().getString(R.string.input_pwd));
            btvVerify.setVisibility(View.GONE);
            btvForgetPwd.setVisibility(View.VISIBLE);
            tvPhonePwdLogin.setText("验证码登录");
            edVerifyCode.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            tvPhonePwdLogin.setText("手机密码登录");
            edVerifyCode.setHint(getResources().getString(R.string.input_verify_code));
            btvVerify.setVisibility(View.VISIBLE);
            btvForgetPwd.setVisibility(View.GONE);
            edVerifyCode.setTransformationMethod(null);
        }
        // Flipped last, so the flag ends up naming the mode that was just set up.
        loginByCode = !loginByCode;
    }

    /**
     * Each message is one tick. It lowers the count, redraws the button, and posts the next tick
     * while seconds remain.
     */
    private Handler countdownHandler = new Handler((msg) -> {
        countdownSeconds--;
        updateVerifyButton();
        scheduleCountdownTick();
        return true;
    });

    /**
     * While seconds remain, the button is disabled and shows the count. At 0 it becomes a
     * re-enabled resend button with a grey colour.
     */
    private void updateVerifyButton() {
        if (countdownSeconds > 0) {
            btvVerify.setEnabled(false);
            btvVerify.setText(getResources().getString(R.string.user_reg_valid_code_sending, countdownSeconds));
        } else {
            btvVerify.setTextColor(getResources().getColor(R.color.gray_87));
            btvVerify.setText(getResources().getString(R.string.reset_verify_code));
            btvVerify.setEnabled(true);
        }
    }

    private void scheduleCountdownTick() {
        if (countdownSeconds > 0) {
            // A tick is posted one second ahead only while the count is positive. When the count
            // reaches 0 the chain stops.
            countdownHandler.sendEmptyMessageDelayed(4097, 1000);
        }
    }

    /**
     * Starts the chain from 60. The first tick comes one second later and shows 59, and the last
     * shows the resend text at 0.
     */
    private void resetCountdown() {
        countdownSeconds = 60;
        countdownHandler.removeMessages(4097);
        scheduleCountdownTick();
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that Umeng can deliver the WeChat authorization to the listener
        // in authorizeWeixin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void sendTimer() {
        toast("发送成功");
        resetCountdown();
    }

    @Override
    public void loginInfo() {
        presenter.userInformation();
    }

    @Override
    public void mineUserInfo(PerSonUserInfoRes bean) {
        // The profile is stored before the event is posted, so listeners see the new user. Only
        // then does the screen close.
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, bean);
        EventBusUtil.post(new EventNoticeBean(12293));
        baseFinish();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler stops touching the button after the screen is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        EventBusUtil.unregister(this);
    }
}
