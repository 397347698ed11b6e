/*
 * Shows the coupon screen as swipeable pages under a sliding tab strip. onCreate sets up the title
 * bar and its text, then builds a tab adapter from the support fragment manager and the table
 * returned by MapDateUtil.getCouponTable, attaches it to the pager, and finally links the tab
 * strip to that pager.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.mine.adapter.MyCouponTabAdapter;

public class MyCouponActivity extends JuliFangActivity {

    @BindView(R.id.stl_my_coupon)
    SlidingTabLayout stlMyCoupon;
    @BindView(R.id.vp_my_coupon)
    ViewPager vpMyCoupon;

    private MyCouponTabAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getResources().getString(R.string.my_coupon));

        couponAdapter = new MyCouponTabAdapter(getSupportFragmentManager(), MapDateUtil.getCouponTable(context));
        vpMyCoupon.setAdapter(couponAdapter);
        // The pager must already have its adapter here, because the tab strip builds its tabs from
        // the pager's adapter when it is linked.
        stlMyCoupon.setViewPager(vpMyCoupon);

    }
}
