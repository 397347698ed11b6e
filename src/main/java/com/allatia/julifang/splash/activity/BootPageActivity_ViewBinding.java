/*
 * Binds BootPageActivity's ViewPager from a root view; the one-argument constructor uses the
 * activity window's decor view as that root. unbind clears the field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.allatia.julifang.splash.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class BootPageActivity_ViewBinding implements Unbinder {
  private BootPageActivity target;

  @UiThread
  public BootPageActivity_ViewBinding(BootPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootPageActivity_ViewBinding(BootPageActivity target, View source) {
    this.target = target;

    // Throws if jvp_boot_page is missing from source or is not a ViewPager.
    target.mJvpBootPage = Utils.findRequiredViewAsType(source, R.id.jvp_boot_page, "field 'mJvpBootPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJvpBootPage = null;
  }
}
