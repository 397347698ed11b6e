/*
 * Finds BrandInfoActivity's seven views by id and assigns them to its fields, and nulls them again
 * on unbind.
 */
package com.allatia.julifang.brand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class BrandInfoActivity_ViewBinding implements Unbinder {
  private BrandInfoActivity target;

  @UiThread
  public BrandInfoActivity_ViewBinding(BrandInfoActivity target) {
    // Searches from the window's decor view, so it only works once the activity's content layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandInfoActivity_ViewBinding(BrandInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately, naming the field in its message, if an id is
    // absent or the view is not the declared type. A layout change that breaks a binding therefore
    // shows up at binding time rather than as a later null.
    target.ivBrandInfoBg = Utils.findRequiredViewAsType(source, R.id.iv_brand_info_bg, "field 'ivBrandInfoBg'", ImageView.class);
    target.ivBrandInfoLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_info_logo, "field 'ivBrandInfoLogo'", ImageView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoFlow = Utils.findRequiredViewAsType(source, R.id.tv_info_flow, "field 'tvInfoFlow'", TextView.class);
    target.tvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvInfoContent'", TextView.class);
    target.ivBrandInfoBack = Utils.findRequiredViewAsType(source, R.id.iv_brand_info_back, "field 'ivBrandInfoBack'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    target.ivBrandInfoBg = null;
    target.ivBrandInfoLogo = null;
    target.tvInfoTitle = null;
    target.tvInfoFlow = null;
    target.tvInfoContent = null;
    target.ivBrandInfoBack = null;
    target.tvBrandName = null;
  }
}
