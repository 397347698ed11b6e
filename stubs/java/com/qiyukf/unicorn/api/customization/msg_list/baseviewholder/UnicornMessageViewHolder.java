// Stands in for QiYu's UnicornMessageViewHolder (com.qiyukf.unicorn.api.customization.msg_list.baseviewholder):
// a chat list item made from the layout getViewHolderResId(), set under a progress bar by inflate().
package com.qiyukf.unicorn.api.customization.msg_list.baseviewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class UnicornMessageViewHolder {
    protected ProgressBar progressBar;
    private View view;

    public abstract int getViewHolderResId();

    public abstract void inflateFindView();

    public abstract void bindContentView(IMMessage message, Context context);

    /** True: the item sits in the middle of the list instead of on the visitor's or the staff's side. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean showAvatar() {
        return true;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the item view for a list, then lets the holder find its views. */
    public View inflate(ViewGroup parent) {
        FrameLayout item = new FrameLayout(parent.getContext());
        LayoutInflater.from(parent.getContext()).inflate(getViewHolderResId(), item, true);
        progressBar = new ProgressBar(parent.getContext());
        item.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.END));
        view = item;
        inflateFindView();
        return item;
    }
}
