/*
 * Connects HomeActivity's @BindView fields and its onClick handler to the inflated layout and
 * later releases them. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument one looks up each tab by id, fails if it is missing or of the wrong type,
 * stores it on the activity, and attaches a click listener that forwards to HomeActivity.onClick.
 * The tab views are also kept here so unbind can detach those listeners after clearing the
 * activity's fields.
 */
package com.allatia.julifang.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove the listeners after the activity's own fields have been nulled.
   */
  private View homeTabView;
  private View businessTabView;
  private View needOrderTabView;
  private View shopCarTabView;
  private View mineTabView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears only in the error thrown
    // when the view is missing or mistyped.
    view = Utils.findRequiredView(source, R.id.ll_home_tab_home, "field 'homeTabLl' and method 'onClick'");
    target.homeTabLl = Utils.castView(view, R.id.ll_home_tab_home, "field 'homeTabLl'", LinearLayout.class);
    homeTabView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot switch tabs twice;
    // all five tabs share the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_business, "field 'businessTabLl' and method 'onClick'");
    target.businessTabLl = Utils.castView(view, R.id.ll_home_tab_business, "field 'businessTabLl'", LinearLayout.class);
    businessTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_need_order, "field 'needOrderTabLl' and method 'onClick'");
    target.needOrderTabLl = Utils.castView(view, R.id.ll_home_tab_need_order, "field 'needOrderTabLl'", LinearLayout.class);
    needOrderTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_shop_car, "field 'shopCarTabLl' and method 'onClick'");
    target.shopCarTabLl = Utils.castView(view, R.id.ll_home_tab_shop_car, "field 'shopCarTabLl'", LinearLayout.class);
    shopCarTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_mine, "field 'mineTabLl' and method 'onClick'");
    target.mineTabLl = Utils.castView(view, R.id.ll_home_tab_mine, "field 'mineTabLl'", LinearLayout.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The fragment container has no click handler, so it is only looked up and cast.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container_driver, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabLl = null;
    target.businessTabLl = null;
    target.needOrderTabLl = null;
    target.shopCarTabLl = null;
    target.mineTabLl = null;
    target.relativeLayout = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    businessTabView.setOnClickListener(null);
    businessTabView = null;
    needOrderTabView.setOnClickListener(null);
    needOrderTabView = null;
    shopCarTabView.setOnClickListener(null);
    shopCarTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
