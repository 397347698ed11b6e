/*
 * Connects BusinessFragment's views to its fields and click handler, and undoes that on unbind.
 * The constructor looks up each required view in the inflated layout and casts it into the
 * fragment's field. It routes clicks on four views to the single onClick, which tells them apart
 * by id. It keeps each clickable view so that unbind can detach the listeners after clearing the
 * fragment's fields, and unbind may run only once.
 */
package com.allatia.julifang.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private BusinessFragment target;

  private View ivRvVisibleView;

  private View tvBusinessSaiChoiceView;

  private View tvSearchHomeView;

  private View ivHomeTypeView;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the description string when the id is not in the layout, so
    // each of these ids must exist in the inflated view.
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    target.srlBusiness = Utils.findRequiredViewAsType(source, R.id.srl_business, "field 'srlBusiness'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rv_visible, "field 'ivRvVisible' and method 'onClick'");
    target.ivRvVisible = Utils.castView(view, R.id.iv_rv_visible, "field 'ivRvVisible'", ImageView.class);
    ivRvVisibleView = view;
    // The debouncing listener drops clicks that come too soon after one already being handled, so
    // a double tap does not open a screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_sai_choice, "field 'tvBusinessSaiChoice' and method 'onClick'");
    target.tvBusinessSaiChoice = Utils.castView(view, R.id.tv_business_sai_choice, "field 'tvBusinessSaiChoice'", TextView.class);
    tvBusinessSaiChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next are used only for clicks, so no fragment field is set, but each is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_search_home, "method 'onClick'");
    tvSearchHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_type, "method 'onClick'");
    ivHomeTypeView = view;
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
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusiness = null;
    target.srlBusiness = null;
    target.ivRvVisible = null;
    target.tvBusinessSaiChoice = null;

    // Listeners are removed so these views no longer call back into the fragment after it is
    // released.
    ivRvVisibleView.setOnClickListener(null);
    ivRvVisibleView = null;
    tvBusinessSaiChoiceView.setOnClickListener(null);
    tvBusinessSaiChoiceView = null;
    tvSearchHomeView.setOnClickListener(null);
    tvSearchHomeView = null;
    ivHomeTypeView.setOnClickListener(null);
    ivHomeTypeView = null;
  }
}
