/*
 * Binds the views of the product detail layout onto the fields of a ShopDetailActivity, sends
 * their clicks to its onClick method, and reverses both in unbind. The constructor searches one
 * root view for each resource id, casts the match to the field's declared type and stores it on
 * the target. It throws at the first view that is missing or mistyped. Ten click sources are also
 * held in this object's private fields, the only place unbind can reach them to remove listeners.
 * unbind needs a constructor that returned normally and works once; a second call throws.
 */
package com.allatia.julifang.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.allatia.julifang.widget.HtmlView;
import com.allatia.julifang.common.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bound views. It is null after unbind, which makes a repeated unbind
   * detectable.
   */
  private ShopDetailActivity target;

  /**
   * Uncast references to each click source, kept only so unbind can clear their listeners. Each is
   * set to null in unbind.
   */
  private View tvAddCarView;

  private View tvCustomerServiceView;

  private View tvGoodCarView;

  private View tvAddGoodCarView;

  private View tvAtOneBuyView;

  private View ivDetailBackView;

  private View ivCommonShareView;

  private View tvShopView;

  private View tvCollectCouponsView;

  private View tvOpenCardView;

  /**
   * Searches the window's decor view, so setContentView must already have run. Otherwise the first
   * required lookup below throws.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A view outside it cannot be found, and the lookup
   * fails rather than leaving a field null.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an instance of the given class, throws
    // IllegalStateException with the quoted field description. The constructor stops there, and
    // fields assigned before the failure stay set on the target.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xb_shop_detail, "field 'mXBanner'", Banner.class);
    target.tvShopDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_price, "field 'tvShopDetailPrice'", TextView.class);
    target.ivShopDetailCountry = Utils.findRequiredViewAsType(source, R.id.iv_shop_detail_country, "field 'ivShopDetailCountry'", ImageView.class);
    target.tvShopDetailCountry = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_country, "field 'tvShopDetailCountry'", TextView.class);
    // Clickable views are found as plain Views and then cast. The plain reference goes into
    // tvAddCarView so unbind can reach it, and the typed one goes into the target field.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    // The listener captures the final target, and every click source here calls the same onClick,
    // so the activity must branch on the View it is passed. The debouncing base class filters
    // repeated clicks that arrive in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_sign_title, "field 'tvShopSignTitle'", TextView.class);
    target.tvShopDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopDetailTitle'", TextView.class);
    // The view at ll_recommend_brand must be a RecyclerView for this cast to pass, whatever the
    // field's prefix suggests.
    target.llRecommendBrand = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'llRecommendBrand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onClick'");
    // tv_customer_service is cast to ImageView, so the layout must supply an ImageView or a
    // subclass there. The same rule holds for tv_good_car and tv_shop below.
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", ImageView.class);
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_car, "field 'tvGoodCar' and method 'onClick'");
    target.tvGoodCar = Utils.castView(view, R.id.tv_good_car, "field 'tvGoodCar'", ImageView.class);
    tvGoodCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_good_car, "field 'tvAddGoodCar' and method 'onClick'");
    target.tvAddGoodCar = Utils.castView(view, R.id.tv_add_good_car, "field 'tvAddGoodCar'", TextView.class);
    tvAddGoodCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at_one_buy, "field 'tvAtOneBuy' and method 'onClick'");
    target.tvAtOneBuy = Utils.castView(view, R.id.tv_at_one_buy, "field 'tvAtOneBuy'", TextView.class);
    tvAtOneBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view at ob_scroll must be an ObservableScrollView, or the cast throws and binding stops.
    target.obScroll = Utils.findRequiredViewAsType(source, R.id.ob_scroll, "field 'obScroll'", ObservableScrollView.class);
    // The cast targets the androidx.appcompat Toolbar class. The view at toolbar_common must be
    // that class or a subclass; a platform android.widget.Toolbar would fail the cast.
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", Toolbar.class);
    // The field name and the id differ here: tvCommonTitle is filled from tv_detail_title.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
    ivDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_share, "field 'ivCommonShare' and method 'onClick'");
    target.ivCommonShare = Utils.castView(view, R.id.iv_common_share, "field 'ivCommonShare'", ImageView.class);
    ivCommonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyclerView is filled from rv_item_detail, a separate list from rvSpecialCounter further
    // down.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item_detail, "field 'recyclerView'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDetailStoreName = Utils.findRequiredViewAsType(source, R.id.tv_detail_store_name, "field 'tvDetailStoreName'", TextView.class);
    target.tvShopContentTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_content_tip, "field 'tvShopContentTip'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    target.tvSellOut = Utils.findRequiredViewAsType(source, R.id.tv_sell_out, "field 'tvSellOut'", TextView.class);
    target.tvDetailDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_discount_money, "field 'tvDetailDiscountMoney'", TextView.class);
    target.tvDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tv_detail_discount, "field 'tvDetailDiscount'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.rlStoreBrand = Utils.findRequiredViewAsType(source, R.id.rl_store_brand, "field 'rlStoreBrand'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", ImageView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDetailPrice = Utils.findRequiredViewAsType(source, R.id.ll_detail_price, "field 'llDetailPrice'", LinearLayout.class);
    target.rlBlackCardVip = Utils.findRequiredViewAsType(source, R.id.rl_black_card_vip, "field 'rlBlackCardVip'", RelativeLayout.class);
    target.tvBlackVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_black_vip_price, "field 'tvBlackVipPrice'", TextView.class);
    target.tvRecommendBlackCard = Utils.findRequiredViewAsType(source, R.id.tv_recommend_black_card, "field 'tvRecommendBlackCard'", TextView.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    // The view at htv must be an HtmlView or a subclass for the cast to succeed.
    target.htmlView = Utils.findRequiredViewAsType(source, R.id.htv, "field 'htmlView'", HtmlView.class);
    target.tvDetailActName = Utils.findRequiredViewAsType(source, R.id.tv_detail_act_name, "field 'tvDetailActName'", TextView.class);
    // tvCollectCoupons is both a target field and a click source, so it gets a typed field and a
    // kept plain reference.
    view = Utils.findRequiredView(source, R.id.tv_collect_coupons, "field 'tvCollectCoupons' and method 'onClick'");
    target.tvCollectCoupons = Utils.castView(view, R.id.tv_collect_coupons, "field 'tvCollectCoupons'", TextView.class);
    tvCollectCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSpecialCounter = Utils.findRequiredViewAsType(source, R.id.rv_special_counter, "field 'rvSpecialCounter'", RecyclerView.class);
    // tv_open_card has no field on the target and is looked up only to attach a click handler.
    // tvOpenCardView is the only reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_open_card, "method 'onClick'");
    tvOpenCardView = view;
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
    ShopDetailActivity target = this.target;
    // Clearing this.target before anything else makes a second call throw here. It never reaches
    // the view fields below, which that first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references into the view tree. Any
    // read of these fields after unbind returns null.
    target.mXBanner = null;
    target.tvShopDetailPrice = null;
    target.ivShopDetailCountry = null;
    target.tvShopDetailCountry = null;
    target.tvAddCar = null;
    target.tvShopSignTitle = null;
    target.tvShopDetailTitle = null;
    target.llRecommendBrand = null;
    target.tvCustomerService = null;
    target.tvGoodCar = null;
    target.tvAddGoodCar = null;
    target.tvAtOneBuy = null;
    target.obScroll = null;
    target.toolbarCommon = null;
    target.tvCommonTitle = null;
    target.ivDetailBack = null;
    target.ivCommonShare = null;
    target.recyclerView = null;
    target.tvShopName = null;
    target.tvDetailStoreName = null;
    target.tvShopContentTip = null;
    target.llSku = null;
    target.tvSellOut = null;
    target.tvDetailDiscountMoney = null;
    target.tvDetailDiscount = null;
    target.ivStore = null;
    target.rlStoreBrand = null;
    target.tvShop = null;
    target.llDetailPrice = null;
    target.rlBlackCardVip = null;
    target.tvBlackVipPrice = null;
    target.tvRecommendBlackCard = null;
    target.rlStore = null;
    target.htmlView = null;
    target.tvDetailActName = null;
    target.tvCollectCoupons = null;
    target.rvSpecialCounter = null;

    // Detaching each listener cuts the path from the view back to the activity through the
    // captured target. These ten fields are non-null here, because a constructor that returned
    // normally set every one of them.
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvGoodCarView.setOnClickListener(null);
    tvGoodCarView = null;
    tvAddGoodCarView.setOnClickListener(null);
    tvAddGoodCarView = null;
    tvAtOneBuyView.setOnClickListener(null);
    tvAtOneBuyView = null;
    ivDetailBackView.setOnClickListener(null);
    ivDetailBackView = null;
    ivCommonShareView.setOnClickListener(null);
    ivCommonShareView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvCollectCouponsView.setOnClickListener(null);
    tvCollectCouponsView = null;
    tvOpenCardView.setOnClickListener(null);
    tvOpenCardView = null;
  }
}
