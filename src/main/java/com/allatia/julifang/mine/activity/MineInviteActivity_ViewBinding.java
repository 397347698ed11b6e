/*
 * Binds MineInviteActivity's RecyclerView and refresh layout through ButterKnife and clears both
 * fields in unbind, which throws on a second call.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineInviteActivity_ViewBinding implements Unbinder {
  private MineInviteActivity target;

  @UiThread
  public MineInviteActivity_ViewBinding(MineInviteActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInviteActivity_ViewBinding(MineInviteActivity target, View source) {
    this.target = target;

    target.rvMineInvite = Utils.findRequiredViewAsType(source, R.id.rv_mine_invite, "field 'rvMineInvite'", RecyclerView.class);
    target.smlMineInvite = Utils.findRequiredViewAsType(source, R.id.sml_mine_invite, "field 'smlMineInvite'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInviteActivity target = this.target;
    // The target field doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineInvite = null;
    target.smlMineInvite = null;
  }
}
