/*
 * Robolectric tests of the brand screens against the in-process server. The discount test changes
 * server data before the activity starts, so the first requests see it. It then drives the brand
 * filter popup through select, commit and reset, checking the first pager page's goods list after
 * each settle. The hall test checks a category title and that tapping a brand starts a screen with
 * that brand's id.
 */
package com.allatia.julifang.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.brand.activity.BrandCommonActivity;
import com.allatia.julifang.brand.activity.BrandHalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BrandChannelTest extends ServerTestBase {

    @Test
    public void discountChannelShowsItsGoodsAndFiltersThemByBrand() {
        // The copy of the third product gets a new id and brand 1, and is added before start so
        // the channel's first load includes it.
        JSONArray products = server.state().data().getJSONArray("products");
        JSONObject copy = (JSONObject) products.getJSONObject(2).clone();
        copy.put("id", 900);
        copy.put("brandId", 1);
        products.add(copy);
        BrandCommonActivity channel = start(BrandCommonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BrandCommonActivity.class).putExtra("BRAND_COMMON_TYPE", "discount"));
        assertEquals(2, ((RecyclerView) channel.findViewById(R.id.rv_brand_common)).getAdapter().getItemCount());
        ViewPager pager = channel.findViewById(R.id.view_pager);
        // Four pages; only page 0 is checked below.
        assertEquals(4, pager.getAdapter().getCount());
        RecyclerView goods = pager.getChildAt(0).findViewById(R.id.rv_common);
        assertEquals(2, goods.getAdapter().getItemCount());

        pager.getChildAt(0).findViewById(R.id.ll_screen_brand).performClick();
        settle();
        // The brand filter opens as a Dialog, so the latest one ShadowDialog tracks is the popup
        // just opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        ViewGroup tags = popup.findViewById(R.id.tf_layout);
        assertEquals(4, tags.getChildCount());
        // Picking the first of four chips and committing leaves one good and shows that brand's
        // name in the filter label.
        tags.getChildAt(0).performClick();
        popup.findViewById(R.id.tv_pop_commit).performClick();
        settle();
        assertEquals("Sakura", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_screen_name)).getText().toString());
        assertEquals(1, goods.getAdapter().getItemCount());

        filterBy(pager, "Hanbit");
        // With no goods for that brand, the list's first child holds a placeholder whose first
        // text view shows the no-data text.
        ViewGroup empty = (ViewGroup) ((ViewGroup) goods.getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据", ((TextView) empty.getChildAt(0)).getText().toString());
        filterBy(pager, "Lumiere");
        assertTrue(((TextView) goods.getChildAt(0).findViewById(R.id.tv_recommend_name)).getText().toString().endsWith("丝绒口红"));
        // Reopening the filter and pressing reset clears the brand, bringing back both goods.
        pager.getChildAt(0).findViewById(R.id.ll_screen_brand).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reset).performClick();
        settle();
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    /** Opens the brand filter and confirms the brand of the given name. */
    private static void filterBy(ViewPager pager, String brand) {
        // Every chip whose text equals the name is clicked; if none matches, nothing is clicked
        // and the popup is still committed.
        pager.getChildAt(0).findViewById(R.id.ll_screen_brand).performClick();
        settle();
        Dialog popup = ShadowDialog.getLatestDialog();
        ViewGroup tags = popup.findViewById(R.id.tf_layout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(brand)) {
                tags.getChildAt(i).performClick();
            }
        }
        // settle lets the filtered request finish before the caller inspects the list.
        popup.findViewById(R.id.tv_pop_commit).performClick();
        settle();
    }

    @Test
    public void brandHallListsBrandsPerCategoryThatOpenTheBrand() {
        BrandHalActivity hall = start(BrandHalActivity.class);
        ViewPager pager = hall.findViewById(R.id.view_pager);
        // The second page carries the checked category title; page 0's list is the one inspected
        // next.
        assertEquals("美妆护肤", pager.getAdapter().getPageTitle(1));
        RecyclerView brands = pager.getChildAt(0).findViewById(R.id.rv_brand_har);
        assertEquals(4, brands.getAdapter().getItemCount());
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first brand starts the next screen with that brand's id as a string extra.
        assertEquals("1", nextStarted().getStringExtra("id"));
    }
}
