/*
 * Binds the views of the brand home layout onto the fields of a ShopBrandHomeActivity, sends their
 * clicks to its onClick method, and undoes both in unbind. The constructor searches one root view
 * for each resource id, casts the match to the field's declared type and assigns it to the target.
 * It stops with an exception at the first view that is missing or of the wrong type. Nine click
 * sources are also kept in this object's own fields, because unbind can reach them only through
 * these fields to remove their listeners. unbind must follow a constructor that returned normally,
 * and it works once; a second call throws.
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

public class ShopBrandHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ShopBrandHomeActivity target;

  /**
   * Uncast references to each view that gets a click listener. They are held only so unbind can
   * detach the listeners, and unbind sets each to null afterwards.
   */
  private View tvSelectAllOneView;

  private View tvSelectSearchOneView;

  private View ivShopBackView;

  private View tvFlowStoreView;

  private View rlContentPriceView;

  private View ivSearchView;

  private View ivShopShareView;

  private View tvCheckBrandInfoView;

  private View tvGetCouponsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup below finds nothing and the first one throws.
   */
  @UiThread
  public ShopBrandHomeActivity_ViewBinding(ShopBrandHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is looked up under source. Whatever source does not contain cannot be bound,
   * and the lookup fails instead of leaving the field null.
   */
  @UiThread
  public ShopBrandHomeActivity_ViewBinding(final ShopBrandHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // an instance of the given class. Its message uses the quoted description. The first failure
    // aborts the constructor, so fields assigned before it stay set on the target.
    target.srlShopHome = Utils.findRequiredViewAsType(source, R.id.srl_shop_home, "field 'srlShopHome'", SmartRefreshLayout.class);
    target.rvAllShop = Utils.findRequiredViewAsType(source, R.id.rv_all_shop, "field 'rvAllShop'", RecyclerView.class);
    // The view with id ll_recommend_brand must be a RecyclerView, or a subclass of it, for this
    // cast to pass.
    target.rvShopRecommendBrand = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'rvShopRecommendBrand'", RecyclerView.class);
    target.rlStoreBrand = Utils.findRequiredViewAsType(source, R.id.rl_store_brand, "field 'rlStoreBrand'", RelativeLayout.class);
    target.tvShopSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_sign_title, "field 'tvShopSignTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rlShopHomeTitle = Utils.findRequiredViewAsType(source, R.id.rl_shop_home_title, "field 'rlShopHomeTitle'", RelativeLayout.class);
    // For click sources, the lookup and the cast are separate steps. The uncast View goes into
    // tvSelectAllOneView for unbind, and the typed reference goes into the target field.
    view = Utils.findRequiredView(source, R.id.tv_select_all_one, "field 'tvSelectAllOne' and method 'onClick'");
    target.tvSelectAllOne = Utils.castView(view, R.id.tv_select_all_one, "field 'tvSelectAllOne'", TextView.class);
    tvSelectAllOneView = view;
    // Each listener captures the final target and calls the same onClick, so the activity must
    // tell click sources apart by the View it receives. The debouncing base class filters repeated
    // clicks that arrive in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is not a click source, so only the typed field is set and this object keeps no
    // reference to it.
    target.tvSelectPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_select_price_one, "field 'tvSelectPriceOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_search_one, "field 'tvSelectSearchOne' and method 'onClick'");
    target.tvSelectSearchOne = Utils.castView(view, R.id.tv_select_search_one, "field 'tvSelectSearchOne'", TextView.class);
    tvSelectSearchOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'ivShopBack' and method 'onClick'");
    target.ivShopBack = Utils.castView(view, R.id.iv_shop_back, "field 'ivShopBack'", ImageView.class);
    ivShopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_select_common_one is cast to LinearLayout, so the layout must supply a LinearLayout there
    // whatever the field's prefix suggests.
    target.rlSelectCommonOne = Utils.findRequiredViewAsType(source, R.id.rl_select_common_one, "field 'rlSelectCommonOne'", LinearLayout.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    target.tvShopHomeName = Utils.findRequiredViewAsType(source, R.id.tv_shop_home_name, "field 'tvShopHomeName'", TextView.class);
    target.ivCountryLogo = Utils.findRequiredViewAsType(source, R.id.iv_country_logo, "field 'ivCountryLogo'", ImageView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvShopBrandIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shop_brand_introduce, "field 'tvShopBrandIntroduce'", TextView.class);
    target.ivShopBg = Utils.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'ivShopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_flow_store, "field 'tvFlowStore' and method 'onClick'");
    target.tvFlowStore = Utils.castView(view, R.id.tv_flow_store, "field 'tvFlowStore'", TextView.class);
    tvFlowStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPinGou = Utils.findRequiredViewAsType(source, R.id.rl_pin_gou, "field 'rlPinGou'", RelativeLayout.class);
    target.tvBrandTitle = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'tvBrandTitle'", TextView.class);
    target.ivUP = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUP'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // A RelativeLayout container can be a click source too, since onClick only receives a View.
    view = Utils.findRequiredView(source, R.id.rl_content_price, "field 'rlContentPrice' and method 'onClick'");
    target.rlContentPrice = Utils.castView(view, R.id.rl_content_price, "field 'rlContentPrice'", RelativeLayout.class);
    rlContentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_share, "field 'ivShopShare' and method 'onClick'");
    target.ivShopShare = Utils.castView(view, R.id.iv_shop_share, "field 'ivShopShare'", ImageView.class);
    ivShopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_brand_info, "field 'tvCheckBrandInfo' and method 'onClick'");
    target.tvCheckBrandInfo = Utils.castView(view, R.id.tv_check_brand_info, "field 'tvCheckBrandInfo'", TextView.class);
    tvCheckBrandInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContainerCoupon = Utils.findRequiredViewAsType(source, R.id.ll_container_coupon, "field 'llContainerCoupon'", LinearLayout.class);
    target.rlCouponItem = Utils.findRequiredViewAsType(source, R.id.rl_coupon_item, "field 'rlCouponItem'", RelativeLayout.class);
    // This view has no field on the target; it is found only to attach a click handler.
    // tvGetCouponsView is its sole reference, which is what lets unbind remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_get_coupons, "method 'onClick'");
    tvGetCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBrandHomeActivity target = this.target;
    // Reading and then clearing this.target comes first, so a second call fails here. It never
    // reaches the view fields below, which that first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references into the view tree. Code
    // that reads these fields after unbind gets null.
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
    target.ivShopBg = null;
    target.tvFlowStore = null;
    target.rlPinGou = null;
    target.tvBrandTitle = null;
    target.ivUP = null;
    target.ivDown = null;
    target.rlContentPrice = null;
    target.ivSearch = null;
    target.ivShopShare = null;
    target.tvCheckBrandInfo = null;
    target.llContainerCoupon = null;
    target.rlCouponItem = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // listener's captured target. These fields are never null here, because a constructor that
    // returned normally set all nine.
    tvSelectAllOneView.setOnClickListener(null);
    tvSelectAllOneView = null;
    tvSelectSearchOneView.setOnClickListener(null);
    tvSelectSearchOneView = null;
    ivShopBackView.setOnClickListener(null);
    ivShopBackView = null;
    tvFlowStoreView.setOnClickListener(null);
    tvFlowStoreView = null;
    rlContentPriceView.setOnClickListener(null);
    rlContentPriceView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivShopShareView.setOnClickListener(null);
    ivShopShareView = null;
    tvCheckBrandInfoView.setOnClickListener(null);
    tvCheckBrandInfoView = null;
    tvGetCouponsView.setOnClickListener(null);
    tvGetCouponsView = null;
  }
}
