/*
 * Builds one coupon list page per map entry: the keys become tab titles and the values are passed
 * to each MyCouponFragment as its COUPON_TYPE argument. The LinkedHashMap copy and the titles list
 * are filled in the same iteration order, so page n uses the nth key and its value.
 */
package com.allatia.julifang.mine.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.allatia.julifang.mine.fragment.MyCouponFragment;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyCouponTabAdapter extends FragmentPagerAdapter {
    List<String> titles = new ArrayList<>();
    Map<String, String> couponTypes = new LinkedHashMap<>();

    public MyCouponTabAdapter(FragmentManager fm, Map<String, String> couponTypes) {
        super(fm);
        // A null or empty map leaves both collections empty, so getCount returns zero pages.
        if (!CollectionUtil.isEmpty(couponTypes)) {
            this.couponTypes.clear();
            this.couponTypes.putAll(couponTypes);
            for (String s : couponTypes.keySet()) {
                titles.add(s);
            }
        }

    }

    @Override
    public int getCount() {
        return couponTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions return null instead of a fragment.
        if (position < 0 || position > couponTypes.size() - 1) {
            return null;
        }
        Fragment fragment = new MyCouponFragment();
        String couponType = couponTypes.get(titles.get(position));
        Bundle bundle = new  Bundle();
        bundle.putString("COUPON_TYPE", couponType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles.get throws for positions outside the list, unlike getItem.
        return titles.get(position);
    }
}
