/*
 * Binds ConfirmOrderActivity's layout views to its fields and routes taps on the address row, the
 * pay button and the card price text to the activity's single onClick handler. The constructor
 * looks up each view by id under a root view, assigns it to the activity and remembers the three
 * clickable views. unbind later undoes all of this. Construction must happen after the activity's
 * content is set, and unbind may be called only once.
 */
package com.allatia.julifang.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View rlAddressView;

  private View btvPayMoneyView;

  private View tvCardSalePriceView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no explicit root, the window's decor view is searched, so every id in the activity's
    // content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddressProvenceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_address_provence_city_area, "field 'tvAddressProvenceCityArea'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressUserName = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tvAddressUserName'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // field, stored and given a listener. A missing id makes the lookup throw, with the quoted
    // field description in the message.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, then forwards
    // to onClick, which tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'rvConfirmOrder'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btv_pay_money, "field 'btvPayMoney' and method 'onClick'");
    target.btvPayMoney = Utils.castView(view, R.id.btv_pay_money, "field 'btvPayMoney'", TextView.class);
    btvPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSharingCardSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sharing_card_sale_price, "field 'tvSharingCardSalePrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvCostName = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'tvCostName'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvSaleInfo = Utils.findRequiredViewAsType(source, R.id.tv_sale_info, "field 'tvSaleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_sale_price, "field 'tvCardSalePrice' and method 'onClick'");
    target.tvCardSalePrice = Utils.castView(view, R.id.tv_card_sale_price, "field 'tvCardSalePrice'", TextView.class);
    tvCardSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressProvenceCityArea = null;
    target.tvAddressDetail = null;
    target.tvAddressUserName = null;
    target.rlAddress = null;
    target.rvConfirmOrder = null;
    target.tvPayMoney = null;
    target.btvPayMoney = null;
    target.tvSharingCardSalePrice = null;
    target.tvShopPrice = null;
    target.tvCostName = null;
    target.tvCostPrice = null;
    target.tvSaleInfo = null;
    target.tvCardSalePrice = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving them
    // attached would keep the activity reachable from its views.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btvPayMoneyView.setOnClickListener(null);
    btvPayMoneyView = null;
    tvCardSalePriceView.setOnClickListener(null);
    tvCardSalePriceView = null;
  }
}
