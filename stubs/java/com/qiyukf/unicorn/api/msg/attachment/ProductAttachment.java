// Stands in for QiYu's ProductAttachment (com.qiyukf.unicorn.api.msg.attachment): a product card message.
package com.qiyukf.unicorn.api.msg.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductAttachment implements MsgAttachment {
    private final String title;
    private final String desc;
    private final String picture;

    public ProductAttachment(String title, String desc, String picture) {
        this.title = title;
        this.desc = desc;
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("title", title).put("desc", desc).put("picture", picture).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
