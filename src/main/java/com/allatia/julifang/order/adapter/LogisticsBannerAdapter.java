/*
 * Serves banner pages, one page per shipment of an order. Each page parses the stored tracking
 * JSON into a nested list of FastDiAdapter rows, or shows the message from the result, or hides
 * both. It then fills in the company name and tracking number and picks an icon by finding the
 * company code in companyCodes and loading logoIds at the same index. onCreateHolder always builds
 * a LogisticsViewHolder, and onBindView depends on that when it casts.
 */
package com.allatia.julifang.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.KuDiBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.order.viewholder.LogisticsViewHolder;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.Arrays;
import java.util.List;

public class LogisticsBannerAdapter extends BannerAdapter<LogisticsInfoBean, RecyclerView.ViewHolder> {

    /**
     * Used for the nested layout manager, for colour lookups and for Glide loads.
     */
    private Context context;
    //快递公司图标（占位图）
    private int[] logoIds = new int[20];

    //快递公司编码,与logoIds按下标对应
    private String[] companyCodes = {
            "", "huitongkuaidi", "tiantian", "", "zhaijisong",
            "", "debangwuliu", "zhongtongkuaiyun", "", "yuantong",
            "zhongtong", "yunda", "", "shunfeng", "debangkuaidi",
            "", "annengwuliu", "", "jtexpress", "shentong"
    };

    public LogisticsBannerAdapter(Context context, List<LogisticsInfoBean> mData) {
        super(mData);
        this.context = context;
        // All 20 slots get the same drawable, so every matched company code shows that one icon
        // until the array is filled with real logos.
        Arrays.fill(logoIds, R.drawable.logistics_logo);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, LogisticsInfoBean data, int position, int size) {
        // The cast holds because onCreateHolder never returns any other holder type.
        LogisticsViewHolder viewHolder = (LogisticsViewHolder) holder;

        // There are three outcomes: a result with records shows the list, a result without records
        // shows its message, and no result at all hides both views.
        if (!StringUtil.isEmpty(data.getLastResult())) {
            BaseQuickAdapter<KuDiBean.DataBean, BaseViewHolder> adapter = new FastDiAdapter(R.layout.item_text);
            // The JSON is parsed again each time the page is bound; nothing is cached between
            // binds.
            KuDiBean kuDiBean = JSONUtil.jsonToObject(data.getLastResult(), KuDiBean.class);
            if (!CollectionUtil.isEmpty(kuDiBean.getData())) {
                viewHolder.emptyTip.setVisibility(View.GONE);
                viewHolder.logisticsList.setVisibility(View.VISIBLE);
                viewHolder.logisticsList.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.logisticsList.setAdapter(adapter);
                // A new adapter and a new layout manager are set on every bind, so a reused page
                // drops the records of the previous shipment.
                adapter.setNewData(kuDiBean.getData());

            } else {
                viewHolder.logisticsList.setVisibility(View.GONE);
                viewHolder.emptyTip.setVisibility(View.VISIBLE);
                // In this branch the tip text comes from the same parsed result, not from a local
                // string.
                viewHolder.emptyTip.setText(kuDiBean.getMessage());
            }
        } else {
            viewHolder.logisticsList.setVisibility(View.GONE);
            viewHolder.emptyTip.setVisibility(View.GONE);
        }

        // Each line is made of two spans: an empty label coloured black_26, then the value
        // coloured gray_87.
        SpanUtils.with(viewHolder.companyName)
                .append("")
                .setForegroundColor(context.getResources().getColor(R.color.black_26))
                .append(data.getLogisticsCompany())
                .setForegroundColor(context.getResources().getColor(R.color.gray_87))
                .create();
        SpanUtils.with(viewHolder.trackingNo)
                .append("")
                .setForegroundColor(context.getResources().getColor(R.color.black_26))
                .append(data.getTrackingNo())
                .setForegroundColor(context.getResources().getColor(R.color.gray_87))
                .create();
        // Every entry is compared and the loop does not stop on a match. When no code matches, no
        // icon load is started on this bind.
        for (int i = 0; i < companyCodes.length; i++) {
            if (companyCodes[i].equals(data.getKuaiDi100CompanyCode())) {
                GlideApp.with(context)
                        .load(logoIds[i])
                        .placeholder(R.color.div_brand)
                        .error(R.color.div_brand)
                        .into(viewHolder.logisticsIcon);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates dialog_logistics_info for each page through BannerUtils.getView.
        return new LogisticsViewHolder(BannerUtils.getView(parent, R.layout.dialog_logistics_info));
    }
}
