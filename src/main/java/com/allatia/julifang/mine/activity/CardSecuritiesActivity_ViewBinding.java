/*
 * Butter Knife binding that assigns CardSecuritiesActivity's three view fields from the layout and
 * nulls them on unbind.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class CardSecuritiesActivity_ViewBinding implements Unbinder {
  private CardSecuritiesActivity target;

  @UiThread
  public CardSecuritiesActivity_ViewBinding(CardSecuritiesActivity target) {
    // Looks views up in the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSecuritiesActivity_ViewBinding(CardSecuritiesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvCardSecurityTime = Utils.findRequiredViewAsType(source, R.id.tv_card_security_time, "field 'tvCardSecurityTime'", TextView.class);
    target.rvCardSecurity = Utils.findRequiredViewAsType(source, R.id.rv_card_security, "field 'rvCardSecurity'", RecyclerView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSecuritiesActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardSecurityTime = null;
    target.rvCardSecurity = null;
    target.tvInstructions = null;
  }
}
