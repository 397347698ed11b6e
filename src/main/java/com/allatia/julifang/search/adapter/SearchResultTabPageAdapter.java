/*
 * Turns an ordered map of tab titles to search types into pager pages. Each page is a new
 * SearchResultFragment that receives its type and the shared keyword as arguments.
 */
package com.allatia.julifang.search.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allatia.julifang.search.fragment.SearchResultFragment;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe :	搜索结果界面适配器
 */
public class SearchResultTabPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's entries in the order the caller's map iterates them, which fixes the tab
     * order.
     */
    private Map<String ,String> typeMap = new LinkedHashMap<>();

    /**
     * Titles at the same indexes as the typeMap entries, so the map key for position i is
     * titles.get(i).
     */
    private List<String> titles = new ArrayList<>();

    private String searchTitle;

    public SearchResultTabPageAdapter(FragmentManager fm, Map<String ,String> types,String searchTitle) {
        super(fm);
        this.searchTitle = searchTitle;
        // An empty types map leaves both collections empty, which gives zero pages.
        if(!CollectionUtil.isEmpty(types)) {
            typeMap.clear();
            typeMap.putAll(types);
            for (String key:types.keySet()) {
                titles.add(key);
            }
        }
    }

    @Override
    public int getCount() {
        return typeMap.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the map return null instead of a fragment.
        if(position<0||position>typeMap.size()-1)return null;
        Fragment fragment = new SearchResultFragment();
        // With types {"A":"x","B":"y"}, position 1 finds the title "B" and passes "y" under
        // SEARCH_RESULT_TYPE.
        String searchType = typeMap.get(titles.get(position));
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_RESULT_TYPE",searchType);
        bundle.putString("search_title",searchTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this has no range check.
        return titles.get(position);
    }
}
