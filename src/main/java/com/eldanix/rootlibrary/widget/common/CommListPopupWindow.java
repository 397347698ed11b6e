/*
 * A full-width, wrap-height popup lists the names taken from the given beans in their order, so
 * every position it reports indexes the caller's list. The constructor only builds an empty
 * ListView. One of the two listener setters then installs the adapter and choice mode: single
 * choice closes the popup on a tap, and multiple choice adds a confirm button that reports the
 * checked positions. The pre-selection methods check rows by name and only take effect after that
 * setter has run.
 */
package com.eldanix.rootlibrary.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldanix.rootlibrary.bean.BaseSiftTxt;
import com.eldanix.rootlibrary.bean.CommListPopBean;
import com.eldanix.rootlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选列表弹窗：单选（点击即选中并关闭）或多选（勾选后点确定）
 */
public class CommListPopupWindow extends PopupWindow {

    /**
     * Kept because the adapters and the confirm button are built later, in the listener setters,
     * not in the constructor.
     */
    private final Context context;
    /**
     * Names in bean order: row i of the list shows names[i], and the pre-selection methods look
     * names up here.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Holds the list and, in multiple mode, the confirm button below it.
     */
    private final LinearLayout root;
    private final ListView listView;

    public CommListPopupWindow(Context context, List<CommListPopBean> datas, int popupType) {
        super(context);
        this.context = context;
        for (CommListPopBean bean : datas) {
            names.add(bean.getName());
        }
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable set together with outside touch lets a tap outside close the
        // popup, and focusable lets the popup take input focus from the window below.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Switches the list to single choice and installs the adapter. The popup closes before the
     * caller's listener runs, and the position it receives indexes the beans given to the
     * constructor.
     */
    public void setOnItemSelectedListener(final AdapterView.OnItemClickListener listener) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    /**
     * Checks the row whose name equals selected.getSift(); with duplicate names the first row
     * wins, and null or unknown values leave the list as it is. ListView ignores setItemChecked
     * while the choice mode is NONE, so call this after one of the listener setters.
     */
    public void setSelected(BaseSiftTxt selected) {
        if (selected != null && names.contains(selected.getSift())) {
            listView.setItemChecked(names.indexOf(selected.getSift()), true);
        }
    }

    /**
     * Switches to multiple choice, installs the adapter and appends a confirm button under the
     * list.
     */
    public void setOnMutipleSelectedListener(final CommListPopMultipleSelectListener listener) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names));
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setTextColor(Color.parseColor("#F14B4B"));
        confirm.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dp2px(context, 12);
        confirm.setPadding(0, pad, 0, pad);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> positions = new ArrayList<>();
                // The sparse array also keeps rows that were checked and then unchecked, stored as
                // false, so the loop tests every index instead of taking its keys; the result is
                // ascending, e.g. rows 0 and 3 checked give [0, 3].
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < names.size(); i++) {
                    if (checked.get(i)) {
                        positions.add(i);
                    }
                }
                dismiss();
                listener.onSelected(positions);
            }
        });
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Like setSelected but for a list: entries that match no name are skipped, a null list does
     * nothing, and rows are only ever checked, never unchecked, so earlier checks remain.
     */
    public void setMutiSelected(List<BaseSiftTxt> selectedList) {
        if (selectedList == null) {
            return;
        }
        for (BaseSiftTxt selected : selectedList) {
            if (names.contains(selected.getSift())) {
                listView.setItemChecked(names.indexOf(selected.getSift()), true);
            }
        }
    }

    /**
     * Receives the checked positions in ascending order, empty when none was checked, after the
     * popup has closed.
     */
    public interface CommListPopMultipleSelectListener {
        /**
         * @param positions 选中条目在列表中的位置
         */
        void onSelected(List<Integer> positions);
    }
}
