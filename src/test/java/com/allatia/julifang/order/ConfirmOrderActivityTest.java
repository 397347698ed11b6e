/*
 * Checks out orders on the confirm screen, reached either from the cart tab or from a product's
 * buy-now popup, through the real-name gate, the address and coupon pickers and the payment
 * dialog. No payment app is present, so each pay attempt ends in a failure toast, and unpaidOrders
 * confirms the order stays unpaid on the server. Picker results are handed back by hand with
 * receiveResult.
 */
package com.allatia.julifang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.address.activity.AddressManagerListActivity;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.mine.activity.ChoiceCouponActivity;
import com.allatia.julifang.order.activity.ConfirmOrderActivity;
import com.allatia.julifang.shop.ShopCallManager;
import com.allatia.julifang.shop.ShopTestBase;
import com.allatia.julifang.shop.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ConfirmOrderActivityTest extends ShopTestBase {

    /**
     * Reads the first page of needPay orders; the tests take get(0) to be the order just placed.
     */
    private static List<OrderListBean> unpaidOrders() throws Exception {
        PageBean page = new PageBean();
        page.setPageNo(1);
        return body(OrderCallManager.orderListCall("needPay", page));
    }

    /** Checks the cart out as the cart tab does. */
    private static ConfirmOrderActivity checkOutCart() {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.ll_home_tab_shop_car));
        // Settling after opening the cart tab lets the cart load before the submit button is
        // pressed.
        settle();
        tap(home.findViewById(R.id.tv_submit_account));
        return start(ConfirmOrderActivity.class, nextStarted());
    }

    /** Buys one piece of goods 2 now, as its detail screen does. */
    private static ConfirmOrderActivity buyNow() {
        ShopDetailActivity detail = start(ShopDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", "2"));
        tap(detail.findViewById(R.id.tv_at_one_buy));
        // The buy-now popup is confirmed with its default quantity, which the "共1件商品" totals show
        // is one piece.
        tap(popup().findViewById(R.id.tv_pop_shop_commit));
        return start(ConfirmOrderActivity.class, nextStarted());
    }

    @Test
    public void cartOrderPassesTheRealNameGateAndStaysUnpaidWhenAlipayCannotPay() throws Exception {
        logInWithDetails();
        ShopCallManager.addShopCarCall("101", "1", "1", "2", "101").execute();
        ShopCallManager.addShopCarCall("101", "4", "1", "1", "").execute();
        ConfirmOrderActivity order = checkOutCart();
        // The address and a coupon are filled in without the user picking either, and the total
        // already has the coupon's 10.0 taken off.
        assertEquals("张三\t\t13800138000", text(order.findViewById(R.id.tv_address_user_name)));
        assertEquals("全场满100减10-¥10.0", text(order.findViewById(R.id.tv_card_sale_price)));
        assertEquals("共3件商品，实付：¥\t447.0", text(order.findViewById(R.id.tv_pay_money)));

        // Paying before real-name verification opens the verification popup instead of the pay
        // dialog; submitting it sets isIdentity on the server member.
        tap(order.findViewById(R.id.btv_pay_money));
        ((EditText) popup().findViewById(R.id.ed_authentication_real_name)).setText("张三");
        ((EditText) popup().findViewById(R.id.ed_authentication_card_no)).setText("11010519491231002X");
        tap(popup().findViewById(R.id.tv_authentication_commit));
        settle();
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().member().getBooleanValue("isIdentity"));

        tap(order.findViewById(R.id.btv_pay_money));
        tap(popup().findViewById(R.id.pay_commit_money));
        // The failure toast can take more than one settle to appear, so the loop retries up to 30
        // times, and the assertion after it fails the test if the toast never shows.
        for (int i = 0; i < 30 && !"支付失败或未安装支付宝".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
        assertEquals("支付失败或未安装支付宝", ShadowToast.getTextOfLatestToast());
        // The order was placed before the pay attempt, so it sits in needPay, and the cart lines
        // it used are removed.
        assertEquals(432.0, unpaidOrders().get(0).getAmount(), 0);
        assertTrue(cart().isEmpty());
    }

    @Test
    public void buyNowWithWeChatMissingLeavesTheOrderUnpaidAndACancelledPaymentEndsTheScreen() throws Exception {
        // Setting isIdentity on the server member first skips the real-name popup, so the first
        // pay tap opens the pay dialog.
        server.state().member().put("isIdentity", true);
        logInWithDetails();
        ConfirmOrderActivity order = buyNow();
        assertEquals("共1件商品，实付：¥\t119.0", text(order.findViewById(R.id.tv_pay_money)));
        tap(order.findViewById(R.id.btv_pay_money));
        // WeChat is chosen instead; its missing-app toast needs only one settle, unlike the Alipay
        // loop above.
        tap(popup().findViewById(R.id.cb_wx_pay));
        tap(popup().findViewById(R.id.pay_commit_money));
        settle();
        assertEquals("未安装微信或微信版本过低！", ShadowToast.getTextOfLatestToast());
        assertEquals(119.0, unpaidOrders().get(0).getAmount(), 0);

        // The screen listens for this notice on the event bus; the test expects it to show the
        // cancel toast and finish the screen.
        EventBusUtil.post(new EventNoticeBean(39320));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }

    @Test
    public void withoutAnAddressPayIsRefusedUntilOneIsPickedAndTheCouponCanBeDropped() throws Exception {
        server.state().member().put("isIdentity", true);
        // Clearing the member's saved addresses leaves the screen with none, so paying is refused
        // with a toast.
        server.state().member().getJSONArray("addresses").clear();
        logInWithDetails();
        ConfirmOrderActivity order = buyNow();
        tap(order.findViewById(R.id.btv_pay_money));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        tap(order.findViewById(R.id.rl_address));
        // The address picker is started for a result, and its intent is kept to hand the picked
        // address back.
        Intent pick = nextStarted();
        AddressManagerListActivity addresses = start(AddressManagerListActivity.class, pick);
        tap(addresses.findViewById(R.id.tv_add_address));
        ((EditText) addresses.findViewById(R.id.ed_address_consignee)).setText("李四");
        ((EditText) addresses.findViewById(R.id.ed_address_phone)).setText("13900139000");
        ((EditText) addresses.findViewById(R.id.ed_address_area)).setText("北京市 北京市 朝阳区");
        ((EditText) addresses.findViewById(R.id.ed_address_detail)).setText("建国路1号");
        tap(addresses.findViewById(R.id.tv_address_save));
        settle();
        // Tapping the new first row picks it and sets the picker's result, which is then delivered
        // by hand.
        tap(((RecyclerView) addresses.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(0).itemView);
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        settle();
        assertEquals("李四\t\t13900139000", text(order.findViewById(R.id.tv_address_user_name)));

        tap(order.findViewById(R.id.tv_card_sale_price));
        Intent choose = nextStarted();
        ChoiceCouponActivity coupons = start(ChoiceCouponActivity.class, choose);
        // Tapping the first coupon row clears the coupon applied on opening, so confirming leaves
        // none and the total rises from 119.0 to 129.0, the price of goods 2 alone.
        tap(((RecyclerView) coupons.findViewById(R.id.rv_choice_coupon)).findViewHolderForAdapterPosition(0).itemView);
        tap(coupons.findViewById(R.id.btv_be_sure));
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("1张可用", text(order.findViewById(R.id.tv_card_sale_price)));
        assertEquals("共1件商品，实付：¥\t129.0", text(order.findViewById(R.id.tv_pay_money)));
    }

    @Test
    public void goodsSoldOutAfterTheyWentIntoTheCartStopTheOrder() throws Exception {
        server.state().member().put("isIdentity", true);
        logInWithDetails();
        // Three of product 6 go into the cart, and the order for two of them placed next through
        // the API takes stock before checkout, so the cart order is refused for short stock and
        // the cart line stays.
        ShopCallManager.addShopCarCall("103", "6", "3", "3", "").execute();
        ConfirmOrderActivity order = checkOutCart();
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("productId", "6");
        form.put("productSkuId", "");
        form.put("quantity", "2");
        form.put("receiverId", "1");
        OrderCallManager.commitSingleProductCall("1.0", form).execute();
        tap(order.findViewById(R.id.btv_pay_money));
        tap(popup().findViewById(R.id.pay_commit_money));
        settle();
        assertEquals("真皮手提包库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().size());
    }
}
