// Stands in for NIM's IMMessage (com.netease.nimlib.sdk.msg.model): a chat message with its attachment.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    MsgAttachment getAttachment();
}
