/*
 * Opens the order detail screen for an unpaid and a completed order, passing the id and the state
 * as extras, and checks the title and what the right-hand buttons do in each state. A failed
 * payment must leave the screen open and the order unpaid.
 */
package com.allatia.julifang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.order.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends OrderTestBase {

    private static OrderDetailActivity open(String id, String orderType) {
        return start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_detail_id", id).putExtra("ORDER_TYPE", orderType));
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderAsksForAPayWayAndStaysUnpaidAfterPaying() throws Exception {
        logIn();
        // newOrder places one piece of goods 2, which comes to the 129.0 shown below.
        String id = newOrder();
        OrderDetailActivity activity = open(id, "needPay");
        assertEquals("待付款", text(activity, R.id.tv_detail_title));
        assertEquals("¥129.0", text(activity, R.id.tv_business_pay_money));

        tap(activity.findViewById(R.id.tv_right_order_detail_name));
        // Alipay starts ticked in the pay dialog, so this first tap clears it and submitting is
        // refused; the second tap ticks it again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cb_ali_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pay_commit_money));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cb_ali_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pay_commit_money));
        assertEquals("支付失败或未安装支付宝", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // orders("") lists every state, and the check takes its first entry to be the order just
        // placed.
        assertEquals("needPay", orders("").get(0).getOrderState());
    }

    @Test
    public void completedOrderWithoutTrackingSaysThereIsNoLogistics() throws Exception {
        logIn();
        OrderListBean completed = orders("completed").get(0);
        OrderDetailActivity activity = open(String.valueOf(completed.getId()), "completed");
        assertEquals("已完成", text(activity, R.id.tv_detail_title));

        // On a completed order this button shows logistics, and with no tracking number it only
        // toasts.
        tap(activity.findViewById(R.id.tv_apply_replace));
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
    }
}
