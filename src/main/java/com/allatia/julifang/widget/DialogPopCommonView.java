/*
 * Bottom popup that lists SelectBean filter options in a RecyclerView capped at 300dp tall and
 * reports the tapped option to a PopCommonListener. After reporting, the same option is passed
 * back to the adapter's upScreenDateList so the list can update its own display.
 */
package com.allatia.julifang.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.SelectBean;
import com.allatia.julifang.listener.PopCommonListener;
import com.allatia.julifang.shop.adapter.PopCommonScreenAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.eldanix.rootlibrary.utils.DisplayUtil;

import java.util.List;

/**
 * 公共弹框
 * 筛选界面
 */

public class DialogPopCommonView extends BottomPopupView {
    
    private List<SelectBean> items;
    private PopCommonListener listener;
    public DialogPopCommonView(@NonNull Context context,List<SelectBean> list) {
        super(context);
        items = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_business_common;
    }

    @Override
    protected int getMaxHeight() {
        // 300dp converted to pixels for the current screen density.
        return DisplayUtil.dp2px(getContext(), 300);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopCommonScreenAdapter adapter = new PopCommonScreenAdapter(R.layout.item_common_screen);
        RecyclerView rv_common = findViewById(R.id.rv_common);
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_common.setAdapter(adapter);
        adapter.setNewData(items);
        
        adapter.setOnItemClickListener((adp, view, position) -> {
            //向外部传出数据+更改自身界面
            listener.selectCommonDate(view,adp.getData().get(position));
            adapter.upScreenDateList((SelectBean) adp.getData().get(position));
        });
    }
    
    /**
     * 对外暴露监听
     * @param listener PopCommonListener
     */
    public void setPopCommonListener(PopCommonListener listener){
        this.listener = listener;
    }
}
