/*
 * Lists work sheet entries, showing title, creator, status text, time and an urgent icon. Rows are
 * reused through a view holder stored as each row's tag. getView fetches the entry and passes it
 * to bindWorkSheet, which fills the text fields and colours the status text through setStateColor.
 */
package com.qiyukf.unicorn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.t.u;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.notify.WorkSheetListAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class: WorkSheetAdapter
 * @Description: 工单列表
 */

public class WorkSheetAdapter extends BaseAdapter {

    protected static class WorkSheetViewHolder {

        private TextView stateView;

        private ImageView urgeView;

        private TextView timeView;

        private TextView titleView;

        private TextView creatorView;

        public WorkSheetViewHolder(View view) {
            stateView = view.findViewById(R.id.ysf_tv_work_sheet_state);
            timeView = view.findViewById(R.id.ysf_tv_work_sheet_time);
            titleView = view.findViewById(R.id.ysf_tv_work_sheet_title);
            creatorView = view.findViewById(R.id.ysf_tv_work_sheet_creator);
            urgeView = view.findViewById(R.id.ysf_iv_item_work_sheet_list_urge);
        }
    }

    private Context context;

    /**
     * The constructor replaces this with its argument, which is kept by reference rather than
     * copied, so the adapter shows whatever the caller's list holds.
     */
    private List<WorkSheetListAttachment.WorkSheetItem> items = new ArrayList<>();

    private LayoutInflater inflater;

    public WorkSheetAdapter(Context context, List<WorkSheetListAttachment.WorkSheetItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public WorkSheetListAttachment.WorkSheetItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fresh rows are inflated and tagged with a new holder, while recycled rows take their holder
     * back from the tag. Every row is rebound in full each time, so no field keeps a value from
     * the item it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkSheetViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ysf_item_user_work_sheet, null);
            holder = new WorkSheetViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WorkSheetViewHolder) convertView.getTag();
        }
        WorkSheetListAttachment.WorkSheetItem workSheet = getItemAt(position);
        bindWorkSheet(workSheet, holder);
        return convertView;
    }

    private void bindWorkSheet(WorkSheetListAttachment.WorkSheetItem workSheet, WorkSheetViewHolder holder) {
        holder.titleView.setText(workSheet.getTitle());
        // String.valueOf converts the creator value to text for display.
        holder.creatorView.setText(String.valueOf(workSheet.getCreator()));
        //工单状态对应文字内容
        holder.stateView.setText(workSheet.getStatusText());
        //工单状态对应不同显示颜色
        setStateColor(holder.stateView, workSheet.getStatus());
        holder.timeView.setText(u.a(workSheet.getTime(), false));
        //是否显示加急icon 1 表示展示
        holder.urgeView.setVisibility(workSheet.getUrge() == 1 ? View.VISIBLE : View.GONE) ; //是否显示icon
    }

    /**
     * Picks the text colour from the status number. Statuses 10 and 5 share the blue colour, 20
     * uses green, 25 uses the red colour resource, and any other value falls back to dark grey.
     * For example, status 20 resolves ysf_green_61e19b before setTextColor. colorId holds a
     * resolved colour value, not a resource id.
     */
    private void setStateColor(TextView view, int status) {
        int colorId;
        switch (status) {
            case 10:
            case 5:
                colorId = context.getResources().getColor(R.color.ysf_blue_337EFF);
                break;
            case 20:
                colorId = context.getResources().getColor(R.color.ysf_green_61e19b);
                break;
            case 25:
                colorId = context.getResources().getColor(R.color.ysf_rec_f24957);
                break;
            default:
                colorId = context.getResources().getColor(R.color.ysf_black_333333);
                break;
        }
        view.setTextColor(colorId);
    }
}
