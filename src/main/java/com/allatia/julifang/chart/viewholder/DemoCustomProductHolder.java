/*
 * Shows a custom chat message by putting its DemoCustomProductAttachment's product string into a
 * single text view. The base holder takes the layout id, calls inflateFindView to look up the
 * view, then calls bindContentView for each message.
 */
package com.allatia.julifang.chart.viewholder;

import android.content.Context;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.chart.attachment.DemoCustomProductAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.UnicornMessageViewHolder;

public class DemoCustomProductHolder extends UnicornMessageViewHolder {
    private TextView contentText;

    public DemoCustomProductHolder() {

    }

    @Override
    public int getViewHolderResId() {
        return R.layout.viewholder_demo_product;
    }

    @Override
    public void inflateFindView() {
        contentText = findViewById(R.id.tv_demo_view_holder);
    }

    @Override
    public void bindContentView(IMMessage message, Context context) {
        // The cast requires that only messages carrying a DemoCustomProductAttachment are routed
        // to this holder; any other attachment type throws ClassCastException.
        DemoCustomProductAttachment demoCustomProductAttachment = (DemoCustomProductAttachment) message.getAttachment();
        contentText.setText(demoCustomProductAttachment.getCustomProductString());
    }

}
