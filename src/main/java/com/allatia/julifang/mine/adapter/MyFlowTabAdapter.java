/*
 * Builds the pages of a tab pager from a title-to-flow-type map. The constructor copies the map
 * and records its keys in order as titles. getCount and getPageTitle read those titles, and
 * getItem creates a new MyFlowFragment whose FLOW_TYPE argument is the value stored under the
 * title at that position.
 */
package com.allatia.julifang.mine.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allatia.julifang.mine.fragment.MyFlowFragment;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyFlowTabAdapter extends FragmentStatePagerAdapter {

    List<String> flowTitles = new ArrayList<>();
    /**
     * Insertion-ordered, so this map's keys stay aligned by position with flowTitles.
     */
    Map<String, String> flowTypes = new LinkedHashMap<>();

    public MyFlowTabAdapter(FragmentManager fm, Map<String, String> flowTypes) {
        super(fm);
        if (!CollectionUtil.isEmpty(flowTypes)) {
            this.flowTypes.clear();
            this.flowTypes.putAll(flowTypes);
            // Keys are unique, so flowTitles ends up the same size as flowTypes, and index i holds
            // the key of the i-th entry.
            for (String flowTitle : flowTypes.keySet())
                this.flowTitles.add(flowTitle);
        }

    }

    @Override
    public int getCount() {
        return flowTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..size-1 return null instead of a fragment. With two entries,
        // position 2 returns null and position 1 gets the second entry's value.
        if (position < 0 || position > flowTypes.size() - 1)
            return null;

        Fragment fragment = new MyFlowFragment();
        String flowType = flowTypes.get(flowTitles.get(position));
        Bundle bundle = new Bundle();
        bundle.putString("FLOW_TYPE", flowType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return flowTitles.get(position);
    }
}
