/*
 * Attaches ModifyPwdActivity to its layout. Two password fields are looked up, and the commit
 * image is both stored in its field and wired through a debouncing listener to onClick. unbind
 * clears the fields, detaches the listener and refuses a second call.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View modifyCommitView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
    target.edBeSurePwd = Utils.findRequiredViewAsType(source, R.id.ed_be_sure_pwd, "field 'edBeSurePwd'", EditText.class);
    // A single lookup serves both the field and the click binding; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_modify_commit, "field 'ivModifyCommit' and method 'onClick'");
    target.ivModifyCommit = Utils.castView(view, R.id.iv_modify_commit, "field 'ivModifyCommit'", ImageView.class);
    // Kept only so that unbind can remove the listener later.
    modifyCommitView = view;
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
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the binding counts as released and any repeat call fails at the
    // check above.
    this.target = null;

    target.edNewPwd = null;
    target.edBeSurePwd = null;
    target.ivModifyCommit = null;

    modifyCommitView.setOnClickListener(null);
    modifyCommitView = null;
  }
}
