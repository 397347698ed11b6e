package com.allatia.julifang.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.bean.BaseResponseModel;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/** Orders made and read through the app's own OrderCallManager, and taps on popups and list rows. */
abstract class OrderTestBase extends ServerTestBase {

    @SuppressWarnings("unchecked")
    static <T> T body(Call call) throws Exception {
        return ((BaseResponseModel<T>) call.execute().body()).resultContent;
    }

    /** Places an unpaid order for one piece of goods 2 and answers its id. */
    static String newOrder() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("productId", "2");
        form.put("productSkuId", "");
        form.put("quantity", "1");
        form.put("receiverId", "1");
        String ids = body(OrderCallManager.commitSingleProductCall("1.0", form));
        return JSON.parseArray(ids).getString(0);
    }

    /** The server's first page of the member's orders in this state ("" for all). */
    static List<OrderListBean> orders(String state) throws Exception {
        PageBean page = new PageBean();
        page.setPageNo(1);
        return body(OrderCallManager.orderListCall(state, page));
    }

    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the view showing this text in the popup shown last. */
    static void tapInPopup(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** Clicks the view, then lets delayed work and a layout pass run and requests be answered. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }
}
