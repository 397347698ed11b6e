/*
 * Lets the user pick at most one coupon from a list passed in by the caller and returns the
 * choice. initCoupons reads the preselected coupon and the candidate list from the Intent extras,
 * marks the matching item, and fills the RecyclerView. Item clicks toggle one coupon and clear the
 * rest. showCouponMoney updates the discount label and can replace selectedCoupon with an empty
 * TicketBean. The confirm button returns whatever selectedCoupon holds at that moment under the
 * same "common_bean" key it was read from.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.mine.adapter.SelectCouponAdapter;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠卷
 */
public class ChoiceCouponActivity extends JuliFangActivity {


    @BindView(R.id.tv_coupon_number)
    TextView tvCouponNumber;
    @BindView(R.id.rv_choice_coupon)
    RecyclerView rvChoiceCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;


    /**
     * Backing list for the adapter; it holds the same TicketBean objects as candidateCoupons, so
     * selection flags set here are what the rows show.
     */
    private List<TicketBean> coupons = new ArrayList<>();
    private SelectCouponAdapter couponAdapter;
    /**
     * Coupon handed back on confirm; an empty TicketBean, whose amount is 0, stands for "no
     * coupon".
     */
    private TicketBean selectedCoupon = new TicketBean();
    private List<TicketBean> candidateCoupons = new ArrayList<>();
    private int couponCount = 0;

    /**
     * Must run after the views are bound in onCreate, because it writes to tvCouponMoney and
     * rvChoiceCoupon.
     */
    private void initCoupons() {

        selectedCoupon = (TicketBean) getIntent().getSerializableExtra("common_bean");
        candidateCoupons = (List<TicketBean>) getIntent().getSerializableExtra("common_list");


        coupons.clear();
        if (!CollectionUtil.isEmpty(candidateCoupons)) {

            for (TicketBean ticketBean : candidateCoupons) {

                // A non-zero amount on the passed-in coupon means one was already chosen; it is
                // matched to a candidate by uid, not by object identity, because the extras are
                // deserialized copies.
                if (selectedCoupon.getAmt() != 0) {
                    if (ticketBean.getUid().equals(selectedCoupon.getUid())) {
                        ticketBean.setSelected(true);
                        showCouponMoney(ticketBean);
                    }

                } else {
                    // With nothing preselected, every candidate is unselected, so each call resets
                    // selectedCoupon to an empty bean and shows a discount of 0.
                    showCouponMoney(ticketBean);
                }

                coupons.add(ticketBean);

            }


        }

        rvChoiceCoupon.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new SelectCouponAdapter(R.layout.item_my_coupon);
        rvChoiceCoupon.setAdapter(couponAdapter);
        couponAdapter.setNewData(coupons);

        // Single-choice toggle: tapping the selected coupon unselects it, and tapping another
        // selects it and clears all others.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {

            selectedCoupon = (TicketBean) adapter.getData().get(position);

            if (coupons.size() > 0) {

                for (TicketBean bean : coupons) {

                    // Compared by reference, because selectedCoupon was just taken from the
                    // adapter's own data.
                    if (bean == selectedCoupon) {
                        bean.setSelected(!selectedCoupon.isSelected());
                        showCouponMoney(bean);

                    } else {
                        bean.setSelected(false);
                    }

                }
                couponAdapter.notifyDataSetChanged();
            }

        });

        // With no candidates, the label shows 0 and the empty-state layout replaces the list.
        if (CollectionUtil.isEmpty(candidateCoupons)) {
            couponCount = 0;
            showCouponMoney(selectedCoupon);
            showNullMessageLayout(() -> {
            });

        } else {
            couponCount = candidateCoupons.size();
        }

        tvCouponNumber.setText("可使用优惠券（" + couponCount + "）");


    }

    /**
     * The shown amount is read from selectedCoupon, not from bean. When bean is unselected,
     * selectedCoupon is cleared. For example, tapping the selected coupon again flips it off, sets
     * selectedCoupon to an empty bean, and shows "0".
     */
    private void showCouponMoney(TicketBean bean) {
        if (bean.isSelected()) {
            tvCouponMoney.setText("优惠劵优惠" + getResources().getString(R.string.order_money, String.valueOf(selectedCoupon.getAmt())));
        } else {
            selectedCoupon = new TicketBean();
            tvCouponMoney.setText("优惠劵优惠" + getResources().getString(R.string.order_money, "0"));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_coupon;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择优惠劵");
        initTitleBar();
        initCoupons();

    }


    @OnClick(R.id.btv_be_sure)
    public void onClick() {

        Intent couponIntent = new Intent();
        couponIntent.putExtra("common_bean", selectedCoupon);
        baseFinish(RESULT_OK, couponIntent);

    }
}
