/*
 * Shows an order's items and lets the user start an after-sale request as a refund, a return with
 * refund, or a return of goods. onCreate reads the order id and asks ConfirmOrderPresenterImpl for
 * the detail. The presenter answers through orderDetail(List), which stores the first bean and
 * only then builds the views, so orderDetail is null until that callback. Each after-sale option
 * tags the bean with a type and opens ApplyReturnGoodsActivity with it. The item list can be
 * narrowed by sending the bean through ApplyChoiceOrderListActivity, whose result replaces both
 * the adapter data and the bean's items.
 */
package com.allatia.julifang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.OrderItemsBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.order.adapter.ApplyPostSaleAdapter;
import com.allatia.julifang.order.presenter.impl.ConfirmOrderPresenterImpl;
import com.allatia.julifang.order.view.ConfirmOrderView;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DateUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.allatia.julifang.common.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class ApplyPostSaleActivity extends JuliFangActivity<ConfirmOrderView, ConfirmOrderPresenterImpl> implements ConfirmOrderView{

    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.rl_common_translate_title)
    RelativeLayout rlCommonTranslateTitle;
    @BindView(R.id.sl_apply_post_sale)
    ObservableScrollView slApplyPostSale;
    @BindView(R.id.rl_back_money)
    RelativeLayout rlBackMoney;
    @BindView(R.id.rl_back_money_replace_good)
    RelativeLayout rlBackMoneyReplaceGood;
    @BindView(R.id.rl_back_replace_good)
    RelativeLayout rlBackReplaceGood;

    @BindView(R.id.tv_apply_post_sale)
    TextView tvApplyPostSale;
    @BindView(R.id.tv_post_sale_order_copy)
    TextView tvPostSaleOrderCopy;
    @BindView(R.id.tv_reset_choice_shop)
    TextView tvResetChoiceShop;

    @BindView(R.id.tv_post_sale_order)
    TextView tvPostSaleOrder;

    @BindView(R.id.tv_order_time)
    TextView tvOrderMakeTime;

    @BindView(R.id.rv_apply_post_sale_goods)
    RecyclerView rvApplyPostSaleGoods;

    @BindView(R.id.rl_shop_list)
    RelativeLayout rlShopList;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rl_order_container)
    RelativeLayout rlOrderContainer;

    /**
     * Keeps the order's full item list as loaded; the narrowed selection replaces only the adapter
     * data and the bean's items, never this list.
     */
    private List<OrderItemsBean> orderItems = new ArrayList<>();

    private ApplyPostSaleAdapter adapter;
    private OrderDetailBean orderDetail;
    /**
     * Read from the "order_detail_id" extra and used only to request the order detail.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_post_sale;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("order_detail_id");
        tvDetailTitle.setText(getString(R.string.apply_sale));

        // Starts with a white back icon and white title text, matching the state the scroll
        // listener restores at the top.
        setWhiteTitle();
        // The answer comes back through orderDetail(List), which fills the screen.
        presenter.orderDetail(orderId);
    }

    private void setupViews() {
        // Clearing first keeps items from doubling if the detail is loaded again.
        orderItems.clear();
        tvShopName.setText(StringUtil.getNotNullStr(orderDetail.getStoreName()));
        // For an "unshipped" order both options that send goods back are hidden, leaving only the
        // refund option.
        if (orderDetail.getState().equals("unshipped")){
            rlBackReplaceGood.setVisibility(View.GONE);
            rlBackMoneyReplaceGood.setVisibility(View.GONE);
        }else if (orderDetail.getState().equals("shipped")){

        }
        // Each line shows a grey label followed by a tab, then the value in white; a null sn is
        // shown through getNotNullStr.
        SpanUtils.with(tvPostSaleOrder)
                .append("订单编号"+"\t")
                .setForegroundColor(getResources().getColor(R.color.gray_99))
                .append(StringUtil.getNotNullStr(orderDetail.getSn()))
                .setForegroundColor(getResources().getColor(R.color.white))
                .create();

        SpanUtils.with(tvOrderMakeTime)
                .append("下单时间"+"\t")
                .setForegroundColor(getResources().getColor(R.color.gray_99))
                .append(DateUtil.timeDates(orderDetail.getCreateDate()))
                .setForegroundColor(getResources().getColor(R.color.white))
                .create();

        // getOrderItems must be non-null here, since addAll on null throws.
        orderItems.addAll(orderDetail.getOrderItems());
        rvApplyPostSaleGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ApplyPostSaleAdapter(R.layout.item_sale_child);
        rvApplyPostSaleGoods.setAdapter(adapter);
        adapter.setNewData(orderItems);

        // At scrollY 0 or less, the icon and title are reset to white. Scrolling up while still
        // within the bar's height sets the translate colour; scrolling down past that height turns
        // the bar black. With a 120px bar, scrolling down to 200 gives black, scrolling up to 80
        // gives the translate colour, and scrolling down at 50 changes nothing.
        slApplyPostSale.setOnScrollListener((scrollX, scrollY, isScrollingUp) -> {
            int titleHeight = rlCommonTranslateTitle.getHeight();
            if (scrollY <= 0){
                setWhiteTitle();
            }else if (isScrollingUp && scrollY <= titleHeight){
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.translate));
            }else if (!isScrollingUp && scrollY > titleHeight){
                setWhiteTitle();
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
    }

    private void setWhiteTitle() {
        ivDetailBack.setImageResource(R.mipmap.icon_common_back_white);
        tvDetailTitle.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick({R.id.iv_detail_back, R.id.tv_post_sale_order_copy, R.id.tv_reset_choice_shop, R.id.rl_back_money, R.id.rl_back_money_replace_good, R.id.rl_back_replace_good})
    public void onClick(View view) {
        Intent intent;
        if (orderDetail == null && view.getId() != R.id.iv_detail_back) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_detail_back:
                 baseFinish();
                break;
            case R.id.rl_back_money:
                // Each option needs at least one item. The type string set on the bean, here
                // "refund", goes to ApplyReturnGoodsActivity inside the same serialised bean.
                if (!CollectionUtil.isEmpty(orderDetail.getOrderItems()))
                {
                    AppManager.getAppManager().addActivity(this);
                    orderDetail.setReturnOfGoodsType("refund");
                    intent = new Intent(context, ApplyReturnGoodsActivity.class);
                    startActivity(intent.putExtra("common_bean", orderDetail));
                }else {
                    toast("请选择商品");
                }
                break;
            case R.id.rl_back_money_replace_good:
                if (!CollectionUtil.isEmpty(orderDetail.getOrderItems()))
                {
                    AppManager.getAppManager().addActivity(this);
                    orderDetail.setReturnOfGoodsType("returnRefund");
                    intent = new Intent(context, ApplyReturnGoodsActivity.class);
                    startActivity(intent.putExtra("common_bean", orderDetail));
                }else {
                    toast("请选择商品");
                }
                break;
            case R.id.rl_back_replace_good:
                if (!CollectionUtil.isEmpty(orderDetail.getOrderItems()))
                {
                    AppManager.getAppManager().addActivity(this);
                    orderDetail.setReturnOfGoodsType("returnOfgoods");
                    intent = new Intent(context, ApplyReturnGoodsActivity.class);
                    startActivity(intent.putExtra("common_bean", orderDetail));
                }else {
                    toast("请选择商品");
                }
                break;
            case R.id.tv_post_sale_order_copy:
                // Copies the order number (sn) and confirms with a toast.
                CopyUtils.setCopyUrl(context, orderDetail.getSn());
                toast(getString(R.string.copy_successful));
                break;
            case R.id.tv_reset_choice_shop:
                // Resets the bean to the full item list before opening the chooser, so an earlier
                // narrowed selection does not limit what can be picked. The request code 24577
                // must match the one checked in onActivityResult.
                orderDetail.setOrderItems(orderItems);
                intent = new Intent(context, ApplyChoiceOrderListActivity.class);
                startActivityForResult(intent.putExtra("common_bean", orderDetail), 24577);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-null data is applied; the chooser attaches data only when at least one item was
        // selected. The adapter and the bean both get the selected list, so the after-sale options
        // then send only those items.
        if (requestCode == 24577) {
            if (data != null) {
                List<OrderItemsBean> dataList = (List<OrderItemsBean>) data.getSerializableExtra("common_bean");
                adapter.setNewData(dataList);
                orderDetail.setOrderItems(dataList);
            }
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new ConfirmOrderPresenterImpl();
    }

    @Override
    public void orderDetail(List<OrderDetailBean> bean) {
        // Uses only the first bean; get(0) requires a non-empty list.
        orderDetail = bean.get(0);
        setupViews();
    }
}
