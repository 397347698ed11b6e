/*
 * Shows the points screen: a balance, a vertical list of points entries, a seven-column grid of
 * sign-in dates, and a collapsing app bar whose state recolors the title bar. setupViews fills
 * both lists with fixed items and wires the app bar listener and the load-more hook. The firstPage
 * flag is shared by the load-more hook, signIntegralList and myIntegralList, which replaces the
 * list while it is true and appends once it is false. onLoadAll, onLoadFinished and onReload only
 * end the matching loading animation.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.listener.AppBarStateChangeListener;
import com.allatia.julifang.mine.adapter.MyIntegralAdapter;
import com.allatia.julifang.mine.adapter.MySignAdapter;
import com.allatia.julifang.mine.presenter.impl.MyIntegralPresenterImpl;
import com.allatia.julifang.mine.view.MyIntegralView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends JuliFangActivity<MyIntegralView, MyIntegralPresenterImpl> implements MyIntegralView {

    @BindView(R.id.tv_my_integral_number)
    TextView tvMyIntegralNumber;
    @BindView(R.id.rv_my_integral)
    RecyclerView rvMyIntegral;
    @BindView(R.id.srl_my_integral)
    SmartRefreshLayout srlMyIntegral;
    @BindView(R.id.rv_sign_integral)
    RecyclerView rvSignIntegral;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_title_common)
    LinearLayout llTitleCommon;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    private MyIntegralAdapter integralAdapter;
    private MySignAdapter signAdapter;

    /**
     * True from setupViews until the first load-more gesture; after that it stays false, so later
     * lists are appended.
     */
    private boolean firstPage = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initPresenter() {
        presenter = new MyIntegralPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getString(R.string.my_integral));

        setupViews();


    }

    public void onLoadAll() {
        // Ends the load-more footer and marks the list as having no more data.
        srlMyIntegral.finishLoadMoreWithNoMoreData();


    }

    @Override
    public void onLoadFinished() {
        srlMyIntegral.finishLoadMore();


    }

    @Override
    public void onReload() {
        srlMyIntegral.finishRefresh();


    }


    /**
     * Example: after setupViews the list holds 10 rows; once a load-more has cleared firstPage,
     * passing 5 items gives 15 rows, while with firstPage still true the same call leaves exactly
     * 5.
     */
    public void myIntegralList(List<String> list) {
        if (firstPage) {
            integralAdapter.setNewData(list);
        } else {
            integralAdapter.addData(list);
        }


    }

    @OnClick(R.id.tv_integral_exchange)
    public void onClick() {

        startActivity(new Intent(context, IntegralExchangeActivity.class));
    }

    @Override
    public void signIntegralList() {
        // Passes firstPage as it stands at call time: true until the first load-more, false
        // afterwards.
        presenter.myIntegralList(firstPage);
    }

    private void setupViews(){
        // Set before any data arrives, so the first myIntegralList call replaces the list rather
        // than appending to it.
        firstPage = true;
        ivCommonBack.setImageResource(R.mipmap.icon_common_back_white);
        tvCommonTitle.setTextColor(getResources().getColor(R.color.white));
        tvMyIntegralNumber.setText("10000");


        rvMyIntegral.setLayoutManager(new LinearLayoutManager(context));
        integralAdapter = new MyIntegralAdapter(R.layout.item_my_integral);
        rvMyIntegral.setAdapter(integralAdapter);
        List<String> list = new ArrayList<>();
        // Ten identical entries fill the points list.
        for (int i = 0; i<10; i++) {
            list.add("积分明细");
        }
        integralAdapter.setNewData(list);

        // A span count of 7 places the seven date items in a single row. dateList holds "20"
        // through "26".
        rvSignIntegral.setLayoutManager(new GridLayoutManager(context, 7));
        signAdapter = new MySignAdapter(R.layout.item_my_sign);
        rvSignIntegral.setAdapter(signAdapter);
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dateList.add("2" + i);
        }
        signAdapter.setNewData(dateList);
        signAdapter.setOnItemClickListener((adapter, view, position) -> dateList.get(position));

        // Only EXPANDED gives the title bar the translate color; every other reported state uses
        // yellow_fb.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    llTitleCommon.setBackgroundColor(getResources().getColor(R.color.translate));
                } else {
                    llTitleCommon.setBackgroundColor(getResources().getColor(R.color.yellow_fb));
                }
            }
        });
        // Only load-more is enabled. The hook below only clears firstPage and does not end the
        // footer; onLoadFinished or onLoadAll does that.
        srlMyIntegral.setEnableRefresh(false);
        srlMyIntegral.setOnLoadMoreListener(refreshLayout -> firstPage =false);

        onSetupComplete();
    }

    private void onSetupComplete() {

    }
}
