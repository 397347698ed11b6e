/*
 * Renders a product card message as one text line built from the attachment's title, description
 * and picture URL. It shows or hides the send button and its divider line together, based on the
 * flag passed to bindTextMsgView. The three views are looked up once in inflateFindView and reused
 * on every bind.
 */
package com.allatia.julifang.chart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.ProductViewHolderBase;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

public class ProductViewholder extends ProductViewHolderBase {
    private TextView titleView;
    private TextView sendView;
    private View sendLine;

    public ProductViewholder() {

    }

    @Override
    public int getViewHolderResId() {
        return R.layout.item_msg_product_viewholder;
    }

    @Override
    public void inflateFindView() {
        titleView = (TextView) this.findViewById(R.id.tv_msg_item_product_text);
        sendView = (TextView) findViewById(R.id.tv_msg_item_product_send);
        sendLine = this.findViewById(R.id.view_ysf_msg_item_send_line);
    }

    @Override
    public void bindTextMsgView(Context context, ProductAttachment attachment, Boolean showSend) {
        // The fields are joined right after their labels with no separators, and a null field
        // appears as the text "null" through string concatenation.
        String text = "标题：" + attachment.getTitle() + "描述：" + attachment.getDesc() + "图片 url"
                + attachment.getPicture();
        this.titleView.setText(text);
        int visibility = View.VISIBLE;
        // showSend is a boxed Boolean and is unboxed here, so callers must pass a non-null value.
        if (!showSend) {
            visibility = View.GONE;
        }
        // The divider and the send button always share one visibility, so neither can show without
        // the other.
        this.sendLine.setVisibility(visibility);
        this.sendView.setVisibility(visibility);
    }
}
