/*
 * Binds IntegralExchangeActivity's validity TextView and routes clicks on the exchange button to
 * the activity's onClick. unbind later clears the field and the listener.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  private View sourceView;

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
    // Only the click is bound for this button; the view is kept in sourceView so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btv_integral_exchange, "method 'onClick'");
    sourceView = view;
    // Debounced, so quick repeat taps call onClick only once.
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
    IntegralExchangeActivity target = this.target;
    // Guards against clearing the bindings twice; target becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberTime = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
