/*
 * Walks the category screen and the goods list it opens. The left list has three titles, and
 * clicking the second one moves the ViewPager to page 1. Clicking the first child item in that
 * page's first group starts ClassifyListActivity. Starting that same intent shows two goods.
 */
package com.allatia.julifang.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.ClassifyListActivity;
import com.allatia.julifang.home.activity.HomeClassifyActivityF;

import org.junit.Test;

public class ClassifyTest extends ServerTestBase {

    @Test
    public void categoryTreeOpensAChildCategorysGoods() {
        HomeClassifyActivityF tree = start(HomeClassifyActivityF.class);
        RecyclerView left = tree.findViewById(R.id.rv_left_title);
        assertEquals(3, left.getAdapter().getItemCount());
        // Position 1 is the second title. The assertion below expects the pager's current item to
        // follow the clicked position.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        ViewPager pages = tree.findViewById(R.id.vp_classify_container);
        assertEquals(1, pages.getCurrentItem());

        RecyclerView right = pages.getChildAt(1).findViewById(R.id.rv_common_classify);
        RecyclerView children = right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_right_classify_item);
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextStarted returns the intent the click started. Passing it to start gives the list
        // screen the same extras, including common_title.
        Intent list = nextStarted();
        assertEquals("饼干", list.getStringExtra("common_title"));

        ClassifyListActivity goods = start(ClassifyListActivity.class, list);
        assertEquals(2, ((RecyclerView) goods.findViewById(R.id.rv_order_fragment)).getAdapter().getItemCount());
    }
}
