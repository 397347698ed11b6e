/*
 * Binds the widgets of an order detail screen to fields of OrderDetailActivity and sends taps on
 * seven of them to the activity's single onClick method. The constructor looks up each view by id
 * under the source view and casts it to the field's type. It also keeps its own references to the
 * clickable views, so unbind can still detach their listeners after the activity's fields are
 * nulled. unbind is meant to run once after construction: it clears every field and listener it
 * set, and a second call throws.
 */
package com.allatia.julifang.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.allatia.julifang.common.widget.ObservableScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks this binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This and the six fields below hold only the clickable views, so unbind can reach them after
   * the matching activity fields have been set to null.
   */
  private View viewDetailBack;

  private View viewOrderDetailTitle;

  private View viewCopyOrder;

  private View viewLeftDetailOrderName;

  private View viewRightOrderDetailName;

  private View viewApplyReplace;

  private View viewCustomerService;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root so any view in the activity's layout can be found.
    // The content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view is of another
    // type. The quoted text names the field, so the error message points at the broken binding.
    target.slDetail = Utils.findRequiredViewAsType(source, R.id.sl_detail, "field 'slDetail'", ObservableScrollView.class);
    target.rlCommonTranslateTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_translate_title, "field 'rlCommonTranslateTitle'", RelativeLayout.class);
    // The view is found once and then cast, so the same instance is stored in the activity field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
    viewDetailBack = view;
    // The debouncing listener ignores a tap that arrives before the previous one has finished, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this one handler. The activity gets the tapped view v
        // and has to tell the sources apart itself, for example by id.
        target.onClick(v);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNowPayState = Utils.findRequiredViewAsType(source, R.id.tv_now_pay_state, "field 'tvNowPayState'", TextView.class);
    target.tvProvenceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_provence_city_area, "field 'tvProvenceCityArea'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvDetailAddressName = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_name, "field 'tvDetailAddressName'", TextView.class);
    // The order title text is clickable as well as displayed, so it follows the find-cast-listen
    // pattern rather than a plain typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_title, "field 'tvOrderDetailTitle' and method 'onClick'");
    target.tvOrderDetailTitle = Utils.castView(view, R.id.tv_order_detail_title, "field 'tvOrderDetailTitle'", TextView.class);
    viewOrderDetailTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "field 'tvCopyOrder' and method 'onClick'");
    target.tvCopyOrder = Utils.castView(view, R.id.tv_copy_order, "field 'tvCopyOrder'", TextView.class);
    viewCopyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayStateName = Utils.findRequiredViewAsType(source, R.id.tv_pay_state_name, "field 'tvPayStateName'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_detail_order_name, "field 'tvLeftDetailOrderName' and method 'onClick'");
    target.tvLeftDetailOrderName = Utils.castView(view, R.id.tv_left_detail_order_name, "field 'tvLeftDetailOrderName'", TextView.class);
    viewLeftDetailOrderName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_order_detail_name, "field 'tvRightOrderDetailName' and method 'onClick'");
    target.tvRightOrderDetailName = Utils.castView(view, R.id.tv_right_order_detail_name, "field 'tvRightOrderDetailName'", TextView.class);
    viewRightOrderDetailName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_replace, "field 'tvApplyReplace' and method 'onClick'");
    target.tvApplyReplace = Utils.castView(view, R.id.tv_apply_replace, "field 'tvApplyReplace'", TextView.class);
    viewApplyReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onClick'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusinessTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_total_price, "field 'tvBusinessTotalPrice'", TextView.class);
    target.tvBusinessSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_business_sale_money, "field 'tvBusinessSaleMoney'", TextView.class);
    target.tvBusinessPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_business_pay_money, "field 'tvBusinessPayMoney'", TextView.class);
    // The cast checks against RelativeLayout, so the layout element with this id has to be that
    // type, or binding fails here.
    target.llOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_bottom, "field 'llOrderBottom'", RelativeLayout.class);
    target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tvCostMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // null the activity's view fields.
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that belong to a layout which
    // is going away.
    target.slDetail = null;
    target.rlCommonTranslateTitle = null;
    target.ivDetailBack = null;
    target.tvDetailTitle = null;
    target.ivLogo = null;
    target.tvNowPayState = null;
    target.tvProvenceCityArea = null;
    target.tvDetailAddress = null;
    target.tvDetailAddressName = null;
    target.tvOrderDetailTitle = null;
    target.rvOrderDetail = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.tvCopyOrder = null;
    target.tvPayStateName = null;
    target.tvOrderPayWay = null;
    target.tvOrderPayTime = null;
    target.tvLeftDetailOrderName = null;
    target.tvRightOrderDetailName = null;
    target.tvApplyReplace = null;
    target.ivCustomerService = null;
    target.tvBusinessTotalPrice = null;
    target.tvBusinessSaleMoney = null;
    target.tvBusinessPayMoney = null;
    target.llOrderBottom = null;
    target.tvCostMoney = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise a
    // view would still reach the activity through its click listener.
    viewDetailBack.setOnClickListener(null);
    viewDetailBack = null;
    viewOrderDetailTitle.setOnClickListener(null);
    viewOrderDetailTitle = null;
    viewCopyOrder.setOnClickListener(null);
    viewCopyOrder = null;
    viewLeftDetailOrderName.setOnClickListener(null);
    viewLeftDetailOrderName = null;
    viewRightOrderDetailName.setOnClickListener(null);
    viewRightOrderDetailName = null;
    viewApplyReplace.setOnClickListener(null);
    viewApplyReplace = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
