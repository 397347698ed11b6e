/*
 * Loads the withdrawal history one page at a time and passes each page to the view.
 * withdrawalRecord keeps the page counter and the refreshing flag in fields, moves to the next
 * page before each request, and registers a listener whose callbacks drive the view: progress,
 * appending rows, the empty state, the all-loaded state and error screens. The callbacks read the
 * same fields, so they see whatever the latest call stored. cancelBiz cancels only the request
 * held in netUnit, which is the one started most recently.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.WithdrawalRecordBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.WithdrawalRecordPresenter;
import com.allatia.julifang.mine.view.WithdrawalRecordView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class WithdrawalRecordPresenterImpl extends WithdrawalRecordPresenter<WithdrawalRecordView>{
	private PageBean pageBean;
	private boolean refreshing;
	private StringNetUnit netUnit;
	@Override
	public void cancelBiz() {
		cancelRequest(netUnit);
	}

	@Override
	public void withdrawalRecord(boolean refreshing) {
		this.refreshing = refreshing;

		// A refresh, or the first call when no PageBean exists yet, starts paging over with a
		// fresh PageBean and tells the view to reload. Other calls continue from the stored page.
		if (refreshing||pageBean==null){
			pageBean = new PageBean();
			view.onReload();
		}
		// The page number goes up before the request is sent. onNetErr lowers it again, so a retry
		// asks for the same page.
		pageBean.setPageNo(pageBean.getPageNo()+1);

		netUnit = new StringNetUnit().setCall(MineCallManager.withdrawalRecordCall(pageBean)).request(new NetStringListener() {
			@Override
			public void onLoadFinished() {
				view.hideProgress();
				view.onLoadFinished();
			}

			@Override
			public void onLoadStart() {
				view.showProgress();
			}

			@Override
			public void onNetErr() {
				view.hideProgress();
				pageBean.setPageNo(pageBean.getPageNo()-1);
				view.toast(R.string.common_neterror_exc);
				view.showNetErrorLayout(()->{
					// The retry reads the field rather than the parameter, so it repeats the
					// refresh mode stored by the most recent call.
					withdrawalRecord(WithdrawalRecordPresenterImpl.this.refreshing);
				});
			}

			@Override
			public void onResponse(String msg) {
				WithdrawalRecordBean res = JSONUtil.jsonToObject(msg, WithdrawalRecordBean.class);
				// A null parsed response or missing data throws inside this block and ends in the
				// generic system-error toast.
				try {
					if (res.getCode().equals("200")){
						if (CollectionUtil.isEmpty(res.getData().getList())){
							// An empty list on a refresh shows the empty layout with a retry
							// action that does nothing. An empty list on a later page means there
							// are no more records.
							if (WithdrawalRecordPresenterImpl.this.refreshing){
                                view.showNullMessageLayout(() -> {
                                });
							}else {
								view.onLoadAll();
							}
						}else {
							view.withdrawalRecordList(res.getData().getList());
							// Paging stops when the requested page equals the server's page count.
							// With 3 pages, page 2 returns here and page 3 reaches onLoadAll.
							if (pageBean.getPageNo()!=res.getData().getPages()){
								return;
							}
                            view.onLoadAll();
						}
					}else {
						view.toast(res.getMsg());
					}
				}catch (Exception e){
					view.toast(R.string.common_syserror_exc);
				}
			}

			@Override
			public void onSysErr(int code, String msg) {
				view.hideProgress();
				if (!StringUtil.isEmpty(msg)){
					view.toast(msg);
				}
			}
		});
	}
}
