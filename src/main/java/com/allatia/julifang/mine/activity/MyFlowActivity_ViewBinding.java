/*
 * Connects MyFlowActivity's tab strip and pager fields to views in a layout and later releases
 * them. Each lookup is by id and required, so a missing or mistyped view fails at construction
 * with the field name in the message. unbind clears both fields and can run only once.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;

public class MyFlowActivity_ViewBinding implements Unbinder {
  private MyFlowActivity target;

  @UiThread
  public MyFlowActivity_ViewBinding(MyFlowActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFlowActivity_ViewBinding(MyFlowActivity target, View source) {
    this.target = target;

    target.stlMyFlow = Utils.findRequiredViewAsType(source, R.id.stl_my_flow, "field 'stlMyFlow'", SlidingTabLayout.class);
    target.vpMyFlow = Utils.findRequiredViewAsType(source, R.id.vp_my_flow, "field 'vpMyFlow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFlowActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMyFlow = null;
    target.vpMyFlow = null;
  }
}
