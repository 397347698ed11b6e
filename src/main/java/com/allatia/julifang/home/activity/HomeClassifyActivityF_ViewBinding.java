/*
 * Looks up HomeClassifyActivityF's left title list and page container by id, checks each type and
 * stores them on the activity; unbind clears both fields and throws if called twice. The
 * one-argument constructor searches from the window's decor view.
 */
package com.allatia.julifang.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.allatia.julifang.widget.ControlScrollViewPager;

public class HomeClassifyActivityF_ViewBinding implements Unbinder {
  private HomeClassifyActivityF target;

  @UiThread
  public HomeClassifyActivityF_ViewBinding(HomeClassifyActivityF target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeClassifyActivityF_ViewBinding(HomeClassifyActivityF target, View source) {
    this.target = target;

    target.rvLeftTitle = Utils.findRequiredViewAsType(source, R.id.rv_left_title, "field 'rvLeftTitle'", RecyclerView.class);
    // HomeClassifyActivity binds this same id as a RecyclerView, so each screen's layout must give
    // it the matching type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_classify_container, "field 'viewPager'", ControlScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyActivityF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftTitle = null;
    target.viewPager = null;
  }
}
