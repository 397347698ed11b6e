/*
 * Finds WithdrawalManagerActivity's RecyclerView in its layout and sends back-button taps to the
 * activity's no-argument onClick. unbind clears the field and removes the listener. A missing or
 * mistyped view makes the required lookup throw, with the field description in the message.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class WithdrawalManagerActivity_ViewBinding implements Unbinder {
  private WithdrawalManagerActivity target;

  private View viewCommonBack;

  @UiThread
  public WithdrawalManagerActivity_ViewBinding(WithdrawalManagerActivity target) {
    // With no source view given, the decor view is used, so the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalManagerActivity_ViewBinding(final WithdrawalManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvWithdrawalManager = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_manager, "field 'rvWithdrawalManager'", RecyclerView.class);
    // The back button has no field in the activity, so this binding keeps the view itself to
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    viewCommonBack = view;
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
    WithdrawalManagerActivity target = this.target;
    // Throws on a second unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawalManager = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
