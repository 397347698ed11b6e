/*
 * Butter Knife binding for NeedOrderFragment. The constructor finds the required WebView by id and
 * assigns it to mWebView. unbind clears both that field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.allatia.julifang.needorder.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class NeedOrderFragment_ViewBinding implements Unbinder {
  private NeedOrderFragment target;

  @UiThread
  public NeedOrderFragment_ViewBinding(NeedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or the view is not a
    // WebView. The description string names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_container, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
