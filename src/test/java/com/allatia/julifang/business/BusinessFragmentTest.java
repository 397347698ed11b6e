/*
 * Robolectric tests of the home screen's business tab against the in-process server: filtering
 * stores by country, the empty layout for a country with no stores, and paging by pull-up load.
 * Data changes go into the server state before openTab starts the activity, so the first request
 * sees them.
 */
package com.allatia.julifang.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.HomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class BusinessFragmentTest extends ServerTestBase {
    private HomeActivity home;

    /**
     * Starts the home activity, switches to the business tab, and waits for the store request
     * before returning its list.
     */
    private RecyclerView openTab() {
        home = start(HomeActivity.class);
        home.findViewById(R.id.ll_home_tab_business).performClick();
        settle();
        return home.findViewById(R.id.rv_business);
    }

    /**
     * Opens the country chooser dialog, taps the row at that adapter position, then waits for the
     * filtered request.
     */
    private void pickCountry(int position) {
        home.findViewById(R.id.tv_business_sai_choice).performClick();
        settle();
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.rv_common);
        countries.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    @Test
    public void storesFilteredByCountryOpenTheirShop() {
        RecyclerView stores = openTab();
        assertEquals(4, stores.getAdapter().getItemCount());

        // Row 2 is the country whose label and single store the next asserts expect.
        pickCountry(2);
        assertEquals("韩国", ((TextView) home.findViewById(R.id.tv_business_sai_choice)).getText().toString());
        assertEquals(1, stores.getAdapter().getItemCount());
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", nextStarted().getStringExtra("id"));
    }

    @Test
    public void aCountryWithoutStoresShowsTheEmptyLayout() {
        // A country with no stores, appended as the sixth row, which pickCountry(5) selects.
        server.state().data().getJSONArray("countries").add(JSONObject.parseObject("{\"id\":9,\"title\":\"德国\"}"));
        openTab();
        pickCountry(5);
        // Fragment 1 of the activity is taken as the business tab's fragment, whose empty layout
        // must be showing.
        View empty = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.throw_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() {
        JSONArray stores = server.state().data().getJSONArray("stores");
        // Seven copies of the first store, with ids 5 to 11, make 11 stores, one more than the
        // first page of 10.
        for (int id = 5; id <= 11; id++) {
            JSONObject store = (JSONObject) stores.getJSONObject(0).clone();
            store.put("id", id);
            stores.add(store);
        }
        RecyclerView list = openTab();
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout layout = home.findViewById(R.id.srl_business);
        layout.autoLoadMore();
        settle();
        // The next page holds only the eleventh store.
        assertEquals(11, list.getAdapter().getItemCount());
        // Lets the footer's closing animation end, so only "no more data" can refuse the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With every store loaded, a further load-more is refused and returns false.
        assertFalse(layout.autoLoadMore());
    }
}
