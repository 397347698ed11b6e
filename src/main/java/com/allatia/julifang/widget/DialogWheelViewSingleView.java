/*
 * Bottom sheet holding a single wheel picker over a list of strings. It tracks the index of the
 * last item the wheel reported as selected. Both the cancel and the complete button send that
 * index, with the clicked view, to a PopCommonListener, which tells the two apart by the view.
 * setWheelViewListener must be called before either button is tapped.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.allatia.julifang.R;
import com.allatia.julifang.listener.PopCommonListener;
import com.allatia.julifang.login.ArrayWheelAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.eldanix.rootlibrary.utils.DisplayUtil;

import java.util.List;

public class DialogWheelViewSingleView extends BottomPopupView implements View.OnClickListener {

    private List<String> items = null;
    /**
     * Starts at 0, so confirming without touching the wheel reports the first item.
     */
    private int selectedIndex = 0;
    private PopCommonListener popCommonListener = null;

    public DialogWheelViewSingleView(@NonNull Context context,List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_weel_view;
    }


    @Override
    public int getMinimumHeight() {
        // Reports a minimum height of 400dp, converted to pixels.
        return DisplayUtil.dp2px(getContext(),400);
    }

    @Override
    public void onClick(View view) {
        popCommonListener.selectCommonDate(view,selectedIndex);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        WheelView wheelViewOne = findViewById(R.id.wheel_view);
        // Non-cyclic, so the wheel stops at the first and last item; six rows are visible at once.
        wheelViewOne.setCyclic(false);
        wheelViewOne.setItemsVisibleCount(6);
        wheelViewOne.setAdapter(new ArrayWheelAdapter<>(items));
        // Updated only through this callback; the buttons read whatever index it stored last.
        wheelViewOne.setOnItemSelectedListener(index -> selectedIndex = index);
        findViewById(R.id.tv_international_cancel).setOnClickListener(this);
        findViewById(R.id.tv_international_complete).setOnClickListener(this);

    }

    public void setWheelViewListener(PopCommonListener popCommonListener) {
        this.popCommonListener = popCommonListener;
    }
}
