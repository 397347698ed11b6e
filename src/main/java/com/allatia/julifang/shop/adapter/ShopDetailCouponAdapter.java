/*
 * Renders a coupon row from a TicketBean: amount, validity period, usage scope, name, spend
 * threshold and a claim button whose text and color follow the received flag.
 */
package com.allatia.julifang.shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class ShopDetailCouponAdapter extends BaseQuickAdapter<TicketBean, BaseViewHolder> {
    public ShopDetailCouponAdapter(int layoutResId) {
        super(layoutResId);
        // Registering the claim button as a child click view sends its taps to the adapter's child
        // click listener instead of the row click.
        addChildClickViewIds(R.id.tv_shop_detail_coupon_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketBean item) {
        TextView tvMoney = helper.getView(R.id.tv_shop_detail_money);
        TextView tvCouponType = helper.getView(R.id.tv_shop_detail_coupon_name);
        TextView tvReceive = helper.getView(R.id.tv_shop_detail_coupon_get);
        TextView tvDetails = helper.getView(R.id.tv_shop_detail_coupon_sale);

        // The currency sign gets a 15dp size, and the amount appended after it is shown as
        // String.valueOf of getAmt.
        SpanUtils.with(tvMoney)
                .append("¥")
                .setFontSize(DisplayUtil.dp2px(getContext(), 15))
                .append(String.valueOf(item.getAmt()))
                .create();
        TextView tvTime = helper.getView(R.id.tv_shop_detail_coupon_end_time);
        // Cleared first because rows are recycled; an empty or unknown validity type would
        // otherwise keep the previous coupon's text.
        tvTime.setText("");
        //有效期类型 0:指定时间 1:领取后固定
        if (!StringUtil.isEmpty(item.getValidTimeType())) {
            if (item.getValidTimeType().equals("0")) {
                // Keeps the first ten characters of the start and end times joined by "至"; a time
                // string shorter than ten characters throws StringIndexOutOfBoundsException.
                tvTime.setText(item.getValidStartTime().substring(0, 10) + "至" + item.getValidEndTime().substring(0, 10));
            } else if (item.getValidTimeType().equals("1")) {
                // Type "1" shows a day count after claiming: getValidDate of 7 gives "领取后7天内有效".
                tvTime.setText("领取后"+item.getValidDate()+"天内有效");
            }
        }

        String couponText=null;
        // couponText stays null for an empty or unknown range, and TextView shows null as empty
        // text.
        if(!StringUtil.isEmpty(item.getUseRange())){
            //使用范围 0:全平台 1:指定分类 2:指定品牌 3:指定商品
            if(item.getUseRange().equals("0")){
                couponText="全平台商品可用";
            } else if(item.getUseRange().equals("1")){
                couponText="指定分类可用";
            } else if(item.getUseRange().equals("2")){
                couponText="指定品牌可用";
            } else if(item.getUseRange().equals("3")){
                couponText="指定商品可用";
            }
        }
        //优惠卷名称
        tvCouponType.setText(couponText);
        helper.setText(R.id.tv_shop_detail_coupon, item.getCouponName());
        //满足金额
        tvDetails.setText(item.getSatisfyAmt()==0?"无门槛":"满"+item.getSatisfyAmt()+"可用");

        //已领取
        tvReceive.setText("");
        // "0" shows "领取" in red_f5 and any other non-empty flag shows "已领取" in red_fb; with an
        // empty flag the text is blank but the color from the recycled row stays.
        if(!StringUtil.isEmpty(item.getIfReceive())){
            if (item.getIfReceive().equals("0")) {
                tvReceive.setText("领取");
                tvReceive.setTextColor(getContext().getResources().getColor(R.color.red_f5));
            } else {
                tvReceive.setText("已领取");
                tvReceive.setTextColor(getContext().getResources().getColor(R.color.red_fb));
            }
        }
    }
}
