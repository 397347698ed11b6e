/*
 * Shows the flow screen as swipeable pages under a sliding tab strip. onCreate sets up the title
 * bar and its text, then builds a tab adapter from the support fragment manager and
 * MapDateUtil.getFlowTable, attaches it to the pager, and finally links the tab strip to that
 * pager.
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
import com.allatia.julifang.mine.adapter.MyFlowTabAdapter;

public class MyFlowActivity extends JuliFangActivity {

    @BindView(R.id.stl_my_flow)
    SlidingTabLayout stlMyFlow;
    @BindView(R.id.vp_my_flow)
    ViewPager vpMyFlow;

    private MyFlowTabAdapter flowAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_flow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        setTitle(getResources().getString(R.string.my_flow));

        flowAdapter = new MyFlowTabAdapter(getSupportFragmentManager(), MapDateUtil.getFlowTable(context));
        vpMyFlow.setAdapter(flowAdapter);
        // The adapter is set first because the tab strip reads its tab titles and count from the
        // pager's adapter when linked.
        stlMyFlow.setViewPager(vpMyFlow);

    }
}
