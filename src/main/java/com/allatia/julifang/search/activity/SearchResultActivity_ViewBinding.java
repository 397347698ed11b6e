/*
 * Binds the result screen's tab layout, pager, cancel text and search box into a
 * SearchResultActivity. Taps on the search box are forwarded to the activity's no-argument
 * onClick. Construction fails if any id is missing, and unbind reverses exactly these assignments.
 */
package com.allatia.julifang.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private SearchResultActivity target;

  /**
   * Only the search box gets a click listener, so it is the only view kept for unbind.
   */
  private View searchContentView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches from the window decor view, so the layout must be in place before binding.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity activity, View source) {
    this.target = activity;

    activity.tabSearchResult = Utils.findRequiredViewAsType(source, R.id.tb_search_result, "field 'tabSearchResult'", SlidingTabLayout.class);
    activity.vpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_search_result, "field 'vpSearchResult'", ViewPager.class);
    activity.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    // The view is found untyped first, so the same reference can be cast into the field and also
    // given the listener.
    View view; view = Utils.findRequiredView(source, R.id.ed_history_search_content, "field 'edHistorySearchContent' and method 'onClick'");
    activity.edHistorySearchContent = Utils.castView(view, R.id.ed_history_search_content, "field 'edHistorySearchContent'", EditText.class);
    this.searchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSearchResult = null;
    target.vpSearchResult = null;
    target.tvSearchCancel = null;
    target.edHistorySearchContent = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    searchContentView.setOnClickListener(null);
    searchContentView = null;
  }
}
