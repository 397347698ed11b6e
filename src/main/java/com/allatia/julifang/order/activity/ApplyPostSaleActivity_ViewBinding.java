/*
 * Binds the views of ApplyPostSaleActivity's layout to its fields and wires six clickable views to
 * the activity's single onClick handler. The constructor looks up each view by id and assigns it
 * to a target field. Views that also get a click handler are kept in private fields here so that
 * unbind can detach their listeners later. unbind works once only: it clears the target's view
 * fields and the listeners, and a second call throws.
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

public class ApplyPostSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so it also records whether unbind has
   * already run.
   */
  private ApplyPostSaleActivity target;

  /**
   * This field and the five below hold only the views that get click listeners, so unbind can
   * remove those listeners without another lookup.
   */
  private View resetChoiceShopView;

  private View postSaleOrderCopyView;

  private View detailBackView;

  private View backMoneyReplaceGoodView;

  private View backMoneyView;

  private View backReplaceGoodView;

  @UiThread
  public ApplyPostSaleActivity_ViewBinding(ApplyPostSaleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPostSaleActivity_ViewBinding(final ApplyPostSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description goes into that error message.
    target.tvPostSaleOrder = Utils.findRequiredViewAsType(source, R.id.tv_post_sale_order, "field 'tvPostSaleOrder'", TextView.class);
    target.tvOrderMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderMakeTime'", TextView.class);
    // A clickable view is fetched once as a plain View, cast separately for the field, and then
    // kept in a private field for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_reset_choice_shop, "field 'tvResetChoiceShop' and method 'onClick'");
    target.tvResetChoiceShop = Utils.castView(view, R.id.tv_reset_choice_shop, "field 'tvResetChoiceShop'", TextView.class);
    resetChoiceShopView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every wired view forwards to the same target.onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_sale_order_copy, "field 'tvPostSaleOrderCopy' and method 'onClick'");
    target.tvPostSaleOrderCopy = Utils.castView(view, R.id.tv_post_sale_order_copy, "field 'tvPostSaleOrderCopy'", TextView.class);
    postSaleOrderCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOrderContainer = Utils.findRequiredViewAsType(source, R.id.rl_order_container, "field 'rlOrderContainer'", RelativeLayout.class);
    target.rvApplyPostSaleGoods = Utils.findRequiredViewAsType(source, R.id.rv_apply_post_sale_goods, "field 'rvApplyPostSaleGoods'", RecyclerView.class);
    target.rlShopList = Utils.findRequiredViewAsType(source, R.id.rl_shop_list, "field 'rlShopList'", RelativeLayout.class);
    target.tvApplyPostSale = Utils.findRequiredViewAsType(source, R.id.tv_apply_post_sale, "field 'tvApplyPostSale'", TextView.class);
    target.slApplyPostSale = Utils.findRequiredViewAsType(source, R.id.sl_apply_post_sale, "field 'slApplyPostSale'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
    detailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.rlCommonTranslateTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_translate_title, "field 'rlCommonTranslateTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_money_replace_good, "field 'rlBackMoneyReplaceGood' and method 'onClick'");
    target.rlBackMoneyReplaceGood = Utils.castView(view, R.id.rl_back_money_replace_good, "field 'rlBackMoneyReplaceGood'", RelativeLayout.class);
    backMoneyReplaceGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_money, "field 'rlBackMoney' and method 'onClick'");
    target.rlBackMoney = Utils.castView(view, R.id.rl_back_money, "field 'rlBackMoney'", RelativeLayout.class);
    backMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_replace_good, "field 'rlBackReplaceGood' and method 'onClick'");
    target.rlBackReplaceGood = Utils.castView(view, R.id.rl_back_replace_good, "field 'rlBackReplaceGood'", RelativeLayout.class);
    backReplaceGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeated unbind hits
    // the IllegalStateException.
    ApplyPostSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that are being torn down.
    target.tvPostSaleOrder = null;
    target.tvOrderMakeTime = null;
    target.tvResetChoiceShop = null;
    target.tvPostSaleOrderCopy = null;
    target.rlOrderContainer = null;
    target.rvApplyPostSaleGoods = null;
    target.rlShopList = null;
    target.tvApplyPostSale = null;
    target.slApplyPostSale = null;
    target.ivDetailBack = null;
    target.tvDetailTitle = null;
    target.rlCommonTranslateTitle = null;
    target.rlBackMoneyReplaceGood = null;
    target.rlBackMoney = null;
    target.rlBackReplaceGood = null;
    target.tvShopName = null;

    // Removing each listener breaks the path from the view back to the target held by the
    // anonymous listener, and the kept reference is then dropped too.
    resetChoiceShopView.setOnClickListener(null);
    resetChoiceShopView = null;
    postSaleOrderCopyView.setOnClickListener(null);
    postSaleOrderCopyView = null;
    detailBackView.setOnClickListener(null);
    detailBackView = null;
    backMoneyReplaceGoodView.setOnClickListener(null);
    backMoneyReplaceGoodView = null;
    backMoneyView.setOnClickListener(null);
    backMoneyView = null;
    backReplaceGoodView.setOnClickListener(null);
    backReplaceGoodView = null;
  }
}
