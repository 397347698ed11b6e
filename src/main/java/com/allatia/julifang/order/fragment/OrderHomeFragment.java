/*
 * Shows a paged list of orders for one order state, taken from the "ORDER_TYPE" argument, and lets
 * the user act on each order from the buttons on its row. Nothing loads until the fragment first
 * becomes visible; initData then builds the adapter and listeners and asks the presenter for the
 * first page. A button tap records the tapped order and its position, then sends a request to the
 * presenter based on the order state and on whether an after-sale id is set. The presenter answers
 * through the OrderListView callbacks below, which change the adapter using that stored order and
 * position.
 */
package com.allatia.julifang.order.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.common.JuLiFangLazyFragment;
import com.allatia.julifang.order.activity.OrderDetailActivity;
import com.allatia.julifang.order.activity.SaleActivity;
import com.allatia.julifang.order.adapter.OrderHomeAdapter;
import com.allatia.julifang.order.presenter.impl.OrderListPresenterImpl;
import com.allatia.julifang.order.view.OrderListView;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.widget.DialogLogisticsInfoView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public class OrderHomeFragment extends JuLiFangLazyFragment<OrderListView, OrderListPresenterImpl> implements OrderListView {
    @BindView(R.id.rv_order_fragment)
    RecyclerView rvOrderFragment;
    @BindView(R.id.sml_order_fragment)
    SmartRefreshLayout smlOrderFragment;
    //view
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    //变量
    private boolean isRefresh;
    /**
     * Created in initData, so every view callback that touches it must arrive after the first
     * visible call.
     */
    private OrderHomeAdapter orderAdapter;
    private DialogLogisticsInfoView logisticsDialog;
    /**
     * Set on every row-button tap; cancelOrder and deleteOrder act on this order and
     * selectedPosition, so they apply to whichever row was tapped last.
     */
    private OrderListBean selectedOrder = null;
    private int selectedPosition = 0;
    /**
     * Sent to the presenter as the order-state filter and forwarded to OrderDetailActivity;
     * cancelOrder calls equals on it, so it must not be null.
     */
    private String orderType;

    /**
     * Runs once from onFragmentFirstVisible, after the bound views exist, and ends by starting the
     * first load.
     */
    private void initData() {
        // The fragment must be created with an arguments bundle, because getArguments() is used
        // without a null check.
        orderType = getArguments().getString("ORDER_TYPE");
        // The first load replaces the list instead of appending to it.
        isRefresh = true;
        rvOrderFragment.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new OrderHomeAdapter(R.layout.item_order);
        rvOrderFragment.setAdapter(orderAdapter);
        // The selection is stored before the switch so that both the branch and the later
        // presenter callback see the same row.
        orderAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            selectedPosition = position;
            selectedOrder = (OrderListBean) baseAdapter.getData().get(position);
            switch (view.getId()) {
                // The left button means "cancel" for an unpaid order and "logistics" for a shipped
                // one; queryLogistics decides which.
                case R.id.tv_left_order_name:
                    queryLogistics();
                    break;
                case R.id.tv_right_order_name:
                    onRightButtonClick();
                    break;
                case R.id.tv_copy_order:
                    //复制订单号
                    CopyUtils.setCopyUrl(activity, selectedOrder.getSn());
                    {
                        toast(getString(R.string.copy_successful));
                    }
                    break;
                default:
                    break;
            }
        });
        // Each gesture sets isRefresh before loading, and orderList reads it to decide between
        // replacing and appending the rows.
        smlOrderFragment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadOrders();
            }
        });
        loadOrders();
    }

    /**
     * The presenter call runs only if the user confirms; its result comes back through
     * cancelOrder().
     */
    private void confirmCancelOrder() {
        new XPopup.Builder(activity)
                .asConfirm("提示", "是否取消该订单",
                        () -> presenter.cancelOrder(String.valueOf(selectedOrder.getId()))).show();

    }

    private void confirmDeleteOrder() {
        new XPopup.Builder(activity)
                .asConfirm("提示", "是否删除该订单",
                        () -> presenter.deleteOrder(String.valueOf(selectedOrder.getId()))).show();
    }

    /**
     * For example, a "shipped" order queries logistics by its sn whether or not it has an
     * after-sale id. A "needPay" order with no after-sale id asks to cancel, and a "needPay" order
     * with an after-sale id does nothing. The order state must not be null, since equals is called
     * on it.
     */
    private void queryLogistics() {
        if (!StringUtil.isEmpty(selectedOrder.getAfterSaleId())) {
            if (selectedOrder.getOrderState().equals("shipped")) {
                presenter.getOrderLogisticsInfo(selectedOrder.getSn());
            }
        } else {
            if (selectedOrder.getOrderState().equals("needPay")) {
                confirmCancelOrder();
            } else if (selectedOrder.getOrderState().equals("shipped")) {
                presenter.getOrderLogisticsInfo(selectedOrder.getSn());
            }
        }
    }


    //打开售后界面
    private void openSaleActivity() {
        // SaleActivity receives the order sn under "common_id" and the numeric id, as a string,
        // under "order_id".
        startActivity(new Intent(activity, SaleActivity.class).putExtra("common_id",
                selectedOrder.getSn()).putExtra("order_id", String.valueOf(selectedOrder.getId())));

    }

    private void refreshAdapter() {
        orderAdapter.notifyDataSetChanged();
    }

    private void loadOrders() {
        presenter.orderList(isRefresh, orderType);
    }

    /**
     * Without an after-sale id: "cancelled" or "completed" asks to delete, "needPay" opens the
     * detail screen to pay, and "shipped" asks to confirm receipt. With an after-sale id, the else
     * branch below applies.
     */
    private void onRightButtonClick() {
        if (StringUtil.isEmpty(selectedOrder.getAfterSaleId())) {
            if (selectedOrder.getOrderState().equals("cancelled") || selectedOrder.getOrderState().equals("completed")) {
                confirmDeleteOrder();
            } else if (selectedOrder.getOrderState().equals("needPay")) {
                //付款
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("order_detail_id",
                        String.valueOf(selectedOrder.getId())).putExtra("ORDER_TYPE", orderType));
            } else if (selectedOrder.getOrderState().equals("shipped")) {
                //确认收货
                new XPopup.Builder(getActivity()).asConfirm(getResources().getString(R.string.common_prompt),
                        "是否确认收货", () -> presenter.orderConfirmReceipt(String.valueOf(selectedOrder.getId()))).show();
            }
        } else {
            // With an after-sale id, "shipped" still confirms receipt, while "completed" or
            // "unshipped" opens the after-sale screen; other states do nothing.
            if (selectedOrder.getOrderState().equals("shipped")) {
                new XPopup.Builder(getActivity())
                        .asConfirm(getResources().getString(R.string.common_prompt), "是否确认收货",
                                () -> presenter.orderConfirmReceipt(String.valueOf(selectedOrder.getId()))).show();
            } else if (selectedOrder.getOrderState().equals("completed") || selectedOrder.getOrderState().equals("unshipped")) {
                //售后
                openSaleActivity();
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_order;
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderListPresenterImpl();
    }

    @Override
    protected void initView() {
    }

    /**
     * In the "needPay" tab a cancelled order no longer fits the filter, so its row is removed; in
     * other tabs the row stays and only its state changes to "cancelled".
     */
    @Override
    public void cancelOrder() {
        if (orderType.equals("needPay")) {
            orderAdapter.remove(selectedPosition);
        } else {
            selectedOrder.setOrderState("cancelled");
        }
        // A full redraw follows, so the changed row shows its new state.
        refreshAdapter();
    }

    @Override
    public void deleteOrder() {
        orderAdapter.remove(selectedPosition);
        refreshAdapter();
    }

    /**
     * Shows the throw layout's empty state over the list when the presenter finds no orders.
     */
    @Override
    public void empty() {
        throwLayout.setVisibility(View.VISIBLE);
        throwLayout.setEmptyStatus(1006);
    }

    @Override
    public void logisticsInfo(List<LogisticsInfoBean> logisticsInfoBeans) {
        // A null or empty list shows the toast "no logistics info yet" instead of opening the
        // dialog.
        if (!CollectionUtil.isEmpty(logisticsInfoBeans)) {
            logisticsDialog = new DialogLogisticsInfoView(activity, logisticsInfoBeans);
            new XPopup.Builder(activity).asCustom(logisticsDialog).show();
        } else {
            toast("暂无物流信息");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any progress indicator still showing from a request that was started before the
        // view was destroyed.
        hideProgress();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initData();
    }

    /**
     * Marks the footer as having no more data, so later pull-ups do not load again.
     */
    @Override
    public void onLoadAll() {
        smlOrderFragment.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        // After unbind() sets the view field to null, a late callback does nothing.
        if (smlOrderFragment != null) {
            smlOrderFragment.finishLoadMore();
        }
    }

    @Override
    public void onReload() {
        smlOrderFragment.finishRefresh();
    }

    @Override
    public void orderList(List<OrderListBean> orderListBeans) {
        // Uses the flag from the most recent load: a refresh replaces the rows and a load-more
        // appends the new page.
        if (isRefresh) {
            orderAdapter.setNewData(orderListBeans);
        } else {
            orderAdapter.addData(orderListBeans);
        }
    }
}
