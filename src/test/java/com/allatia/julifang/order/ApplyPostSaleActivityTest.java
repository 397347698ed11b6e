/*
 * Walks after-sale requests from the order detail through the kind screen, the item choice, and
 * the return form with its reason dialog and picture upload, then checks what the server stored.
 * applyFor and text are static so ApplyExchangeTest reuses them, and applyFor relies on the detail
 * screen starting the kind screen as its next activity. Results between screens are handed back by
 * hand with receiveResult, since Robolectric does not deliver them itself.
 */
package com.allatia.julifang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.order.activity.ApplyChoiceOrderListActivity;
import com.allatia.julifang.order.activity.ApplyPostSaleActivity;
import com.allatia.julifang.order.activity.ApplyReturnGoodsActivity;
import com.allatia.julifang.order.activity.OrderDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class ApplyPostSaleActivityTest extends OrderTestBase {

    /** Opens the order's detail and follows its "apply for after-sale" button to the screen choosing the kind. */
    static ApplyPostSaleActivity applyFor(OrderListBean order, int button) {
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("order_detail_id", String.valueOf(order.getId())));
        // The button id differs by order state: the completed order uses the left name view, the
        // shipped one tv_apply_replace.
        detail.findViewById(button).performClick();
        return start(ApplyPostSaleActivity.class, nextStarted());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenItemsAreReturnedWithAReasonAndAnUploadedPicture() throws Exception {
        logIn();
        OrderListBean order = orders("completed").get(0);
        ApplyPostSaleActivity kind = applyFor(order, R.id.tv_left_detail_order_name);

        tap(kind.findViewById(R.id.tv_reset_choice_shop));
        ShadowActivity.IntentForResult choose = shadowOf(kind).getNextStartedActivityForResult();
        ApplyChoiceOrderListActivity choice = start(ApplyChoiceOrderListActivity.class, choose.intent);
        RecyclerView items = choice.findViewById(R.id.rv_order_fragment);
        // Ticking the first item and raising it to 2 checks the counter; lowering it again leaves
        // 1 piece, which the total and the stored quantity below rely on.
        tap(row(items, 0, R.id.rb_item_check));
        tap(row(items, 0, R.id.tv_good_number_add));
        settle();
        assertEquals("2", ((TextView) row(items, 0, R.id.tv_good_number)).getText().toString());
        tap(row(items, 0, R.id.tv_good_number_reduce));
        tap(choice.findViewById(R.id.tv_be_sure));
        // The choice screen's result is fed back to the kind screen by hand so it knows the chosen
        // items before the form opens.
        shadowOf(kind).receiveResult(choose.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());

        tap(kind.findViewById(R.id.rl_back_money_replace_good));
        ApplyReturnGoodsActivity form = start(ApplyReturnGoodsActivity.class, nextStarted());
        double price = order.getOrderItems().get(0).getPrice();
        // With one piece chosen the total is one unit price, so a price of 129.0 would show as
        // ¥129.00.
        assertEquals("¥" + String.format("%.2f", price), text(form, R.id.tv_apply_return_total_price));
        // Submitting before a reason is picked is refused with a toast, and so is confirming the
        // reason dialog with nothing ticked.
        tap(form.findViewById(R.id.tv_return_commit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_return_reason));
        tapInPopup("确定");
        assertEquals("请选择退款/退货原因", ShadowToast.getTextOfLatestToast());
        // The first reason is ticked; its label ends up in the reason view, which the stored
        // reason is compared against below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_one));
        tapInPopup("确定");

        tap(row(form.findViewById(R.id.rv_up_picture), 0, R.id.fiv));
        tapInPopup("从相册选择");
        // The gallery launch is captured and answered with a temp file holding the PNG signature's
        // first bytes, so no real picker runs.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        File picture = File.createTempFile("return", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Lets the picture result be handled before the form is submitted.
        settle();
        tap(form.findViewById(R.id.tv_return_commit));

        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        AfterSaleDetailBeanRes sale = body(OrderCallManager.applySaleDetailCall(order.getSn()));
        assertEquals("returnRefund", sale.getServiceType());
        assertEquals(text(form, R.id.tv_return_reason), sale.getReason());
        assertEquals(1, sale.getAfterSaleItems().get(0).getQuantity());
        assertEquals(String.format("%.2f", price), sale.getRefundAmount());
        // The stored image is a URL under the server's files/ path ending with the temp file's
        // name, which shows the picture was uploaded before the request was sent.
        assertTrue(sale.getImage().startsWith(server.baseUrl() + "files/") && sale.getImage().endsWith(picture.getName()));
    }

    @Test
    public void aSecondRequestForTheSameOrderIsRefused() throws Exception {
        logIn();
        OrderListBean order = orders("shipped").get(0);
        ApplyPostSaleActivity kind = applyFor(order, R.id.tv_apply_replace);
        // A refund is filed for the same order through the API first, so the one made on the form
        // is the second request.
        body(OrderCallManager.applySaleCommitCall("{\"orderSn\":\"" + order.getSn() + "\",\"afterSale\":{\"serviceType\":\"refund\","
                + "\"reason\":\"不想要了\"},\"afterSaleItems\":[{\"orderItemId\":" + order.getOrderItems().get(0).getId() + ",\"quantity\":1}]}"));
        tap(kind.findViewById(R.id.rl_back_money));
        ApplyReturnGoodsActivity form = start(ApplyReturnGoodsActivity.class, nextStarted());
        tap(form.findViewById(R.id.tv_return_reason));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_one));
        tapInPopup("确定");
        tap(form.findViewById(R.id.tv_return_commit));
        assertEquals("该订单已有售后申请", ShadowToast.getTextOfLatestToast());
    }
}
