/*
 * Binds the views of the shop home screen to fields of a ShopHomeActivity and wires eight of them
 * to its onClick method. The constructor looks up each view by resource id under a root view,
 * casts it to the field's type and stores it in the activity. Every clickable view gets a
 * debouncing listener and is also kept in a field of this class. unbind must run at most once
 * after binding: it clears the activity's fields and then detaches the listeners from the views it
 * kept.
 */
package com.allatia.julifang.shop.activity;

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

import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ShopHomeActivity target;

  /**
   * Each of these eight fields holds one clickable view found in the constructor, so unbind can
   * still reach it and remove its listener after the activity's own field has been cleared.
   */
  private View viewSelectAllOne;

  private View viewSelectSearchOne;

  private View viewShopBack;

  private View viewCheckBrandInfo;

  private View viewFlowStore;

  private View viewContentPrice;

  private View viewShopShare;

  private View viewSearch;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // Searches the whole window from the decor view, so the activity must have set its content
    // view before this constructor runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException, with the quoted field description
    // in the message, when the id is absent under source or the view is not of the given class.
    target.srlShopHome = Utils.findRequiredViewAsType(source, R.id.srl_shop_home, "field 'srlShopHome'", SmartRefreshLayout.class);
    target.rvAllShop = Utils.findRequiredViewAsType(source, R.id.rv_all_shop, "field 'rvAllShop'", RecyclerView.class);
    // This RecyclerView field is looked up by the id ll_recommend_brand, so the view with that id
    // in the layout must be a RecyclerView or the cast fails here.
    target.rvShopRecommendBrand = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'rvShopRecommendBrand'", RecyclerView.class);
    target.rlStoreBrand = Utils.findRequiredViewAsType(source, R.id.rl_store_brand, "field 'rlStoreBrand'", RelativeLayout.class);
    target.tvShopSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_sign_title, "field 'tvShopSignTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rlShopHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_shop_home_title, "field 'rlShopHomeTitle'", RelativeLayout.class);
    // Clickable views are found once as plain View, cast for the activity field, kept locally for
    // unbind and then given a listener, so the lookup and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_select_all_one, "field 'tvSelectAllOne' and method 'onClick'");
    target.tvSelectAllOne = Utils.castView(view, R.id.tv_select_all_one, "field 'tvSelectAllOne'", TextView.class);
    viewSelectAllOne = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has run
    // the reset posted after the first one, which stops double taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward to the same target.onClick, so the passed view is the only
        // thing that tells which one was tapped.
        target.onClick(v);
      }
    });
    target.tvSelectPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_select_price_one, "field 'tvSelectPriceOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_search_one, "field 'tvSelectSearchOne' and method 'onClick'");
    target.tvSelectSearchOne = Utils.castView(view, R.id.tv_select_search_one, "field 'tvSelectSearchOne'", TextView.class);
    viewSelectSearchOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'ivShopBack' and method 'onClick'");
    target.ivShopBack = Utils.castView(view, R.id.iv_shop_back, "field 'ivShopBack'", ImageView.class);
    viewShopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSelectCommonOne = Utils.findRequiredViewAsType(source, R.id.rl_select_common_one, "field 'rlSelectCommonOne'", LinearLayout.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    target.tvShopHomeName = Utils.findRequiredViewAsType(source, R.id.tv_shop_home_name, "field 'tvShopHomeName'", TextView.class);
    target.ivCountryLogo = Utils.findRequiredViewAsType(source, R.id.iv_country_logo, "field 'ivCountryLogo'", ImageView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvShopBrandIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shop_brand_introduce, "field 'tvShopBrandIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_brand_info, "field 'tvCheckBrandInfo' and method 'onClick'");
    target.tvCheckBrandInfo = Utils.castView(view, R.id.tv_check_brand_info, "field 'tvCheckBrandInfo'", TextView.class);
    viewCheckBrandInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopBg = Utils.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'ivShopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_flow_store, "field 'tvFlowStore' and method 'onClick'");
    target.tvFlowStore = Utils.castView(view, R.id.tv_flow_store, "field 'tvFlowStore'", TextView.class);
    viewFlowStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUP = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUP'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // A RelativeLayout rather than a text or image is the click target here, so taps anywhere
    // inside that container reach onClick.
    view = Utils.findRequiredView(source, R.id.rl_content_price, "field 'rlContentPrice' and method 'onClick'");
    target.rlContentPrice = Utils.castView(view, R.id.rl_content_price, "field 'rlContentPrice'", RelativeLayout.class);
    viewContentPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_share, "field 'ivShopShare' and method 'onClick'");
    target.ivShopShare = Utils.castView(view, R.id.iv_shop_share, "field 'ivShopShare'", ImageView.class);
    viewShopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBrandTitle = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'tvBrandTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of calling
    // setOnClickListener on views this object no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from referring to views of a layout it no
    // longer uses.
    target.srlShopHome = null;
    target.rvAllShop = null;
    target.rvShopRecommendBrand = null;
    target.rlStoreBrand = null;
    target.tvShopSignTitle = null;
    target.appBar = null;
    target.rlShopHomeTitle = null;
    target.tvSelectAllOne = null;
    target.tvSelectPriceOne = null;
    target.tvSelectSearchOne = null;
    target.ivShopBack = null;
    target.rlSelectCommonOne = null;
    target.ivShopHead = null;
    target.tvShopHomeName = null;
    target.ivCountryLogo = null;
    target.tvCountryName = null;
    target.tvShopBrandIntroduce = null;
    target.tvCheckBrandInfo = null;
    target.ivShopBg = null;
    target.tvFlowStore = null;
    target.ivUP = null;
    target.ivDown = null;
    target.rlContentPrice = null;
    target.ivShopShare = null;
    target.ivSearch = null;
    target.tvBrandTitle = null;

    // The anonymous listeners capture target, so removing them from the views cuts the reference
    // from those views back to the activity.
    viewSelectAllOne.setOnClickListener(null);
    viewSelectAllOne = null;
    viewSelectSearchOne.setOnClickListener(null);
    viewSelectSearchOne = null;
    viewShopBack.setOnClickListener(null);
    viewShopBack = null;
    viewCheckBrandInfo.setOnClickListener(null);
    viewCheckBrandInfo = null;
    viewFlowStore.setOnClickListener(null);
    viewFlowStore = null;
    viewContentPrice.setOnClickListener(null);
    viewContentPrice = null;
    viewShopShare.setOnClickListener(null);
    viewShopShare = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
