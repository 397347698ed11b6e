/*
 * Lets the user pick which items of an order go into an after-sale request, then returns those
 * items to the caller. The order arrives as a serialised OrderDetailBean under "common_bean". Each
 * item's quantity is copied into its maximum quantity before the list is shown through
 * ApplyPostSaleItemAdapter. The confirm button sends the adapter's selected items back under the
 * same key with RESULT_OK, and refresh and load-more are switched off because the list is fixed.
 */
package com.allatia.julifang.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.OrderItemsBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.order.adapter.ApplyPostSaleItemAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyChoiceOrderListActivity extends JuliFangActivity {

    @BindView(R.id.rv_order_fragment)
    RecyclerView rvOrderChoice;
    @BindView(R.id.sml_order_fragment)
    SmartRefreshLayout smlOrderChoice;
    @BindView(R.id.tv_be_sure)
    TextView tvBeSure;

    private ApplyPostSaleItemAdapter itemAdapter;

    private List<OrderItemsBean> orderItems = new ArrayList<>();
    private OrderDetailBean orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_order_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getString(R.string.choice_shop));
        // Null when the extra is missing; setupViews then shows an empty list instead of failing.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("common_bean");
        setupViews();
    }
    private void setupViews() {
        // Clearing first keeps items from doubling if setupViews runs again.
        orderItems.clear();

        if (orderDetail != null && !CollectionUtil.isEmpty(orderDetail.getOrderItems())){
            for (OrderItemsBean bean :
                    orderDetail.getOrderItems()) {
                // Copies the bought quantity into maxQuantity, giving each item an upper bound; an
                // item bought 3 times gets maxQuantity 3.
                bean.setMaxQuantity(bean.getQuantity());
                orderItems.add(bean);
            }
        }
        rvOrderChoice.setLayoutManager(new LinearLayoutManager(context));
        itemAdapter = new ApplyPostSaleItemAdapter(R.layout.item_shop_car_child_new);
        rvOrderChoice.setAdapter(itemAdapter);
        itemAdapter.setNewData(orderItems);

        smlOrderChoice.setEnableRefresh(false);
        smlOrderChoice.setEnableLoadMore(false);

        // With nothing selected the screen stays open and shows a toast. Otherwise the selected
        // list is cast to Serializable, so the adapter's list must be serialisable, and it is
        // returned with RESULT_OK.
        tvBeSure.setOnClickListener(v -> {
            if (!CollectionUtil.isEmpty(itemAdapter.getSelectList())) {
                Intent intent = new Intent();
                intent.putExtra("common_bean", (Serializable) itemAdapter.getSelectList());
                baseFinish(Activity.RESULT_OK, intent);
            }else {
                toast("请选择商品");
            }
        });
    }
}
