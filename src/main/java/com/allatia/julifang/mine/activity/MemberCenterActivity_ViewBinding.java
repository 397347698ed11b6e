/*
 * Connects MemberCenterActivity to its layout through ButterKnife. The constructor looks up six
 * required views into the activity's fields and wires four buttons to the activity's onClick
 * through debouncing listeners, keeping a reference to each button. unbind reverses all of this
 * and can run only once.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its being null afterwards is what marks the binding as cleared.
   */
  private MemberCenterActivity target;

  /**
   * These button references are kept only so that unbind can detach their listeners.
   */
  private View commitMoneyView;

  private View recordView;

  private View inviteView;

  private View addMemberView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvDjAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_dj_account_money, "field 'tvDjAccountMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llMemberContainer = Utils.findRequiredViewAsType(source, R.id.ll_member_container, "field 'llMemberContainer'", LinearLayout.class);
    target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_team_number, "field 'tvTeamNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_money, "method 'onClick'");
    commitMoneyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards to the shared
    // onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_add_member, "method 'onClick'");
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleTime = null;
    target.tvAccountMoney = null;
    target.tvDjAccountMoney = null;
    target.tvTotalMoney = null;
    target.llMemberContainer = null;
    target.tvTeamNumber = null;

    // Listeners are removed so the buttons no longer hold references back to the activity.
    commitMoneyView.setOnClickListener(null);
    commitMoneyView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
