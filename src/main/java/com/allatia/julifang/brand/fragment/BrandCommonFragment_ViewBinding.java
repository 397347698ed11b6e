/*
 * Connects BrandCommonFragment's annotated fields to the views in its layout, and routes clicks on
 * the brand filter and price sort controls to the fragment's onClick. The constructor looks up
 * every view by id and assigns it to the fragment. unbind nulls those fields and detaches both
 * click listeners. The two clickable views are held separately so their listeners can be removed
 * later. After unbind, the binding cannot be used again.
 */
package com.allatia.julifang.brand.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandCommonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to reject a second call.
   */
  private BrandCommonFragment target;

  private View viewScreenBrand;

  private View viewScreenPrice;

  @UiThread
  public BrandCommonFragment_ViewBinding(final BrandCommonFragment target, View source) {
    this.target = target;

    View view;
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_brand, "field 'llScreenBrand' and method 'onClick'");
    target.llScreenBrand = Utils.castView(view, R.id.ll_screen_brand, "field 'llScreenBrand'", LinearLayout.class);
    // Kept so unbind can remove this view's click listener even after the fragment's field is
    // cleared.
    viewScreenBrand = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScreenName = Utils.findRequiredViewAsType(source, R.id.tv_screen_name, "field 'tvScreenName'", TextView.class);
    target.ivScreenUp = Utils.findRequiredViewAsType(source, R.id.iv_screen_up, "field 'ivScreenUp'", ImageView.class);
    target.ivScreenDown = Utils.findRequiredViewAsType(source, R.id.iv_screen_down, "field 'ivScreenDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen_price, "field 'rlScreenPrice' and method 'onClick'");
    target.rlScreenPrice = Utils.castView(view, R.id.rl_screen_price, "field 'rlScreenPrice'", RelativeLayout.class);
    viewScreenPrice = view;
    // The same onClick handles both controls and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlBrandCommon = Utils.findRequiredViewAsType(source, R.id.srl_brand_common, "field 'srlBrandCommon'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCommonFragment target = this.target;
    // A second unbind throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding never refers to the fragment after this
    // point.
    this.target = null;

    target.rvCommon = null;
    target.llScreenBrand = null;
    target.tvScreenName = null;
    target.ivScreenUp = null;
    target.ivScreenDown = null;
    target.rlScreenPrice = null;
    target.srlBrandCommon = null;

    // Removing the listeners drops their hold on the fragment through target.
    viewScreenBrand.setOnClickListener(null);
    viewScreenBrand = null;
    viewScreenPrice.setOnClickListener(null);
    viewScreenPrice = null;
  }
}
