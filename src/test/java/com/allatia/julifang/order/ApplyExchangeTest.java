/*
 * Drives an exchange request for a shipped order through the order detail, the after-sale kind
 * screen and the return form, then reads the stored request back from the server. A return
 * tracking number is then posted straight through OrderCallManager, and the order detail's same
 * button must now lead to the after-sale status screen in its shipped state.
 */
package com.allatia.julifang.order;

import static com.allatia.julifang.order.ApplyPostSaleActivityTest.applyFor;
import static com.allatia.julifang.order.ApplyPostSaleActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.order.activity.ApplyReturnGoodsActivity;
import com.allatia.julifang.order.activity.OrderDetailActivity;
import com.allatia.julifang.order.activity.SaleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An exchange (换货) asked for through the after-sale screens, on a server of its own. */
public class ApplyExchangeTest extends OrderTestBase {

    @Test
    public void anExchangeIsAppliedForWithoutARefundAndTakesAReturnTrackingNumber() throws Exception {
        logIn();
        OrderListBean order = orders("shipped").get(0);
        // The exchange row opens ApplyReturnGoodsActivity, the form the refund rows use too; its
        // title and the hidden refund amount row show it is in exchange mode.
        tap(applyFor(order, R.id.tv_apply_replace).findViewById(R.id.rl_back_replace_good));
        ApplyReturnGoodsActivity form = start(ApplyReturnGoodsActivity.class, nextStarted());
        assertEquals("申请换货", text(form, R.id.tv_detail_title));
        assertEquals(View.GONE, form.findViewById(R.id.rl_apply_return_money).getVisibility());
        tap(form.findViewById(R.id.tv_return_reason));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_one));
        tapInPopup("确定");
        tap(form.findViewById(R.id.tv_return_commit));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        AfterSaleDetailBeanRes sale = body(OrderCallManager.applySaleDetailCall(order.getSn()));
        assertEquals("returnOfgoods", sale.getServiceType());
        // An exchange is stored with the service type returnOfgoods and a zero refund, formatted
        // with two decimals.
        assertEquals("0.00", sale.getRefundAmount());
        // The tracking number goes in through the API rather than LogisticsInfoActivity, which
        // SaleActivityTest drives through its form.
        body(OrderCallManager.logisticsInfoCommitCall(String.valueOf(sale.getId()), "YT456", "yuantong"));
        start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_detail_id", String.valueOf(order.getId()))).findViewById(R.id.tv_apply_replace).performClick();
        SaleActivity shown = start(SaleActivity.class, nextStarted());
        assertEquals("已发货", text(shown, R.id.tv_sale_content));
        assertEquals("查看物流信息", text(shown, R.id.tv_contract_logistics_info));
    }
}
