// Stands in for QiYu's UnicornAttachmentBase (com.qiyukf.unicorn.api.msg.attachment): a custom message whose
// content is the JSON text it was made from.
package com.qiyukf.unicorn.api.msg.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class UnicornAttachmentBase implements MsgAttachment {
    protected String attach;

    public UnicornAttachmentBase(String attach) {
        this.attach = attach;
    }

    @Override
    public String toJson(boolean send) {
        return attach;
    }
}
