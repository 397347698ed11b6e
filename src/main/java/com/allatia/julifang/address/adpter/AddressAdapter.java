/*
 * Binds each address entry to a list row with consignee, phone, area plus street, and a default
 * badge, and sends edit-icon taps to the adapter's child-click listener.
 */
package com.allatia.julifang.address.adpter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddressListBean;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId) {
        super(layoutResId);
        // Registering the edit icon here is what lets a child-click listener set on this adapter
        // receive its taps.
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.tv_address_name, item.getConsignee());
        helper.setText(R.id.tv_address_phone, item.getPhone());
        // Area and street are joined with one space, e.g. "District A" and "Road 5" give "District
        // A Road 5".
        helper.setText(R.id.tv_address, item.getAreaName() +" " +item.getAddress());
        TextView view = helper.getView(R.id.tv_address_mr);
        // Both branches set visibility because row views are reused, so a badge state left from a
        // previous item would otherwise remain.
        if (item.isIsDefault()){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }


}
