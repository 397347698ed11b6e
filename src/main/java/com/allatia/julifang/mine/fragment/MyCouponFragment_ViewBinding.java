/*
 * Finds the coupon fragment's RecyclerView and SmartRefreshLayout in its root view and stores them
 * in its fields. unbind() sets both fields to null, and a second call throws
 * IllegalStateException.
 */
package com.allatia.julifang.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon_fragment, "field 'rvCoupon'", RecyclerView.class);
    target.smlCoupon = Utils.findRequiredViewAsType(source, R.id.sml_coupon_fragment, "field 'smlCoupon'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.smlCoupon = null;
  }
}
