/*
 * Sets a new password after a verification step. The phone number and code arrive as the
 * "telephone" and "code" extras. Tapping the commit image validates the two entered passwords and
 * then passes phone, code and password to the login presenter's findPwdCode.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.login.presenter.impl.LoginPresenterImpl;
import com.allatia.julifang.login.view.LoginView;
import com.eldanix.rootlibrary.utils.StringUtil;

public class ModifyPwdActivity extends JuliFangActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.ed_new_pwd)
    EditText edNewPwd;
    @BindView(R.id.ed_be_sure_pwd)
    EditText edBeSurePwd;
    @BindView(R.id.iv_modify_commit)
    ImageView ivModifyCommit;

    private String newPwd;
    private String confirmPwd;
    private String phone;
    /**
     * Both values are read once in onCreate from the starting intent.
     */
    private String verifyCode;


    @OnClick({R.id.iv_modify_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_commit: //确认修改
            {
                submitNewPassword();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty new password,
     * length outside 6–16 after trimming, empty confirmation, then a mismatch. For example,
     * "abc12" (5 characters) fails on length before the confirmation is read.
     */
    private void submitNewPassword() {
        newPwd = edNewPwd.getText().toString().trim();
        confirmPwd = edBeSurePwd.getText().toString().trim();
        if (StringUtil.isEmpty(newPwd)) {
            toast("新密码不能为空");
            return;
        }
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            toast("密码长度应该6-16位之间");
            return;
        }
        if (StringUtil.isEmpty(confirmPwd)) {
            toast("确认密码不能为空");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            toast("两次密码不一致");
            return;
        }
        // The confirmation is sent because by this point it equals the new password.
        presenter.findPwdCode(phone, verifyCode, confirmPwd);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        phone = getIntent().getStringExtra("telephone");
        verifyCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

}
