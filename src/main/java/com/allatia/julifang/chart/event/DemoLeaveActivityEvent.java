/*
 * Handles the chat screen's leave event by asking the user to confirm; on confirmation it closes
 * the current session and finishes the activity, leaving the event string and callback unused.
 */
package com.allatia.julifang.chart.event;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

public class DemoLeaveActivityEvent implements UnicornEventBase<String> {

    @Override
    public void onEvent(String s, Context context, EventCallback<String> eventCallback) {
        new XPopup.Builder(context)
                .asConfirm("提示", "是否退出会话界面？", () -> {
                    // Only an Activity context closes the session and finishes; with any other
                    // context the confirm button does nothing.
                    if(context instanceof Activity){
                        EventService.closeSession(UnicornMessageBuilder.getSessionId(),null);
                        ((Activity) context).finish();
                    }
                }).show();
    }
}
