/*
 * Fills the RecyclerView and SmartRefreshLayout fields of HomeCommonFragment from its inflated
 * view and nulls both on unbind. Once target is cleared, the binding counts as spent.
 */
package com.allatia.julifang.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeCommonFragment_ViewBinding implements Unbinder {
  private HomeCommonFragment target;

  @UiThread
  public HomeCommonFragment_ViewBinding(HomeCommonFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type, so
    // both fields are non-null after construction.
    target.rvHomeCommon = Utils.findRequiredViewAsType(source, R.id.rv_home_common, "field 'rvHomeCommon'", RecyclerView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommonFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeCommon = null;
    target.srlHome = null;
  }
}
