/*
 * Connects PreviewImageActivity's annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity's decor view, and each lookup
 * fails with an exception if the id is missing or the view has another type. unbind() nulls every
 * field and may run only once; a second call throws IllegalStateException.
 */
package com.allatia.julifang.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    target.crossIv = Utils.findRequiredViewAsType(source, R.id.crossIv, "field 'crossIv'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.centerIv, "field 'centerIv'", ImageView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.saveTv, "field 'saveTv'", TextView.class);
    target.photoOrderTv = Utils.findRequiredViewAsType(source, R.id.photoOrderTv, "field 'photoOrderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crossIv = null;
    target.mPager = null;
    target.centerIv = null;
    target.saveTv = null;
    target.photoOrderTv = null;
  }
}
