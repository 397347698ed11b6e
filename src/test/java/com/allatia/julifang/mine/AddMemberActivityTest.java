/*
 * Walks a logged-in non-VIP member from the home screen's need-order tab to the membership screen
 * and through an attempted payment. Each step is checked against the server state. One privilege
 * is added to the server data before the screen starts, and the recorded pay orders show the
 * amounts sent. WeChat payment cannot start here, so the member must stay non-VIP both on the
 * server and in the stored user info.
 */
package com.allatia.julifang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.activity.AddMemberActivity;
import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddMemberActivityTest extends ServerTestBase {

    @Test
    public void aNonVipAtTheNeedOrderTabIsOfferedTheCardAndStaysNonVipWithoutPayment() throws Exception {
        MineFragmentTest.logInWithDetails();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.ll_home_tab_need_order).performClick();
        // The tab tap only produces an intent. It is started by hand later, so the server data can
        // change in between.
        Intent intent = nextStarted();
        assertEquals(AddMemberActivity.class.getName(), intent.getComponent().getClassName());

        server.state().data().getJSONArray("memberPrivileges").add(JSON.parseObject("{\"title\":\"生日礼\",\"content\":\"生日当月送礼\"}"));
        AddMemberActivity screen = start(AddMemberActivity.class, intent);
        // Four adapter items are expected once the privilege added above is in the server data.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_add_member)).getAdapter().getItemCount());
        assertEquals("开通会员", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals("限时399.0元开通", ((TextView) screen.findViewById(R.id.tv_sale_price)).getText().toString());
        assertEquals("原价 ¥1200.0", ((TextView) screen.findViewById(R.id.tv_price_content)).getText().toString());
        screen.findViewById(R.id.ll_member_click).performClick();
        settle();
        assertEquals("支付金额：¥399.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pay_commit_money)).getText().toString());
        // Opening the pay dialog already makes the server record a first pay order for the 399.0
        // sale price.
        assertEquals(399.0, server.state().payOrders().getJSONObject(0).getDoubleValue("amount"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_wx_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_commit_money).performClick();
        settle();
        assertEquals("未安装微信或微信版本过低！", ShadowToast.getTextOfLatestToast());
        // Committing with WeChat records a second order of the same amount even though the payment
        // itself fails.
        assertEquals(399.0, server.state().payOrders().getJSONObject(1).getDoubleValue("amount"), 0);
        assertEquals("0", server.state().member().getString("blackCard"));
        assertFalse(UserInfoManager.sharedInstance().isBlackVip(screen));
    }
}
