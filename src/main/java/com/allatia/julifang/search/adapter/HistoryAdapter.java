/*
 * Supplies one tag view per HistoryBean to a TagFlowLineLayout, showing the entry's text and a
 * close icon only when isClose is true. Taps on the text or the icon go to one tag-click listener
 * with the tag's position. Long presses on the text go to a separate listener. Both handlers call
 * their listener without a null check, so both listeners must be set before any tag can be
 * touched.
 */
package com.allatia.julifang.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HistoryBean;
import com.allatia.julifang.widget.TagFlowLineLayout;
import com.allatia.julifang.widget.TagLineAdapter;

import java.util.List;

/**
 * @describe :	自定义标签流式布局适配器
 */
public class HistoryAdapter extends TagLineAdapter<HistoryBean> {
    private OnTagClickListener tagClickListener;
    private OnTagLongClickListener tagLongClickListener;
    private Context context;
    /**
     * The list the tag views read from; setData replaces it without passing the new list to the
     * superclass.
     */
    private List<HistoryBean> data;

    public List<HistoryBean> getData(){
        return data;
    }

    public interface OnTagClickListener{
        void onTagClick(View v,int position);
    }
    public interface OnTagLongClickListener{
        void onTagLongClick(View v,int position);
    }


    public HistoryAdapter(List<HistoryBean> datas, Context context) {
        super(datas);
        this.data = datas;
        this.context = context;
    }

    @Override
    public View getView(TagFlowLineLayout parent, final int position, HistoryBean data) {
        ViewHolder holder = new ViewHolder();
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_search,null);
        holder.closeButton = convertView.findViewById(R.id.iv_search_item_close);
        holder.contentView = convertView.findViewById(R.id.tv_search_item_content);
        convertView.setTag(holder);

        HistoryBean item = this.data.get(position);
        holder.closeButton.setImageResource(R.mipmap.icon_gray_close);
        holder.contentView.setText(item.getContent());
        if(item.isClose()){
            holder.closeButton.setVisibility(View.VISIBLE);
        }else{
            holder.closeButton.setVisibility(View.GONE);
        }
        // The text and the close icon report to the same listener with the same position, so the
        // receiver must tell them apart by the clicked view.
        holder.contentView.setOnClickListener((View v)->{
            tagClickListener.onTagClick(v,position);
        });
        holder.closeButton.setOnClickListener((View v)->{
            tagClickListener.onTagClick(v,position);
        });
        //长按标签
        holder.contentView.setOnLongClickListener((View v)->{
            tagLongClickListener.onTagLongClick(v,position);
            return true;
        });

        return convertView;
    }

    /**
     * Replaces only this adapter's own list; the superclass only ever received the list given to
     * the constructor.
     */
    public void setData(List<HistoryBean> data){
        this.data = data;
    }

    public void setOnTagClickListener(OnTagClickListener listener){
        this.tagClickListener = listener;
    }
    public void setOnTagLongClickListener(OnTagLongClickListener listener){
        this.tagLongClickListener = listener;
    }

    class ViewHolder{
        public ImageView closeButton;
        public TextView contentView;
    }

}
