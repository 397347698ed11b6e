/*
 * Shows each tracking record as one text line, made of its time, one space, then its context text.
 */
package com.allatia.julifang.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.KuDiBean;

/***物流信息**/
public class FastDiAdapter extends BaseQuickAdapter<KuDiBean.DataBean, BaseViewHolder> {

    public FastDiAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, KuDiBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_search_item_name,dataBean.getTime() + " " + dataBean.getContext());

    }


}
