/*
 * Shows the user's orders in a tabbed pager and switches to a status tab when an EventNoticeBean
 * notice arrives. onCreate builds the pager adapter from the tab list returned by
 * MapDateUtil.getOrderTable and links the tab strip to the pager. onResume registers for events
 * and onPause calls EventBusUtil.removeSticky. Because the subscription is sticky, the last posted
 * notice is delivered on registration, so the screen opens on the tab it names.
 */
package com.allatia.julifang.order.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.order.adapter.OrderTabPageAdapter;
import com.eldanix.rootlibrary.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHomeActivity extends JuliFangActivity {

    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    OrderTabPageAdapter orderTabPageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getResources().getString(R.string.all_order));
        // The adapter is created here, before onResume registers for events, so onEvent never runs
        // with a null orderTabPageAdapter.
        initView();
    }

    protected void initView() {
        slidingTabLayout = findViewById(R.id.tab_order);
        viewPager = findViewById(R.id.vp_order);
        orderTabPageAdapter = new OrderTabPageAdapter(getSupportFragmentManager(), MapDateUtil.getOrderTable(context));
        viewPager.setAdapter(orderTabPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.gray));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.black_26));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtil.removeSticky(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusUtil.register(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventNoticeBean event) {
        // The tab data is rebuilt before a tab is selected, so the index below applies to the
        // fresh list.
        orderTabPageAdapter.updateData(MapDateUtil.getOrderTable(context));

        // Maps the order status in the message to its tab position; tab 0 shows all orders
        int index = 0;
        // A null or empty message skips the switch, and an unknown status goes to default; both
        // leave index at 0. For example, "shipped" gives index 3.
        if (!StringUtil.isEmpty(event.getMsg())) {
            switch (event.getMsg()) {
                case "needPay":
                    index = 1;
                    break;
                case "unshipped":
                    index = 2;
                    break;
                case "shipped":
                    index = 3;
                    break;
                case "completed":
                    index = 4;
                    break;
                case "cancelled":
                    index = 5;
                    break;
                case "afterSale":
                    index = 6;
                    break;
                default:
                    index = 0;
                    break;
            }
        }

        // The index is a position in the tab list from getOrderTable, so the case values only hold
        // while that list keeps the same order. ViewPager clamps a position past the last page.
        viewPager.setCurrentItem(index);
    }
}
