/*
 * ButterKnife binder for ForgetPwdActivity: it finds the activity's views by id, assigns them to
 * its fields and routes clicks on the next button, the send-code button and the area-code label to
 * target.onClick. unbind nulls the fields and detaches those click listeners.
 */
package com.allatia.julifang.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; the two EditTexts get no
   * listener and are not kept.
   */
  private View viewForgetPwd;

  private View viewForgetVerify;

  private View viewAreaCode;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field and method description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd, "field 'ivForgetPwd' and method 'onClick'");
    target.ivForgetPwd = Utils.castView(view, R.id.iv_forget_pwd, "field 'ivForgetPwd'", ImageView.class);
    viewForgetPwd = view;
    // The debouncing wrapper drops a click that arrives before the previous one's re-enable post
    // runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edForgetPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phone, "field 'edForgetPhone'", EditText.class);
    target.edForgetVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_forget_verify_code, "field 'edForgetVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btv_forget_verify, "field 'btvForgetVerify' and method 'onClick'");
    target.btvForgetVerify = Utils.castView(view, R.id.btv_forget_verify, "field 'btvForgetVerify'", TextView.class);
    viewForgetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_name_6, "field 'tvAreaCode' and method 'onClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_login_name_6, "field 'tvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivForgetPwd = null;
    target.edForgetPhone = null;
    target.edForgetVerifyCode = null;
    target.btvForgetVerify = null;
    target.tvAreaCode = null;

    // Detaching listeners stops a late click from calling onClick on an unbound activity.
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewForgetVerify.setOnClickListener(null);
    viewForgetVerify = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
