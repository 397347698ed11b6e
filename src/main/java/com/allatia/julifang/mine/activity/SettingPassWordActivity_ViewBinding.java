/*
 * Connects SettingPassWordActivity's fields to the views in its layout and routes taps on the
 * commit view to target.onClick(). unbind undoes both, so the activity no longer holds the views.
 * Lookups go through Utils, which throws an exception naming the field when an id is missing or
 * the view has another type.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class SettingPassWordActivity_ViewBinding implements Unbinder {
  private SettingPassWordActivity target;

  private View viewSettingCommit;

  @UiThread
  public SettingPassWordActivity_ViewBinding(SettingPassWordActivity target) {
    // With no source view given, every lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassWordActivity_ViewBinding(final SettingPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
    target.edBeSurePwd = Utils.findRequiredViewAsType(source, R.id.ed_be_sure_pwd, "field 'edBeSurePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_commit, "field 'ivSettingCommit' and method 'onClick'");
    target.ivSettingCommit = Utils.castView(view, R.id.iv_setting_commit, "field 'ivSettingCommit'", TextView.class);
    // The commit view is kept here so that unbind can still remove its listener after the target's
    // field has been cleared.
    viewSettingCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassWordActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNewPwd = null;
    target.edBeSurePwd = null;
    target.ivSettingCommit = null;

    viewSettingCommit.setOnClickListener(null);
    viewSettingCommit = null;
  }
}
