/*
 * Renders a custom chat item from a DemoAttachment, showing its message text and image URL as
 * plain text in two views. The base holder calls inflateFindView once to find the views and
 * bindContentView per message. The item also overrides the base holder's layout hooks, marking
 * itself a middle item without an avatar.
 */
package com.allatia.julifang.chart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.chart.attachment.DemoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.UnicornMessageViewHolder;

public class DemoCustomViewHolder extends UnicornMessageViewHolder {
    private TextView msgContentView;
    private TextView imgUrlView;

    public DemoCustomViewHolder() {
    }

    @Override
    public int getViewHolderResId() {
        return R.layout.viewholder_demo_custom;
    }

    @Override
    public void inflateFindView() {
        msgContentView = findViewById(R.id.tv_view_holder_demo_text);
        imgUrlView = findViewById(R.id.tv_view_holder_demo_url);

    }

    @Override
    public void bindContentView(IMMessage message, Context context) {
        // The message must carry a DemoAttachment; any other attachment type fails this cast.
        DemoAttachment attachment = (DemoAttachment) message.getAttachment();
        msgContentView.setText(attachment.getMsgContent());
        imgUrlView.setText(attachment.getImgUrl());
        // progressBar is inherited from the base holder and is hidden on every bind.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean isMiddleItem() {
        // These two hooks are read by the base holder, which decides how the item is laid out.
        return true;
    }

    @Override
    protected boolean showAvatar() {
        return false;
    }

}
