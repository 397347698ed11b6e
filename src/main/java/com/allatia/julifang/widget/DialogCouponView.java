/*
 * Bottom popup that lists a shop's coupons from the constructor in a RecyclerView. Tapping a child
 * view of a coupon whose receive flag is "0" passes its uid to the PopCommonListener. The caller
 * then calls updateCouponList with that uid to set the flag to "1" and redraw the list.
 */
package com.allatia.julifang.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.listener.PopCommonListener;
import com.allatia.julifang.shop.adapter.ShopDetailCouponAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;

/**
 * 店铺详情-优惠券弹框
 */

public class DialogCouponView extends BottomPopupView {
    
    private List<TicketBean> couponList;
    private PopCommonListener listener;
    private ShopDetailCouponAdapter adapter;

    public DialogCouponView(@NonNull Context context,List<TicketBean> couponList) {
        super(context);
        this.couponList = couponList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.rv_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        adapter = new ShopDetailCouponAdapter(R.layout.item_get_coupon);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(couponList);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A coupon with an empty receive flag shows a toast and stops, so no uid is sent.
            if (StringUtil.isEmpty(couponList.get(position).getIfReceive())){
                ToastUtils.show("数据异常");
                return;
            }
            
            // Only a flag of "0" sends the uid. Any other value, such as "1" after
            // updateCouponList, makes the tap do nothing; the listener must be set first.
            if (couponList.get(position).getIfReceive().equals("0")){
                listener.selectCommonDate(view,couponList.get(position).getUid());
            }
        });
    }

    /**
     * 对外暴露的回调监听
     * @param listener PopCommonListener
     */
    public void setCouponListener(PopCommonListener listener){
        this.listener = listener;
    }

    /**
     * 更新优惠券数据
     */
    public void updateCouponList(String uid) {
        // Only the first coupon whose uid matches is changed. For example, with uids a and b and
        // an argument of b, only b's flag becomes "1". An unknown uid changes nothing but still
        // redraws the list.
        for (TicketBean ticketBean : couponList) {
            if (ticketBean.getUid().equals(uid)) {
                ticketBean.setIfReceive("1");
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
