/*
 * Checks the cart tab of the home screen against a fresh stub server, filling the cart through
 * direct calls to the cart API before the tab is opened. Totals are read from the tab's label,
 * while quantities and remaining goods are read back from the server cart. The cart shows goods
 * grouped by store, and the helpers reach a goods row through the first store's inner list.
 */
package com.allatia.julifang.shopcar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.shop.ShopTestBase;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.order.activity.ConfirmOrderActivity;
import com.allatia.julifang.shop.ShopCallManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShopCarFragmentTest extends ShopTestBase {

    /**
     * Opens the home screen and switches to the cart tab, then settles so the cart loaded from the
     * server is shown.
     */
    private static HomeActivity openCart() {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.ll_home_tab_shop_car));
        settle();
        return home;
    }

    /** The view of a goods row of the cart's first store. */
    private static View goods(HomeActivity home, int position, int id) {
        RecyclerView stores = home.findViewById(R.id.rv_good_car);
        // Each store row holds its own goods list, so a goods row is found in two steps, store
        // first.
        RecyclerView items = stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_shop_car_child);
        return items.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void cartChangesAQuantityDeselectsChecksOutAndDeletes() throws Exception {
        logIn();
        ShopCallManager.addShopCarCall("101", "1", "1", "2", "101").execute();
        ShopCallManager.addShopCarCall("101", "4", "1", "1", "").execute();
        HomeActivity home = openCart();
        // The seeded cart is sku 101 of goods 1 at ¥199 × 2 = 398 plus goods 4 at ¥59 × 1 = 59,
        // giving 457.0.
        assertEquals("合计：¥457.0", text(home.findViewById(R.id.tv_good_all_price)));

        tap(goods(home, 0, R.id.tv_good_number_add));
        settle();
        assertEquals(3, cart().get(0).getCartItems().get(0).getQuantity());
        // Raising goods 1 to 3 and unchecking goods 4 leaves 199 × 3 = 597.0.
        tap(goods(home, 1, R.id.rb_item_check));
        assertEquals("合计：¥597.0", text(home.findViewById(R.id.tv_good_all_price)));

        tap(home.findViewById(R.id.tv_submit_account));
        Intent order = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("597.0", order.getStringExtra("totalMoney"));
        // Only checked goods go to the order screen, so it gets a single item with the 597.0
        // total.
        assertEquals(1, ((List<ShopCarBean>) order.getSerializableExtra("car_shop_bean")).get(0).getCartItems().size());

        // Manage mode shows the delete button, and deleting asks for confirmation. Goods 4,
        // unchecked, is the only one left after the delete.
        tap(home.findViewById(R.id.tv_shop_car_manager));
        tap(home.findViewById(R.id.tv_car_delete));
        tapInPopup("确定");
        settle();
        assertEquals("抹茶饼干礼盒", cart().get(0).getCartItems().get(0).getProductName());
        assertEquals(1, cart().get(0).getCartItems().size());
    }

    @Test
    public void aLoggedOutCartAsksForALoginAndAQuantityBeyondTheStockIsRefused() throws Exception {
        // Logged out, the cart tab shows its empty view, and its shopping button leads to login.
        HomeActivity home = openCart();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_car_empty).getVisibility());
        tap(home.findViewById(R.id.tv_go_shopping));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn();
        // Sku 102 has stock 5, so seeding 5 of it leaves no room for one more.
        ShopCallManager.addShopCarCall("101", "1", "1", "5", "102").execute();
        home = openCart();
        tap(goods(home, 0, R.id.tv_good_number_add));
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The refused increase keeps the server quantity at 5.
        assertEquals(5, cart().get(0).getCartItems().get(0).getQuantity());
    }
}
