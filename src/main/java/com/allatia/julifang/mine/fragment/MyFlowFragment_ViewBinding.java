/*
 * Finds the flow fragment's SwipeRecyclerView and SmartRefreshLayout in its root view and stores
 * them in its fields. unbind() sets both to null, and calling it twice throws
 * IllegalStateException.
 */
package com.allatia.julifang.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyFlowFragment_ViewBinding implements Unbinder {
  private MyFlowFragment target;

  @UiThread
  public MyFlowFragment_ViewBinding(MyFlowFragment target, View source) {
    this.target = target;

    // The fragment_flow layout must contain these ids with these types; otherwise the lookup
    // throws, naming the field.
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_order_fragment, "field 'rvCommon'", SwipeRecyclerView.class);
    target.smlFlow = Utils.findRequiredViewAsType(source, R.id.sml_order_fragment, "field 'smlFlow'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommon = null;
    target.smlFlow = null;
  }
}
