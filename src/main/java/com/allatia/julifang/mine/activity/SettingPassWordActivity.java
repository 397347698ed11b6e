/*
 * Lets the user set a new login password. The submit button checks the two password fields and, if
 * they pass, sends the new password to MinePresenterImpl. The presenter's success callback,
 * resultCommonContent, updates the current user and closes the screen. The other MineView
 * callbacks only defer to the interface's default methods. Checking stops at the first rule that
 * fails, and each rule shows its own toast.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.VersionBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.mine.presenter.impl.MinePresenterImpl;
import com.allatia.julifang.mine.view.MineView;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingPassWordActivity extends JuliFangActivity<MineView, MinePresenterImpl>
        implements MineView {

    @BindView(R.id.ed_new_pwd)
    EditText edNewPwd;
    @BindView(R.id.ed_be_sure_pwd)
    EditText edBeSurePwd;
    @BindView(R.id.iv_setting_commit)
    TextView ivSettingCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pass_word;
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle("设置密码");
    }

    /**
     * The binding class calls this no-argument method when the commit view is tapped, so its name
     * and signature must stay as they are.
     */
    @OnClick(R.id.iv_setting_commit)
    public void onClick() {
        submitPassword();
    }

    @Override
    public void commonData(PerSonUserInfoRes perSonUserInfoRes) {
        MineView.super.commonData(perSonUserInfoRes);
    }

    @Override
    public void versionBean(VersionBean versionBean) {
        MineView.super.versionBean(versionBean);
    }

    @Override
    public void tokenLogin() {
        MineView.super.tokenLogin();
    }

    /**
     * Success callback for settingPwdNickNamePwd. The reason text is ignored. The shared current
     * user gets isFirstLogin set to true before the toast, and then the screen finishes.
     */
    @Override
    public void resultCommonContent(String reason) {
        JuLiFangUtils.currentUser.setIsFirstLogin(true);
        toast("设置成功");
        baseFinish();
    }

    @Override
    public void resultAuthentication() {
        MineView.super.resultAuthentication();
    }

    /**
     * Both fields are trimmed before every check, so leading or trailing spaces neither count
     * toward the length nor break the match.
     */
    private void submitPassword() {
        String pwdBsure = edBeSurePwd.getText().toString().trim();
        String pwdxin = edNewPwd.getText().toString().trim();
        if (StringUtil.isEmpty(pwdxin)) {
            toast("请输入密码");
            return;
        }
        // Length is counted after trimming: "12345" (5 characters) and any 17-character entry are
        // rejected, while 6 through 16 characters pass.
        if (pwdxin.length() < 6 || pwdxin.length() > 16) {
            toast("密码长度应该6-16位之间");
            return;
        }
        if (StringUtil.isEmpty(pwdBsure)) {
            toast("请输入确认密码");
            return;
        }
        if (!StringUtil.isEmpty(pwdBsure) && !pwdBsure.equals(pwdxin)) {
            toast("两次密码输入不一致");
            return;
        }

        // Only the new password is sent, under the key "password"; the confirmation value never
        // leaves this screen.
        Map<String, String> params = new HashMap<>();
        params.put("password", pwdxin);
        presenter.settingPwdNickNamePwd(params);

    }

}
