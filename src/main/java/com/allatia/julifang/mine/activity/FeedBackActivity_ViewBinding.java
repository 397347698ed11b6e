/*
 * Binds FeedBackActivity's suggestion EditText, submit TextView and image RecyclerView by id. A
 * click on the submit view calls the activity's onClick. unbind clears all three fields and the
 * listener.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View sourceView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.edSuggestion = Utils.findRequiredViewAsType(source, R.id.ed_suggestion, "field 'edSuggestion'", EditText.class);
    // The submit view is both a field and the click target, so it is looked up once, cast for the
    // field, and kept in sourceView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit_suggestion, "field 'tvSubmitSuggestion' and method 'onClick'");
    target.tvSubmitSuggestion = Utils.castView(view, R.id.tv_submit_suggestion, "field 'tvSubmitSuggestion'", TextView.class);
    sourceView = view;
    // Debounced so repeated quick taps on submit do not send the same feedback several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The image list is bound after the click wiring; the order does not matter, because all
    // lookups finish before the constructor returns.
    target.rvSuggestionPic = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_pic, "field 'rvSuggestionPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSuggestion = null;
    target.tvSubmitSuggestion = null;
    target.rvSuggestionPic = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
