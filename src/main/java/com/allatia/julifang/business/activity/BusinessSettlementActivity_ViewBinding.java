/*
 * Looks up the web view in the activity's window decor, or in a given view, and stores it in the
 * activity's webView field. Unbind sets that field to null and throws an exception if called
 * twice.
 */
package com.allatia.julifang.business.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class BusinessSettlementActivity_ViewBinding implements Unbinder {
  private BusinessSettlementActivity target;

  @UiThread
  public BusinessSettlementActivity_ViewBinding(BusinessSettlementActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSettlementActivity_ViewBinding(BusinessSettlementActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
