/*
 * Builds one order-list tab per entry of a map whose keys are the tab titles and whose values are
 * the order types passed to each page. titles and orderTypes are filled together by updateData, so
 * the position of a title in the list is also its page position. Each page is a new
 * OrderHomeFragment that receives its order type through the ORDER_TYPE argument.
 */
package com.allatia.julifang.order.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allatia.julifang.order.fragment.OrderHomeFragment;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderTabPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Keeps the map keys in insertion order, so an index here maps a pager position to a key in
     * orderTypes.
     */
    List<String> titles = new ArrayList<>();
    Map<String, String> orderTypes = new LinkedHashMap<>();

    public OrderTabPageAdapter(@NonNull FragmentManager fm, Map<String, String> map) {
        super(fm);
        // Fills both collections before the pager first asks for a count or a page.
        updateData(map);
    }

    @Override
    public int getCount() {
        return orderTypes.size();
    }

    @Override
    public Fragment getItem(int pos) {
        // A position from 0 to size minus 1 builds a fresh fragment; any other position returns
        // null.
        if (pos >= 0 && pos<= orderTypes.size() -1 ) {
            OrderHomeFragment fragment = new OrderHomeFragment();
            String key = titles.get(pos);
            String orderType = orderTypes.get(key);
            Bundle args = new Bundle();
            args.putString("ORDER_TYPE", orderType);
            fragment.setArguments(args);
            return fragment;
        } else {
//           位置越界时
            return null;
        }

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the map key itself.
        return titles.get(position);
    }

    /**
     * Empty input leaves the current tabs as they are. Otherwise both collections are replaced,
     * and the titles follow the iteration order of the map that was passed in. Callers must call
     * notifyDataSetChanged afterwards so the pager picks up the change.
     */
    public void updateData(Map<String, String> newData) {
        if (!CollectionUtil.isEmpty(newData)) {
            orderTypes.clear();
            orderTypes.putAll(newData);
            titles.clear();
            for (String key : newData.keySet()) {
                titles.add(key);
            }
        }
    }
}
