/*
 * Looks up the home screen's views in a root view and stores them in HomeFragment's fields. It
 * also attaches a debouncing click listener to eight of those views, and every listener calls the
 * fragment's single onClick. The constructor does all the binding in one pass, and unbind reverses
 * it. Each clickable view is also kept in a field of this class, so unbind can detach its listener
 * even where the fragment has no field for that view. Unbind may run only once, after the
 * constructor.
 */
package com.allatia.julifang.home.fragment;

import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. A non-null value means the bindings are live, and unbind sets it to
   * null so that a second unbind can be detected.
   */
  private HomeFragment homeFragment;

  /**
   * This and the seven similar fields below hold each view that has a click listener, so unbind
   * can remove that listener.
   */
  private View llSearchView;

  private View tvHomeBrandShopView;

  private View rvHomeGoodView;

  private View tvHomeSaleView;

  private View tvHomeGroupBuyView;

  private View ivHomeBannerView;

  private View ivGroupImageView;

  private View ivHomeTypeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment homeFragment, View source) {
    this.homeFragment = homeFragment;

    homeFragment.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    homeFragment.stlTitle = Utils.findRequiredViewAsType(source, R.id.stl_title, "field 'stlTitle'", SlidingTabLayout.class);
    // One local variable is reused for each view that needs both a typed field and a click
    // listener: the view is first found untyped, then cast for the field and kept for the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_home, "field 'llSearch' and method 'onClick'");
    homeFragment.llSearch = Utils.castView(view, R.id.tv_search_home, "field 'llSearch'", TextView.class);
    llSearchView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view routes here, so the fragment's onClick has to tell the views apart by
        // p0, the clicked view.
        homeFragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_brand_shop, "field 'tvHomeBrandShop' and method 'onClick'");
    homeFragment.tvHomeBrandShop = Utils.castView(view, R.id.tv_home_brand_shop, "field 'tvHomeBrandShop'", TextView.class);
    tvHomeBrandShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_good, "field 'rvHomeGood' and method 'onClick'");
    homeFragment.rvHomeGood = Utils.castView(view, R.id.tv_home_good, "field 'rvHomeGood'", TextView.class);
    rvHomeGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sale, "field 'tvHomeSale' and method 'onClick'");
    homeFragment.tvHomeSale = Utils.castView(view, R.id.tv_home_sale, "field 'tvHomeSale'", TextView.class);
    tvHomeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_group_buy, "field 'tvHomeGroupBuy' and method 'onClick'");
    homeFragment.tvHomeGroupBuy = Utils.castView(view, R.id.tv_home_group_buy, "field 'tvHomeGroupBuy'", TextView.class);
    tvHomeGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
    homeFragment.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    homeFragment.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_brand_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    homeFragment.rvRecommendBrand = Utils.findRequiredViewAsType(source, R.id.rv_recommend_brand, "field 'rvRecommendBrand'", RecyclerView.class);
    homeFragment.rvBillBoardGood = Utils.findRequiredViewAsType(source, R.id.rv_bill_board_good, "field 'rvBillBoardGood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_banner, "field 'ivHomeBanner' and method 'onClick'");
    homeFragment.ivHomeBanner = Utils.castView(view, R.id.iv_home_banner, "field 'ivHomeBanner'", ImageView.class);
    ivHomeBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_image, "field 'ivGroupImage' and method 'onClick'");
    homeFragment.ivGroupImage = Utils.castView(view, R.id.iv_group_image, "field 'ivGroupImage'", ImageView.class);
    ivGroupImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
    homeFragment.homeSml = Utils.findRequiredViewAsType(source, R.id.home_sml, "field 'homeSml'", SmartRefreshLayout.class);
    homeFragment.appBar = Utils.findRequiredViewAsType(source, R.id.home_app_bar, "field 'appBar'", AppBarLayout.class);
    // This view has no fragment field and only gets a listener, so ivHomeTypeView is the only
    // reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_home_type, "method 'onClick'");
    ivHomeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        homeFragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment homeFragment = this.homeFragment;
    if (homeFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a second unbind fails at the check above even though the
    // fields below are already null.
    this.homeFragment = null;

    // The fragment's view fields are nulled so that it stops holding on to views from its old
    // layout.
    homeFragment.vpContainer = null;
    homeFragment.stlTitle = null;
    homeFragment.llSearch = null;
    homeFragment.tvHomeBrandShop = null;
    homeFragment.rvHomeGood = null;
    homeFragment.tvHomeSale = null;
    homeFragment.tvHomeGroupBuy = null;
    homeFragment.banner = null;
    homeFragment.tvRecommendTitle = null;
    homeFragment.rvRecommendBrand = null;
    homeFragment.rvBillBoardGood = null;
    homeFragment.ivHomeBanner = null;
    homeFragment.ivGroupImage = null;
    homeFragment.homeSml = null;
    homeFragment.appBar = null;

    // Each listener is an anonymous class that captures homeFragment. Removing it lets the view
    // release the fragment before the view reference itself is dropped.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvHomeBrandShopView.setOnClickListener(null);
    tvHomeBrandShopView = null;
    rvHomeGoodView.setOnClickListener(null);
    rvHomeGoodView = null;
    tvHomeSaleView.setOnClickListener(null);
    tvHomeSaleView = null;
    tvHomeGroupBuyView.setOnClickListener(null);
    tvHomeGroupBuyView = null;
    ivHomeBannerView.setOnClickListener(null);
    ivHomeBannerView = null;
    ivGroupImageView.setOnClickListener(null);
    ivGroupImageView = null;
    ivHomeTypeView.setOnClickListener(null);
    ivHomeTypeView = null;
  }
}
