/*
 * Connects SearchResultFragment's bound fields to the views found under a root view and sends
 * clicks on the three sort labels to the fragment's onClick. The constructor looks up each id
 * through ButterKnife's Utils, which fails if a view is missing or has another type. It keeps the
 * three clickable views so that unbind can detach their listeners. unbind works once: it nulls
 * every bound field and the target, and a second call throws.
 */
package com.allatia.julifang.search.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already cleared.
   */
  private SearchResultFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewSynthesizeRecommend;

  private View viewSalesVolume;

  private View viewSearchResultPrice;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.rvSearchFragment = Utils.findRequiredViewAsType(source, R.id.rv_order_fragment, "field 'rvSearchFragment'", RecyclerView.class);
    target.smlSearchResult = Utils.findRequiredViewAsType(source, R.id.sml_order_fragment, "field 'smlSearchResult'", SmartRefreshLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize_recommend, "field 'tvSynthesizeRecommend' and method 'onClick'");
    target.tvSynthesizeRecommend = Utils.castView(view, R.id.tv_synthesize_recommend, "field 'tvSynthesizeRecommend'", TextView.class);
    viewSynthesizeRecommend = view;
    // ButterKnife's DebouncingOnClickListener filters clicks that arrive in quick succession
    // before passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onClick'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_result_price, "field 'tvSearchResultPrice' and method 'onClick'");
    target.tvSearchResultPrice = Utils.castView(view, R.id.tv_search_result_price, "field 'tvSearchResultPrice'", TextView.class);
    viewSearchResultPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSearchUp = Utils.findRequiredViewAsType(source, R.id.iv_search_up, "field 'ivSearchUp'", ImageView.class);
    target.ivSearchDown = Utils.findRequiredViewAsType(source, R.id.iv_search_down, "field 'ivSearchDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchFragment = null;
    target.smlSearchResult = null;
    target.llSearchResult = null;
    target.tvSynthesizeRecommend = null;
    target.tvSalesVolume = null;
    target.tvSearchResultPrice = null;
    target.ivSearchUp = null;
    target.ivSearchDown = null;

    // Removing the listeners drops their references to the fragment held by the anonymous classes.
    viewSynthesizeRecommend.setOnClickListener(null);
    viewSynthesizeRecommend = null;
    viewSalesVolume.setOnClickListener(null);
    viewSalesVolume = null;
    viewSearchResultPrice.setOnClickListener(null);
    viewSearchResultPrice = null;
  }
}
