/*
 * Load-view contract shared by several list screens: invitees, coupons, rebate brands and stores.
 * Each list callback has an empty default, so an implementer overrides only the lists it shows.
 * Paging state and the error or empty layouts are common to all of them.
 */
package com.allatia.julifang.mine.view;

import com.allatia.julifang.bean.BrandListBean;
import com.allatia.julifang.bean.MineInviteBean;
import com.allatia.julifang.bean.StoreListBean;
import com.allatia.julifang.bean.TicketBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface FlowView extends IBaseLoadView {

    default void inviterMember(List<MineInviteBean> inviterList){}

    /**
     * 红包券列表
     * @param ticketList
     */
    default void myCouponList(List<TicketBean> ticketList){}

    /**
     * 返利商家列表
     * @param brandList
     */
    default void flowList(List<BrandListBean> brandList){}
    /**
     * 返利商家列表
     * @param storeList
     */
    default void flowStoreList(List<StoreListBean> storeList){}

    void toast(CharSequence message);

    /**
     * Signals that the last page has been delivered, so the list should stop asking for more.
     */
    void onLoadAll();
    void onReload();
    /**
     * Ends a load cycle, whether the request succeeded or failed.
     */
    void onLoadFinished();

    void showProgress();
    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);
    void showSysErrLayout(String msg, ThrowLayout.OnRetryListener listener);
    /**
     * Each layout method takes a retry listener that runs when the user taps retry on that layout.
     */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);

}
