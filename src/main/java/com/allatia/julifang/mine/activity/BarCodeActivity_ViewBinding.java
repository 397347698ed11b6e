/*
 * Butter Knife binding for BarCodeActivity: it assigns the six view fields and wires the save
 * button to the activity's onClick. unbind reverses both.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View saveImageView;

  @UiThread
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.ivShareHead = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'ivShareHead'", ImageView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'relativeLayout'", RelativeLayout.class);
    target.llContainerView = Utils.findRequiredViewAsType(source, R.id.ll_container_view, "field 'llContainerView'", LinearLayout.class);
    // The view is required; a layout without tv_save_image makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_save_image, "method 'onClick'");
      saveImageView = view;
      // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so
      // one tap starts one permission request.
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
    BarCodeActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareName = null;
    target.ivBarCode = null;
    target.ivShareHead = null;
    target.ivCommonBack = null;
    target.relativeLayout = null;
    target.llContainerView = null;

      // Removing the listener drops its reference to the activity along with the cleared fields.
      saveImageView.setOnClickListener(null);
      saveImageView = null;
  }
}
