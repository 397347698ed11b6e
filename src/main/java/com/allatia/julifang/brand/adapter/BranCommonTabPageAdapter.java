/*
 * Supplies the pages of a tabbed pager: each entry of the title list becomes one
 * BrandCommonFragment page, and its name becomes the tab title. The entry's id goes into the
 * fragment's arguments as "HOME_TYPE". The constructor's type string goes in as
 * "BRAND_COMMON_TYPE". The list order therefore decides both the tab order and the category that
 * each page loads. A fragment is built in getItem only when the pager has no state for that
 * position yet.
 */
package com.allatia.julifang.brand.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.brand.fragment.BrandCommonFragment;

import java.util.List;

/******************************************************************
 *
 *  品牌
 *  品牌精选 pager
 *
 ******************************************************************/
public class BranCommonTabPageAdapter extends FragmentStatePagerAdapter {
    private List<HomeTitleTypeBean> titleList;
    /**
     * The same value is handed to every page, so all tabs of one adapter share one goods type.
     */
    private String brandType;

    public BranCommonTabPageAdapter(FragmentManager fm, List<HomeTitleTypeBean> titleList, String type) {
        super(fm);
        this.titleList = titleList;
        this.brandType = type;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to size-1 produce a fragment; with three titles, position 3 or -1
        // returns null.
        if(position<0||position>titleList.size()-1) return null;
        Fragment fragment=new BrandCommonFragment();
        String id = titleList.get(position).getId();
        Bundle bundle=new Bundle();
        bundle.putString("HOME_TYPE",id);
        bundle.putString("BRAND_COMMON_TYPE",brandType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // Narrows the superclass result to Fragment so callers need no cast.
        return (Fragment) super.instantiateItem(container, position);
    }
}
