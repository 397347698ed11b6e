/*
 * Fills the fragment's RecyclerView field from the inflated view when constructed, and nulls it
 * again on unbind. The target reference also records whether the binding is still live.
 */
package com.allatia.julifang.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class HomeClassifyFragment_ViewBinding implements Unbinder {
  private HomeClassifyFragment target;

  @UiThread
  public HomeClassifyFragment_ViewBinding(HomeClassifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView, and names the field in the message.
    target.rvCommonClassify = Utils.findRequiredViewAsType(source, R.id.rv_common_classify, "field 'rvCommonClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonClassify = null;
  }
}
