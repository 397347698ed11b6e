/*
 * Opens the home tab against the server data and checks what each list shows and what each tap
 * starts. Counts come from the category pager, the brand list and the best-seller board. clickTo
 * records the activity and id each tap starts. One test edits the product data to leave a single
 * best seller. Another starts with an unreachable base url and uses the retry view.
 */
package com.allatia.julifang.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.webview.CommonWebViewActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTest extends ServerTestBase {

    /**
     * Returns the simple class name of the started activity plus its id extra, for example
     * "ShopDetailActivity 2". The regex strips everything up to the last dot, and a missing extra
     * prints as "null".
     */
    private static String clickTo(View view) {
        settle(); // lets ButterKnife's debounce of the last click pass
        view.performClick();
        Intent next = nextStarted();
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("id");
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void homeTabShowsCategoriesRecommendationsAndAdsThatOpenTheirTargets() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // The first fragment of the activity is the home tab.
        Fragment homeTab = home.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = home.findViewById(R.id.vp_container);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("美妆护肤", pager.getAdapter().getPageTitle(1));
        // Uses FragmentPagerAdapter's tag for position 1 in the vp_container pager. That page's
        // list holds 3 items, while page 0 holds 5.
        Fragment beauty = homeTab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container + ":1");
        assertEquals(5, list(pager.getChildAt(0), R.id.rv_home_common).getAdapter().getItemCount());
        assertEquals(3, list(beauty.getView(), R.id.rv_home_common).getAdapter().getItemCount());

        RecyclerView brands = list(home.getWindow().getDecorView(), R.id.rv_recommend_brand);
        assertEquals(3, brands.getAdapter().getItemCount());
        assertEquals("ShopBrandHomeActivity 2", clickTo(brands.findViewHolderForAdapterPosition(0).itemView));
        RecyclerView board = list(home.getWindow().getDecorView(), R.id.rv_bill_board_good);
        assertEquals(4, board.getAdapter().getItemCount());
        assertEquals("ShopDetailActivity 2", clickTo(board.findViewHolderForAdapterPosition(1).itemView));

        Banner<?, ?> banner = home.findViewById(R.id.home_banner);
        // The first child of the Banner's ViewPager2 is its RecyclerView. The holder at the
        // current item is the slide on screen.
        RecyclerView slides = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertEquals("ShopDetailActivity 1", clickTo(slides.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView));
        assertEquals("ShopDetailActivity 6", clickTo(home.findViewById(R.id.iv_group_image)));
        // Without a login this banner starts LoginActivity with no id extra, hence "LoginActivity
        // null".
        assertEquals("LoginActivity null", clickTo(home.findViewById(R.id.iv_home_banner)));

        logIn();
        settle();
        home.findViewById(R.id.iv_home_banner).performClick();
        Intent page = nextStarted();
        // After login the same banner starts a web page whose link_url is the server's image url.
        // The web screen then loads exactly that url.
        assertEquals(server.baseUrl() + "img/orange.png", page.getStringExtra("link_url"));
        WebView web = start(CommonWebViewActivity.class, page).findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "img/orange.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aBoardOfOneBestSellerShowsIt() {
        // Edits the server's product list in place so that only id 1 is recommended. The finally
        // block restores each product in the same index order.
        JSONArray goods = server.state().data().getJSONArray("products");
        List<Object> recommended = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            recommended.add(goods.getJSONObject(i).put("recommend", goods.getJSONObject(i).getIntValue("id") == 1)); // the old value
        }
        try {
            HomeActivity home = start(HomeActivity.class);
            RecyclerView board = list(home.getWindow().getDecorView(), R.id.rv_bill_board_good);
            // With a single best seller the board counts two items, and the item at position 1
            // opens product 1.
            assertEquals(2, board.getAdapter().getItemCount());
            assertEquals("ShopDetailActivity 1", clickTo(board.findViewHolderForAdapterPosition(1).itemView));
        } finally {
            for (int i = 0; i < goods.size(); i++) {
                goods.getJSONObject(i).put("recommend", recommended.get(i));
            }
        }
    }

    @Test
    public void unreachableServerOffersARetryThatLoadsTheTab() {
        // Points at an unreachable address only while the activity starts. The real url is set
        // again right away so that the retry succeeds.
        System.setProperty("julifang.base.url", "http://127.0.0.1:9/");
        HomeActivity home = start(HomeActivity.class);
        System.setProperty("julifang.base.url", server.baseUrl());
        View throwLayout = home.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.throw_layout);
        ViewPager pager = home.findViewById(R.id.vp_container);
        assertEquals(View.VISIBLE, throwLayout.getVisibility());
        assertEquals(null, pager.getAdapter());

        // Clicking the throw layout retries the load. Afterwards the layout is gone and the pager
        // has its 4 pages.
        throwLayout.performClick();
        settle();
        assertEquals(View.GONE, throwLayout.getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
    }
}
