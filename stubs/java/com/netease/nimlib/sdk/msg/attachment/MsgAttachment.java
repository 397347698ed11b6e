// Stands in for NIM's MsgAttachment (com.netease.nimlib.sdk.msg.attachment): a message's custom content as JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
