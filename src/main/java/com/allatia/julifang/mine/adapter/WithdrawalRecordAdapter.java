/*
 * Binds withdrawal records to rows. Time, remark and content are copied as text. The status code
 * decides a sign prefix, the amount colour and a status label. The amount is then drawn as spanned
 * text, with the sign at 16dp and the value at 20dp, and the label is set from the same status.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.WithdrawalRecordBean;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.DataBean.ListBean, BaseViewHolder> {

    public WithdrawalRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.DataBean.ListBean bean) {
        TextView tvMoney = helper.getView(R.id.tv_record_money);
        helper.setText(R.id.tv_record_time, bean.getCreateTime());
        helper.setText(R.id.tv_record_name, bean.getRemark());
        helper.setText(R.id.tv_record_account, bean.getContent());
        TextView tvStatusName = helper.getView(R.id.tv_record_status_name);

        //提现状态 status（0："冻结中"，1："入账中"，2："客户取消交易",3："已提现",4："待结算"）
        String status = null;
        String str = null;
        // Codes 0 and 4 get a plus sign in black, 1 and 2 get a minus in red, and 3 gets a minus
        // in black. An empty or other code leaves both the sign and the label null and keeps the
        // amount's current colour.
        if (!StringUtil.isEmpty(bean.getStatus())){
            if (bean.getStatus().equals("0")){
                str = "+";
                tvMoney.setTextColor(getContext().getResources().getColor(R.color.black_26));
                status = "冻结中";
            }else if (bean.getStatus().equals("1")){
                str = "-";
                tvMoney.setTextColor(getContext().getResources().getColor(R.color.red_30));
                status = "入账中";
            }else if (bean.getStatus().equals("2")){
                str = "-";
                tvMoney.setTextColor(getContext().getResources().getColor(R.color.red_30));
                status = "客户取消交易";
            }else if (bean.getStatus().equals("3")){
                str = "-";
                tvMoney.setTextColor(getContext().getResources().getColor(R.color.black_26));
                status = "已提现";
            }else if (bean.getStatus().equals("4")){
                str = "+";
                tvMoney.setTextColor(getContext().getResources().getColor(R.color.black_26));
                status = "待结算";
            }
        }

        // For example, status 3 with amount 50 renders "-" at 16dp followed by "50" at 20dp in
        // black, with the label 已提现.
        SpanUtils.with(tvMoney)
                .append(str)
                .setFontSize(DisplayUtil.dp2px(getContext(), 16))
                .append(StringUtil.getNotNullStr(bean.getAmt()))
                .setFontSize(DisplayUtil.dp2px(getContext(), 20))
                .create();
        tvStatusName.setText(StringUtil.getNotNullStr(status));
    }
}
