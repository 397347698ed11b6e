/*
 * Connects WithdrawalAccountActivity's four view fields to its layout. Taps on the back button,
 * the way icon, the withdraw-all text and the withdraw button all go to the single
 * target.onClick(View), which tells them apart by id. unbind clears the fields and removes all
 * four listeners. Required lookups throw, using the given field description, when a view is
 * missing or has another type.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
  private WithdrawalAccountActivity target;

  private View viewCommonBack;

  private View viewChoiceWay;

  private View viewWithdrawalAll;

  private View viewWithdrawal;

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(WithdrawalAccountActivity target) {
    // Passing the decor view makes every lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(final WithdrawalAccountActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    viewCommonBack = view;
    // Each listener hands the tapped view on, so onClick(View) can switch on its id.
    // DebouncingOnClickListener sits in front of the activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are only fields; they get no listener.
    target.tvWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'", TextView.class);
    // Cast to TextView to match the field's declared type, even though the id names an edit field.
    target.edWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.ed_withdrawal_money, "field 'edWithdrawalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choice_way, "field 'ivChoiceWay' and method 'onClick'");
    target.ivChoiceWay = Utils.castView(view, R.id.iv_choice_way, "field 'ivChoiceWay'", ImageView.class);
    viewChoiceWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No activity field holds this view; it is bound only for its click, so it is kept here to be
    // unhooked in unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "method 'onClick'");
    viewWithdrawalAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_withdrawal, "method 'onClick'");
    viewWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalAccountActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvWithdrawalTitle = null;
    target.edWithdrawalMoney = null;
    target.ivChoiceWay = null;

    // The listeners are removed so the views no longer reference the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewChoiceWay.setOnClickListener(null);
    viewChoiceWay = null;
    viewWithdrawalAll.setOnClickListener(null);
    viewWithdrawalAll = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
  }
}
