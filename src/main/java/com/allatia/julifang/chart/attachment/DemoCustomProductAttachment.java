/*
 * Product-message attachment that lazily reads the productCustomField value out of the raw attach
 * JSON given to the superclass and caches it.
 */
package com.allatia.julifang.chart.attachment;

import android.text.TextUtils;

import com.qiyukf.unicorn.api.msg.attachment.UnicornAttachmentBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoCustomProductAttachment extends UnicornAttachmentBase{

    private String customProductString;

    public DemoCustomProductAttachment(String attachString) {
        super(attachString);
    }

    public String getCustomProductString() {
        // Only a non-empty cached value short-circuits, so null or an empty string makes every
        // call parse attach again.
        if(!TextUtils.isEmpty(customProductString)){
            return customProductString;
        }

        try {
            JSONObject jsonObject = new JSONObject(attach);
            customProductString = jsonObject.getString("productCustomField");
        } catch (JSONException e) {
            // On invalid JSON or a missing key the stack trace is printed and the earlier cached
            // value, null or empty, is returned.
            e.printStackTrace();
        }

        return customProductString;
    }

    public void setCustomProductString(String customProductString) {
        this.customProductString = customProductString;
    }
}
