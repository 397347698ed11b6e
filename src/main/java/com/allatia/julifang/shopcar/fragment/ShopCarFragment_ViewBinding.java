/*
 * Binds the shopping-cart fragment's views. The constructor looks up each required child of the
 * given root view and stores it in the fragment's fields. Clicks on the submit, manager, delete
 * and go-shopping views are routed to the fragment's single onClick through a debouncing listener.
 * Those four clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind clears every bound fragment field and every kept view, and a second call
 * throws IllegalStateException.
 */
package com.allatia.julifang.shopcar.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ShopCarFragment target;

  /**
   * Kept here so unbind can remove the click listener even after the fragment's own field has been
   * cleared.
   */
  private View viewSubmitAccount;

  private View viewShopCarManager;

  private View viewCarDelete;

  private View viewGoShopping;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rvGoodCar = Utils.findRequiredViewAsType(source, R.id.rv_good_car, "field 'rvGoodCar'", RecyclerView.class);
    target.rbCheckAll = Utils.findRequiredViewAsType(source, R.id.rb_check_all, "field 'rbCheckAll'", CheckBox.class);
    target.tvGoodAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_all_price, "field 'tvGoodAllPrice'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view object is
    // both stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_account, "field 'tvSubmitAccount' and method 'onClick'");
    target.tvSubmitAccount = Utils.castView(view, R.id.tv_submit_account, "field 'tvSubmitAccount'", TextView.class);
    viewSubmitAccount = view;
    // The debouncing listener ignores further clicks that arrive right after one it has passed on,
    // so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_car_manager, "field 'tvShopCarManager' and method 'onClick'");
    target.tvShopCarManager = Utils.castView(view, R.id.tv_shop_car_manager, "field 'tvShopCarManager'", TextView.class);
    viewShopCarManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_delete, "field 'tvCarDelete' and method 'onClick'");
    target.tvCarDelete = Utils.castView(view, R.id.tv_car_delete, "field 'tvCarDelete'", TextView.class);
    viewCarDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_shop_car, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlShopCarBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_car_bottom, "field 'rlShopCarBottom'", RelativeLayout.class);
    target.llCarEmpty = Utils.findRequiredViewAsType(source, R.id.ll_car_empty, "field 'llCarEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "field 'tvGoShopping' and method 'onClick'");
    target.tvGoShopping = Utils.castView(view, R.id.tv_go_shopping, "field 'tvGoShopping'", TextView.class);
    viewGoShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail at once
    // instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodCar = null;
    target.rbCheckAll = null;
    target.tvGoodAllPrice = null;
    target.tvSubmitAccount = null;
    target.tvShopCarManager = null;
    target.tvCarDelete = null;
    target.smartRefreshLayout = null;
    target.rlShopCarBottom = null;
    target.llCarEmpty = null;
    target.tvGoShopping = null;
    target.tvContent = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    viewSubmitAccount.setOnClickListener(null);
    viewSubmitAccount = null;
    viewShopCarManager.setOnClickListener(null);
    viewShopCarManager = null;
    viewCarDelete.setOnClickListener(null);
    viewCarDelete = null;
    viewGoShopping.setOnClickListener(null);
    viewGoShopping = null;
  }
}
