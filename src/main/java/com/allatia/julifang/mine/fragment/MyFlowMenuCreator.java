/*
 * Builds one right-side swipe menu item for SwipeRecyclerView rows, with a blue_2e background,
 * black 15-size text, width 140 and full row height. The fragment field must be set before the
 * first menu is built, because onCreateMenu reads its activity and resources.
 */
package com.allatia.julifang.mine.fragment;

import android.graphics.Color;
import android.view.ViewGroup;

import com.allatia.julifang.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

class MyFlowMenuCreator implements SwipeMenuCreator {

    MyFlowFragment fragment;

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity())
                .setBackgroundColor(fragment.getResources().getColor(R.color.blue_2e))
                .setText("编辑")
                .setTextColor(Color.BLACK)
                .setTextSize(15)
                .setWidth(140)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the right menu gets an item, so the left menu stays empty.
        swipeRightMenu.addMenuItem(deleteItem);
    }

}
