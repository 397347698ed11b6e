/*
 * Caches the views of one logistics row, an icon, company name, tracking number, a nested
 * RecyclerView and an empty-state tip, looking each up once in the constructor so binding a row
 * needs no further findViewById calls.
 */
package com.allatia.julifang.order.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;

public class LogisticsViewHolder extends RecyclerView.ViewHolder {

    public ImageView logisticsIcon;
    public TextView companyName,trackingNo,emptyTip;
    public RecyclerView logisticsList;

    public LogisticsViewHolder(@NonNull View itemView) {
        super(itemView);

        logisticsIcon = itemView.findViewById(R.id.iv_logistics);

        companyName = itemView.findViewById(R.id.tv_logistics_company);
        trackingNo = itemView.findViewById(R.id.tv_logistics_no);
        logisticsList = itemView.findViewById(R.id.rv_logistics_list);
        emptyTip = itemView.findViewById(R.id.tv_empty_tip);
    }
}
