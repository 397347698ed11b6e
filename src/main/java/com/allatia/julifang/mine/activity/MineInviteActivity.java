/*
 * Lists the people the current user has invited. onCreate requests the list from the flow
 * presenter and sets up a RecyclerView with dividers inside a refresh layout whose pull-to-refresh
 * and load-more are both turned off. The presenter answers through inviterMember, which puts the
 * count in the title and hands the list to the adapter. The finish callbacks only close any
 * pending refresh or load-more state on that layout.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.MineInviteBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.mine.adapter.MineInviteAdapter;
import com.allatia.julifang.mine.presenter.impl.FlowPresenterImpl;
import com.allatia.julifang.mine.view.FlowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.widget.diliver.DividerItemDecoration;

import java.util.List;

public class MineInviteActivity extends JuliFangActivity<FlowView, FlowPresenterImpl> implements FlowView {

    private MineInviteAdapter inviteAdapter;
    @BindView(R.id.rv_mine_invite)
    RecyclerView rvMineInvite;
    @BindView(R.id.sml_mine_invite)
    SmartRefreshLayout smlMineInvite;
    /**
     * Count shown in the title. It is 0 when the presenter returns an empty list.
     */
    private int inviteCount = 0;

    private void setupList() {
        inviteAdapter = new MineInviteAdapter(R.layout.item_mine_invite);
        rvMineInvite.setLayoutManager(new LinearLayoutManager(context));
        rvMineInvite.addItemDecoration(new DividerItemDecoration(context));
        rvMineInvite.setAdapter(inviteAdapter);
        // With both gestures off, the list loads once each time the screen opens.
        smlMineInvite.setEnableLoadMore(false);
        smlMineInvite.setEnableRefresh(false);
    }

    /**
     * 请求列表
     */
    private void loadInviteList() {
        presenter.inviterMember();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_invite;
    }

    @Override
    protected void initPresenter() {
        presenter = new FlowPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        loadInviteList();
        setupList();
    }

    @Override
    public void inviterMember(List<MineInviteBean> beans) {
        // For example, three beans give the title "我邀请的人(3)".
        inviteCount = CollectionUtil.isEmpty(beans) ? 0 : beans.size();
        setTitle("我邀请的人" + "(" + inviteCount + ")");
        // setNewData replaces the adapter's whole content with this response.
        inviteAdapter.setNewData(beans);
    }

    /**
     * Required FlowView callbacks. With load-more and refresh disabled, each one only resets the
     * refresh layout's state.
     */
    @Override
    public void onLoadFinished() {
        smlMineInvite.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        smlMineInvite.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onReload() {
        smlMineInvite.finishRefresh();
    }
}
