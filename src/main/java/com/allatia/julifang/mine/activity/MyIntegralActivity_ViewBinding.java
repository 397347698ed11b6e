/*
 * Connects MyIntegralActivity's eight view fields and its exchange-button click to a view
 * hierarchy, and undoes both in unbind. Each lookup is by id and required, so a missing or
 * mistyped view fails at construction with the field name in the message. The exchange button is
 * kept in its own field so unbind can detach its listener; unbind may run only once.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Not an activity field: it is held only so unbind can remove the click listener set in the
   * constructor.
   */
  private View integralExchangeView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_number, "field 'tvMyIntegralNumber'", TextView.class);
    target.rvMyIntegral = Utils.findRequiredViewAsType(source, R.id.rv_my_integral, "field 'rvMyIntegral'", RecyclerView.class);
    target.srlMyIntegral = Utils.findRequiredViewAsType(source, R.id.srl_my_integral, "field 'srlMyIntegral'", SmartRefreshLayout.class);
    target.rvSignIntegral = Utils.findRequiredViewAsType(source, R.id.rv_sign_integral, "field 'rvSignIntegral'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.llTitleCommon = Utils.findRequiredViewAsType(source, R.id.ll_title_common, "field 'llTitleCommon'", LinearLayout.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The lookup description names the handler method, so a missing tv_integral_exchange view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_integral_exchange, "method 'onClick'");
    integralExchangeView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread. A
    // fast double tap therefore starts IntegralExchangeActivity once, not twice.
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
    MyIntegralActivity target = this.target;
    // Checked before any field is touched, so a repeated unbind leaves the activity unchanged and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyIntegralNumber = null;
    target.rvMyIntegral = null;
    target.srlMyIntegral = null;
    target.rvSignIntegral = null;
    target.appBar = null;
    target.llTitleCommon = null;
    target.ivCommonBack = null;
    target.tvCommonTitle = null;

    // Removing the listener drops the view's reference back to target, so the view no longer keeps
    // the activity reachable.
    integralExchangeView.setOnClickListener(null);
    integralExchangeView = null;
  }
}
