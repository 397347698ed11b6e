/*
 * Binds EditResultActivity's nickname EditText and save TextView by id. A click on the save view
 * calls the activity's onClick. unbind clears both fields and the listener.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class EditResultActivity_ViewBinding implements Unbinder {
  private EditResultActivity target;

  private View sourceView;

  @UiThread
  public EditResultActivity_ViewBinding(EditResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditResultActivity_ViewBinding(final EditResultActivity target, View source) {
    this.target = target;

    View view;
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
    // The save view is both a field and a click target, so it is looked up once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_nick_save, "field 'tvNickSave' and method 'onClick'");
    target.tvNickSave = Utils.castView(view, R.id.tv_nick_save, "field 'tvNickSave'", TextView.class);
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send the
    // nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditResultActivity target = this.target;
    // Guards against a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNickName = null;
    target.tvNickSave = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
