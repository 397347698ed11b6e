/*
 * Connects MyCouponActivity's tab strip and pager fields to views in a layout and later releases
 * them. The constructor looks each view up by id and fails if a view is absent or has the wrong
 * type. unbind nulls both fields and can run only once.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The one-argument form searches the activity's whole decor view, so the layout must already
    // be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.stlMyCoupon = Utils.findRequiredViewAsType(source, R.id.stl_my_coupon, "field 'stlMyCoupon'", SlidingTabLayout.class);
    target.vpMyCoupon = Utils.findRequiredViewAsType(source, R.id.vp_my_coupon, "field 'vpMyCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMyCoupon = null;
    target.vpMyCoupon = null;
  }
}
