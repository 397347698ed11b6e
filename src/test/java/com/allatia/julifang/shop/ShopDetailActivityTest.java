/*
 * Exercises the goods detail screen against a fresh stub server and reads the server's member
 * state to see what each tap changed. Each test opens a goods by id, taps through a popup
 * (coupons, spec picker, share), and checks toasts, started intents and the stored cart or
 * coupons. Steps that load from the server are followed by settle() before their results are read.
 * A logged-out start in the share test checks the login redirect before logIn() is called, so
 * those steps must keep that order.
 */
package com.allatia.julifang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.mine.activity.AddMemberActivity;
import com.allatia.julifang.order.activity.ConfirmOrderActivity;
import com.allatia.julifang.preview.PreviewImageActivity;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.widget.TagFlowLayout;
import com.qiyukf.unicorn.api.ServiceChatActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class ShopDetailActivityTest extends ShopTestBase {

    /**
     * Passes the goods id as a string extra named "id", the form the detail screen reads it in.
     */
    static ShopDetailActivity open(String id) {
        return start(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", id));
    }

    @Test
    public void detailShowsTheGoodsAndItsCouponIsReceivedAndItsPicturePreviewed() throws Exception {
        logIn();
        ShopDetailActivity a = open("1");
        assertEquals("樱花保湿面霜", text(a.findViewById(R.id.tv_shop_name)));
        // The shown text holds the selling price, then two tabs, then a second price (¥199 and
        // ¥259 for goods 1).
        assertEquals("¥ 199.0\t\t¥259.0", text(a.findViewById(R.id.tv_shop_detail_price)));
        assertEquals("东京优选店", text(a.findViewById(R.id.tv_detail_store_name)));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.ll_recommend_brand)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_special_counter)).getAdapter().getItemCount());

        tap(a.findViewById(R.id.tv_collect_coupons));
        settle();
        RecyclerView coupons = popup().findViewById(R.id.recyclerView);
        // Row 0's coupon is already held by the member in the seeded data, so it starts out marked
        // as received.
        assertEquals("已领取", text(row(coupons, 0, R.id.tv_shop_detail_coupon_get)));
        assertEquals("面霜专享券", text(row(coupons, 2, R.id.tv_shop_detail_coupon)));
        tap(row(coupons, 2, R.id.tv_shop_detail_coupon_get));
        settle();
        assertEquals("已领取", text(row(coupons, 2, R.id.tv_shop_detail_coupon_get)));
        // Receiving row 2 adds coupon 3 to the member's coupons on the server, not only to the
        // row's label.
        assertTrue(server.state().member().getJSONArray("coupons").toJSONString().contains("\"couponId\":3"));

        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, its first child, so
        // the first page's view holder is reached through it.
        RecyclerView pages = (RecyclerView) ((Banner) a.findViewById(R.id.xb_shop_detail)).getViewPager2().getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(0).itemView);
        Intent preview = nextStarted();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets all three banner pictures. Started with that intent, it shows "1/3" for
        // the first one.
        assertEquals(3, preview.getStringArrayListExtra("imageUrls").size());
        assertEquals("1/3", text(start(PreviewImageActivity.class, preview).findViewById(R.id.photoOrderTv)));
    }

    @Test
    public void aPickedSpecGoesIntoTheCartAndBuyNowHandsOneItemToConfirmOrder() throws Exception {
        logIn();
        ShopDetailActivity a = open("1");
        tap(a.findViewById(R.id.tv_add_good_car));
        settle();
        TagFlowLayout tags = popup().findViewById(R.id.tf_layout);
        // Child 1 of the spec tags is sku 102, whose stock is 5.
        tap(tags.getChildAt(1));
        assertEquals("库存5", text(popup().findViewById(R.id.tv_pop_shop_num_surplus)));
        tap(popup().findViewById(R.id.tv_pop_shop_add_number));
        // One tap on plus makes the quantity 2. Sku 102 costs ¥299, so the total is 2 × 299 =
        // 598.0.
        assertEquals("598.0", text(popup().findViewById(R.id.tv_pop_shop_total_price)));
        tap(popup().findViewById(R.id.tv_pop_shop_commit));
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        com.allatia.julifang.bean.CartItemsBean item = cart().get(0).getCartItems().get(0);
        // The server cart holds the picked sku with the raised quantity, read back as "102 x2".
        assertEquals("102 x2", item.getProductSkuId() + " x" + item.getQuantity());

        // Buy now uses the same spec popup. Picking tag 0 (sku 101, ¥199) and committing hands
        // ConfirmOrderActivity a one-item list and the total as a string, without going through
        // the cart.
        tap(a.findViewById(R.id.tv_at_one_buy));
        settle();
        tap(((TagFlowLayout) popup().findViewById(R.id.tf_layout)).getChildAt(0));
        tap(popup().findViewById(R.id.tv_pop_shop_commit));
        Intent buy = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("199.0", buy.getStringExtra("totalMoney"));
        List<ShopCarBean> items = (List<ShopCarBean>) buy.getSerializableExtra("car_shop_bean");
        assertEquals("101", items.get(0).getCartItems().get(0).getProductSkuId());
    }

    @Test
    public void goodsWithoutSpecsOrCounterPricesShowTheirPriceAndGoThroughTheCartToConfirmOrder() throws Exception {
        logIn();
        // Goods 8 has neither specs nor counter prices, so the counter list is hidden while the
        // price line still shows ¥239 and ¥299.
        ShopDetailActivity a = open("8");
        assertTrue(a.findViewById(R.id.tv_shop_detail_price).isShown());
        assertEquals("¥ 239.0\t\t¥299.0", text(a.findViewById(R.id.tv_shop_detail_price)));
        assertFalse(a.findViewById(R.id.rv_special_counter).isShown());
        tap(a.findViewById(R.id.tv_add_good_car));
        settle();
        // With no specs to pick, committing the popup at once is enough to add the goods.
        tap(popup().findViewById(R.id.tv_pop_shop_commit));
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8, cart().get(0).getCartItems().get(0).getProductId());

        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.ll_home_tab_shop_car));
        settle();
        tap(home.findViewById(R.id.tv_submit_account));
        // Checking out from the cart tab gives the intent that starts the order screen. It shows
        // one item and ¥229.0 to pay, ¥10 below the ¥239 price.
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, nextStarted());
        assertEquals("共1件商品，实付：¥\t229.0", text(order.findViewById(R.id.tv_pay_money)));
    }

    @Test
    public void shareCustomerServiceAndOpenACardNeedALoginFirst() throws Exception {
        // No logIn() runs first, so both share and open-card start LoginActivity instead of
        // acting.
        ShopDetailActivity a = open("1");
        tap(a.findViewById(R.id.iv_common_share));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(a.findViewById(R.id.tv_open_card));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn();
        tap(a.findViewById(R.id.iv_common_share));
        settle();
        tap(popup().findViewById(R.id.tv_copy_url));
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share link carries the goods id as a query parameter, checked as "?id=1&".
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("?id=1&"));
        tap(a.findViewById(R.id.iv_common_share));
        settle();
        tap(popup().findViewById(R.id.tv_share_wx_friend));
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.tv_open_card));
        assertEquals(AddMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(a.findViewById(R.id.tv_customer_service));
        // The chat screen is only started after the main looper runs 600 ms of fake time. Without
        // this idle, nextStarted() would not find it.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent chat = nextStarted();
        assertEquals(ServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the goods name as its product title.
        assertEquals("樱花保湿面霜", chat.getStringExtra("product_title"));
    }

    @Test
    public void soldOutGoodsAndASoldOutSpecCannotBeBought() throws Exception {
        logIn();
        ShopDetailActivity a = open("7");
        // Goods 7 is sold out as a whole: the sold-out label shows and the add-to-cart button is
        // gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_sell_out).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_add_good_car).getVisibility());

        a = open("3");
        tap(a.findViewById(R.id.tv_add_good_car));
        settle();
        tap(((TagFlowLayout) popup().findViewById(R.id.tf_layout)).getChildAt(1));
        // Goods 3's second spec has stock 0. The commit button shows the sold-out text instead of
        // adding, and tapping it leaves the latest dialog showing.
        assertEquals("库存0", text(popup().findViewById(R.id.tv_pop_shop_num_surplus)));
        assertEquals("已售罄", text(popup().findViewById(R.id.tv_pop_shop_commit)));
        tap(popup().findViewById(R.id.tv_pop_shop_commit));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
