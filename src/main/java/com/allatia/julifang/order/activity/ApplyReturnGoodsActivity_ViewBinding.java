/*
 * Looks up the return-goods screen's views by resource id inside a source view tree, stores each
 * one in the matching field of the activity, and hooks the reason row, the commit button and the
 * back icon to the activity's single onClick. The constructors run once on the UI thread before
 * the activity touches any bound field. unbind undoes the work in one pass: it nulls every field
 * it filled, detaches the three click listeners and drops its own references. After unbind, the
 * instance cannot be reused.
 */
package com.allatia.julifang.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.allatia.julifang.common.widget.ObservableScrollView;

public class ApplyReturnGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value is the marker that bindings were already
     * cleared.
     */
    private ApplyReturnGoodsActivity target;

    /**
     * Only views that got a click listener are kept here, so unbind can remove those listeners;
     * the other views are held only by the activity's fields.
     */
    private View viewDetailBack;
    private View viewReturnCommit;
    private View viewReturnReason;

    @UiThread
    public ApplyReturnGoodsActivity_ViewBinding(ApplyReturnGoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyReturnGoodsActivity_ViewBinding(final ApplyReturnGoodsActivity target, View source) {
        // Every required lookup throws if the id is absent or the view has the wrong type, and the
        // error text names the field, so a layout change that drops or retypes one of these ids
        // fails here at bind time.
        this.target = target;

        View view;
        target.rvApplyReturnGoods = Utils.findRequiredViewAsType(source, R.id.rv_apply_return_goods, "field 'rvApplyReturnGoods'", RecyclerView.class);
        // This view needs both a typed field and a listener, so it is fetched once as a plain
        // View, cast for the field, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_return_reason, "field 'tvReturnReason' and method 'onClick'");
        target.tvReturnReason = Utils.castView(view, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
        viewReturnReason = view;
        // The debouncing listener ignores a second tap that arrives before the first one's reset
        // has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same target.onClick, which has to tell the
                // views apart by the id of v.
                target.onClick(v);
            }
        });
        target.tvApplyReturnName = Utils.findRequiredViewAsType(source, R.id.tv_apply_return_name, "field 'tvApplyReturnName'", TextView.class);
        target.tvApplyReturnTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_return_total_price, "field 'tvApplyReturnTotalPrice'", TextView.class);
        target.tvBackLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_back_leave_message, "field 'tvBackLeaveMessage'", TextView.class);
        target.edInputReason = Utils.findRequiredViewAsType(source, R.id.ed_input_reason, "field 'edInputReason'", EditText.class);
        target.slApplyGood = Utils.findRequiredViewAsType(source, R.id.sl_apply_goods, "field 'slApplyGood'", ObservableScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_return_commit, "field 'tvReturnCommit' and method 'onClick'");
        target.tvReturnCommit = Utils.castView(view, R.id.tv_return_commit, "field 'tvReturnCommit'", TextView.class);
        viewReturnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
        target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
        viewDetailBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.rlCommonTranslateTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_translate_title, "field 'rlCommonTranslateTitle'", RelativeLayout.class);
        target.tvReturnMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_return_money_tip, "field 'tvReturnMoneyTip'", TextView.class);
        target.rvUpPicture = Utils.findRequiredViewAsType(source, R.id.rv_up_picture, "field 'rvUpPicture'", RecyclerView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rlApplyReturnReason = Utils.findRequiredViewAsType(source, R.id.rl_apply_return_reason, "field 'rlApplyReturnReason'", RelativeLayout.class);
        target.rlApplyReturnMoney = Utils.findRequiredViewAsType(source, R.id.rl_apply_return_money, "field 'rlApplyReturnMoney'", RelativeLayout.class);
        target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyReturnGoodsActivity target = this.target;
        // A second unbind call fails loudly instead of silently nulling fields on an activity that
        // may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so even if a later step throws, the next call still sees
        // the bindings as cleared.
        this.target = null;

        target.rvApplyReturnGoods = null;
        target.tvReturnReason = null;
        target.tvApplyReturnName = null;
        target.tvApplyReturnTotalPrice = null;
        target.tvBackLeaveMessage = null;
        target.edInputReason = null;
        target.slApplyGood = null;
        target.tvReturnCommit = null;
        target.ivDetailBack = null;
        target.tvDetailTitle = null;
        target.rlCommonTranslateTitle = null;
        target.tvReturnMoneyTip = null;
        target.rvUpPicture = null;
        target.tvShopName = null;
        target.rlApplyReturnReason = null;
        target.rlApplyReturnMoney = null;
        target.tvReasonTitle = null;

        // Removing the listeners breaks the path from the views back to the activity through the
        // anonymous listeners, which capture target.
        viewReturnReason.setOnClickListener(null);
        viewReturnReason = null;
        viewReturnCommit.setOnClickListener(null);
        viewReturnCommit = null;
        viewDetailBack.setOnClickListener(null);
        viewDetailBack = null;
    }
}
