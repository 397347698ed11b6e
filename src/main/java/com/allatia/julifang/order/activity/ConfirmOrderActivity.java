/*
 * Runs the order confirmation screen for cart items handed over in the launching intent, then
 * drives payment. After onCreate, a chain of presenter callbacks runs in this order: default
 * address, then discount and voucher, then coupon list, then freight; each step triggers the next.
 * updatePayMoney turns the total, the selected coupon and the freight into the payable amount and
 * rebuilds the pay dialog. The pay button checks identity verification and the address, commits
 * the order in the way the cart type requires, receives the order ids and then asks for payment
 * parameters for Alipay or WeChat. WeChat results come back as EventBus events.
 */
package com.allatia.julifang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.allatia.julifang.R;
import com.allatia.julifang.address.activity.AddressManagerListActivity;
import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.bean.ChoiceBeanParams;
import com.allatia.julifang.bean.ChoiceBeanRes;
import com.allatia.julifang.bean.DiscountCarSaleBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderCarBean;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.bean.WxPayEntity;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.activity.ChoiceCouponActivity;
import com.allatia.julifang.order.adapter.ConfirmOrderAdapter;
import com.allatia.julifang.order.presenter.impl.ConfirmOrderPresenterImpl;
import com.allatia.julifang.order.view.ConfirmOrderView;
import com.allatia.julifang.pay.PayUtils;
import com.allatia.julifang.util.BigDecimalUtil;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.widget.DialogPayView;
import com.allatia.julifang.widget.DialogRealNameAuthenticationView;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends JuliFangActivity<ConfirmOrderView, ConfirmOrderPresenterImpl> implements ConfirmOrderView {
    @BindView(R.id.btv_pay_money)
    TextView btvPayMoney;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rv_confirm_order)
    RecyclerView rvConfirmOrder;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_address_provence_city_area)
    TextView tvAddressProvenceCityArea;
    @BindView(R.id.tv_address_user_name)
    TextView tvAddressUserName;
    @BindView(R.id.tv_card_sale_price)
    TextView tvCardSalePrice;
    @BindView(R.id.tv_cost_name)
    TextView tvCostName;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_sale_info)
    TextView tvSaleInfo;
    @BindView(R.id.tv_sharing_card_sale_price)
    TextView tvSharingCardSalePrice;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;

    private DialogRealNameAuthenticationView authenticationDialog;

    private ConfirmOrderAdapter confirmOrderAdapter = null;

    /**
     * Cart groups taken from the launching intent. Every request body and commit map is built from
     * this list, so it must be set before any presenter call.
     */
    private List<ShopCarBean> shopCarList = null;

    private String totalCount = null;

    private String totalMoney = null;

    private String payMoney = null;

    private AddressListBean address = null;

    private String carType = null;

    private String voucher = null;

    private DialogPayView payDialog = null;

    private String payWay = null;

    private String orderIds = null;

    private PayUtils payUtils = null;

    /**
     * Selected coupon. onCreate replaces it with an empty bean, so its amount and uid can be read
     * before any coupon data arrives.
     */
    private StringBuffer orderIdBuffer = null;

    private TicketBean ticket = null;

    private PerSonUserInfoRes userInfo;

    private List<TicketBean> ticketList;

    /**
     * Last freight reported by costPrice. It is kept so that a later coupon change can recompute
     * the total without asking for freight again.
     */
    private double freight = 0.0d;

    protected void initView() {
        // The same app id string is used both to create the WeChat API object and to register it;
        // PayUtils receives that object for WeChat payments.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        this.payUtils = new PayUtils(iwxapi, this.context);
        this.authenticationDialog = new DialogRealNameAuthenticationView(this.context);
    }

    /**
     * Freight depends on the selected items and the receiver, so it is requested only after an
     * address is known.
     */
    private void requestCostPrice() {
        ChoiceBeanParams choiceBeanParams = new ChoiceBeanParams();
        choiceBeanParams.setMemberId(JuLiFangUtils.currentUser.getMemberId());
        choiceBeanParams.setPrizeDrawForm(getSelectCartItemDate());
        choiceBeanParams.setReceiverId(String.valueOf(this.address.getId()));
        presenter.getCostPrice(JSONUtil.objectToJSON(choiceBeanParams));
    }

    private void requestCouponList() {
        ChoiceBeanParams choiceBeanParams = new ChoiceBeanParams();
        choiceBeanParams.setMemberId(JuLiFangUtils.currentUser.getMemberId());
        choiceBeanParams.setPrizeDrawForm(getSelectCartItemDate());
        presenter.getChoiceCouponList(JSONUtil.objectToJSON(choiceBeanParams));
    }

    /**
     * totalMoney must be a parseable number, because updatePayMoney converts it with
     * Double.valueOf.
     */
    protected void initData() {
        this.totalMoney = getIntent().getStringExtra("totalMoney");
        this.totalCount = getIntent().getStringExtra("totalCount");
        this.carType = getIntent().getStringExtra("CAR_TYPE");
        this.shopCarList = (List) getIntent().getSerializableExtra("car_shop_bean");
        this.rvConfirmOrder.setLayoutManager(new LinearLayoutManager(this.context));
        this.confirmOrderAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order_detail);
        this.rvConfirmOrder.setAdapter(this.confirmOrderAdapter);
        this.confirmOrderAdapter.setNewData(this.shopCarList);
    }

    public List<OrderCarBean> getSelectCartItemDate() {
        List<OrderCarBean> arrayList = new ArrayList<>();
        // Every item of every shop group becomes one product/sku/quantity entry; shop grouping is
        // flattened away.
        arrayList.clear();
        for (ShopCarBean shopCarBean : this.shopCarList) {
            for (CartItemsBean cartItemsBean : shopCarBean.getCartItems()) {
                OrderCarBean orderCarBean = new OrderCarBean();
                orderCarBean.setProductId(cartItemsBean.getProductId());
                orderCarBean.setSkuId(cartItemsBean.getProductSkuId());
                orderCarBean.setQuantity(cartItemsBean.getQuantity());
                arrayList.add(orderCarBean);
            }
        }
        return arrayList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new ConfirmOrderPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        EventBusUtil.register(this);
        // The ticket is created before any request is sent, because callbacks read its amount and
        // uid.
        this.ticket = new TicketBean();
        initTitleBar();
        this.userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this.context);
        setTitle(getString(R.string.confirm_order));
        initView();
        // initData must run before confirmOrderDefaultAddress, because that callback chain reads
        // shopCarList.
        initData();
        presenter.confirmOrderDefaultAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Relies on initView having created payUtils during onCreate.
        this.payUtils.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        int typeId = eventNoticeBean.getTypeId();
        // Only two event type ids are handled: 39320 ends the screen as a cancelled payment, and
        // 39321 parses the message as a WeChat PayResp for the success path. Any other id is
        // ignored.
        if (typeId == 39320) {
            wxPayCancel();
        } else if (typeId != 39321) {
        } else {
            wxPaySuccess(JSONUtil.jsonToObject(eventNoticeBean.getMsg(), PayResp.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any returned data is applied. Request code 20483 is
        // the address picker and 24577 is the coupon picker, matching the codes used in onClick.
        if (data != null) {
            if (requestCode == 20483) {
                this.address = (AddressListBean) data.getSerializableExtra("common_bean");
                showAddress();
            } else if (requestCode != 24577) {
            } else {
                this.ticket = (TicketBean) data.getSerializableExtra("common_bean");
                // A coupon amount of 0 shows how many coupons in ticketList are usable. Otherwise it
                // shows the coupon name and amount; for
                // example, amount 5.0 gives the name, "-", and order_money formatted with "5.0".
                this.tvCardSalePrice.setText(this.ticket == null ? "无可用" : this.ticket.getAmt() == 0.0d ? (this.ticketList == null ? 0 : this.ticketList.size()) + "张可用" : this.ticket.getCouponName() + "-" + getResources().getString(R.string.order_money, "" + this.ticket.getAmt()));
                if (this.ticket == null) {
                    this.ticket = new TicketBean();
                }
                // Reuses the stored freight, so a coupon change reprices without a new freight
                // request.
                updatePayMoney(this.freight);
            }
        }
    }

    @OnClick({R.id.rl_address, R.id.tv_card_sale_price, R.id.btv_pay_money})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btv_pay_money) {
            // Identity verification comes first. After the dialog succeeds, resultAuthentication
            // marks the user as verified, but the user must tap pay again to continue.
            if (!this.userInfo.isIdentity()) {
                new XPopup.Builder(this.context).asCustom(this.authenticationDialog).show();
                this.authenticationDialog.setOnAuthenticationListener((dialog, name, idCard) -> {
                    if (StringUtil.isEmpty(name)) {
                        toast("请输入姓名");
                    } else if (StringUtil.isEmpty(idCard)) {
                        toast("请输入身份证号");
                    } else {
                        this.authenticationDialog.dismiss();
                        this.presenter.authentication(name, idCard);
                    }
                });
            } else if (this.address.getId() == 0) {
                toast("请选择收货地址");
            } else {
                showPayDialog();
            }
        } else if (id == R.id.rl_address) {
            // The picker returns the chosen address under "common_bean" for request code 20483.
            startActivityForResult(new Intent(this.context, AddressManagerListActivity.class).putExtra("insert_address", "ORDER_ADDRESS"), 20483);
        } else if (id != R.id.tv_card_sale_price) {
        } else {
            // The current coupon and the full coupon list are passed along so the picker can show
            // the selection.
            startActivityForResult(new Intent(this.context, ChoiceCouponActivity.class).putExtra("common_bean", this.ticket).putExtra("common_list", (Serializable) this.ticketList), 24577);
        }
    }

    @Override
    public void defaultAddress(AddressListBean addressListBean) {
        if (addressListBean == null) {
            this.address = new AddressListBean();
            this.tvAddressDetail.setHint("请添加收货地址");
            this.tvAddressDetail.setGravity(17);
        } else {
            this.address = addressListBean;
            showAddress();
        }
        // The discount request is sent whether or not an address exists; the chain continues in
        // reduceMoney.
        presenter.reduceMoney(JSONUtil.objectToJSON(getSelectCartItemDate()));
    }

    private void updatePayMoney(final double freight) {
        this.tvCostPrice.setText(String.valueOf(freight));
        // Subtracts the coupon amount from the total, adds the freight, and passes the result
        // through BigDecimalUtil.retainDouble2. For example, total "100", coupon 10 and freight 8
        // give 98.
        this.payMoney = String.valueOf(BigDecimalUtil.retainDouble2(BigDecimalUtil.sub(Double.valueOf(this.totalMoney).doubleValue(), this.ticket.getAmt()).doubleValue() + freight));
        // The dialog is rebuilt on every price change so it shows the current amount. It exists
        // only after this method has run once.
        this.payDialog = new DialogPayView(this.context, this.payMoney);
        // Builds one styled line: the item count in black at 12dp, then the currency sign at 12dp
        // and the amount at 16dp, both in red.
        SpanUtils.with(this.tvPayMoney).append("共" + this.totalCount + "件商品，实付：").setFontSize(DisplayUtil.dp2px(this.context, 12)).setForegroundColor(getResources().getColor(R.color.black_26)).append("¥\t").setFontSize(DisplayUtil.dp2px(this.context, 12)).setForegroundColor(getResources().getColor(R.color.red_30)).append(this.payMoney).setFontSize(DisplayUtil.dp2px(this.context, 16)).setForegroundColor(getResources().getColor(R.color.red_30)).create();
    }

    private void showAddress() {
        this.tvAddressProvenceCityArea.setText(this.address.getAreaName());
        this.tvAddressDetail.setText(this.address.getAddress());
        // Gravity 3 is left alignment for a real address, in contrast to the centred hint (17)
        // used when there is none.
        this.tvAddressDetail.setGravity(3);
        SpanUtils.with(this.tvAddressUserName).append(this.address.getConsignee() + "\t\t").append(this.address.getPhone()).create();
        requestCostPrice();
    }

    /**
     * Every cart item writes the same keys, so only the last item's values remain. The map
     * therefore describes a single product, as the ALREADY_BUY_GOOD path uses it.
     */
    public Map<String, String> getSingleMap() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        for (ShopCarBean shopCarBean : this.shopCarList) {
            for (CartItemsBean cartItemsBean : shopCarBean.getCartItems()) {
                hashMap.put("memberId", JuLiFangUtils.currentUser.getMemberId());
                hashMap.put("receiverId", String.valueOf(this.address.getId()));
                hashMap.put("merchantId", String.valueOf(cartItemsBean.getCartItemId()));
                hashMap.put("productId", String.valueOf(cartItemsBean.getProductId()));
                hashMap.put("productSkuId", StringUtil.getNotNullStr(cartItemsBean.getProductSkuId()));
                hashMap.put("quantity", String.valueOf(cartItemsBean.getQuantity()));
                hashMap.put("voucher", this.voucher);
                hashMap.put("couponId", StringUtil.getNotNullStr(this.ticket.getUid()));
            }
        }
        return hashMap;
    }

    /**
     * Joins all cart item ids with commas and drops the trailing one; for example, ids 3 and 7
     * give "3,7". It returns null when there are no items.
     */
    public String getCartItemIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ShopCarBean shopCarBean : this.shopCarList) {
            for (CartItemsBean cartItemsBean : shopCarBean.getCartItems()) {
                stringBuffer.append(cartItemsBean.getCartItemId() + ",");
            }
        }
        return stringBuffer.toString().length() > 0 ? stringBuffer.substring(0, stringBuffer.toString().length() - 1) : null;
    }

    @Override
    public void reduceMoney(DiscountCarSaleBean discountCarSaleBean) {
        // The voucher is kept for whichever commit map is built later.
        this.voucher = discountCarSaleBean.getVoucher();
        SpanUtils.with(this.tvSaleInfo).append("优惠劵").setForegroundColor(getResources().getColor(R.color.gray_87)).create();
        SpanUtils.with(this.tvCostName).append("运费").setForegroundColor(getResources().getColor(R.color.gray_87)).create();
        this.tvCostPrice.setText(String.valueOf(this.freight));
        this.tvShopPrice.setText(getResources().getString(R.string.order_money, this.totalMoney));
        requestCouponList();
    }

    @Override
    public void choiceCouponList(ChoiceBeanRes choiceBeanRes) {
        // The links field carries the preselected coupon. When it is absent, an empty bean is used
        // so later getAmt and getUid calls still work.
        this.ticket = choiceBeanRes.getLinks() == null ? new TicketBean() : choiceBeanRes.getLinks();
        this.ticketList = choiceBeanRes.getData();
        // An empty uid means no coupon applies.
        this.tvCardSalePrice.setText(StringUtil.isEmpty(this.ticket.getUid()) ? "无可用" : this.ticket.getCouponName() + "-" + getResources().getString(R.string.order_money, "" + this.ticket.getAmt()));
        // Freight is fetched again here, once an address exists, so the payable amount includes
        // the coupon just chosen.
        if (this.address != null && this.address.getId() != 0) {
            requestCostPrice();
        }
    }

    @Override
    public void costPrice(double freight) {
        this.freight = freight;
        // This is the step that finally creates the pay dialog through updatePayMoney.
        updatePayMoney(freight);
    }

    @Override
    public void orderConfirm() {
        ConfirmOrderView.super.orderConfirm();
    }

    @Override
    public void confirmOrderIds(String orderIdsJson) {
        try {
            // The server reply may be a JSON array of ids, which is joined into a string such as
            // "12,15". Any other value, such as a single id, is used as returned.
            Object parse = JSON.parse(orderIdsJson);
            this.orderIdBuffer = new StringBuffer();
            if (parse instanceof JSONArray) {
                Iterator<Object> it = ((JSONArray) parse).iterator();
                while (it.hasNext()) {
                    this.orderIdBuffer.append(it.next() + ",");
                }
                orderIdsJson = this.orderIdBuffer.substring(0, this.orderIdBuffer.length() - 1);
            }
            this.orderIds = orderIdsJson;
            // The event is posted before payment starts. A parse failure is only printed, and
            // payment is then never requested.
            EventBusUtil.post(new EventNoticeBean(12294));
            // payWay is the method picked in the pay dialog before the order was committed.
            presenter.payOrder(this.payWay, this.orderIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payOrder(String payInfo) {
        // Routes the payment parameters according to the method chosen earlier; a value other than
        // "alipay" or "wechat" starts nothing.
        if (this.payWay.equals("alipay")) {
            payByAliPay(payInfo);
        } else if (this.payWay.equals("wechat")) {
            payByWeChat(payInfo);
        }
    }

    private void payByAliPay(String payInfo) {
        this.payUtils.payByAliPay(payInfo);
    }

    private void payByWeChat(String payInfo) {
        this.payUtils.payByWeChat(JSONUtil.jsonToObject(payInfo, WxPayEntity.class));
    }

    private void showPayDialog() {
        if (this.payDialog == null) {
            return;
        }
        new XPopup.Builder(this.context).asCustom(this.payDialog).show();
        // payType is cast to String. An empty choice keeps the dialog open with a prompt.
        this.payDialog.setPayListener((dialog, payType) -> {
            this.payWay = (String) payType;
            if (StringUtil.isEmpty(this.payWay)) {
                toast("请选择支付方式");
            } else {
                this.payDialog.dismiss();
                // Cart orders are committed by cart item ids, while direct purchases use
                // getSingleMap. Any other cart type commits nothing.
                if (this.carType.equals("ADD_GOOD_CAR")) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("memberId", JuLiFangUtils.currentUser.getMemberId());
                    hashMap.put("receiverId", String.valueOf(this.address.getId()));
                    hashMap.put("cartItems", getCartItemIds());
                    hashMap.put("voucher", this.voucher);
                    hashMap.put("couponId", StringUtil.getNotNullStr(this.ticket.getUid()));
                    this.presenter.orderShopCarCommit(hashMap);
                } else if (this.carType.equals("ALREADY_BUY_GOOD")) {
                    this.presenter.singleOrderCommit(getSingleMap());
                }
            }
        });
    }

    public void wxPaySuccess(PayResp payResp) {
        toast("支付成功");
        // The sticky event stays on the bus, so the order screen opened next still receives
        // "unshipped" even if it subscribes later.
        EventBusUtil.postSticky(new EventNoticeBean("unshipped"));
        startActivity(new Intent(this.context, OrderHomeActivity.class));
        baseFinish();
    }

    public void wxPayCancel() {
        toast("支付取消");
        // Cancelling also closes the screen, so the user must restart checkout.
        baseFinish();
    }

    @Override
    public void orderCommit(List<SpecBean> list) {
        // Like the other pass-through overrides below, this defers to the interface default and
        // adds no behaviour for this screen.
        ConfirmOrderView.super.orderCommit(list);
    }

    @Override
    public void logisticsInfo(List<LogisticsInfoBean> list) {
        ConfirmOrderView.super.logisticsInfo(list);
    }

    @Override
    public void orderDetail(List<OrderDetailBean> list) {
        ConfirmOrderView.super.orderDetail(list);
    }

    @Override
    public void cancelOrder() {
        ConfirmOrderView.super.cancelOrder();
    }

    @Override
    public void deleteOrder() {
        ConfirmOrderView.super.deleteOrder();
    }

    @Override
    public void resultAuthentication() {
        // The local copy and the stored user info are both updated, so the next pay tap passes the
        // identity check.
        this.userInfo.setIdentity(true);
        UserInfoManager.sharedInstance().updateLoginUserInfo(this.context, this.userInfo);
        toast("实名认证成功");
    }
}
