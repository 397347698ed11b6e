/*
 * Checks the coupon screen's pager. One coupon must be among the visible texts on the first page
 * and absent from them. A second coupon appears only after the pager moves to its second page and
 * settles. The shown helper gathers those texts and is also used by the follows test.
 */
package com.allatia.julifang.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.mine.activity.MyCouponActivity;

import org.junit.Test;

public class MyCouponActivityTest extends ServerTestBase {

    /** The texts of the shown views under this one. */
    static String shown(View view) {
        StringBuilder all = new StringBuilder();
        // isShown is false when this view or any ancestor is not visible, so hidden texts and
        // everything under a hidden group are left out.
        if (view.isShown() && view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations. Texts are collected depth first, each followed by a newline.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void myCouponsAreSplitIntoUnusedAndUsedTabs() throws Exception {
        MineFragmentTest.logInWithDetails();
        MyCouponActivity coupons = start(MyCouponActivity.class);
        ViewPager pager = coupons.findViewById(R.id.vp_my_coupon);
        assertTrue(shown(pager).contains("全场满100减10"));
        assertFalse(shown(pager).contains("Sakura满200减30"));
        pager.setCurrentItem(1);
        settle();
        assertTrue(shown(pager).contains("Sakura满200减30"));
    }
}
