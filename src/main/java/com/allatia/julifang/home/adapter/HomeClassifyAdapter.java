/*
 * Pages a list of title types as HomeClassifyFragment instances, one page per list entry. Each
 * fragment receives its title bean and index through arguments, and destroyItem is overridden to
 * keep pages around.
 */
package com.allatia.julifang.home.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.home.fragment.HomeClassifyFragment;

import java.util.List;

public class HomeClassifyAdapter extends FragmentPagerAdapter {

    private List<HomeTitleTypeBean> titleTypes;

    public HomeClassifyAdapter(@NonNull FragmentManager fm, List<HomeTitleTypeBean> titleTypes) {
        super(fm);
        this.titleTypes = titleTypes;
    }
    @Override
    public Fragment getItem(int position) {
        // Returns null for any index outside 0..size-1; with an empty list getCount is 0, so no
        // page is requested.
        if (position >= 0 && position <= titleTypes.size() - 1) {
            HomeClassifyFragment homeClassifyFragment = new HomeClassifyFragment();
            Bundle b = new Bundle();
            // The whole bean is passed as a Serializable under common_bean, together with its
            // index under position.
            b.putSerializable("common_bean", titleTypes.get(position));
            b.putInt("position", position);
            homeClassifyFragment.setArguments(b);
            return homeClassifyFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the page count follows whatever the list holds when
        // the pager asks.
        return titleTypes.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept; nothing is destroyed here.
    }
}
