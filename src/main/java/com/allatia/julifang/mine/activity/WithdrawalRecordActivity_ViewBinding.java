/*
 * Binds the withdrawal record screen's list and its SmartRefreshLayout into the activity's fields,
 * looking both up under a root view. The one-argument constructor uses the window's decor view as
 * that root. Calling unbind nulls the stored target and both fields, so a second call on the same
 * binding throws IllegalStateException.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here at construction.
    target.rvWithdrawalRecord = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_record, "field 'rvWithdrawalRecord'", RecyclerView.class);
    target.slWithdrawalRecord = Utils.findRequiredViewAsType(source, R.id.sl_withdrawal_record, "field 'slWithdrawalRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawalRecord = null;
    target.slWithdrawalRecord = null;
  }
}
