/*
 * Drives the search screens against the test server. A keyword is typed into the history screen,
 * and the intent that screen launches is handed to the results screen, whose pager pages are then
 * read and tapped. The first test opens the history screen twice, so the second start can show the
 * keyword saved by the first. The helpers join a page's goods names with spaces, so one assertion
 * checks a whole sort order.
 */
package com.allatia.julifang.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.search.activity.SearchHistoryActivity;
import com.allatia.julifang.search.activity.SearchResultActivity;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ServerTestBase {

    /**
     * Sets the text and fires the keyboard's search action, so the screen's editor-action handling
     * runs as if the search key were pressed. An empty string leads to the toast checked below.
     */
    private static void type(SearchHistoryActivity search, String text) {
        EditText edit = search.findViewById(R.id.ed_history_search_content);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void typedKeywordIsKeptAndShowsGoodsAndBrands() {
        SearchHistoryActivity search = start(SearchHistoryActivity.class);
        assertEquals(4, ((RecyclerView) search.findViewById(R.id.tb_search_hot)).getAdapter().getItemCount());
        type(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, "Sakura");
        Intent result = nextStarted();
        assertEquals("Sakura", result.getStringExtra("search_title"));

        // This second start shows the keyword saved by the search above as a visible tag.
        search = start(SearchHistoryActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_item_search).getVisibility());
        TextView tag = search.findViewById(R.id.tv_search_item_content);
        assertEquals("Sakura", tag.getText().toString());

        // Page 0 holds goods and page 1 holds brands. Both pages use the same list id, so each
        // list is looked up inside its own page view.
        ViewPager tabs = start(SearchResultActivity.class, result).findViewById(R.id.vp_search_result);
        assertEquals(3, ((RecyclerView) tabs.getChildAt(0).findViewById(R.id.rv_order_fragment)).getAdapter().getItemCount());
        RecyclerView brands = tabs.getChildAt(1).findViewById(R.id.rv_order_fragment);
        assertEquals(1, brands.getAdapter().getItemCount());
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent brand = nextStarted();
        assertEquals(ShopBrandHomeActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("1", brand.getStringExtra("id"));
    }

    @Test
    public void resultTabsSortBySalesAndPrice() {
        type(start(SearchHistoryActivity.class), "Sakura");
        // The results screen is started with the very intent the history screen launched, so it
        // searches for the same keyword.
        ViewPager pager = start(SearchResultActivity.class, nextStarted()).findViewById(R.id.vp_search_result);
        View goods = pager.getChildAt(0);
        assertEquals("修护晚霜 抹茶饼干礼盒 樱花保湿面霜", names(goods)); // 综合: id 8, 4, 1
        assertEquals("樱花保湿面霜 修护晚霜 抹茶饼干礼盒", tapTab(goods, R.id.tv_sales_volume)); // sales 120, 70, 60
        assertEquals("抹茶饼干礼盒 樱花保湿面霜 修护晚霜", tapTab(goods, R.id.tv_search_result_price)); // ¥59, ¥199, ¥239
        assertEquals("樱花保湿面霜 修护晚霜 抹茶饼干礼盒", tapTab(goods, R.id.tv_sales_volume)); // best sellers first again
        // A second tap on price reverses the order to ¥239, ¥199, ¥59. The second tap on sales
        // above gave the same best-seller order as the first.
        assertEquals("修护晚霜 樱花保湿面霜 抹茶饼干礼盒", tapTab(goods, R.id.tv_search_result_price));
    }

    private static String tapTab(View tab, int id) {
        tab.findViewById(id).performClick();
        // settle() runs before the names are read, so they come from the list as re-sorted by the
        // tap.
        settle();
        return names(tab);
    }

    private static String names(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_order_fragment);
        StringBuilder names = new StringBuilder();
        // Every row is read through its view holder, which exists only for laid-out rows, so this
        // expects the whole list to be on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_recommend_name);
            names.append(i > 0 ? " " : "").append(name.getText().toString().strip()); // names start with room for a label
        }
        return names.toString();
    }
}
