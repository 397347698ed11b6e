/*
 * Binds withdrawal account entries to rows. The account name picks the icon, and the numeric
 * account type picks the binding prompt and its colour. The name and account number are then shown
 * as text.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.WithdrawalBindBean;

public class WithdrawalManagerAdapter extends BaseQuickAdapter<WithdrawalBindBean.DataBean, BaseViewHolder> {

    public WithdrawalManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalBindBean.DataBean bean) {
        ImageView ivWithdrawalIcon = helper.getView(R.id.iv_withdrawal_icon);
        TextView tvBindName = helper.getView(R.id.tv_withdrawal_bind_name);

        int accountType = bean.getAccountType();
        String accountName = bean.getAccountName();
        // Only the names 微信 and 支付宝 set an icon here. Any other name leaves the image view
        // untouched.
        if (accountName.equals("微信")){
            ivWithdrawalIcon.setImageResource(R.mipmap.icon_wx_withdrawal);
        }else if (accountName.equals("支付宝")){
            ivWithdrawalIcon.setImageResource(R.mipmap.icon_zfb_withdrawal);
        }

        // 0 表示未绑定
        if (accountType==0){
            tvBindName.setText("未绑定");
            tvBindName.setTextColor(getContext().getResources().getColor(R.color.black_26));
        }else if (accountType==1 || accountType ==2 || accountType==3){
            tvBindName.setText("重新绑定");
            tvBindName.setTextColor(getContext().getResources().getColor(R.color.gray_c1));
        }

        helper.setText(R.id.tv_withdrawal_name,bean.getAccountName());
        helper.setText(R.id.tv_withdrawal_account,bean.getAccountNo());
    }
}
