// Stands in for QiYu's ProductViewHolderBase (com.qiyukf.unicorn.api.customization.msg_list.baseviewholder):
// a chat list item for product cards; a card already in the list gets no send button.
package com.qiyukf.unicorn.api.customization.msg_list.baseviewholder;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

public abstract class ProductViewHolderBase extends UnicornMessageViewHolder {

    public abstract void bindTextMsgView(Context context, ProductAttachment attachment, Boolean showSend);

    @Override
    public void bindContentView(IMMessage message, Context context) {
        bindTextMsgView(context, (ProductAttachment) message.getAttachment(), Boolean.FALSE);
    }
}
