/*
 * Centered popup that shows the logistics entries from the constructor as a swipeable banner with
 * a circle indicator. Everything is set up once in onCreate, and with auto-play off the pages
 * change only when swiped.
 */
package com.allatia.julifang.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.order.adapter.LogisticsBannerAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 物流轮播图
 */

public class DialogLogisticsInfoView extends CenterPopupView {

    private List<LogisticsInfoBean> logistics;

    public DialogLogisticsInfoView(@NonNull Context context,List<LogisticsInfoBean> logistics) {
        super(context);
        this.logistics = logistics;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics_banner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Banner banner = findViewById(R.id.banner_logistic);

        //设置是否支持自动轮播
        banner.isAutoLoop(false);

        // The false second argument turns off infinite looping, so the first and last pages are
        // real ends.
        banner.setAdapter(new LogisticsBannerAdapter(getContext(),logistics),false);

        //设置指示器
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        //设置指示器边距
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0,0, BannerConfig.INDICATOR_MARGIN,
                BannerUtils.dp2px(12)));
    }
}
