/*
 * Looks up HomeClassifyActivity's two RecyclerViews by id, failing if either is missing or of
 * another type, and stores them on the activity. The one-argument constructor searches from the
 * window's decor view.
 */
package com.allatia.julifang.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class HomeClassifyActivity_ViewBinding implements Unbinder {
  private HomeClassifyActivity target;

  @UiThread
  public HomeClassifyActivity_ViewBinding(HomeClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeClassifyActivity_ViewBinding(HomeClassifyActivity target, View source) {
    this.target = target;

    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_left_title, "field 'rvLeftTitle'", RecyclerView.class);
    target.rvClassifyRight = Utils.findRequiredViewAsType(source, R.id.vp_classify_container, "field 'rvClassifyRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftTitle = null;
    target.rvClassifyRight = null;
  }
}
