/*
 * Renders the user's coupon rows: the spending threshold, the usage scope, the amount, the
 * validity dates, and colors set by the coupon's status, plus a usage note that expands and
 * collapses. The expanded state is kept on each item as its userPlan flag, so it outlasts view
 * recycling. Tapping a row flips that flag and rebinds the whole list.
 */
package com.allatia.julifang.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class MyCouponAdapter extends BaseQuickAdapter<TicketBean, BaseViewHolder> {


    public MyCouponAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, final TicketBean item) {
        ImageView ivCouponSelect = helper.getView(R.id.iv_coupon_select);
        TextView tvMyCoupon = helper.getView(R.id.tv_my_coupon);
        TextView tvMyCouponDoor = helper.getView(R.id.tv_my_coupon_door);
        TextView tvCouponType = helper.getView(R.id.tv_coupon_type);
        ImageView ivCouponEnd = helper.getView(R.id.iv_coupon_end);
        RelativeLayout rlMyCoupon = helper.getView(R.id.rl_my_coupon);

        // A threshold of 0 means no minimum, so the type tag is hidden; for example a threshold of
        // 100 gives "满100可用" and shows the 满减 tag.
        if (item.getSatisfyAmt() == 0) {
            tvMyCouponDoor.setText("无门槛");
            tvCouponType.setVisibility(View.GONE);
        } else {
            tvMyCouponDoor.setText("满" + item.getSatisfyAmt() + "可用");
            tvCouponType.setText("满减劵");
            tvCouponType.setVisibility(View.VISIBLE);
        }
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        String useRange = null;
        // Scope codes "0" to "3" map to a scope text; an empty or other code leaves useRange null,
        // and StringUtil.getNotNullStr handles it on the second line.
        if (!StringUtil.isEmpty(item.getUseRange())) {
            if (item.getUseRange().equals("0")) {
                useRange = "全平台商品可用";
            } else if (item.getUseRange().equals("1")) {
                useRange = "指定分类可用";
            } else if (item.getUseRange().equals("2")) {
                useRange = "指定品牌可用";
            } else if (item.getUseRange().equals("3")) {
                useRange = "指定商品可用";
            }
        }
        tvCouponName.setText(item.getCouponName() + "\n" + StringUtil.getNotNullStr(useRange));
        // The amount is one spanned text, the currency sign at 10dp and the value at 20dp, each
        // converted to pixels.
        SpanUtils.with(tvMyCoupon)
                .append("¥")
                .setFontSize(DisplayUtil.dp2px(getContext(), 10))
                .append(String.valueOf(item.getAmt()))
                .setFontSize(DisplayUtil.dp2px(getContext(), 20))
                .create();
        TextView tvCouponEndTime = helper.getView(R.id.tv_coupon_end_time);
        tvCouponEndTime.setText("有效期至" + item.getValidEndTime());
        TextView tvRootTip = helper.getView(R.id.tv_root_tip);
        //	  优惠券状态 0-可使用（未使用，未过期），1-已使用，2-已过期，3-未开始
        if (item.getStatus().equals("0")) {
            //可用
            tvCouponType.setBackgroundResource(R.drawable.blue_edf2_shape_9);
            tvCouponType.setTextColor(getContext().getResources().getColor(R.color.blue_75));
            rlMyCoupon.setBackgroundResource(R.drawable.blue_shape_5);
            // Usable coupons get the blue style and no corner stamp.
            ivCouponEnd.setVisibility(View.GONE);
        } else if (item.getStatus().equals("1")) {
            //已使用
            tvCouponType.setBackgroundResource(R.drawable.gray_fefe_shape_9);
            tvCouponType.setTextColor(getContext().getResources().getColor(R.color.gray_a9));
            rlMyCoupon.setBackgroundResource(R.drawable.gray_shape_5);
            ivCouponEnd.setVisibility(View.VISIBLE);
            ivCouponEnd.setImageResource(R.mipmap.icon_coupon_use);
        } else if (item.getStatus().equals("2")) {
            //已过期
            tvCouponType.setBackgroundResource(R.drawable.gray_fefe_shape_9);
            tvCouponType.setTextColor(getContext().getResources().getColor(R.color.gray_a9));
            rlMyCoupon.setBackgroundResource(R.drawable.gray_shape_5);
            ivCouponEnd.setVisibility(View.VISIBLE);
            ivCouponEnd.setImageResource(R.mipmap.icon_coupon_invalid);
        } else if (item.getStatus().equals("3")) {
            //未开始
            tvCouponType.setBackgroundResource(R.drawable.blue_edf2_shape_9);
            tvCouponType.setTextColor(getContext().getResources().getColor(R.color.blue_75));
            rlMyCoupon.setBackgroundResource(R.drawable.blue_shape_5);
            ivCouponEnd.setVisibility(View.VISIBLE);
            ivCouponEnd.setImageResource(R.mipmap.icon_coupon_ineffective);
            // Coupons not yet started replace the "valid until" text with a start-to-end range.
            tvCouponEndTime.setText(item.getValidStartTime()+"至"+item.getValidEndTime());
        }


        tvRootTip.setText(item.getUseExplain());
        // An expanded row shows the usage note with an up arrow; a collapsed row hides it and
        // shows a down arrow.
        if (item.isUserPlan()) {
            tvRootTip.setVisibility(View.VISIBLE);
            ivCouponSelect.setImageResource(R.mipmap.icon_up_gray);
        } else {
            tvRootTip.setVisibility(View.GONE);
            ivCouponSelect.setImageResource(R.mipmap.icon_down_gray);
        }
        View view = helper.getView(R.id.tv_coupon_use_root);
        // notifyDataSetChanged rebinds every row, not just this one, so the arrow and the note
        // update together.
        view.setOnClickListener(v -> {
            item.setUserPlan(!item.isUserPlan());
            notifyDataSetChanged();
        });
    }
}
