/*
 * Pages the home tabs as HomeCommonFragment instances, one per title type, and uses each type's
 * name as the tab title. Each fragment receives its type id as a string argument.
 */
package com.allatia.julifang.home.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.home.fragment.HomeCommonFragment;

import java.util.List;

public class HomeTabPageAdapter extends FragmentPagerAdapter {

    private List<HomeTitleTypeBean> titleTypes;

    public HomeTabPageAdapter(FragmentManager fm, List<HomeTitleTypeBean> titleTypes) {
        super(fm);
        this.titleTypes = titleTypes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Unlike HomeClassifyAdapter, this one keeps the default behaviour of the pager base
        // class.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the list directly, so the position must lie within it.
        return titleTypes.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position <= titleTypes.size() - 1) {
            HomeCommonFragment homeCommonFragment = new HomeCommonFragment();
            // The numeric id is turned into a String and passed as HOME_TYPE; out-of-range
            // positions return null instead.
            String title_type = String.valueOf(titleTypes.get(position).getId());
            Bundle bundle = new Bundle();
            bundle.putString("HOME_TYPE", title_type);
            homeCommonFragment.setArguments(bundle);
            return homeCommonFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return titleTypes.size();
    }
}
