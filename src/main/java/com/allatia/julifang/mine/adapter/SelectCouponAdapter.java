/*
 * Binds TicketBean coupons to selectable rows. It derives a threshold label and a use-range line
 * from the ticket, styles the amount with two font sizes, marks the row from isSelected, and shows
 * or hides an explanation tip from isUserPlan. Tapping the use area flips isUserPlan on the bean
 * and redraws the whole list, so the expanded state lives in the data rather than in the views.
 */
package com.allatia.julifang.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

/**
 * 选择优惠券
 */
public class SelectCouponAdapter extends BaseQuickAdapter<TicketBean, BaseViewHolder> {

    public SelectCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TicketBean ticket) {
        ImageView ivCouponSelect = helper.getView(R.id.iv_coupon_select);
        TextView tvMyCoupon = helper.getView(R.id.tv_my_coupon);
        TextView tvMyCouponDoor = helper.getView(R.id.tv_my_coupon_door);
        TextView tvCouponType = helper.getView(R.id.tv_coupon_type);

        ImageView ivCouponEnd = helper.getView(R.id.iv_coupon_end);

        // A satisfy amount of 0 means no minimum spend, so the type badge is hidden. Any other
        // amount, for example 100, reads as 满100可用, and the badge is shown.
        if (ticket.getSatisfyAmt() ==0) {
            tvMyCouponDoor.setText("无门槛");
            tvCouponType.setVisibility(View.GONE);
        }else{
            tvMyCouponDoor.setText("满" + ticket.getSatisfyAmt() + "可用");
            tvCouponType.setText("满减券");
            tvCouponType.setVisibility(View.VISIBLE);
        }

        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        String useRangeStr = null;
        // Only the codes 0 to 3 map to a range text. An empty or other code leaves useRangeStr
        // null before it is appended as the second line.
        if (!StringUtil.isEmpty(ticket.getUseRange())){
            if (ticket.getUseRange().equals("0")){
                useRangeStr = "全平台商品可用";
            }else if (ticket.getUseRange().equals("1")){
                useRangeStr = "指定分类可用";
            }else if (ticket.getUseRange().equals("2")){
                useRangeStr = "指定品牌可用";
            }else if (ticket.getUseRange().equals("3")){
                useRangeStr = "指定商品可用";
            }
        }
        tvCouponName.setText(ticket.getCouponName()+"\n"+ StringUtil.getNotNullStr(useRangeStr));
        // The currency sign is drawn at 10dp and the amount at 20dp, in one spanned text.
        SpanUtils.with(tvMyCoupon)
                .append("¥")
                .setFontSize(DisplayUtil.dp2px(getContext(), 10))
                .append(String.valueOf(ticket.getAmt()))
                .setFontSize(DisplayUtil.dp2px(getContext(), 20))
                .create();
        helper.setText(R.id.tv_coupon_end_time, "有效期至" + ticket.getValidEndTime());

        TextView tvRootTip = helper.getView(R.id.tv_root_tip);

        // A selected ticket shows the select icon; an unselected ticket gets the white colour
        // resource as its image.
        ivCouponEnd.setImageResource(ticket.isSelected() ? R.mipmap.icon_coupon_select : R.color.white);

        tvRootTip.setText(ticket.getUseExplain());

        int ivCouponSelectId;
        // isUserPlan acts as the expanded flag. True shows the tip with an up arrow; false hides
        // it with a down arrow.
        if (ticket.isUserPlan()){
            tvRootTip.setVisibility(View.VISIBLE);
            ivCouponSelectId=R.mipmap.icon_up_gray;
        }else{
            tvRootTip.setVisibility(View.GONE);
            ivCouponSelectId=R.mipmap.icon_down_gray;
        }
        ivCouponSelect.setImageResource(ivCouponSelectId);

        helper.getView(R.id.tv_coupon_use_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is written to the bean, and notifyDataSetChanged then rebinds every
                // row. That re-runs this method, which updates the arrow and the tip.
                ticket.setUserPlan(!ticket.isUserPlan());
                notifyDataSetChanged();
            }
        });
    }

}
