/*
 * Binds LogisticsInfoActivity's layout views to its annotated fields and sends taps on the courier
 * text, the submit button and the back icon to the activity's onClick. Views are looked up by id
 * under a root view. The three clickable ones are kept so that unbind can strip their listeners
 * and null every field.
 */
package com.allatia.julifang.order.activity;

import android.view.View;
import android.widget.EditText;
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

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null value marks the binding as already released.
   */
  private LogisticsInfoActivity target;

  private View companyReasonView;

  private View commitView;

  private View detailBackView;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvLogisticsGoods = Utils.findRequiredViewAsType(source, R.id.rv_logistics_goods, "field 'rvLogisticsGoods'", RecyclerView.class);
    // The courier text must exist and be a TextView; a missing id or a wrong type makes the lookup
    // throw, naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_logistics_company_reason, "field 'tvLogisticsCompanyReason' and method 'onClick'");
    target.tvLogisticsCompanyReason = Utils.castView(view, R.id.tv_logistics_company_reason, "field 'tvLogisticsCompanyReason'", TextView.class);
    companyReasonView = view;
    // Rapid repeated taps are dropped before forwarding; onClick then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edInputLogisticsNo = Utils.findRequiredViewAsType(source, R.id.ed_input_logistics_no, "field 'edInputLogisticsNo'", EditText.class);
    target.slLogisticsGoods = Utils.findRequiredViewAsType(source, R.id.sl_logistics_goods, "field 'slLogisticsGoods'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_logistics_commit, "field 'tvLogisticsCommit' and method 'onClick'");
    target.tvLogisticsCommit = Utils.castView(view, R.id.tv_logistics_commit, "field 'tvLogisticsCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is both bound to a field, whose image the activity swaps while scrolling, and
    // wired to onClick, which finishes the screen.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
    detailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.rlCommonTranslateTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_translate_title, "field 'rlCommonTranslateTitle'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogisticsGoods = null;
    target.tvLogisticsCompanyReason = null;
    target.edInputLogisticsNo = null;
    target.slLogisticsGoods = null;
    target.tvLogisticsCommit = null;
    target.ivDetailBack = null;
    target.tvDetailTitle = null;
    target.rlCommonTranslateTitle = null;
    target.tvShopName = null;

    // Detaching the listeners drops the activity reference each anonymous listener captured, so
    // the views no longer keep the activity alive.
    companyReasonView.setOnClickListener(null);
    companyReasonView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    detailBackView.setOnClickListener(null);
    detailBackView = null;
  }
}
