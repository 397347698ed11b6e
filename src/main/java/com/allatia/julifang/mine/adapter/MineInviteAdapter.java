/*
 * Lists invited users, each row showing the nickname, the mobile number, a join time that
 * DateUtil.timeDates formats from getCreateDate, and a round avatar.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.MineInviteBean;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.DateUtil;

public class MineInviteAdapter extends BaseQuickAdapter<MineInviteBean, BaseViewHolder> {


    public MineInviteAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MineInviteBean item) {
        ImageView ivMineInvite = helper.getView(R.id.iv_mine_invite);
        helper.setText(R.id.tv_mine_invite_name, item.getNickname());
        helper.setText(R.id.tv_invite_time, DateUtil.timeDates(item.getCreateDate()));
        helper.setText(R.id.tv_mine_invite_phone, item.getMobile());
        // The avatar is loaded through Glide with a circle crop, and the div_brand color fills the
        // view both while it loads and when the load fails.
        GlideApp.with(getContext()).load(item.getHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivMineInvite);
    }
}
