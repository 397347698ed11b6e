/*
 * Connects SaleActivity to its layout. The constructor looks up each annotated view by id, stores
 * it in the matching field, and attaches listeners that forward clicks on the three clickable
 * views to SaleActivity.onClick. unbind undoes all of this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.allatia.julifang.order.activity;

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
import com.allatia.julifang.common.widget.ObservableScrollView;

public class SaleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can be cleared; a null value marks the binding as already released.
   */
  private SaleActivity target;

  /**
   * Clickable views are kept separately so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View contractLogisticsInfoView;

  private View againApplyView;

  private View detailBackView;

  @UiThread
  public SaleActivity_ViewBinding(SaleActivity target) {
    // For an activity, the search root is the window's decor view, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleActivity_ViewBinding(final SaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another type, so a layout change shows up at bind time rather than later as a
    // null field.
    target.ivSaleStatePic = Utils.findRequiredViewAsType(source, R.id.iv_sale_state_pic, "field 'ivSaleStatePic'", ImageView.class);
    target.tvSaleContent = Utils.findRequiredViewAsType(source, R.id.tv_sale_content, "field 'tvSaleContent'", TextView.class);
    target.rvSaleGoods = Utils.findRequiredViewAsType(source, R.id.rv_sale_goods, "field 'rvSaleGoods'", RecyclerView.class);
    // The view is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_contract_logistics_info, "field 'tvContractLogisticsInfo' and method 'onClick'");
    target.tvContractLogisticsInfo = Utils.castView(view, R.id.tv_contract_logistics_info, "field 'tvContractLogisticsInfo'", TextView.class);
    contractLogisticsInfoView = view;
    // Debouncing drops repeat clicks fired in quick succession, so one tap triggers one action,
    // such as a single cancel dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_apply, "field 'tvAgainApply' and method 'onClick'");
    target.tvAgainApply = Utils.castView(view, R.id.tv_again_apply, "field 'tvAgainApply'", TextView.class);
    againApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBackReason = Utils.findRequiredViewAsType(source, R.id.tv_back_reason, "field 'tvBackReason'", TextView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.tvBackCount = Utils.findRequiredViewAsType(source, R.id.tv_back_count, "field 'tvBackCount'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.slSale = Utils.findRequiredViewAsType(source, R.id.sl_sale, "field 'slSale'", ObservableScrollView.class);
    // Bound like the other two clickable views; its click reaches baseFinish through onClick.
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
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llBackMoney = Utils.findRequiredViewAsType(source, R.id.ll_back_money, "field 'llBackMoney'", LinearLayout.class);
    target.tvApplyPostSale = Utils.findRequiredViewAsType(source, R.id.tv_apply_post_sale, "field 'tvApplyPostSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleActivity target = this.target;
    // A second unbind fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.ivSaleStatePic = null;
    target.tvSaleContent = null;
    target.rvSaleGoods = null;
    target.tvContractLogisticsInfo = null;
    target.tvAgainApply = null;
    target.tvBackReason = null;
    target.tvBackMoney = null;
    target.tvBackCount = null;
    target.tvApplyTime = null;
    target.slSale = null;
    target.ivDetailBack = null;
    target.tvDetailTitle = null;
    target.rlCommonTranslateTitle = null;
    target.tvShopName = null;
    target.llBackMoney = null;
    target.tvApplyPostSale = null;

    // The listeners capture the target activity, so they are removed so that the views no longer
    // reach it.
    contractLogisticsInfoView.setOnClickListener(null);
    contractLogisticsInfoView = null;
    againApplyView.setOnClickListener(null);
    againApplyView = null;
    detailBackView.setOnClickListener(null);
    detailBackView = null;
  }
}
