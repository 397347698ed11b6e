/*
 * Fills each member privilege row with its title and content text, plus an icon the item supplies
 * as a drawable resource id.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddMemberBean;

public class AddMemberAdapter extends BaseQuickAdapter<AddMemberBean.DataBean.MemberPrivilegeListBean, BaseViewHolder> {

    public AddMemberAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddMemberBean.DataBean.MemberPrivilegeListBean item) {
        ImageView ivMemberIcon = helper.getView(R.id.iv_member_icon);
        helper.setText(R.id.tv_member_tip, item.getTitle());
        helper.setText(R.id.tv_member_invite, item.getContent());
        // getSrc is set directly as a resource id, not loaded as a URL, so each item must carry a
        // valid drawable id.
        ivMemberIcon.setImageResource(item.getSrc());
    }
}
