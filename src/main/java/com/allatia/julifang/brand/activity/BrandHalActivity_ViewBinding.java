/*
 * Binds the three views BrandHalActivity uses to its fields by id, and clears them again when
 * unbound.
 */
package com.allatia.julifang.brand.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;

public class BrandHalActivity_ViewBinding implements Unbinder {
  private BrandHalActivity target;

  @UiThread
  public BrandHalActivity_ViewBinding(BrandHalActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandHalActivity_ViewBinding(BrandHalActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpContainer'", ViewPager.class);
    target.rvBrandOne = Utils.findRequiredViewAsType(source, R.id.rv_brand_one, "field 'rvBrandOne'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandHalActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContainer = null;
    target.rvBrandOne = null;
  }
}
