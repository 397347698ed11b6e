/*
 * Connects OrderHomeFragment's list, refresh layout and throw layout to views in the inflated
 * layout by id, and clears those fields again. The constructor fills each field with
 * findRequiredViewAsType, which fails when the id is missing or the view has another type. unbind
 * sets every field to null and drops the target.
 */
package com.allatia.julifang.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

public class OrderHomeFragment_ViewBinding implements Unbinder {
    private OrderHomeFragment target;

    @UiThread
    public OrderHomeFragment_ViewBinding(OrderHomeFragment target, View source) {
        this.target = target;

        target.rvOrderFragment = Utils.findRequiredViewAsType(source, R.id.rv_order_fragment, "field 'rvOrderFragment'", RecyclerView.class);
        target.smlOrderFragment = Utils.findRequiredViewAsType(source, R.id.sml_order_fragment, "field 'smlOrderFragment'", SmartRefreshLayout.class);
        target.throwLayout = Utils.findRequiredViewAsType(source, R.id.throw_layout, "field 'throwLayout'", ThrowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHomeFragment target = this.target;
        // A second unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderFragment = null;
        target.smlOrderFragment = null;
        target.throwLayout = null;
    }
}
