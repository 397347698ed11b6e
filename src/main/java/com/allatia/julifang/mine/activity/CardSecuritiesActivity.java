/*
 * Fills a card-coupon page with local content only: styled usage instructions, a VIP end-time line
 * built from a fixed date string, and two hard-coded coupons shown in a five-column grid. Nothing
 * is loaded from a server.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.CouponBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.mine.adapter.CardSecurityAdapter;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券
 */
public class CardSecuritiesActivity extends JuliFangActivity {

    @BindView(R.id.tv_card_security_time)
    TextView tvCardSecurityTime;
    @BindView(R.id.rv_card_security)
    RecyclerView rvCardSecurity;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;

    private CardSecurityAdapter adapter;

    /**
     * 说明文件内容
     */
    private void initContent() {

        // Heading at 16 dp, a small spacer line at 10 dp, then the body at 14 dp; the grey colour
        // is set after the body, so it colours only that last span.
        SpanUtils.with(tvInstructions)
                .append("使用说明\n").setFontSize(DisplayUtil.dp2px(context, 16))
                .append("\t\n").setFontSize(DisplayUtil.dp2px(context, 10))
                .append(getString(R.string.card_secrity_use_info)).setFontSize(DisplayUtil.dp2px(context, 14))
                .setForegroundColor(getResources().getColor(R.color.black_66))
                .create();
        // The date is a literal format argument to vip_end_time, not a value read from the user.
        tvCardSecurityTime.setText(getResources().getString(R.string.vip_end_time, "2020.10.31"));
        List<CouponBean> couponData = new ArrayList<>();
        couponData.add(new CouponBean(R.mipmap.icon_red_packager_youhui, "单单优惠"));
        couponData.add(new CouponBean(R.mipmap.icon_red_packager_lijian,"下单立减"));
        // With five columns, the two coupons share the first row.
        rvCardSecurity.setLayoutManager(new GridLayoutManager(context,5));
        adapter = new CardSecurityAdapter(R.layout.item_red_packager_card,couponData);
        rvCardSecurity.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_securities;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getString(R.string.card_security));
        initContent();
    }


}
