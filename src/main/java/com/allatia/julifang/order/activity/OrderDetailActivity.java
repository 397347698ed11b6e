/*
 * Shows one order's details and runs the actions allowed on it. onCreate reads the order id from
 * the intent and asks the presenter for the detail. The orderDetail callback stores the order, and
 * bindOrderDetail fills the views, labels the buttons from the order state plus whether an
 * after-sale id exists, and sets the status header. The three action buttons go through
 * handleLeftAction, handleRightAction and handleApplyReplace, which branch on that same
 * state/after-sale pair and either call the presenter (cancel, delete, confirm receipt, pay,
 * logistics) or open another screen. Presenter callbacks and WeChat results received through
 * EventBus post a sticky EventNoticeBean carrying orderType, then close this screen.
 */
package com.allatia.julifang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.bean.ChoiceBeanRes;
import com.allatia.julifang.bean.DiscountCarSaleBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.bean.WxPayEntity;
import com.allatia.julifang.chart.YSFoCustomService;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.order.adapter.OrderHomeChildAdapter;
import com.allatia.julifang.order.presenter.impl.ConfirmOrderPresenterImpl;
import com.allatia.julifang.order.view.ConfirmOrderView;
import com.allatia.julifang.pay.PayUtils;
import com.allatia.julifang.shop.activity.ShopHomeActivity;
import com.allatia.julifang.util.BigDecimalUtil;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.widget.DialogLogisticsInfoView;
import com.allatia.julifang.widget.DialogPayView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DateUtil;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.allatia.julifang.common.widget.ObservableScrollView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the screen and as the ConfirmOrderView handed to ConfirmOrderPresenterImpl; view
 * callbacks this screen does not need pass on to the interface's default methods.
 */
public class OrderDetailActivity extends JuliFangActivity<ConfirmOrderView, ConfirmOrderPresenterImpl> implements ConfirmOrderView
{
    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.rl_common_translate_title)
    RelativeLayout rlCommonTranslateTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_now_pay_state)
    TextView tvNowPayState;
    @BindView(R.id.tv_pay_state_name)
    TextView tvPayStateName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy_order)
    TextView tvCopyOrder;
    @BindView(R.id.tv_provence_city_area)
    TextView tvProvenceCityArea;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_detail_address_name)
    TextView tvDetailAddressName;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;
    @BindView(R.id.tv_business_total_price)
    TextView tvBusinessTotalPrice;
    @BindView(R.id.tv_business_sale_money)
    TextView tvBusinessSaleMoney;
    @BindView(R.id.tv_business_pay_money)
    TextView tvBusinessPayMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.ll_order_bottom)
    RelativeLayout llOrderBottom;
    @BindView(R.id.sl_detail)
    ObservableScrollView slDetail;
    @BindView(R.id.tv_cost_money)
    TextView tvCostMoney;
    @BindView(R.id.tv_apply_replace)
    TextView tvApplyReplace;
    @BindView(R.id.tv_right_order_detail_name)
    TextView tvRightOrderDetailName;
    @BindView(R.id.tv_left_detail_order_name)
    TextView tvLeftDetailOrderName;

    /**
     * Rebuilt in bindOrderDetail with the order's payable amount, so it exists only after a detail
     * has loaded; showPayDialog displays it.
     */
    private DialogPayView payDialog;
    /**
     * Header title set in updateStatusDisplay; if the state matches none of its branches, the
     * previous value stays.
     */
    private String statusTitle = null;
    private DialogLogisticsInfoView logisticsDialog;

    private OrderHomeChildAdapter orderAdapter;
    /**
     * The order on screen, taken from the detail callback and read by every click handler, so
     * buttons act on the most recently loaded detail.
     */
    OrderDetailBean orderDetail;

    /**
     * Read from the "order_detail_id" extra and used to load the detail, to pay and to open the
     * after-sale detail. Cancel, delete, confirm receipt and the after-sale application use
     * orderDetail.getId() instead.
     */
    private String orderDetailId;

    private PayUtils payUtils;

    /**
     * Kept from the pay dialog so that payOrder can choose Alipay or WeChat when the presenter
     * replies.
     */
    private String payMethod = null;
    /**
     * Read from the "ORDER_TYPE" extra and placed unchanged into each EventNoticeBean this screen
     * posts.
     */
    private String orderType = null;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initPresenter() {

        presenter = new ConfirmOrderPresenterImpl();
    }

    /**
     * A single handler for all bound clicks. The three action buttons change meaning with the
     * order state, so they hand off to handlers that repeat the branching of updateActionButtons.
     */
    @OnClick({R.id.iv_detail_back, R.id.iv_customer_service,R.id.tv_copy_order,R.id.tv_order_detail_title
    ,R.id.tv_left_detail_order_name,R.id.tv_right_order_detail_name,R.id.tv_apply_replace})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_detail_back:
                baseFinish();
                break;
            case R.id.iv_customer_service:
                YSFoCustomService.getInstance().mineCustom(context);
                break;
            case R.id.tv_copy_order:
                // Copies the text shown in the order number view, which bindOrderDetail sets to
                // the order sn.
                CopyUtils.setCopyUrl(context,tvOrderNumber.getText().toString().trim());
                toast(getString(R.string.copy_successful));
                break;
            case R.id.tv_order_detail_title:
                // Opens the store page for this order, with its store id as the "id" extra.
                startActivity(new Intent(context, ShopHomeActivity.class)
                        .putExtra("id",orderDetail.getStoreId()));
                break;
            case R.id.tv_left_detail_order_name:
                handleLeftAction();
                break;
            case R.id.tv_right_order_detail_name:
                handleRightAction();
                break;
            case R.id.tv_apply_replace:
                handleApplyReplace();
                break;
        }
    }

    /**
     * Without an after-sale id, needPay and cancelled both ask to cancel, completed applies for
     * after-sale and shipped shows logistics. With an after-sale id, only shipped and completed do
     * anything, and that is logistics. unshipped does nothing in both cases, which fits the left
     * button being hidden for that state.
     */
    private void handleLeftAction() {
        if (StringUtil.isEmpty(orderDetail.getAfterSaleId())){
            if(orderDetail.getState().equals("needPay")){
                //取消订单
                showCancelConfirm();
            }else if (orderDetail.getState().equals("completed")){
                //申请售后
                goApplyPostSale();
            }else if (orderDetail.getState().equals("cancelled")){
                //取消订单
                showCancelConfirm();
            } else if (orderDetail.getState().equals("shipped")){
                //查看物流
                presenter.getOrderLogisticsInfo(orderDetail.getSn());
            }
        }else{
            // With an after-sale, updateActionButtons shows the left button only for shipped and
            // completed, where it is labelled as logistics.
            if (orderDetail.getState().equals("shipped") || orderDetail.getState().equals("completed")){
                //查看物流
                presenter.getOrderLogisticsInfo(orderDetail.getSn());
            }
        }

    }

    /**
     * Follows the right-button labels from updateActionButtons. Without an after-sale: unshipped
     * applies for after-sale, needPay pays, completed or cancelled deletes, shipped confirms
     * receipt. With one: unshipped opens the after-sale detail, completed deletes, shipped
     * confirms receipt.
     */
    private void handleRightAction() {
        if (StringUtil.isEmpty(orderDetail.getAfterSaleId())){
            if (orderDetail.getState().equals("unshipped")) {
                //申请售后
                goApplyPostSale();
            } else if (orderDetail.getState().equals("needPay")){
                //去支付
                showPayDialog();
            }else if (orderDetail.getState().equals("completed") || orderDetail.getState().equals("cancelled")){
                //删除订单
                showDeleteConfirm();
            }else if (orderDetail.getState().equals("shipped")){
                //确定收货
                new XPopup.Builder(context)
                        .asConfirm(getResources().getString(R.string.common_prompt), "是否确认收货"
                                , new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The presenter call is posted 100 ms after the user
                                        // confirms, on a Handler for the current thread's looper,
                                        // not run inside the popup callback.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //这里传的是id，而不是sn
                                                presenter.orderConfirmReceipt(String.valueOf(orderDetail.getId()));
                                            }
                                        },100);
                                    }
                                }).show();
            }
        }else{
            // Once an after-sale exists, unshipped opens the after-sale detail instead of starting
            // a new application.
            if (orderDetail.getState().equals("unshipped")) {
                //售后详情
                startSaleDetail();
            } else if (orderDetail.getState().equals("completed")){
                //删除订单
                showDeleteConfirm();
            }else if (orderDetail.getState().equals("shipped")){
                //确定收货
                new XPopup.Builder(context)
                        .asConfirm(getResources().getString(R.string.common_prompt), "是否确认收货"
                                , new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.orderConfirmReceipt(String.valueOf(orderDetail.getId()));
                                            }
                                        },100);
                                    }
                                }).show();
            }
        }
    }

    /**
     * Without an after-sale, shipped applies for after-sale and completed shows logistics, which
     * matches the labels set for those states. With one, shipped or completed opens the after-sale
     * detail. Every other state does nothing here.
     */
    private void handleApplyReplace(){
        if (StringUtil.isEmpty(orderDetail.getAfterSaleId())){
            if(orderDetail.getState().equals("shipped")){
                //申请售后
                goApplyPostSale();
            }else if (orderDetail.getState().equals("completed")){
                //查看物流
                presenter.getOrderLogisticsInfo(orderDetail.getSn());
            }
        }else{
            if (orderDetail.getState().equals("shipped") || orderDetail.getState().equals("completed")){
                //售后详情
                startSaleDetail();
            }
        }
    }

    /**
     * Asks before cancelling. On confirm, cancelOrder is sent with the numeric order id, and the
     * presenter's cancelOrder callback then posts the refresh notice and closes the screen.
     */
    private void showCancelConfirm(){
        new XPopup.Builder(context)
                .asConfirm("提示", "是否取消该订单？"
                        , new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.cancelOrder(String.valueOf(orderDetail.getId()));
                                    }
                                },100);
                            }
                        }).show();
    }

    /**
     * Same confirm-then-delayed-call pattern as cancelling. Its result arrives in deleteOrder,
     * which posts the notice and finishes.
     */
    private void showDeleteConfirm(){
        new XPopup.Builder(context)
                .asConfirm("提示", "是否删除该订单？"
                        , new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.deleteOrder(String.valueOf(orderDetail.getId()));
                                    }
                                },100);
                            }
                        }).show();
    }

    /**
     * Shows the pay dialog built in bindOrderDetail and sets its listener, which receives the
     * chosen payment method as content.
     */
    private void showPayDialog(){
        new XPopup.Builder(context)
                .asCustom(payDialog)
                .show();
        payDialog.setPayListener((v, content) -> {
            payMethod = (String) content;
            // An empty choice leaves the dialog open with a prompt. Otherwise the method is stored
            // for payOrder, and the order is paid by orderDetailId.
            if (StringUtil.isEmpty(payMethod)){
                toast("请选择支付方式");
                return;
            }
            payDialog.dismiss();
            presenter.payOrder(payMethod,orderDetailId);
        });
    }

    /**
     * Registers with EventBus first so WeChat results reach onEvent. It reads both extras and runs
     * initView before requesting the detail, because bindOrderDetail needs the adapter and
     * PayUtils created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(context);
        orderDetailId = getIntent().getStringExtra("order_detail_id");
        orderType = getIntent().getStringExtra("ORDER_TYPE");
        initImmersionBar();
        initView();

        presenter.orderDetail(orderDetailId);
    }

    /**
     * Shows the copy button, attaches the order item adapter that bindOrderDetail fills later, and
     * wraps a registered WeChat API object in PayUtils for both payment methods.
     */
    protected void initView() {
        tvCopyOrder.setVisibility(View.VISIBLE);
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderHomeChildAdapter(R.layout.item_order_child_new);
        rvOrderDetail.setAdapter(orderAdapter);

        //实例化微信支付的api
       IWXAPI wxapi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
       wxapi.registerApp("YOUR_WECHAT_APP_ID");
       payUtils = new PayUtils(wxapi,context);
    }

    /**
     * Callbacks from the confirm-order flow that this screen does not use, each handed to
     * ConfirmOrderView's default method.
     */
    @Override
    public void defaultAddress(AddressListBean beans) {
        ConfirmOrderView.super.defaultAddress(beans);
    }

    /**
     * 选择优惠券回调
     */
    @Override
    public void choiceCouponList( ChoiceBeanRes beans) {
        ConfirmOrderView.super.choiceCouponList(beans);
    }

    /**
     * 提交订单返回
     */
    @Override
    public void orderCommit( List<SpecBean> beans) {
        ConfirmOrderView.super.orderCommit(beans);
    }

    @Override
    public void costPrice(double price) {
        ConfirmOrderView.super.costPrice(price);
    }

    /**
     * 优惠券抵用金额
     */
    @Override
    public void reduceMoney(DiscountCarSaleBean beans) {
        ConfirmOrderView.super.reduceMoney(beans);
    }

    @Override
    public void orderDetail( List<OrderDetailBean> beans) {
        // Takes the first bean as the order and rebinds every view from it.
        orderDetail = beans.get(0);
        bindOrderDetail();

    }

    @Override
    public void confirmOrderIds(String orderId) {
        ConfirmOrderView.super.confirmOrderIds(orderId);
    }

    @Override
    public void resultAuthentication() {
        ConfirmOrderView.super.resultAuthentication();
    }

    /**
     * After receipt is confirmed, posts the sticky notice, returns the activity stack to
     * OrderHomeActivity and closes this screen.
     */
    @Override
    public void orderConfirm() {
        //待收货变为已完成，通知前一个页面刷新列表
        EventBusUtil.postSticky(new EventNoticeBean(orderType));
        AppManager.getAppManager().returnToActivity(OrderHomeActivity.class);
        baseFinish();
    }

    @Override
    public void payOrder(String result) {
        // Routes the presenter's payment string by the method picked in the dialog; any value
        // other than "alipay" or "wechat" does nothing.
        if (payMethod.equals("alipay")){
            payWithAlipay(result);
        }else if (payMethod.equals("wechat")){
            payWithWeChat(result);
        }
    }

    /**
     * Alipay receives the server string unchanged.
     */
    private void payWithAlipay(String result) {
        payUtils.payByAliPay(result);
    }

    /**
     * WeChat first needs the string parsed into a WxPayEntity.
     */
    private void payWithWeChat(String result) {
        WxPayEntity entity = JSONUtil.jsonToObject(result, WxPayEntity.class);
        payUtils.payByWeChat(entity);
    }

    /**
     * Opens a popup listing the logistics entries. When CollectionUtil reports the list empty, it
     * shows a toast instead.
     */
    @Override
    public void logisticsInfo(List<LogisticsInfoBean> beans) {
        if (!CollectionUtil.isEmpty(beans)){
            logisticsDialog = new DialogLogisticsInfoView(context,beans);
            new XPopup.Builder(context)
                    .asCustom(logisticsDialog)
                    .show();
        }else{
            toast("暂无物流信息");
        }
    }

    @Override
    public void cancelOrder() {
        // The notice is posted sticky, so under EventBus rules a subscriber that registers later
        // still gets the latest one, and then the screen closes.
        EventBusUtil.postSticky(new EventNoticeBean(orderType));
        baseFinish();
    }

    @Override
    public void deleteOrder() {
        // Same notice-then-finish order as cancelOrder.
        EventBusUtil.postSticky(new EventNoticeBean(orderType));
        baseFinish();
    }


    /**
     * Fills every view from orderDetail and runs again on each detail load, so the pay dialog and
     * the scroll listener are replaced each time. Amounts go through BigDecimalUtil.retainDouble2
     * and the R.string.order_money format.
     */
    private void bindOrderDetail() {
        //先隐藏状态这行的值
        tvPayStateName.setVisibility(View.GONE);
        // The pay button only works after this line runs, since showPayDialog uses this instance.
        payDialog = new DialogPayView(context,String.valueOf(BigDecimalUtil.retainDouble2(orderDetail.getAmount())));
        //共用的view
        tvBusinessTotalPrice.setText(getResources().getString(R.string.order_money,String.valueOf(BigDecimalUtil.retainDouble2(orderDetail.getSumAmount()))));
        // The offset is shown as a negative by adding a "-" before the formatted amount.
        tvBusinessSaleMoney.setText("-"+getString(R.string.order_money,""+BigDecimalUtil.retainDouble2(orderDetail.getOffset())));
        tvBusinessPayMoney.setText(getResources().getString(R.string.order_money,""+BigDecimalUtil.retainDouble2(orderDetail.getAmount())));
        //沉浸式处理完之后把这两个提前定义好，相当于初始化了
        ivDetailBack.setImageResource(R.mipmap.icon_common_back_white);
        tvDetailTitle.setTextColor( getResources().getColor(R.color.white));
        tvOrderNumber.setText(orderDetail.getSn());
        tvOrderNumber.setTextColor(getResources().getColor(R.color.gray_87));
        tvCopyOrder.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_border_shape_10));
        tvCopyOrder.setTextColor(getResources().getColor(R.color.gray_87));
        tvOrderDetailTitle.setText(orderDetail.getStoreName());
        tvProvenceCityArea.setText(orderDetail.getAreaName());
        tvDetailAddress.setText(orderDetail.getAddress());
        tvDetailAddressName.setText((orderDetail.getConsignee()+" "+orderDetail.getPhone()));
        tvOrderTime.setText("下单时间: "+DateUtil.timeDates(orderDetail.getCreateDate()));
        orderAdapter.setNewData(orderDetail.getOrderItems());
        tvOrderPayWay.setText("支付方式: "+StringUtil.getNotNullStr(orderDetail.getPaymentMethod()));
        // The payment time line is filled from getCreateDate, the same value used for the order
        // time.
        tvOrderPayTime.setText("支付时间："+DateUtil.timeDates(orderDetail.getCreateDate()));

        // Freight is formatted directly, without retainDouble2, unlike the amounts above.
        tvCostMoney.setText(getString(R.string.order_money,""+orderDetail.getFreight()));
        //根据状态设置按钮
        updateActionButtons(orderDetail.getState());
        //实现标题栏随着滚动透明度改变
        slDetail.setOnScrollListener((x, y, isScroll) -> {
            int translateHeight = rlCommonTranslateTitle.getHeight();
            if(y <=0){//第一种场景
                resetTitleStyle();
            }else if(isScroll && y <= translateHeight)
            {//第二种场景
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.translate));
            }
            else if(!isScroll && y > translateHeight)
            {//第三种场景
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
        //显示状态
        updateStatusDisplay();
    }

    /**
     * An after-sale id overrides the state, and the title and message both become the after-sale
     * string. Otherwise each known state sets the logo, a short title and a longer message. closed
     * sets only the title, so the logo keeps its previous image and the message is null. An
     * unknown state leaves both title and logo unchanged.
     */
    private void updateStatusDisplay() {
        /*需要特殊处理（或退款处理中已关闭）a，申请售后在，b申请售后不在（进入页面不需要处理：未发货，已发货，已退款不存在这个状态）
         *   ①用户下单后待付款取消-已取消--(状态：已取消；操作：删除)
         *    ②用户下单后待付款后商家未发货-申请售后分会取消---已售后
         *    ③售后进行中，分会同意售后
         * */
        String status = null;
        if (!StringUtil.isEmpty(orderDetail.getAfterSaleId())){
            statusTitle = getString(R.string.after_sale);
            status = getString(R.string.after_sale);
            ivLogo.setImageResource(R.drawable.status_payed);
        } else {
            if (orderDetail.getState().equals("needPay")) {//订单等待买家付款
                ivLogo.setImageResource(R.drawable.status_unpay);
                statusTitle = "待付款";
                status = "等待买家付款";
            } else if (orderDetail.getState().equals("unshipped")) {//订单等待卖家发货
                ivLogo.setImageResource(R.drawable.status_payed);
                statusTitle = "待发货";
                status = "等待卖家发货";
            } else if (orderDetail.getState().equals("shipped")) {//订单等待买家收货
                ivLogo.setImageResource(R.drawable.sale_status_daishouhuo);
                statusTitle = "待收货";
                status = "卖家已发货，等待确认收货";
            } else if (orderDetail.getState().equals("cancelled")) {//订单已取消
                ivLogo.setImageResource(R.drawable.status_cancel);
                statusTitle = "已取消";
                status = "订单已取消";
            } else if (orderDetail.getState().equals("completed")) {//订单已完成
                ivLogo.setImageResource(R.drawable.sale_status_finish);
                statusTitle = "已完成";
                status = "订单已完成";
            } else if (orderDetail.getState().equals("closed")) {//售后关闭
                statusTitle = getString(R.string.after_sale);
                status = null;
            }
        }
        tvDetailTitle.setText(statusTitle);
        // The message, passed through getNotNullStr since it may be null, is drawn at 12 dp
        // converted to pixels.
        SpanUtils.with(tvNowPayState)
                .append(StringUtil.getNotNullStr(status))
                .setFontSize(DisplayUtil.dp2px(context, 12))
                .create();
    }

    /**
     * Sets the label and visibility of the three buttons from the state and the after-sale id. The
     * click handlers branch the same way, so a change here has to be matched there. Only the
     * completed branch and the after-sale shipped/completed branches set VISIBLE; every other
     * visibility comes from the layout or from earlier calls.
     */
    private void updateActionButtons(String status) {
        if (StringUtil.isEmpty(orderDetail.getAfterSaleId())){
            if (status.equals("needPay")){
                //待支付-取消订单，支付
                tvApplyReplace.setVisibility(View.GONE);
                tvLeftDetailOrderName.setText(getResources().getString(R.string.cancel_order));
                tvRightOrderDetailName.setText(getResources().getString(R.string.pay));
            } else if (status.equals("unshipped")){
                tvApplyReplace.setVisibility(View.GONE);
                tvLeftDetailOrderName.setVisibility(View.GONE);
                tvRightOrderDetailName.setText(getString(R.string.apply_sale));
            }else if (status.equals("shipped")){
                tvApplyReplace.setText(getString(R.string.apply_sale));
                tvLeftDetailOrderName.setText(getResources().getString(R.string.check_logistics));
                tvRightOrderDetailName.setText(getResources().getString(R.string.confirm_take_goods));
            }else if (status.equals("completed")){
                tvApplyReplace.setVisibility(View.VISIBLE);
                tvApplyReplace.setText(getString(R.string.check_logistics));
                tvLeftDetailOrderName.setText(getString(R.string.apply_sale));
                // INVISIBLE keeps the right button's space while hiding it, even though its delete
                // label and red background are still set.
                tvRightOrderDetailName.setVisibility(View.INVISIBLE);
                tvRightOrderDetailName.setText(getResources().getString(R.string.delete_order));
                tvRightOrderDetailName.setBackgroundResource(R.drawable.order_red_shape_17);
            }else if (status.equals("cancelled")){
                //订单已取消删除
                tvRightOrderDetailName.setText(getResources().getString(R.string.delete_order));
                tvRightOrderDetailName.setVisibility(View.INVISIBLE);
                tvRightOrderDetailName.setBackgroundResource(R.drawable.order_red_shape_17);
                tvApplyReplace.setVisibility(View.GONE);
                tvLeftDetailOrderName.setVisibility(View.GONE);
            }
        }else{
            // With an after-sale, the left and middle buttons start hidden and the right button
            // gets the after-sale label. shipped and completed then show left as logistics and
            // middle as after-sale again.
            tvLeftDetailOrderName.setVisibility(View.GONE);
            tvApplyReplace.setVisibility(View.GONE);
            tvRightOrderDetailName.setText(getResources().getString(R.string.check_sale));
            if (status.equals("unshipped")){
                //售后详情
                tvRightOrderDetailName.setText(getResources().getString(R.string.check_sale));
            }else if (status.equals("shipped")){
                //有两个右一个左
                tvLeftDetailOrderName.setVisibility(View.VISIBLE);
                tvApplyReplace.setVisibility(View.VISIBLE);
                tvApplyReplace.setText(getString(R.string.check_sale));
                tvLeftDetailOrderName.setText(getResources().getString(R.string.check_logistics));
                tvRightOrderDetailName.setText(getResources().getString(R.string.confirm_take_goods));
            }else if (status.equals("completed")){
                tvLeftDetailOrderName.setVisibility(View.VISIBLE);
                tvApplyReplace.setVisibility(View.VISIBLE);
                tvApplyReplace.setText(getString(R.string.check_sale));
                tvLeftDetailOrderName.setText(getResources().getString(R.string.check_logistics));
                tvRightOrderDetailName.setVisibility(View.INVISIBLE);
                // Only the label changes here; the right button stays INVISIBLE from the line
                // above.
                tvRightOrderDetailName.setText(getResources().getString(R.string.delete_order));
            }
        }

    }

    /**
     * Payment success: toasts, posts the sticky notice and returns to OrderHomeActivity, in the
     * same sequence as orderConfirm.
     */
    public void wxPaySuccess(PayResp result) {
        //支付成功，需要返回到订单首页上，这里要借助eventbus
        toast("支付成功");
        EventBusUtil.postSticky(new EventNoticeBean(orderType));
        AppManager.getAppManager().returnToActivity(OrderHomeActivity.class);
        baseFinish();
    }

    /**
     * Cancelled payment only toasts and closes this screen; no notice is posted.
     */
    public void wxPayCancel() {
        toast("支付取消");
        baseFinish();
    }

    /**
     * Runs on the main thread because it shows toasts and finishes the activity. It handles two
     * type ids and ignores any other EventNoticeBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean messageBean)
    {
        switch (messageBean.getTypeId())
        {
            case 39321:
                //微信支付返回-支付成功
                PayResp resp = JSONUtil.jsonToObject(messageBean.getMsg(), PayResp.class);
                wxPaySuccess(resp);
                break;
            case 39320:
                //微信支付返回-支付取消
                wxPayCancel();
                break;
        }
    }

    public void startSaleDetail(){
        // Registers this screen with AppManager, then opens the after-sale detail with the order
        // sn and the order id passed in at start.
        AppManager.getAppManager().addActivity(this);
        startActivity(new Intent(context, SaleActivity.class)
                .putExtra("common_id",orderDetail.getSn())
                .putExtra("order_id",orderDetailId));
    }

    private void goApplyPostSale(){
        AppManager.getAppManager().addActivity(this);
        // Passes orderDetail.getId() under "order_detail_id", the same extra name this screen
        // reads in onCreate.
        startActivity(new Intent(context, ApplyPostSaleActivity.class)
                .putExtra("order_detail_id",String.valueOf(orderDetail.getId())));
    }

    /**
     * Brings back the white back icon and title colour; the bar background is left as the scroll
     * listener last set it.
     */
    private void resetTitleStyle(){
        ivDetailBack.setImageResource(R.mipmap.icon_common_back_white);
        tvDetailTitle.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate and releases the PayUtils built in
        // initView.
        EventBusUtil.unregister(context);
        payUtils.release();
    }
}
