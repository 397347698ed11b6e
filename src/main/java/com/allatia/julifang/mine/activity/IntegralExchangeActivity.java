/*
 * Shows an points-exchange screen with a title and a fixed one-month validity text, and binds an
 * exchange button. It reuses FeedBackPresenterImpl and FeedBackView as its presenter and view
 * pair.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.mine.presenter.impl.FeedBackPresenterImpl;
import com.allatia.julifang.mine.view.FeedBackView;

/**
 * 积分兑换实体
 */
public class IntegralExchangeActivity extends JuliFangActivity<FeedBackView, FeedBackPresenterImpl> implements FeedBackView {


    @BindView(R.id.tv_member_time)
    TextView tvMemberTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void initPresenter() {
        presenter = new FeedBackPresenterImpl();

    }

    @OnClick(R.id.btv_integral_exchange)
    public void onClick() {


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        setTitle(getString(R.string.integral_exchange));

        // Fixed text; it is not derived from any member data.
        tvMemberTime.setText("有效期一个月");

    }


}
