/*
 * ButterKnife binder that finds ll_web_container in the activity's view tree, assigns it to
 * llWebContainer and clears it again on unbind.
 */
package com.allatia.julifang.login.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // The window's decor view serves as the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.llWebContainer = Utils.findRequiredViewAsType(source, R.id.ll_web_container, "field 'llWebContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebContainer = null;
  }
}
