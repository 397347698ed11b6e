/*
 * Checks the store home and brand home screens against the stub server, reading the member's
 * follows and coupons from server state after each tap. Unfollowing asks for confirmation in a
 * popup, answered with tapInPopup, while following happens straight away. The brand test clears
 * the seeded coupons before logging in, so the coupon popup starts with nothing received. Both
 * tests end by opening the info screen from the intent the home screen launched.
 */
package com.allatia.julifang.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.brand.activity.BrandInfoActivity;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;
import com.allatia.julifang.shop.activity.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopHomeActivityTest extends ShopTestBase {

    /**
     * Item count of a view known to be a RecyclerView with an adapter set.
     */
    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void storeShowsItsGoodsIsFollowedAndUnfollowedSharedAndIntroduced() throws Exception {
        logIn();
        ShopHomeActivity store = start(ShopHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class).putExtra("id", "1"));
        assertEquals("东京优选店", text(store.findViewById(R.id.tv_shop_home_name)));
        assertEquals(3, count(store.findViewById(R.id.ll_recommend_brand)));
        assertEquals(3, count(store.findViewById(R.id.rv_all_shop)));

        // Store 1 starts out unfollowed, so the first tap follows it at once and the server list
        // becomes [1].
        tap(store.findViewById(R.id.tv_flow_store));
        settle();
        assertEquals("[1]", server.state().member().getJSONArray("followStores").toJSONString());
        // Tapping a followed store asks first. Confirming empties the server list and puts the
        // button back to the follow label.
        tap(store.findViewById(R.id.tv_flow_store));
        tapInPopup("确定");
        assertEquals("[]", server.state().member().getJSONArray("followStores").toJSONString());
        assertEquals("关注", text(store.findViewById(R.id.tv_flow_store)));

        tap(store.findViewById(R.id.iv_shop_share));
        tap(popup().findViewById(R.id.tv_share_friend));
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        tap(store.findViewById(R.id.tv_check_brand_info));
        BrandInfoActivity info = start(BrandInfoActivity.class, nextStarted());
        assertEquals("日本直邮好物", text(info.findViewById(R.id.tv_info_content)));
    }

    @Test
    public void brandShowsItsGoodsAndCouponsIsUnfollowedAndFollowedAndIntroduced() throws Exception {
        // Emptying the member's coupons before logIn() means no coupon row starts out as received.
        server.state().member().getJSONArray("coupons").clear();
        logIn();
        ShopBrandHomeActivity brand = start(ShopBrandHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopBrandHomeActivity.class).putExtra("id", "1"));
        assertEquals("Sakura", text(brand.findViewById(R.id.tv_shop_home_name)));
        assertEquals(3, count(brand.findViewById(R.id.rv_all_shop)));
        assertEquals(2, ((ViewGroup) brand.findViewById(R.id.ll_container_coupon)).getChildCount());

        tap(brand.findViewById(R.id.tv_get_coupons));
        settle();
        RecyclerView coupons = popup().findViewById(R.id.recyclerView);
        tap(row(coupons, 1, R.id.tv_shop_detail_coupon_get));
        settle();
        assertEquals("已领取", text(row(coupons, 1, R.id.tv_shop_detail_coupon_get)));
        assertEquals("领取", text(row(coupons, 0, R.id.tv_shop_detail_coupon_get)));
        // After the clear, coupon 2, the one in row 1, is the member's only and first coupon.
        assertEquals(2, server.state().member().getJSONArray("coupons").getJSONObject(0).getIntValue("couponId"));

        // Brand 1 starts out followed. Cancelling the unfollow popup leaves both the label and the
        // server list unchanged.
        tap(brand.findViewById(R.id.tv_flow_store));
        tapInPopup("取消");
        Dialog dismissed = ShadowDialog.getLatestDialog();
        assertEquals("已关注", text(brand.findViewById(R.id.tv_flow_store)));
        tap(brand.findViewById(R.id.tv_flow_store));
        // A second tap opens a new dialog, so cancelling did not change the follow state.
        assertNotSame(dismissed, ShadowDialog.getLatestDialog()); // asked again, not followed anew
        tapInPopup("确定");
        assertEquals("[]", server.state().member().getJSONArray("followBrands").toJSONString());
        assertEquals("关注", text(brand.findViewById(R.id.tv_flow_store)));
        // Once unfollowed, a tap follows again with no popup, and the server list goes back to
        // [1].
        tap(brand.findViewById(R.id.tv_flow_store));
        settle();
        assertEquals("[1]", server.state().member().getJSONArray("followBrands").toJSONString());
        assertEquals("已关注", text(brand.findViewById(R.id.tv_flow_store)));

        tap(brand.findViewById(R.id.tv_check_brand_info));
        BrandInfoActivity info = start(BrandInfoActivity.class, nextStarted());
        assertEquals("日本护肤品牌", text(info.findViewById(R.id.tv_info_content)));
    }
}
