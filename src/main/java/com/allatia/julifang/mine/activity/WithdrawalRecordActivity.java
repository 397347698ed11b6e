/*
 * Shows the user's transaction records in a pull-to-refresh list. Refresh and load-more both call
 * requestRecords and differ only in the isRefresh flag. The presenter receives that flag, and
 * withdrawalRecordList reads it again to replace or append the returned page. The presenter's
 * status callbacks end the refresh or load-more animations and, once everything is loaded, stop
 * further load-more.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.WithdrawalRecordBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.mine.adapter.WithdrawalRecordAdapter;
import com.allatia.julifang.mine.presenter.impl.WithdrawalRecordPresenterImpl;
import com.allatia.julifang.mine.view.WithdrawalRecordView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WithdrawalRecordActivity extends JuliFangActivity<WithdrawalRecordView, WithdrawalRecordPresenterImpl>
        implements WithdrawalRecordView {

    @BindView(R.id.rv_withdrawal_record)
    RecyclerView rvWithdrawalRecord;
    @BindView(R.id.sl_withdrawal_record)
    SmartRefreshLayout slWithdrawalRecord;
    private WithdrawalRecordAdapter adapter;
    /**
     * Shared between a request and its result: it is set before each request and read when the
     * list arrives, so its value at arrival decides between replacing and appending.
     */
    private boolean isRefresh=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initPresenter() {
        presenter = new WithdrawalRecordPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load counts as a refresh, so its result replaces the adapter's empty data.
        isRefresh =true;
        initTitleBar();
        setTitle(getString(R.string.transaction_record));
        rvWithdrawalRecord.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WithdrawalRecordAdapter(R.layout.item_withdrawal_record);
        rvWithdrawalRecord.setAdapter(adapter);
        slWithdrawalRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh =false;
                requestRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh =true;
                requestRecords();
            }
        });
        requestRecords();
    }

    private void requestRecords() {
        presenter.withdrawalRecord(isRefresh);
    }

    @Override
    public void withdrawalRecordList(List<WithdrawalRecordBean.DataBean.ListBean> list) {
        // For example, pull-to-refresh sets the flag to true and the page replaces the list;
        // load-more sets it to false and the page is appended after the existing rows.
        if(isRefresh){
            adapter.setNewData(list);
        }else{
            adapter.addData(list);
        }
    }

    @Override
    public void onLoadAll() {
        // Marks load-more as exhausted, so the layout stops offering it.
        slWithdrawalRecord.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        if(slWithdrawalRecord!=null) {
            slWithdrawalRecord.finishLoadMore();
        }
    }

    @Override
    public void onReload() {
        // Ends only the refresh animation; onLoadFinished ends the load-more one.
        slWithdrawalRecord.finishRefresh();
    }

}
