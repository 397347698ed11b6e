/*
 * Lists the user's withdrawal accounts and lets them open one for editing. onCreate registers for
 * events, sets up the WeChat SDK api and PayUtils, attaches the adapter, and then asks the
 * presenter for bound accounts. The withdrawalManager callback fills the list, putting in a single
 * placeholder entry when the server returns none. The list reloads after bindAccount succeeds and
 * whenever an event of type 21845 arrives. Event registration in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddMemberBean;
import com.allatia.julifang.bean.MemberCenterNewBeanBean;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.mine.adapter.WithdrawalManagerAdapter;
import com.allatia.julifang.mine.presenter.impl.MemberCenterPresenterImpl;
import com.allatia.julifang.mine.view.MemberCenterView;
import com.allatia.julifang.pay.PayUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalManagerActivity extends JuliFangActivity<MemberCenterView, MemberCenterPresenterImpl>
        implements MemberCenterView {

    @BindView(R.id.rv_withdrawal_manager)
    RecyclerView rvWithdrawalManager;
    private WithdrawalManagerAdapter adapter;
    /**
     * Reused across reloads: withdrawalManager clears and refills it before handing it to the
     * adapter.
     */
    private List<WithdrawalBindBean.DataBean> accountList = new ArrayList<>();
    /**
     * Holds the last tapped row, which is passed on as the common_bean extra.
     */
    private WithdrawalBindBean.DataBean selectedAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_manager;
    }

    @Override
    protected void initPresenter() {
        presenter = new MemberCenterPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initTitleBar();
        initView();
        rvWithdrawalManager.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WithdrawalManagerAdapter(R.layout.item_withdrawal_manager);
        rvWithdrawalManager.setAdapter(adapter);
        // Rows are matched by their accountName text. "支付宝" opens AddAccountActivity with the row
        // as common_bean, "微信" does nothing, and any other name is ignored.
        adapter.setOnItemClickListener(((quickAdapter, view, position) -> {
            selectedAccount = ((WithdrawalBindBean.DataBean) quickAdapter.getData().get(position));
            if(selectedAccount.getAccountName().equals("支付宝")) {
                startActivity(new Intent(context, AddAccountActivity.class).putExtra("common_bean", selectedAccount));
            }else if(selectedAccount.getAccountName().equals("微信")){
                //微信提现
            }
        }));
        // Runs last, so the adapter already exists when the callback calls setNewData.
        loadWithdrawalAccounts();
    }

    private void loadWithdrawalAccounts() {
        presenter.withdrawalManager();

    }

    protected void initView() {
        // Creates and registers the SDK api with the given id, then passes it to PayUtils together
        // with the context.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        new PayUtils(api, context);
    }

    @Override
    public void payInfo(String payInfo) {
        MemberCenterView.super.payInfo(payInfo);
    }

    @Override
    public void aliPayAuthor(String s) {

    }

    /**
     * Called after an account bind succeeds; it reloads so the list shows the new binding.
     */
    @Override
    public void bindAccount(String s) {
        loadWithdrawalAccounts();
    }

    @Override
    public void addMemberInfo(AddMemberBean addMemberBean) {
        MemberCenterView.super.addMemberInfo(addMemberBean);
    }

    @Override
    public void payMemberOrder(String payInfo) {
        MemberCenterView.super.payMemberOrder(payInfo);
    }

    @Override
    public void withdrawalMoney() {
        MemberCenterView.super.withdrawalMoney();
    }

    @Override
    public void memberCenterInfo(MemberCenterNewBeanBean memberCenterNewBeanBean) {
        MemberCenterView.super.memberCenterInfo(memberCenterNewBeanBean);
    }

    @Override
    public void withdrawalManager(List<WithdrawalBindBean.DataBean> list) {
        accountList.clear();
        // The loop runs once, since i is only ever 0. An empty list therefore becomes one entry
        // named "支付宝" with no other data, and tapping it opens AddAccountActivity.
        if(CollectionUtil.isEmpty(list)){
            for (int i = 0; i < 1; i++) {
                WithdrawalBindBean.DataBean dataBean = new WithdrawalBindBean.DataBean();
                dataBean.setAccountName(i == 0 ? "支付宝" : "微信");
                accountList.add(dataBean);
            }
        }else{
            accountList.addAll(list);
        }

        adapter.setList(accountList);
    }


    @OnClick(R.id.iv_common_back)
    public void onClick() {
        baseFinish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread; only type 21845
     * triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNotice) {
        if(eventNotice.getTypeId()== 21845){
            loadWithdrawalAccounts();
        }
    }
}
