/*
 * Connects the three views of ApplyChoiceOrderListActivity to its fields and releases them again.
 * The constructor looks each id up under a root view and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.allatia.julifang.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApplyChoiceOrderListActivity_ViewBinding implements Unbinder {
  private ApplyChoiceOrderListActivity target;

  @UiThread
  public ApplyChoiceOrderListActivity_ViewBinding(ApplyChoiceOrderListActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyChoiceOrderListActivity_ViewBinding(ApplyChoiceOrderListActivity target, View source) {
    this.target = target;

    target.rvOrderChoice = Utils.findRequiredViewAsType(source, R.id.rv_order_fragment, "field 'rvOrderChoice'", RecyclerView.class);
    target.smlOrderChoice = Utils.findRequiredViewAsType(source, R.id.sml_order_fragment, "field 'smlOrderChoice'", SmartRefreshLayout.class);
    target.tvBeSure = Utils.findRequiredViewAsType(source, R.id.tv_be_sure, "field 'tvBeSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyChoiceOrderListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderChoice = null;
    target.smlOrderChoice = null;
    target.tvBeSure = null;
  }
}
