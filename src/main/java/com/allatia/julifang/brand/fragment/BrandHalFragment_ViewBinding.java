/*
 * Binds the fragment's recycler list and refresh layout from an inflated view into the target's
 * fields, and unbind clears them again. The constructor must run before those fields are used, and
 * unbind may run only once.
 */
package com.allatia.julifang.brand.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandHalFragment_ViewBinding implements Unbinder {
  private BrandHalFragment target;

  @UiThread
  public BrandHalFragment_ViewBinding(BrandHalFragment target, View source) {
    this.target = target;

    target.rvBrandCommon = Utils.findRequiredViewAsType(source, R.id.rv_brand_har, "field 'rvBrandCommon'", RecyclerView.class);
    target.smlBrandHar = Utils.findRequiredViewAsType(source, R.id.sml_brand_har, "field 'smlBrandHar'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandHalFragment target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrandCommon = null;
    target.smlBrandHar = null;
  }
}
