/*
 * Tests the home screen's mine tab for a non-VIP member, a VIP member and a guest. The tests go
 * through shared helpers: one opens the tab and settles, one reads a label, and one taps an entry
 * and returns the class of the screen it started. logInWithDetails is also used by the other
 * member tests. It leaves both the login and the member's details in place, so screens that read
 * the stored user info find it.
 */
package com.allatia.julifang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.business.activity.BusinessSettlementActivity;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.activity.AddMemberActivity;
import com.allatia.julifang.mine.activity.MemberCenterActivity;
import com.allatia.julifang.mine.activity.MyCouponActivity;
import com.allatia.julifang.mine.activity.MyFlowActivity;
import com.allatia.julifang.mine.activity.SettingActivity;
import com.allatia.julifang.order.activity.OrderHomeActivity;
import com.qiyukf.unicorn.api.ServiceChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import retrofit2.Call;

public class MineFragmentTest extends ServerTestBase {

    /** Logs in and keeps the member's details, as the login screen leaves them. */
    @SuppressWarnings("unchecked")
    public static void logInWithDetails() throws Exception {
        // logIn comes from the shared test base. The details call then runs synchronously with
        // execute, so the user info is stored before this method returns.
        logIn();
        Call<BaseResponseModel<PerSonUserInfoRes>> call = LoginCallManager.userInformation();
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), call.execute().body().resultContent);
    }

    private static HomeActivity openMineTab() {
        HomeActivity home = start(HomeActivity.class);
        // Settling after the tap lets the tab's requests finish before any view is read.
        home.findViewById(R.id.ll_home_tab_mine).performClick();
        settle();
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        settle();
        // The extra idling covers starts that are posted with a delay as well as settled work, so
        // every entry can share this helper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // customer service opens after 500 ms
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsProfileLevelBalanceAndCoupons() throws Exception {
        logInWithDetails();
        HomeActivity home = openMineTab();
        assertEquals("测试会员", text(home, R.id.tv_mine_nick));
        assertEquals("ID:1", text(home, R.id.tv_member_no));
        assertEquals("1 张", text(home, R.id.tv_mine_coupon_number));
        // A non-VIP sees the open-VIP entry and has no account balance row.
        assertTrue(home.findViewById(R.id.tv_open_vip).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.rl_account_balance).getVisibility());

        // After the server flag changes, the test switches to home and back so the mine tab reads
        // the member data again.
        server.state().member().put("blackCard", "1");
        home.findViewById(R.id.ll_home_tab_home).performClick();
        settle();
        home.findViewById(R.id.ll_home_tab_mine).performClick();
        settle();
        assertTrue(home.findViewById(R.id.btv_member_center).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.rl_check_brand).getVisibility());
        // A VIP has the member center entry, no brand check row, and a balance written with a
        // space and two decimals.
        assertEquals("¥ 35.50", text(home, R.id.tv_mine_money));
        assertEquals(MemberCenterActivity.class.getName(), click(home, R.id.btv_member_center));
        // Puts the server flag back to non-VIP after the checks.
        server.state().member().put("blackCard", "0");
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        logInWithDetails();
        HomeActivity home = openMineTab();
        assertEquals(OrderHomeActivity.class.getName(), click(home, R.id.tv_wait_pay));
        assertEquals(MyCouponActivity.class.getName(), click(home, R.id.tv_mine_red_packager));
        assertEquals(MyFlowActivity.class.getName(), click(home, R.id.tv_mine_flow));
        assertEquals(SettingActivity.class.getName(), click(home, R.id.tv_mine_setting));
        assertEquals(BusinessSettlementActivity.class.getName(), click(home, R.id.tv_mine_business_insert));
        // The business settlement screen is also started on its own, to check that its web view
        // loads the merchant check-in page under the server's base URL.
        WebView page = start(BusinessSettlementActivity.class).findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "h5/merchantCheckIn", shadowOf(page).getLastLoadedUrl());
        assertEquals(ServiceChatActivity.class.getName(), click(home, R.id.tv_customer_service));
        assertEquals(AddMemberActivity.class.getName(), click(home, R.id.tv_open_vip));

        // These two rows open no screen and only show a toast, which is read before settling.
        home.findViewById(R.id.rl_my_integral).performClick();
        assertEquals("暂未开放此功能", ShadowToast.getTextOfLatestToast());
        settle();
        home.findViewById(R.id.tv_mine_message).performClick();
        assertEquals("我的消息", ShadowToast.getTextOfLatestToast());
        settle();

        // Sharing goes through a dialog; choosing the WeChat friend target ends with the
        // share-succeeded toast.
        home.findViewById(R.id.tv_mine_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx_friend).performClick();
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsSentToLogIn() {
        // After logout the member number shows the register/login prompt, and the coupon entry
        // opens the login screen instead of the coupons.
        UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        HomeActivity home = openMineTab();
        assertEquals("注册/登录", text(home, R.id.tv_member_no));
        assertEquals(LoginActivity.class.getName(), click(home, R.id.tv_mine_red_packager));
    }
}
