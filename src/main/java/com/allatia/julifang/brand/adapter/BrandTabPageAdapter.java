/*
 * Supplies one BrandHalFragment page per title entry, with the entry's name as the tab title. The
 * entry's id is passed as "BRAND_TYPE" in the fragment's arguments. As a FragmentPagerAdapter, it
 * keeps each created fragment in the fragment manager. getItem is therefore asked only for
 * positions that have no fragment yet.
 */
package com.allatia.julifang.brand.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.brand.fragment.BrandHalFragment;

import java.util.List;

/******************************************************************
 *
 *  品牌
 *  品牌精选 pager
 *
 ******************************************************************/
public class BrandTabPageAdapter extends FragmentPagerAdapter {
    private List<HomeTitleTypeBean> titleList;
    public BrandTabPageAdapter(FragmentManager fm, List<HomeTitleTypeBean> titleList) {
        super(fm);
        this.titleList=titleList;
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
        // Positions outside 0 to size-1 yield null; a list of two titles gives pages only for 0
        // and 1.
        if(position<0||position>titleList.size()-1) return null;
        Fragment shopFragment=new BrandHalFragment();
        String id = titleList.get(position).getId();
        Bundle bundle=new Bundle();
        // The key must match the one BrandHalFragment reads in onFragmentFirstVisible.
        bundle.putString("BRAND_TYPE",id);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }


}
