/*
 * Connects BrandCommonActivity's view fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view, casts it to its field's type
 * and stores it on the activity; the back and search views also get click listeners that forward
 * to the activity's onClick.
 */
package com.allatia.julifang.brand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;

public class BrandCommonActivity_ViewBinding implements Unbinder {
  private BrandCommonActivity target;

  private View viewBrandBack;

  private View viewSearch;

  @UiThread
  public BrandCommonActivity_ViewBinding(BrandCommonActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCommonActivity_ViewBinding(final BrandCommonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails at bind time.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpContainer'", ViewPager.class);
    target.stlTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'stlTitle'", SlidingTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_back, "field 'ivBrandBack' and method 'onClick'");
    target.ivBrandBack = Utils.castView(view, R.id.iv_brand_back, "field 'ivBrandBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    viewBrandBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvBrandCommon = Utils.findRequiredViewAsType(source, R.id.rv_brand_common, "field 'rvBrandCommon'", RecyclerView.class);
    target.rlCommonBg = Utils.findRequiredViewAsType(source, R.id.rl_common_bg, "field 'rlCommonBg'", RelativeLayout.class);
    target.llItemScreen = Utils.findRequiredViewAsType(source, R.id.ll_item_screen, "field 'llItemScreen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCommonActivity target = this.target;
    // A second unbind throws, since target was nulled by the first; fields are cleared so the
    // activity holds no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.stlTitle = null;
    target.appBar = null;
    target.ivBrandBack = null;
    target.tvSearch = null;
    target.rvBrandCommon = null;
    target.rlCommonBg = null;
    target.llItemScreen = null;

    viewBrandBack.setOnClickListener(null);
    viewBrandBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
