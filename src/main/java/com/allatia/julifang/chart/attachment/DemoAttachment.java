/*
 * Custom chat message attachment holding a text and an image URL; toJson writes them under the
 * tag_string and tag_url keys and ignores the send flag.
 */
package com.allatia.julifang.chart.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoAttachment implements MsgAttachment {

    // 文本消息，具体的数据结构，可以由开发者定义，只要保证编解码的正确性即可
    public static final String TAG_URL = "tag_url";
    public static final String TAG_STRING = "tag_string";
    private String imgUrl;
    private String msgContent;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * 生成自定义消息附件的内容
     */
    @Override
    public String toJson(boolean send) {
        // org.json drops a key whose value is null, so unset fields are absent and with both unset
        // the result is "{}"; a JSONException is swallowed and whatever was added is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TAG_STRING, getMsgContent());
            jsonObject.put(TAG_URL, getImgUrl());
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }
}
