/*
 * Binds ChoiceCouponActivity's three views by id and routes clicks on the confirm button to its
 * onClick. unbind then clears those references and the listener. Lookups fail at once if the
 * layout lacks a required id.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class ChoiceCouponActivity_ViewBinding implements Unbinder {
  private ChoiceCouponActivity target;

  private View sourceView;

  @UiThread
  public ChoiceCouponActivity_ViewBinding(ChoiceCouponActivity target) {
    // The one-argument form binds against the activity's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCouponActivity_ViewBinding(final ChoiceCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.rvChoiceCoupon = Utils.findRequiredViewAsType(source, R.id.rv_choice_coupon, "field 'rvChoiceCoupon'", RecyclerView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // The button has no field of its own; only the click is bound. The view is kept in sourceView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btv_be_sure, "method 'onClick'");
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCouponActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponNumber = null;
    target.rvChoiceCoupon = null;
    target.tvCouponMoney = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
