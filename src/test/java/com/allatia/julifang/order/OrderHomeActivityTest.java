/*
 * Exercises the order list screen, whose ViewPager holds one list fragment per order state and
 * picks its starting tab from a sticky event posted before it starts. The tests tap row buttons
 * whose meaning depends on the state: logistics and receipt confirmation for shipped orders,
 * cancel and pay for unpaid ones. They then compare the list with the server's order lists.
 */
package com.allatia.julifang.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allatia.julifang.R;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.order.activity.OrderDetailActivity;
import com.allatia.julifang.order.activity.OrderHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderHomeActivityTest extends OrderTestBase {

    /** Opens the order screen as the mine tab does for this status and answers the shown tab's fragment view. */
    private static View openTab(String status) {
        // The sticky post must come before start so the screen finds it when it opens.
        EventBusUtil.postSticky(new EventNoticeBean(status));
        OrderHomeActivity activity = start(OrderHomeActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // instantiateItem hands back the fragment the adapter already created for the current
        // page, so its view is the one on screen.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void mineEntryOpensShippedOrdersWhoseLogisticsShowAndReceiptIsConfirmed() throws Exception {
        logIn();
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.ll_home_tab_mine));
        home.findViewById(R.id.tv_wait_take).performClick();
        OrderHomeActivity activity = start(OrderHomeActivity.class, nextStarted());
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // The tv_wait_take entry on the mine tab opens the screen on page 3.
        assertEquals(3, pager.getCurrentItem());
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.rv_order_fragment);
        assertEquals(1, list.getAdapter().getItemCount());

        tap(row(list, 0, R.id.tv_left_order_name));
        TextView trackingNo = ShadowDialog.getLatestDialog().findViewById(R.id.tv_logistics_no);
        assertEquals("SF1234567890", trackingNo.getText().toString());

        tap(row(list, 0, R.id.tv_right_order_name));
        tapInPopup("确定");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, orders("shipped").size());
        // Confirming receipt moves the one shipped order to completed, which already held one,
        // making 2.
        assertEquals(2, orders("completed").size());
    }

    @Test
    public void unpaidOrderOpensForPaymentOrIsCancelled() throws Exception {
        logIn();
        String kept = newOrder();
        String cancelled = newOrder();
        RecyclerView list = openTab("needPay").findViewById(R.id.rv_order_fragment);
        assertEquals(2, list.getAdapter().getItemCount());

        // Rows are newest first, so row 1 is the first order placed; its right button opens the
        // detail screen to pay.
        tap(row(list, 1, R.id.tv_right_order_name));
        Intent pay = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(kept, pay.getStringExtra("order_detail_id"));

        // Row 0, the later order, is cancelled through its left button and the confirm popup.
        tap(row(list, 0, R.id.tv_left_order_name));
        tapInPopup("确定");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(cancelled, String.valueOf(orders("cancelled").get(0).getId()));
    }

    @Test
    public void emptyStatusShowsTheEmptyLayoutAndARefusedCancelKeepsTheOrder() throws Exception {
        logIn();
        assertEquals(View.VISIBLE, openTab("unshipped").findViewById(R.id.throw_layout).getVisibility());

        String id = newOrder();
        RecyclerView list = openTab("needPay").findViewById(R.id.rv_order_fragment);
        int shown = list.getAdapter().getItemCount();
        // The order is cancelled behind the list's back, so the row still shows it and the server
        // refuses the second cancel.
        body(OrderCallManager.cancelOrderCall(id));
        tap(row(list, 0, R.id.tv_left_order_name));
        tapInPopup("确定");
        assertEquals("只有待付款订单可以取消", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, list.getAdapter().getItemCount());
    }
}
