/*
 * Follows a return-with-refund request on the after-sale status screen, whose main button changes
 * with the request's state. applyReturn files the request directly through the API for the whole
 * first item. One test reaches the screen from the order detail and cancels the request; the other
 * marks it agreed in the server state and submits a tracking number through LogisticsInfoActivity,
 * handing that result back by hand.
 */
package com.allatia.julifang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.order.activity.LogisticsInfoActivity;
import com.allatia.julifang.order.activity.OrderDetailActivity;
import com.allatia.julifang.order.activity.SaleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SaleActivityTest extends OrderTestBase {

    /** Asks for a return with refund of the order's whole first item, as the apply screens send it. */
    private static void applyReturn(OrderListBean order) throws Exception {
        // The quantity is the item's full quantity, so the screen shows x2 for the completed order
        // used below.
        body(OrderCallManager.applySaleCommitCall("{\"orderSn\":\"" + order.getSn() + "\",\"afterSale\":{\"serviceType\":\"returnRefund\","
                + "\"reason\":\"质量问题\"},\"afterSaleItems\":[{\"orderItemId\":" + order.getOrderItems().get(0).getId()
                + ",\"quantity\":" + order.getOrderItems().get(0).getQuantity() + "}]}"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void requestFollowedFromTheOrderShowsItsRefundAndIsCancelled() throws Exception {
        logIn();
        OrderListBean order = orders("completed").get(0);
        applyReturn(order);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("order_detail_id", String.valueOf(order.getId())));
        // With a request on file, this detail button opens the status screen rather than showing
        // logistics.
        tap(detail.findViewById(R.id.tv_apply_replace));
        SaleActivity sale = start(SaleActivity.class, nextStarted());
        assertEquals("申请中", text(sale, R.id.tv_sale_content));
        assertEquals("退货数量　x2", text(sale, R.id.tv_back_count));
        // The refund is two units of the first item, formatted to two decimals, so a price of 64.5
        // would show as ¥129.00.
        double refund = order.getOrderItems().get(0).getPrice() * 2;
        assertEquals("退款金额　¥" + String.format("%.2f", refund), text(sale, R.id.tv_back_money));

        // While the request is pending, the button cancels it once the popup is confirmed.
        tap(sale.findViewById(R.id.tv_contract_logistics_info));
        tapInPopup("确定");
        assertEquals("cancelled", ((AfterSaleDetailBeanRes) body(OrderCallManager.applySaleDetailCall(order.getSn()))).getAfterSaleState());
        // Cancelling clears the order's after-sale id to an empty string and closes the screen.
        assertEquals("", orders("completed").get(0).getAfterSaleId());
        assertTrue(sale.isFinishing());
    }

    @Test
    public void agreedReturnNeedsATrackingNumberAndACourierThenShowsItsLogistics() throws Exception {
        logIn();
        OrderListBean order = orders("shipped").get(0);
        applyReturn(order);
        // The request just filed is the last after-sale in the server state; marking it agreed
        // turns the button into the tracking-number entry.
        server.state().afterSales().getJSONObject(server.state().afterSales().size() - 1).put("afterSaleState", "agreed");
        SaleActivity sale = start(SaleActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaleActivity.class)
                .putExtra("common_id", order.getSn()).putExtra("order_id", String.valueOf(order.getId())));
        assertEquals("填写物流信息", text(sale, R.id.tv_contract_logistics_info));

        tap(sale.findViewById(R.id.tv_contract_logistics_info));
        ShadowActivity.IntentForResult fill = shadowOf(sale).getNextStartedActivityForResult();
        LogisticsInfoActivity form = start(LogisticsInfoActivity.class, fill.intent);
        // The form checks the tracking number before the courier, so each refusal comes with its
        // own toast in this order.
        tap(form.findViewById(R.id.tv_logistics_commit));
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_input_logistics_no)).setText("YT123");
        tap(form.findViewById(R.id.tv_logistics_commit));
        assertEquals("请选择快递", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_logistics_company_reason));
        // Confirming the courier dialog without changing it picks its default, whose label is read
        // back for the check below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_international_complete));
        String courier = text(form, R.id.tv_logistics_company_reason);
        tap(form.findViewById(R.id.tv_logistics_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The form's result is delivered by hand, and after settling the status screen shows the
        // shipped state.
        shadowOf(sale).receiveResult(fill.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        assertEquals("已发货", text(sale, R.id.tv_sale_content));
        // In the shipped state the same button opens a dialog with the submitted courier and
        // tracking number.
        tap(sale.findViewById(R.id.tv_contract_logistics_info));
        assertEquals(courier, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_logistics_company)).getText().toString());
        assertEquals("YT123", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_logistics_no)).getText().toString());
    }
}
