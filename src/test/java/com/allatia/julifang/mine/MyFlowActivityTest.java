/*
 * Checks the follows screen's pager. The first page lists the followed brand from the server data,
 * and after moving to the second page and settling, that page shows the empty-list text.
 */
package com.allatia.julifang.mine;

import static com.allatia.julifang.mine.MyCouponActivityTest.shown;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.mine.activity.MyFlowActivity;

import org.junit.Test;

public class MyFlowActivityTest extends ServerTestBase {

    @Test
    public void myFollowsListFollowedBrandsAndStores() throws Exception {
        MineFragmentTest.logInWithDetails();
        MyFlowActivity follows = start(MyFlowActivity.class);
        ViewPager pager = follows.findViewById(R.id.vp_my_flow);
        assertTrue(shown(pager).contains("Sakura"));
        pager.setCurrentItem(1);
        settle();
        assertTrue(shown(pager).contains("暂无数据"));
    }
}
