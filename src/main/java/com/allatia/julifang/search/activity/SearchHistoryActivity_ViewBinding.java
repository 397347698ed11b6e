/*
 * Binds the search-history screen's views into fields of a SearchHistoryActivity. Taps on the
 * cancel text and on the close icon are routed to its onClick(View). The constructor looks up
 * every view by id and fails if one is missing. unbind later clears the same fields and listeners,
 * so the two lists must be kept in step.
 */
package com.allatia.julifang.search.activity;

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
import com.allatia.julifang.widget.TagFlowLineLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings have already been cleared.
   */
  private SearchHistoryActivity activity;

  /**
   * Kept only so unbind can remove the cancel view's click listener; closeView serves the same
   * purpose for the close icon.
   */
  private View searchCancelView;

  private View closeView;

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    activity = target;

    target.edHistorySearchContent = Utils.findRequiredViewAsType(source, R.id.ed_history_search_content, "field 'edHistorySearchContent'", EditText.class);
    View view;
    // The cancel view is fetched once, type-checked into its field, and kept for unbind. Both it
    // and the close icon pass the tapped view to onClick, so the activity receives which of the
    // two was pressed.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    this.searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onClick'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    this.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlItemSearch = Utils.findRequiredViewAsType(source, R.id.rl_item_search, "field 'rlItemSearch'", RelativeLayout.class);
    target.tfSearchHistory = Utils.findRequiredViewAsType(source, R.id.tb_search_history, "field 'tfSearchHistory'", TagFlowLineLayout.class);
    target.tfSearchHot = Utils.findRequiredViewAsType(source, R.id.tb_search_hot, "field 'tfSearchHot'", RecyclerView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvHotName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryActivity target = activity;
    // A second unbind throws, because the first call has already nulled the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.edHistorySearchContent = null;
    target.tvSearchCancel = null;
    target.ivSearchClose = null;
    target.rlItemSearch = null;
    target.tfSearchHistory = null;
    target.tfSearchHot = null;
    target.tvHotName = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
