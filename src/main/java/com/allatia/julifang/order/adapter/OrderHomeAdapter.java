/*
 * Draws one row per order with its number, a status label, totals, two action buttons and a nested
 * list of its items. The status label and button set are chosen from the order state, and an
 * after-sale id takes priority over the state. Button taps are only registered here and go to the
 * host through the library's child-click listener. Tapping any nested item opens the order detail
 * screen. The fields orderStateText and childAdapter are overwritten on every bind, so each one
 * only holds values for the row bound last.
 */
package com.allatia.julifang.order.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.order.activity.OrderDetailActivity;
import com.allatia.julifang.util.BigDecimalUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.Map;

/***列表适配器**/
public class OrderHomeAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    //子订单列表适配器
    private OrderHomeChildAdapter childAdapter = null;
    //订单状态
    private String orderStateText = null;

    /**
     * Registers the left button, the right button and the copy view as child-click targets, so the
     * screen that hosts this adapter decides what each tap does.
     */
    public OrderHomeAdapter(int layoutResId) {
        super(layoutResId);
        //左右和复制订的点击事件
        addChildClickViewIds(R.id.tv_left_order_name, R.id.tv_right_order_name, R.id.tv_copy_order);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean orderListBean) {
        baseViewHolder.setText(R.id.tv_order_number, orderListBean.getSn());
        //统一获取订单状态
        Map<String, String> orderTable = MapDateUtil.getOrderTable(getContext());
        TextView stateName = baseViewHolder.getView(R.id.tv_pay_state_name);
        // An order with an after-sale id shows the after_sale label whatever its state is.
        if (!StringUtil.isEmpty(orderListBean.getAfterSaleId())) {
            orderStateText = getContext().getString(R.string.after_sale);
        } else {
            //完成的订单显示不同图片
            if (orderListBean.getOrderState().equals("completed")) {
                // A completed order shows no text and uses the order_finish image as its
                // background instead.
                orderStateText = "";
                stateName.setBackgroundResource(R.mipmap.order_finish);
            } else {
                // For other states, the label comes from the table returned by
                // MapDateUtil.getOrderTable, looked up through JSONUtil.getKey with the state
                // code.
                orderStateText = JSONUtil.getKey(orderTable, orderListBean.getOrderState());
                // Setting the background back to white clears the finish image that a recycled
                // completed row may still carry.
                stateName.setBackgroundResource(R.color.white);
            }
        }

        // Every branch above assigns orderStateText before this line, so the shared field always
        // holds this row's label here.
        stateName.setText(orderStateText);
        stateName.setTextColor(getContext().getResources().getColor(R.color.red_f1));
        baseViewHolder.setText(R.id.tv_total_number, String.format(getContext().getResources().getString(R.string.total_count), orderListBean.getQuantity()));
        // The amount goes through BigDecimalUtil.retainDouble2 and is then placed into the
        // total_price format.
        baseViewHolder.setText(R.id.tv_total_price, String.format(getContext().getResources().getString(R.string.total_price), "" + BigDecimalUtil.retainDouble2(orderListBean.getAmount())));
        //左右按钮
        TextView leftBtn = baseViewHolder.getView(R.id.tv_left_order_name);
        TextView rightBtn = baseViewHolder.getView(R.id.tv_right_order_name);
        RecyclerView childRv = baseViewHolder.getView(R.id.rv_child_order);

        // Button rules: with an after-sale id only the check-sale button shows, except that a
        // shipped order shows check logistics and confirm receipt. needPay shows cancel and pay,
        // unshipped and wait hide both buttons, shipped shows check logistics and confirm receipt,
        // and completed and cancelled hide both.
        if (!StringUtil.isEmpty(orderListBean.getAfterSaleId())) {
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(getContext().getResources().getString(R.string.check_sale));
            if (orderListBean.getOrderState().equals("shipped")) {
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setText(getContext().getResources().getString(R.string.check_logistics));
                rightBtn.setText(getContext().getResources().getString(R.string.confirm_take_goods));
            }
            rightBtn.setBackgroundResource(R.drawable.order_black_shape_17);
        } else if (orderListBean.getOrderState().equals("needPay")) {
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(getContext().getResources().getString(R.string.cancel_order));
            rightBtn.setText(getContext().getResources().getString(R.string.pay));
            rightBtn.setBackgroundResource(R.drawable.order_black_shape_17);

        } else if (orderListBean.getOrderState().equals("unshipped") || orderListBean.getOrderState().equals("wait")) {
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);

        } else if (orderListBean.getOrderState().equals("shipped")) {
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(getContext().getResources().getString(R.string.check_logistics));
            rightBtn.setText(getContext().getResources().getString(R.string.confirm_take_goods));
            rightBtn.setBackgroundResource(R.drawable.order_black_shape_17);

        } else if (orderListBean.getOrderState().equals("completed") || orderListBean.getOrderState().equals("cancelled")) {

            leftBtn.setVisibility(View.GONE);
            rightBtn.setText(getContext().getResources().getString(R.string.delete_order));
            // The right button gets the delete text and the red shape here, but it stays hidden.
            rightBtn.setVisibility(View.GONE);
            rightBtn.setBackgroundResource(R.drawable.order_red_shape_17);
        }
        // A new nested adapter is built on every bind and stored in the shared field, replacing
        // the one from the previous row.
        childAdapter = new OrderHomeChildAdapter(R.layout.item_order_child);
        childRv.setLayoutManager(new LinearLayoutManager(getContext()));
        childRv.setAdapter(childAdapter);
        childAdapter.setNewData(orderListBean.getOrderItems());
        // A tap on any nested item opens the detail screen for the whole order, with the order id
        // sent as a String under order_detail_id.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            getContext().startActivity(new Intent(getContext(), OrderDetailActivity.class)
                    .putExtra("order_detail_id", String.valueOf(orderListBean.getId())));
        });

    }

}
