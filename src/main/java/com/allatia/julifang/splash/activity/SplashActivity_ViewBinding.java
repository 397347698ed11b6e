/*
 * Binds SplashActivity's image view from a root view, using the window's decor view when only the
 * activity is given. unbind clears the field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.allatia.julifang.splash.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if bg_splash is missing or is not an ImageView, so the splash layout must contain it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.bg_splash, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
