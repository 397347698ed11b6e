/*
 * Looks up the views of a MineFragment's layout inside a root view, stores them into the
 * fragment's fields, and routes taps on nineteen of them to the fragment's single onClick(View)
 * method through debouncing listeners. The constructor runs once, on the UI thread, after the
 * layout exists, and keeps its own reference to every clickable view so that unbind() can later
 * detach each listener. unbind() undoes the work: it clears the fragment's view fields, removes
 * the listeners and refuses to run a second time.
 */
package com.allatia.julifang.mine.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(); null marks bindings that are already
   * cleared.
   */
  private MineFragment target;

  /**
   * This field and the eighteen like it below hold the clickable views only so unbind() can remove
   * their listeners. For the last ten (waitPayView onward) the fragment has no field, so these are
   * the only references kept.
   */
  private View settingView;

  private View headView;

  private View redPackagerView;

  private View flowView;

  private View customerServiceView;

  private View businessInsertView;

  private View messageView;

  private View memberNoView;

  private View accountBalanceView;

  private View waitPayView;

  private View waitSendView;

  private View waitTakeView;

  private View alreadyCompleteView;

  private View shareView;

  private View openVipView;

  private View accountWithdrawView;

  private View memberCenterView;

  private View myIntegralView;

  private View myCouponView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into the matching View field before being
    // overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "field 'tvMineSetting' and method 'onClick'");
    // castView checks the found view against the given class (ImageView here) and throws if the
    // layout holds a different type.
    target.tvMineSetting = Utils.castView(view, R.id.tv_mine_setting, "field 'tvMineSetting'", ImageView.class);
    settingView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first one. The gate is shared by all such listeners, so two quick taps, even on
    // different views, give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the fragment must tell the
        // views apart by p0, e.g. by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'ivMineHead' and method 'onClick'");
    target.ivMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored for the fragment to fill in; they get no listener.
    target.tvMineNick = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick, "field 'tvMineNick'", TextView.class);
    target.tvBrandTop = Utils.findRequiredViewAsType(source, R.id.tv_brand_top, "field 'tvBrandTop'", TextView.class);
    target.rlCheckBrand = Utils.findRequiredViewAsType(source, R.id.rl_check_brand, "field 'rlCheckBrand'", RelativeLayout.class);
    target.llVipCenter = Utils.findRequiredViewAsType(source, R.id.ll_vip_center, "field 'llVipCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_red_packager, "field 'tvMineRedPackager' and method 'onClick'");
    target.tvMineRedPackager = Utils.castView(view, R.id.tv_mine_red_packager, "field 'tvMineRedPackager'", TextView.class);
    redPackagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_flow, "field 'tvMineFlow' and method 'onClick'");
    target.tvMineFlow = Utils.castView(view, R.id.tv_mine_flow, "field 'tvMineFlow'", TextView.class);
    flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onClick'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_business_insert, "field 'tvMineBusinessInsert' and method 'onClick'");
    target.tvMineBusinessInsert = Utils.castView(view, R.id.tv_mine_business_insert, "field 'tvMineBusinessInsert'", TextView.class);
    businessInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_message, "field 'tvMineMessage' and method 'onClick'");
    // tvMineMessage is bound as an ImageView, so the layout entry must be an ImageView (or
    // subclass) or the cast fails.
    target.tvMineMessage = Utils.castView(view, R.id.tv_mine_message, "field 'tvMineMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconOrdinaryVip = Utils.findRequiredViewAsType(source, R.id.iv_icon_ordinary_vip, "field 'iconOrdinaryVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_no, "field 'tvMemberNo' and method 'onClick'");
    target.tvMemberNo = Utils.castView(view, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    memberNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    target.tvMineCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_coupon_number, "field 'tvMineCouponNumber'", TextView.class);
    target.tvMineIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral_number, "field 'tvMineIntegralNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_balance, "field 'rlAccountBalance' and method 'onClick'");
    target.rlAccountBalance = Utils.castView(view, R.id.rl_account_balance, "field 'rlAccountBalance'", RelativeLayout.class);
    accountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only bindings: the view is found and given a listener, but nothing is written into the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onClick'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send, "method 'onClick'");
    waitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_take, "method 'onClick'");
    waitTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_complete, "method 'onClick'");
    alreadyCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_account_withdraw, "method 'onClick'");
    accountWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btv_member_center, "method 'onClick'");
    memberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_integral, "method 'onClick'");
    myIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_coupon, "method 'onClick'");
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its view hierarchy is
    // gone.
    target.tvMineSetting = null;
    target.ivMineHead = null;
    target.tvMineNick = null;
    target.tvBrandTop = null;
    target.rlCheckBrand = null;
    target.llVipCenter = null;
    target.tvMineRedPackager = null;
    target.tvMineFlow = null;
    target.tvCustomerService = null;
    target.tvMineBusinessInsert = null;
    target.tvMineMessage = null;
    target.iconOrdinaryVip = null;
    target.tvMemberNo = null;
    target.tvMineMoney = null;
    target.tvMineCouponNumber = null;
    target.tvMineIntegralNumber = null;
    target.rlAccountBalance = null;

    // Each anonymous listener captured target, so a view would keep the fragment reachable until
    // its listener is removed; the field is then dropped too.
    settingView.setOnClickListener(null);
    settingView = null;
    headView.setOnClickListener(null);
    headView = null;
    redPackagerView.setOnClickListener(null);
    redPackagerView = null;
    flowView.setOnClickListener(null);
    flowView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    businessInsertView.setOnClickListener(null);
    businessInsertView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    memberNoView.setOnClickListener(null);
    memberNoView = null;
    accountBalanceView.setOnClickListener(null);
    accountBalanceView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    waitSendView.setOnClickListener(null);
    waitSendView = null;
    waitTakeView.setOnClickListener(null);
    waitTakeView = null;
    alreadyCompleteView.setOnClickListener(null);
    alreadyCompleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    accountWithdrawView.setOnClickListener(null);
    accountWithdrawView = null;
    memberCenterView.setOnClickListener(null);
    memberCenterView = null;
    myIntegralView.setOnClickListener(null);
    myIntegralView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
  }
}
