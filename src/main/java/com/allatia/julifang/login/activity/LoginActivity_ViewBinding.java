/*
 * Wires LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, stores it in the target's field or in a local view field,
 * and routes clicks to target.onClick. unbind reverses this by nulling the fields and detaching
 * the listeners, and it can run only once.
 */
package com.allatia.julifang.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that have listeners are kept here so that unbind can remove the listeners, including
   * iv_login and iv_login_close, which have no field in the activity.
   */
  private View viewLogin;

  private View viewPhonePwdLogin;

  private View viewThirdLogin;

  private View viewVerify;

  private View viewForgetPwd;

  private View viewAreaCode;

  private View viewLoginClose;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are "required": ButterKnife fails with an error that quotes the given description
    // when the id is missing from the layout.
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_login_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_pwd_login, "field 'tvPhonePwdLogin' and method 'onClick'");
    target.tvPhonePwdLogin = Utils.castView(view, R.id.tv_phone_pwd_login, "field 'tvPhonePwdLogin'", TextView.class);
    viewPhonePwdLogin = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a double
    // tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_login, "field 'llThirdLogin' and method 'onClick'");
    target.llThirdLogin = Utils.castView(view, R.id.tv_third_login, "field 'llThirdLogin'", TextView.class);
    viewThirdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'edVerifyCode'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btv_verify, "field 'btvVerify' and method 'onClick'");
    target.btvVerify = Utils.castView(view, R.id.btv_verify, "field 'btvVerify'", TextView.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_forget_pwd, "field 'btvForgetPwd' and method 'onClick'");
    target.btvForgetPwd = Utils.castView(view, R.id.btv_forget_pwd, "field 'btvForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_name_6, "field 'tvAreaCode' and method 'onClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_login_name_6, "field 'tvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is attached here. The activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onClick'");
    viewLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views.
    target.tvPrivacy = null;
    target.tvPhonePwdLogin = null;
    target.llThirdLogin = null;
    target.edVerifyCode = null;
    target.edPhone = null;
    target.btvVerify = null;
    target.btvForgetPwd = null;
    target.tvAreaCode = null;

    // Removing listeners stops the views from holding a path back to the target after unbinding.
    viewPhonePwdLogin.setOnClickListener(null);
    viewPhonePwdLogin = null;
    viewThirdLogin.setOnClickListener(null);
    viewThirdLogin = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginClose.setOnClickListener(null);
    viewLoginClose = null;
  }
}
